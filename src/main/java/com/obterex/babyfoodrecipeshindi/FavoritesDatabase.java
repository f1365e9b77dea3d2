/*
 * Keeps the saved favourites in one SQLite table and answers whether a given (type, position) pair
 * is saved. insertFavorite writes a row without looking for an existing one, so saving the same
 * pair twice gives two rows, and removeFavorite then deletes both. The list getters each read a
 * single column sorted by _id, so index i of the names, types and positions lists describes the
 * same row, and callers pair them that way.
 */
package com.obterex.babyfoodrecipeshindi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Saved favourites, each keyed by (type, position): the category position and the page index in
 * it. The three list getters return their columns in one and the same row order.
 */
public class FavoritesDatabase extends SQLiteOpenHelper {

    public FavoritesDatabase(Context context) {
        // Schema version 1; since onUpgrade does nothing, raising it would keep the existing table
        // unchanged.
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is SQLite's rowid alias, so each new row gets a larger id than the rows present and
        // sorting by it gives insertion order.
        db.execSQL("CREATE TABLE favourite (_id INTEGER PRIMARY KEY, flag INTEGER, type INTEGER,"
                + " position INTEGER, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertFavorite(int flag, int type, int position, String name) {
        ContentValues values = new ContentValues();
        values.put("flag", flag);
        values.put("type", type);
        values.put("position", position);
        values.put("name", name);
        getWritableDatabase().insert("favourite", null, values);
    }

    public void removeFavorite(int type, int position) {
        getWritableDatabase().delete("favourite", "type = ? AND position = ?",
                new String[]{String.valueOf(type), String.valueOf(position)});
    }

    /** Returns 0 when the favourite is stored and 1 when it is not. */
    public int isFavorite(int type, int position) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT 1 FROM favourite WHERE type = ? AND position = ?",
                new String[]{String.valueOf(type), String.valueOf(position)});
        // Any matching row, duplicates included, gives 0.
        int state = cursor.moveToFirst() ? 0 : 1;
        cursor.close();
        return state;
    }

    public ArrayList<String> getFavoriteNames() {
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = all("name");
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    /** The types (category positions) of the favourites. */
    public ArrayList<Integer> getFavoriteTypes() {
        return numbers("type");
    }

    /** The page positions of the favourites. */
    public ArrayList<Integer> getFavoritePositions() {
        return numbers("position");
    }

    private ArrayList<Integer> numbers(String column) {
        ArrayList<Integer> numbers = new ArrayList<>();
        Cursor cursor = all(column);
        while (cursor.moveToNext()) {
            numbers.add(cursor.getInt(0));
        }
        cursor.close();
        return numbers;
    }

    private Cursor all(String column) {
        // The column name is pasted into the SQL, so only the fixed names the getters pass belong
        // here.
        return getReadableDatabase().rawQuery("SELECT " + column + " FROM favourite ORDER BY _id", null);
    }
}

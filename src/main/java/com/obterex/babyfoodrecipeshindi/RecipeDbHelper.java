/*
 * Opens the recipe database, filling it on first creation from a SQL script in the app's assets,
 * and reads one text column at a time from the recipe or section table. Every getter goes through
 * column, which filters by category or section id and sorts by _id, so the titles, texts and notes
 * of one category line up by index.
 */
package com.obterex.babyfoodrecipeshindi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The recipe database. On creation it runs the data script in assets; recipes are grouped by
 * category id (the menu entry + 1), tips by section id.
 */
public class RecipeDbHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "baby food receipes in hindi.sqlite";
    private final Context context;

    public RecipeDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet, and onUpgrade is empty, so
        // changes to the script reach only new installs.
        try (InputStream in = context.getAssets().open("recipes.sql")) {
            String script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Statements must end with a semicolon right before a line break; a value containing
            // that pair would be cut, and the final statement may keep its semicolon.
            for (String statement : script.split(";\n")) {
                // Skips the blank piece after the last separator.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("recipes.sql could not be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<String> getCategoryTitles(int category) {
        return column("title", "recipe", "category", category);
    }

    public ArrayList<String> getCategoryTexts(int category) {
        return column("text", "recipe", "category", category);
    }

    public ArrayList<String> getCategoryNotes(int category) {
        return column("note", "recipe", "category", category);
    }

    public ArrayList<String> getSectionTitles(int section) {
        return column("title", "section", "section", section);
    }

    public ArrayList<String> getSectionTexts(int section) {
        return column("text", "section", "section", section);
    }

    /** One column of the rows whose key is id, in stored order. */
    private ArrayList<String> column(String column, String table, String key, int id) {
        ArrayList<String> values = new ArrayList<>();
        // Table and column names are joined into the SQL, so only the literals from the getters
        // belong here; the id is bound as an argument.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + column + " FROM " + table
                + " WHERE " + key + " = ? ORDER BY _id", new String[]{String.valueOf(id)});
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }
}

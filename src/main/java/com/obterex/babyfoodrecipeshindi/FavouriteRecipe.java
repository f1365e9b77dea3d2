/*
 * Lists the user's saved favourite recipes from FavoritesDatabase as three parallel lists, where
 * the same index gives a recipe's title, type and list position. A tap opens that recipe's detail
 * screen through detailIntent. A long press opens a context menu to share the app or delete the
 * entry, and a delete restarts the activity so the lists are read again.
 */
package com.obterex.babyfoodrecipeshindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class FavouriteRecipe extends Activity {
    FavoritesDatabase store;
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<Integer> types = new ArrayList<Integer>();
    ArrayList<Integer> positions = new ArrayList<Integer>();
    /**
     * Twelve array resources handed to the list adapter along with each entry's type.
     */
    Integer[] categoryArrays = {R.array.arr0, R.array.arr1, R.array.arr2, R.array.arr3, R.array.arr4, R.array.arr5, R.array.arr6, R.array.arr7, R.array.arr8, R.array.arr9, R.array.arr10, R.array.arr11};

    ListView listView;
    private int selectedPosition;
    int selectedType, selectedListPos;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        store=new FavoritesDatabase(this);

        // The three lists are read separately but indexed together, so they must have equal length
        // and the same order.
        titles = store.getFavoriteNames();
        types = store.getFavoriteTypes();
        positions = store.getFavoritePositions();
        listView = findViewById(R.id.listview);


        RecipeListAdapter adapter = new RecipeListAdapter(this, titles, types, positions, categoryArrays);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(detailIntent(FavouriteRecipe.this, types.get(position),
                        positions.get(position), titles.get(position)));

            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Remembered for onContextItemSelected, which runs after a menu item is picked and
                // has no other way to know the row.
                selectedPosition = position;
                registerForContextMenu(listView);
                openContextMenu(listView);

                // Returns false, so the long click is reported as not consumed.
                return false;
            }

        });
    }
    /**
     * The detail screen of one recipe, as the favourites list and the recipe list open it.
     */
    static Intent detailIntent(Context context, Integer recipeType, Integer listPosition, String title) {
        Intent i = new Intent();
        // Types 7, 8 and 10 open FortDetail1 and all other types open FortDetail; for example,
        // type 8 goes to FortDetail1 and type 3 goes to FortDetail. recipeType is unboxed here, so
        // it must not be null.
        if (recipeType == 7 || recipeType == 8 || recipeType == 10) {

            i.setClass(context, FortDetail1.class);
        } else {
            i.setClass(context, FortDetail.class);
        }
        i.putExtra("lstpos", listPosition);
        // The recipe type travels under the key "position", while the list position uses "lstpos".
        i.putExtra("position", recipeType);
        i.putExtra("lstval", title);
        return i;
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.contextmenu, menu);
        menu.setHeaderTitle("Select Actions");
    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {

            case R.id.action_share:
                 // Shares a fixed line of plain text with the app's address. It does not include
                 // the selected recipe.
                 i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, "Baby Recipes In Hindi:https://play.google.com/store/apps/details?id=com.obterex.babyfoodrecipeshindi");
                i.setType("text/plain");
                startActivity(i);
                break;

            case R.id.delete_action:
                // Removal is keyed by type and list position, not by title.
                selectedType = types.get(selectedPosition);
                selectedListPos = positions.get(selectedPosition);
                store.removeFavorite(selectedType, selectedListPos);
                // Restart the activity so the list reflects the removal
                this.finish();
                // getIntent returns the intent that started this screen, so relaunching with it
                // reruns onCreate and reloads the lists from the store.
                i = this.getIntent();
                startActivity(i);

                break;

            default:
                return super.onContextItemSelected(item);

        }
        return true;
    }
}

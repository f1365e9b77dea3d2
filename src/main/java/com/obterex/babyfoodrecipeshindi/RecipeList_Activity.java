/*
 * Lists the titles for one menu entry and opens the page of the tapped row. The titles field keeps
 * the shown list so the click handler can pass the tapped title along.
 */
package com.obterex.babyfoodrecipeshindi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * Titles of one menu entry: category itempos + 1, or for itempos 10 the tips of section 1. A tap
 * opens the recipe's page the way the favourites list does.
 */
public class RecipeList_Activity extends Activity {
    ListView listView;
    List<String> titles;
    int itemPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        itemPosition = getIntent().getIntExtra("itempos", 0);
        setTitle(getIntent().getStringExtra("itemvalue"));

        RecipeDbHelper recipeDb = new RecipeDbHelper(this);
        // Entry 3 lists category 4's recipes; entry 10 lists section 1 instead of a category 11.
        titles = itemPosition == 10 ? recipeDb.getSectionTitles(1) : recipeDb.getCategoryTitles(itemPosition + 1);
        listView = findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the menu entry as received, not the category id, with the row index and
                // its title.
                startActivity(FavouriteRecipe.detailIntent(RecipeList_Activity.this, itemPosition,
                        position, titles.get(position)));
            }
        });
    }
}

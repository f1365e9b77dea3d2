/*
 * Shows the food chart for a menu entry as a plain list, each row an age title and its feeding
 * text joined by a line break.
 */
package com.obterex.babyfoodrecipeshindi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The food chart of a menu entry: each row of category itempos + 1 is an age and what to feed.
 */
public class MyChart extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // Menu entries are zero-based and category ids start at 1, so entry 9 reads category 10.
        int category = getIntent().getIntExtra("itempos", 0) + 1;
        setTitle(getIntent().getStringExtra("itemvalue"));

        RecipeDbHelper recipeDb = new RecipeDbHelper(this);
        List<String> ages = recipeDb.getCategoryTitles(category);
        List<String> foods = recipeDb.getCategoryTexts(category);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ages.size(); i++) {
            // Pairs the two lists by index, which holds because both come from the same rows
            // sorted by _id.
            rows.add(ages.get(i) + "\n" + foods.get(i));
        }
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}

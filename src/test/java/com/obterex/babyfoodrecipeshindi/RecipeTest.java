/*
 * Checks that the menu's first launch builds the recipe database from its script, that list rows
 * open the right detail screen with the expected extras, and that the chart screen joins ages and
 * foods. Expected titles and counts come from the bundled script, so editing it means editing
 * these values.
 */
package com.obterex.babyfoodrecipeshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The recipe database, the recipe lists and the food chart. */
@RunWith(RobolectricTestRunner.class)
public class RecipeTest {

    @Test
    public void menuCreatesTheDatabaseOnFirstLaunch() {
        // The database file must not exist before the menu opens, so this test sees onCreate run.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath(RecipeDbHelper.DATABASE_NAME).exists());
        DispMenu menu = Robolectric.setupActivity(DispMenu.class);
        assertTrue(menu.getDatabasePath("baby food receipes in hindi.sqlite").exists());
        // Category 1 belongs to menu entry 0.
        assertEquals(Arrays.asList("चावल का पानी", "मूंग दाल का पानी"), menu.dbHelper.getCategoryTitles(1));
        assertEquals(Arrays.asList("केले की प्यूरी", "शकरकंद की प्यूरी"), menu.dbHelper.getCategoryTitles(6));
        assertEquals(2, menu.dbHelper.getCategoryNotes(6).size());
        // Section 1, the tips, holds three texts.
        assertEquals(3, menu.dbHelper.getSectionTexts(1).size());
    }

    @Test
    public void tappedEntriesListTheirTitlesAndOpenTheRightPage() {
        DispMenu menu = Robolectric.setupActivity(DispMenu.class);
        GridView grid = menu.findViewById(R.id.gridView1);
        // Entry 3 leads to FortDetail and entry 7 to FortDetail1, each from row 1.
        assertPageIntent(Screens.follow(RecipeList_Activity.class, menu, grid, 3), FortDetail.class, 3, 1, "बेसन का चीला");
        assertPageIntent(Screens.follow(RecipeList_Activity.class, menu, grid, 7), FortDetail1.class, 7, 1, "पालक का सूप");
        RecipeList_Activity tips = Screens.follow(RecipeList_Activity.class, menu, grid, 10);
        assertEquals(menu.getString(R.string.menu11), tips.getTitle());
        assertEquals(3, ((ListView) tips.findViewById(R.id.listview)).getCount());
        // Tips use FortDetail1 too, with entry 10 sent as the position extra.
        assertPageIntent(tips, FortDetail1.class, 10, 1, "एक समय में एक भोजन");
    }

    private static void assertPageIntent(RecipeList_Activity list, Class<?> screen, int entry, int row, String title) {
        ListView rows = list.findViewById(R.id.listview);
        assertEquals(title, rows.getItemAtPosition(row));
        Intent page = Screens.tap(list, rows, row);
        assertEquals(screen.getName(), page.getComponent().getClassName());
        // lstpos carries the row, position the menu entry as given, and lstval the row's title.
        assertEquals(row, page.getIntExtra("lstpos", -1));
        assertEquals(entry, page.getIntExtra("position", -1));
        assertEquals(title, page.getStringExtra("lstval"));
    }

    @Test
    public void chartShowsTheAgesAndWhatToFeed() {
        DispMenu menu = Robolectric.setupActivity(DispMenu.class);
        MyChart chart = Screens.follow(MyChart.class, menu, menu.findViewById(R.id.gridView1), 9);
        assertEquals(menu.getString(R.string.menu10), chart.getTitle());
        ListView rows = chart.findViewById(R.id.listview);
        // Category 10 has four chart rows, each age and food joined by a line break.
        assertEquals(4, rows.getCount());
        assertEquals("6 महीने\nचावल का पानी, दाल का पानी, फलों और सब्ज़ियों की प्यूरी, दिन में एक बार।", rows.getItemAtPosition(0));
    }
}

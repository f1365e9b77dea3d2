/*
 * Drives the detail screens through the same taps a user makes: the menu grid, a list row, then
 * the pager's buttons and star. Helpers tap views, step the pager's scroll animation by hand, and
 * read which drawable or text the current page shows, so each test can check both the screen and
 * the favourites database it writes.
 */
package com.obterex.babyfoodrecipeshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The recipe pages and the favourites, opened as the lists open them. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private DispMenu menu;

    @Before
    public void openMenu() {
        // A new menu per test, so every page is reached from the grid.
        menu = Robolectric.setupActivity(DispMenu.class);
    }

    /** Taps a menu entry, then a row of its list, and opens that recipe's page. */
    private <T extends Activity> T page(Class<T> screen, int entry, int row) {
        // Opens the list with the intent the grid tap started, then the detail screen with the
        // intent the row tap started.
        RecipeList_Activity list = Screens.follow(RecipeList_Activity.class, menu, menu.findViewById(R.id.gridView1), entry);
        return Screens.follow(screen, list, list.findViewById(R.id.listview), row);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks a view and lets the pager's scroll run to its end, a frame at a time as drawing would. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Nothing draws under Robolectric, so the smooth scroll is advanced by hand: 60 frames of
        // 16 ms, about 960 ms of looper time, each followed by computeScroll.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    private static int star(Activity screen) {
        // The resource id the star's drawable was created from, which tells stargray from starred.
        return shadowOf(((ImageView) screen.findViewById(R.id.imgvw1)).getDrawable()).getCreatedFromResId();
    }

    /** The text of one view on the page shown now, or "-" where the page hides it. */
    private static String shown(ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages lie side by side, so the shown page is the child whose left edge equals the
            // pager's scroll offset; none matches mid-scroll, giving null.
            if (page.getLeft() == pager.getScrollX()) {
                View view = page.findViewById(id);
                return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "-";
            }
        }
        return null;
    }

    @Test
    public void recipePagesOpenAtTheTappedRowAndPageWithinTheCategory() {
        // Menu entry 0, row 1 opens the second recipe of category 1, and the pager starts on page
        // 1.
        FortDetail detail = page(FortDetail.class, 0, 1);
        ViewPager pager = detail.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(detail, R.id.txtcitem));
        assertEquals("मूंग दाल का पानी", shown(pager, R.id.page_title));
        assertEquals("एक साल तक नमक और चीनी न डालें।", shown(pager, R.id.page_note));
        assertEquals(R.drawable.tile0, shadowOf(((ImageView) pager.getChildAt(0).findViewById(R.id.page_img)).getDrawable()).getCreatedFromResId());
        // Opening the page requests the storage permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // A cancelled request answers with empty arrays, and the page stays open.
        detail.onRequestPermissionsResult(1, new String[0], new int[0]);

        // Next on the last page leaves it there.
        click(detail, R.id.btnnext);
        assertEquals(1, pager.getCurrentItem());
        click(detail, R.id.btnpre);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1 / 2", text(detail, R.id.txtcitem));
        assertEquals("चावल का पानी", shown(pager, R.id.page_title));
        // Previous on the first page leaves it there as well.
        click(detail, R.id.btnpre);
        assertEquals(0, pager.getCurrentItem());

        click(detail, R.id.share);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text carries the store page link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details"));
    }

    @Test
    public void starAddsThePageShownAndASecondClickRemovesIt() {
        FortDetail detail = page(FortDetail.class, 0, 1);
        FavoritesDatabase favourites = new FavoritesDatabase(detail);
        assertEquals(R.drawable.stargray, star(detail));

        click(detail, R.id.imgvw1);
        assertEquals(R.drawable.starred, star(detail));
        assertEquals("added to favourite", ShadowToast.getTextOfLatestToast());
        // The star saves menu entry 0 as type and the page index 1 as position; isFavorite gives 0
        // for stored, 1 for the unsaved page 0.
        assertEquals(0, favourites.isFavorite(0, 1));
        assertEquals(1, favourites.isFavorite(0, 0));

        click(detail, R.id.imgvw1);
        assertEquals(R.drawable.stargray, star(detail));
        assertEquals("removed from favourite", ShadowToast.getTextOfLatestToast());
        // After the second click the pair is gone again.
        assertEquals(1, favourites.isFavorite(0, 1));
    }

    @Test
    public void textPagesShowNotesForCategoriesAndNoneForTips() {
        // Entry 7 opens category 8 on the text-only detail screen, whose notes are shown.
        FortDetail1 soups = page(FortDetail1.class, 7, 0);
        ViewPager pager = soups.findViewById(R.id.view_pager);
        assertEquals("1/2", text(soups, R.id.txtcitem));
        assertEquals("टमाटर का सूप", shown(pager, R.id.page_title));
        assertEquals("सूप में चुटकी भर जीरा पाउडर मिला सकते हैं।", shown(pager, R.id.page_note));

        // Entry 10 opens the tips of section 1, three pages; row 2 opens the last, which has no
        // note, so shown gives -.
        FortDetail1 tips = page(FortDetail1.class, 10, 2);
        pager = tips.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", text(tips, R.id.txtcitem));
        assertEquals("माँ का दूध", shown(pager, R.id.page_title));
        assertEquals("-", shown(pager, R.id.page_note));
    }

    @Test
    public void savedFavouriteIsListedOpensItsPageAndCanBeDeleted() {
        FortDetail1 soups = page(FortDetail1.class, 7, 1);
        // Saves the pair (7, 1), which the list below expects as its only row.
        click(soups, R.id.imgvw1);

        FavouriteRecipe favourites = Robolectric.setupActivity(FavouriteRecipe.class);
        ListView rows = favourites.findViewById(R.id.listview);
        assertEquals(1, rows.getCount());
        assertEquals("सामग्री: एक मुट्ठी पालक, 1 छोटा आलू। विधि: दोनों उबालकर पीस लें और पानी मिलाकर पतला करें।",
                rows.getItemAtPosition(0));
        View row = rows.getAdapter().getView(0, null, rows);
        // The row's picture comes from type 7's image array at position 1.
        assertEquals(R.drawable.tile7, shadowOf(((ImageView) row.findViewById(R.id.grid_img)).getDrawable()).getCreatedFromResId());

        // Tapping the favourite reopens its page on page 1 with the star lit.
        FortDetail1 reopened = Screens.follow(FortDetail1.class, favourites, rows, 0);
        assertEquals(1, ((ViewPager) reopened.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(R.drawable.starred, star(reopened));

        rows.getOnItemLongClickListener().onItemLongClick(rows, row, 0, 0);
        // Choosing delete in the row's context menu finishes the list and starts it again; the new
        // list is empty.
        favourites.onContextItemSelected(new RoboMenuItem(R.id.delete_action));
        assertTrue(favourites.isFinishing());
        FavouriteRecipe reloaded = Screens.open(FavouriteRecipe.class, shadowOf(favourites).getNextStartedActivity());
        assertEquals(0, ((ListView) reloaded.findViewById(R.id.listview)).getCount());
    }
}

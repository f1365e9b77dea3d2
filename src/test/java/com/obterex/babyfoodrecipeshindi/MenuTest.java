/*
 * Covers the launcher flow and the menu screen: the splash hands over to the menu, grid taps start
 * their screens with extras while some taps wait for an interstitial first, the native banner is
 * built, Back asks before closing, and the action-bar items open their screens. Each test reads
 * started intents from the Robolectric shadow rather than running the next screen, unless it opens
 * one with Screens.open.
 */
package com.obterex.babyfoodrecipeshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.obterex.adapters.Information;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The splash, the menu grid, its ads, Back and the action-bar items. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static DispMenu menu() {
        return Robolectric.setupActivity(DispMenu.class);
    }

    @Test
    public void splashClosesItselfAndOpensTheMenu() throws InterruptedException {
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        Intent next = null;
        // The splash's next intent is polled in real time, 50 sleeps of 100 ms, up to 5 s, instead
        // of by idling the looper.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        DispMenu menu = Screens.open(DispMenu.class, next);
        // The menu grid has 12 entries, positions 0 to 11.
        assertEquals(12, ((GridView) menu.findViewById(R.id.gridView1)).getCount());
    }

    @Test
    public void tapsOpenTheirScreensWithExtrasAndStoreTheIndex() {
        DispMenu menu = menu();
        GridView grid = menu.findViewById(R.id.gridView1);

        Intent list = Screens.tap(menu, grid, 0);
        assertEquals(RecipeList_Activity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("itempos", -1));
        assertEquals(menu.getString(R.string.menu1), list.getStringExtra("itemvalue"));

        Intent chart = Screens.tap(menu, grid, 9);
        assertEquals(MyChart.class.getName(), chart.getComponent().getClassName());
        assertEquals(9, chart.getIntExtra("itempos", -1));
        assertEquals(menu.getString(R.string.menu10), chart.getStringExtra("itemvalue"));
        // The stored index is the last tapped position plus 1: entry 9 stores 10.
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(menu).getInt("index", 0));

        // The store entry opens its page even on the third tap.
        Intent store = Screens.tap(menu, grid, 11);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));
        // The tap after it is past the third, and still brings the interstitial first.
        grid.performItemClick(null, 0, 0);
        // No screen starts at once; it waits for the ad.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void thirdTapOpensItsScreenOnlyWhenTheInterstitialIsClosed() {
        DispMenu menu = menu();
        GridView grid = menu.findViewById(R.id.gridView1);
        Screens.tap(menu, grid, 0);
        Screens.tap(menu, grid, 1);

        // The third tap of a fresh menu starts nothing until the main looper runs its posted work.
        grid.performItemClick(null, 5, 5);
        assertNull(shadowOf(menu).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(menu).getNextStartedActivity();
        assertEquals(RecipeList_Activity.class.getName(), list.getComponent().getClassName());
        assertEquals(5, list.getIntExtra("itempos", -1));
        // Entry 5 stores index 6.
        assertEquals(6, PreferenceManager.getDefaultSharedPreferences(menu).getInt("index", 0));
        // The next ad is loaded for the next round.
        assertTrue(menu.interstitialAd.isAdLoaded());
    }

    @Test
    public void menuBuildsTheNativeBanner() {
        ViewGroup container = menu().findViewById(R.id.native_banner_ad_container);
        // The container holds the one inflated banner view.
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        // The call-to-action stays invisible, and the AdChoices container holds one child.
        assertEquals(View.INVISIBLE, banner.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(1, ((ViewGroup) banner.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void backAsksAndYesClosesTheApp() {
        DispMenu menu = menu();
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back only shows the confirm dialog; the menu keeps running.
        assertEquals(menu.getString(R.string.closemsg), shadowOf(dialog).getMessage().toString());
        assertFalse(menu.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks reach their listener through a posted message, so the looper must
        // run before the menu finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void actionBarItemsOpenFavouritesAndInformation() {
        DispMenu menu = menu();
        RoboMenu options = new RoboMenu(menu);
        // The items are read back in the order the menu adds them: favourites first, then
        // information.
        menu.onCreateOptionsMenu(options);

        ((RoboMenuItem) options.getItem(0)).click();
        assertEquals(FavouriteRecipe.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        ((RoboMenuItem) options.getItem(1)).click();
        Intent info = shadowOf(menu).getNextStartedActivity();
        assertEquals(Information.class.getName(), info.getComponent().getClassName());
        Information screen = Screens.open(Information.class, info);
        // Each link is read from the URL span of its text view.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", link(screen, R.id.applink));
        assertEquals("http://www.company.example/", link(screen, R.id.weblink));
    }

    private static String link(Information screen, int id) {
        CharSequence text = ((TextView) screen.findViewById(id)).getText();
        // Takes the first URLSpan; the text must be Spanned and hold at least one link, or this
        // throws.
        return ((Spanned) text).getSpans(0, text.length(), URLSpan.class)[0].getURL();
    }
}

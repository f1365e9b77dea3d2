/*
 * Shows one of three fixed text collections as swipeable pages, picked by the category index in
 * the launching intent: 10 loads database section 1 into a TitledPagerAdapter with titles and
 * texts, while 7 or 8 load category 8 or 9 into a TripleTextPagerAdapter with titles, texts and
 * notes. The navigation buttons, page counter, random page background and favourite star behave as
 * in FortDetail, keyed by the category index and viewPager.getCurrentItem(). No image array or
 * storage permission is involved, so onDestroy only releases the banner ad.
 */
package com.obterex.babyfoodrecipeshindi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Random;

import transforms.ZoomOutPageTransformer;

public class FortDetail1 extends Activity {
    private com.facebook.ads.AdView adView;
    LinearLayout adContainer;
    TitledPagerAdapter textAdapter;
    int recipeCount;

    int numberOffset = 1;
    SharedPreferences letterPrefs, defaultpref, favouritePrefs, krutiPrefs, sahityaPrefs, imagesPrefs,
            settingsPrefs, sahityaEditPrefs, indexPrefs;

    /**
     * position selects the collection (10, 7 or 8); listPosition is the first page shown;
     * favouriteState keeps the last isFavorite result.
     */
    int position, listPosition, favouriteState;
    ArrayList<String> pageTitles, pageNotes;
    FavoritesDatabase favouriteStore;
    ArrayList<String> pageTexts;
    ImageView favouriteIcon;
    ViewPager viewPager;
    Button prevButton, nextButton, shareButton;
    TextView pageCounter;
    /**
     * Only one of the two adapters is created, depending on position.
     */
    TripleTextPagerAdapter textNotesAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fortdetail);
// Instantiate an AdView view
        adView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        adContainer = findViewById(R.id.adViewContainer);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd();
        letterPrefs = getSharedPreferences("ImageLetter", MODE_PRIVATE);
        favouriteIcon = findViewById(R.id.imgvw1);
        // The launching intent must carry extras; a missing "position" reads as 0.
        Bundle bundle = this.getIntent().getExtras();
        listPosition = bundle.getInt("lstpos");
        position = bundle.getInt("position");

        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        sahityaEditPrefs = getSharedPreferences("Sahitya", MODE_PRIVATE);
        sahityaPrefs = getSharedPreferences("Sahitya", MODE_PRIVATE);
        krutiPrefs = getSharedPreferences("Kruti", MODE_PRIVATE);
        favouritePrefs = getSharedPreferences("Favourite", MODE_PRIVATE);

        indexPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        imagesPrefs = getSharedPreferences("Images", MODE_PRIVATE);

        defaultpref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        viewPager = findViewById(R.id.view_pager);

        RecipeDbHelper recipeDb = new RecipeDbHelper(this.getApplication());
        // These empty lists stay in place for branches that load nothing, so pageNotes stays empty
        // for position 10 and recipeCount becomes 0 for any other position.
        pageTitles = new ArrayList<>();
        pageTexts = new ArrayList<>();
        pageNotes = new ArrayList<>();
        // Position 10 reads a section, not a category, and has no notes.
        if (position == 10) {
            pageTitles = recipeDb.getSectionTitles(1);
            pageTexts = recipeDb.getSectionTexts(1);
        } else if (position == 7 || position == 8) {
            // Categories count from 1, so position 7 loads category 8 and 8 loads 9.
            pageTitles = recipeDb.getCategoryTitles(position + 1);
            pageTexts = recipeDb.getCategoryTexts(position + 1);
            pageNotes = recipeDb.getCategoryNotes(position+1);
        }
        // Counted from the texts list, which the favourite tap indexes by page.
        recipeCount = pageTexts.size();

        prevButton = findViewById(R.id.btnpre);
        nextButton = findViewById(R.id.btnnext);
        shareButton = findViewById(R.id.share);
        pageCounter = findViewById(R.id.txtcitem);

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at page 0: from page 0 the target -1 is raised back to 0.
                int pos = viewPager.getCurrentItem() - 1;
                if (pos < 0) pos = pos + 1;
                viewPager.setCurrentItem(pos);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem() + 1;
                // Stops at the last page: with 5 pages, page 4 gives 5, which is lowered back to
                // 4.
                if (pos >= viewPager.getAdapter().getCount()) pos = pos - 1;
                viewPager.setCurrentItem(pos);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.putExtra(Intent.EXTRA_TEXT, "Babay Food Recipes Hindi  App : https://play.google.com/store/apps/details?id=com.example.app");

                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });



        // Adapter choice follows the same position test as the data loading above, so each adapter
        // receives the lists filled for it.
        if(position == 10) {
            textAdapter = new TitledPagerAdapter(FortDetail1.this, pageTexts, pageTitles);
            viewPager.setAdapter(textAdapter);
            viewPager.setCurrentItem(listPosition);
            viewPager.setPageMargin(7);
            viewPager.setPageMarginDrawable(R.color.orange);
        }
        else if(position == 7 || position == 8) {
            textNotesAdapter = new TripleTextPagerAdapter(FortDetail1.this, pageTexts, pageTitles,pageNotes);
            viewPager.setAdapter(textNotesAdapter);
            // Set before the page listener is added, so the first page's counter and star are set
            // by hand below.
            viewPager.setCurrentItem(listPosition);
            viewPager.setPageMargin(7);
            viewPager.setPageMarginDrawable(R.color.orange);
        }
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        // The ints add before the string join: listPosition 0 with 9 texts shows "1/9".
        pageCounter.setText(numberOffset + viewPager.getCurrentItem() + "/" + String.valueOf(recipeCount));

        favouriteStore = new FavoritesDatabase(this);
        // Key is the category index plus page index; 1 shows the grey star, 0 the filled star, any
        // other value leaves the layout icon.
        favouriteState = favouriteStore.isFavorite(position, listPosition);

        if (favouriteState == 1) {
            favouriteIcon.setImageResource(R.drawable.stargray);
        } else if (favouriteState == 0) {
            favouriteIcon.setImageResource(R.drawable.starred);
        }
        //Click event of the favorite image
        favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queried again per tap for the page on screen, since swiping changes it after
                // onCreate.
                favouriteState = favouriteStore.isFavorite(position, viewPager.getCurrentItem());
                //if the item is enabling favorite, set it to favorite and update the icon as well
                if (favouriteState == 1) {
                    favouriteIcon.setImageResource(R.drawable.starred);
                    // Stores the current page's text under the key, taken from pageTexts by the
                    // same page index.
                    favouriteStore.insertFavorite(1, position,
                            viewPager.getCurrentItem(), pageTexts.get(viewPager.getCurrentItem()));
                    Toast.makeText(FortDetail1.this, "added to favourite", Toast.LENGTH_SHORT).show();
                }
                //if the item is disabling favorite, remove it from favorite and update the icon as well
                else if (favouriteState == 0) {
                    favouriteIcon.setImageResource(R.drawable.stargray);
                    favouriteStore.removeFavorite(position, viewPager.getCurrentItem());
                    Toast.makeText(FortDetail1.this, "removed from favourite", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change picks an opaque colour with every channel in 0 to 255.
                Random rnd = new Random();
                pageCounter.setText(Integer.toString(position + 1) + " / " + Integer.toString(pageTexts.size()));
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

                viewPager.setBackgroundColor(color);
                // FortDetail1.this.position reaches the category index, which the parameter named
                // position hides.
                favouriteState = favouriteStore.isFavorite(FortDetail1.this.position, position);
                if (favouriteState == 1) {
                    favouriteIcon.setImageResource(R.drawable.stargray);
                } else if (favouriteState == 0) {
                    favouriteIcon.setImageResource(R.drawable.starred);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only the ad needs releasing here, since no typed array is held.
        adView.destroy();
        super.onDestroy();
    }
}

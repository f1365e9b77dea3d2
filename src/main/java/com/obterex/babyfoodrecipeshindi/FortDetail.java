/*
 * Shows the recipes of one category as swipeable pages, each built from a database title, text and
 * note plus an image from a typed array chosen by the category index. onCreate reads the category
 * index and starting page from the launching intent, loads the three lists for that category,
 * hands them to RecipePagerAdapter and opens the pager at the starting page. The buttons, the page
 * listener and the star icon all treat viewPager.getCurrentItem() as the recipe index, and the
 * star pairs it with the category index as its key into FavoritesDatabase. A banner ad sits on
 * top, and onDestroy releases both it and the typed array.
 */
package com.obterex.babyfoodrecipeshindi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Random;

import transforms.ZoomOutPageTransformer;

public class FortDetail extends Activity {
    private com.facebook.ads.AdView adView;
    LinearLayout adContainer;
    RecipePagerAdapter pagerAdapter;
    /**
     * Number of pages, taken from pageTexts and used only for the first counter text.
     */
    int recipeCount;

    /**
     * Added to the zero-based pager index so the counter shows a one-based page number.
     */
    int numberOffset = 1;
    SharedPreferences letterPrefs, defaultpref, favouritePrefs, krutiPrefs, sahityaPrefs, imagesPrefs,
            settingsPrefs, sahityaEditPrefs, indexPrefs;
    TypedArray imageArray;

    /**
     * position is the category index and must be 0 to 6 here because it indexes arrayResIds;
     * listPosition is the page opened first; favouriteState keeps the last isFavorite result.
     */
    int position, listPosition, favouriteState, arrayResId;
    ArrayList<String> pageTitles, pageNotes;
    FavoritesDatabase favouriteStore;
    ArrayList<String> pageTexts;
    ImageView favouriteIcon;
    ViewPager viewPager;
    Button prevButton, nextButton, shareButton;
    TextView pageCounter;
    /**
     * Image arrays indexed by category; a position of 7 or more throws
     * ArrayIndexOutOfBoundsException in onCreate.
     */
    int[] arrayResIds = {
            R.array.arr0, R.array.arr1, R.array.arr2, R.array.arr3, R.array.arr4, R.array.arr5, R.array.arr6
    };

    /**
     * Returns whether write access to external storage is held now, asking for it when missing on
     * API 23 and later.
     */
    public boolean checkStoragePermission()
    {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
            {
                return true;
            } else
            {

                // Request code 1 tags this request; the user's answer arrives later in
                // onRequestPermissionsResult, so false is returned right away.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return false;
            }
        }
            else {
            // Below API 23 the permission is granted at install time, so no runtime check is
            // needed.
            return true;
        }

    }
    /**
     * Called by the platform once the permission dialog opened by checkStoragePermission closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A cancelled request delivers empty arrays.
        int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fortdetail);

        // The dialog does not block, so the rest of onCreate runs whatever the user chooses.
        checkStoragePermission();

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
        // The activity must be started with extras, since getExtras returns null otherwise; a
        // missing key reads as 0.
        Bundle bundle = this.getIntent().getExtras();
        listPosition = bundle.getInt("lstpos");
        position = bundle.getInt("position");
        arrayResId = arrayResIds[position];
        // A TypedArray must be recycled once unused, which onDestroy does.
        imageArray = getResources().obtainTypedArray(arrayResId);
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        sahityaEditPrefs = getSharedPreferences("Sahitya", MODE_PRIVATE);
        sahityaPrefs = getSharedPreferences("Sahitya", MODE_PRIVATE);
        krutiPrefs = getSharedPreferences("Kruti", MODE_PRIVATE);
        favouritePrefs = getSharedPreferences("Favourite", MODE_PRIVATE);
        defaultpref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        imagesPrefs = getSharedPreferences("Images", MODE_PRIVATE);
        indexPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        viewPager = findViewById(R.id.view_pager);

        RecipeDbHelper recipeDb = new RecipeDbHelper(this.getApplication());
        pageTitles = new ArrayList<>();
        pageTexts = new ArrayList<>();
        pageNotes = new ArrayList<>();
        // Database categories count from 1, so category index 0 loads category 1.
        pageTitles = recipeDb.getCategoryTitles(position + 1);
        pageTexts = recipeDb.getCategoryTexts(position + 1);
        pageNotes = recipeDb.getCategoryNotes(position+1);
        // Counted from the texts list, which the favourite tap also indexes by page.
        recipeCount = pageTexts.size();

        prevButton = findViewById(R.id.btnpre);
        nextButton = findViewById(R.id.btnnext);
        shareButton = findViewById(R.id.share);
        pageCounter = findViewById(R.id.txtcitem);

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps at the first page: on page 0 the target becomes -1 and is raised back to
                // 0.
                int pos = viewPager.getCurrentItem() - 1;
                if (pos < 0) pos = pos + 1;
                viewPager.setCurrentItem(pos);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem() + 1;
                // Clamps at the last page: with 12 pages, page 11 gives 12, which is lowered back
                // to 11.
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

        pagerAdapter = new RecipePagerAdapter(this, pageTexts, pageTitles, pageNotes, imageArray);
        viewPager.setAdapter(pagerAdapter);
        // Set before the page listener is attached, so onPageSelected does not run for the first
        // page and the counter and star are set by hand below.
        viewPager.setCurrentItem(listPosition);
        viewPager.setPageMargin(7);
        viewPager.setPageMarginDrawable(R.color.orange);
        // Passing true makes the pager draw its pages in reverse order while the transformer runs.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // The two ints add before the string join, so listPosition 2 with 12 recipes shows "3/12".
        pageCounter.setText(numberOffset + viewPager.getCurrentItem() + "/" + String.valueOf(recipeCount));
        favouriteStore = new FavoritesDatabase(this);
        // Key is the pair of category index and page index; 1 shows the grey star, 0 the filled
        // star, and any other value keeps the layout's icon.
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
                // Read again on each tap, for the page now on screen rather than listPosition.
                favouriteState = favouriteStore.isFavorite(position, viewPager.getCurrentItem());
                //if the item is enabling favorite, set it to favorite and update the icon as well
                if (favouriteState == 1) {
                    favouriteIcon.setImageResource(R.drawable.starred);
                    // Saves the shown page's text with the key, so page indices must line up with
                    // pageTexts.
                    favouriteStore.insertFavorite(1, position,
                            viewPager.getCurrentItem(), pageTexts.get(viewPager.getCurrentItem()));
                    Toast.makeText(FortDetail.this, "added to favourite", Toast.LENGTH_SHORT).show();
                }
                //if the item is disabling favorite, remove it from favorite and update the icon as well
                else if (favouriteState == 0) {
                    favouriteIcon.setImageResource(R.drawable.stargray);
                    favouriteStore.removeFavorite(position, viewPager.getCurrentItem());
                    Toast.makeText(FortDetail.this, "removed from favourite", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A fresh Random per page change; alpha 255 keeps the background opaque while each
                // colour channel is 0 to 255.
                Random rnd = new Random();
                pageCounter.setText(Integer.toString(position + 1) + " / " + Integer.toString(pageTexts.size()));
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                viewPager.setBackgroundColor(color);
                // The parameter shadows the field, so FortDetail.this.position is needed to reach
                // the category index.
                favouriteState = favouriteStore.isFavorite(FortDetail.this.position, position);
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
        adView.destroy();
        // The adapter holds this same array, so it must not read images after this point.
        imageArray.recycle();
        super.onDestroy();
    }
}

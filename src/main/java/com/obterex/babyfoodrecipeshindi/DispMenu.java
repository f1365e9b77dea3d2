/*
 * Builds the app's home screen: onCreate starts the Audience Network SDK, begins loading an
 * interstitial and a native banner, makes sure the recipe database exists, and fills a GridView
 * through the inner GridAdapter with twelve labels and matching images. The grid click listener is
 * the main path. It counts taps in clickCount and, by position, builds an Intent to the recipe
 * list or chart screen carrying the position and label, then stores a one-based index in shared
 * preferences. When an interstitial is shown, that launch waits for the ad's dismissal callback,
 * which also reloads the ad. The options menu leads to the favourites and information screens, and
 * onDestroy releases the image array and both ads.
 */
package com.obterex.babyfoodrecipeshindi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Main menu: a grid of twelve entries, where the third tap, and each one after it until an ad is
 * shown, tries to show an interstitial before opening the chosen screen.
 */
public class DispMenu extends Activity {
    GridView recipeGrid;
    GridAdapter adapter;
    /**
     * Drawable ids for the grid cells, read by GridAdapter by position. It is recycled in
     * onDestroy, so it must not be read after that.
     */
    TypedArray menuImages;
    Resources resources;
    SharedPreferences prefs;
    /**
     * Shared editor that every launch path uses to write the "index" key; each write is followed
     * by commit.
     */
    SharedPreferences.Editor prefsEditor;
    InterstitialAd interstitialAd;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout adContainer;
    private LinearLayout adLayout;
    /**
     * Holds the Intent built for the latest tap. Both the immediate launch paths and the
     * interstitial's dismissal handler write it, so each path reassigns it before use.
     */
    Intent pendingIntent;
    RecipeDbHelper dbHelper;
    /**
     * Taps counted since the last interstitial was shown. It is reset to 0 only when an
     * interstitial is actually shown, and taps on the last cell count too.
     */
    int clickCount;
    @Override
    public void onBackPressed() {
        // Asks for confirmation instead of closing at once. Yes finishes the activity; No has no
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_launcher)
                .setTitle("हिंदी बेबी रेसिपीज ")
                .setMessage(getResources().getString(R.string.closemsg))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                })
                .setNegativeButton(R.string.no, null)
                .show();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rec_menu_activity);
        // The SDK is initialised before any ad object is created. The interstitial starts loading
        // here so that it may be ready by the third tap.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(DispMenu.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the current banner, so only the banner
                // this activity created is rendered.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                showNativeAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
        // Runs before the grid gets its listener, so the database exists before any tap can open a
        // screen.
        setupDatabase();
        // Twelve labels in grid order. Indices 0 to 10 come from string resources and index 11 is
        // the entry that opens the developer page, so this order must match the position checks in
        // the click listener and the image array.
        String[] menuList = {getResources().getString(R.string.menu1),getResources().getString(R.string.menu2),getResources().getString(R.string.menu3),getResources().getString(R.string.menu4),getResources().getString(R.string.menu5),getResources().getString(R.string.menu6),getResources().getString(R.string.menu7),getResources().getString(R.string.menu8),getResources().getString(R.string.menu9),getResources().getString(R.string.menu10),getResources().getString(R.string.menu11),"अन्य अॅप् "};

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        prefsEditor = prefs.edit();
        resources = this.getResources();
        recipeGrid = findViewById(R.id.gridView1);
        // Images are matched to labels by index, so this array needs at least twelve entries.
        menuImages = resources.obtainTypedArray(R.array.menu_image);
        adapter = new GridAdapter(DispMenu.this,menuList,menuImages);
        recipeGrid.setAdapter(adapter);
        recipeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View v,
                                    final int position, long id) {
                // The label comes from GridAdapter.getItem, which returns the String at this
                // index.
                final String itemVal = (String) recipeGrid.getItemAtPosition(position);
                // Counted before the branches, so every tap moves toward the ad threshold.
                // Example: starting from 0, the first and second taps open screens directly, and
                // the third reaches the ad check.
                clickCount++;
                // Position 11 is checked first, so it always opens the external page with
                // ACTION_VIEW and never triggers the interstitial or writes the preference.
                if(position==11){
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Demo+Studio"));
                    startActivity(launchIntent);
                }

                else if (clickCount >= 3) {
                    // Show the ad
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                        // The counter restarts only here. The screen for this tap is not opened
                        // now but in onInterstitialDismissed below.
                        clickCount = 0;
                    } else {
                        // Fallback when no interstitial is ready: the screen opens at once and
                        // clickCount stays at 3 or more, so the next tap tries the ad again.
                        openRecipe:
                        {
                            // Position 9 opens MyChart. Every other position from 0 to 10 opens
                            // RecipeList_Activity, and the extras added below carry the tapped
                            // cell.
                            switch (position) {

                                case 0:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity.class);

                                    break;

                                case 1:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity.class);
                                    break;

                                case 2:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 3:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 4:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 5:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 6:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 7:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 8:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 9:
                                    pendingIntent = new Intent(DispMenu.this,
                                            MyChart.class);

                                    break;
                                case 10:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                default:
                                    // Leaves the labelled block, which skips the extras, the
                                    // launch and the preference write for any position not listed.
                                    break openRecipe;

                            }
                            pendingIntent.putExtra("itempos", position);
                            pendingIntent.putExtra("itemvalue", itemVal);
                            startActivity(pendingIntent);


                            // Stored one-based: tapping position 4 writes 5 under "index". commit
                            // writes synchronously before the log lines run.
                            prefsEditor.putInt("index", (position + 1));
                            prefsEditor.commit();
                            Log.d("ItemValue", itemVal);
                            Log.d("Item Position", String.valueOf(position));
                        }
                    }
                    // Registered on each tap from the third on. It replaces any earlier listener, so the
                    // dismissal handler uses the position and label of this tap.
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Same mapping as the immediate paths. position and itemVal are
                            // captured from the tap that registered this listener.
                            switch (position) {

                                case 0:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity.class);

                                    break;

                                case 1:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity.class);
                                    break;

                                case 2:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 3:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 4:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 5:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 6:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 7:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 8:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                case 9:
                                    pendingIntent = new Intent(DispMenu.this,
                                            MyChart.class);

                                    break;
                                case 10:
                                    pendingIntent = new Intent(DispMenu.this,
                                            RecipeList_Activity
                                                    .class);
                                    break;
                                default:
                                    // An unlisted position opens nothing, but it still starts
                                    // loading the next interstitial before returning.
                                    interstitialAd.loadAd();
                                    return;
                            }
                            pendingIntent.putExtra("itempos", position);
                            pendingIntent.putExtra("itemvalue", itemVal);
                            startActivity(pendingIntent);


                            prefsEditor.putInt("index", (position + 1));
                            prefsEditor.commit();
                            Log.d("ItemValue", itemVal);
                            Log.d("Item Position", String.valueOf(position));
                            // Load a new interstitial once this one is dismissed
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError error) {
                            // Interstitial ad failed to load
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Interstitial ad impression logged
                        }
                    });
                } else {
                    // Fewer than three counted taps: the chosen screen opens directly, with no ad
                    // check.
                    switch (position) {

                        case 0:
                            pendingIntent = new Intent(DispMenu.this,
                                    RecipeList_Activity.class);

                            break;

                        case 1:
                            pendingIntent = new Intent(DispMenu.this,
                                    RecipeList_Activity.class);

                            break;

                        case 2:
                            pendingIntent = new Intent(DispMenu.this,
                                    RecipeList_Activity
                                            .class);

                            break;
                        case 3:
                            pendingIntent = new Intent(DispMenu.this,
                                    RecipeList_Activity
                                            .class);

                            break;
                        case 4:
                            pendingIntent = new Intent(DispMenu.this,
                                    RecipeList_Activity
                                            .class);

                            break;
                        case 5:
                            pendingIntent = new Intent(DispMenu.this,
                                    RecipeList_Activity
                                            .class);

                            break;
                        case 6:
                            pendingIntent = new Intent(DispMenu.this,
                                    RecipeList_Activity
                                            .class);

                            break;
                        case 7:
                            pendingIntent = new Intent(DispMenu.this,
                                    RecipeList_Activity
                                            .class);

                            break;

                        case 8:
                            pendingIntent = new Intent(DispMenu.this,
                                    RecipeList_Activity
                                            .class);

                            break;
                        case 9:
                            pendingIntent = new Intent(DispMenu.this,
                                    MyChart.class);

                            break;
                        case 10:
                            pendingIntent = new Intent(DispMenu.this,
                                    RecipeList_Activity
                                            .class);

                            break;
                        default:
                            // Unlisted positions return before pendingIntent is used, so nothing
                            // is launched and no preference is written.
                            return;

                    }
                    pendingIntent.putExtra("itempos", position);
                    pendingIntent.putExtra("itemvalue", itemVal);
                    startActivity(pendingIntent);


                    prefsEditor
                            .putInt("index", (position + 1));
                    prefsEditor.commit();

                    Log.d("ItemValue", itemVal);
                    Log.d("Item Position", String.valueOf(position));
                }

            }
        });



    }
    @Override
    protected void onDestroy() {
        // recycle hands the TypedArray back to the system. GridAdapter holds the same array, so
        // the grid must not be drawn after this. Both ads are destroyed to release their SDK
        // resources.
        menuImages.recycle();
        interstitialAd.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }
    /**
     * Renders the loaded native banner into the container from the layout. unregisterView clears
     * any earlier view registration before the new layout is bound. Each call adds another
     * inflated ad layout to the container and removes none.
     */
    private void showNativeAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflate the Ad view.
        adLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, adContainer, false);
        adContainer.addView(adLayout);

        // Add the AdChoices view
        RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        // Inserted at index 0 so the AdChoices view comes first in its container.
        AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        // Only the call-to-action button is registered as clickable; the icon view receives the
        // ad's icon.
        nativeBannerAd.registerViewForInteraction(adLayout,nativeAdIconView,clickableViews);
    }
    /**
     * Opens the favourites list. Returning true marks the menu click as handled.
     */
    MenuItem.OnMenuItemClickListener favouriteMenuListener = new MenuItem.OnMenuItemClickListener() {
        public boolean onMenuItemClick(MenuItem menuItem) {
            Intent intent = new Intent(getApplication(), FavouriteRecipe.class);
            DispMenu.this.startActivity(intent);
            return true;
        }
    };
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The favourites item has an empty title and is shown by its icon in the action bar when
        // there is room.
        MenuItem item = menu.add("");
        item.setIcon(R.drawable.fav);
        item.setOnMenuItemClickListener(favouriteMenuListener).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuItem infoItem = menu.add(R.string.info);
        // This item has an Intent attached and no click listener, so selecting it starts the
        // information screen.
        infoItem.setIntent(new Intent(this, com.obterex.adapters.Information.class));
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Creates the helper on every call, but opens a database only when the named file is absent
     * from the app's database directory.
     */
    private void setupDatabase() {


        dbHelper = new RecipeDbHelper(this);

        // Opening the database once creates it on first launch
        if (!getApplicationContext().getDatabasePath("baby food receipes in hindi.sqlite").exists()) {

            // getReadableDatabase is the call that makes the helper create the file; its return
            // value is not kept.
            dbHelper.getReadableDatabase();
        }

    }
    /**
     * Supplies grid cells from parallel arrays: labels[i] is the text and the resource at index i
     * in images is the picture. The count comes from labels alone.
     */
    public class GridAdapter extends BaseAdapter {

        String[] labels;
        TypedArray images;
        Context context;

        public class ViewHolder {
            ImageView imageView;
            TextView titleView;
        }

        private LayoutInflater inflater = null;

        public GridAdapter(Context ctx, String[] label, TypedArray imgList) {
            context = ctx;
            labels = label;
            images = imgList;
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Returns the largest power of two that keeps both halved dimensions above the request.
         * Example: for a 400x300 image with 80x80 requested, the halves are 200 and 150. At 1 both
         * exceed 80, so it doubles to 2. At 2 the height gives 75, which is not above 80, so 2 is
         * returned and the image decodes to about 200x150. An image already within the request
         * gives 1.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // Raw height and width of image
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            if (width > reqWidth || height > reqHeight) {
                final int halfWidth = width / 2;
                final int halfHeight = height / 2;
                // Calculate the largest inSampleSize value that is a power of 2
                // and keeps width and height larger than the requested width and height.
                while ((halfWidth / inSampleSize) > reqWidth &&(halfHeight / inSampleSize) > reqHeight) {
                    inSampleSize *= 2;
                }
            }

            return inSampleSize;
        }

        /**
         * Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and
         * outHeight. The second decodes the pixels with the computed sample size, so a large
         * drawable is never decoded at full size.
         */
        public Bitmap decodeSampledBitmap(Resources res, int resourceId, int reqWidth, int reqHeight) {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resourceId, options);
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource(res, resourceId, options);
        }

        @Override
        public int getCount() {
            return labels.length;
        }

        @Override
        public Object getItem(int position) {
            return labels[position];
        }

        @Override
        public long getItemId(int position) {
            // The position also serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            View vi;

            vi = inflater.inflate(R.layout.gridview_item, null);
            holder.titleView = vi.findViewById(R.id.grid_txt);
            holder.imageView = vi.findViewById(R.id.grid_img);

            // set the label and a downsampled image for the cell
            holder.titleView.setText(labels[position]);
            Bitmap bitmap;
            // Each cell's image is sampled down toward 80x80 pixels before it is set, which keeps
            // the memory used per cell small.
            bitmap = decodeSampledBitmap(context.getResources(), images.getResourceId(position, 1), 80, 80);

            holder.imageView.setImageBitmap(bitmap);

            return vi;
        }

    }
}

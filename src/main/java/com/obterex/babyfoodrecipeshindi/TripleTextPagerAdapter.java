/*
 * Builds pages with title, text and note, passing null images so the base adapter hides the image
 * on every page.
 */
package com.obterex.babyfoodrecipeshindi;

import android.content.Context;

import java.util.List;

/** Text-only pages: title, text and notes. */
public class TripleTextPagerAdapter extends RecipePagerAdapter {
    public TripleTextPagerAdapter(Context context, List<String> texts, List<String> titles, List<String> notes) {
        super(context, texts, titles, notes, null);
    }
}

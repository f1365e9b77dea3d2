/*
 * Builds pages with only a title and text, passing null so the base adapter hides the note and
 * image views.
 */
package com.obterex.babyfoodrecipeshindi;

import android.content.Context;

import java.util.List;

/** Text-only pages: title and text. */
public class TitledPagerAdapter extends RecipePagerAdapter {
    public TitledPagerAdapter(Context context, List<String> texts, List<String> titles) {
        super(context, texts, titles, null, null);
    }
}

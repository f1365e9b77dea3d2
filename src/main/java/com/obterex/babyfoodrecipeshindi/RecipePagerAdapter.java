/*
 * Supplies the pages of a ViewPager, inflating one page layout per index and filling its title,
 * text, note and image from the lists at that index. The titles, notes and image array must hold
 * at least getCount() entries; a null notes list or image array hides that view on every page.
 */
package com.obterex.babyfoodrecipeshindi;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per text: the image at the page's index, title, text and notes. Without notes or
 * images those views stay hidden.
 */
public class RecipePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> texts, titles, notes;
    /**
     * Owned by the caller, which must not recycle it while pages can still be built.
     */
    private final TypedArray images;

    public RecipePagerAdapter(Context context, List<String> texts, List<String> titles,
                              List<String> notes, TypedArray images) {
        this.context = context;
        this.texts = texts;
        this.titles = titles;
        this.notes = notes;
        this.images = images;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached and added to the container below, which the pager expects of
        // instantiateItem.
        View page = LayoutInflater.from(context).inflate(R.layout.recipe_page, container, false);
        ((TextView) page.findViewById(R.id.page_title)).setText(titles.get(position));
        ((TextView) page.findViewById(R.id.page_text)).setText(texts.get(position));
        TextView note = page.findViewById(R.id.page_note);
        if (notes == null) {
            note.setVisibility(View.GONE);
        } else {
            note.setText(notes.get(position));
        }
        ImageView image = page.findViewById(R.id.page_img);
        if (images == null) {
            image.setVisibility(View.GONE);
        } else {
            // An index with no resource gives 0.
            image.setImageResource(images.getResourceId(position, 0));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

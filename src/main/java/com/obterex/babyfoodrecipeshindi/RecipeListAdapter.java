/*
 * Draws the favourites list: each row shows a saved name and a picture looked up from that
 * favourite's type and position. The three lists must be the same length and in the same row
 * order, as FavoritesDatabase returns them.
 */
package com.obterex.babyfoodrecipeshindi;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * A row per favourite: its name, and the image at its position in its category's array, both read
 * by the same row index.
 */
public class RecipeListAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> titles;
    private final List<Integer> types, positions;
    /**
     * Resource ids of typed arrays of images, indexed by a favourite's type.
     */
    private final Integer[] categoryArrays;

    public RecipeListAdapter(Context context, List<String> titles, List<Integer> types,
                             List<Integer> positions, Integer[] categoryArrays) {
        this.context = context;
        this.titles = titles;
        this.types = types;
        this.positions = positions;
        this.categoryArrays = categoryArrays;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one and inflates a new one otherwise.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.gridview_item, parent, false);
        ((TextView) row.findViewById(R.id.grid_txt)).setText(titles.get(position));
        // For a favourite with type 7 and position 1, this reads the array at categoryArrays[7]
        // and takes its item 1; an index with no resource gives 0.
        TypedArray images = context.getResources().obtainTypedArray(categoryArrays[types.get(position)]);
        ((ImageView) row.findViewById(R.id.grid_img)).setImageResource(images.getResourceId(positions.get(position), 0));
        // The array is obtained on every call, so it is released here each time.
        images.recycle();
        return row;
    }
}

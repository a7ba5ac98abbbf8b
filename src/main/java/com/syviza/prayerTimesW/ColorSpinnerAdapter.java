/*
 * Paints each spinner row's background in its item's colour, for both the closed spinner and the
 * drop-down list. ArrayAdapter builds each row and fills in its text from the item's toString.
 */
package com.syviza.prayerTimesW;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/** Shows each colour choice, closed and dropped down, as a solid swatch of its colour. */
public class ColorSpinnerAdapter extends ArrayAdapter<ColorSpinnerAdapterItem> {

    public ColorSpinnerAdapter(Context context, int resource, List<ColorSpinnerAdapterItem> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return swatch(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return swatch(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * Each row's background is set again on every call, so a recycled convertView never keeps the
     * colour of the item it showed before.
     */
    private View swatch(int position, View row) {
        row.setBackgroundColor(getItem(position).color);
        return row;
    }
}

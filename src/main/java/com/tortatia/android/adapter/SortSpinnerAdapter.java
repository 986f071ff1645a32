package com.tortatia.android.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Text list for a Spinner: one row per label, in the given order, so a selected position indexes
 * the caller's own array.
 */
public class SortSpinnerAdapter extends ArrayAdapter<String> {

    public SortSpinnerAdapter(Context context, String[] labels) {
        super(context, android.R.layout.simple_spinner_item, labels);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}

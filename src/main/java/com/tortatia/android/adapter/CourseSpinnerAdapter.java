package com.tortatia.android.adapter;

import android.content.Context;

import com.tortatia.android.model.CourseModel;

/**
 * Course choices for a Spinner: one row per course showing its name, in array order, so a
 * selected position indexes the same CourseModel array.
 */
public class CourseSpinnerAdapter extends SortSpinnerAdapter {

    public CourseSpinnerAdapter(Context context, CourseModel[] courses) {
        super(context, names(courses));
    }

    private static String[] names(CourseModel[] courses) {
        String[] names = new String[courses.length];
        for (int i = 0; i < courses.length; i++) {
            names[i] = courses[i].getName();
        }
        return names;
    }
}

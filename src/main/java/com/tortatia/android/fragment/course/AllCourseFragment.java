/*
 * Lists all courses in a three-column grid. onCreateView asks the course manager for the list with
 * this fragment as the callback. onSuccess later builds the adapter and sets the grid layout.
 * Until that answer arrives, or when it is null or empty, the list has no adapter and shows
 * nothing.
 */
package com.tortatia.android.fragment.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;
import com.tortatia.android.adapter.CourseAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.CourseManager;
import com.tortatia.android.model.CourseModel;
import com.zero.commonLibrary.util.DeviceUtils;

import java.util.Arrays;

public class AllCourseFragment extends QinTongBaseFragment<CourseManager>
        implements SimpleCallback<CourseModel[]> {
    private RecyclerView recyclerView;

    public AllCourseFragment() {
    }

    @Override
    protected CourseManager getManager() {
        return new CourseManager(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_course, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        setTitle(getString(R.string.all_course));
        // The request is asynchronous and its result arrives in onSuccess. onSuccess uses
        // recyclerView, so that field is assigned first.
        manager.getCourseList(this);
        return view;
    }

    @Override
    public void onSuccess(CourseModel[] courseModels) {
        if (courseModels != null && courseModels.length > 0) {
            CourseAdapter adapter = new CourseAdapter(getActivity());
            adapter.addData(Arrays.asList(courseModels));
            // Padding is given in dp and converted to pixels: 20 left and right, 40 on top, none
            // at the bottom.
            recyclerView.setPadding(DeviceUtils.dp2px(20), DeviceUtils.dp2px(40), DeviceUtils.dp2px(20), 0);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setAdapter(adapter);
        }
    }
}

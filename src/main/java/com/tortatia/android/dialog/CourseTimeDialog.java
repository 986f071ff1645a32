package com.tortatia.android.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;
import com.tortatia.android.adapter.CourseTimeAdapter;
import com.tortatia.android.commom.BottomBaseDialog;
import com.tortatia.android.info.CourseTime;
import com.zero.commonLibrary.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lists the booked lesson times of an order, read only. Call setDataList before
 * show.
 */
public class CourseTimeDialog extends BottomBaseDialog {

    private List<CourseTime> dataList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Half the screen; longer lists scroll inside the sheet.
        setDialogHeight(DeviceUtils.getScreenHeight() / 2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycleview_layout, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No price list: each group shows its title without a per-lesson price.
        CourseTimeAdapter adapter = new CourseTimeAdapter(getActivity(), null);
        adapter.addData(dataList);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * A null list shows an empty sheet.
     */
    public CourseTimeDialog setDataList(List<CourseTime> dataList) {
        this.dataList = dataList == null ? new ArrayList<CourseTime>() : dataList;
        return this;
    }
}

/*
 * Bottom dialog for picking a day, an hour and a minute from TimeInfo entries that must be passed
 * to setTimeList before the view is created. resetData collects the distinct day labels when the
 * view is inflated. onStart then chains three adapters so that each list comes from the selection
 * in the column above it, and callback rebuilds the lower columns when a higher one is tapped.
 * Close checks every column, parses the chosen label and reports the day index, time and existNo
 * to the SelectTimeCallback.
 */
package com.tortatia.android.dialog.SelectTime;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.commom.BottomBaseDialog;
import com.tortatia.android.info.TimeInfo;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description: 动态时间的选择对话框
 */

public class SelectDynamicTimeDialog extends BottomBaseDialog implements ClickCallback{

    @BindView(R.id.hour_layout)
    RecyclerView hourLayout;
    @BindView(R.id.day_layout)
    RecyclerView dayLayout;
    @BindView(R.id.time_layout)
    RecyclerView timeLayout;
    /**
     * callback and getRelativeList compare adapters by identity, so these fields must hold the
     * exact instances attached to the views.
     */
    private SimpleTextAdapter dayAdapter;
    private SimpleTextAdapter hourAdapter;
    private SimpleTextAdapter timeAdapter;

    /**
     * Returned unchanged as the last callback argument; stays -1 without arguments, but becomes 0
     * when arguments lack a "position" entry.
     */
    private int existNo = -1;
    private SelectTimeCallback callback;
    private List<TimeInfo> showTimeList;
    /**
     * Distinct day labels in first-seen order; a day column position indexes this list, not
     * R.array.day.
     */
    private List<String> dayList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogHeight(DeviceUtils.dp2px(265));
        Bundle bundle = getArguments();
        if (null != bundle) {
            existNo = bundle.getInt("position", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_time_dialog, null);
        ButterKnife.bind(this, view);
        resetData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adapters are built top-down and each is set to position 0 before the next is created,
        // because getRelativeList reads the previous column's selection through getDayNo or
        // getHourNo.
        dayAdapter = new SimpleTextAdapter(getActivity(), dayList, this);
        dayAdapter.setLastSelectPosition(0);
        hourAdapter = new SimpleTextAdapter(getActivity(), getRelativeList(dayAdapter), this);
        hourAdapter.setLastSelectPosition(0);
        timeAdapter = new SimpleTextAdapter(getActivity(), getRelativeList(hourAdapter), this);
        timeAdapter.setLastSelectPosition(0);
        hourLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        dayLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        timeLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        dayLayout.setAdapter(dayAdapter);
        hourLayout.setAdapter(hourAdapter);
        timeLayout.setAdapter(timeAdapter);

        dayAdapter.notifyDataSetChanged();
        hourAdapter.notifyDataSetChanged();
        timeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.close)
    public void onClick() {
        if (dayAdapter.getLastSelectPosition() == -1) {
            ToastUtils.show(getActivity(), getString(R.string.select_day_notice));
            return;
        }
        if (hourAdapter.getLastSelectPosition() == -1) {
            ToastUtils.show(getActivity(), getString(R.string.select_hour_notice));
            return;
        }
        if (timeAdapter.getLastSelectPosition() == -1) {
            ToastUtils.show(getActivity(), getString(R.string.select_time_notice));
            return;
        }
        try {
            // Minute labels are plain HH:mm, so the dash removal leaves them unchanged; the parsed
            // Date carries only hour and minute.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date date = format.parse(timeAdapter.getData(timeAdapter.getLastSelectPosition()).replace("-", ""));
            // type is -1 here, and dayNo is the index into R.array.day recovered by getDayNo, not
            // the column position.
            if (null != callback) {
                //在这里返回数据
                callback.select(-1, getDayNo(), new Time(date.getTime()), existNo);
            }
        } catch (Exception e) {
            // A parse failure is only printed; the dialog is still dismissed, with no callback.
            e.printStackTrace();
        }
        dismiss();
    }

    /**
     * 选择项的回调，刷新下级列表
     */
    @Override
    public void callback(SimpleTextAdapter adapter, int position) {
        // The hour selection and list are replaced before the minute list is computed, because
        // getHourNo reads hourAdapter's selected position and data; reversing the order would
        // derive minutes from the old hour list.
        if (adapter == dayAdapter) {
            hourAdapter.setLastSelectPosition(0);
            hourAdapter.setList(getRelativeList(adapter));
            timeAdapter.setLastSelectPosition(0);
            timeAdapter.setList(getRelativeList(hourAdapter));
        } else if (adapter == hourAdapter) {
            timeAdapter.setLastSelectPosition(0);
            timeAdapter.setList(getRelativeList(adapter));
        }
    }

    /**
     * Lists the labels for the column below the given adapter, filtered from showTimeList by the
     * current selections; any other adapter gets an empty list. E.g. entries on one day at 09:30,
     * 09:45 and 14:00 give hours 09:00 and 14:00, and with 09:00 selected, minutes 09:30 and
     * 09:45.
     */
    private List<String> getRelativeList(SimpleTextAdapter adapter) {
        List<String> list = new ArrayList<>();
        if (adapter == dayAdapter) {
            int dayNo = getDayNo();
            list = new ArrayList<>();
            for (TimeInfo info : showTimeList) {
                if (info.getDayNo() == dayNo) {
                    int hour = info.getTime().getHours();
                    // Zero-padded, so 9 gives "09:00"; getHourNo later parses the digits before
                    // the colon back to 9.
                    String text = hour < 10 ? "0" + hour + ":00" : hour + ":00";
                    // Several entries can share an hour, so repeats are skipped while first-seen
                    // order is kept.
                    if (!list.contains(text)) {
                        list.add(text);
                    }
                }
            }
        } else if (adapter == hourAdapter) {
            int dayNo = getDayNo();
            int hour = getHourNo();
            list = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            for (TimeInfo info : showTimeList) {
                if (info.getDayNo() == dayNo && info.getTime().getHours() == hour) {
                    // HH:mm drops seconds, so entries within the same minute collapse into one
                    // label.
                    String text = format.format(new Date(info.getTime().getTime()));
                    if (!list.contains(text)) {
                        list.add(text);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 根据传入的时间列表设置天的列表
     */
    private void resetData() {
        // Runs from onCreateView, before onStart builds the adapters; each entry's dayNo must be a
        // valid index into R.array.day.
        dayList = new ArrayList<>();
        String[] dayArray = getActivity().getResources().getStringArray(R.array.day);
        for (TimeInfo info : showTimeList) {
            String text = dayArray[info.getDayNo()];
            if (!dayList.contains(text)) {
                dayList.add(text);
            }
        }
    }

    /**
     * 获取当前选择的天的编号
     */
    private int getDayNo() {
        // Maps the selected label back to its R.array.day index, since dayList skips days with no
        // entries. E.g. entries on days 2 and 0 give dayList [day 2, day 0], and position 1
        // returns 0. A label that is not found also yields 0.
        int position = dayAdapter.getLastSelectPosition();
        String[] dayArray = getActivity().getResources().getStringArray(R.array.day);
        int dayNo = 0;
        String day = dayList.get(position);
        for (int i = 0; i < dayArray.length; i++) {
            String text = dayArray[i];
            if (text.equals(day)) {
                dayNo = i;
                break;
            }
        }

        return dayNo;
    }

    /**
     * 获取当前选择的小时编号
     */
    private int getHourNo() {
        // E.g. "09:00" gives 9.
        int position = hourAdapter.getLastSelectPosition();
        String data = hourAdapter.getData(position);
        return Integer.parseInt(data.substring(0, data.indexOf(":")));
    }

    public void setCallback(SelectTimeCallback callback) {
        this.callback = callback;
    }

    public void setTimeList(List<TimeInfo> showTimeList) {
        this.showTimeList = showTimeList;
    }
}

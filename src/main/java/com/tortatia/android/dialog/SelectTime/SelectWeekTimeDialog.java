/*
 * Shows a bottom dialog of four linked single-choice lists (week, day, hour and time) built from a
 * list of TimeInfo entries, and reports the chosen combination through SelectTimeCallback.
 * resetData collects the distinct weeks and each week's distinct days when the view is created.
 * onStart then fills the four adapters, each preselected at row 0 and each fed from the selection
 * of the list above it through getRelativeList. A click in one list reaches callback, which resets
 * and refills every list below it. Week and day names are turned back into numbers by their index
 * in the week and day string arrays.
 */
package com.tortatia.android.dialog.SelectTime;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectWeekTimeDialog extends BottomBaseDialog implements ClickCallback {

    /**
     * Source entries. setShowTimeList must have been called before the view is created, since
     * resetData iterates this list, and it must hold at least one entry, since onStart reads
     * weekList.get(0).
     */
    private List<TimeInfo> showTimeList;
    /**
     * Distinct week names in the order they first appear in showTimeList; the week list shows
     * these.
     */
    private List<String> weekList;
    /**
     * Maps each week name to its distinct day names in first-seen order; getDayNo reads it with
     * the selected week's text.
     */
    private Map<String, List<String>> week2DayMap;
    @BindView(R.id.week_layout)
    RecyclerView weekLayout;
    @BindView(R.id.day_layout)
    RecyclerView dayLayout;
    @BindView(R.id.hour_layout)
    RecyclerView hourLayout;
    @BindView(R.id.time_layout)
    RecyclerView timeLayout;
    private SimpleTextAdapter weekAdapter, dayAdapter, hourAdapter, timeAdapter;
    /**
     * Passed back unchanged as the last argument of select. It stays -1 when the dialog has no
     * arguments, and is 0 when the arguments lack a position key.
     */
    private int existNo = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 265 dp converted to pixels for the dialog height.
        setDialogHeight(DeviceUtils.dp2px(265));
        Bundle bundle = getArguments();
        if (bundle != null)
            existNo = bundle.getInt("position", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_week_time_dialog, null);
        ButterKnife.bind(this, view);
        // Runs before onStart, which needs weekList and week2DayMap already filled.
        resetData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        weekAdapter = new SimpleTextAdapter(getActivity(), weekList, this);
        // Each adapter is preselected at row 0 before the next one is built, because
        // getRelativeList reads the parent's selected position; left at -1, the list lookups there
        // would fail.
        weekAdapter.setLastSelectPosition(0);
        dayAdapter = new SimpleTextAdapter(getActivity(), week2DayMap.get(weekList.get(0)), this);
        dayAdapter.setLastSelectPosition(0);
        hourAdapter = new SimpleTextAdapter(getActivity(), getRelativeList(dayAdapter), this);
        hourAdapter.setLastSelectPosition(0);
        timeAdapter = new SimpleTextAdapter(getActivity(), getRelativeList(hourAdapter), this);
        timeAdapter.setLastSelectPosition(0);
        weekLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        hourLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        dayLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        timeLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        weekLayout.setAdapter(weekAdapter);
        dayLayout.setAdapter(dayAdapter);
        hourLayout.setAdapter(hourAdapter);
        timeLayout.setAdapter(timeAdapter);
        weekAdapter.notifyDataSetChanged();
        dayAdapter.notifyDataSetChanged();
        hourAdapter.notifyDataSetChanged();
        timeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.close)
    public void onClick() {
        // Levels are checked top down and the first one with no selection gets a notice; the
        // dialog stays open until all four are chosen.
        if (weekAdapter.getLastSelectPosition() == -1) {
            ToastUtils.show(getActivity(), getString(R.string.select_week_notice));
        } else if (dayAdapter.getLastSelectPosition() == -1) {
            ToastUtils.show(getActivity(), getString(R.string.select_day_notice));
        } else if (hourAdapter.getLastSelectPosition() == -1) {
            ToastUtils.show(getActivity(), getString(R.string.select_hour_notice));
        } else if (timeAdapter.getLastSelectPosition() == -1) {
            ToastUtils.show(getActivity(), getString(R.string.select_time_notice));
        } else { //都有选择
            try {
                // Any hyphen is removed and the chosen text is parsed as HH:mm. For example, 09:30
                // gives a Date at 09:30 on the epoch day in the default time zone, which is
                // wrapped as java.sql.Time for the listener.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Date time = sdf.parse(timeAdapter.getData(timeAdapter.getLastSelectPosition())
                        .replace("-", ""));
                getDialogListener(SelectTimeCallback.class)
                        .select(getWeekNo(), getDayNo(),
                                new Time(time.getTime()), existNo); //回调返回结果
            } catch (Exception e) {
                // A parse or listener failure is only printed, and the dialog still closes below.
                e.printStackTrace();
            }
            dismiss();
        }
    }

    /**
     * SimpleTextAdapter calls this after storing the clicked position, so the getters here already
     * see the new selection.
     */
    @Override
    public void callback(SimpleTextAdapter adapter, int position) {
        // Order matters: each child list is built from its parent's position, so the parent is
        // reset to row 0 before the child's list is computed. Setting the position before setList
        // also lets the refresh inside setList highlight row 0.
        if (adapter == weekAdapter) {//设置week下一级的各个列表值
            dayAdapter.setLastSelectPosition(0);
            dayAdapter.setList(getRelativeList(weekAdapter));
            hourAdapter.setLastSelectPosition(0);
            hourAdapter.setList(getRelativeList(dayAdapter));
            timeAdapter.setLastSelectPosition(0);
            timeAdapter.setList(getRelativeList(hourAdapter));
        } else if (adapter == dayAdapter) {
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
     * Returns the entries for the list below the given adapter, filtered by the current selections
     * above it, without duplicates and in showTimeList order. Any other adapter, including the
     * time list, gets an empty list.
     */
    private List<String> getRelativeList(SimpleTextAdapter adapter) {
        if (adapter == weekAdapter) {
            String[] days = getActivity().getResources().getStringArray(R.array.day);
            int weekNo = getWeekNo(); //获取参考weekNo
            List<String> list = new ArrayList<>();
            for (TimeInfo showTime : showTimeList) {
                if (showTime.getWeekNo() == weekNo) { //相同week的条目，获取其天的属性
                    String dayStr = days[showTime.getDayNo()];
                    if (!list.contains(dayStr)) { //已经包含了当前的day属性值，不再添加
                        list.add(dayStr);
                    }
                }
            }
            return list;
        } else if (adapter == dayAdapter) {
            int weekNo = getWeekNo();
            int dayNo = getDayNo();
            List<String> list = new ArrayList<>();
            for (TimeInfo showTime : showTimeList) {
                if (showTime.getWeekNo() == weekNo && showTime.getDayNo() == dayNo) {
                    int h = showTime.getTime().getHours(); //获取小时
                    String hStr; //构造00格式的时间字符串
                    // Pads single-digit hours: hour 9 gives 09:00 and hour 14 gives 14:00, which
                    // getHourNo later parses back to 9 or 14.
                    if (h < 10) {
                        hStr = "0" + h + ":00";
                    } else {
                        hStr = h + ":00";
                    }
                    if (!list.contains(hStr)) { //已经包含了当前的hour属性值，不再添加
                        list.add(hStr);
                    }
                }
            }
            return list;
        } else if (adapter == hourAdapter) {
            int weekNo = getWeekNo();
            int dayNo = getDayNo();
            int hourNo = getHourNo();
            List<String> list = new ArrayList<>();
            SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
            for (TimeInfo showTime : showTimeList) {
                // The hour is compared with getHourNo, the number parsed from the selected hour
                // text.
                if (showTime.getWeekNo() == weekNo && showTime.getDayNo() == dayNo
                        && showTime.getTime().getHours() == hourNo) {
                    // The full HH:mm time is listed, so onClick can parse the selected text
                    // directly.
                    String minuteStr = sf.format(new Date(showTime.getTime().getTime()));
                    if (!list.contains(minuteStr)) {
                        list.add(minuteStr);
                    }
                }
            }
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    public void setShowTimeList(@NonNull List<TimeInfo> showTimeList) {
        this.showTimeList = showTimeList;
    }

    private void resetData() {
        weekList = new ArrayList<>();
        week2DayMap = new HashMap<>();
        // Week and day numbers in TimeInfo are used as indexes into these arrays, so they must lie
        // within the array bounds.
        String[] weeks = getActivity().getResources().getStringArray(R.array.week);
        String[] days = getActivity().getResources().getStringArray(R.array.day);
        for (TimeInfo showTime : showTimeList) {
            if (!weekList.contains(weeks[showTime.getWeekNo()])) { //不含有当前week就添加
                weekList.add(weeks[showTime.getWeekNo()]);
            }
            String week = weeks[showTime.getWeekNo()];
            String day = days[showTime.getDayNo()];
            List<String> dayList;
            // A day list is put into the map only when a day is added to it, which always happens
            // for the first day of a new week.
            if (week2DayMap.containsKey(week)) {
                dayList = week2DayMap.get(week);
            } else {
                dayList = new ArrayList<>();
            }
            if (!dayList.contains(day)) {
                dayList.add(day);
                week2DayMap.put(week, dayList);
            }
        }
    }

    /**
     * Maps the selected week text back to its index in the week array by linear search, falling
     * back to 0 if it is not found. For example, if the selection matches the third array entry,
     * the result is 2.
     */
    private int getWeekNo() {
        int weekPos = weekAdapter.getLastSelectPosition(); //得到所选择的week的position
        String[] weeks = getActivity().getResources().getStringArray(R.array.week);
        int weekNo = 0;
        String weekSelect = weekList.get(weekPos);
        for (int i = 0; i < weeks.length; i++) {
            if (weeks[i].equals(weekSelect)) {
                weekNo = i;
                break;
            }
        }
        return weekNo;
    }

    private int getDayNo() {
        int dayPos = dayAdapter.getLastSelectPosition();
        String[] days = getActivity().getResources().getStringArray(R.array.day);
        int dayNo = 0;
        // The day text comes from week2DayMap for the selected week, at the day list's selected
        // position.
        String daySelect = week2DayMap.get(weekAdapter.getData(weekAdapter.getLastSelectPosition())).get(dayPos);
        for (int i = 0; i < days.length; i++) {
            if (days[i].equals(daySelect)) {
                dayNo = i;
                break;
            }
        }
        return dayNo;
    }

    private int getHourNo() {
        String hourSelect = hourAdapter.getData(hourAdapter.getLastSelectPosition());
        // Takes the digits before the colon, so 09:00 gives 9.
        return Integer.parseInt(hourSelect.substring(0, hourSelect.indexOf(":")));
    }
}

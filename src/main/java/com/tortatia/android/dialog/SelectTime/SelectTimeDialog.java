/*
 * Bottom dialog for picking a time slot in three columns: a period from R.array.day, a whole hour
 * inside that period's range in timeMap, and a quarter-hour label. onCreate reads the initial
 * period, time and existNo from the arguments and turns the time into column positions. onStart
 * builds the adapters from those positions, and callback rebuilds the lower columns when a higher
 * one is tapped. Close parses the chosen quarter and reports it to both the dialog listener and
 * the set callback.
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
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 选择时间段
 */

public class SelectTimeDialog extends BottomBaseDialog implements ClickCallback{

    @BindView(R.id.hour_layout)
    RecyclerView hourLayout;
    @BindView(R.id.day_layout)
    RecyclerView dayLayout;
    @BindView(R.id.time_layout)
    RecyclerView timeLayout;
    private SimpleTextAdapter dayAdapter;
    private SimpleTextAdapter hourAdapter;
    private SimpleTextAdapter timeAdapter;
    /**
     * Maps a period position to {first hour, end hour exclusive}, so period 0 covers hours 7 to
     * 10. Day positions must be one of these four keys, because getRelativeList looks them up
     * directly.
     */
    private Map<Integer, int[]> timeMap = new HashMap<>();
    private int initDayNo = 0; //初次选择项目所在的时段编号
    private int initHourNo = 0; //初次选择项目所在的小时
    private int initTimeNo = 0; //初次选择项目所在的15分钟
    private int existNo = -1;
    private Time time;
    private SelectTimeCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogHeight(DeviceUtils.dp2px(265));
        timeMap.put(0, new int[]{7, 11});
        timeMap.put(1, new int[]{11, 14});
        timeMap.put(2, new int[]{14, 18});
        timeMap.put(3, new int[]{18, 21});
        Bundle bundle = getArguments();
        if (null != bundle) {
            initDayNo = bundle.getInt("day_no", 0);
            existNo = bundle.getInt("position", 0);
            long longTime = bundle.getLong("time", 0);
            time = new Time(longTime);
            // day_no -1 means the period is found from the hour. Hours outside 7 to 20 fall
            // back to the first period at its first hour.
            if (initDayNo == -1 && null != time) {
                if ((7 <= time.getHours() && time.getHours() < 11)) {
                    initDayNo = 0;
                } else if ((11 <= time.getHours() && time.getHours() < 14)) {
                    initDayNo = 1;
                } else if ((14 <= time.getHours() && time.getHours() < 18)) {
                    initDayNo = 2;
                } else if ((18 <= time.getHours() && time.getHours() < 21)) {
                    initDayNo = 3;
                } else {
                    initDayNo = 0;
                    // Falls back to 07:00:00, the start of period 0, so both positions below
                    // become 0.
                    time = new Time(timeMap.get(0)[0], 0, 0);
                }
            }
            // E.g. 12:40 in period 1 (hours 11 to 13) gives hour position 12 - 11 = 1 and quarter
            // position 40 / 15 = 2, the "12:30-" label.
            initHourNo = time.getHours() - timeMap.get(initDayNo)[0];
            initTimeNo = time.getMinutes() / 15;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_time_dialog, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The whole day array is listed, so a day position is also the period key into timeMap.
        // The lower lists come from initDayNo and initHourNo, and the selections are applied only
        // after all adapters are attached.
        String[] dayArray = getActivity().getResources().getStringArray(R.array.day);
        dayAdapter = new SimpleTextAdapter(getActivity(), Arrays.asList(dayArray), this);
        hourAdapter = new SimpleTextAdapter(getActivity(), getRelativeList(initDayNo, dayAdapter), this);
        timeAdapter = new SimpleTextAdapter(getActivity(), getRelativeList(initHourNo, hourAdapter), this);
        hourLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        dayLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        timeLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        dayLayout.setAdapter(dayAdapter);
        hourLayout.setAdapter(hourAdapter);
        timeLayout.setAdapter(timeAdapter);
        dayAdapter.setLastSelectPosition(initDayNo);
        dayAdapter.notifyDataSetChanged();
        hourAdapter.setLastSelectPosition(initHourNo);
        hourAdapter.notifyDataSetChanged();
        timeAdapter.setLastSelectPosition(initTimeNo);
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
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // Quarter labels end in a dash, e.g. "13:15-", which must be removed before the HH:mm
            // pattern can parse "13:15".
            Date date = format.parse(timeAdapter.getData(timeAdapter.getLastSelectPosition()).replace("-", ""));
            // The dialog listener and the set callback both receive the same result when both
            // exist; type is -1 and dayNo is the period position.
            if (null != getDialogListener(SelectTimeCallback.class)) {
                getDialogListener(SelectTimeCallback.class).select(-1, dayAdapter.getLastSelectPosition(), new Time(date.getTime()), existNo);
            }
            if (null != callback) {
                //在这里返回数据
                callback.select(-1, dayAdapter.getLastSelectPosition(), new Time(date.getTime()), existNo);
            }
        } catch (Exception e) {
            // Parse failures are only printed; the dialog still dismisses.
            e.printStackTrace();
        }
        dismiss();
    }

    @Override
    public void callback(SimpleTextAdapter adapter, int position) {
        // A new period resets the hour to position 0 and lists the quarters of that period's first
        // hour; a new hour resets only the quarter column.
        if (adapter == dayAdapter) {
            hourAdapter.setLastSelectPosition(0);
            hourAdapter.setList(getRelativeList(position, adapter));
            timeAdapter.setLastSelectPosition(0);
            timeAdapter.setList(getRelativeList(0, hourAdapter));
        } else if (adapter == hourAdapter) {
            timeAdapter.setLastSelectPosition(0);
            timeAdapter.setList(getRelativeList(position, adapter));
        }
    }

    /**
     * Builds the column below the given adapter from timeMap: the whole hours of a period, or the
     * four quarter labels of an hour position. E.g. period 1 gives 11:00, 12:00 and 13:00, and
     * hour position 2 in that period gives 13:00- to 13:45-.
     */
    private List<String> getRelativeList(int position, SimpleTextAdapter adapter) {
        if (adapter == dayAdapter) {
            List<String> list = new ArrayList<>();
            for (int i = timeMap.get(position)[0]; i < timeMap.get(position)[1]; i++) {
                if (i < 10) {
                    list.add("0" + i + ":00");
                } else {
                    list.add(i + ":00");
                }
            }
            return list;
        } else if (adapter == hourAdapter) {
            List<String> list = new ArrayList<>();
            hourAdapter.getData(position);
            for (int i = 0; i <= 45; i = i + 15) {
                // Uses the day column's current selection and falls back to initDayNo when it
                // reports -1; in onStart this list is built before the day selection is applied.
                int timeNo = initDayNo;
                if (dayAdapter.getLastSelectPosition() != -1) {
                    timeNo = dayAdapter.getLastSelectPosition();
                }
                // E.g. period 0 with hour position 3 gives 7 + 3 = 10.
                int hour = timeMap.get(timeNo)[0] + position;
                if (hour < 10) {
                    // Minute 0 is written as 00 and the other quarters as 15, 30 or 45, each
                    // followed by a dash.
                    if (i == 0) {
                        list.add("0" + hour + ":00-");
                    } else {
                        list.add("0" + hour + ":" + i + "-");
                    }
                } else {
                    if (i == 0) {
                        list.add("" + hour + ":00-");
                    } else {
                        list.add("" + hour + ":" + i + "-");
                    }
                }
            }
            return list;
        }
        return new ArrayList<>();
    }

    public void setCallback(SelectTimeCallback callback) {
        this.callback = callback;
    }
}

/*
 * Lets the user set up recurring weekly lesson slots and see the dated lesson list they produce,
 * then passes the order on to teacher matching. Each slot is a row in weekLayout whose tag is its
 * WeekTime, and the rows, read in order, are the source of the slot list. A SelectTimePresenter
 * receives slot choices through select and fills both the rows (addWeekTime) and the dated list
 * (setCourseTimeList). Tapping a dated lesson opens a calendar dialog, and changeTime moves that
 * lesson and shifts every later lesson by the same number of days. On leaving, the slots are saved
 * into the order so that reopening the screen restores them.
 */
package com.tortatia.android.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.activity.teacher.MatchTeacherListActivity;
import com.tortatia.android.adapter.CourseTimeAdapter;
import com.tortatia.android.contract.SelectTimeContract;
import com.tortatia.android.dialog.SelectCalenderDialog;
import com.tortatia.android.dialog.SelectTime.SelectTimeCallback;
import com.tortatia.android.dialog.SelectTime.SelectWeekTimeDialog;
import com.tortatia.android.info.CourseTime;
import com.tortatia.android.info.PostOrderInfo;
import com.tortatia.android.info.TimeInfo;
import com.tortatia.android.info.WeekTime;
import com.tortatia.android.model.CourseInitModel;
import com.tortatia.android.model.CourseLevelModel;
import com.tortatia.android.presenter.SelectTimePresenter;
import com.zero.commonLibrary.util.DateTimeUtils;
import com.zero.commonLibrary.manager.CommonBaseManager;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectTimeActivity extends QinTongBaseActivity<CommonBaseManager> implements SelectTimeContract.View, SelectTimeCallback, CourseTimeAdapter.TimeClick, SelectCalenderDialog.ChangeTimeCallback {
    @BindView(R.id.week_layout)
    AutoLinearLayout weekLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    private CourseTimeAdapter adapter;
    private PostOrderInfo postOrderInfo;
    /**
     * Filled only through setPresenter; onCreate creates SelectTimePresenter without keeping the
     * instance.
     */
    private SelectTimeContract.Presenter presenter;
    private CourseInitModel courseInitModel;
    private SelectCalenderDialog selectCalenderDialog;

    @Override
    public CommonBaseManager getManager() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        ButterKnife.bind(this);
        setTitle(getString(R.string.select_time_title));
        postOrderInfo = (PostOrderInfo) getIntent().getSerializableExtra("post_order_info");
        courseInitModel = (CourseInitModel) getIntent().getSerializableExtra("course_init_model");
        // Must run before the presenter is created so that the levels already carry their benefit
        // hours when the lesson list is built.
        initBenefitHour();

        new SelectTimePresenter(this, postOrderInfo);
        adapter = new CourseTimeAdapter(this, postOrderInfo.getLocalcoursePrices());
        // The list never scrolls itself; the surrounding NestedScrollView scrolls it along with
        // the rest of the page.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter.setTimeClick(this);
        recyclerView.setAdapter(adapter);
        // Slots saved by an earlier visit are replayed through select with position -1, so each
        // one is appended as a new row and the lesson list is rebuilt.
        if (postOrderInfo.getWeekTimes() != null && postOrderInfo.getWeekTimes().length > 0) {
            for (int i = 0; i < postOrderInfo.getWeekTimes().length; i++) {
                WeekTime weekTime = postOrderInfo.getWeekTimes()[i];
                select(weekTime.getWeekNo(), weekTime.getDayNo(), new Time(weekTime.getTime().getTime()), -1);
            }
        }
        // Moves the scroll view back to the top once the rows and the list are in place.
        scrollView.smoothScrollTo(0, 0);
    }

    private void initBenefitHour() {
        // Spreads the benefit hours one at a time over the selected levels in order, stopping as
        // soon as the total is reached. For 5 hours over two levels, the first pass gives both +1
        // (total 2), the second gives both +1 (total 4), and the third gives only the first +1
        // (total 5), so the levels gain 3 and 2.
        int benefitHour = postOrderInfo.getBenefitHour(courseInitModel.getBenefitList());
        if (benefitHour > 0) {
            int totalCount = 0;
            CourseLevelModel[] courses = postOrderInfo.getSelectLevels();
            while (totalCount < benefitHour) {
                for (CourseLevelModel course : courses) {
                    course.setBenefitHour(course.getBenefitHour() + 1);
                    totalCount++;
                    if (totalCount >= benefitHour) {
                        break;
                    }
                }
            }
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setPresenter(SelectTimeContract.Presenter p) {
        presenter = p;
        // The presenter is started as soon as it is attached.
        presenter.start();
    }

    @Override
    public AutoLinearLayout getWeekLayout() {
        return weekLayout;
    }

    @Override
    public void addWeekTime(WeekTime weekTime, int position) {
        // Position -1 builds a new row with the text stretched by weight and a remove icon after
        // it; any other position reuses the row at that index, with the text as child 0 and the
        // icon as child 1.
        LinearLayout layout;
        TextView textView;
        ImageView imageView;
        if (position == -1) {
            layout = new LinearLayout(this);
            layout.setGravity(Gravity.NO_GRAVITY);
            textView = new TextView(this);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setPadding(DeviceUtils.dp2px(20.0f), DeviceUtils.dp2px(10.0f), DeviceUtils.dp2px(20.0f), DeviceUtils.dp2px(10.0f));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.weight = 1;
            textView.setLayoutParams(textParams);
            imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.ic_highlight_off_black_24dp);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(imageParams);
            layout.addView(textView);
            layout.addView(imageView);
        } else {
            layout = (LinearLayout) getWeekLayout().getChildAt(position);
            textView = (TextView) layout.getChildAt(0);
            imageView = (ImageView) layout.getChildAt(1);
        }
        textView.setText(weekTime.getText(this));
        // The tag is what getSelectWeekTimeList reads, so an updated row reports its new slot.
        layout.setTag(weekTime);
        if (position == -1) {
            // A new row goes just before the layout's current last child, so that child stays at
            // the end.
            position = getWeekLayout().getChildCount() - 1;
            getWeekLayout().addView(layout, position);
        }

        imageView.setOnClickListener(new RemoveWeekTime(position));
    }

    /**
     * Removal uses the clicked icon's parent row rather than a stored index, so the right row is
     * removed even after earlier rows have been removed; the lesson list is then rebuilt from the
     * remaining rows.
     */
    class RemoveWeekTime implements View.OnClickListener {
        private int index;

        public RemoveWeekTime(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            getWeekLayout().removeView((View) v.getParent());
            presenter.initCourseTimeList();
        }
    }

    @Override
    public void setCourseTimeList(List<CourseTime> list) {
        // A null list leaves the adapter empty and also sets the order's time list to null, which
        // makes the next button refuse to continue.
        adapter.clearData();
        if (list != null) {
            adapter.addData(list);
        }
        // The order keeps the same list object the adapter shows, so changeTime edits it in place
        // and then refreshes the adapter.
        postOrderInfo.setTimeList(list);
    }

    /**
     * Opens the slot dialog pre-filled with the tapped row's WeekTime and row index, so the choice
     * can be written back to that row.
     */
    class ClickWeekTime implements View.OnClickListener {
        private int index;

        public ClickWeekTime(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            WeekTime weekTime = (WeekTime) v.getTag();
            SelectWeekTimeDialog dialog = new SelectWeekTimeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("week_no", weekTime.getWeekNo());
            bundle.putInt("day_no", weekTime.getDayNo());
            bundle.putLong("time", weekTime.getTime().getTime());
            bundle.putInt("position", index);
            dialog.setArguments(bundle);
            dialog.setShowTimeList(TimeInfo.getSelectWeekTimeList(getSelectWeekTimeList(), index - 1));
            dialog.show(getSupportFragmentManager(), "time_dialog");
        }
    }

    @OnClick({R.id.add_time, R.id.next})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.add_time:
                SelectWeekTimeDialog dialog = new SelectWeekTimeDialog();
                // -1 is passed when opening the dialog for a new slot rather than for an existing
                // row.
                dialog.setShowTimeList(TimeInfo.getSelectWeekTimeList(getSelectWeekTimeList(), -1));
                dialog.show(getSupportFragmentManager(), "time_dialog");
                break;
            case R.id.next:
                // At least one dated lesson must exist before moving on.
                if (postOrderInfo.getTimeList() == null || postOrderInfo.getTimeList().size() <= 0) {
                    ToastUtils.show(this, "请先选择上课时间");
                    return;
                }
                Intent intent = new Intent(this, MatchTeacherListActivity.class);
                List<WeekTime> weekTimes = getSelectWeekTimeList();
                // Saves the current rows into the order so that onCreate can restore them when
                // this screen opens again.
                postOrderInfo.setWeekTimes(weekTimes.toArray(new WeekTime[weekTimes.size()]));
                intent.putExtra("post_order_info", postOrderInfo);
                intent.putExtra("course_init_model", courseInitModel);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void select(int weekNo, int dayNo, Time time, int position) {
        // The presenter adds or updates the row first, then the dated lesson list is rebuilt from
        // all rows.
        presenter.addWeekTime(weekNo, dayNo, time, position);
        presenter.initCourseTimeList();
    }

    private List<WeekTime> getSelectWeekTimeList() {
        List<WeekTime> weekTimes = new ArrayList<>();
        // Rows are read in layout order; children without a WeekTime tag are skipped.
        for (int i = 0; i < getWeekLayout().getChildCount(); i++) {
            Object tag = getWeekLayout().getChildAt(i).getTag();
            if (tag != null && tag instanceof WeekTime) {
                weekTimes.add((WeekTime) tag);
            }
        }
        return weekTimes;
    }

    @Override
    public void click(View v, int position, CourseTime courseTime) {
        // One calendar dialog is created on first use and reused, receiving fresh arguments and
        // the current lesson list each time it opens.
        if (selectCalenderDialog == null) {
            selectCalenderDialog = new SelectCalenderDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("course_time", courseTime);
        bundle.putInt("position", position);
        selectCalenderDialog.setArguments(bundle);
        selectCalenderDialog.setCallback(this);
        selectCalenderDialog.setCourseTimeList(postOrderInfo.getTimeList());
        selectCalenderDialog.show(getSupportFragmentManager(), "calender_dialog");
    }

    @Override
    public void changeTime(int position, Date oldDate, Date newDate) {
        // The difference is divided by DateTimeUtils.ONE_DAY, and long division truncates toward
        // zero, so a change of 2.5 such units shifts later lessons by 2 days, and a change smaller
        // than one unit shifts them by none.
        if (newDate.getTime() != oldDate.getTime()) {
            long space = (newDate.getTime() - oldDate.getTime()) / DateTimeUtils.ONE_DAY;
            // Only lessons after the moved one are shifted, each by the same day count, so their
            // spacing is kept; earlier lessons stay where they are.
            for (int i = position + 1; i < postOrderInfo.getTimeList().size(); i++) {
                CourseTime courseTime = postOrderInfo.getTimeList().get(i);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(courseTime.getCourseTime());
                calendar.add(Calendar.DAY_OF_YEAR, (int) space);
                courseTime.setCourseTime(calendar.getTime());

            }
            // The moved lesson itself is set to newDate exactly rather than shifted by the
            // truncated day count.
            postOrderInfo.getTimeList().get(position).setCourseTime(newDate);
            adapter.notifyDataSetChanged();
        }
    }
}

package com.tortatia.android.contract;

import com.tortatia.android.info.CourseTime;
import com.tortatia.android.info.WeekTime;
import com.tortatia.android.presenter.base.BasePresenter;
import com.tortatia.android.presenter.base.BaseView;
import com.zhy.autolayout.AutoLinearLayout;

import java.sql.Time;
import java.util.List;

/**
 * Contract for the time-selection screen. The view hands out its week layout so callers can work
 * on that container directly.
 */
public class SelectTimeContract {

    public interface View extends BaseView<Presenter> {
        void setCourseTimeList(List<CourseTime> data);

        /**
         * total is passed alongside each added WeekTime.
         */
        void addWeekTime(WeekTime weekTime, int total);

        AutoLinearLayout getWeekLayout();
    }

    public interface Presenter extends BasePresenter {
        void addWeekTime(int hour, int minute, Time time, int week);
        void initCourseTimeList();
    }

}

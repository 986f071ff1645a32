/*
 * Declares the view and presenter pair for a time-selection screen. The presenter's addWeekTime
 * takes a raw week number, day number, time and row position. The view's addWeekTime takes an
 * assembled WeekTime with the same kind of position.
 */
package com.tortatia.android.contract;

import com.tortatia.android.info.CourseTime;
import com.tortatia.android.info.WeekTime;
import com.tortatia.android.presenter.base.BasePresenter;
import com.tortatia.android.presenter.base.BaseView;
import com.zhy.autolayout.AutoLinearLayout;

import java.sql.Time;
import java.util.List;

public class SelectTimeContract {

    public interface View extends BaseView<Presenter> {
        void setCourseTimeList(List<CourseTime> data);

        /**
         * position is the row the WeekTime replaces, or -1 for a new row.
         */
        void addWeekTime(WeekTime weekTime, int position);

        AutoLinearLayout getWeekLayout();
    }

    public interface Presenter extends BasePresenter {
        void addWeekTime(int weekNo, int dayNo, Time time, int position);
        void initCourseTimeList();
    }

}

/*
 * Calendar decorator that marks every day before today as disabled and adds a foreground color
 * span to it. shouldDecorate compares each day with a CalendarDay built from the current Calendar,
 * so today and later days are left alone.
 */
package com.tortatia.android.span;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.tortatia.android.R;

import java.util.Calendar;

public class EnableBeforeDayDecorator implements DayViewDecorator {

    private Context context;

    public EnableBeforeDayDecorator(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Calendar calendar = Calendar.getInstance();
        return day.isBefore(CalendarDay.from(calendar));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
        if (view.areDaysDisabled()) {
            view.addSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.grayless_text)));
        }
        else {
            view.addSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.normal_text)));
        }
    }
}

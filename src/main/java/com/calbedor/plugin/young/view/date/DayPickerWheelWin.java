/*
 * Builds a bottom popup with year, month and day NumberPickers whose ranges stay consistent: any
 * change recomputes the number of days for the chosen month, asks onSelectDate to accept the date
 * and rolls the changed picker back if it is refused. The Builder gathers the context, listener,
 * center title and an initial date string, and build creates the view tree and applies that date.
 * Confirm dismisses and reports the date as yyyy-MM-dd with an empty time text; cancel only
 * dismisses.
 */
package com.calbedor.plugin.young.view.date;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbedor.plugin.young.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期选择：年、月、日三个滚轮（布局 layout_day_wheel_picker）。滚动时询问
 * OnDatePickedListener.onSelectDate，确定时回调 onDatePickCompleted。
 */
public class DayPickerWheelWin {
    /**
     * Lowest year on the year wheel; the highest is the current year, read when the popup is
     * built.
     */
    private static final int MIN_YEAR = 1900;

    private final PopupWindow popupWindow;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final OnDatePickedListener listener;

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc, String timeDesc);

        boolean onSelectDate(int year, int month, int day, String dateDesc);
    }

    private DayPickerWheelWin(Builder builder) {
        listener = builder.listener;
        // Inflated without a parent, so the size of the content comes from the PopupWindow
        // dimensions below.
        View content = LayoutInflater.from(builder.context).inflate(R.layout.layout_day_wheel_picker, null);
        ((TextView) content.findViewById(R.id.btn_center)).setText(builder.textCentre);
        yearPicker = (NumberPicker) content.findViewById(R.id.picker_year);
        monthPicker = (NumberPicker) content.findViewById(R.id.picker_month);
        dayPicker = (NumberPicker) content.findViewById(R.id.picker_day);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // The day wheel's maximum depends on the year and month and is set by updateDays whenever
        // either changes.
        dayPicker.setMinValue(1);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Days are updated first so onSelectDate sees a valid day: moving from 31 March to
                // April lowers the maximum to 30 and NumberPicker clamps the day before the
                // listener is asked.
                updateDays();
                if (!listener.onSelectDate(getYear(), getMonth(), getDay(), dateDesc())) {
                    // setValue does not fire OnValueChangeListener, so the rollback cannot
                    // recurse; updateDays then restores the day range for the old value.
                    picker.setValue(oldVal);
                    updateDays();
                }
            }
        };
        yearPicker.setOnValueChangedListener(changed);
        monthPicker.setOnValueChangedListener(changed);
        dayPicker.setOnValueChangedListener(changed);
        content.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWin();
            }
        });
        content.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWin();
                listener.onDatePickCompleted(getYear(), getMonth(), getDay(), dateDesc(), "");
            }
        });
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setFocusable(true);
        // Applied last, after the pickers and listeners exist; since setValue does not notify,
        // onSelectDate is not asked about the initial date.
        setSelectedDate(builder.dateChose);
    }

    private int getYear() {
        return yearPicker.getValue();
    }

    private int getMonth() {
        return monthPicker.getValue();
    }

    private int getDay() {
        return dayPicker.getValue();
    }

    private String dateDesc() {
        // Locale.US keeps ASCII digits on any device locale; 2024, 3, 7 gives "2024-03-07".
        return String.format(Locale.US, "%04d-%02d-%02d", getYear(), getMonth(), getDay());
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Calendar months start at 0, hence the - 1, and day 1 keeps set from rolling into the
        // next month; 2024 with month 2 gives a maximum of 29.
        calendar.set(getYear(), getMonth() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** 选中 "yyyy-MM-dd"（其后的时间部分不用）所示的日期，无法解析时不变 */
    public void setSelectedDate(String date) {
        if (date == null) {
            return;
        }
        // Only the text before the first space is used, split on dashes: "2024-03-07 10:30" gives
        // 2024, 3 and 7. Fewer than three parts or non-numeric parts throw, and the catch leaves
        // the selection as it was.
        String[] parts = date.trim().split(" ")[0].split("-");
        try {
            resetDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            // keep the current selection
        }
    }

    /**
     * Year and month are set before updateDays so the day range fits the new month, and the day is
     * set last so the previous month's length does not clamp it, as it would for 31. The listener
     * is not called.
     */
    public void resetDate(int year, int month, int day) {
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        updateDays();
        dayPicker.setValue(day);
    }

    /**
     * Same sequence as resetDate, but the current year stays.
     */
    public void scrollToDate(int month, int day) {
        monthPicker.setValue(month);
        updateDays();
        dayPicker.setValue(day);
    }

    public void showPopWin(Activity activity) {
        // Anchored to the activity's decor view at the bottom edge; the width comes from the
        // MATCH_PARENT size given to the PopupWindow.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismissPopWin() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textCentre = "";
        private String dateChose;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** 工具条中间的文字 */
        public Builder textCentre(String text) {
            textCentre = text;
            return this;
        }

        /** 初始选中的日期，"yyyy-MM-dd HH:mm" */
        public Builder dateChose(String date) {
            dateChose = date;
            return this;
        }

        /**
         * The constructor inflates and wires the whole view tree, so build needs a context that
         * can inflate layouts and should run on the UI thread.
         */
        public DayPickerWheelWin build() {
            return new DayPickerWheelWin(this);
        }
    }
}

// Stand-in for Android-PickerView's TimePickerView: year to second columns kept inside the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * In this stub each true entry of the type flags gets a NumberPicker column, while the library
 * scrolls WheelView wheels; NumberPicker's setValue does not call the value-changed listener, so
 * only a user's scroll or setDate changes the date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : yearStart(1900);
        end = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : yearStart(2101);
        if (pickerOptions.endDate == null) {
            end.add(Calendar.SECOND, -1);
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickerOptions.type[i]) {
                columns[i] = addColumn(pickerOptions.labels[i]);
                final int index = i;
                columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(index, newVal));
            }
        }
        setDate(pickerOptions.date);
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        current.set(Calendar.MILLISECOND, 0);
        clampAndRefresh();
    }

    private void onColumnChanged(int index, int value) {
        int field = FIELDS[index];
        int newValue = field == Calendar.MONTH ? value - 1 : value;
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(field, newValue);
        if (field != Calendar.DAY_OF_MONTH) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampAndRefresh();
    }

    private void clampAndRefresh() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : current.getActualMinimum(field);
            int max = atEnd ? end.get(field) : current.getActualMaximum(field);
            int value = current.get(field);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            NumberPicker column = columns[i];
            if (column == null) {
                continue;
            }
            int shift = field == Calendar.MONTH ? 1 : 0;
            column.setMinValue(0);
            column.setMaxValue(max + shift);
            column.setMinValue(min + shift);
            column.setValue(value + shift);
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}

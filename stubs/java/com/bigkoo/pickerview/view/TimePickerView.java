// Stand-in for the Android-PickerView library (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date/time columns (year, month, day, hour, minute, second; the type flags choose which are shown)
 * kept within the range. Fields whose column is hidden keep the value of the initial date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MAX = {0, 11, 0, 23, 59, 59};

    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final int[] values = new int[6];
    private final int[] low = new int[6];
    private final List<Integer> shownFields = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar startDate = options.startDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.clear();
            startDate.set(1900, 0, 1, 0, 0, 0);
        }
        Calendar endDate = options.endDate;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.clear();
            endDate.set(2100, 11, 31, 23, 59, 59);
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int k = 0; k < 6; k++) {
            start[k] = startDate.get(FIELDS[k]);
            end[k] = endDate.get(FIELDS[k]);
            values[k] = date.get(FIELDS[k]);
            if (options.type != null && k < options.type.length && options.type[k]) {
                shownFields.add(k);
                addColumn();
            }
        }
        refresh();
    }

    @Override
    protected void onColumnSelected(int column, int index) {
        int k = shownFields.get(column);
        values[k] = low[k] + index;
        refresh();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate(), v);
        }
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    /**
     * Clamps every field to what the fields before it allow and refills the shown columns.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        int[] high = new int[6];
        for (int k = 0; k < 6; k++) {
            int min = k == 2 ? 1 : 0;
            int max = MAX[k];
            if (k == 0) {
                min = start[0];
                max = end[0];
            } else if (k == 2) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1], 1);
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (atStart) {
                min = Math.max(min, start[k]);
            }
            if (atEnd) {
                max = Math.min(max, end[k]);
            }
            if (max < min) {
                max = min;
            }
            values[k] = Math.max(min, Math.min(values[k], max));
            low[k] = min;
            high[k] = max;
            atStart = atStart && values[k] == start[k];
            atEnd = atEnd && values[k] == end[k];
        }
        for (int column = 0; column < shownFields.size(); column++) {
            int k = shownFields.get(column);
            List<String> texts = new ArrayList<>();
            for (int v = low[k]; v <= high[k]; v++) {
                // Each item's text carries its unit label, for example the text for month value 4
                // ends in the month label after 5. The library draws the label separately beside
                // the wheel.
                texts.add((k == 1 ? v + 1 : v) + LABELS[k]);
            }
            setColumnItems(column, texts, values[k] - low[k]);
        }
    }
}

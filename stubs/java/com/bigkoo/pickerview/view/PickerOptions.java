// Stand-in for the Android-PickerView library (not served by any registry): the settings the
// builders collect and the pickers read.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    public String textSubmit = "确定";
    public String textCancel = "取消";
    public String textTitle = "";
    // Sizes in sp.
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorTitle = Color.BLACK;
    public int textColorSubmit = 0xff057dff;
    public int textColorCancel = 0xff057dff;
    public int textColorCenter = 0xff2a2a2a;
    public int textColorOut = 0xffa8a8a8;
    public int dividerColor = 0xffd5d5d5;
    public boolean cancelable = true;
    public boolean isDialog = false;

    // Option picker: initial selection and whether changing a column resets the ones after it.
    public int option1, option2, option3;
    public boolean restoreItem = false;

    // Time picker: shown columns (year, month, day, hour, minute, second), initial date and range.
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}

// Stand-in for the Android-PickerView library (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Called whenever a column of the time picker changes, with the date shown at that moment.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

// Stand-in for the Android-PickerView library (not served by any registry): only the members this app calls.
package com.contrarywind.interfaces;

/**
 * An option item that supplies its own text for a picker column.
 */
public interface IPickerViewData {
    String getPickerViewText();
}

// Stand-in for the Android-PickerView library (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked option columns: column 2 shows items2.get(option1) and column 3 shows
 * items3.get(option1).get(option2). Confirm reports the 0-based index chosen in each column.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int option1, option2, option3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        option1 = options.option1;
        option2 = options.option2;
        option3 = options.option3;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        int count = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        clearColumns();
        for (int i = 0; i < count; i++) {
            addColumn();
        }
        refresh();
    }

    @Override
    protected void onColumnSelected(int column, int index) {
        if (column == 0) {
            option1 = index;
            if (options.restoreItem) {
                option2 = 0;
                option3 = 0;
            }
        } else if (column == 1) {
            option2 = index;
            if (options.restoreItem) {
                option3 = 0;
            }
        } else {
            option3 = index;
        }
        refresh();
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(option1, option2, option3, v);
        }
    }

    private void refresh() {
        option1 = clamp(option1, items1);
        setColumnItems(0, texts(items1), option1);
        if (columnCount() > 1) {
            List<T> list2 = at(items2, option1);
            option2 = clamp(option2, list2);
            setColumnItems(1, texts(list2), option2);
        }
        if (columnCount() > 2) {
            List<T> list3 = at(at(items3, option1), option2);
            option3 = clamp(option3, list3);
            setColumnItems(2, texts(list3), option3);
        }
    }

    private static int clamp(int index, List<?> list) {
        int size = list == null ? 0 : list.size();
        return size == 0 ? 0 : Math.max(0, Math.min(index, size - 1));
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static List<String> texts(List<?> list) {
        List<String> texts = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }
}

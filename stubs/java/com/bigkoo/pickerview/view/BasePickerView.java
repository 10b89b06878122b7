// Stand-in for the Android-PickerView library (not served by any registry): the dialog shared by the
// option and time pickers. A title bar with "取消", the title and "确定" sits above a row of
// columns; each column is a ListView, and tapping a row selects it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every picker here is built inside a Dialog when it is constructed, whatever isDialog says;
 * isDialog only decides whether the window sits at the bottom. The Android-PickerView library
 * instead attaches the picker to the activity's root view by default and creates a Dialog only
 * when isDialog is true. This stub also shows and dismisses the picker without the slide
 * animations the library plays.
 */
public abstract class BasePickerView {
    private static final int ROW_DP = 44;
    private static final int VISIBLE_ROWS = 5;

    protected final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final LinearLayout columnRow;
    private final List<ListView> columns = new ArrayList<>();

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xfff5f5f5);
        final Button cancel = button(options.textCancel, options.textColorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText(options.textTitle);
        title.setTextColor(options.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        final Button submit = button(options.textSubmit, options.textColorSubmit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The library does this the other way round: its confirm click passes the choice
                // to the listener first and dismisses afterwards, so a listener that reads
                // isShowing() sees true there but false here.
                dismiss();
                onSubmit(v);
            }
        });
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(ROW_DP)));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(ROW_DP)));

        columnRow = new LinearLayout(context);
        columnRow.setOrientation(LinearLayout.HORIZONTAL);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_DP)));
        container.addView(columnRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_DP * VISIBLE_ROWS)));

        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not asked to be a dialog: sit at the bottom of the screen like a sheet.
            if (!options.isDialog) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * The dialog the picker is shown in (the pickers here are always shown in one).
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The panel holding the title bar and the columns; its parent is a FrameLayout.
     */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /**
     * Column i from the left among the shown columns.
     */
    public ListView getColumn(int i) {
        return columns.get(i);
    }

    /** Called when the confirm button is pressed (after the dialog is dismissed). */
    protected abstract void onSubmit(View v);

    /** Called when a row of a column is tapped. */
    protected abstract void onColumnSelected(int column, int index);

    protected int columnCount() {
        return columns.size();
    }

    protected void clearColumns() {
        columnRow.removeAllViews();
        columns.clear();
    }

    protected void addColumn() {
        final int column = columns.size();
        ListView lv = new ListView(options.context);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv.setDivider(new ColorDrawable(options.dividerColor));
        lv.setDividerHeight(1);
        lv.setVerticalScrollBarEnabled(false);
        lv.setAdapter(new ColumnAdapter());
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onColumnSelected(column, position);
            }
        });
        columnRow.addView(lv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        columns.add(lv);
    }

    /**
     * Puts the texts in the column and marks the selected row, scrolled near the middle.
     */
    protected void setColumnItems(int column, List<String> texts, int selected) {
        ListView lv = columns.get(column);
        ColumnAdapter adapter = (ColumnAdapter) lv.getAdapter();
        adapter.texts = texts;
        adapter.selected = selected;
        adapter.notifyDataSetChanged();
        if (selected >= 0 && selected < texts.size()) {
            lv.setItemChecked(selected, true);
            lv.setSelection(Math.max(0, selected - VISIBLE_ROWS / 2));
        } else {
            lv.clearChoices();
        }
    }

    private Button button(String text, int color) {
        Button b = new Button(options.context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        b.setBackgroundColor(Color.TRANSPARENT);
        return b;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                options.context.getResources().getDisplayMetrics());
    }

    private class ColumnAdapter extends BaseAdapter {
        List<String> texts = new ArrayList<>();
        int selected = -1;

        @Override
        public int getCount() {
            return texts.size();
        }

        @Override
        public Object getItem(int position) {
            return texts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(options.context);
            if (convertView == null) {
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
                tv.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_DP)));
            }
            tv.setText(texts.get(position));
            boolean on = position == selected;
            tv.setTextColor(on ? options.textColorCenter : options.textColorOut);
            tv.setBackgroundColor(on ? 0xffeeeeee : Color.TRANSPARENT);
            return tv;
        }
    }
}

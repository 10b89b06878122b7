/*
 * Stand-in for the FloatOnKeyboardLayout library (not served by any registry): only the members
 * this app calls. A RelativeLayout that, while the soft keyboard is up, shifts its content up so
 * that the anchor view sits the given margin above the keyboard.
 */
package github.ll.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class FloatOnKeyboardLayout extends RelativeLayout {

    private View anchor;
    private int marginKeyboard;
    private OnKeyboardPopupListener popupListener;
    private boolean keyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    onVisibleFrameChanged();
                }
            };

    public FloatOnKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setPopupListener(OnKeyboardPopupListener listener) {
        this.popupListener = listener;
    }

    public void setMarginKeyboard(int px) {
        this.marginKeyboard = px;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void onVisibleFrameChanged() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        if (visible.isEmpty()) {
            return;
        }
        int screenHeight = getRootView().getHeight();
        // A keyboard covers well over a sixth of the screen; smaller gaps are system bars.
        boolean shown = screenHeight > 0 && screenHeight - visible.bottom > screenHeight / 6;

        float shift = 0;
        if (shown && anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            float anchorBottom = location[1] - getTranslationY() + anchor.getHeight();
            shift = Math.max(0, anchorBottom + marginKeyboard - visible.bottom);
        }
        if (getTranslationY() != -shift) {
            setTranslationY(-shift);
        }
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (popupListener != null) {
                popupListener.onKeyboardPopup(shown);
            }
        }
    }

    public interface OnKeyboardPopupListener {
        void onKeyboardPopup(boolean show);
    }
}

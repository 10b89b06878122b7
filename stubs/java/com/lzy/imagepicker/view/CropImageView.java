// Stand-in for the ImagePicker library (not served by any registry): only the members this app calls.
package com.lzy.imagepicker.view;

/** Only the crop frame shape is used by the app (the crop screen itself is not rebuilt). */
public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}

// Stand-in for the ImagePicker library (not served by any registry): only the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One picked image: its absolute file path. */
public class ImageItem implements Serializable {
    public String path;
}

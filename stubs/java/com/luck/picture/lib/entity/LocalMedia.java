// Stand-in for the PictureSelector library (not served by any registry): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file: its absolute path. */
public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

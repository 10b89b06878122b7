package com.example.administrator.free_will_android.utils.oss;

/**
 * Folders of the upload bucket.
 */
public class Aliyun {

    /**
     * The folder prefix (ending in "/") for an upload: 1 video, 2 image, anything else a plain
     * file.
     */
    public static String getAliyunAndroidDir(int type) {
        switch (type) {
            case 1:
                return "android/video/";
            case 2:
                return "android/image/";
            default:
                return "android/file/";
        }
    }
}

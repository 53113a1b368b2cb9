package com.rennotec.lgd.foodscrap.app.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * App cache folders.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * Path of the folder type under the external cache dir (the internal one when there is no
     * external storage), ending in File.separator so a file name can be appended directly.
     * The folder is made when create is true.
     */
    public static String getUploadCachePath(Context context, String type, boolean create) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, type);
        if (create && !dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "无法创建目录: " + dir.getAbsolutePath());
        }
        return dir.getAbsolutePath() + File.separator;
    }
}

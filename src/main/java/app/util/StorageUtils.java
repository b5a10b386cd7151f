package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where captured photos are written: the app's own pictures folder on external storage
 * (Android/data/&lt;package&gt;/files/Pictures), which needs no storage permission.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The path of fileName in the pictures folder, which is created when missing. Check
     * isExternalStorageMounted first.
     */
    public static String getStoragePath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}

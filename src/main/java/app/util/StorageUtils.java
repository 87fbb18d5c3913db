package app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Storage and logging helpers.
 */
public class StorageUtils {

    public static final String TAG = "DroidHardwareInfo";

    /**
     * Path of the first mounted storage volume whose removable flag equals removable, taken from
     * the app's external files dirs ("/storage/XXXX-XXXX/Android/data/..." gives
     * "/storage/XXXX-XXXX"), or null when there is none.
     */
    public static String getStoragePath(Context context, boolean removable) {
        // Primary storage comes first in this array, so with removable false the primary volume is
        // the usual match.
        for (File dir : context.getExternalFilesDirs(null)) {
            // Entries are null for volumes that are not available.
            if (dir != null && Environment.isExternalStorageRemovable(dir) == removable
                    && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                String path = dir.getPath();
                int appDir = path.indexOf("/Android/data/");
                // A path without the app directory is returned whole.
                return appDir < 0 ? path : path.substring(0, appDir);
            }
        }
        return null;
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

/*
 * Starts an APK download through the system DownloadManager into the app's external installpack
 * directory, after first emptying that directory. It then records the returned download id in the
 * private "downloadplato" preference file under the "plato" key. deleteRecursively does the
 * emptying depth-first.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.lihang.R;

import java.io.File;

public class ApkUpdater {
    /**
     * Deletes children before the directory itself, because File.delete fails on a directory that
     * is not empty. A null or nonexistent file is ignored.
     */
    public static void deleteRecursively(File file) {
        if ((file != null) && (file.exists())) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
                file.delete();
            } else if (file.isFile()) {
                file.delete();
            }
        }
    }

    public static void downloadApk(final Context context, String url) {
        File installDir = context.getExternalFilesDir("installpack");
        // getExternalFilesDir returns null when external storage is unavailable. In that case
        // cleanup is skipped, but the download is still attempted.
        File[] oldFiles = (installDir != null) ? installDir.listFiles() : null;
        if (oldFiles != null) {
            for (File file : oldFiles) {
                deleteRecursively(file);
            }
        }
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Allows the download over both mobile data and Wi-Fi.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setVisibleInDownloadsUi(false);
            // Uses a fixed file name inside the same directory that was just emptied above.
            request.setDestinationInExternalFilesDir(context, "installpack", "mjq.apk");
            request.setTitle("下载" + context.getString(R.string.app_name));
            long downloadId = downloadManager.enqueue(request);
            // commit() writes synchronously, so the id is on disk before this method returns.
            context.getSharedPreferences("downloadplato", Context.MODE_PRIVATE).edit().putLong("plato", downloadId).commit();
        } catch (Exception e) {
            // Any exception from getting the service, parsing the URL or enqueueing ends here with
            // a toast, and no download id is saved.
            ToastUtils2.showFreshCenterToast("本地更新失败，请打开官网下载");
        }

    }
}

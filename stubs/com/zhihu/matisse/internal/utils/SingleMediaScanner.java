// Stand-in for Matisse's SingleMediaScanner (com.zhihu.matisse is not on Maven Central): adds one file to MediaStore and reports its path and content Uri.
package com.zhihu.matisse.internal.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class SingleMediaScanner {

    public SingleMediaScanner(Context context, String path, final ScanListener listener) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String scannedPath, Uri uri) {
                if (listener != null) {
                    listener.onScanFinish(scannedPath, uri);
                }
            }
        });
    }

    public interface ScanListener {
        void onScanFinish(String path, Uri uri);
    }
}

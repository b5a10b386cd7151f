package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.FileIOUtils;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Writes src to dst as a JPEG of at most maxKb kilobytes, lowering the quality as far as
     * needed. Returns false when src is no image or dst cannot be written.
     */
    public static boolean compressImage(String src, String dst, int maxKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            return false;
        }
        byte[] jpeg = com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, maxKb * 1024L, true);
        return FileIOUtils.writeFileFromBytesByStream(dst, jpeg);
    }
}

/*
 * Glide BitmapTransformation whose transform first scales the bitmap to the requested output size
 * and then rounds the corners of that scaled result, so the radius counts in output pixels. The
 * radius is turned from dp to pixels once, in the constructor. equals, hashCode and
 * updateDiskCacheKey all depend on radius and fitCenter, so Glide reuses a cached result only for
 * the same radius and scaling.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that scales the image to the target (FIT_CENTER fits it in, any other
 * scale type crops it to fill) and rounds its corners. The radius is in dp; 4 dp by default.
 */
public class RoundedCornersTransformation2 extends BitmapTransformation {
    /**
     * ID is mixed into both the hash and the disk cache key so these results are not confused with
     * other transformations that happen to share the same numbers.
     */
    private static final String ID = "app.util.RoundedCornersTransformation2";
    private static final int DEFAULT_RADIUS_DP = 4;

    private final int radius;
    private final boolean fitCenter;

    public RoundedCornersTransformation2(Context context) {
        this(context, DEFAULT_RADIUS_DP, ImageView.ScaleType.CENTER_CROP);
    }

    public RoundedCornersTransformation2(Context context, int radiusDp, ImageView.ScaleType scaleType) {
        // Example: 4 dp at a density of 2.75 gives 11 pixels.
        radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
        fitCenter = scaleType == ImageView.ScaleType.FIT_CENTER;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap scaled = fitCenter
                ? TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)
                : TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, scaled, radius);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation2)) {
            return false;
        }
        RoundedCornersTransformation2 other = (RoundedCornersTransformation2) o;
        return radius == other.radius && fitCenter == other.fitCenter;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + (fitCenter ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Five bytes: the four of the int radius, then one for fitCenter, so two transformations
        // that differ only in scaling get different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(5).putInt(radius).put((byte) (fitCenter ? 1 : 0)).array());
    }
}

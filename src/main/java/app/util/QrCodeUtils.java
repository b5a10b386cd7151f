/*
 * Produces QR code bitmaps with ZXing and draws images or text onto bitmaps at fixed pixel
 * positions. createQrCode encodes a string at the requested size. When given a logo, it shrinks
 * the logo to at most a fifth of each side and paints it over the centre, using error correction
 * level H so the covered modules can still be read. addLogoToQrCode draws a picture scaled into a
 * 294 px box onto an existing image, and addWatermark draws a centred line of text.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 生成二维码以及给图片添加水印的工具类
 */
public class QrCodeUtils {

    public static String TAG = "QRCodeUtil";

    /**
     * 把水印图片绘制到二维码原图上
     *
     * @param srcQrCode，二维码原图
     * @param waterMark，二维码水印
     * @return
     */
    public static Bitmap addLogoToQrCode(Bitmap srcQrCode, Bitmap waterMark) {
        // A null source gives null; a null watermark returns the source untouched.
        if (srcQrCode == null)
            return null;
        if (waterMark == null)
            return srcQrCode;
        int sWid = srcQrCode.getWidth();
        int sHei = srcQrCode.getHeight();
        //将水印缩放到不超过 294*294
        waterMark = scaleBitmap(waterMark, (float) 294 / waterMark.getWidth() < (float) 294 / waterMark.getHeight() ? (float) 294 / waterMark.getWidth() : (float) 294 / waterMark.getHeight());
        int qWid = waterMark.getWidth();
        int qHei = waterMark.getHeight();
        // 计算水印水平居中的横坐标
        float qX = ((float) sWid - qWid) / 2;
        //顶部距离
        int qY = 333;
        Log.e(TAG, "sWid" + sWid + " sHei" + sHei);
        Log.e(TAG, "qWid" + qWid + " qHei" + qHei);
        if (sWid == 0 || sHei == 0)
            return null;
        try {
            // Draws into srcQrCode itself, or into a mutable copy when it is immutable; the drawn bitmap is returned.
            if (!srcQrCode.isMutable()) {
                srcQrCode = srcQrCode.copy(Bitmap.Config.ARGB_8888, true);
            }
            Canvas cv = new Canvas(srcQrCode);
            //将二维码水印绘制在画布上，位于原图水平中心
            cv.drawBitmap(waterMark, qX, qY, null);
            cv.save();
            cv.restore();
        } catch (Exception e) {
            // On a drawing failure the scaled watermark is recycled, and the source, possibly the
            // mutable copy, is still returned.
            if (waterMark != null && !waterMark.isRecycled()) {
                waterMark.recycle();
            }
            Log.e(TAG, "addLogoToQrCode failed", e);
        }
        return srcQrCode;
    }

    /**
     * 在图片上绘制水平居中的文字水印
     *
     * @param bitmap bitmap对象
     * @param text   要附加的水印
     * @param context 上下文
     * @return bitmap 处理后的图片
     */
    public static Bitmap addWatermark(Bitmap bitmap, String text,Context context) {
        // 复制出可编辑的图片并获取宽度
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int mBitmapWidth = mutableBitmap.getWidth();

        String msg = "bw" + mBitmapWidth + "bh" + mutableBitmap.getHeight();

        Canvas mCanvas = new Canvas(mutableBitmap);

        //设置画笔
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        //文字水印字号大小
        textPaint.setTextSize(28.0f);
        textPaint.setColor(0xff121212);
        textPaint.setFakeBoldText(false);
        // The font is loaded from the app's assets on every call.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "PingFang Medium_2.ttf");
        textPaint.setTypeface(typeface);

        //水印的坐标
        float textX =5+(mBitmapWidth- textPaint.measureText(text))/2;
        // x centres the measured text and shifts it 5 px right; for example, a width of 750 and a
        // 200 px text give 5 + 275 = 280. y is the baseline, fixed at 773 px from the top.
        float textY = 773;

        mCanvas.drawText(text, textX, textY, textPaint);

        mCanvas.save();
        mCanvas.restore();

        // The input bitmap is left unchanged, and the drawn copy is returned.
        return mutableBitmap;
    }

    private static Bitmap scaleBitmap(Bitmap bm,float scaleX) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleX);
        Bitmap retBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        return retBitmap;
    }

    public static Bitmap createQrCode(String url, int width, int height,
                                      Bitmap logo) {
        // A null or empty string returns null before any encoding.
        if(TextUtils.isEmpty(url)) return null;
        try {
            Bitmap logoBm = scaleLogo(logo, width, height);

            int offsetX = width / 2;
            int offsetY = height / 2;
            int logoWidth = 0;
            int logoHeight = 0;
            // Without a logo, its width and height stay 0, so the in-logo test below never holds.
            // With one, a 500x500 code and a 100x50 logo give offsets of 200 and 225.
            if (logoBm != null) {
                logoWidth = logoBm.getWidth();
                logoHeight = logoBm.getHeight();
                offsetX = (width - logoWidth) / 2;
                offsetY = (height - logoHeight) / 2;
            }


            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // 设置字符串编码格式
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 设置QR二维码的纠错级别(H为最高级别)具体级别信息
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Margin 0 asks ZXing for no quiet-zone border around the modules.
            hints.put(EncodeHintType.MARGIN, 0);

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];



			for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x >= offsetX && x < offsetX + logoWidth
                            && y >= offsetY && y < offsetY + logoHeight) {
                        // Only a pixel equal to 0, which is fully transparent black, lets the code
                        // show through; any other value, including other transparent colours, is
                        // copied as is.
                        int pixel = logoBm.getPixel(x - offsetX, y - offsetY);
                        if (pixel == 0) {// logo 透明的像素使用二维码本身的颜色
                            if (matrix.get(x, y)) {
                                pixel = 0xff000000;// 黑色
                            } else {
                                pixel = 0xffffffff;// 白色
                            }
                        }
                        pixels[y * width + x] = pixel;
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }

			Bitmap bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is only printed, and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    private static Bitmap scaleLogo(Bitmap logoBm, int width, int height) {
        // A null logo gives null, which createQrCode treats as having no logo.
        if (null == logoBm) return null;
        Matrix matrix = new Matrix();

        // 等比缩放到不超过二维码宽高的五分之一
        float scale = Math.min(width * 1.0F / 5.0F / logoBm.getWidth(),
                height * 1.0F / 5.0F / logoBm.getHeight());
        // For example, a 500x500 code and a 200x100 logo give min(100/200, 100/100) = 0.5, so the
        // logo becomes 100x50; small logos are enlarged up to the fifth as well.
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(logoBm, 0, 0, logoBm.getWidth(),
                logoBm.getHeight(), matrix, true);
    }

}

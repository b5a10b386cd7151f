// Stand-in for orcameralib's CameraActivity (com.gamerole.orcameralib is not on Maven Central; a camera device is not rebuilt): "shooting" writes a card-sized JPEG to the outputFilePath extra and returns RESULT_OK.
package com.gamerole.orcameralib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText(getIntent().getStringExtra(KEY_CONTENT_TYPE));
        root.addView(hint);
        Button shoot = new Button(this);
        shoot.setText("拍摄");
        shoot.setOnClickListener(v -> takePicture());
        root.addView(shoot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * Draws an 856 by 540 bitmap holding the content type text and saves it as a JPEG, instead of
     * capturing with the camera as the library's activity does; a failed write returns
     * RESULT_CANCELED.
     */
    private void takePicture() {
        String contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        Bitmap picture = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.rgb(230, 236, 245));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        canvas.drawText(String.valueOf(contentType), 40, 100, paint);
        try (OutputStream out = new FileOutputStream(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, contentType));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

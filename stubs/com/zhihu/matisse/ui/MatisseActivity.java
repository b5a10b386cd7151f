// Stand-in for Matisse's MatisseActivity (com.zhihu.matisse is not on Maven Central): lists the MediaStore images of the chosen types, lets the user tick up to maxSelectable of them or take a photo, and returns them.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the matching images in one flat list, newest first, with no album choice or preview,
 * unlike Matisse, which lays them out in a grid grouped by album.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_SELECTION_ITEM = "extra_result_selection_item";
    public static final String EXTRA_DEFAULT_SELECTION = "extra_default_selection";
    private static final int REQUEST_CODE_CAPTURE = 24;

    private final List<Item> items = new ArrayList<>();
    private ArrayList<Item> selected;
    private SelectionSpec spec;
    private Button doneButton;
    private File captureFile;
    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(spec.orientation);
        selected = getIntent().getParcelableArrayListExtra(EXTRA_DEFAULT_SELECTION);
        if (selected == null) {
            selected = new ArrayList<>();
        }
        loadItems();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> finishWith(selected));
        bar.addView(doneButton);
        root.addView(bar);
        ListView list = new ListView(this);
        final ItemAdapter adapter = new ItemAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (spec.capture && position == 0) {
                capture();
                return;
            }
            Item item = (Item) adapter.getItem(position);
            if (selected.contains(item)) {
                selected.remove(item);
            } else if (selected.size() >= spec.maxSelectable) {
                Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "张", Toast.LENGTH_SHORT).show();
            } else {
                selected.add(item);
            }
            adapter.notifyDataSetChanged();
            updateDoneButton();
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDoneButton();
    }

    private void loadItems() {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (MimeType type : spec.mimeTypeSet) {
            where.append(where.length() == 0 ? "" : " OR ").append(MediaStore.MediaColumns.MIME_TYPE).append("=?");
            args.add(type.toString());
        }
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                where.toString(), args.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new Item(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), 0));
            }
        }
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + spec.maxSelectable + ")");
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void capture() {
        File dir = spec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        captureFile = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        captureUri = FileProvider.getUriForFile(this, spec.captureStrategy.authority, captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is returned without being scanned into MediaStore, unlike Matisse, which runs
        // SingleMediaScanner on the captured file before finishing.
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK) {
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(captureUri);
            ArrayList<String> paths = new ArrayList<>();
            paths.add(captureFile.getAbsolutePath());
            setResult(RESULT_OK, new Intent()
                    .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                    .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths)
                    .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION_ITEM, new ArrayList<Item>()));
            finish();
        }
    }

    private void finishWith(ArrayList<Item> chosen) {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : chosen) {
            uris.add(item.getContentUri());
            paths.add(PathUtils.getPath(this, item.getContentUri()));
        }
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths)
                .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION_ITEM, chosen));
        finish();
    }

    private class ItemAdapter extends BaseAdapter {
        private final int thumbSize = Math.round(72 * getResources().getDisplayMetrics().density);

        @Override
        public int getCount() {
            return items.size() + (spec.capture ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return items.get(spec.capture ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(MatisseActivity.this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView thumb = new ImageView(MatisseActivity.this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
            TextView label = new TextView(MatisseActivity.this);
            row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (spec.capture && position == 0) {
                label.setText("拍照");
                return row;
            }
            Item item = (Item) getItem(position);
            int resize = (int) (thumbSize * spec.thumbnailScale);
            if (MimeType.GIF.toString().equals(item.mimeType)) {
                spec.imageEngine.loadGifThumbnail(MatisseActivity.this, resize, null, thumb, item.getContentUri());
            } else {
                spec.imageEngine.loadThumbnail(MatisseActivity.this, resize, null, thumb, item.getContentUri());
            }
            label.setText(item.size / 1024 + " KB");
            int index = selected.indexOf(item);
            TextView check = new TextView(MatisseActivity.this);
            check.setText(index < 0 ? "○" : spec.countable ? String.valueOf(index + 1) : "✓");
            row.addView(check);
            return row;
        }
    }
}

// Stand-in for ImageWatcher's DefaultIndexProvider (byc.imagewatcher is not on Maven Central): shows "position / count" under the pictures.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class DefaultIndexProvider implements ImageWatcher.IndexProvider {

    private TextView tCurrentIdx;

    @Override
    public View initialView(Context context) {
        tCurrentIdx = new TextView(context);
        tCurrentIdx.setTextColor(Color.WHITE);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        tCurrentIdx.setPadding(padding, padding, padding, padding);
        return tCurrentIdx;
    }

    @Override
    public void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList) {
        tCurrentIdx.setText(dataList.size() > 1 ? (position + 1) + " / " + dataList.size() : "");
    }
}

/*
 * Minimal presenter lifecycle: receive a Context, then be destroyed.
 */
package app.mvp;

import android.content.Context;

public interface Presenter2 {

    // 某些presenter可能需要activity作为参数
    void attachContext(Context object);

    void onDestroy();
}

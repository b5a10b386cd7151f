/*
 * View contract: logic class, error message, pop request, local and remote data setup, and layout
 * resource ID.
 */
package app.mvp;

import android.os.Bundle;

public interface MvpView {
    Class getLogicClazz();

    void showErrorMsg(String msg);
    void requestPop();

    // 初始化数据
    void onInitDataByLocal(Bundle savedInstanceState);
    void onInitDataByRemote();
    int getLayoutResourceID();
}

// Stand-in for the Alibaba agoo push registration (used by UMeng push); there is no push server.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    public static void setAccsConfigTag(Context context, String tag) {
    }
}

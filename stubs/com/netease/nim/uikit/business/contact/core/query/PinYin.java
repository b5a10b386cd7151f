// Stand-in for the NIM UI kit pinyin index used by contact search; the stand-in kit has no contact search.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    public static void init(Context context) {
    }

    public static void validate() {
    }
}

// Stand-in for the Tencent QQ open SDK constants.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
}

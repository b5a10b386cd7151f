// Stand-in for the Alibaba ACCS push channel client (used by UMeng push); there is no channel server.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    public static void init(Context context, AccsClientConfig config) throws AccsException {
    }
}

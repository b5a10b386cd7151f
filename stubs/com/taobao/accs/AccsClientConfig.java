// Stand-in for the Alibaba ACCS channel settings (used by UMeng push); the stand-in channel connects nowhere.
package com.taobao.accs;

public class AccsClientConfig {
    public static class Builder {
        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public AccsClientConfig build() throws AccsException {
            return new AccsClientConfig();
        }
    }
}

// Stand-in for the host's A/B test settings: keeps what its builder is given.
package com.calbedor.abtest;

import android.content.Context;

import com.calbedor.mainlib.utils.abtest.AHABLogReporterFactory;
import com.calbedor.mainlib.utils.abtest.AHABNetworkClient;
import com.calbedor.mainlib.utils.abtest.AHParamsGetter;

public class ABTestConfig {
    final Context context;
    final String appKey;
    final boolean debug;

    private ABTestConfig(Builder builder) {
        context = builder.context;
        appKey = builder.appKey;
        debug = builder.debug;
    }

    public static class Builder {
        private final Context context;
        private String appKey;
        private boolean debug;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setParamsGetter(AHParamsGetter getter) {
            return this;
        }

        public Builder setNetworkClient(AHABNetworkClient client) {
            return this;
        }

        public Builder setLogReporterFactory(AHABLogReporterFactory factory) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ABTestConfig build() {
            return new ABTestConfig(this);
        }
    }
}

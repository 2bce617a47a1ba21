// Stand-in for FastBle's scan rule (com.clj.fastble is not served): which advertisers a scan keeps, and for how long.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    public static final long DEFAULT_SCAN_TIME = 10000;

    private UUID[] mServiceUuids = null;
    private String[] mDeviceNames = null;
    private String mDeviceMac = null;
    private boolean mAutoConnect = false;
    private boolean mFuzzy = false;
    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public UUID[] getServiceUuids() {
        return mServiceUuids;
    }

    public String[] getDeviceNames() {
        return mDeviceNames;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public boolean isAutoConnect() {
        return mAutoConnect;
    }

    public boolean isFuzzy() {
        return mFuzzy;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    /** Whether an advertiser with this name, mac and these services passes the rule. */
    public boolean accepts(String name, String mac, java.util.List<UUID> services) {
        if (mDeviceMac != null && !mDeviceMac.equalsIgnoreCase(mac)) {
            return false;
        }
        if (mDeviceNames != null && mDeviceNames.length > 0) {
            boolean found = false;
            for (String want : mDeviceNames) {
                if (name != null && want != null && (mFuzzy ? name.contains(want) : name.equals(want))) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        if (mServiceUuids != null && mServiceUuids.length > 0) {
            for (UUID uuid : mServiceUuids) {
                if (services.contains(uuid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.mServiceUuids = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.mFuzzy = fuzzy;
            config.mDeviceNames = names;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            config.mDeviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.mAutoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.mScanTimeOut = timeOut;
            return this;
        }

        /**
         * Hands out the builder's own config, unlike FastBle, which copies into a new one, so
         * later setter calls still change a built rule.
         */
        public BleScanRuleConfig build() {
            return config;
        }
    }
}

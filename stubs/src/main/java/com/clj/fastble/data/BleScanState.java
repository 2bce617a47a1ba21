// Stand-in for FastBle's scan state (com.clj.fastble is not served).
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}

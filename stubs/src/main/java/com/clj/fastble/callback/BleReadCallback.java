// Stand-in for FastBle's read callback (com.clj.fastble is not served).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleReadCallback {
    public void onReadSuccess(byte[] data) {
    }

    public void onReadFailure(BleException exception) {
    }
}

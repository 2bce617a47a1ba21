// Stand-in for FastBle's indicate callback (com.clj.fastble is not served).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleIndicateCallback {
    public void onIndicateSuccess() {
    }

    public void onIndicateFailure(BleException exception) {
    }

    public void onCharacteristicChanged(byte[] data) {
    }
}

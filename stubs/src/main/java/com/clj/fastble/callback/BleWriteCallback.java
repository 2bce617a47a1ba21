// Stand-in for FastBle's write callback (com.clj.fastble is not served).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    /** One call per packet written: its 1-based index, the packet count and the packet's bytes. */
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    public void onWriteFailure(BleException exception) {
    }
}

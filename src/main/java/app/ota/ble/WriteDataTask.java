package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class WriteDataTask extends WSOTA.TimeoutTask {
    public final int offset;
    public final byte[] data;

    /**
     * Queued write: data and offset are passed to WSOTA.writeChunk unchanged.
     */
    public WriteDataTask(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    @Override
    public void execute() {
        WSOTA.writeChunk(this.data, this.offset);
    }
}

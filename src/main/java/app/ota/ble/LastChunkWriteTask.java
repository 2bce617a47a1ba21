package app.ota.ble;

import com.ws.libwsota.WSOTA;

import java.util.Arrays;

public final class LastChunkWriteTask extends WSOTA.TimeoutTask {
    public LastChunkWriteTask() {
    }

    @Override
    public void execute() {
        WSOTA.OtaSession session = WSOTA.session;
        byte[] firmware = session.frimData;
        int end = session.offset;
        // Resends the chunk ending at offset, on the data channel (len 0). For example, offset 400 with
        // chunk 100 sends bytes 300–399. Requires offset >= chunkSize.
        WSOTA.writeChunk(Arrays.copyOfRange(firmware, end - session.chunkSize, end), 0);
    }
}

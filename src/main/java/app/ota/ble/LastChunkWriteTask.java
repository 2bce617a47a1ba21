package app.ota.ble;

import com.ws.libwsota.WSOTA;

import java.util.Arrays;

public final class LastChunkWriteTask extends WSOTA.Task {
    public LastChunkWriteTask() {
    }

    @Override
    public void execute() {
        WSOTA.OtaSession session = WSOTA.session;
        byte[] firmware = session.firmwareData;
        int end = session.dataOffset;
        // Resends the chunk ending at dataOffset, at write offset 0. For example, offset 400 with
        // chunk 100 sends bytes 300–399. Requires dataOffset >= chunkSize.
        WSOTA.writeData(Arrays.copyOfRange(firmware, end - session.chunkSize, end), 0);
    }
}

// Stand-in for the scale SDK's byte stream (cn.galvilio.icdevicemanager is not served): reads and writes frames, either byte order.
package cn.galvilio.icdevicemanager.common;

import java.util.Arrays;

public class ICStreamBuffer {
    private byte[] data;
    private int length;
    private int readPos;
    private boolean littleEndian = true;

    private ICStreamBuffer(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    /** A buffer to read the given bytes from. */
    public static ICStreamBuffer createWithData(byte[] bytes) {
        byte[] copy = bytes == null ? new byte[0] : bytes.clone();
        return new ICStreamBuffer(copy, copy.length);
    }

    /** An empty buffer to write into; it grows past the given size when needed. */
    public static ICStreamBuffer createWithSize(int size) {
        return new ICStreamBuffer(new byte[Math.max(size, 1)], 0);
    }

    public void SetLittleEndian(boolean littleEndian) {
        this.littleEndian = littleEndian;
    }

    /** The next byte, 0 to 255; 0 past the end. */
    public int ReadByte() {
        if (readPos >= length) {
            readPos++;
            return 0;
        }
        return data[readPos++] & 0xff;
    }

    /** The next two bytes as an unsigned value. */
    public int ReadShort() {
        int a = ReadByte();
        int b = ReadByte();
        return littleEndian ? (a | (b << 8)) : ((a << 8) | b);
    }

    public int ReadInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int b = ReadByte();
            value = littleEndian ? value | (b << (8 * i)) : (value << 8) | b;
        }
        return value;
    }

    /** Copies the next n bytes into out. */
    public void Read(byte[] out, int n) {
        for (int i = 0; i < n; i++) {
            out[i] = (byte) ReadByte();
        }
    }

    public void Skip(int n) {
        readPos += n;
    }

    private void ensure(int extra) {
        if (length + extra > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, length + extra));
        }
    }

    public void WriteByte(byte value) {
        ensure(1);
        data[length++] = value;
    }

    public void WriteShort(short value) {
        if (littleEndian) {
            WriteByte((byte) value);
            WriteByte((byte) (value >> 8));
        } else {
            WriteByte((byte) (value >> 8));
            WriteByte((byte) value);
        }
    }

    public void WriteInt(int value) {
        for (int i = 0; i < 4; i++) {
            int shift = littleEndian ? 8 * i : 8 * (3 - i);
            WriteByte((byte) (value >> shift));
        }
    }

    public void WriteData(byte[] bytes) {
        for (byte b : bytes) {
            WriteByte(b);
        }
    }

    /** The bytes written, or the bytes given to read. */
    public byte[] GetBuffer() {
        return Arrays.copyOf(data, length);
    }
}

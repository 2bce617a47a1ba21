package com.fenlazo.support.utils

/**
 * Reads a Fitness Machine Service (FTMS) data packet: the 16-bit flags field first (little
 * endian), then each [get] reads the next field in order. [flag] tells whether a flag bit is set.
 * A packet shorter than its fields throws IndexOutOfBoundsException.
 */
class FtmsSupport(private val data: ByteArray) {
    private var offset = 0
    private val flags: Int = get(UINT16)

    /** Whether bit [index] of the flags field is set. */
    fun flag(index: Int): Boolean = (flags shr index) and 1 == 1

    /** The next field of the given format (one of the UINT and SINT constants), little endian. */
    fun get(format: Int): Int {
        val size = format and 0x0f
        if (offset + size > data.size) throw IndexOutOfBoundsException("FTMS packet too short: need ${offset + size}, have ${data.size}")
        var value = 0
        for (i in 0 until size) {
            value = value or ((data[offset + i].toInt() and 0xff) shl (8 * i))
        }
        offset += size
        if (format and SIGNED != 0) {
            val bits = size * 8
            if (value and (1 shl (bits - 1)) != 0) value -= (1 shl bits)
        }
        return value
    }

    companion object {
        private const val SIGNED = 0x10
        const val UINT8 = 0x01
        const val UINT16 = 0x02
        const val UINT24 = 0x03
        const val SINT16 = SIGNED or 0x02

        /** [value] with bit [index] set. */
        @JvmStatic
        fun setBitToOne(value: Int, index: Int): Int = value or (1 shl index)

        /** Unsigned little-endian 16-bit value at [offset]. */
        @JvmStatic
        fun getIntFrom2Bytes(data: ByteArray, offset: Int): Int =
                (data[offset].toInt() and 0xff) or ((data[offset + 1].toInt() and 0xff) shl 8)

        /** Unsigned little-endian value of up to four bytes. */
        @JvmStatic
        fun byteArrayToInt(bytes: ByteArray): Int {
            var value = 0
            for (i in bytes.indices) value = value or ((bytes[i].toInt() and 0xff) shl (8 * i))
            return value
        }

        /** CRC-16/MODBUS (reflected polynomial 0xA001, start 0xFFFF) of [bytes], 0..0xFFFF. */
        @JvmStatic
        fun crc16(bytes: ByteArray): Int {
            var crc = 0xffff
            for (b in bytes) {
                crc = crc xor (b.toInt() and 0xff)
                repeat(8) {
                    crc = if (crc and 1 != 0) (crc ushr 1) xor 0xa001 else crc ushr 1
                }
            }
            return crc and 0xffff
        }
    }
}

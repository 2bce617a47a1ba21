/*
 * otaImage writes a complete image in memory, CRCs included, and the tests feed it or broken
 * variants to WSOTA.load, which gives null when it accepts and a message when it refuses.
 * WSOTA.session is static, so it is replaced before each test; otaImage is internal and
 * WSOTAModeSwitchTest builds its image with it too.
 */
package com.ws.libwsota

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An image: [codeLen] code bytes, then 32-byte records, then the 16-byte trailer with both CRCs. */
internal fun otaImage(codeLen: Int = 4096, records: List<Pair<String, Int>> = listOf("frimOtaBcn" to 8, "frimEncSet" to 4)): ByteArray {
    // Records plus trailer: with the two default records 2 × 32 + 16 = 80, making a 4176-byte
    // image.
    val frimLen = records.size * 32 + 16
    val data = ByteArray(codeLen + frimLen)
    // A varying byte pattern, so changing any one code byte changes the CRCs.
    for (i in 0 until codeLen) data[i] = (i * 7).toByte()
    records.forEachIndexed { k, (name, size) ->
        val at = codeLen + k * 32
        name.toByteArray().copyInto(data, at)
        // The name fills the record's first bytes and the data size goes at offset 11.
        data[at + 11] = size.toByte()
    }
    val end = data.size
    // Little-endian: low byte first.
    fun put16(offset: Int, v: Int) { data[offset] = v.toByte(); data[offset + 1] = (v shr 8).toByte() }
    put16(end - 16, 0x0A0B)      // vendor id
    put16(end - 14, 0x8100)      // product id
    put16(end - 12, 2)           // type
    put16(end - 10, 0x0105)      // version
    put16(end - 8, frimLen)      // info block length
    put16(end - 6, 0x89DD)       // magic
    var crc2 = 0
    for (i in 0 until end - 4) crc2 = WSOTA.crc16Update(data[i], crc2)
    put16(end - 4, crc2)
    var crc1 = 0
    // crc1 runs backwards from end-3, which covers both bytes of crc2, so crc2 must be written
    // first.
    for (i in end - 3 downTo 0) crc1 = WSOTA.crc16Update(data[i], crc1)
    put16(end - 2, crc1)
    return data
}

/** Job 12 (firmware update): WSOTA.load accepts a well-formed image and rejects broken ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the library needs no app of its own
class WSOTALoadTest {

    @Before
    fun freshSession() {
        WSOTA.session = WSOTA.OtaSession()
    }

    @Test
    fun loadsAWellFormedImageAndReportsItsInfo() {
        assertNull(WSOTA.load(otaImage()))
        val info = WSOTA.getFrimwareInfo()
        assertEquals(0x0105, info.frimVer)
        assertEquals(2, info.frimType)
        assertEquals(0x8100, info.frimProductId)
        assertEquals(0x0A0B, info.frimVendorId)
        assertEquals(4096, info.frimSize)
        assertTrue(info.frimEncrypt)
        assertEquals(4096, WSOTA.session.frimData.size)
    }

    @Test
    fun rejectsBrokenImages() {
        assertNotNull(WSOTA.load(ByteArray(8)))
        // Byte 100 is changed after the CRCs were written, so only the CRC check can catch it.
        val flipped = otaImage().also { it[100] = (it[100] + 1).toByte() }
        assertNotNull("a changed byte fails the CRC", WSOTA.load(flipped))
        // This image is built with its own valid CRCs, so only the length rule can reject it.
        assertNotNull("code not a multiple of 4", WSOTA.load(otaImage(codeLen = 4098)))
        assertNotNull("record data size above 20", WSOTA.load(otaImage(records = listOf("frimOtaBcn" to 21))))
        assertNotNull("record data size below 4", WSOTA.load(otaImage(records = listOf("frimOtaBcn" to 3))))
        assertNull("nothing rejected is loaded", WSOTA.getFrimwareInfo())
    }
}

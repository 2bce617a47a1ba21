/*
 * Holds a JSONSource built from a URI, which is the source type JsonDanmakuParser.parse accepts.
 * It is shared through one lazily created instance whose initialisation is synchronized, and
 * load(uri) must run before getDataSource.
 */
package com.fenlazo.bicycle.utils.danmaku

import java.io.InputStream

import kotlin.LazyThreadSafetyMode

import master.flame.danmaku.danmaku.loader.ILoader
import master.flame.danmaku.danmaku.loader.IllegalDataException
import master.flame.danmaku.danmaku.parser.android.JSONSource

class LorlavexDanmakuLoader : ILoader{
    private var dataSource: JSONSource? = null

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LorlavexDanmakuLoader()
        }
    }

    @Throws(IllegalDataException::class)
    override fun load(uri: String) {
        // Any failure while building the source is rethrown as IllegalDataException, the type this
        // method declares through @Throws.
        try {
            dataSource = JSONSource(uri)
        } catch (e: Exception) {
            throw IllegalDataException(e)
        }
    }

    override fun load(inputStream: InputStream) {
    }

    override fun getDataSource(): JSONSource {
        return dataSource!!
    }
}

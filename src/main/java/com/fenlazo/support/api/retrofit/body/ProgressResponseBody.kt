/*
 * Wraps an OkHttp response body so that each read through its source reports the running byte
 * count, the total length and a done flag to a callback on the main thread. The consumer's reading
 * thread posts each report to a main-looper Handler, which unpacks it and calls the listener. The
 * wrapped source is built once and cached, so all reads share one counter, and close() clears
 * queued reports and re-sends only the final one.
 */
package com.fenlazo.support.api.retrofit.body

import android.os.Handler
import android.os.Looper
import android.os.Message

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

/**
 * Wraps a [ResponseBody] and reports read progress to [progressListener] on the main thread.
 */
class ProgressResponseBody(private val responseBody: ResponseBody, private val progressListener: (bytesRead: Long, contentLength: Long, done: Boolean)-> Unit) : ResponseBody() {

    @Suppress("PrivatePropertyName")
    private val MSG_WHAT_UPDATE_PROGRESS = 1
    private var bufferedSource: BufferedSource? = null
    /**
     * Set only when a read reaches end of stream, so that close() can re-deliver the done report
     * after clearing the queue.
     */
    private var finalProgressMessage: ProgressUpdateMessage? = null

    private data class ProgressUpdateMessage(val bytesRead: Long=0, val contentLength: Long=0, val done: Boolean=false)

    private val handler: Handler

    init {
        val mainLooper = Looper.getMainLooper()
        // Bound to the main looper, so the listener runs on the main thread whichever thread
        // reads.
        this.handler = object: Handler(mainLooper) {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                msg?.let {
                    if (msg.what == MSG_WHAT_UPDATE_PROGRESS) {
                        (msg.obj as? ProgressUpdateMessage)?.let {
                            progressListener.invoke(it.bytesRead, it.contentLength, it.done)
                        }
                    }
                }
            }
        }
    }

    override fun contentLength(): Long = responseBody.contentLength()
    override fun contentType(): MediaType? = responseBody.contentType()

    override fun source(): BufferedSource {

        // Cached so that repeated source() calls return the same stream and counter instead of
        // wrapping the delegate again.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()))
        }
        return bufferedSource!!
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)

                // A read returning -1 means end of stream and adds nothing. For example, reads of
                // 8192 bytes and then -1 report 8192/false and then 8192/true.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // The length is -1 when it is unknown, and it reaches the listener unchanged.
                val progressMessage = ProgressUpdateMessage(totalBytesRead, responseBody.contentLength(), bytesRead==-1L)
                if (bytesRead == -1L) finalProgressMessage = progressMessage
                val message = Message().also { msg ->
                    msg.what = MSG_WHAT_UPDATE_PROGRESS
                    msg.obj = progressMessage
                }
                handler.sendMessage(message)
                return bytesRead
            }
        }
    }

    override fun close() {
        super.close()
        // Drops progress messages still queued, keeping only the final done report if the end was read.
        handler.removeCallbacksAndMessages(null)
        finalProgressMessage?.let { handler.sendMessage(handler.obtainMessage(MSG_WHAT_UPDATE_PROGRESS, it)) }
        finalProgressMessage = null
    }
}

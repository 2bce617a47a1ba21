/*
 * Stores the incoming boolean as the channel's newCourse flag, sends a ChannelSubscribeEvent with
 * that channel, then returns the boolean.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.Channel
import com.fenlazo.support.event.ChannelSubscribeEvent
import com.fenlazo.support.reactivex.RxBus

internal class JudgeChannelNewCourseMapper(private val channel: Channel) : Function1<Boolean, Boolean> {

    override fun invoke(t: Boolean): Boolean {
        // This is set before the send, so the channel inside the event already holds the new flag.
        channel.newCourse = t
        RxBus.send(
            ChannelSubscribeEvent(
                channel
            )
        )
        return t
    }
}

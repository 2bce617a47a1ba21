/*
 * Sends a ChannelSubscribeEvent that carries the incoming channel on RxBus, then returns that same
 * channel instance.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.Channel
import com.fenlazo.support.event.ChannelSubscribeEvent
import com.fenlazo.support.reactivex.RxBus

internal object SubscribeChannelMapper : Function1<Channel, Channel> {

    override fun invoke(t: Channel): Channel {
        RxBus.send(ChannelSubscribeEvent(t))
        return t
    }
}

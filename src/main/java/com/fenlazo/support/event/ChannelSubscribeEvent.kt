/*
 * Wraps one Channel; data-class equality compares that channel only.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.Channel

data class ChannelSubscribeEvent(val channel: Channel)

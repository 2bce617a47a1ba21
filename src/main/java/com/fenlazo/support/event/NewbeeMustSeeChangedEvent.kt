/*
 * Event holding a new list of NewbeeMustSeeResp entries as a java.util.ArrayList.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.NewbeeMustSeeResp

data class NewbeeMustSeeChangedEvent (
        val result: java.util.ArrayList<NewbeeMustSeeResp>
)

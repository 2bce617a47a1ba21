/*
 * Pairs a banner type with a list of BannerV4Resp entries.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.BannerV4Resp

import java.util.ArrayList

class BannerChangedEvent constructor(val type:Int,val data:ArrayList<BannerV4Resp>) {
}

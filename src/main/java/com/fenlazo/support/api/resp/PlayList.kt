/*
 * Wraps a list of playable video variants in one serializable object.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class PlayList(val playList:ArrayList<PlayListBean>):Serializable

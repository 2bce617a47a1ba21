package com.fenlazo.support.bean

/**
 * A video resolution the player offers; [title] is its name's string resource.
 */
class VideoResolution(val title: Int)

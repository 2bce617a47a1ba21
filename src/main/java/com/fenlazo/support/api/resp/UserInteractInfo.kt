package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * A user who chose one option of a live-course interaction.
 */
class UserInteractInfo : Serializable

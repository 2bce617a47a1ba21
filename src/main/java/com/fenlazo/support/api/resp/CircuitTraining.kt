/*
 * A titled, Serializable list of Actions that can be built without arguments.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class CircuitTraining(
    val title: String = "",
    val actions: ArrayList<Actions> = arrayListOf()
):Serializable

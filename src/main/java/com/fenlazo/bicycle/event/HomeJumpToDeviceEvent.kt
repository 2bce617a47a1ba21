/*
 * Defines a plain event object that carries one Int id and has no other state or behavior.
 */
package com.fenlazo.bicycle.event

class HomeJumpToDeviceEvent(val id: Int)

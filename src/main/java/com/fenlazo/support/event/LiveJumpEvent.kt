/*
 * Field-less marker class; instances carry nothing and differ only by identity.
 */
package com.fenlazo.support.event

class LiveJumpEvent

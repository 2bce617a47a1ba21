/*
 * Carries one string, cId; as a plain class, its equality is reference identity.
 */
package com.fenlazo.support.event

class JumpPassCourseEvent(val cId: String)

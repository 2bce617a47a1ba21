/*
 * Field-less class with an explicit empty constructor; it carries no data.
 */
package com.fenlazo.support.event

class FindJumpEvent constructor()

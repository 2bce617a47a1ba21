/*
 * Field-less class; the type itself is the only information an instance carries.
 */
package com.fenlazo.support.event

class BurnNoticeGoEvent

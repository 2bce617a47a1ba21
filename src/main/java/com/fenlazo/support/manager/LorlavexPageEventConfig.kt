/*
 * Supplies a screen's page code and name, and whether to track it.
 */
package com.fenlazo.support.manager

interface LorlavexPageEventConfig {

    fun getPageName(): String

    fun getPageCode(): String

    fun isNeedRecordPage(): Boolean
}

/*
 * Wraps an UpgradeResp that may be null, so receivers must handle that case.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.UpgradeResp

data class CheckUpgradeEvent(val upgradeInfo: UpgradeResp?)

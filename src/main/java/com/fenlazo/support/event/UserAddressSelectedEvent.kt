/*
 * Event passing on the delivery address the user has selected.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.UserDeliveryAddressResp

class UserAddressSelectedEvent(val address: UserDeliveryAddressResp)

/*
 * Event holding the logged-in user's UserResp, which is a mutable field.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.UserResp

data class LoginUserChangedEvent(
        var user: UserResp
){

}

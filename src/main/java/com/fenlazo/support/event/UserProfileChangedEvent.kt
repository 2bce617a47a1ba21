package com.fenlazo.support.event

import com.fenlazo.support.api.resp.UserResp

/**
 * The signed-in user's profile was saved; [user] is the new profile.
 */
class UserProfileChangedEvent(val user: UserResp)

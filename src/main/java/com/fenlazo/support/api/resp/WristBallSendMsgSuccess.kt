/*
 * Declares an empty class with no fields or methods.
 */
package com.fenlazo.support.api.resp

class WristBallSendMsgSuccess

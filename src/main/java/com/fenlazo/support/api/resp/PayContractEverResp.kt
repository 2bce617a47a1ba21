/*
 * Holds a single boolean named ever, which is true unless set otherwise.
 */
package com.fenlazo.support.api.resp

class PayContractEverResp {
    var ever:Boolean = true
}

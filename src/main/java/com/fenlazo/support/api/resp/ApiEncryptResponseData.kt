/*
 * Holds the encrypted payload string of a reply, empty by default.
 */
package com.fenlazo.support.api.resp

class ApiEncryptResponseData {
    var encryptData: String = ""
}

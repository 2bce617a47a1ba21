/*
 * Holds one encryption key string, which starts out empty.
 */
package com.fenlazo.support.api.resp

/**
 *   加密密钥
 */
class EncryptKeyResp{
    var encryptKey : String = ""
}

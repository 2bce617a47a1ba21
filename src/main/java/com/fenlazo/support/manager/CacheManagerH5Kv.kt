package com.fenlazo.support.manager

import com.tencent.mmkv.MMKV

/**
 * Each call goes through mmkvWithID; MMKV.initialize must have run before that.
 */
internal object CacheManagerH5Kv : () -> MMKV {
    /**
     * Every process opening this ID must pass the same mode and crypt key.
     */
    override fun invoke(): MMKV {
        // Encrypted, multi-process store for H5 cache
        return MMKV.mmkvWithID("sp_cache_h5", MMKV.MULTI_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")
    }
}

/*
 * Holds one tab entry's display data; type can be compared with the companion constants, and all
 * fields default to a sample embedded-H5 tab.
 */
package com.fenlazo.support.api.resp

data class TabResp(
        val id: Long = 0,
        var name: String = "首页嵌入式H5",
        val type: Int = 2,
        var iconType: Int = 0,
        var iconText: String = "http://imagecdn.example/home/banner/da50f73e-b382-458d-9346-26f469d6f268.jpg",
        val backgroundImage: String = "http://imagecdn.example/home/banner/da50f73e-b382-458d-9346-26f469d6f268.jpg",
        val targetUrl: String = "http://www.baidu.com",
        val status: Int = 1,
        val skipType: String = "0",
        val showType: Int = 1) {
    /**
     * The default type 2 equals TYPE_CATEGORY, so a tab built with no type is a category tab.
     */
    companion object {
        val TYPE_H5 = 1
        val TYPE_CATEGORY = 2
    }
}

/*
 * Paged reply: data holds a page size and items read from a list or items key; data stays null
 * when absent.
 */
package com.fenlazo.support.api.retrofit.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ApiPageResponse<T> : ApiBaseResponse() {

    @SerializedName("data")
    var data: Data<T>? = null

    class Data<T> {
        var pageSize: Int = 0

        @SerializedName(value = "list", alternate = ["items"])
        var list: ArrayList<T> = arrayListOf()
    }
}

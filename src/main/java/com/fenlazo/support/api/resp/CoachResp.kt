/*
 * Coach profile that Gson fills from JSON. Each field has a default, so keys missing from the JSON
 * keep those defaults. The top-picture list is read through getDetailTopPicList, which copies it
 * out of the nested showInfo.
 */
package com.fenlazo.support.api.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CoachResp : Serializable {
    /** 教练ID */
    @SerializedName(value = "id", alternate = ["coachId"])
    var id: Long = 0

    /** 教练名称 */
    @SerializedName(value = "name", alternate = ["coachName"])
    var name: String = ""

    /** 教练头像 */
    @SerializedName(value = "pic", alternate = ["coachPic"])
    var pic: String = ""

    /** 教练封面 */
    var cover: String = ""

    /** 教练抬头 */
    var title: String = ""

    /** 教练说明 */
    var intro: String = ""

    /** 教练签名 */
    var sign: String = ""

    /** 取得成绩列表 */
    var achievement: ArrayList<String> = arrayListOf()

    /** 擅长列表 */
    var expertise: ArrayList<String> = arrayListOf()

    /** 相册 */
    var albumList: ArrayList<String> = arrayListOf()

    /** 详情页顶部图片 */
    var detailTopPic: String = ""

    /** 状态 */
    var status = 1

    var contactInfo: String = ""

    /**
     * Gson sets fields by reflection, so a JSON null can leave this null despite its non-null
     * type.
     */
    var showInfo: MoreInfo = MoreInfo()

    /**
     * Must be Serializable, because serializing a CoachResp also writes this nested object.
     */
    class MoreInfo : Serializable {
        /** 详情页顶部图片 */
        var detailTopPicList: ArrayList<String> = arrayListOf()
    }

    /**
     * Returns a new list, so callers can change it without touching showInfo.
     */
    fun getDetailTopPicList(): ArrayList<String> {
        val localTopPicList = arrayListOf<String>()
        try {
            localTopPicList.addAll(showInfo.detailTopPicList as Collection<String>)
        } catch (e: Exception) {
            // showInfo may be null after deserialization; an empty list is returned then
        }
        return localTopPicList
    }
}

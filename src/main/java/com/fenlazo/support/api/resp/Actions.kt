/*
 * Holds one push exercise plan: group count, reps per group, rest and intermission seconds, with
 * name and body-part text derived from actionType on every read.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * Action
 */
data class Actions (
    var actionType: Int = 0,
    var groupCount: Int = 3,//组次数
    var groupTimes: Int = 12,//每组次数
    var rest: Int = 20,//休息时间 组次之间的休息时间(单位:秒)
    var intermission: Int = 20):Serializable {//间歇 一组中间的时间间隔(单位:秒)

    // 名称由 actionType 决定，设置的值不会被读取
    var name:String = ""
        get(){
            // Codes 1 to 3 give front, left and right push; any other code falls back to front
            // push.
            return when(actionType){
                1-> "正推"
                2-> "左推"
                3-> "右推"
                else ->{
                    "正推"
                }
            }
        }

    // 锻炼部位由 actionType 决定，设置的值不会被读取
    var bodyDescription:String = ""
        get(){
            // Code 1 gives the rectus, 2 the left oblique; every other code, 3 included, gives the
            // right oblique.
            return when(actionType){
                1-> "腹直肌"
                2-> "腹斜肌(左)"
                else ->{
                    "腹斜肌(右)"
                }
            }
        }
}

/*
 * Carries course filter options as four lists of duration, course type, kind and coach entries,
 * each empty until filled. Every nested class is a serializable value/name pair, and Kind and
 * CourseType also accept the pair through their constructors.
 */
package com.fenlazo.support.api.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CourseConditionResp : Serializable {
    var durationList: List<Duration> = emptyList()

    var courseTypeList: List<CourseType> = emptyList()

    var courseKindList: List<Kind> = emptyList()

    var coachList: List<Coach> = emptyList()

    class Duration : Serializable {

        /**
         * duration : 45
         * id : 661
         */

        @SerializedName(value = "id", alternate = ["value"])
        var value: Int = 0

        // With the alternate names, Gson reads either duration or name into this Int, just as
        // value accepts id or value, so both payload shapes fill the same fields.
        @SerializedName(value = "duration", alternate = ["name"])
        var name: Int = 0

    }


    class Kind(value: Int, name: String) : Serializable {
        constructor() : this(0, "")

        var value: Int = 0
        var icon: String = ""
        var name: String = ""


        /**
         * Runs after the field initializers, so the constructor arguments replace the defaults.
         */
        init {
            this.value = value
            this.name = name
        }
    }

    class CourseType(value: Int, name: String) : Serializable {
        constructor() : this(0, "")

        var value: Int = 0
        var name: String = ""


        init {
            this.value = value
            this.name = name
        }
    }

    class Coach : Serializable {
        var value: Int = 0
        var name: String = "Alex"
        var photo: String =
            "http://5b0988e595225.cdn.sohucs.com/images/20180518/15be4d65d523437aaa7234d7b757223e.jpeg"
        var coachIntroduction: String = "中国NIKE签约教练，美国ACE运动委员会注册教练，T-BOX课程创始人。从事健身行业多年，拥有着丰富的教学经验，但他总是用最直白的语言指导学员动作要点，把握健身效果"

    }
}

/*
 * Models the course filter options (durations, kinds, levels, classes, categories, coaches) and
 * two beans that hold a chosen set of filter values. Every class implements Serializable, so
 * instances can be passed whole. FilterBean turns the "all" choice, AppConstants.FILTER_ALL_ID in
 * string form, into an empty string for class, level and course type. Its read-only properties
 * delegate to those functions.
 */
package com.fenlazo.support.v4.bean

import com.fenlazo.support.constant.AppConstants
import java.io.Serializable

/**
 * Every list defaults to empty, so a response with no data for a group yields no options rather
 * than null.
 */
class CourseConditionV4Resp : Serializable {
    var durations: List<Duration> = emptyList()
    var kinds: List<Kind> = emptyList()
    var levels: List<Level> = emptyList()//等级

    var classes: List<Classes> = emptyList()
    var categories: List<Categories> = emptyList()
    var coaches: List<Coach> = emptyList()

    data class Duration(var duration: Int = 0,
                        var id: Int = 0,
                        var name: String = "") : Serializable

    class Coach : Serializable {
        var coachName: String = ""
        var coachPic: String = ""
        var status: Int = 1
        var contactInfo: String = ""
        var sign: String = ""
        var username: String = ""
        var path: String = ""
        var type: String = ""
        var coachId: Int = 0

        constructor()

        /**
         * Sets only coachId; all other fields keep their defaults, including status 1.
         */
        constructor(coachId: Int) {
            this.coachId = coachId
        }
    }

    class Kind : Serializable {
        var createTime: Long = 0
        var id: Int = 0
        var recommend: Int = 0
        var status: Int = 0
        var forTheCrowd: String = ""
        var iconUrl: String = ""
        var introduction: String = ""
        var name: String = ""
    }

    data class Level(var code: String? = "",
                     var createTime: Long = 0,
                     var id: Int = 0,
                     var name: String = "") : Serializable


    /**
     * Defaults are fixed non-blank values, so a no-argument Classes is not empty; the same holds
     * for Categories.
     */
    data class Classes(var id: Int = 2,
                       var createTime: Long = 1578554217000,
                       var name: String = "新手进阶") : Serializable

    data class Categories(var id: Long = 1,
                          var createTime: Long = 1578554199000,
                          var creator: Int = 1,
                          var isHot: Int = 1,
                          var name: String = "健身",
                          var shelf: Int = 1,
                          var sort: Int = 1) : Serializable

    /**
     * Every field is a String, including isHot, while FilterBean holds isHot as a Boolean, so the
     * two beans differ in that field's type.
     */
    data class SelectMedal(
            //等级
            var levelId: String = "",
            //时长
            var duration: String = "",
            //类别
            var kindIds: String = "",
            //教练
            var coachId: String = "",
            //课程类别
            var courseType: String = "",
            //精选课程分类
            var categoryId: String = "",
            //是否热榜
            var isHot: String = "",
            //是否为历史训练课程
            var isHistory: String = "",
            //课程班级
            var classId: String = "",
    ) : Serializable

    data class FilterBean(
            //等级
            var levelId: String = "",
            //时长
            var duration: String = "",
            //教练
            var coachId: String = "",
            //课程类别
            var courseType: String = "",
            //是否热榜
            var isHot: Boolean = false,
            //是否为历史训练课程
            var isHistory: String = "",
            //课程班级
            var classId: String = "",
            //精选课程分类
            var categoryId: String = ""
    ) : Serializable {
        /**
         * 获取真实的班级ID
         */
        fun getTrueClassId(): String {
            // Compares by string, so FILTER_ALL_ID's string form maps to "". Any other value,
            // including "", passes through unchanged.
            return if (classId == AppConstants.FILTER_ALL_ID.toString()) "" else classId
        }

        /**
         * 获取真实的等级ID
         */
        fun getTrueLevelId(): String {
            return if (levelId == AppConstants.FILTER_ALL_ID.toString()) "" else levelId
        }

        /**
         * 获取真实的课程类别
         */
        fun getTrueCourseType(): String {
            return if (courseType == AppConstants.FILTER_ALL_ID.toString()) "" else courseType
        }

        //region the values above as properties, for the callers that read them by name

        val trueClassId: String
            /**
             * The explicit JvmName is needed because the default getter name getTrueClassId would
             * clash on the JVM with the function of the same name and signature.
             */
            @JvmName("trueClassIdProperty") get() = getTrueClassId()

        val trueLevelId: String
            @JvmName("trueLevelIdProperty") get() = getTrueLevelId()

        val trueCourseType: String
            @JvmName("trueCourseTypeProperty") get() = getTrueCourseType()
        //endregion

    }
}

/*
 * Holds the total score returned after a course training, defaulting to 0.
 */
package com.fenlazo.support.api.resp

class CourseToatalScore {

    /**
     * 课程训练后获得的总分
     */
    var courseTotalScore: Int = 0


}

/*
 * Generic list reply with a count, a course id, and item and type lists sharing element type T.
 */
package com.fenlazo.support.api.resp

class ApiResponItemsResp<T> {
    var count = 0
    var rollerFreetrainCourseId = 0L
    var items: ArrayList<T> = ArrayList();
    var typeList: ArrayList<T> = ArrayList();
}

/*
 * Describes one interaction option: its number, name, how many users chose it, their share, its
 * key and those users' details.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.ArrayList

data class CourseInteractUser(
	// 序号
	val no: Int = 0,
	// 选项名称
	val optionName: String = "测试用户卧槽这个名字真的很长",
	// 参与人数
	val count: Int = 0,
	// 百分比
	val proportion: Double = 0.0,
	// 主键
	var id: Int = 0,
	// 选择这个选项的用户信息
	val userInfos: ArrayList<UserInteractInfo> = arrayListOf()
) : Serializable

/*
 * Holds one course interaction: its options with counts and chosen users, countdown and position
 * timings, visibility flags and a status code that can switch result display on.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.ArrayList

/**
 * Only constructor properties take part in equals, hashCode, copy and toString; state, declared in
 * the body, is left out of all four.
 */
data class CourseInteractResp(
	val id: Int = 0,
	// 互动主题
	val title: String = "",
	// 倒计时秒数
	var countDownSec: Int = 0,
	val courseInteractionListOptions: ArrayList<CourseInteractUser> = arrayListOf(),
	val options: ArrayList<CourseInteractUser> = arrayListOf(),
	// 是否展示结果
	var isShowDetail: Boolean = false,
	var presetDuration: Int = 0,

	// 实际时长 start
	var actualStartPosition: Int = 0,
	// 实际时长 end
	var actualEndPosition: Int = 0,
	// 预设时长，start
	var presetStartPosition: Int = 0,


	// 阶段
	var phase: Int = 0,
	var chapter: Int = 0,
	// 组
	var section: Int = 0,
	// 互动类型
	var type: Int = 0,
	// 参与百分比
	var participateRate: Double = 0.0,
	// 课程 id
	var courseId: Int = 0,
	var isShow: Boolean = false
) : Serializable {

	// 进入进行中状态时自动展示结果
	var state: Int = STATUS_UNSENT
		set(value) {
			// Other states leave isShowDetail as it is, so once ongoing it stays true until
			// assigned directly.
			field = value
			if (value == STATUS_ONGOING) {
				isShowDetail = true
			}
		}

	/**
	 * 互动是否为直播
	 */
	fun isLive(): Boolean {
		return type == 1
	}

	/**
	 * state starts at STATUS_UNSENT; the codes run from 1 to 4.
	 */
	companion object {
		// 未发送
		const val STATUS_UNSENT = 1

		// 进行中
		const val STATUS_ONGOING = 2

		// 已结束
		const val STATUS_ENDED = 3

		// 已过期
		const val STATUS_EXPIRED = 4
	}
}

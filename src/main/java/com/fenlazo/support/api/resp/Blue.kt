package com.fenlazo.support.api.resp

//滑轮泳、卧推、游轮、动感单车、手动获取蓝牙，拉力器
data class Blue(val maxSpeed: Float, val minSpeed: Float) {
}

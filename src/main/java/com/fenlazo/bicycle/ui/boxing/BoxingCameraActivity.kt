package com.fenlazo.bicycle.ui.boxing

import com.bilibili.boxing_impl.ui.BoxingActivity

/**
 * 头像选择页
 *
 * The picker that the avatar pages start through Boxing: the picker with the camera entry that
 * their BoxingConfig asks for (needCamera). Started with Boxing.withIntent, it returns the picked
 * (and cropped) image in the result that Boxing.getResult reads.
 */
class BoxingCameraActivity : BoxingActivity()

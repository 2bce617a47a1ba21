/*
 * Title provider for the date picker, returning one constant string.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.bicycle.dialog.VideoDatePickDialog

internal object BirthDateTitleProvider : (VideoDatePickDialog.Builder) -> String {
    override fun invoke(builder: VideoDatePickDialog.Builder) = ""
}

package com.fenlazo.bicycle.widget

import android.app.Activity
import com.github.gzuliyujiang.wheelpicker.AddressPicker

/**
 * The province / city / county picker of the address form.
 */
class CustomAddressPicker(activity: Activity) : AddressPicker(activity)

package com.fenlazo.bicycle.layoutManager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list of the goods dialog.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context)

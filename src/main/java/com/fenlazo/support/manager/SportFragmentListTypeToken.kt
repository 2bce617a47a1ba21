/*
 * Captures ArrayList<String>, the only token here whose element type is a plain platform type.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken

class SportFragmentListTypeToken : TypeToken<ArrayList<String>>()

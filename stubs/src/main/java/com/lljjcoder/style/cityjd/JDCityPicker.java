// Stand-in for the unserved com.lljjcoder (CityPicker) library: the province/city/district picker; the code only prepares it.
package com.lljjcoder.style.cityjd;

import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;

/** Holds the context and the listener the picker would report to; the code never opens it. */
public class JDCityPicker {
    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }
}

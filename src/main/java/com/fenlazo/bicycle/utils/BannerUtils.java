/*
 * Connects a Banner to an image adapter, a lifecycle owner and a BannerIndicator, and passes data
 * lists through to the banner.
 */
package com.fenlazo.bicycle.utils;

import androidx.lifecycle.LifecycleOwner;

import com.fenlazo.bicycle.adapter.BannerImageAdapter;
import com.fenlazo.bicycle.widget.BannerIndicator;
import com.fenlazo.support.utils.AppUtils;
import com.youth.banner.Banner;

import java.util.List;

public class BannerUtils {

    public static void setAdapter(Banner banner, BannerImageAdapter bannerAdapter, LifecycleOwner owner) {
        AppUtils.appContext.getResources();
        // Lets the banner follow the owner's lifecycle events.
        banner.addBannerLifecycleObserver(owner);
        banner.setIndicator(new BannerIndicator(banner.getContext()));
        banner.setStartPosition(1);
        banner.setAdapter(bannerAdapter, true);
    }

    public static void setDatas(Banner banner, List datas) {
        // The list is raw, so its elements must match what the attached adapter expects.
        banner.setDatas(datas);
    }

}

// Stand-in for the unserved com.bilibili.boxing media picker library: starts the picker and reads its result.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

/**
 * Builds the picker intent for a config and starts it for a result; {@link #getResult} reads the
 * picked media from that result.
 */
public final class Boxing {
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";
    private static BoxingConfig current;
    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    /** The config of the picker being shown (the picker activity reads it). */
    public static BoxingConfig getCurrentConfig() {
        return current;
    }

    public Boxing withIntent(Context context, Class<?> pickerClass) {
        intent = new Intent(context, pickerClass);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        current = config;
        activity.startActivityForResult(intent, requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        current = config;
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The picked media of a picker result, or null when there are none. */
    @SuppressWarnings("unchecked")
    public static ArrayList<BaseMedia> getResult(Intent data) {
        if (data == null) {
            return null;
        }
        Object result = data.getSerializableExtra(EXTRA_RESULT);
        return result instanceof ArrayList && !((ArrayList<?>) result).isEmpty() ? (ArrayList<BaseMedia>) result : null;
    }
}

// Stand-in for the unserved com.opensource.svgaplayer (SVGA animation player) renderer: loads an animation from the assets.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the named asset; when it exists the completion gets an entity for it (a placeholder
 * timeline, the animation itself is not decoded), otherwise onError. Both are posted to the main
 * thread, as a finished decode would be.
 */
public class SVGAParser {
    static final int PLACEHOLDER_FRAMES = 20;
    static final int PLACEHOLDER_FPS = 20;

    /** Receives the decoded animation or the failure. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        boolean found = false;
        if (context != null && name != null) {
            try (InputStream in = context.getAssets().open(name)) {
                found = in != null;
            } catch (IOException e) {
                found = false;
            }
        }
        final boolean ok = found;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.onComplete(new SVGAVideoEntity(name, PLACEHOLDER_FRAMES, PLACEHOLDER_FPS));
                } else {
                    callback.onError();
                }
            }
        });
    }
}

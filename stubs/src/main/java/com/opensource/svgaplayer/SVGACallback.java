// Stand-in for the unserved com.opensource.svgaplayer (SVGA animation player) renderer: the playback callbacks.
package com.opensource.svgaplayer;

/** Told when playback pauses, finishes, repeats, and at each frame step (percentage from 0 to 1). */
public interface SVGACallback {
    default void onPause() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}

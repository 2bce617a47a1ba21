// Stand-in for the unserved com.opensource.svgaplayer (SVGA animation player) renderer: a decoded animation, here only its name and a placeholder timeline.
package com.opensource.svgaplayer;

/** An animation from an asset: its name and a placeholder timeline of {@link #getFrames()} frames at {@link #getFPS()}. */
public class SVGAVideoEntity {
    private final String name;
    private final int frames;
    private final int fps;

    SVGAVideoEntity(String name, int frames, int fps) {
        this.name = name;
        this.frames = frames;
        this.fps = fps;
    }

    public String getName() {
        return name;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}

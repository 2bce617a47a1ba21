// Stand-in for the unserved com.bilibili.boxing media picker library: what the picker lets the user pick.
package com.bilibili.boxing.model.config;

/** Single or multiple images, the most to pick, a camera tile and an optional crop. */
public class BoxingConfig {
    /** How many images can be picked. */
    public enum Mode {
        SINGLE_IMG, MULTI_IMG
    }

    private final Mode mode;
    private int cameraRes;
    private int maxCount = 9;
    private BoxingCropOption cropOption;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    /** Shows a camera tile with this drawable first in the grid. */
    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption option) {
        cropOption = option;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isNeedCamera() {
        return cameraRes != 0;
    }

    public int getCameraRes() {
        return cameraRes;
    }

    public int getMaxCount() {
        return mode == Mode.SINGLE_IMG ? 1 : Math.max(1, maxCount);
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }
}

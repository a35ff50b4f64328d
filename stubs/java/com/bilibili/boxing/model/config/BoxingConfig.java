// Stand-in for boxing (com.bilibili.boxing.model.config): what the picker offers and how many may be picked.
package com.bilibili.boxing.model.config;

public class BoxingConfig {

    public enum Mode {
        SINGLE_IMG, MULTI_IMG, VIDEO, AUDIO
    }

    private final Mode mode;
    private int maxCount = 9;
    private BoxingCropOption cropOption;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * The picker here lists the media already on the device and offers no camera item, so the
     * icon is not used.
     */
    public BoxingConfig needCamera(int drawableRes) {
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public int getMaxCount() {
        return mode == Mode.MULTI_IMG ? maxCount : 1;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }
}

// Stand-in for boxing (com.bilibili.boxing.model): holds the configuration of the running pick.
package com.bilibili.boxing.model;

import com.bilibili.boxing.model.config.BoxingConfig;

public class BoxingManager {
    private static final BoxingManager INSTANCE = new BoxingManager();

    private BoxingConfig boxingConfig;

    public static BoxingManager getInstance() {
        return INSTANCE;
    }

    public BoxingConfig getBoxingConfig() {
        return boxingConfig;
    }

    public void setBoxingConfig(BoxingConfig boxingConfig) {
        this.boxingConfig = boxingConfig;
    }
}

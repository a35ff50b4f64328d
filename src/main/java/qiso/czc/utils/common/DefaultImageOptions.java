/*
 * Holds two shared ImageOptions presets, built once in a static initializer. Each preset uses the
 * same drawable for loading and for errors.
 */
package qiso.czc.utils.common;

import qiso.czc.activity.czc_version10.R;

public abstract class DefaultImageOptions {

    public static ImageOptions defaultOptions;

    public static ImageOptions redBagOptions;

    static {
        redBagOptions = new ImageOptions();
        redBagOptions.setLoadingRes(R.mipmap.sy_redbag_tk);
        redBagOptions.setErrorRes(R.mipmap.sy_redbag_tk);

        defaultOptions = new ImageOptions();
        defaultOptions.setLoadingRes(R.mipmap.default750_330);
        defaultOptions.setErrorRes(R.mipmap.default750_330);
    }
}

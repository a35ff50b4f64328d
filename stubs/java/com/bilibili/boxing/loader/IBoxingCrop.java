// Stand-in for boxing (com.bilibili.boxing.loader): the cropper the app plugs into the picker.
package com.bilibili.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

public interface IBoxingCrop {

    void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropOption, String path, int requestCode);

    /**
     * @return the cropped image, or null when cropping was cancelled or failed
     */
    Uri onCropFinish(int resultCode, Intent data);
}

// Stand-in for boxing (com.bilibili.boxing): starts the media picker and reads what was picked.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

    private Intent intent;

    private Boxing() {
    }

    /**
     * The configuration applies to the next pick; the picker and its adapters read it from
     * BoxingManager.
     */
    public static Boxing of(BoxingConfig config) {
        BoxingManager.getInstance().setBoxingConfig(config);
        return new Boxing();
    }

    public Boxing withIntent(Context context, Class<?> pickerClass) {
        intent = new Intent(context, pickerClass);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The media picked, in the order they were picked; empty when nothing was.
     */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        ArrayList<BaseMedia> result = data == null ? null : data.<BaseMedia>getParcelableArrayListExtra(EXTRA_RESULT);
        return result == null ? new ArrayList<BaseMedia>() : result;
    }
}

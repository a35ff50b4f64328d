/*
 * A lazily created singleton that brings MainActivity forward from the application context. If
 * MainActivity is absent from the activity stack, or present but not on top, it is started. Both
 * branches then post ExitEvent(5) on the default EventBus.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import qiso.czc.activity.czc_version10.MainActivity;
import qiso.czc.event.ExitEvent;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ActivityManager;

public class ContentJumpTypeUtil {

    private WeakReference<Context> mWeakReference;



    /**
     * The holder class loads only on the first getInstance call, so the instance is built once and
     * lazily, with thread safety coming from class initialisation.
     */
    private static class ContentJumpTypeUtilInstance {
        private static final ContentJumpTypeUtil INSTANCE = new ContentJumpTypeUtil();
    }

    public static ContentJumpTypeUtil getInstance() {
        return ContentJumpTypeUtilInstance.INSTANCE;
    }

    private void isOpenThemeActivity(Context context) {
        if (!ActivityManager.isTopActivity(MainActivity.class)) {
            Intent intent = new Intent(context, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the context is the application, not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    public void notificationJumpType() {

            // Replaced on each call, so it always points at the application object.
            mWeakReference = new WeakReference<>(ImageLoaderApplication.getInstance());
            boolean isAct = ActivityManager.hasActivity(MainActivity.class);
            if (!isAct) {
                    Intent intent = new Intent();
                    intent.setClass(mWeakReference.get(),MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mWeakReference.get().startActivity(intent);
                EventBus.getDefault().post(new ExitEvent(5));

            }else {
                isOpenThemeActivity(mWeakReference.get());

                // Posted even when MainActivity is already on top and nothing was started.
                EventBus.getDefault().post(new ExitEvent(5));
            }



    }


}

/*
 * Start-up hook: installs MultiDex, then chains the default uncaught-exception handler.
 */
package qiso.czc.tinker;

import android.app.Application;
import android.support.multidex.MultiDex;

public class OriginalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        // Built before being installed, so it captures the prior default, not itself.
        Thread.UncaughtExceptionHandler androidNDKHandler = new ChainedExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(androidNDKHandler);
    }
}

/*
 * Forwards each uncaught exception to whichever default handler was installed when this handler
 * was constructed; if there was none, nothing further happens.
 */
package qiso.czc.tinker;

public class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler previousHandler;

    public ChainedExceptionHandler() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // 交给之前的默认处理器
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

}

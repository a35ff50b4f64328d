// Stand-in for the MobTech SMS verification SDK: codes are made and checked in-process; no SMS is sent (a test reads the code with codeSentTo).
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    // keyed by country code and phone number
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static Handler mainHandler;

    public static void registerEventHandler(EventHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Makes a new 4-digit code for the phone (replacing any earlier one) and reports it sent.
     */
    public static void getVerificationCode(String country, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (sentCodes) {
            sentCodes.put(country + "/" + phone, code);
        }
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    /**
     * Complete when the code is the one last sent to the phone; the code is then used up.
     */
    public static void submitVerificationCode(String country, String phone, String code) {
        boolean matches;
        synchronized (sentCodes) {
            String key = country + "/" + phone;
            matches = code != null && code.equals(sentCodes.get(key));
            if (matches) {
                sentCodes.remove(key);
            }
        }
        if (matches) {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
        } else {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("verification code does not match"));
        }
    }

    /**
     * The code last sent to the phone and not yet used, or null; only tests call this.
     */
    public static String codeSentTo(String country, String phone) {
        synchronized (sentCodes) {
            return sentCodes.get(country + "/" + phone);
        }
    }

    private static synchronized void afterEvent(final int event, final int result, final Object data) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        for (final EventHandler handler : handlers) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.afterEvent(event, result, data);
                }
            });
        }
    }
}

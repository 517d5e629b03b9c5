// Stand-in for SMSSDK (cn.smssdk): no SMS can be sent here, so a requested code is written to the log
// (tag "SMSSDK") instead; a submitted code is checked against it. Results go to the registered
// handlers on the calling thread.
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final String TAG = "SMSSDK";
    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    /** The last code sent, per country + phone. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        if (!HANDLERS.contains(handler)) HANDLERS.add(handler);
    }

    public static void unregisterAllEventHandler() {
        HANDLERS.clear();
    }

    /** Sends (logs) a new 6-digit code for the phone; tempCode picks a message template. */
    public static void getVerificationCode(String tempCode, String country, String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            post(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("phone is empty"));
            return;
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        CODES.put(key(country, phone), code);
        Log.i(TAG, "verification code for +" + country + " " + phone + ": " + code);
        post(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    /** Checks the code last sent to the phone; a matching code is used up. */
    public static void submitVerificationCode(String country, String phone, String code) {
        String sent = CODES.get(key(country, phone));
        if (sent == null || !sent.equals(code)) {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalStateException("verification code is wrong"));
            return;
        }
        CODES.remove(key(country, phone));
        Map<String, Object> data = new HashMap<>();
        data.put("country", country);
        data.put("phone", phone);
        post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
    }

    private static String key(String country, String phone) {
        return country + "|" + phone;
    }

    private static void post(int event, int result, Object data) {
        for (EventHandler handler : HANDLERS) {
            handler.afterEvent(event, result, data);
        }
    }
}

package com.brateria.holdonaiglasses.ui.smartglass;

import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.model.api.DeviceApi;
import com.brateria.holdonaiglasses.ui.LoggedIn;

import java.time.LocalDate;

/** Test helper: readings posted for a user through the app's DeviceApi, as the glasses sync them. */
public final class Uploads {
    private Uploads() {}

    /** One static record of the day: normal / unusual reading minutes, steps, minutes in good light. */
    public static void day(String token, LocalDate day, int yd, int fyd, int steps, int lightSum) {
        String r = String.format("{\"dataTime\":\"%s 08:00:00\",\"ydTime\":%d,\"fydTime\":%d,\"stepNum\":%d,\"lightSum\":%d}",
                day, yd, fyd, steps, lightSum);
        RetrofitHelper.create(DeviceApi.class).uploadStaticData(body(token, r)).blockingFirst();
    }

    /** Today's one-minute samples at the given HH:mm with the neck past its angle. */
    public static void neck(String token, String... times) {
        StringBuilder r = new StringBuilder();
        for (String t : times) {
            r.append(r.length() == 0 ? "" : ",").append("{\"dataTime\":\"").append(LocalDate.now()).append(' ')
                    .append(t).append(":00\",\"exJzFlag\":1}");
        }
        RetrofitHelper.create(DeviceApi.class).uploadDetailsData(body(token, r.toString())).blockingFirst();
    }

    private static okhttp3.RequestBody body(String token, String records) {
        return LoggedIn.json("{\"userId\":\"" + token + "\",\"mac\":\"AA:BB:CC:DD:EE:FF\",\"data\":[" + records + "]}");
    }
}

/*
 * Tests EyeRiskPredictionActivity under the zh-rCN qualifier. With a network, it loads a risk URL
 * built from the user's token and the locale's language tag, in a WebView that never allows mixed
 * content, and the page fetched from that URL must carry the language and the user's name. Without
 * an active network it shows the no_net toast and loads nothing.
 */
package com.brateria.holdonaiglasses.ui.homepage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.ui.LoggedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The risk page of the stand-in, loaded with the user's token and the locale's lang. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class EyeRiskPredictionTest {
    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void loadsTheUsersRiskPageInTheLocalesLanguage() throws Exception {
        String token = LoggedIn.user("Risa");
        EyeRiskPredictionActivity a = Robolectric.buildActivity(EyeRiskPredictionActivity.class).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is the base constant, then the token, then "&lang=zh-CN", the tag that matches
        // the zh-rCN qualifier.
        assertEquals(ActionKey.EYE_RISK_PREDICTION_URL + token + "&lang=zh-CN", url);
        // The same URL is fetched with OkHttp, because the shadow WebView only records the loaded
        // URL; the body is the assert message, so a failure prints it.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("lang=\"zh-CN\"") && page.contains("Risa"));
    }

    @Test
    public void withoutNetworkShowsTheToastAndLoadsNothing() {
        // A null active NetworkInfo is how the shadow ConnectivityManager reports no connection
        // before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        EyeRiskPredictionActivity a = Robolectric.buildActivity(EyeRiskPredictionActivity.class).setup().get();
        assertEquals(a.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}

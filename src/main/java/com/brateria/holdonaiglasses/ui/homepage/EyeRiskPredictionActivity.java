/*
 * Shows a myopia-risk web page in a WebView under a shared title bar. onCreate sets the layout,
 * binds the views with ButterKnife, applies the keyboard-resize workaround and a translucent
 * status bar, then calls initView. initView sets up the WebView and loads a URL built from a
 * configured base, the user's token and a language code taken from the current locale. A progress
 * bar follows the page load. The base class reaches the bound WebView through getWebView.
 */
package com.brateria.holdonaiglasses.ui.homepage;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basic.common.base.BaseWebViewActivity;
import basic.common.util.AndroidBug5497Workaround;
import basic.common.util.LogUtil;
import basic.common.util.UiUtil;
import basic.common.util.Util;
import basic.common.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.manager.UserModel;

import java.util.Locale;

import qiu.niorgai.StatusBarCompat;

public class EyeRiskPredictionActivity extends BaseWebViewActivity {
    private static final String TAG = EyeRiskPredictionActivity.class.getSimpleName();

    @BindView(R.id.simpleTitle)
    TextView simpleTitle;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up required views
        // in the window and fails if they are not there yet.
        setContentView(R.layout.activity_eye_risk_prediction);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        StatusBarCompat.translucentStatusBar(this, true);
        initView();
    }

    private void initView() {
        UiUtil.setCommonTopBarHeight(headerLayout);
        setDefaultBack();
        simpleTitle.setText(getString(R.string.Myopia_risk_prediction));
        // With no network, a toast is shown and the method returns before the WebView is set up or
        // loaded, so the page stays blank while the title and back button still work.
        if (!Utils.isNetworkAvailable()) {
            UiUtil.toast(R.string.no_net);
            return;
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // setMixedContentMode exists only from API 21. NEVER_ALLOW blocks HTTP subresources on an
        // HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebChromeClient(new MyWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. The bar is hidden at 100 and nothing here shows
                // it again for a later load.
                pb.setProgress(newProgress);
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        String language = "";
        Locale locale = Util.getCurrentLocale(this);
        // The checks run in this order on the locale string. For example, "ja_JP" gives "ja",
        // "en_GB" gives "en-US" and "zh_TW" gives "zh-TW". "fr_FR", or a null locale, leaves
        // language empty, so the URL ends in "&lang=".
        if (locale != null) {
            if (locale.toString().contains("zh_CN")) {
                language = "zh-CN";
            } else if (locale.toString().contains("ja")) {
                language = "ja";
            } else if (locale.toString().contains("en")) {
                language = "en-US";
            } else if (locale.toString().contains("zh_TW")) {
                language = "zh-TW";
            }
        }
        // The logged URL leaves out the token that loadUrl inserts.
        LogUtil.i(TAG, ActionKey.EYE_RISK_PREDICTION_URL + "&lang=" + language);
        // The token is joined straight onto the base URL with no separator, so the base must end
        // where the token value belongs.
        mWebView.loadUrl(ActionKey.EYE_RISK_PREDICTION_URL + UserModel.getToken() + "&lang=" + language);
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Returning null asks the base class for no custom title. The visible title is set in
     * initView.
     */
    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }
}

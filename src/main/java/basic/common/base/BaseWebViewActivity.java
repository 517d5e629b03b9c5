/*
 * Base for web page activities. The back key first steps back through the subclass's WebView
 * history, and the WebView is destroyed before the activity's own onDestroy runs.
 */
package basic.common.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页Activity：返回键先回退网页历史，销毁时释放WebView
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    public abstract WebView getWebView();

    @Override
    public void onBackPressed() {
        WebView webView = getWebView();
        // A null WebView, or one with no history, falls through to the normal back behaviour.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        WebView webView = getWebView();
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public class MyWebChromeClient extends WebChromeClient {
    }
}

/*
 * Exposes one no-op test method to WebView JavaScript.
 */
package app.web;

import android.webkit.JavascriptInterface;

public class JsTestBridge {
    @JavascriptInterface
    public void test() {
    }
}

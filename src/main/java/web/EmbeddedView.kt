package web

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view that VideoActionLambda kind 6 makes as an AndroidView factory (ComposeLambdaContent's
 * third layout): [html] shown against [baseUrl], with [onLoaded] run once each page has loaded.
 */
class EmbeddedView(context: Context, baseUrl: String, html: String, onLoaded: () -> Any?) : WebView(context) {
    init {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                onLoaded()
            }
        }
        loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
    }
}

package app.wallet

import android.os.Bundle

/** Keeps a web page's WebView state across recreation: saved when the view goes, restored into the next one. */
class WebStateHolder {
    val savedState = Bundle()
}

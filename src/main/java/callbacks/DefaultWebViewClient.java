package callbacks;

import android.webkit.WebViewClient;

/** Keeps links in the WebView instead of handing them to a browser. */
public class DefaultWebViewClient extends WebViewClient {
}

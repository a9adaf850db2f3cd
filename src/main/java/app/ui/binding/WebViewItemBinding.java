/*
 * Abstract base binding that keeps a root view and one WebView, set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import core.BindingBase;

public abstract class WebViewItemBinding extends BindingBase {

    public final WebView webView;

    public WebViewItemBinding(View view, WebView webView) {
        super(view);
        this.webView = webView;
    }
}

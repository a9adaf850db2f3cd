/*
 * Watches a WebView page load for SingleMatchScreen and catches the first resource URLs that look
 * like media streams. A matching URL is stored in the screen's static channelUrl, the screen's
 * attempt counter is raised, the loading dialog is closed and the WebView is destroyed. The
 * remaining overrides only log errors and navigations and keep the default behaviour.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SingleMatchScreen;

public final class StreamWebViewClient extends WebViewClient {
    public final ProgressDialog loadingDialog;
    public final SingleMatchScreen screen;
    public final String streamUrl;

    public StreamWebViewClient(final SingleMatchScreen screen, final String streamUrl, final ProgressDialog loadingDialog) {
        this.screen = screen;
        this.streamUrl = streamUrl;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onLoadResource(final WebView webView, final String url) {
        Log.e("onLoad", url);
        // The screen's attempts counter caps captures at two; after that, resources are only
        // logged.
        if (screen.attempts < 2) {
            // This is a plain substring test on the whole URL, so a match in a path segment or
            // query string also counts.
            if (url.contains(".m3u8") || url.contains(".mpd") || url.contains(".mp4")) {
                // channelUrl is static, so the captured URL is shared by every SingleMatchScreen
                // instance and replaces any earlier value.
                SingleMatchScreen.channelUrl = url;
                ++screen.attempts;
                this.loadingDialog.dismiss();
                // Destroying the WebView inside its own callback ends the page load; the view must
                // not be used after this.
                webView.destroy();
            }
        }
    }

    @Override
    public final void onPageStarted(final WebView webView, final String url, final Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public final void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        final StringBuilder sb = new StringBuilder("onReceivedError: ");
        sb.append(webResourceRequest.getUrl());
        Log.e("onError", sb.toString());
        if (this.streamUrl.equals(webResourceRequest.getUrl())) {
            webResourceRequest.getRequestHeaders().get("Origin");
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        final StringBuilder sb = new StringBuilder("shouldOverrideUrlLoading: ");
        sb.append(url);
        Log.e("onShould", sb.toString());
        // Returns the default decision, so the WebView keeps loading the URL itself.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        final StringBuilder sb = new StringBuilder("shouldOverrideUrlLoading: ");
        sb.append(webResourceRequest.getUrl());
        Log.e("onSHould", sb.toString());
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}

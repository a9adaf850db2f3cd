package web;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.WebViewScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.iFrameScreen;

/**
 * Keeps the web screens' links inside their WebView and hides the screen's progress bar once the
 * page has finished. Mode 2 is WebViewScreen, any other mode iFrameScreen.
 */
public final class PageClient extends WebViewClient {

    public final int mode;
    public final Activity screen;

    public PageClient(Activity screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        switch (this.mode) {
            case 2:
                ((WebViewScreen) this.screen).progressBar.setVisibility(View.GONE);
                return;
            default:
                ((iFrameScreen) this.screen).progressBar.setVisibility(View.GONE);
        }
    }
}

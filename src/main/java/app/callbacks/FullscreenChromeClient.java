/*
 * Drives the WebViewScreen's progress bar from page load progress, hands pages' new-window
 * requests to another app, and shows HTML5 fullscreen video over the whole window in landscape
 * immersive mode. onShowCustomView stores the view, the WebView callback and the current system UI
 * flags, and onHideCustomView uses all three to undo the change. That makes hide depend on a prior
 * show, since it removes the stored view and calls the stored callback.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.WebViewScreen;

public final class FullscreenChromeClient extends WebChromeClient {

    /**
     * System UI flags captured just before entering fullscreen, so that onHideCustomView can put
     * the bars back as they were.
     */
    public int savedSystemUiVisibility;
    /**
     * Non-null only while fullscreen video is shown; onShowCustomView and getDefaultVideoPoster
     * use it as the "showing" flag.
     */
    public View customView;
    public CustomViewCallback customViewCallback;

    public final WebViewScreen screen;

    public FullscreenChromeClient(WebViewScreen screen) {
        this.screen = screen ;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // No poster outside fullscreen; returning null lets WebView fall back to its own default.
        if (this.customView == null) {
            return null;
        }
        // Decodes a bundled resource, looked up by its numeric id, from the application's
        // resources.
        return BitmapFactory.decodeResource(this.screen.getApplicationContext().getResources(), 2130837573);
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        this.screen.progressBar.setProgress(progress);
        // Only 100 hides the bar, and nothing here makes it visible again, so later page loads
        // update a hidden bar.
        if (progress == 100) {
            this.screen.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Opens the link from the last hit test in another app instead of a new WebView. Returning
        // false tells WebView no window was created. With no link touched the extra is null and
        // nothing opens.
        String extra = webView.getHitTestResult().getExtra();
        if (extra == null) {
            return false;
        }
        Context context = webView.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(extra));
        context.startActivity(intent);
        return false;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // A second show request while a view is already up hides the current one instead of
        // showing the new view.
        if (this.customView == null) {
            this.customView = view;
            this.savedSystemUiVisibility = this.screen.getWindow().getDecorView().getSystemUiVisibility();
            // onHideCustomView switches back to portrait.
            this.screen.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.customViewCallback = customViewCallback;
            ((FrameLayout) this.screen.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Hides the status and navigation bars and lays content out beneath them; IMMERSIVE
            // keeps them hidden until the user swipes from an edge.
            this.screen.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            return;
        }
        onHideCustomView();
    }

    @Override
    public final void onHideCustomView() {
        ((FrameLayout) this.screen.getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        this.screen.getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
        this.screen.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Tells WebView its fullscreen view is gone so it can resume inline; the callback is then
        // dropped so it cannot be called twice.
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }
}

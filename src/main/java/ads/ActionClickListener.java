package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SingleMatchScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.VideosStreamScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.WebViewScreen;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.iFrameScreen;

/** Modes 2 and 3: the custom banner's button opens its url. Mode 4: the match screen's watch button. */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Object data;
    public final int mode;

    public ActionClickListener(Activity activity, int mode, Object data) {
        this.activity = activity;
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 2:
            case 3:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) this.data)));
                return;
            case 4: {
                // Opens the player the channel type calls for. The url and agent are read from
                // SingleMatchScreen, where a URLPHP page may have replaced them with what it captured.
                Intent match = (Intent) this.data;
                String type = match.getStringExtra("channel_type");
                Intent player;
                if (type.equalsIgnoreCase("embed") || type.equalsIgnoreCase("iframe")) {
                    player = new Intent(activity, iFrameScreen.class).putExtra("url", SingleMatchScreen.channelUrl);
                } else if (type.equalsIgnoreCase("web")) {
                    player = new Intent(activity, WebViewScreen.class).putExtra("URL", SingleMatchScreen.channelUrl);
                } else {
                    // URLPHP and the stream types; main, origin, tp, mrg, au, b1, b2 and bl come with
                    // the match extras.
                    player = new Intent(activity, VideosStreamScreen.class).putExtras(match).putExtra("channel_url", SingleMatchScreen.channelUrl);
                }
                activity.startActivity(player.putExtra("agent", SingleMatchScreen.userAgent));
            }
        }
    }
}

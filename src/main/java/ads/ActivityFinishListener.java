/*
 * Click handler that closes the activity it was built with when its mode is 0; with any other mode
 * the click does nothing.
 */
package ads;

import android.app.Activity;
import android.view.View;

public final class ActivityFinishListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ActivityFinishListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The exit dialog's exit button
                this.activity.finish();
        }
    }
}

/*
 * Click handler that dismisses the dialog it was built with when its mode is 0; the activity
 * argument is accepted but not kept, and other modes do nothing.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(Activity activity, Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The exit dialog's cancel button
                this.dialog.dismiss();
        }
    }
}

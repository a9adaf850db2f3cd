package runnables;

import android.app.Dialog;

public final class DismissDialogRunnable implements Runnable {
    public final Dialog dialog;
    public final int mode;

    public DismissDialogRunnable(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 6:
                // Closes the match screen's loading dialog if nothing closed it sooner
                this.dialog.dismiss();
        }
    }
}

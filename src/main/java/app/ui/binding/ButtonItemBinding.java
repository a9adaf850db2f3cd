/*
 * Holds the root view of a button-style list item plus six child views handed in ready-made,
 * exposing them as public final fields that are set once in the constructor and never replaced.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.BindingBase;

public abstract class ButtonItemBinding extends BindingBase {

    public final ImageView icon;

    public final RelativeLayout container;

    public final ImageView badge;

    public final Button actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * The root view goes to BindingBase before the children are stored, and no argument is checked
     * for null, so a null view stays null in its field.
     */
    public ButtonItemBinding(View view, ImageView icon, RelativeLayout container, ImageView badge, Button actionButton, TextView titleText, TextView subtitleText) {
        super(view);
        this.icon = icon;
        this.container = container;
        this.badge = badge;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

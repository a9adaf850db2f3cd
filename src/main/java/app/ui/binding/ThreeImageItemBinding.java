/*
 * Abstract base binding that stores a root view and three image views, all passed in by a subclass
 * constructor, as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import core.BindingBase;

public abstract class ThreeImageItemBinding extends BindingBase {

    public final ImageView iconImageView;

    public final ImageView thumbnailImageView;

    public final ImageView subscribeButton;

    public ThreeImageItemBinding(View view, ImageView iconImageView, ImageView thumbnailImageView, ImageView subscribeButton) {
        super(view);
        this.iconImageView = iconImageView;
        this.thumbnailImageView = thumbnailImageView;
        this.subscribeButton = subscribeButton;
    }
}

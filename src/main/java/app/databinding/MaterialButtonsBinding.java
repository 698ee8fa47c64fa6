/*
 * Holds the views of a layout with three material buttons, an icon, a title and a subtitle, on top
 * of the data binding base class, which is given the root view. The class is abstract, so a
 * subclass builds it and supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialButtonsBinding extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    public final ImageView iconView;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    public MaterialButtonsBinding(View root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, ImageView iconView, MaterialTextView titleText, MaterialTextView subtitleText) {
        super(root);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

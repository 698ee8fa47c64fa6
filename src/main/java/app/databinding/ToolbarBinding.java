/*
 * Binds a toolbar layout whose root is itself the Toolbar, checks two required children, and fails
 * with a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tornevo.new_atulya_academy.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {

    public final Toolbar toolbar;

    public final Toolbar rootToolbar;

    public final TextView toolbarText;

    public final ImageView headerIcon;

    public ToolbarBinding(Toolbar toolbar, Toolbar rootToolbar, TextView toolbarText, ImageView headerIcon) {
        this.toolbar = toolbar;
        this.rootToolbar = rootToolbar;
        this.toolbarText = toolbarText;
        this.headerIcon = headerIcon;
    }

    /**
     * rootView is cast to Toolbar and passed as both toolbar and rootToolbar. toolbarId is moved
     * to each id before its lookup, so the failure message names toolbar_text when that view is
     * absent, otherwise tv_header_title.
     */
    public static ToolbarBinding bind(View rootView) {
        Toolbar toolbar = (Toolbar) rootView;
        int toolbarId = R.id.toolbar_text;
        TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_text);
        if (toolbarText != null) {
            toolbarId = R.id.tv_header_title;
            ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_header_title);
            if (headerIcon != null) {
                return new ToolbarBinding(toolbar, toolbar, toolbarText, headerIcon);
            }
        }
        String resName = rootView.getResources().getResourceName(toolbarId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

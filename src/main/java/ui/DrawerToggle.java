package ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import com.tornevo.new_atulya_academy.R;

/**
 * The home shell's drawer toggle on the main toolbar, with the menu's open/close descriptions.
 * a = the toolbar side (a() = navigation visible, c(drawable, res) = set the up indicator),
 * b = the drawer, c = the arrow drawable, e = indicator enabled, e(position) = arrow position,
 * f/g = open/close description, h = the "not visible" warning was given.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {

    public final ToolbarSide a;
    public final HomeDrawerLayout b;
    public final DrawerArrowDrawable c;
    public boolean e = true;
    public final int f = R.string.drawer_open;
    public final int g = R.string.drawer_close;
    public boolean h;

    public DrawerToggle(Activity activity, HomeDrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.a = new ToolbarSide(toolbar);
        this.b = drawerLayout;
        this.c = getDrawerArrowDrawable();
    }

    /** Moves the arrow to position (0 = menu, 1 = arrow), mirrored when fully open. */
    public void e(float position) {
        if (position == 1.0F) {
            c.setVerticalMirror(true);
        } else if (position == 0.0F) {
            c.setVerticalMirror(false);
        }
        c.setProgress(position);
    }

    /** The toolbar the indicator sits on. */
    public static final class ToolbarSide {
        private final Toolbar toolbar;
        private final CharSequence defaultContentDescription;

        ToolbarSide(Toolbar toolbar) {
            this.toolbar = toolbar;
            this.defaultContentDescription = toolbar.getNavigationContentDescription();
        }

        public boolean a() {
            return true;
        }

        public void c(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            if (contentDescRes == 0) {
                toolbar.setNavigationContentDescription(defaultContentDescription);
            } else {
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        }
    }
}

/*
 * Fans each drawer event out to the listeners in the public list P, through one listener
 * registered in the constructor. It also finds a drawer child by its side. P may stay null; until
 * it is assigned, events reach no one.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

/**
 * The home shell's drawer (root of activity_main). P = the drawer listener list the home screen
 * fills itself (created on first use); every drawer event reaches each listener in it.
 * d(gravity) = the drawer view with that gravity, m(view) = whether that drawer is open.
 */
public class HomeDrawerLayout extends DrawerLayout {

    public List<DrawerListener> P;

    public HomeDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public HomeDrawerLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // P is read when each event fires, not at registration, so a list assigned or filled later
        // still receives every event.
        super.addDrawerListener(new DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                if (P != null) {
                    // Walks the list from last to first, so the most recently appended listener
                    // hears the event first, and a listener that removes itself during the call
                    // does not cause the rest to be skipped.
                    for (int i = P.size() - 1; i >= 0; i--) {
                        P.get(i).onDrawerSlide(drawerView, slideOffset);
                    }
                }
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (P != null) {
                    for (int i = P.size() - 1; i >= 0; i--) {
                        P.get(i).onDrawerOpened(drawerView);
                    }
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (P != null) {
                    for (int i = P.size() - 1; i >= 0; i--) {
                        P.get(i).onDrawerClosed(drawerView);
                    }
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                if (P != null) {
                    for (int i = P.size() - 1; i >= 0; i--) {
                        P.get(i).onDrawerStateChanged(newState);
                    }
                }
            }
        });
    }

    public View d(int gravity) {
        // The wanted gravity and each child's gravity are both resolved against the layout
        // direction and cut to their horizontal bits, so START and LEFT find the same drawer in a
        // left-to-right layout, while START in a right-to-left layout resolves to RIGHT.
        int layoutDirection = ViewCompat.getLayoutDirection(this);
        int absHorizontalGravity = GravityCompat.getAbsoluteGravity(gravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            int childAbsGravity = GravityCompat.getAbsoluteGravity(childGravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // The first child whose resolved side matches wins; a child with no horizontal gravity
            // resolves to 0 and so matches only a requested gravity that also resolves to 0.
            if (childAbsGravity == absHorizontalGravity) {
                return child;
            }
        }
        // No child sits on the requested side.
        return null;
    }

    /**
     * Delegates to DrawerLayout.isDrawerOpen, which expects one of the drawer child views, such as
     * one returned by d.
     */
    public boolean m(View drawer) {
        return isDrawerOpen(drawer);
    }
}

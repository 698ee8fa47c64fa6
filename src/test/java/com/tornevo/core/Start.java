/*
 * Walks the app from its launcher as a user would see it. It builds the splash screen, then for up
 * to four hops waits for a started screen, prints the visible texts of the current one and builds
 * the next screen from its intent. The walk stops early when nothing was started or the named
 * class cannot be loaded, and the last screen built is drawn into a PNG under target.
 */
package com.tornevo.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevo.core.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): runs the launcher in Robolectric, follows the screens it opens,
 * prints the texts of each and saves a PNG of the last one as target/start.png.
 * Run with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + TestBackend.start());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four hops bound the walk, so screens that keep starting each other still end it; after
        // the fourth hop the last activity is built but its texts are not printed.
        for (int hop = 0; hop < 4; hop++) {
            // The lambda needs an effectively final copy, since activity is reassigned at the end
            // of each hop.
            final Activity current = activity;
            TestBackend.await(() -> Shadows.shadowOf(current).peekNextStartedActivity() != null);
            System.out.println("== " + activity.getClass().getSimpleName() + " ==");
            printTexts(activity.getWindow().getDecorView());
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== " + next.getComponent().getClassName() + " is not in the build yet (README) ==");
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            activity = controller.get();
        }
        save(activity.getWindow().getDecorView(), new File("target/start.png"));
        System.out.println("Saved target/start.png");
    }

    static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children, so only what would be
        // on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    static void save(View view, File file) throws Exception {
        // An activity that was never laid out has zero size; 480 by 800 pixels is used then, so
        // the bitmap is never empty.
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 800;
        // EXACTLY specs force the decor view to the chosen size before layout and drawing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs creates the target folder when it is absent and does nothing when it already
        // exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

package androidx.appcompat.widget;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

import app.databinding.LiveDoubtsTabBinding;
import databinding.AddOnItemBinding;
import g3.LoginManager;

/**
 * Shared one-line helpers of the app (the user id as a number, a one-entry request map, an offer
 * sheet's content). Only the package name is AppCompat's.
 */
public final class a_2 {

    private a_2() {
    }

    public static int c(LoginManager loginManager) {
        return Integer.parseInt(loginManager.getUserId());
    }

    public static HashMap<String, String> k(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Puts the sheet's layout in dialog; cancelOnTouchOutside closes it on a tap outside. */
    public static void n(LiveDoubtsTabBinding binding, BottomSheetDialog dialog, boolean cancelOnTouchOutside) {
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public static void n(AddOnItemBinding binding, BottomSheetDialog dialog, boolean cancelOnTouchOutside) {
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}

// Stand-in for Amplify's devmenu.DevMenuFileIssueFragment (com.amplifyframework:core, not served here): the page whose button copies an issue report (device and system) to the clipboard.
package com.amplifyframework.devmenu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class DevMenuFileIssueFragment extends Fragment {

    /** The text of the issue report: the device and its Android version. */
    public String issueBody() {
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** The copy button: the issue report goes to the clipboard. */
    public static void Q(DevMenuFileIssueFragment fragment, Context context, View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("issue", fragment.issueBody()));
        Toast.makeText(context, "Copied issue to clipboard", Toast.LENGTH_SHORT).show();
    }
}

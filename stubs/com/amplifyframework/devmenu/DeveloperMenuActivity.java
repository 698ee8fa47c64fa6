// Stand-in for Amplify's devmenu.DeveloperMenuActivity (com.amplifyframework:core, not served here): the screen the developer menu is shown in.
package com.amplifyframework.devmenu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class DeveloperMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Developer menu");
        setContentView(text);
    }
}

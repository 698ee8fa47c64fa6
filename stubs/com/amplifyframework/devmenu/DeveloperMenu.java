// Stand-in for Amplify's devmenu.DeveloperMenu (com.amplifyframework:core, not served here): the callback that hides the developer menu.
package com.amplifyframework.devmenu;

public final class DeveloperMenu {
    private DeveloperMenu() {
    }

    /** Told to hide the developer menu. */
    public interface HideAction {
        void hideDeveloperMenu();
    }
}

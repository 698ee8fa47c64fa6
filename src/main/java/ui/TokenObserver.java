package ui;

import androidx.lifecycle.Observer;

import com.tornevo.core.activity.DynamicLinksActivity;

/**
 * Receives the fetched Firebase token; owner is the screen that asked and kind picks the screen.
 */
public final class TokenObserver implements Observer<String> {
    public final Object owner;
    public final int kind;

    public TokenObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(String token) {
        switch (kind) {
            case 0: {
                // The screen asked only because no token was stored; the fetched one is kept.
                ((DynamicLinksActivity) owner).Sessionmanager.setToken(token);
                break;
            }
        }
    }
}

package app.ui.click;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.activity.LivePlayer2Activity;

import java.util.List;

/**
 * Item choice of a screen's spinner; x is the screen, items the spinner's entries and w picks the
 * case: 2 is the live player's chat mode ("Self Chat" = chatStatus "2", "All Chat" = "1"), after
 * which the chat is subscribed again.
 */
public final class SpinnerItemListener implements MaterialSpinner.OnItemSelectedListener {
    public final Object x;
    public final List items;
    public final int w;

    public SpinnerItemListener(final Object owner, final List items, final int caseId) {
        this.x = owner;
        this.items = items;
        this.w = caseId;
    }

    @Override
    public final void onItemSelected(final MaterialSpinner view, final int position, final long id, final Object item) {
        switch (this.w) {
            case 2: {
                final LivePlayer2Activity activity = (LivePlayer2Activity) this.x;
                activity.chatStatus = this.items.get(position).equals("Self Chat") ? "2" : "1";
                activity.refreshChatSubscriptions();
                break;
            }
        }
    }
}

/*
 * Collects the live chat panel's views into one object for the live-class screens: the chat list,
 * the mode spinner, the comment box and send button, the poll panel and the pinned message. bind
 * is the way in. It looks up each child id in turn, builds nested bindings for the poll and pinned
 * sections, and hands everything to the private constructor. The first id that finds nothing stops
 * the lookups and ends in a NullPointerException naming that id, so each view bind looks up is
 * non-null in a returned binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.new_atulya_academy.R;

/**
 * Live chat panel of the live-class screens. Screens name some views twice (chatList and
 * chatRecycler, chatModeSpinner and chatSpinner, livePoll and poll, pinnedLayout and
 * pinnedMessage); each pair holds the same view.
 */
public final class LiveChatBinding {

    /**
     * The root is cast only after every child lookup has succeeded; rootLayout points to the same
     * object.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout rootLayout;

    public final View bottomDivider;
    public final LinearLayout bottomLayout;
    public final ImageView chatActionButton;
    public final LinearLayout chatArea;
    public final LinearLayout chatContainer;
    public final TextView chatDisabledView;
    public final RelativeLayout chatLayout;
    public final RecyclerView chatList;
    /**
     * Set from the same argument as chatList, so an adapter or scroll position set through either
     * name affects one RecyclerView.
     */
    public final RecyclerView chatRecycler;
    public final MaterialSpinner chatModeSpinner;
    /**
     * An alias of chatModeSpinner; both names reach the view with id chat_mode.
     */
    public final MaterialSpinner chatSpinner;
    public final TextView chatTitle;
    public final ImageView chatToggle;
    public final EditText commentBox;
    public final ImageView dialogButton;
    public final TextView disabledText;
    public final TextView hideText;
    public final LinearLayout infoLayout;
    public final LiveClassPollBinding livePoll;
    /**
     * An alias of livePoll: one LiveClassPollBinding, so its poll fields are shared as well.
     */
    public final LiveClassPollBinding poll;
    public final TextView overlayText;
    public final PinnedLayoutBinding pinnedLayout;
    /**
     * An alias of pinnedLayout, holding the same PinnedLayoutBinding.
     */
    public final PinnedLayoutBinding pinnedMessage;
    public final ImageView reportButton;
    public final Button sendButton;
    public final View topDivider;

    /**
     * Takes one argument per distinct view; the aliases are filled from these arguments rather
     * than passed separately, so an alias cannot differ from its original.
     */
    private LiveChatBinding(RelativeLayout rootView, View bottomDivider, LinearLayout bottomLayout, ImageView chatActionButton, LinearLayout chatArea, LinearLayout chatContainer, TextView chatDisabledView, RelativeLayout chatLayout, RecyclerView chatList, MaterialSpinner chatModeSpinner, TextView chatTitle, ImageView chatToggle, EditText commentBox, ImageView dialogButton, TextView disabledText, TextView hideText, LinearLayout infoLayout, LiveClassPollBinding livePoll, TextView overlayText, PinnedLayoutBinding pinnedLayout, ImageView reportButton, Button sendButton, View topDivider) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.bottomDivider = bottomDivider;
        this.bottomLayout = bottomLayout;
        this.chatActionButton = chatActionButton;
        this.chatArea = chatArea;
        this.chatContainer = chatContainer;
        this.chatDisabledView = chatDisabledView;
        this.chatLayout = chatLayout;
        this.chatList = chatList;
        this.chatRecycler = chatList;
        this.chatModeSpinner = chatModeSpinner;
        this.chatSpinner = chatModeSpinner;
        this.chatTitle = chatTitle;
        this.chatToggle = chatToggle;
        this.commentBox = commentBox;
        this.dialogButton = dialogButton;
        this.disabledText = disabledText;
        this.hideText = hideText;
        this.infoLayout = infoLayout;
        this.livePoll = livePoll;
        this.poll = livePoll;
        this.overlayText = overlayText;
        this.pinnedLayout = pinnedLayout;
        this.pinnedMessage = pinnedLayout;
        this.reportButton = reportButton;
        this.sendButton = sendButton;
        this.topDivider = topDivider;
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static LiveChatBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this block to the throw below, and only the final
        // return leaves it any other way, so a null view never reaches the constructor.
        missingId: {
            // Lookups run in alphabetical order of id name, bottom_divider first and top_divider
            // last; if both chat_title and send are missing, the exception names chat_title.
            id = R.id.bottom_divider;
            // findChildViewById searches the root's descendants but not the root itself, so an id
            // placed on the root element counts as missing.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            // The cast runs before the null check, so a view of the wrong type throws
            // ClassCastException here instead of producing the missing-view message.
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.chat_action_button;
            ImageView chatActionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chatActionButton == null) {
                break missingId;
            }
            id = R.id.chat_area;
            LinearLayout chatArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chatArea == null) {
                break missingId;
            }
            id = R.id.chat_container;
            LinearLayout chatContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chatContainer == null) {
                break missingId;
            }
            id = R.id.chat_disabled_view;
            TextView chatDisabledView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chatDisabledView == null) {
                break missingId;
            }
            id = R.id.chat_layout;
            RelativeLayout chatLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }
            id = R.id.chat_list;
            // The RecyclerView found here becomes both chatList and chatRecycler.
            RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (chatList == null) {
                break missingId;
            }
            id = R.id.chat_mode;
            // The chat_mode view must be a MaterialSpinner or the cast fails; it feeds both
            // chatModeSpinner and chatSpinner.
            MaterialSpinner chatModeSpinner = (MaterialSpinner) ViewBindings.findChildViewById(rootView, id);
            if (chatModeSpinner == null) {
                break missingId;
            }
            id = R.id.chat_title;
            TextView chatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chatTitle == null) {
                break missingId;
            }
            id = R.id.chat_toggle;
            ImageView chatToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chatToggle == null) {
                break missingId;
            }
            id = R.id.comment_box;
            EditText commentBox = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (commentBox == null) {
                break missingId;
            }
            id = R.id.dialog_button;
            ImageView dialogButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogButton == null) {
                break missingId;
            }
            id = R.id.disabled_text;
            TextView disabledText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disabledText == null) {
                break missingId;
            }
            // Field names do not always match ids: hide feeds hideText, info feeds infoLayout and
            // send feeds sendButton.
            id = R.id.hide;
            TextView hideText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hideText == null) {
                break missingId;
            }
            id = R.id.info;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.live_class_poll;
            // The poll section is found as a plain View and then wrapped by
            // LiveClassPollBinding.bind.
            View livePollView = ViewBindings.findChildViewById(rootView, id);
            if (livePollView == null) {
                break missingId;
            }
            // This nested bind throws its own NullPointerException if the poll section lacks
            // options, question_text or view, before overlay_text and the later ids are checked;
            // if a later lookup fails, this binding is discarded.
            LiveClassPollBinding livePoll = LiveClassPollBinding.bind(livePollView);
            id = R.id.overlay_text;
            TextView overlayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (overlayText == null) {
                break missingId;
            }
            id = R.id.pinned_layout;
            View pinnedLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (pinnedLayoutView == null) {
                break missingId;
            }
            // The pinned section is wrapped the same way; the returned binding fills both
            // pinnedLayout and pinnedMessage.
            PinnedLayoutBinding pinnedLayout = PinnedLayoutBinding.bind(pinnedLayoutView);
            id = R.id.report_button;
            ImageView reportButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }
            id = R.id.send;
            // Found under the id send; this one must be a Button, while the report and dialog
            // controls are ImageViews.
            Button sendButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }
            // Reached only when all twenty-two lookups have found a view; the root cast here
            // throws ClassCastException if the layout root is not a RelativeLayout.
            return new LiveChatBinding((RelativeLayout) rootView, bottomDivider, bottomLayout, chatActionButton, chatArea, chatContainer, chatDisabledView, chatLayout, chatList, chatModeSpinner, chatTitle, chatToggle, commentBox, dialogButton, disabledText, hideText, infoLayout, livePoll, overlayText, pinnedLayout, reportButton, sendButton, topDivider);
        }
        // getResourceName gives the full name in the form package:id/name, so a missing chat_title
        // yields a message ending in id/chat_title.
        String missingName = rootView.getResources().getResourceName(id);
        // Callers handling a missing view must expect a NullPointerException; no partial binding
        // is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

/*
 * Finds the chat panel's child views by id and keeps them in final fields, so callers reach each
 * view without looking it up again. The static bind method checks the ids in a fixed order, one
 * nested check per view. It stops at the first absent view and throws a NullPointerException whose
 * message names that id's resource name. The poll area is bound from its own child views into a
 * LiveClassPollBinding, and the pinned area is handed to PinnedLayoutBinding.bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.new_atulya_academy.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are normally made through bind, which checks every required view first; the public
 * constructor stores whatever it is given without checks.
 */
public final class ChatLayoutBinding {

    /**
     * The panel's root; bind passes the same RelativeLayout here and as chatLayout.
     */
    public final RelativeLayout rootLayout;
    public final LinearLayout bottomLayout;
    public final RelativeLayout chatLayout;
    public final RecyclerView chatList;
    public final MaterialSpinner chatModeSpinner;
    public final EditText commentBox;
    public final TextView disabledText;
    public final TextView hideText;
    public final LinearLayout infoLayout;
    public final RelativeLayout liveChatLayout;
    public final TextView liveChatText;
    /**
     * Sub-binding over the poll view's options list, question text and image.
     */
    public final LiveClassPollBinding livePoll;
    public final TextView overlayText;
    /**
     * Sub-binding produced by PinnedLayoutBinding.bind from the pinned view.
     */
    public final PinnedLayoutBinding pinnedLayout;
    public final Button sendButton;
    /**
     * Plain Views from the two simple_margin_view ids; bind requires both to be present.
     */
    public final View simpleMarginView1;
    public final View simpleMarginView2;

    public ChatLayoutBinding(RelativeLayout rootLayout, LinearLayout bottomLayout, RelativeLayout chatLayout,
            RecyclerView chatList, MaterialSpinner chatModeSpinner, EditText commentBox, TextView disabledText,
            TextView hideText, LinearLayout infoLayout, RelativeLayout liveChatLayout, TextView liveChatText,
            LiveClassPollBinding livePoll, TextView overlayText, PinnedLayoutBinding pinnedLayout, Button sendButton,
            View simpleMarginView1, View simpleMarginView2) {
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.chatLayout = chatLayout;
        this.chatList = chatList;
        this.chatModeSpinner = chatModeSpinner;
        this.commentBox = commentBox;
        this.disabledText = disabledText;
        this.hideText = hideText;
        this.infoLayout = infoLayout;
        this.liveChatLayout = liveChatLayout;
        this.liveChatText = liveChatText;
        this.livePoll = livePoll;
        this.overlayText = overlayText;
        this.pinnedLayout = pinnedLayout;
        this.sendButton = sendButton;
        this.simpleMarginView1 = simpleMarginView1;
        this.simpleMarginView2 = simpleMarginView2;
    }



    /**
     * Needs the inflated chat layout as rootView, and that view must be a RelativeLayout, since it
     * is cast without a check. Each child is found with ViewBindings.findChildViewById and cast to
     * the field's type, so a view of the wrong class under the right id fails with
     * ClassCastException rather than at a null check. A binding is returned only when every id
     * resolves; otherwise bind throws.
     */
    public static ChatLayoutBinding bind(View rootView) {
        // Holds the id of the root-level view being looked up; each lookup assigns it inside the
        // call, so when a check fails it already names the view for the message built at the end.
        int toolbarId;
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, toolbarId = R.id.bottom_layout);
        if (bottomLayout != null) {
            // The root itself is cast here rather than looked up, so a rootView that is not a
            // RelativeLayout fails even when bottom_layout was found.
            RelativeLayout chatLayout = (RelativeLayout) rootView;
            RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, toolbarId = R.id.chat_list);
            if (chatList != null) {
                // chat_mode must be a MaterialSpinner; a plain Spinner at that id would fail this
                // cast.
                MaterialSpinner chatModeSpinner = (MaterialSpinner) ViewBindings.findChildViewById(rootView,
                        toolbarId = R.id.chat_mode);
                if (chatModeSpinner != null) {
                    EditText commentBox = (EditText) ViewBindings.findChildViewById(rootView, toolbarId = R.id.comment_box);
                    if (commentBox != null) {
                        TextView disabledText = (TextView) ViewBindings.findChildViewById(rootView,
                                toolbarId = R.id.disabled_text);
                        if (disabledText != null) {
                            TextView hideText = (TextView) ViewBindings.findChildViewById(rootView, toolbarId = R.id.hide);
                            if (hideText != null) {
                                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, toolbarId = com.tornevo.new_atulya_academy.R.id.info);
                                if (infoLayout != null) {
                                    RelativeLayout liveChatLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                                            toolbarId = R.id.live_chat);
                                    if (liveChatLayout != null) {
                                        TextView liveChatText = (TextView) ViewBindings.findChildViewById(rootView,
                                                toolbarId = R.id.live_chat_text);
                                        if (liveChatText != null) {
                                            View liveClassPollView = ViewBindings.findChildViewById(rootView,
                                                    toolbarId = R.id.live_class_poll);
                                            if (liveClassPollView != null) {
                                                // Inner ids of the poll are tracked apart from
                                                // toolbarId, so a failure inside the poll view is
                                                // reported through that view and its own id.
                                                int innerId;
                                                RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(liveClassPollView, innerId = R.id.options);
                                                if (optionsList != null) {
                                                    TextView questionText = (TextView) ViewBindings.findChildViewById(liveClassPollView, innerId = R.id.question_text);
                                                    if (questionText != null) {
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(liveClassPollView, innerId = R.id.view);
                                                        if (imageView != null) {
                                                            // The poll's root is cast to LinearLayout; the last
                                                            // argument is passed unchanged into
                                                            // LiveClassPollBinding.
                                                            LiveClassPollBinding livePoll = new LiveClassPollBinding((LinearLayout) liveClassPollView, optionsList, questionText, imageView, 3);
                                                            TextView overlayText = (TextView) ViewBindings.findChildViewById(rootView, toolbarId = R.id.overlay_text);
                                                            if (overlayText != null) {
                                                                // The pinned area must be present here, while its
                                                                // own children are left for PinnedLayoutBinding.bind
                                                                // to resolve.
                                                                View pinnedView = ViewBindings.findChildViewById(rootView, toolbarId = R.id.pinned_layout);
                                                                if (pinnedView != null) {
                                                                    PinnedLayoutBinding pinnedLayout = PinnedLayoutBinding.bind(pinnedView);
                                                                    Button sendButton = (Button) ViewBindings.findChildViewById(rootView, toolbarId = R.id.send);
                                                                    if (sendButton != null) {
                                                                        View simpleMargin1 = ViewBindings.findChildViewById(rootView, toolbarId = R.id.simple_margin_view_1);
                                                                        if (simpleMargin1 != null) {
                                                                            View simpleMargin2 = ViewBindings.findChildViewById(rootView, toolbarId = R.id.simple_margin_view_2);
                                                                            if (simpleMargin2 != null) {
                                                                                // text_layout is one more required id: if it is
                                                                                // absent, bind throws as it does for any other view.
                                                                                RelativeLayout textLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, toolbarId = R.id.text_layout);
                                                                                if (textLayout != null) {
                                                                                    // rootView goes in twice, as rootLayout and as
                                                                                    // chatLayout, so those two fields hold the same
                                                                                    // object.
                                                                                    return new ChatLayoutBinding(chatLayout, bottomLayout, chatLayout, chatList, chatModeSpinner, commentBox, disabledText, hideText, infoLayout, liveChatLayout, liveChatText, livePoll, overlayText, pinnedLayout, sendButton, simpleMargin1, simpleMargin2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Views after the poll are children of the root view.
                                                            String resName = rootView.getResources().getResourceName(toolbarId);
                                                            // Reached when any lookup from overlay_text through
                                                            // text_layout fails; toolbarId then holds that
                                                            // view's id, for example R.id.send when the send
                                                            // button is missing.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resName));
                                                        }
                                                    }
                                                }
                                                // Reached when options, question_text or view is
                                                // missing inside the poll; the name is resolved from
                                                // innerId through the poll view's resources.
                                                String resName = liveClassPollView.getResources().getResourceName(innerId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resName));
                                            } else {
                                                // Each else branch sets toolbarId to the id whose
                                                // lookup just failed, so the shared throw below
                                                // reports that id.
                                                toolbarId = R.id.live_class_poll;
                                            }
                                        } else {
                                            toolbarId = R.id.live_chat_text;
                                        }
                                    } else {
                                        toolbarId = R.id.live_chat;
                                    }
                                } else {
                                    toolbarId = com.tornevo.new_atulya_academy.R.id.info;
                                }
                            } else {
                                toolbarId = R.id.hide;
                            }
                        } else {
                            toolbarId = R.id.disabled_text;
                        }
                    } else {
                        toolbarId = R.id.comment_box;
                    }
                } else {
                    toolbarId = R.id.chat_mode;
                }
            } else {
                toolbarId = R.id.chat_list;
            }
        }
        // Single exit for failures from bottom_layout through live_class_poll; getResourceName
        // turns the numeric id into its full resource name for the message.
        String resName = rootView.getResources().getResourceName(toolbarId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

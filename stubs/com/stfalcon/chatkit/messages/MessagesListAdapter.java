// Stand-in for com.stfalcon.chatkit.messages.MessagesListAdapter (com.github.stfalcon:chatkit, not served on Maven Central).
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import chat.ChatEntry;
import chat.ChatMessage;
import chat.ChatMessageContent;

/**
 * The rows of a chat list, newest first (the list shows them bottom up), with a day header above
 * the first message of each day. Messages whose author id is senderId are the user's own.
 */
public class MessagesListAdapter<MESSAGE extends ChatMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_DATE_HEADER = 1;
    private static final int VIEW_TYPE_INCOMING_TEXT = 2;
    private static final int VIEW_TYPE_INCOMING_IMAGE = 3;
    private static final int VIEW_TYPE_OUTGOING = 4;

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    /** Each item is a MESSAGE or the Date of a day header. */
    private final List<Object> items = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;

    /** Day header text; when null the header reads like "5 March 2024". */
    public DateFormatter.Formatter j;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Adds a new message at the bottom of the list (position 0) and scrolls to it. */
    public void A(MESSAGE message) {
        boolean newDay = !isSameDayAt(0, message.getCreatedAt());
        if (newDay) {
            items.add(0, message.getCreatedAt());
        }
        items.add(0, message);
        notifyItemRangeInserted(0, newDay ? 2 : 1);
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Adds older messages above the ones shown. The list must run newest first; reverse says it
     * runs oldest first and is turned round here.
     */
    public void z(List<MESSAGE> messages, boolean reverse) {
        if (messages.isEmpty()) return;
        if (reverse) Collections.reverse(messages);
        if (!items.isEmpty()) {
            // The top header moves above the added messages when they start on the same day.
            int last = items.size() - 1;
            Object top = items.get(last);
            if (top instanceof Date && DateFormatter.isSameDay(messages.get(0).getCreatedAt(), (Date) top)) {
                items.remove(last);
                notifyItemRemoved(last);
            }
        }
        int oldSize = items.size();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            items.add(message);
            if (i + 1 == messages.size() || !DateFormatter.isSameDay(message.getCreatedAt(), messages.get(i + 1).getCreatedAt())) {
                items.add(message.getCreatedAt());
            }
        }
        notifyItemRangeInserted(oldSize, items.size() - oldSize);
    }

    private boolean isSameDayAt(int position, Date date) {
        if (items.size() <= position || !(items.get(position) instanceof ChatMessage)) return false;
        return DateFormatter.isSameDay(date, ((ChatMessage) items.get(position)).getCreatedAt());
    }

    /** The image of a message, or null for a text message. */
    static String imageUrlOf(ChatMessage message) {
        if (message instanceof ChatEntry) return ((ChatEntry) message).getImageUrl();
        if (message instanceof ChatMessageContent) return ((ChatMessageContent) message).getImageUrl();
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof Date) return VIEW_TYPE_DATE_HEADER;
        ChatMessage message = (ChatMessage) item;
        if (message.getUser() != null && senderId != null && senderId.equals(message.getUser().getId())) {
            return VIEW_TYPE_OUTGOING;
        }
        return imageUrlOf(message) != null ? VIEW_TYPE_INCOMING_IMAGE : VIEW_TYPE_INCOMING_TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_DATE_HEADER:
                TextView header = new TextView(parent.getContext());
                header.setGravity(Gravity.CENTER);
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(header) {
                };
            case VIEW_TYPE_INCOMING_IMAGE:
                return holders.createHolder(parent, holders.e, false);
            case VIEW_TYPE_OUTGOING:
                return holders.createHolder(parent, holders.c, true);
            default:
                return holders.createHolder(parent, holders.c, false);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof Date) {
            String text = j != null ? j.format((Date) item) : null;
            ((TextView) holder.itemView).setText(text != null ? text : DateFormatter.format((Date) item, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
            return;
        }
        MessageHolders.BaseMessageViewHolder<ChatMessage> messageHolder = (MessageHolders.BaseMessageViewHolder<ChatMessage>) holder;
        messageHolder.imageLoader = imageLoader;
        messageHolder.onBind((ChatMessage) item);
    }
}

// Stand-in for com.stfalcon.chatkit.messages.MessagesList (com.github.stfalcon:chatkit, not served on Maven Central).
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The chat list: a RecyclerView laid out bottom up, so position 0 (the newest message) sits at the bottom. */
public class MessagesList extends RecyclerView {

    public MessagesList(Context context) {
        super(context);
    }

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagesList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public <MESSAGE extends chat.ChatMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        super.setAdapter(adapter);
    }
}

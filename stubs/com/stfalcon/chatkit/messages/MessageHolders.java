// Stand-in for com.stfalcon.chatkit.messages.MessageHolders (com.github.stfalcon:chatkit, not served on Maven Central).
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;

import chat.ChatMessage;

/**
 * Which row holder and layout the chat list uses for each kind of message. The screen sets the
 * incoming text (c) and incoming image (e) rows; the sender's own messages, and a kind left unset,
 * get a plain built-in row.
 */
public class MessageHolders {

    /** Incoming text messages. */
    public final HolderConfig c = new HolderConfig();
    /** Incoming image messages. */
    public final HolderConfig e = new HolderConfig();

    /** A row kind: a is the holder class (built with (View, Object) or (View)), b its layout. */
    public static class HolderConfig {
        public Class<? extends BaseMessageViewHolder<?>> a;
        public int b;
    }

    /** A message row. The list hands it the image loader before each onBind. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends ChatMessage> extends RecyclerView.ViewHolder {
        protected final Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public ImageLoader getImageLoader() {
            return imageLoader;
        }

        public abstract void onBind(MESSAGE message);
    }

    BaseMessageViewHolder<?> createHolder(ViewGroup parent, HolderConfig config, boolean outgoing) {
        if (outgoing || config.a == null || config.b == 0) {
            return new DefaultMessageViewHolder(parent, outgoing);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(config.b, parent, false);
        try {
            try {
                Constructor<? extends BaseMessageViewHolder<?>> constructor = config.a.getDeclaredConstructor(View.class, Object.class);
                constructor.setAccessible(true);
                return constructor.newInstance(view, null);
            } catch (NoSuchMethodException e) {
                Constructor<? extends BaseMessageViewHolder<?>> constructor = config.a.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return constructor.newInstance(view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't build the row holder " + config.a.getName(), e);
        }
    }

    /** The built-in row: the text or the image and the time, on the sender's side of the list. */
    static final class DefaultMessageViewHolder extends BaseMessageViewHolder<ChatMessage> {
        private final TextView text;
        private final ImageView image;
        private final TextView time;

        DefaultMessageViewHolder(ViewGroup parent, boolean outgoing) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(outgoing ? Gravity.END : Gravity.START);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            text = new TextView(parent.getContext());
            image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            time = new TextView(parent.getContext());
            row.addView(text);
            row.addView(image, new LinearLayout.LayoutParams(20 * pad, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(time);
        }

        @Override
        public void onBind(ChatMessage message) {
            String url = MessagesListAdapter.imageUrlOf(message);
            boolean hasText = message.getText() != null && !message.getText().isEmpty();
            text.setText(message.getText());
            text.setVisibility(hasText ? View.VISIBLE : View.GONE);
            image.setVisibility(url != null ? View.VISIBLE : View.GONE);
            if (url != null && imageLoader != null) {
                imageLoader.loadImage(image, url, payload);
            }
            time.setText(DateFormatter.format(message.getCreatedAt(), "HH:mm"));
        }
    }
}

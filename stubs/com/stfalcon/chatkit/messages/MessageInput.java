// Stand-in for com.stfalcon.chatkit.messages.MessageInput (com.github.stfalcon:chatkit, not served on Maven Central).
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The chat's input bar: an attachment button, the text field and a send button. Send asks the
 * input listener to submit and clears the field when it did; typing reports a start, and a stop
 * once no key has been typed for a moment.
 */
public class MessageInput extends LinearLayout implements TextWatcher, View.OnClickListener, Runnable {

    /** Submit: true when a message went out. */
    public interface c_2 {
        boolean x1();
    }

    /** The attachment button was pressed. */
    public interface b_2 {
        void e1();
    }

    /** Typing started (G0) and stopped (o2). */
    public interface d_2 {
        void G0();

        void o2();
    }

    /**
     * Fixed in this stub; chatkit reads this delay from the view's delayTypingStatus attribute.
     */
    private static final long TYPING_STOP_DELAY_MILLIS = 1500;

    private final EditText messageInput;
    private final ImageButton messageSendButton;
    private final ImageButton attachmentButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c_2 inputListener;
    private b_2 attachmentsListener;
    private d_2 typingListener;
    private boolean isTyping;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        attachmentButton = new ImageButton(context);
        attachmentButton.setImageResource(android.R.drawable.ic_menu_add);
        attachmentButton.setVisibility(GONE);
        attachmentButton.setOnClickListener(this);
        messageInput = new EditText(context);
        messageInput.addTextChangedListener(this);
        messageSendButton = new ImageButton(context);
        messageSendButton.setImageResource(android.R.drawable.ic_menu_send);
        messageSendButton.setEnabled(false);
        messageSendButton.setOnClickListener(this);
        addView(attachmentButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(messageInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(messageSendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputEditText() {
        return messageInput;
    }

    public void setInputListener(c_2 inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(b_2 attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
        // In this stub the button shows whenever a listener is set; chatkit shows it according to
        // the view's showAttachmentButton attribute.
        attachmentButton.setVisibility(attachmentsListener != null ? VISIBLE : GONE);
    }

    public void setTypingListener(d_2 typingListener) {
        this.typingListener = typingListener;
    }

    @Override
    public void onClick(View view) {
        if (view == messageSendButton) {
            // Submit gets no text in this stub, unlike chatkit's InputListener.onSubmit, which is
            // handed the field's text; here a listener reads it through getInputEditText.
            if (inputListener != null && inputListener.x1()) {
                messageInput.setText("");
            }
        } else if (view == attachmentButton && attachmentsListener != null) {
            attachmentsListener.e1();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        messageSendButton.setEnabled(s.toString().trim().length() > 0);
        if (s.length() > 0) {
            if (!isTyping) {
                isTyping = true;
                if (typingListener != null) typingListener.G0();
            }
            handler.removeCallbacks(this);
            handler.postDelayed(this, TYPING_STOP_DELAY_MILLIS);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /** No key typed for TYPING_STOP_DELAY_MILLIS: typing stopped. */
    @Override
    public void run() {
        if (isTyping) {
            isTyping = false;
            if (typingListener != null) typingListener.o2();
        }
    }
}

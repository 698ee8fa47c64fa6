/*
 * Binds an incoming chat text message to its row. The constructor looks up the three text views
 * once per holder, and onBind fills them for each message the list reuses the holder for.
 */
package helpers;

import android.view.View;
import android.widget.TextView;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.DateFormatter;
import com.tornevo.core.model.AdapterFolderCourseChatModel;
import com.tornevo.new_atulya_academy.R;

/** A text message from another member of the course chat: the sender's name above the text, and the time. */
public class CustomIncomingMessageViewHolder extends MessageHolders.BaseMessageViewHolder<AdapterFolderCourseChatModel> {
    private final TextView userName;
    private final TextView messageText;
    private final TextView messageTime;

    public CustomIncomingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        userName = itemView.findViewById(R.id.userName);
        messageText = itemView.findViewById(R.id.messageText);
        messageTime = itemView.findViewById(R.id.messageTime);
    }

    @Override
    public void onBind(AdapterFolderCourseChatModel message) {
        userName.setText(message.getUserName());
        messageText.setText(message.getText());
        // Times use 24-hour "HH:mm", so a message sent at 2:05 pm shows 14:05.
        messageTime.setText(DateFormatter.format(message.getCreatedAt(), "HH:mm"));
    }
}

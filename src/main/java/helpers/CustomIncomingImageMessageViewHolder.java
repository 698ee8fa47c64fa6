package helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.DateFormatter;
import com.tornevo.core.model.AdapterFolderCourseChatModel;
import com.tornevo.new_atulya_academy.R;

/**
 * An image message from another member of the course chat: the sender's name, the picture (loaded
 * here with Glide; the screen's list loader loads nothing) and the time.
 */
public class CustomIncomingImageMessageViewHolder extends MessageHolders.BaseMessageViewHolder<AdapterFolderCourseChatModel> {
    private final TextView userName;
    private final ImageView image;
    private final TextView messageTime;

    public CustomIncomingImageMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        userName = itemView.findViewById(R.id.userName);
        image = itemView.findViewById(R.id.image);
        messageTime = itemView.findViewById(R.id.messageTime);
    }

    @Override
    public void onBind(AdapterFolderCourseChatModel message) {
        userName.setText(message.getUserName());
        Glide.with(image).load(message.getImageUrl()).into(image);
        messageTime.setText(DateFormatter.format(message.getCreatedAt(), "HH:mm"));
    }
}

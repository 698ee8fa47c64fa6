/*
 * Binds activity_folder_course_chat: inflate builds the layout with no parent, and bind looks up
 * ChatKit's MessageInput and MessagesList plus the toolbar view. A missing id ends bind with a
 * NullPointerException. root and rootView refer to the same LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.tornevo.new_atulya_academy.R;
import app.databinding.ToolbarBinding;

public final class ActivityFolderCourseChatBinding {

    private final LinearLayout rootView;

    /**
     * Public alias of rootView, set to the same object in the constructor, so callers read the
     * root as a field.
     */
    public final LinearLayout root;

    public final MessageInput input;
    public final MessagesList messagesList;
    public final ToolbarBinding toolbarBinding;

    private ActivityFolderCourseChatBinding(LinearLayout rootView, MessageInput input, MessagesList messagesList, ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.root = rootView;
        this.input = input;
        this.messagesList = messagesList;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static ActivityFolderCourseChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and with attachToRoot false, so the caller must attach
        // binding.root itself, for example with setContentView.
        return bind(inflater.inflate(R.layout.activity_folder_course_chat, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ActivityFolderCourseChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.input;
            MessageInput input = (MessageInput) ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.messages_list;
            MessagesList messagesList = (MessagesList) ViewBindings.findChildViewById(rootView, id);
            if (messagesList == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The toolbar id is fetched as a plain View and wrapped by ToolbarBinding.bind into a
            // nested binding.
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityFolderCourseChatBinding((LinearLayout) rootView, input, messagesList, toolbarBinding);
        }
        // Example: if input and messages_list are found but toolbar is not, id is R.id.toolbar and
        // the message carries toolbar's full resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.tornevo.new_atulya_academy.R;

/**
 * Pinned-message strip in the live chat (bind) and the course installment screen.
 */
public final class PinnedLayoutBinding {

    private final RelativeLayout rootView;

    public final TextView courseDescription;
    public final ImageView courseImage;
    public final TextView courseTitle;
    public final RecyclerView installmentRecycler;
    public final Button pay;
    public final ToolbarBinding toolbar;

    private PinnedLayoutBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.courseDescription = null;
        this.courseImage = null;
        this.courseTitle = null;
        this.installmentRecycler = null;
        this.pay = null;
        this.toolbar = null;
    }

    public PinnedLayoutBinding(RelativeLayout rootView, TextView courseDescription, ImageView courseImage, TextView courseTitle, RecyclerView installmentRecycler, Button pay, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.courseDescription = courseDescription;
        this.courseImage = courseImage;
        this.courseTitle = courseTitle;
        this.installmentRecycler = installmentRecycler;
        this.pay = pay;
        this.toolbar = toolbar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static PinnedLayoutBinding bind(@NonNull View rootView) {
        PinnedLayoutBinding binding = new PinnedLayoutBinding((RelativeLayout) rootView);
        binding.bindPinnedMessage(rootView);
        return binding;
    }

    // The pinned message of the live chat (bind): the sender under the names the live screens use,
    // the message, its time and the box around them.
    public TextView pinnedUsername;
    public TextView pinnedUserName;
    public TextView pinnedUser;
    public TextView pinnedComment;
    public TextView pinnedTime;
    public View pinnedContainer;
    public View pinnedLayout;

    private void bindPinnedMessage(View rootView) {
        pinnedUsername = rootView.findViewById(R.id.pinned_user_name);
        pinnedUserName = pinnedUsername;
        pinnedUser = pinnedUsername;
        pinnedComment = rootView.findViewById(R.id.pinned_comment);
        pinnedTime = rootView.findViewById(R.id.pinned_time);
        pinnedContainer = rootView.findViewById(R.id.pinned_container);
        pinnedLayout = pinnedContainer;
    }
}

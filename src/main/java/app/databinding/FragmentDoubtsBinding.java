/*
 * Gives the doubts screen one place to reach its views: the exam spinner, the writing panel with
 * its attach, submit and close buttons, the doubts RecyclerView, and the thread section with its
 * comments, comment box and delete button. inflate creates the layout and passes it to bind. The
 * private constructor resolves each field by id once. The root is not cast, so unlike the
 * book-order binding, bind accepts a root of any view type, and ids absent from the layout simply
 * leave null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.new_atulya_academy.R;

/**
 * Binding of fragment_doubts: the exam choice, the panel of the doubt being written, the doubts
 * list and the opened doubt's thread (its comments, a comment box and the delete of one's own doubt).
 */
public final class FragmentDoubtsBinding {

    /**
     * Kept as a plain View with no cast, so bind never fails because of the root's class.
     */
    private final View rootView;
    public final LinearLayout panel;
    public final Spinner exams;
    public final Button askDoubt;
    public final EditText doubtInput;
    public final Button attach;
    public final Button submit;
    public final Button close;
    public final RecyclerView doubtsList;
    public final LinearLayout thread;
    public final TextView threadDoubt;
    public final Button deleteDoubt;
    public final RecyclerView comments;
    public final EditText commentInput;
    public final Button sendComment;

    private FragmentDoubtsBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id missing from the tree; the field is then null and no
        // error is raised at bind time.
        this.panel = rootView.findViewById(R.id.doubt_panel);
        this.exams = rootView.findViewById(R.id.doubt_exams);
        this.askDoubt = rootView.findViewById(R.id.ask_doubt);
        this.doubtInput = rootView.findViewById(R.id.doubt_input);
        this.attach = rootView.findViewById(R.id.doubt_attach);
        this.submit = rootView.findViewById(R.id.doubt_submit);
        this.close = rootView.findViewById(R.id.doubt_close);
        this.doubtsList = rootView.findViewById(R.id.doubts_list);
        this.thread = rootView.findViewById(R.id.doubt_thread);
        this.threadDoubt = rootView.findViewById(R.id.thread_doubt);
        this.deleteDoubt = rootView.findViewById(R.id.delete_doubt);
        // A second RecyclerView, separate from doubtsList; it is found under the id
        // thread_comments.
        this.comments = rootView.findViewById(R.id.thread_comments);
        this.commentInput = rootView.findViewById(R.id.comment_input);
        this.sendComment = rootView.findViewById(R.id.send_comment);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoubtsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout parameters and inflate returns
        // the new root; the addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_doubts, parent, false);
        // attachToParent true with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoubtsBinding bind(@NonNull View rootView) {
        return new FragmentDoubtsBinding(rootView);
    }
}

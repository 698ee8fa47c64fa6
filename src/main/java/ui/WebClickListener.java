/*
 * Runs the comment and banner actions of the streaming screen, chosen by kind. A comment is built
 * from the signed-in user's id and name, the trimmed text and the current time in milliseconds. It
 * is then handed to the firebase view model under the screen's watchKey. Kinds other than 0 and 1
 * do nothing.
 */
package ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;

/**
 * Clicks on the recorded-video screen (StreamingActivity): 0 = send the typed comment,
 * 1 = the special-class banner opens its course.
 */
public final class WebClickListener implements View.OnClickListener {

    public final StreamingActivity activity;
    public final int kind;

    public WebClickListener(StreamingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The course of the special class opens by its id (CourseActivity fetches and shows it). */
    public static void openSpecialCourse(StreamingActivity activity) {
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.putExtra("id", activity.specialCourse.getId());
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                String text = activity.binding.commentBox.getText().toString().trim();
                // Text of only spaces trims to "", so a blank comment shows a toast and is never
                // sent.
                if (text.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.write_comment), Toast.LENGTH_SHORT).show();
                    return;
                }
                RecordedCommentModel comment = new RecordedCommentModel(activity.loginManager.getUserId(),
                        activity.loginManager.getName(), text, System.currentTimeMillis(), new ArrayList<>());
                activity.firebaseViewModel.sendRecordedComment(comment, activity.watchKey);
                // The box is cleared right after the send is handed off, without waiting for any
                // result.
                activity.binding.commentBox.setText("");
                break;
            }
            case 1:
                openSpecialCourse(activity);
                break;
            default:
                break;
        }
    }
}

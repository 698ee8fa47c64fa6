/*
 * Looks up the purchase row's views by id at construction. Each setCourse call keeps the given
 * course and writes its name into courseNameText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.new_atulya_academy.R;

/**
 * ContentBinding over course_purchase_list_item: setCourse shows the course's name.
 */
public class ContentBindingImpl extends ContentBinding {

    public final TextView courseNameText;
    public PurchasedCourseModel course;

    public ContentBindingImpl(View root) {
        // findViewById searches root and its descendants, so a missing id leaves the matching
        // field null and no check catches it.
        super(root, (TextView) root.findViewById(R.id.purchase_date),
                (MaterialButton) root.findViewById(R.id.purchase_download),
                (MaterialButton) root.findViewById(R.id.purchase_emi),
                (MaterialButton) root.findViewById(R.id.purchase_extend),
                (MaterialButton) root.findViewById(R.id.purchase_invoice),
                (ImageView) root.findViewById(R.id.purchase_thumbnail));
        this.courseNameText = root.findViewById(R.id.purchase_course_name);
    }

    @Override
    public void setCourse(PurchasedCourseModel course) {
        this.course = course;
        // A null course clears the text instead of throwing.
        courseNameText.setText(course == null ? null : course.getCourseName());
    }
}

package app.ui.click;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.model.CourseModel;

/**
 * "With study material" button of the study-material sheet: the sheet closes, study material is
 * marked as chosen and the payment dialog opens for the course. kind picks the screen.
 */
public final class StudyMaterialClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final Object owner;
    public final CourseModel courseModel;

    public StudyMaterialClickListener(BottomSheetDialog dialog, Object owner, CourseModel courseModel, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.courseModel = courseModel;
    }

    /**
     * The folder course detail screen builds it without a kind.
     */
    public StudyMaterialClickListener(BottomSheetDialog dialog, FolderCourseDetailActivity activity, CourseModel courseModel) {
        this(dialog, activity, courseModel, 1);
    }

    /**
     * The folder course list (FolderAllCoursesFragment) builds it without a kind.
     */
    public StudyMaterialClickListener(BottomSheetDialog dialog, app.course.ui.FolderAllCoursesFragment fragment, CourseModel courseModel) {
        this(dialog, fragment, courseModel, 5);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) owner;
                dialog.dismiss();
                activity.studyMaterialSelected = 1;
                activity.showPaymentDialog(courseModel);
                break;
            }
            case 4: {
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) owner;
                dialog.dismiss();
                activity.studyMaterialOption = 1;
                activity.showPaymentDialog(courseModel);
                break;
            }
            case 5: {
                app.course.ui.FolderAllCoursesFragment fragment = (app.course.ui.FolderAllCoursesFragment) owner;
                dialog.dismiss();
                fragment.setStudyMaterialSelected(1);
                fragment.showPaymentSheet(courseModel);
                break;
            }
        }
    }
}

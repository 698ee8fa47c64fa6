/*
 * Screen steps of a course page: closing dialogs, the OTP dialog, a tapped course and an applied
 * discount. None has a default.
 */
package listeners;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;

/**
 * Callbacks of the screens (implemented by FitAppSliderCourseActivity).
 */
public interface CourseActionListener {

    void dismissAllDialogs();

    void closeOtpDialog();

    void showOtpDialog();

    void onCourseClicked(CourseModel course);

    void onDiscountApplied(DiscountModel discount);
}

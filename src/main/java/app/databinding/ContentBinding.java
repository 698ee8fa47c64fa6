/*
 * Keeps the date text, four action buttons and thumbnail of a purchase row as final fields fixed
 * at construction, and leaves it to a subclass to decide how a course model is shown.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tornevo.core.model.PurchasedCourseModel;

/**
 * Abstract data binding of a purchased-course row (course_purchase_list_item); a concrete
 * subclass made for that layout shows the course set with setCourse.
 */
public abstract class ContentBinding extends ViewDataBinding {

    public final TextView dateText;
    public final MaterialButton downloadButton;
    public final MaterialButton emiButton;
    public final MaterialButton extendButton;
    public final MaterialButton invoiceButton;
    public final ImageView thumbnailImage;

    public ContentBinding(View root, TextView dateText, MaterialButton downloadButton, MaterialButton emiButton,
            MaterialButton extendButton, MaterialButton invoiceButton, ImageView thumbnailImage) {
        // The superclass keeps root, and this class does no lookup of its own, so whatever views
        // the subclass passes, including null, are stored as given.
        super(root);
        this.dateText = dateText;
        this.downloadButton = downloadButton;
        this.emiButton = emiButton;
        this.extendButton = extendButton;
        this.invoiceButton = invoiceButton;
        this.thumbnailImage = thumbnailImage;
    }

    public abstract void setCourse(PurchasedCourseModel course);
}

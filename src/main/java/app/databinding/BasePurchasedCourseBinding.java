package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.tornevo.core.model.PurchasedCourseModel;

/**
 * Abstract base of the purchased-course card binding. The card and its six texts are kept for
 * the subclass to fill from the model; the buttons, expiry text and banner are only passed
 * through, since nothing reads them from here.
 */
public abstract class BasePurchasedCourseBinding extends ViewDataBinding {

    public final MaterialCardView courseCard;
    public final MaterialTextView courseNameText;
    public final MaterialTextView courseFeature1Text;
    public final MaterialTextView courseFeature2Text;
    public final MaterialTextView courseFeature3Text;
    public final MaterialTextView courseFeature4Text;
    public final MaterialTextView courseFeature5Text;
    public PurchasedCourseModel model;

    public BasePurchasedCourseBinding(View root, MaterialButton viewCourseButton, MaterialButton viewInvoiceButton,
            MaterialButton installmentButton, MaterialButton downloadButton, MaterialTextView expiresOnText,
            ImageView courseBanner, MaterialCardView courseCard, MaterialTextView courseNameText,
            MaterialTextView courseFeature1Text, MaterialTextView courseFeature2Text,
            MaterialTextView courseFeature3Text, MaterialTextView courseFeature4Text,
            MaterialTextView courseFeature5Text) {
        super(root);
        this.courseCard = courseCard;
        this.courseNameText = courseNameText;
        this.courseFeature1Text = courseFeature1Text;
        this.courseFeature2Text = courseFeature2Text;
        this.courseFeature3Text = courseFeature3Text;
        this.courseFeature4Text = courseFeature4Text;
        this.courseFeature5Text = courseFeature5Text;
    }

    public abstract void setModel(PurchasedCourseModel model);
}

/*
 * Binds the book_included_course layout, a study-material card with an image, a title, regular and
 * discount prices, and with-book and without-book buttons. inflate builds the views with no parent
 * and hands the root to bind. bind finds each child by id and either returns a binding holding all
 * six or throws naming the missing one. The root must be a LinearLayout, since bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class BookIncludedCourseBinding {

    private final LinearLayout rootView;

    /**
     * Same object as rootView, exposed publicly as root.
     */
    public final LinearLayout root;

    public final TextView studyMaterialDiscountPrice;
    public final ImageView studyMaterialImage;
    public final TextView studyMaterialPrice;
    public final TextView studyMaterialTitle;
    public final Button withBookButton;
    public final Button withoutBookButton;

    /**
     * Private, so only bind creates instances and every field is non-null once built.
     */
    private BookIncludedCourseBinding(LinearLayout rootView, TextView studyMaterialDiscountPrice, ImageView studyMaterialImage, TextView studyMaterialPrice, TextView studyMaterialTitle, Button withBookButton, Button withoutBookButton) {
        this.rootView = rootView;
        this.root = rootView;
        this.studyMaterialDiscountPrice = studyMaterialDiscountPrice;
        this.studyMaterialImage = studyMaterialImage;
        this.studyMaterialPrice = studyMaterialPrice;
        this.studyMaterialTitle = studyMaterialTitle;
        this.withBookButton = withBookButton;
        this.withoutBookButton = withoutBookButton;
    }

    @NonNull
    public static BookIncludedCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not turned
        // into LayoutParams, and the returned root is attached nowhere.
        return bind(inflater.inflate(R.layout.book_included_course, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static BookIncludedCourseBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below; reaching the
        // return means all six views exist.
        missingId: {
            id = R.id.study_material_discount_price;
            TextView studyMaterialDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (studyMaterialDiscountPrice == null) {
                break missingId;
            }
            id = R.id.study_material_image;
            ImageView studyMaterialImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (studyMaterialImage == null) {
                break missingId;
            }
            id = R.id.study_material_price;
            TextView studyMaterialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (studyMaterialPrice == null) {
                break missingId;
            }
            id = R.id.study_material_title;
            TextView studyMaterialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (studyMaterialTitle == null) {
                break missingId;
            }
            id = R.id.with_book_button;
            Button withBookButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (withBookButton == null) {
                break missingId;
            }
            id = R.id.without_book_button;
            Button withoutBookButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (withoutBookButton == null) {
                break missingId;
            }
            // Throws ClassCastException here if the root view is not a LinearLayout, even after
            // every child lookup has succeeded.
            return new BookIncludedCourseBinding((LinearLayout) rootView, studyMaterialDiscountPrice, studyMaterialImage, studyMaterialPrice, studyMaterialTitle, withBookButton, withoutBookButton);
        }
        // Example: if study_material_price is absent, the first two lookups pass, id is left at
        // R.id.study_material_price, and the message ends with its full resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

/*
 * Data binding that copies a PurchasedCourseModel's name and five feature strings into text views.
 * setModel stores the model and sets bit 0x1 of dirtyFlags, and the constructor starts with bit
 * 0x2. K reads and clears the flags under a lock and rewrites all six texts when either bit is
 * set, while M reports pending work by testing for any non-zero flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.tornevo.core.model.PurchasedCourseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PurchasedCourseBinding extends BasePurchasedCourseBinding {

    /**
     * Maps eight view IDs to slots 7 to 14 of the 15-element array the constructor unpacks; slots
     * 0 to 6 are not listed here.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        (viewIdMap = new SparseIntArray()).put(com.tornevo.new_atulya_academy.R.id_2.iv_course_banner, 7);
        PurchasedCourseBinding.viewIdMap.put(com.tornevo.new_atulya_academy.R.id_2.iv_course_logo, 8);
        PurchasedCourseBinding.viewIdMap.put(com.tornevo.new_atulya_academy.R.id_2.feature_layout, 9);
        PurchasedCourseBinding.viewIdMap.put(com.tornevo.new_atulya_academy.R.id_2.expires_on, 10);
        PurchasedCourseBinding.viewIdMap.put(com.tornevo.new_atulya_academy.R.id_2.btn_view_course, 11);
        PurchasedCourseBinding.viewIdMap.put(com.tornevo.new_atulya_academy.R.id_2.btn_view_invoice, 12);
        PurchasedCourseBinding.viewIdMap.put(com.tornevo.new_atulya_academy.R.id_2.course_installment, 13);
        PurchasedCourseBinding.viewIdMap.put(com.tornevo.new_atulya_academy.R.id_2.download_btn, 14);
    }

    public PurchasedCourseBinding(final View view) {
        this(view, ViewDataBinding.P(view, 15, PurchasedCourseBinding.viewIdMap));
    }

    private PurchasedCourseBinding(final View view, final Object[] array) {
        // Slots 11 to 14 are the four buttons, 10 the expiry text, 7 the banner, 0 the card and 1
        // to 6 the six text views, matching the IDs in viewIdMap.
        super(view, (MaterialButton)array[11], (MaterialButton)array[12], (MaterialButton)array[13], (MaterialButton)array[14], (MaterialTextView)array[10], (ImageView)array[7], (MaterialCardView)array[0], (MaterialTextView)array[1], (MaterialTextView)array[2], (MaterialTextView)array[3], (MaterialTextView)array[4], (MaterialTextView)array[5], (MaterialTextView)array[6]);
        this.dirtyFlags = -1L;
        final LinearLayout linearLayout = (LinearLayout)array[9];
        final ImageView imageView = (ImageView)array[8];
        this.courseCard.setTag((Object)null);
        this.courseNameText.setTag((Object)null);
        this.courseFeature1Text.setTag((Object)null);
        this.courseFeature2Text.setTag((Object)null);
        this.courseFeature3Text.setTag((Object)null);
        this.courseFeature4Text.setTag((Object)null);
        this.courseFeature5Text.setTag((Object)null);
        view.setTag(com.tornevo.new_atulya_academy.R.id_2.dataBinding, (Object)this);
        synchronized (this) {
            // Replaces the -1 set above with bit 0x2 alone, so the first K pass writes the texts:
            // from the model if one is set, otherwise as null.
            this.dirtyFlags = 2L;
        }
        this.Q();
    }

    /**
     * Snapshots and clears dirtyFlags inside one lock, so a setModel that runs after the snapshot
     * leaves its bit for the next pass. With flags 0x2 and no model, every text gets null; once
     * setModel makes the flags 0x3, the six getters supply the strings.
     */
    @Override
    public final void K() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PurchasedCourseModel courseModel = this.model;
        String courseName = null;
        String courseFeature1;
        String courseFeature2;
        String courseFeature3;
        String courseFeature4;
        String courseFeature5;
        // The getters run only for a non-null model; with dirty flags and a null model, null is
        // passed for every text below.
        if ((dirtyFlags & 0x3L) != 0x0L && courseModel != null) {
            courseFeature1 = courseModel.getCourseFeature1();
            courseFeature2 = courseModel.getCourseFeature2();
            courseName = courseModel.getCourseName();
            courseFeature4 = courseModel.getCourseFeature4();
            courseFeature3 = courseModel.getCourseFeature3();
            courseFeature5 = courseModel.getCourseFeature5();
        }
        else {
            courseFeature1 = null;
            courseFeature2 = null;
            courseFeature4 = null;
            courseFeature3 = null;
            courseFeature5 = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setText(this.courseNameText, courseName);
            BindingAdapters.setText(this.courseFeature1Text, courseFeature1);
            BindingAdapters.setText(this.courseFeature2Text, courseFeature2);
            BindingAdapters.setText(this.courseFeature3Text, courseFeature3);
            BindingAdapters.setText(this.courseFeature4Text, courseFeature4);
            BindingAdapters.setText(this.courseFeature5Text, courseFeature5);
        }
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void setModel(final PurchasedCourseModel courseModel) {
        this.model = courseModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.F();
        this.Q();
    }
}

/*
 * Data binding for an exam-special card that pushes an ExamSpecialModel's title, date-time and
 * views strings into three text views. setModel stores the model and sets bit 1 of dirtyFlags, and
 * the constructor sets bit 2. K takes and clears the flags under the object lock and rewrites text
 * only when either bit is set. M reports whether any bits are still pending. The views handed to
 * the superclass come from one eight-slot array read once in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;

public final class ExamSpecialBinding2 extends ExamSpecialBinding {

    @NonNull
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.mcv_1, 4);
        viewIdIndex.put(R.id.btn_watch_now, 5);
        viewIdIndex.put(R.id.iv_special_banner, 6);
        viewIdIndex.put(R.id.play_button, 7);
    }

    /**
     * Starts at -1, which means every bit is set, but the constructor overwrites it with 2 before
     * any binding work.
     */
    public long dirtyFlags = -1L;

    public ExamSpecialBinding2(@NonNull final View rootView) {
        this(rootView, ViewDataBinding.P(rootView, 8, viewIdIndex));
    }

    // Takes the views mapped once from the layout so they can be passed to the superclass
    private ExamSpecialBinding2(@NonNull final View rootView, final Object[] binding) {
        // Slot order matters: slot 6 feeds the ImageView, 4 the card, 7 the image button, and 3, 2
        // and 1 the three text views. Reordering these casts would put views in the wrong fields
        // or throw ClassCastException.
        super(rootView,
              ((ImageView) binding[6]),
              ((MaterialCardView) binding[4]),
              ((ImageButton) binding[7]),
              ((MaterialTextView) binding[3]),
              ((MaterialTextView) binding[2]),
              ((MaterialTextView) binding[1]));
        final RelativeLayout watchNowButton = (RelativeLayout) binding[5];
        ((LinearLayout) binding[0]).setTag(null);
        this.testTitle.setTag(null);
        this.mcv.setTag(null);
        this.dateTime.setTag(null);
        // Tags the root with this binding under R.id.dataBinding, so code that holds only the root
        // view can get back to the binding.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the initial state dirty so the first K pass writes text even before any model
            // is set.
            this.dirtyFlags = 2L;
        }
        Q();
    }

    @Override
    public final void K() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ExamSpecialModel examModel2 = this.examModel;
        String title = null;
        String dateAndTime = null;
        String views = null;
        // Keeps only bits 1 and 2. E.g. right after construction the flags are 2, and 2 & 3 = 2,
        // so text is written; with flags 0 nothing is touched.
        final long dirtyFlags2 = dirtyFlags & 3L;
        // A null model leaves all three strings null, but the setText calls below still run, so
        // the views are handed null.
        if (dirtyFlags2 != 0 && examModel2 != null) {
            title = examModel2.getTitle();
            dateAndTime = examModel2.getDateAndTime();
            views = examModel2.getViews();
        }
        if (dirtyFlags2 != 0) {
            BindingAdapters.setText(this.testTitle, title);
            BindingAdapters.setText(this.mcv, views);
            BindingAdapters.setText(this.dateTime, dateAndTime);
        }
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setModel(@Nullable final ExamSpecialModel model) {
        // The model field is written outside the lock; only the flag update is synchronized
        // against K's read-and-clear.
        this.examModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        F();
        Q();
    }
}

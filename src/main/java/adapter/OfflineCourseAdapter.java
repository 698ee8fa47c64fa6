/*
 * Binds an offline centre's courses into rows inflated from offline_course_item. Each row has a
 * thumbnail, name, price, a demo label and Buy, EMI and share buttons. The parent
 * OfflineCenterCourseAdapter holds the context and the courses, and it wires the EMI and share
 * buttons through bindActions using the ShareListener created here from the activity. Buy first
 * records the course through selectionListener and then opens either the book-combo dialog or the
 * payment dialog on the activity.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OfflineCenterCourseAdapter;
import com.bumptech.glide.Glide;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import listener.CourseSelectionListener;
import utils.AppUtils;

/**
 * The courses of one offline centre: name, price, and "Demo requested" for the ids the user
 * already asked a demo of. A bought course (isPaid 1) shows no Buy; Buy selects the course and
 * opens the book offer when the course comes with a book, else the payment sheet. Each row also
 * has the centre's EMI enquiry and share buttons (OfflineCenterCourseAdapter).
 */
public final class OfflineCourseAdapter extends OfflineCenterCourseAdapter<OfflineCourseAdapter.ViewHolder> {

    public final CourseSelectionListener selectionListener;
    /**
     * Each course id is checked with contains, so a course shows the demo label only when an equal
     * element is in this list.
     */
    public final List<?> demoCourseIds;
    public final OfflineCenterCoursesActivity activity;

    public OfflineCourseAdapter(Context context, List<OfflineCenterCourseModel> courses, CourseSelectionListener selectionListener,
                                List<?> demoCourseIds, OfflineCenterCoursesActivity activity) {
        // The share callbacks are bound to the same activity that later shows the purchase
        // dialogs.
        super(context, courses, new ShareListener(activity));
        this.selectionListener = selectionListener;
        this.demoCourseIds = demoCourseIds;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineCenterCourseModel course = courses.get(position);
        holder.name.setText(course.getCourseName());
        holder.price.setText("₹ " + course.getPrice());
        if (!AppUtils.isNullOrEmpty(course.getCourseThumbnail())) {
            AppUtils.loadImage(context, holder.thumbnail, course.getCourseThumbnail());
        } else {
            // Clearing stops a recycled row from keeping another course's thumbnail when this
            // course has none.
            Glide.with(context).clear(holder.thumbnail);
        }
        holder.demo.setVisibility(demoCourseIds.contains(course.getId()) ? View.VISIBLE : View.GONE);
        // isPaid 1 hides Buy and any other value shows it; both cases must be set because rows are
        // recycled.
        holder.buy.setVisibility(course.getIsPaid() == 1 ? View.GONE : View.VISIBLE);
        bindActions(holder.emi, holder.share, course);
        holder.buy.setOnClickListener(v -> {
            // The selection is stored before either dialog opens, so the listener already holds
            // this course when the dialog appears.
            selectionListener.setSelectedCourse(course);
            if (course.getBook() != null) {
                activity.showComboBookDialog(course);
            } else {
                // The price is parsed as a double and cast to int, which drops the fraction:
                // "1499.50" is passed as 1499. A price that is not a number throws
                // NumberFormatException here.
                activity.showPaymentDialog(1, "Buying a Course : " + course.getCourseName(), course, activity,
                        (int) Double.parseDouble(course.getPrice()));
            }
        });
    }

    /**
     * The screen's share: a dynamic link for the course (DynamicLinksViewModel builds it and opens
     * the share sheet), or its name as text.
     */
    static final class ShareListener implements OfflineCenterCourseAdapter.CourseListener {
        final AppCompatActivity activity;

        ShareListener(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void shareDynamicLink(DynamicLinkModel value) {
            // A ViewModelProvider scoped to the activity returns the same DynamicLinksViewModel on
            // every share for as long as the activity lives.
            new ViewModelProvider(activity).get(DynamicLinksViewModel.class).generateDynamicLink(activity, value);
        }

        @Override
        public void shareCourse(String courseName) {
            // Shares the course name as plain text, and createChooser shows the system picker
            // titled "Share with" each time.
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, courseName);
            activity.startActivity(Intent.createChooser(share, "Share with"));
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;
        final TextView price;
        final TextView demo;
        final Button buy;
        final Button emi;
        final Button share;

        ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.offline_course_thumbnail);
            name = view.findViewById(R.id.offline_course_name);
            price = view.findViewById(R.id.offline_course_price);
            demo = view.findViewById(R.id.offline_course_demo);
            buy = view.findViewById(R.id.offline_course_buy);
            emi = view.findViewById(R.id.offline_course_emi);
            share = view.findViewById(R.id.offline_course_share);
        }
    }
}

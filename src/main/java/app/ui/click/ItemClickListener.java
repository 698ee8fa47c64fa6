package app.ui.click;

import android.view.View;

import android.content.Intent;
import android.net.Uri;

import app.adapter.CourseListAdapter;
import app.adapter.CoursePricingPlanAdapter;
import app.adapter.MyPurchasesAdapter;
import app.adapter.PdfNotesAdapter;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import ui.DownloadClickListener;
import ui.WebClickListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;

/**
 * Shared item click listener: {@code which} selects the handler, {@code outer} is the adapter or
 * holder that owns the clicked view and {@code param} the item it was bound to.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object outer;
    public final Object param;
    public final int which;

    public ItemClickListener(Object outer, int which) {
        this(outer, null, which);
    }

    public ItemClickListener(Object outer, Object param, int which) {
        this.outer = outer;
        this.param = param;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (outer instanceof StreamingActivity) {
            onStreamingClick((StreamingActivity) outer);
            return;
        }
        switch (which) {
            case 10: {
                // The paid button of a course row: the course is owned, so its contents open.
                CourseListAdapter adapter = (CourseListAdapter) outer;
                CourseModel course = (CourseModel) param;
                adapter.listener.onItemShared(course);
                return;
            }
            case 7: {
                // A pricing plan row: the plan is reported with the adapter's course.
                CoursePricingPlanAdapter adapter = (CoursePricingPlanAdapter) outer;
                CoursePricingPlansModel plan = (CoursePricingPlansModel) param;
                adapter.listener.onPricingPlanSelected(adapter.courseModel, plan);
                return;
            }
            case 18: {
                // Download button of a bought course: the purchase's download link opens outside
                // the app.
                MyPurchasesAdapter.PurchaseCourseViewHolder holder = (MyPurchasesAdapter.PurchaseCourseViewHolder) outer;
                MyPurchaseModel purchase = (MyPurchaseModel) param;
                holder.itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(purchase.getDownloadLink())));
                return;
            }
            case 19: {
                MyPurchasesAdapter.PurchaseOtherViewHolder holder = (MyPurchasesAdapter.PurchaseOtherViewHolder) outer;
                MyPurchaseModel purchase = (MyPurchaseModel) param;
                holder.itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(purchase.getDownloadLink())));
                return;
            }
            case 20: {
                // Invoice button of bought notes: the invoice link opens outside the app.
                MyPurchasesAdapter adapter = (MyPurchasesAdapter) outer;
                MyPurchaseModel purchase = (MyPurchaseModel) param;
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(purchase.getInvoiceURL())));
                return;
            }
            case 21: {
                MyPurchasesAdapter.PurchaseTestSeriesViewHolder holder = (MyPurchasesAdapter.PurchaseTestSeriesViewHolder) outer;
                MyPurchaseModel purchase = (MyPurchaseModel) param;
                holder.itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(purchase.getDownloadLink())));
                return;
            }
            case 26: {
                // Demo button of a notes row: the demo PDF opens in the viewer.
                PdfNotesAdapter adapter = (PdfNotesAdapter) outer;
                PDFNotesDynamicListDataModel notes = (PDFNotesDynamicListDataModel) param;
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", notes.getDemoPdf());
                intent.putExtra("title", notes.getTitle());
                adapter.context.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }

    /** Recorded-video screen (StreamingActivity): 0 = second download button, 1 = special course details. */
    private void onStreamingClick(StreamingActivity activity) {
        switch (which) {
            case 0:
                DownloadClickListener.downloadWithPermission(activity, "2");
                return;
            case 1:
                WebClickListener.openSpecialCourse(activity);
                return;
            default:
                return;
        }
    }
}

/*
 * Lists a user's purchases in three row kinds chosen from each purchase's item type id: courses,
 * other items (types 2, 4 and 5) and test series (every other id). onCreateViewHolder inflates a
 * course row for view type 0 and the same other-purchase layout for both remaining kinds.
 * onBindViewHolder calls getItemViewType again and casts the holder to match. Each bind shows or
 * hides download, extend, invoice, EMI and action buttons from the purchase data and from settings
 * read through e_2. It then attaches click listeners that receive the adapter or holder plus the
 * purchase or its nested model. The context field is captured from the first parent seen and is
 * later used to read string resources.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContentBinding;
import app.databinding.MaterialButtonsBinding;
import app.listener.PurchaseListener;
import timber.log.Timber;
import app.ui.click.ActionClickListener;
import app.ui.click.ItemClickListener;
import app.ui.click.ViewClickDispatcher;
import utils.AppUtils;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.PurchasedOrderModel;
import com.tornevo.core.model.PurchasedPDFDynamicNotesModel;
import com.tornevo.core.model.PurchasedProductModel;
import com.tornevo.core.model.PurchasedStudyMaterialModel;
import com.tornevo.core.model.PurchasedTestSeriesModel;
import com.tornevo.new_atulya_academy.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class MyPurchasesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set lazily in onCreateViewHolder and read during binding; this ordering holds because
     * RecyclerView creates a holder before it binds one.
     */
    public Context context;
    /**
     * Must be set before the adapter is attached, because getItemCount and getItemViewType read it
     * without a null check.
     */
    public List<MyPurchaseModel> purchases;
    public final PurchaseListener listener;

    public MyPurchasesAdapter(PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // Mapping: "1" gives 0 (course), "2", "4" or "5" give 1 (other), and any other id gives 2
        // (test series); for example "3" gets the test series row.
        if(this.purchases.get(position).getItemtypeid().equals("1")) {
            return 0;
        }
        return !this.purchases.get(position).getItemtypeid().equals("2") &&
            !this.purchases.get(position).getItemtypeid().equals("4")&&
            !this.purchases.get(position).getItemtypeid().equals("5") ? 2 : 1;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean shouldShowPurchasedOn = true;
        if(this.getItemViewType(position) == 0) {
            final PurchaseCourseViewHolder purchaseViewHolder = (PurchaseCourseViewHolder) holder;
            final MyPurchaseModel purchase = this.purchases.get(position);

            // Returns with nothing bound when the nested course list is null or empty, so the row
            // keeps the views it was inflated or last bound with.
            if(purchase.getCourse() == null || purchase.getCourse().size() <= 0) {
                return;
            }

            // Only the first nested course is shown.
            final PurchasedCourseModel courseModel = (PurchasedCourseModel) purchase.getCourse().get(0);
            Timber.d(courseModel.toString());
            // Download is shown only when a download link is present; its listener gets the holder
            // and the whole purchase.
            purchaseViewHolder.binding.downloadButton.setVisibility(AppUtils.isEmpty(purchase.getDownloadLink()) ? 8 : 0);
            purchaseViewHolder.binding.downloadButton.setOnClickListener(new ItemClickListener(purchaseViewHolder, purchase, 18));
            // Extension is offered only when the course allows a positive number of extra months
            // and its extension price is not "-1"; parseInt throws if the extended validity is not
            // a whole number.
            if(Integer.parseInt(courseModel.getExtendedValidity()) <= 0 ||
                courseModel.getExtendedValidityPrice()
                    .equalsIgnoreCase("-1")) {
                purchaseViewHolder.binding.extendButton.setVisibility(8);
            }
            else {
                // Starts as true, so an end date that fails to parse (the exception is caught
                // below) still leaves the button shown.
                boolean notExpired = true;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(purchase.getEnddatetime());
                    // The "yyyy-MM-dd" pattern parses to midnight at the start of the end day in
                    // the device time zone, so the button is already hidden during the end day
                    // itself.
                    if(System.currentTimeMillis() >= date.getTime()) {
                        notExpired = false;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                if(notExpired) {
                    // For example, an extended validity of "6" reads "Extend the Purchase for 6
                    // months".
                    purchaseViewHolder.binding.extendButton.setText(String.format("Extend the Purchase for %s months",
                        courseModel.getExtendedValidity()));
                    purchaseViewHolder.binding.extendButton.setVisibility(0);
                }
                else {
                    purchaseViewHolder.binding.extendButton.setVisibility(8);
                }
            }

            if(AppUtils.isEmpty(purchase.getInvoiceURL())) {
                purchaseViewHolder.binding.invoiceButton.setVisibility(8);
            }
            else {
                purchaseViewHolder.binding.invoiceButton.setVisibility(0);
            }
            AppUtils.loadImage(purchaseViewHolder.binding.r0.getContext(), purchaseViewHolder.binding.thumbnailImage, courseModel.getCourseThumbnail());
            purchaseViewHolder.binding.setCourse(courseModel);
            // When e_2.g2() is false the expiry line is always shown; when it is true,
            // SHOW_EXPIRY_DATE_IN_MY_PURCHASES must equal "1".
            if(com.paytm.pgsdk.e_2.g2() ?
                kotlin.jvm.internal.Intrinsics.areEqual("1", com.paytm.pgsdk.e_2.X().getBasic().getSHOW_EXPIRY_DATE_IN_MY_PURCHASES()) : true) {
                final TextView g0 = purchaseViewHolder.binding.dateText;
                final String enddatetime = purchase.getEnddatetime();
                String text;
                if(AppUtils.isTillExam(enddatetime)) {
                    text = "Validity till exam";
                }
                else {
                    text = String.format("Expiry Date: %s", AppUtils.formatDate(enddatetime));
                }
                g0.setText(text);
            }
            else {
                // Reached only when the expiry line is not shown: the purchase date then appears
                // only if SHOW_PURCHASE_DATE_IN_MY_PURCHASES is "1", and otherwise the date line
                // is hidden.
                if(com.paytm.pgsdk.e_2.g2()) {
                    shouldShowPurchasedOn = kotlin.jvm.internal.Intrinsics.areEqual("1",
                        com.paytm.pgsdk.e_2.X().getBasic().getSHOW_PURCHASE_DATE_IN_MY_PURCHASES());
                }
                else {
                    shouldShowPurchasedOn = false;
                }
                if(shouldShowPurchasedOn) {
                    purchaseViewHolder.binding.dateText.setText(String.format("Purchased On : %s",
                        AppUtils.formatDate(purchase.getDateTime())));
                }
                else {
                    purchaseViewHolder.binding.dateText.setVisibility(8);
                }
            }
            // getShowEmiPay() must be exactly 1 for the EMI button to be visible.
            purchaseViewHolder.binding.emiButton.setVisibility(courseModel.getShowEmiPay() == 1 ? 0 : 8);
            // The EMI and extend listeners receive the nested course model, while the invoice
            // listener receives the whole purchase.
            purchaseViewHolder.binding.emiButton.setOnClickListener(new ActionClickListener(this, courseModel, 20));
            purchaseViewHolder.binding.extendButton.setOnClickListener(new ViewClickDispatcher(this, courseModel, 24));
            purchaseViewHolder.binding.invoiceButton.setOnClickListener(new PurchaseClickListener(this, purchase, 0));
        }
        else if(this.getItemViewType(position) == 1) {
            // Covers item types 2, 4 and 5; each sub-branch fills the same shared layout in its
            // own way.
            final PurchaseOtherViewHolder purchaseOtherViewHolder = (PurchaseOtherViewHolder) holder;
            final MyPurchaseModel purchase = this.purchases.get(position);
            purchaseOtherViewHolder.binding.firstButton.setVisibility(AppUtils.isEmpty(purchase.getDownloadLink()) ? 8 :
                0);
            purchaseOtherViewHolder.binding.firstButton
                .setOnClickListener(new ItemClickListener(purchaseOtherViewHolder,
                    purchase, 19));
            // The id already matched "2", "4" or "5" in getItemViewType, so it parses to one of
            // those three numbers.
            final int parseInt = Integer.parseInt(purchase.getItemtypeid());
            if(parseInt != 2) {
                if(parseInt != 4) {
                    if(parseInt == 5) {
                        // With both an order and a product, type 5 shows the product title, the
                        // first order's tracking id (that line is hidden when the id is empty) and
                        // a Track Order button.
                        if(purchase.getOrders().size() > 0 && purchase.getProducts().size() > 0) {
                            purchaseOtherViewHolder.binding.thirdButton
                                .setVisibility(AppUtils.isEmpty(purchase.getInvoiceURL()) ? 8 :
                                0);
                            purchaseOtherViewHolder.binding.subtitleText
                                .setText(((PurchasedProductModel) purchase.getProducts().get(0)).getTitle());
                            purchaseOtherViewHolder.binding.titleText
                                .setVisibility(!AppUtils.isEmpty(((PurchasedOrderModel) purchase.getOrders().get(0))
                                    .getTracking_id()) ? 0 : 8);
                            purchaseOtherViewHolder.binding.titleText
                                .setText(android.support.v4.media.c_2.e("Tracking ID - ")
                                    .append(((PurchasedOrderModel) purchase.getOrders().get(0)).getTracking_id())
                                    .toString());
                            purchaseOtherViewHolder.binding.secondButton.setVisibility(0);
                            purchaseOtherViewHolder.binding.secondButton.setText("Track Order");
                            purchaseOtherViewHolder.binding.secondButton
                                .setOnClickListener(new PurchaseActionListener(this, purchase, 1));
                            purchaseOtherViewHolder.binding.thirdButton
                                .setOnClickListener(new SliderListener(this, purchase, 1));
                        }
                        else if(purchase.getProducts().size() > 0) {
                            purchaseOtherViewHolder.binding.thirdButton
                                .setVisibility(AppUtils.isEmpty(purchase.getInvoiceURL()) ? 8 :
                                0);
                            purchaseOtherViewHolder.binding.subtitleText
                                .setText(((PurchasedProductModel) purchase.getProducts().get(0)).getTitle());
                            // With products but no orders there is no tracking id: INVISIBLE (4)
                            // hides the line but keeps its space, and the second button is
                            // labelled for PDFs but hidden.
                            purchaseOtherViewHolder.binding.titleText.setVisibility(4);
                            purchaseOtherViewHolder.binding.secondButton
                                .setText(this.context.getResources().getString(R.string.view_pdf));
                            purchaseOtherViewHolder.binding.secondButton.setVisibility(8);
                            purchaseOtherViewHolder.binding.thirdButton
                                .setOnClickListener(new PurchaseClickListener(this, purchase, 2));
                        }
                    }
                }
                else if(purchase.getNotes().size() > 0) {
                    purchaseOtherViewHolder.binding.thirdButton
                        .setVisibility(!AppUtils.isEmpty(purchase.getInvoiceURL()) ? 0 : 8);
                    purchaseOtherViewHolder.binding.subtitleText
                        .setText(((PurchasedPDFDynamicNotesModel) purchase.getNotes().get(0)).getTitle());
                    purchaseOtherViewHolder.binding.titleText.setVisibility(4);
                    purchaseOtherViewHolder.binding.secondButton.setText(this.context.getResources().getString(R.string.view_pdf));
                    purchaseOtherViewHolder.binding.secondButton
                        .setOnClickListener(new PurchaseClickListener(this, purchase, 1));
                    purchaseOtherViewHolder.binding.thirdButton
                        .setOnClickListener(new ItemClickListener(this, purchase, 20));
                }
            }
            else if(purchase.getStudymaterial().size() > 0) {
                purchaseOtherViewHolder.binding.thirdButton
                    .setVisibility(!AppUtils.isEmpty(purchase.getInvoiceURL()) ? 0 : 8);
                purchaseOtherViewHolder.binding.subtitleText
                    .setText(((PurchasedStudyMaterialModel) purchase.getStudymaterial().get(0)).getTitle());
                purchaseOtherViewHolder.binding.titleText.setVisibility(4);
                purchaseOtherViewHolder.binding.secondButton.setText(this.context.getResources().getString(R.string.view_pdf));
                purchaseOtherViewHolder.binding.secondButton
                    .setOnClickListener(new PurchaseActionListener(this, purchase, 0));
                purchaseOtherViewHolder.binding.thirdButton
                    .setOnClickListener(new SliderListener(this, purchase, 0));
            }
        }
        else {
            // Every item type other than 1, 2, 4 and 5 lands here; the first test series supplies
            // the logo, title and feature text.
            final PurchaseTestSeriesViewHolder purchaseTestSeriesViewHolder = (PurchaseTestSeriesViewHolder) holder;
            final MyPurchaseModel purchase = this.purchases.get(position);
            purchaseTestSeriesViewHolder.binding.firstButton
                .setVisibility(AppUtils.isEmpty(purchase.getDownloadLink()) ? 8 : 0);
            purchaseTestSeriesViewHolder.binding.firstButton.setOnClickListener(new ItemClickListener(purchaseTestSeriesViewHolder, purchase, 21));
            // A null or empty test series list leaves everything except the download button as
            // last bound.
            if(purchase.getTestseries() != null && purchase.getTestseries().size() > 0) {
                if(AppUtils.isEmpty(purchase.getInvoiceURL())) {
                    purchaseTestSeriesViewHolder.binding.thirdButton.setVisibility(8);
                }
                else {
                    purchaseTestSeriesViewHolder.binding.thirdButton.setVisibility(0);
                }
                AppUtils.loadImage(purchaseTestSeriesViewHolder.binding.r0.getContext(), purchaseTestSeriesViewHolder.binding.iconView,
                    ((PurchasedTestSeriesModel) purchase.getTestseries().get(0)).getLogo());
                purchaseTestSeriesViewHolder.binding.subtitleText.setText(((PurchasedTestSeriesModel) purchase.getTestseries().get(0)).getTitle());
                purchaseTestSeriesViewHolder.binding.titleText.setText(((PurchasedTestSeriesModel) purchase.getTestseries().get(0)).getFeature1());

                purchaseTestSeriesViewHolder.binding.titleText.setVisibility(0);
                purchaseTestSeriesViewHolder.binding.secondButton.setText(this.context.getResources().getString(R.string.go_to_tests));
                // The go-to-tests button is labelled and given a listener but kept GONE.
                purchaseTestSeriesViewHolder.binding.secondButton.setVisibility(8);
                purchaseTestSeriesViewHolder.binding.secondButton.setOnClickListener(new PurchaseActionListener(this, purchase, 2));
                purchaseTestSeriesViewHolder.binding.thirdButton.setOnClickListener(new SliderListener(this, purchase, 2));
            }
        }
    }

    public static final class PurchaseCourseViewHolder extends RecyclerView.ViewHolder {
        public ContentBinding binding;
        public PurchaseCourseViewHolder(ContentBinding binding) {
            super(binding.r0);
            this.binding = binding;
        }
    }

    public static final class PurchaseOtherViewHolder extends RecyclerView.ViewHolder {
        public MaterialButtonsBinding binding;
        public PurchaseOtherViewHolder(MaterialButtonsBinding binding) {
            super(binding.r0);
            this.binding = binding;
        }
    }

    public static final class PurchaseTestSeriesViewHolder extends RecyclerView.ViewHolder {
        public MaterialButtonsBinding binding;
        public PurchaseTestSeriesViewHolder(MaterialButtonsBinding binding) {
            super(binding.r0);
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.purchases.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first call stores a context; later calls reuse it.
        if(this.context == null) {
            this.context = parent.getContext();
        }

        // Types 1 and 2 inflate the same layout and binding class, and only the holder class
        // differs, so the casts in onBindViewHolder stay apart.
        if(viewType == 0) {
            ContentBinding binding = (ContentBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.course_purchase_list_item, parent);
            return new PurchaseCourseViewHolder(binding);
        }
        else if(viewType == 1) {
            MaterialButtonsBinding binding = (MaterialButtonsBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.other_purchase_list_item, parent);
            return new PurchaseOtherViewHolder(binding);
        }
        else {
            MaterialButtonsBinding binding = (MaterialButtonsBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.other_purchase_list_item, parent);
            return new PurchaseTestSeriesViewHolder(binding);
        }
    }
}

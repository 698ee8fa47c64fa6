/*
 * Shows a list of PDF notes with alternating row colours, a title, price details and buy, free and
 * demo buttons. The price area depends on the item's free and purchased status and on its MRP and
 * price strings. The MRP is struck through when it is above a positive price. Each bind attaches
 * click listeners that receive this adapter and the notes item. Rows are read from the public
 * items list by position.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PdfNotesItemBinding;
import app.ui.click.ItemClickListener;
import app.ui.click.ViewClickDispatcher;
import utils.AppUtils;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;

public final class PdfNotesAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose entries are cast to PDFNotesDynamicListDataModel on bind, so an entry of any
     * other type throws ClassCastException.
     */
    public final ArrayList items;
    /**
     * Used on every bind to read colours and strings.
     */
    public final Context context;

    public PdfNotesAdapter(Context context) {
        this.context = context;
        this.items=new ArrayList<>();
    }

    public static final class PdfNotesViewHolder extends RecyclerView.ViewHolder {
        public final PdfNotesItemBinding binding;

        public PdfNotesViewHolder(PdfNotesItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PdfNotesViewHolder pdfNotesViewHolder = (PdfNotesViewHolder) holder;
        final PDFNotesDynamicListDataModel pdfNotesDynamicListDataModel = (PDFNotesDynamicListDataModel) items.get(position);

        // Even rows are white and odd rows grey; position 2 is white and position 5 is grey.
        int i = position % 2;
        if(i != 0) {
            if(i == 1) {
                ((LinearLayout) pdfNotesViewHolder.binding.contentLayout).setBackgroundColor(this.context.getResources().getColor(R.color.background_list_grey));
            }
        }else{
            ((LinearLayout) pdfNotesViewHolder.binding.contentLayout).setBackgroundColor(this.context.getResources().getColor(R.color.white));
        }

        pdfNotesViewHolder.binding.titleText.setText(pdfNotesDynamicListDataModel.getTitle());
        // Selecting the title lets it scroll when the layout sets a marquee ellipsize.
        pdfNotesViewHolder.binding.titleText.setSelected(true);
        // The MRP is hidden first, so a reused holder shows it only when the branch below turns it
        // back on.
        pdfNotesViewHolder.binding.mrpText.setVisibility(8);
        // An empty free status hides the buy button and skips every price check. Otherwise the
        // free status must parse as an integer, and the purchased status is parsed only when the
        // free status is not 1.
        if(AppUtils.isEmpty(pdfNotesDynamicListDataModel.getFreeStatus())) {
            pdfNotesViewHolder.binding.buyButton.setVisibility(8);
        }
        else {
            if(Integer.parseInt(pdfNotesDynamicListDataModel.getFreeStatus()) == 1 ||
                Integer.parseInt(pdfNotesDynamicListDataModel.getPurchasedStatus()) == 1) {
                pdfNotesViewHolder.binding.buyButton.setVisibility(8);
            }
            else {
                // The struck-through MRP needs both strings present, the MRP above the price and
                // both positive: MRP "500" with price "300" shows it, while "300" with "300", or a
                // price of "0", hides it. The empty checks come first, so parseInt never sees an
                // empty string.
                if(AppUtils.isEmpty(pdfNotesDynamicListDataModel.getMrp()) ||
                    AppUtils.isEmpty(pdfNotesDynamicListDataModel.getPrice()) ||
                    Integer.parseInt(pdfNotesDynamicListDataModel.getMrp()) <=
                        Integer.parseInt(pdfNotesDynamicListDataModel.getPrice()) ||
                    Integer.parseInt(pdfNotesDynamicListDataModel.getMrp()) <= 0 ||
                    Integer.parseInt(pdfNotesDynamicListDataModel.getPrice()) <= 0) {
                    ((LinearLayout) pdfNotesViewHolder.binding.priceLayout).setVisibility(8);
                }
                else {
                    ((LinearLayout) pdfNotesViewHolder.binding.priceLayout).setVisibility(0);
                    pdfNotesViewHolder.binding.mrpText.setVisibility(0);
                    final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    // SPANNABLE makes getText() return a Spannable for the cast below; index 6 is
                    // the colon after "Price ", so with an MRP of 500 the span covers the colon,
                    // the rupee string and "500".
                    pdfNotesViewHolder.binding.mrpText
                        .setText(String.format("Price : %s %s", this.context.getResources().getString(R.string.rs),
                        pdfNotesDynamicListDataModel.getMrp()), TextView.BufferType.SPANNABLE);
                    // strike through everything after the "Price" label
                    ((Spannable)pdfNotesViewHolder.binding.mrpText.getText())
                        .setSpan(strikethroughSpan, 6, pdfNotesViewHolder.binding.mrpText.getText().toString().length(), 33);
                }

                ((LinearLayout) pdfNotesViewHolder.binding.priceLayout).setVisibility(0);
                // The price text is set for every item that is neither free nor purchased, even
                // when the MRP line is hidden.
                pdfNotesViewHolder.binding.priceText
                    .setText(String.format("%s %s", this.context.getResources().getString(R.string.rs),
                    pdfNotesDynamicListDataModel.getPrice()));
                // A price of exactly "0" replaces the buy button with the free button.
                pdfNotesViewHolder.binding.buyButton
                    .setVisibility("0".equals(pdfNotesDynamicListDataModel.getPrice()) ? 8 :
                    0);

                ((TextView) pdfNotesViewHolder.binding.freeButton)
                    .setVisibility("0".equals(pdfNotesDynamicListDataModel.getPrice()) ? 0 :
                    8);

            }
        }

        // Listeners are attached on every bind whatever the buttons' visibility; the demo button
        // is visible only when a demo PDF value is present.
        pdfNotesViewHolder.binding.buyButton.setOnClickListener(new ViewClickDispatcher(this, pdfNotesDynamicListDataModel,
            29));
        ((TextView) pdfNotesViewHolder.binding.demoButton)
            .setVisibility(AppUtils.isEmpty(pdfNotesDynamicListDataModel.getDemoPdf()) ? 8 :
            0);

        ((TextView) pdfNotesViewHolder.binding.freeButton)
            .setOnClickListener(new PdfNotesClickListener(this, pdfNotesDynamicListDataModel, 1));

        ((TextView) pdfNotesViewHolder.binding.demoButton)
            .setOnClickListener(new ItemClickListener(this, pdfNotesDynamicListDataModel, 26));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Inflates without attaching to the parent, as RecyclerView expects, then binds the new
        // view to PdfNotesItemBinding.
        return new PdfNotesViewHolder(PdfNotesItemBinding.bind(from.inflate(R.layout.item_pdf_notes_dynamic, parent, false)));
    }
}

/*
 * Shows question-and-answer pairs in a RecyclerView, with one two-text row for each entry of a
 * public list. Callers fill that list directly or through getFaqList. Rows are built from
 * faq_item_layout, and the holder finds their two text views by id. Each bind copies one entry's
 * question and answer into those views.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FAQDataModel;
import com.tornevo.new_atulya_academy.R;

import app.databinding.TextPairBinding;
import helper.EditTextHelper;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    /**
     * Both the row count and binding read this list directly; nothing here copies it or notifies
     * the adapter when it changes.
     */
    public ArrayList<FAQDataModel> adapterList = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.adapterList.size();
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TextPairBinding binding;

        public FaqViewHolder(View view) {
            super(view);
            // id always holds the last id looked up, so the exception below names the first child
            // that was missing.
            int id = R.id.faq_answer;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.faq_question;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    this.binding = new TextPairBinding((LinearLayout) view, textView, textView2);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(FaqViewHolder faqViewHolder, int position) {
        Object obj = this.adapterList.get(position);
        // Throws if the list holds a null at this position.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "adapterList[position]");
        FAQDataModel faQDataModel = (FAQDataModel) obj;
        // The question goes into subtitleText and the answer into titleText.
        faqViewHolder.binding.subtitleText.setText(faQDataModel.getQuestion());
        faqViewHolder.binding.titleText.setText(faQDataModel.getAnswer());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public FaqViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = EditTextHelper.inflate(viewGroup, R.layout.faq_item_layout, viewGroup, false, "from(parent.context).inf…em_layout, parent, false)");
        return new FaqViewHolder(view);
    }

    /** The shown pairs (adapterList), under the name the course page fills them by. */
    public ArrayList<FAQDataModel> getFaqList() {
        // Returns the list itself, so entries added through it appear after the next notify call
        // on this adapter.
        return adapterList;
    }
}

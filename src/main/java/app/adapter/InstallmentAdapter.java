/*
 * Lists a course's installments as cards showing number, price and validity, with paid and
 * selectable installments styled differently. The list is held as given. Each position has its own
 * view type and uses its position as stable id. Each holder resolves its five child views by id
 * when created. Binding builds the three label texts, then styles the card by paid state first and
 * selectable state second.
 */
package app.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.new_atulya_academy.R;
import com.bumptech.glide.Glide;

import app.databinding.YoutubePlayerBinding;
import helper.EditTextHelper;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public final class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder> {
    /**
     * Held as passed in, not copied; changes to it show only after the adapter is notified.
     */
    public final List<CourseInstallationModel> items;

    public InstallmentAdapter(List<CourseInstallationModel> list) {
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        // Ids equal positions, so an item keeps its id only while its position stays the same.
        return (long) position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Returning the position as view type puts every row in its own recycling pool, so a
        // holder is never rebound to a row at another position.
        return position;
    }

    public final class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public final YoutubePlayerBinding binding;

        public InstallmentViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view;
            // id always holds the last id looked up, so the exception names the first missing
            // child. The card root is passed both as root view and as cardView.
            int id = R.id.leading;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.no;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.price;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.status;
                        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = com.tornevo.new_atulya_academy.R.id.title;
                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                this.binding = new YoutubePlayerBinding(cardView, cardView, imageView, textView, textView2, frameLayout, textView3);
                                return;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(InstallmentViewHolder installmentViewHolder, int position) {
        CourseInstallationModel courseInstallationModel = this.items.get(position);
        YoutubePlayerBinding youtubePlayerBinding = installmentViewHolder.binding;
        TextView textView = (TextView) youtubePlayerBinding.no;
        StringBuilder noText = android.support.v4.media.c_2.e("Installment No : ");
        noText.append(courseInstallationModel.getInsNo());
        textView.setText(noText.toString());
        TextView textView2 = (TextView) youtubePlayerBinding.price;
        // The price is formatted in the currency style of the en-IN locale, with its rupee sign
        // and digit grouping.
        StringBuilder priceText = android.support.v4.media.c_2.e("Price : ");
        priceText.append(NumberFormat.getCurrencyInstance(new Locale("en", "in")).format(courseInstallationModel.getInsPrice()));
        textView2.setText(priceText.toString());
        TextView textView3 = (TextView) youtubePlayerBinding.title;
        StringBuilder validityText = android.support.v4.media.c_2.e("Validity : ");
        validityText.append(courseInstallationModel.getInsValidity());
        validityText.append(' ');
        // Validity must be a whole-number string or parseInt throws. "3" gives "3 months " and "1"
        // gives "1 month ", each with a trailing space; 0 or less also gets "month".
        validityText.append(Integer.parseInt(courseInstallationModel.getInsValidity()) > 1 ? "months" : "month");
        validityText.append(' ');
        textView3.setText(validityText.toString());
        // Paid wins over selectable: a paid installment gets the tick icon, full opacity and a
        // white card, and its status background is left as it is.
        if (courseInstallationModel.getInsIspaid() == 1) {
            Glide.with(((CardView) youtubePlayerBinding.rootView).getContext()).load(Integer.valueOf(R.drawable.tick)).into((ImageView) youtubePlayerBinding.leading);
            ((TextView) youtubePlayerBinding.no).setAlpha(1.0f);
            ((TextView) youtubePlayerBinding.price).setAlpha(1.0f);
            ((TextView) youtubePlayerBinding.title).setAlpha(1.0f);
            ((ImageView) youtubePlayerBinding.leading).setAlpha(1.0f);
            youtubePlayerBinding.cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(youtubePlayerBinding.rootView.getContext(), R.color.white));
        } else if (courseInstallationModel.getInsCanselect() == 1) {
            // Selectable but unpaid: the status frame gets the installment_unpaid background, full
            // opacity and a blue_200 card. When neither flag is 1, the views keep what the layout
            // or an earlier bind gave them.
            View frameLayout = (FrameLayout) youtubePlayerBinding.status;
            Resources resources = ((CardView) youtubePlayerBinding.rootView).getResources();
            // newTheme returns an empty theme, so the drawable is loaded without the app's theme
            // attributes.
            Resources.Theme theme = ((CardView) youtubePlayerBinding.rootView).getResources().newTheme();
            ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
            frameLayout.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.installment_unpaid, theme));
            ((TextView) youtubePlayerBinding.no).setAlpha(1.0f);
            ((TextView) youtubePlayerBinding.price).setAlpha(1.0f);
            ((TextView) youtubePlayerBinding.title).setAlpha(1.0f);
            ((ImageView) youtubePlayerBinding.leading).setAlpha(1.0f);
            youtubePlayerBinding.cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(youtubePlayerBinding.rootView.getContext(), R.color.blue_200));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public InstallmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The card is built from course_installment_item_layout via EditTextHelper and wrapped in
        // a holder that checks its children.
        View view = EditTextHelper.inflate(viewGroup, R.layout.course_installment_item_layout, viewGroup, false, "from(parent.context)\n   …em_layout, parent, false)");
        return new InstallmentViewHolder(view);
    }
}

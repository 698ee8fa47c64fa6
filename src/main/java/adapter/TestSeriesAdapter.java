/*
 * Binds TestSeriesModel entries to item_live_test_series rows: the title, a counts line formatted
 * from the test_series_counts string with the test and PDF totals, and a buy button. The list is
 * held by reference and only read. Both the row and its button get a MultiClickListener with this
 * adapter, the series and case 2. The Listener interface gives the screen three actions and a
 * default onTestSeriesClicked that chains two of them; host, fragment and upsellListener are only
 * stored, not used by the bind itself.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import app.adapter.MultiClickListener;
import callbacks.TestSeriesHost;
import listener.UpsellListener;

/**
 * Rows of test series: title, test and PDF counts, and a buy button. A tap on the row or the
 * button goes through MultiClickListener case 2 to listener.onTestSeriesClicked.
 */
public class TestSeriesAdapter extends RecyclerView.Adapter<TestSeriesAdapter.SeriesHolder> {

    /** The screen listing the series. */
    public interface Listener {
        void openTestSeries(TestSeriesModel model);

        void selectTestSeries(TestSeriesModel model);

        void onQuizTestSeriesSelected(QuizTestSeriesDataModel model);

        /** A tapped series becomes the selected one and its purchase opens. */
        default void onTestSeriesClicked(TestSeriesModel model) {
            // Selecting comes first, so the screen already holds the series as selected when
            // openTestSeries runs; a screen that overrides this default takes over that order.
            selectTestSeries(model);
            openTestSeries(model);
        }
    }

    public final Listener listener;
    public final TestSeriesHost host;
    public final Fragment fragment;
    public final UpsellListener upsellListener;
    public final List<TestSeriesModel> list;

    public TestSeriesAdapter(Listener listener, TestSeriesHost host, Fragment fragment, UpsellListener upsellListener, List<TestSeriesModel> list) {
        this.listener = listener;
        this.host = host;
        this.fragment = fragment;
        this.upsellListener = upsellListener;
        this.list = list;
    }

    @NonNull
    @Override
    public SeriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SeriesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_test_series, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesHolder holder, int position) {
        TestSeriesModel series = list.get(position);
        holder.title.setText(series.getTitle());
        // A missing total shows as "0": with totals "12" and null the string is formatted with
        // "12" and "0".
        holder.counts.setText(holder.itemView.getContext().getString(R.string.test_series_counts,
                series.getTotalTestTitle() != null ? series.getTotalTestTitle() : "0",
                series.getTotaltestpdf() != null ? series.getTotaltestpdf() : "0"));
        // The row and the button each get their own listener, but with the same series and case,
        // so either tap leads to the same action.
        holder.itemView.setOnClickListener(new MultiClickListener(this, series, 2));
        holder.buy.setOnClickListener(new MultiClickListener(this, series, 2));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class SeriesHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView counts;
        public final Button buy;

        public SeriesHolder(View view) {
            super(view);
            // All three views come from item_live_test_series; if an id is missing, findViewById
            // returns null and the bind throws.
            title = view.findViewById(R.id.test_series_title);
            counts = view.findViewById(R.id.test_series_counts);
            buy = view.findViewById(R.id.test_series_buy);
        }
    }
}

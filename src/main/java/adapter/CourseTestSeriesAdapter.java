/*
 * Lists a course's test series in the platform's one-line row. Each bind sets the title and
 * attaches two handlers built for that item. A ViewClickDispatcher with case 10 takes taps. A
 * separate object built with case 9 takes long presses: the long-press handler passes the view to
 * its onClick. The listener holds the callbacks for opening a series and sharing a title.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseTestSeriesDataModel;

import app.ui.click.ViewClickDispatcher;
import listener.CourseActionListener;

import java.util.List;

/**
 * The test series of a course by title. A tap selects the series (ViewClickDispatcher case 10);
 * a long press shares it (b_2 case 9).
 */
public class CourseTestSeriesAdapter extends RecyclerView.Adapter<CourseTestSeriesAdapter.ViewHolder> {

    /** The screen opens a chosen series and shares one as a dynamic link or by its title. */
    public interface Listener extends CourseActionListener {
        /**
         * Called with the full model, so the screen has everything about the series without
         * another lookup.
         */
        void onTestSeriesSelected(CourseTestSeriesDataModel courseTestSeriesDataModel);

        /**
         * Receives only the title string, the fallback form of sharing.
         */
        void shareTitle(String title);
    }

    public final List<CourseTestSeriesDataModel> testSeries;
    public final Listener listener;

    public CourseTestSeriesAdapter(List<CourseTestSeriesDataModel> testSeries, Listener listener) {
        this.testSeries = testSeries;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseTestSeriesDataModel item = testSeries.get(position);
        holder.title.setText(item.getTitle());
        // The tap dispatcher is rebuilt on every bind and holds the item bound now, never an
        // earlier one.
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, item, 10));
        // Built once per bind outside the lambda, so every long press on this binding reuses the
        // same object.
        com.amplifyframework.devmenu.b_2 share = new com.amplifyframework.devmenu.b_2(this, item, 9);
        holder.itemView.setOnLongClickListener(v -> {
            share.onClick(v);
            // Returning true marks the long press as consumed, so the platform does not also treat
            // it as a normal tap.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return testSeries.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}

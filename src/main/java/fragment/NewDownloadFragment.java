/*
 * Lists the saved downloads that NewDownloadViewModel keeps under two keys, and lets the user open
 * or remove each one. refreshData, the refresh hook of RefreshableFragment, creates the view model
 * and the Rows adapter on its first run. It then rebuilds downloads from both keys, notifies the
 * adapter, sets the empty text and stops the refresh spinner. Each Download keeps its key, so open
 * and delete know which list an entry came from.
 */
package fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.RefreshableFragment;

/**
 * The downloads kept by NewDownloadViewModel: the videos (under VIDEO_DOWNLOADS) and the PDFs
 * (under PDF_DOWNLOADS), one row each with its title. A row opens the saved file (a video in the
 * ExoPlayer screen, a PDF in the PDF viewer); its delete button takes the entry off the list
 * (deleteFileFromDownloadList). Shown by the home screen's bottom bar and by DownloadsActivity.
 */
public class NewDownloadFragment extends RefreshableFragment {

    /**
     * Keys of the two stored lists; open also uses them to choose how an entry is launched.
     */
    public static final String VIDEO_DOWNLOADS = "VIDEO_DOWNLOADS";
    public static final String PDF_DOWNLOADS = "PDF_DOWNLOADS";

    /** A stored download and the key it is kept under. */
    public static final class Download {
        public final String key;
        public final NewDownloadModel model;

        Download(String key, NewDownloadModel model) {
            this.key = key;
            this.model = model;
        }
    }

    /**
     * Rebuilt in full by each refreshData, and read by position in the adapter.
     */
    public final List<Download> downloads = new ArrayList<>();
    public NewDownloadViewModel viewModel;

    @Override
    public void refreshData() {
        // Set up on the first refresh: the view model is taken from the activity, and the adapter
        // is attached once so later refreshes only notify it. This relies on recyclerView already
        // existing when refreshData first runs.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(NewDownloadViewModel.class);
            recyclerView.setAdapter(new Rows());
        }
        downloads.clear();
        // Videos come first, then PDFs; for example, 2 videos and 1 PDF put the videos at
        // positions 0 and 1 and the PDF at 2.
        for (String key : new String[]{VIDEO_DOWNLOADS, PDF_DOWNLOADS}) {
            for (NewDownloadModel model : viewModel.getNewDownloadModelList(key)) {
                downloads.add(new Download(key, model));
            }
        }
        // A full notify is needed because the list was changed in place.
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(downloads.isEmpty() ? View.VISIBLE : View.GONE);
        // The spinner stops whether or not any download was found.
        refreshLayout.setRefreshing(false);
    }

    public void open(Download download) {
        Intent intent;
        // Any key other than VIDEO_DOWNLOADS is opened as a PDF.
        if (VIDEO_DOWNLOADS.equals(download.key)) {
            intent = new Intent(getContext(), CustomExoPlayerActivity.class);
            // The player gets the local saved path, with the bundle's second value passed as an
            // empty string.
            intent.putExtra("model", new CustomExoPlayerBundle(download.model.getSavedPath(), ""));
        } else {
            intent = new Intent(getContext(), PdfViewerActivity.class);
            intent.putExtra("url", download.model.getSavedPath());
            intent.putExtra("title", download.model.getTitle());
        }
        startActivity(intent);
    }

    public void delete(Download download) {
        // The entry is found by its download link within its key's list, not by position;
        // refreshData then rebuilds the rows from the stored lists.
        viewModel.deleteFileFromDownloadList(download.model.getDownloadLink(), download.key);
        refreshData();
    }

    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.download_list_item, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Download download = downloads.get(position);
            ((TextView) holder.itemView.findViewById(R.id.download_title)).setText(download.model.getTitle());
            // The listeners capture the Download bound to this row, and a recycled holder gets new
            // listeners on each bind.
            holder.itemView.setOnClickListener(v -> open(download));
            holder.itemView.findViewById(R.id.download_delete).setOnClickListener(v -> delete(download));
        }

        @Override
        public int getItemCount() {
            return downloads.size();
        }
    }
}

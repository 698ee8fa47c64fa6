/*
 * Binds a list of notes to rows holding a title and a share button. Each row is built through
 * TitleButtonRow with the share label, and its holder keeps the title and button views plus a back
 * reference to the adapter. On every bind the title is set from the note at that position, and a
 * ClickDispatcher built from the holder becomes the button's click listener. The frequency field
 * is stored at construction.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.Notes;
import com.tornevo.new_atulya_academy.R;

import app.ui.click.ClickDispatcher;

import java.util.List;

/**
 * Daily or monthly articles (frequency "Daily" or any other value) by title; the row's share
 * button shares the article's title and PDF link (ClickDispatcher case 4).
 */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {

    public final Activity activity;
    public final Context context;
    public final String frequency;
    public final List<Notes> items;

    public ArticleAdapter(Activity activity, String frequency, List<Notes> items) {
        this.activity = activity;
        // The activity is stored a second time as the Context, so both fields always point to the
        // same object.
        this.context = activity;
        this.frequency = frequency;
        this.items = items;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row's button label comes from the share_video string resource.
        TitleButtonRow row = new TitleButtonRow(parent, R.string.share_video);
        return new ArticleViewHolder(this, row.root, row.title, row.button);
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        // A fresh dispatcher is built on every bind and is given the holder rather than the note,
        // so a recycled row never keeps a listener tied to its earlier contents.
        holder.shareButton.setOnClickListener(new ClickDispatcher(holder, 4));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only the holder reach the adapter's activity and list.
         */
        public final ArticleAdapter adapter;
        public final TextView title;
        public final Button shareButton;

        public ArticleViewHolder(ArticleAdapter adapter, View itemView, TextView title, Button shareButton) {
            super(itemView);
            this.adapter = adapter;
            this.title = title;
            this.shareButton = shareButton;
        }
    }
}

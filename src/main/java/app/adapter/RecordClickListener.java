/*
 * Handles taps on a recorded class row of ItemAdapter, reaching the adapter through the row's
 * holder. Action 0 chooses how to play the record from its links. A Vimeo link opens in
 * WebViewActivity if it is an event page and in the listener's Vimeo player otherwise. A non-empty
 * download link becomes the selected record and opens StreamingActivity. Any other record shows
 * the adapter's player-selection dialog. Every other action hands the record to
 * ItemAdapter.handleRecordClick.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.ui.click.AdapterClickDispatcher;
import app.ui.click.ClickDispatcher;
import app.ui.click.ViewClickDispatcher;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.new_atulya_academy.R;

public final class RecordClickListener implements View.OnClickListener {

    public final ItemAdapter.RecordViewHolder holder;
    public final AllRecordYoutubeClassModel record;
    public final int action;

    public RecordClickListener(ItemAdapter.RecordViewHolder holder, AllRecordYoutubeClassModel record, int action) {
        this.action = action;
        this.holder = holder;
        this.record = record;
    }

    @Override
    public final void onClick(View v) {
        ItemAdapter adapter;
        AllRecordYoutubeClassModel record;
        Button player1;
        Button player2;
        ImageView close;
        switch (action) {
            case 0:
                adapter = this.holder.adapter;
                record = this.record;

                // The Vimeo branch also needs a non-null listener; if the listener is null, a
                // Vimeo record falls through to the download-link check.
                if (adapter.listener != null && record.getFile_link() != null && record.getFile_link().contains("vimeo.com")) {
                    // A Vimeo link that contains "event" anywhere is opened as a web page instead
                    // of being played.
                    if (record.getFile_link().contains("event")) {
                        Intent intent = new Intent(adapter.activity, WebViewActivity.class);
                        intent.putExtra("url", record.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate", true);
                        adapter.activity.startActivity(intent);
                    } else {
                        adapter.listener.playVimeoVideo(record);
                    }
                } else if (record.getDownload_link() != null && !record.getDownload_link().isEmpty()) {
                    // The selection is stored on the listener before StreamingActivity starts,
                    // because the intent itself carries no extras.
                    AllRecordModel model = new AllRecordModel(record, record.getDownload_link(), "", record.getThumbnail());
                    adapter.listener.setSelectedRecord(model);

                    Intent intent1 = new Intent(adapter.activity, StreamingActivity.class);
                    adapter.activity.startActivity(intent1);
                } else {
                    // No playable link: let the user pick a player
                    adapter = this.holder.adapter;
                    // The adapter's single dialog is reused: setContentView swaps in the player
                    // layout on each tap, and the transparent drawable replaces the window's
                    // default background.
                    adapter.dialog.setContentView(R.layout.select_player_layout);
                    adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


                    player1 = adapter.dialog.findViewById(R.id.player1);
                    player2 = adapter.dialog.findViewById(R.id.player2);
                    Button player3 = adapter.dialog.findViewById(R.id.player3);
                    close = adapter.dialog.findViewById(R.id.close);

                    // Only two players are offered. Each player button gets a dispatcher holding
                    // the adapter and the record, and close gets one holding just the adapter.
                    player3.setVisibility(View.GONE);
                    player1.setOnClickListener(new AdapterClickDispatcher(adapter, record, 13));
                    player2.setOnClickListener(new ViewClickDispatcher(adapter, record, 19));
                    close.setOnClickListener(new ClickDispatcher(adapter, 10));
                    adapter.dialog.show();
                }
                break;
            default:
                adapter = this.holder.adapter;
                record = this.record;

                ItemAdapter.handleRecordClick(adapter, record);
                break;
        }
    }
}

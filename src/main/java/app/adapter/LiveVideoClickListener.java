/*
 * Handles taps on a live video row held by LiveVideoAdapter: selector 0 starts playback for the
 * row's video, and any other value opens its PDF in PdfViewerActivity. For videos it tries
 * outcomes in a fixed order and stops at the first that applies: screenshot block, external
 * meeting link, interactive live screen, player picker, quality picker, then direct playback. Both
 * picker dialogs reuse the adapter's single dialog and replace its content view each time. Their
 * buttons are wired to listeners that hold the adapter, the video and the close view.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.new_atulya_academy.R;

import utils.AppUtils;
import app.ui.click.ClickDispatcher;
import listeners.PlayerOneListener;
import listeners.PlayerThreeListener;
import listeners.PlayerTwoListener;

/**
 * Click listener for a live video row: selector 0 opens the video, any other opens its PDF.
 */
public final class LiveVideoClickListener implements View.OnClickListener {
    public final int selector;
    public final LiveVideoAdapter.ItemHolder holder;
    public final LiveVideoModel video;

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                LiveVideoAdapter.ItemHolder holder = this.holder;
                LiveVideoModel video = this.video;
                if (holder.adapter.screenshotGuard.isScreenshotBlocked()) {
                    Toast.makeText(holder.adapter.context, AppUtils.getString(R.string.please_disable_screenshot), 0).show();
                    return;
                }
                // The click is recorded only after the screenshot check passes, so blocked taps
                // are never recorded.
                holder.adapter.screenshotGuard.recordVideoClick(video);

                // Meeting links are handed to the external app
                if (!AppUtils.isEmptyString(video.getFileLink()) && (video.getFileLink().toLowerCase().contains("meet.google.com") || video.getFileLink().toLowerCase().contains("zoom.us"))) {
                    // ACTION_VIEW lets the system choose the installed app that handles the URL.
                    // The host test runs on a lowercased copy, so a link containing "Zoom.US" also
                    // matches.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(video.getFileLink()));
                    holder.adapter.context.startActivity(intent);
                    return;
                }

                // ytFlag 0 with live type "2" opens LiveInteractiveActivity with no extras. It is
                // checked before the quality and direct-play branches, so those branches never see
                // such a video.
                if (video.getYtFlag() == 0 && "2".equals(video.getLiveType())) {
                    holder.adapter.context.startActivity(new Intent(holder.adapter.context, LiveInteractiveActivity.class));
                    return;
                }

                if (video.getYtFlag() == 1) {
                    LiveVideoAdapter adapter = holder.adapter;
                    adapter.dialog.setContentView(R.layout.select_player_layout);
                    adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View playerOne = adapter.dialog.findViewById(R.id.player1);
                    View playerTwo = adapter.dialog.findViewById(R.id.player2);
                    View playerThree = adapter.dialog.findViewById(R.id.player3);
                    View closeView = adapter.dialog.findViewById(R.id.close);
                    // The third player option is shown only when the video has a non-empty
                    // download link.
                    if (AppUtils.isEmptyString(video.getDownloadLink())) playerThree.setVisibility(View.GONE);
                    else playerThree.setVisibility(View.VISIBLE);
                    playerOne.setOnClickListener(new PlayerOneListener(adapter, video, closeView, 15));
                    playerTwo.setOnClickListener(new PlayerTwoListener(adapter, video, closeView, 14));
                    playerThree.setOnClickListener(new PlayerThreeListener(adapter, video, closeView, 16));
                    closeView.setOnClickListener(new ClickDispatcher(adapter, 17));
                    adapter.dialog.show();
                    return;
                }

                // A ytFlag that is neither 0 nor 1 falls through with no action after the click
                // has been recorded.
                if (video.getYtFlag() == 0) {
                    if (!AppUtils.isEmptyList(video.getLiveStreamLinks()) && video.getLiveStreamLinks().size() > 0) {
                        LiveVideoAdapter adapter = holder.adapter;
                        adapter.dialog.setContentView(R.layout.select_quality_layout);
                        RecyclerView qualityRecycler = adapter.dialog.findViewById(R.id.qualityButtonRecycler);
                        // The close button is kept on the adapter, so it refers to the view from
                        // the most recently set content layout.
                        adapter.closeButton = adapter.dialog.findViewById(R.id.close);
                        adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        QualityAdapter qualityAdapter = new QualityAdapter(video.getLiveStreamLinks(), video, adapter);
                        qualityRecycler.setLayoutManager(new LinearLayoutManager(adapter.context));
                        qualityRecycler.setAdapter(qualityAdapter);
                        adapter.closeButton.setOnClickListener(new UploadErrorHandler(adapter, 9));
                        adapter.dialog.show();
                        return;
                    }

                    LiveVideoAdapter adapter = holder.adapter;
                    // With no download link the file link is played directly, with an empty third
                    // argument and true. With a download link the adapter's playVideo path is used
                    // instead.
                    if (AppUtils.isEmptyString(video.getDownloadLink())) adapter.playDirect(video, video.getFileLink(), "", true);
                    else adapter.playVideo(video);
                }
                return;
            }
            default: {
                LiveVideoAdapter.ItemHolder holder = this.holder;
                LiveVideoModel video = this.video;
                Intent intent = new Intent(holder.adapter.context, PdfViewerActivity.class);
                // The PDF branch runs no screenshot or purchase checks, and save_flag is passed on
                // from the model unchanged.
                intent.putExtra("url", video.getPdfLink());
                intent.putExtra("title", video.getTitle());
                intent.putExtra("save_flag", video.getSaveFlag());
                holder.adapter.context.startActivity(intent);
                return;
            }
        }
    }

    public LiveVideoClickListener(LiveVideoAdapter.ItemHolder holder, LiveVideoModel video, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.video = video;
    }
}

/*
 * Handles taps for two screens, and the constructor used decides which. Kind 0 serves a test row
 * in the folder course contents screen. It requests the test attempt from the quiz view model when
 * the test allows showing results, otherwise it shows an error toast, and it dismisses the dialog
 * either way. Kind 1 serves a video card in the contents adapter. A locked card only shows a
 * purchase toast. An unlocked one records the selection and, unless screen capture is active,
 * picks one playback route from the record's fields in a fixed priority order.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.adapter.ContentsAdapter;
import app.databinding.ItemCardBinding;

import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import listener.VideoActionListener;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import utils.AppUtils;

public final class ContentClickListener implements View.OnClickListener {

    /**
     * Set by the constructors to 0 or 1 and selects the branch in onClick; the generic fields
     * below change meaning with it.
     */
    public final int kind;
    public final Object item;
    public final Object host;
    public final boolean flag;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TestTitleModel item = (TestTitleModel) this.item;
                FolderCoursesContentsActivity host = (FolderCoursesContentsActivity) this.host;
                boolean flag = this.flag;
                Dialog payload = (Dialog) this.payload;
                int defaultIndex = FolderCoursesContentsActivity.defaultIndex;
                // Each check throws if its value is null, so a missing activity, dialog or item
                // fails before any work is done.
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$dialog");
                Intrinsics.checkNotNull(item);
                // Only the exact string "1" enables results; null, "0" or any other value falls
                // through to the toast.
                if ("1".equals(item.getShowResult())) {
                    VideoQuizViewModel videoQuizViewModel = host.videoQuizViewModel;
                    // An uninitialized view model property throws here instead of skipping the
                    // request.
                    if (videoQuizViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
                        throw null;
                    }
                    videoQuizViewModel.getTestAttempt(host, item, flag);
                } else {
                    Toast.makeText(host, host.getResources().getString(R.string.show_result_error), 0).show();
                }
                // The dialog closes after either outcome, including after the attempt request is
                // issued.
                payload.dismiss();
                return;
            }
            default: {
                boolean flag2 = this.flag;
                ContentsAdapter adapter = (ContentsAdapter) this.item;
                ItemCardBinding binding = (ItemCardBinding) this.host;
                AllRecordModel video = (AllRecordModel) this.payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(video, "$video");
                // flag true blocks playback for this card and only shows the purchase toast in the
                // else branch.
                if (!flag2) {
                    Context context = binding.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    // The selection is stored before the screen capture check, so it changes even
                    // when playback is refused.
                    adapter.selectedRecord = video;
                    if (adapter.playbackListener.isScreenCaptureActive()) {
                        Toast.makeText(context, AppUtils.getString(R.string.please_disable_screenshot), 0).show();
                    } else {
                        List<QualityModel> qualities = video.getDownload_links();
                        // Route priority is recording type "3" with download links first, then an
                        // embed URL, then a media id, then any download links, and finally Vimeo,
                        // popup or direct playback. For example, a record with type "3", an embed
                        // URL and links plays through playQualities and never opens the web view.
                        if (!AppUtils.isNullOrEmpty(video.getRecordingType()) && Intrinsics.areEqual(video.getRecordingType(), "3") && !AppUtils.isListEmpty(qualities)) {
                            Timber.d("Playing DRM");
                            Intrinsics.checkNotNullExpressionValue(qualities, "qualities");
                            adapter.playQualities(qualities, video);
                        } else if (!AppUtils.isNullOrEmpty(video.getEmbedUrl())) {
                            Timber.d("Playing Webview");
                            VideoActionListener videoActionListener = adapter.videoActionListener;
                            // The action listener is optional; when it is null the web view player
                            // still opens.
                            if (videoActionListener != null) {
                                videoActionListener.onVideoOpened(video.getId(), video.getYtFlag());
                            }
                            // The record gets its image URL and is passed to onRecordSelected
                            // before WebViewPlayerActivity starts; the intent itself carries no
                            // extras.
                            video.setImageUrl(adapter.getImageUrl(video));
                            adapter.playbackListener.onRecordSelected(video);
                            adapter.activity.startActivity(new Intent(adapter.activity, WebViewPlayerActivity.class));
                        } else if (!AppUtils.isNullOrEmpty(video.getMediaId())) {
                            Timber.d("Playing Media ID");
                            ContentsAdapter.PlaybackListener videoActionListeners = adapter.playbackListener;
                            String mediaId = video.getMediaId();
                            Intrinsics.checkNotNullExpressionValue(mediaId, "model.mediaId");
                            videoActionListeners.playMediaId(mediaId, adapter);
                        } else if (!AppUtils.isListEmpty(qualities)) {
                            Timber.d("Playing Qualities");
                            Intrinsics.checkNotNullExpressionValue(qualities, "qualities");
                            adapter.playQualities(qualities, video);
                        } else {
                            // ytFlag 2 with a case-sensitive vimeo.com match plays through Vimeo
                            // only if the adapter reports it playable. Otherwise it drops to
                            // direct playback below, since 2 is not 1.
                            if (video.getYtFlag() == 2) {
                                String fileLink = video.getFileLink();
                                Intrinsics.checkNotNullExpressionValue(fileLink, "model.fileLink");
                                if (StringsKt.contains(fileLink, "vimeo.com", false) && adapter.isVimeoPlayable(video)) {
                                    Timber.d("Playing Vimeo");
                                    adapter.playVimeo(video);
                                    return;
                                }
                            }
                            if (video.getYtFlag() == 1) {
                                Timber.d("Playing Popup");
                                adapter.playInPopup(video);
                            } else {
                                Timber.d("Playing direct");
                                // Both download links are passed, and the last argument is always
                                // true from this call site.
                                adapter.playDirect(video, video.getDownloadLink(), video.getDownloadLink2(), true);
                            }
                        }
                    }
                } else {
                    Toast.makeText(adapter.context, "Purchase the course to play this video", 0).show();
                }
                return;
            }
        }
    }

    /**
     * Kind 0 constructor for a test row; flag is forwarded unchanged to getTestAttempt.
     */
    public ContentClickListener(TestTitleModel testTitleModel, FolderCoursesContentsActivity folderCoursesContentsActivity, boolean flag, Dialog dialog) {
        this.kind = 0;
        this.item = testTitleModel;
        this.host = folderCoursesContentsActivity;
        this.flag = flag;
        this.payload = dialog;
    }

    /**
     * Kind 1 constructor for a video card; flag true blocks playback.
     */
    public ContentClickListener(boolean flag, ContentsAdapter adapter, ItemCardBinding binding, AllRecordModel model) {
        this.kind = 1;
        this.flag = flag;
        this.item = adapter;
        this.host = binding;
        this.payload = model;
    }
}

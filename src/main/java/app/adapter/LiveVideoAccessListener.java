/*
 * Checks the owning fragment's gates on a tap from the live video list, then hands the item back
 * to that fragment to play or open. The selector picks the branch: 0 plays the video, and first
 * refuses while the fragment's screenshot guard reports blocking. Any other value opens the PDF,
 * and that branch has no screenshot check.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.new_atulya_academy.R;
import fragment.LiveVideoFragment;

import utils.AppUtils;

/**
 * Click listener that checks purchase access before playing a video (selector 0) or opening its PDF.
 */
public final class LiveVideoAccessListener implements View.OnClickListener {
    /**
     * Only 0 is handled specially; every other value, negative ones included, takes the PDF
     * branch.
     */
    public final int selector;
    public final LiveVideoFragment owner;
    public final LiveVideoModel video;

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                LiveVideoFragment owner = this.owner;
                LiveVideoModel selected = this.video;
                if (owner.screenshotGuard.isScreenshotBlocked()) {
                    Toast.makeText(owner.context, AppUtils.getString(R.string.please_disable_screenshot), 0).show();
                } else if (!com.paytm.pgsdk.e_2.Q1()) {
                    owner.playVideo(selected);
                } else if (owner.isPurchaseRequired(selected)) {
                    Toast.makeText(owner.context, "You have to purchase the course to view this video", 0).show();
                } else {
                    owner.playVideo(selected);
                }
                return;
            }
            default: {
                LiveVideoFragment owner = this.owner;
                LiveVideoModel selected = this.video;
                if (!com.paytm.pgsdk.e_2.Q1()) {
                    owner.openPdf(selected);
                } else if (owner.isPurchaseRequired(selected)) {
                    Toast.makeText(owner.context, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    owner.openPdf(selected);
                }
                return;
            }
        }
    }

    public LiveVideoAccessListener(LiveVideoFragment owner, LiveVideoModel video, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.video = video;
    }
}

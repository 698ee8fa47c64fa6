/*
 * Supplies one fixed DefaultDrmSessionManager for every media item the player asks about, so all
 * items share the same DRM session manager.
 */
package app.ui.click;

import com.tornevo.core.activity.StreamingActivity;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

public final class DrmSessionProviderAdapter implements DrmSessionManagerProvider {

    public final DefaultDrmSessionManager drmSessionManager;

    public DrmSessionProviderAdapter(DefaultDrmSessionManager defaultDrmSessionManager) {
        this.drmSessionManager = defaultDrmSessionManager;
    }

    @Override
    public final com.google.android.exoplayer2.drm.DrmSessionManager get(com.google.android.exoplayer2.MediaItem format) {
        DefaultDrmSessionManager sessionManager = drmSessionManager;
        int defaultIndex = StreamingActivity.defaultIndex;
        return sessionManager;
    }
}

package com.tornevo.core.viewmodel;

import android.app.Application;

/**
 * View model of the video-doubt answer screen (VideoDoubtPlayerActivity); the shared API access,
 * session and error handling come from CustomViewModel.
 */
public final class CourseLiveDoubtsViewModel extends CustomViewModel {
    public CourseLiveDoubtsViewModel(Application application) {
        super(application);
    }
}

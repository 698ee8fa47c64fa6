/*
 * Selector zero returns course items from CourseViewModel.getCourseItems. Any other value stores a
 * FirebaseRemoteConfigSettings' fetch timeout and minimum fetch interval in the metadata client's
 * SharedPreferences and returns null.
 */
package com.tornevo.core.viewmodel;

import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final Object call() {
        switch (this.selector) {
            case 0:
                CourseViewModel courseViewModel = (CourseViewModel)this.firstArg;
                return CourseViewModel.getCourseItems(courseViewModel, (String)this.secondArg);
            default:
                re.FirebaseRemoteConfig remoteConfig = (re.FirebaseRemoteConfig)this.firstArg;
                re.FirebaseRemoteConfigSettings configSettings = (re.FirebaseRemoteConfigSettings)this.secondArg;
                ConfigMetadataClient metadataClient = remoteConfig.frcMetadata;
                // Holding frcInfoLock keeps these writes from mixing with other metadata access
                // that uses the same lock.
                synchronized (metadataClient.frcInfoLock) {
                    // commit writes synchronously, so both values are on disk before the callable
                    // returns, unlike apply.
                    metadataClient.frcMetadata.edit()
                            .putLong("fetch_timeout_in_seconds", configSettings.fetchTimeoutInSeconds)
                            .putLong("minimum_fetch_interval_in_seconds", configSettings.minimumFetchIntervalInSeconds)
                            .commit();
                    return null;
                }
        }
    }

    public RemoteConfigCallable(Object first, Object second, int selector) {
        this.selector = selector;
        this.firstArg = first;
        this.secondArg = second;
    }
}

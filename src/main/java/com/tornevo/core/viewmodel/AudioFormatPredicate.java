/*
 * Acts as a Guava predicate whose selector picks the test. Any nonzero selector treats owner as an
 * ExoPlayer DefaultTrackSelector and checks whether an audio Format fits its channel-count
 * constraints. Zero delegates to TestViewModel.matchesQuestionId with owner as a TestQuestionModel
 * and the argument as a TestQuestionSolutionModel.
 */
package com.tornevo.core.viewmodel;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.google.android.exoplayer2.Format;

import com.google.common.base.Predicate;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.util.Util;

public final class AudioFormatPredicate implements Predicate {
    public final int selector;
    public final Object owner;

    public AudioFormatPredicate(Object owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final boolean apply(Object arg) {
        if ((this.selector) != 0) {
            DefaultTrackSelector trackSelector = (DefaultTrackSelector)this.owner;
            Format format = ((Format)arg);
            boolean withinConstraints;
            // The whole check runs under the selector's lock, so parameters, spatializer and
            // audioAttributes are read as one consistent snapshot.
            synchronized (trackSelector.lock) {
                withinConstraints = false;
                // A format passes at once unless the constraint flag is on, the device is not a TV
                // and it has more than two channels; a stereo track with 2 channels always passes.
                if (trackSelector.parameters.constrainAudioChannelCountToDeviceCapabilities
                        && !trackSelector.deviceIsTv
                        && format.channelCount > 2) {
                    String mimeType = format.sampleMimeType;
                    boolean isDolbyAudio = false;
                    if (mimeType != null) {
                        switch (mimeType) {
                            case "audio/eac3-joc":
                            case "audio/ac3":
                            case "audio/ac4":
                            case "audio/eac3":
                                isDolbyAudio = true;
                                break;
                            default:
                                break;
                        }
                    }
                    // Multichannel Dolby formats pass when spatialization cannot be used: below
                    // API 32, with no spatializer wrapper, or when the wrapper reports no support.
                    if (isDolbyAudio && (Util.SDK_INT < 32
                            || trackSelector.spatializer == null
                            || !trackSelector.spatializer.spatializationSupported)) {
                        withinConstraints = true;
                    } else if (Util.SDK_INT >= 32) {
                        DefaultTrackSelector.SpatializerWrapperV32 spatializer = trackSelector.spatializer;
                        if (spatializer != null
                                && spatializer.spatializationSupported
                                && spatializer.isAvailable()
                                && trackSelector.spatializer.isEnabled()
                                && trackSelector.spatializer.canBeSpatialized(trackSelector.audioAttributes, format)) {
                            withinConstraints = true;
                        }
                    }
                } else {
                    withinConstraints = true;
                }
            }
            return withinConstraints;
        } else {
            return TestViewModel.matchesQuestionId((TestQuestionModel)this.owner, (TestQuestionSolutionModel)arg);
        }
    }
}

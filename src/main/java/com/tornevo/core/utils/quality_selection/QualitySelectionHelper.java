/*
 * Reads the track selector's current mapping and finds the first video renderer. It builds two
 * parallel lists: the spinner labels and the group and track index pair behind each label. The
 * spinner listener then turns a picked position into either a cleared video override or an
 * override that pins that one track. Only the first video renderer is handled, because the method
 * returns right after it.
 */
package com.tornevo.core.utils.quality_selection;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.tornevo.core.activity.ExoLiveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The quality menu of the live player: fills the screen's quality spinner with "Auto" and the
 * heights of the stream's video tracks; picking one pins that track, "Auto" lets the selector
 * choose again.
 */
public final class QualitySelectionHelper {
    private QualitySelectionHelper() {
    }

    public static void applyTo(DefaultTrackSelector trackSelector, ExoLiveActivity activity) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        // Nothing is mapped before the player has prepared its tracks. The spinner is then left
        // untouched, and a later call is needed to fill it.
        if (info == null)
            return;
        for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
            if (info.getRendererType(renderer) != C.TRACK_TYPE_VIDEO)
                continue;
            TrackGroupArray groups = info.getTrackGroups(renderer);
            List<String> labels = new ArrayList<>();
            List<int[]> tracks = new ArrayList<>();
            labels.add("Auto");
            // The null at index 0 keeps tracks aligned with labels, so position 0 means Auto.
            tracks.add(null);
            for (int g = 0; g < groups.length; g++) {
                TrackGroup group = groups.get(g);
                for (int t = 0; t < group.length; t++) {
                    Format format = group.getFormat(t);
                    labels.add(format.height + "p");
                    // Example: one group with heights 1080, 720 and 360 gives the labels Auto,
                    // 1080p, 720p and 360p, and the tracks null, {0,0}, {0,1} and {0,2}. Picking
                    // position 2 pins group 0, track 1.
                    tracks.add(new int[]{g, t});
                }
            }
            activity.binding.qualitySpinner.setItems(labels);
            activity.binding.qualitySpinner.setOnItemSelectedListener((view, position, id, item) -> {
                int[] track = tracks.get(position);
                if (track == null) {
                    trackSelector.setParameters(trackSelector.buildUponParameters().clearOverridesOfType(C.TRACK_TYPE_VIDEO));
                } else {
                    trackSelector.setParameters(trackSelector.buildUponParameters()
                            .setOverrideForType(new TrackSelectionOverride(groups.get(track[0]), track[1])));
                }
            });
            return;
        }
    }
}

package app.course.ui;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

/**
 * Extractor factory for the players' progressive sources: every source it serves reads its media
 * through the given extractors (the kind is the players' dispatch number, 10 for progressive).
 */
public final class MediaLoadPolicy implements ProgressiveMediaExtractor.Factory {

    public final ExtractorsFactory extractorsFactory;
    public final int kind;

    public MediaLoadPolicy(ExtractorsFactory extractorsFactory, int kind) {
        this.extractorsFactory = extractorsFactory;
        this.kind = kind;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new BundledExtractorsAdapter(extractorsFactory);
    }
}

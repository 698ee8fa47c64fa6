package listener;

import listeners.TestSeriesSubjectListener;

/**
 * A screen that only routes on once the subjects of a test series are loaded (the slider and
 * notification entry); the subjects come through TestSeriesSubjectListener.onSubjectsLoaded.
 */
public interface SubjectsLoadedListener extends TestSeriesSubjectListener {
}

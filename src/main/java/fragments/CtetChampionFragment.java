package fragments;

import app.course.ui.TestSeriesFragment;

/** The test-series list TestSeriesActivity shows for the CTET launch (extra "CTET"), under its own title. */
public class CtetChampionFragment extends TestSeriesFragment {

    public CtetChampionFragment() {
        super("CTET Champion");
    }
}

package ui;

/**
 * One test series' page: its test titles as in TestSeriesListFragment; a row's result button runs
 * MultiClickListener case 14, the detail screen's result rule.
 */
public class TestSeriesDetailFragment extends TestSeriesListFragment {
    public static int seriesFlag = 0;

    @Override
    public int resultSelector() {
        return 14;
    }
}

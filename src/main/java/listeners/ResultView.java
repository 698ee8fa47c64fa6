package listeners;

import d3.EligibilityListener;

/**
 * The eligibility result screen as the search reports to it: the empty state with its reason.
 */
public interface ResultView extends EligibilityListener {
    void showNoData(String err);
}

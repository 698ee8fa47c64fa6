package callbacks;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.ArrayList;
import java.util.List;

import listener.TestSeriesFragmentListener;
import listener.UpsellListener;

/**
 * A list of test series (LiveTestSeriesFragment). The view model reports through
 * TestSeriesFragmentListener and PaymentViewModel.discount through UpsellListener; their calls are
 * passed on to this view's own methods.
 */
public interface TestSeriesView extends TestSeriesFragmentListener, UpsellListener {
    void showTestSeries(List<TestSeriesModel> list);

    void showNoNetwork();

    void showLoading();

    void hideLoading();

    void onDiscountSelected(DiscountModel discount);

    void resetMyTestSeries();

    void onQuizTestSeriesLoaded(List<QuizTestSeriesDataModel> list);

    @Override
    default void setTestSeries(List<TestSeriesModel> list) {
        showTestSeries(list);
    }

    @Override
    default void noData() {
        showTestSeries(new ArrayList<>());
    }

    @Override
    default void setQuizTestSeries(List<QuizTestSeriesDataModel> list) {
        onQuizTestSeriesLoaded(list);
    }

    @Override
    default void onDiscountApplied(DiscountModel discount) {
        onDiscountSelected(discount);
    }

    @Override
    default void logout() {
        onLogout();
    }
}

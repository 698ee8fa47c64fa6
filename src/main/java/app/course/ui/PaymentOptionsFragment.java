package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PaymentBinding;
import listener.TestTitleFragmentListener;
import listener.UpsellListener;

/**
 * The tests tab of a quiz test series (QuizTestTitleActivity): the series' test titles and, until
 * it is bought, a buy button that opens the payment sheet (PaymentClickListener 0; its coupon
 * goes to PaymentViewModel.discount, whose answer comes back to onDiscountResult).
 */
public class PaymentOptionsFragment extends BaseFragment implements TestTitleFragmentListener, UpsellListener {
    public static final int DEFAULT_STATE = 0;
    public PaymentBinding paymentBinding;
    public BottomSheetDialog bottomSheetDialog;
    public PaymentViewModel paymentViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    public QuizTestSeriesDataModel testSeriesModel;
    public QuizTestSeriesDataModel quizTestSeriesModel;
    public String testId;
    public String isPurchased;
    public List<TestTitleModel> testTitles = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyText;
    public View buyButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_options, container, false);
        recyclerView = view.findViewById(R.id.payment_options_titles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TitleAdapter());
        emptyText = view.findViewById(R.id.payment_options_empty);
        buyButton = view.findViewById(R.id.payment_options_buy);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            isPurchased = getArguments().getString("isPurchased", isPurchased);
            testId = getArguments().getString("subjectId", testId);
        }
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        testSeriesViewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        testSeriesModel = testSeriesViewModel.getSelectedQuizTestSeries();
        quizTestSeriesModel = testSeriesModel;
        buyButton.setVisibility("1".equals(isPurchased) ? View.GONE : View.VISIBLE);
        buyButton.setOnClickListener(new PaymentClickListener(this, 0));
        testSeriesViewModel.fetchQuizTestTitles(this, quizTestSeriesModel.getId(), testId != null ? testId : "-1");
    }

    @Override
    public void setTestTitles(List<TestTitleModel> list, Object data, Object data2) {
        testTitles = list != null ? list : new ArrayList<>();
        emptyText.setVisibility(testTitles.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void noData() {
        setTestTitles(null, null, null);
    }

    @Override
    public void setLoading(boolean enabled) {
        if (enabled) {
            showLoader();
        } else {
            hideLoader();
        }
    }

    @Override
    public void setSelectedQuizTestSeries(Object data) {
        testSeriesModel = (QuizTestSeriesDataModel) data;
        quizTestSeriesModel = testSeriesModel;
    }

    @Override
    public void setSelectedTestSeries(Object data) {
    }

    @Override
    public void setTestAttemptMode(int value) {
        testSeriesViewModel.setTestMode(value);
    }

    @Override
    public void onAttemptAllowed(TestTitleModel testTitleModel, boolean startReattempt) {
        startTest(testTitleModel);
    }

    @Override
    public void onAttemptLimitReached(TestTitleModel testTitleModel) {
        Toast.makeText(getContext(), R.string.test_attempt_limit, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startTest(TestTitleModel testTitleModel) {
        testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        Intent intent = new Intent(getContext(), TestActivity.class);
        intent.putExtra("title", testTitleModel.getTitle());
        startActivity(intent);
    }

    public void onTitleSelected(TestTitleModel testTitleModel) {
        if ("1".equals(isPurchased) || "1".equals(testTitleModel.getFreeFlag())) {
            startTest(testTitleModel);
        } else {
            Toast.makeText(getContext(), R.string.test_content_locked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        applyDiscount(paymentBinding, discountModel);
    }

    @Override
    public void logout() {
        onLogout();
    }

    /** One row per test title. */
    public final class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_test_series, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TestTitleModel model = testTitles.get(position);
            holder.title.setText(model.getTitle());
            holder.itemView.findViewById(R.id.test_series_counts).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.test_series_buy).setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> onTitleSelected(model));
        }

        @Override
        public int getItemCount() {
            return testTitles.size();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            public final TextView title;

            public Holder(View view) {
                super(view);
                title = view.findViewById(R.id.test_series_title);
            }
        }
    }
}

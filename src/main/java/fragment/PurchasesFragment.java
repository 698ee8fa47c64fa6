/*
 * refreshData makes the adapter on its first call and then fetches the user's purchases
 * asynchronously with Retrofit. Both callbacks go to show, which refills the one purchases list
 * the adapter reads and toggles the empty view. recyclerView, refreshLayout, emptyView and
 * loginManager are inherited from RefreshableFragment.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import api.ApiClientFactory;
import app.adapter.MyPurchasesAdapter;
import app.course.ui.RefreshableFragment;
import app.listener.PurchaseListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's purchases inside My Purchases, in MyPurchasesAdapter rows (whose buttons
 * reach this fragment as the adapter's listener); with the argument "Books" only the book and
 * order purchases (item type 5). courseViewModel is shared with the activity, so the course
 * selected here is the one the opened course screen reads.
 */
public class PurchasesFragment extends RefreshableFragment implements PurchaseListener {
    public CourseViewModel courseViewModel;
    public final List<MyPurchaseModel> purchases = new ArrayList<>();
    public MyPurchasesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
    }

    @Override
    public void refreshData() {
        // The adapter is made only once. It holds this same purchases list object, so clearing and
        // refilling the list in show is what the adapter sees after notifyDataSetChanged.
        if (adapter == null) {
            adapter = new MyPurchasesAdapter(this);
            adapter.context = requireContext();
            adapter.purchases = purchases;
            recyclerView.setAdapter(adapter);
        }
        refreshLayout.setRefreshing(true);
        ApiClientFactory.getInstance().getApi().getMyPurchases(loginManager.getUserId()).enqueue(new Callback<List<MyPurchaseModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<MyPurchaseModel>> call, @NonNull Response<List<MyPurchaseModel>> response) {
                // An unsuccessful HTTP response is treated like a network failure: null leads to
                // an empty list and the empty view.
                show(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(@NonNull Call<List<MyPurchaseModel>> call, @NonNull Throwable t) {
                show(null);
            }
        });
    }

    private void show(List<MyPurchaseModel> list) {
        // The callback can arrive after the view is gone; returning then keeps it from touching
        // views that no longer exist.
        if (getView() == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        boolean booksOnly = getArguments() != null && getArguments().getBoolean("Books");
        purchases.clear();
        if (list != null) {
            for (MyPurchaseModel purchase : list) {
                // The item type is compared as a string, and a null type is never kept when
                // filtering. Example: with "Books" true, items typed "5", "2" and "5" leave two
                // rows; with it false, all three stay.
                if (!booksOnly || "5".equals(purchase.getItemtypeid())) {
                    purchases.add(purchase);
                }
            }
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(purchases.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

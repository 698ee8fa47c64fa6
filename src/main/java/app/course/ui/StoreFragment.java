/*
 * Lists the store's products with a fragment-scoped StoreViewModel. onViewCreated finds the views,
 * first asks for the cached products with getProducts and then fetches a fresh list with
 * fetchProducts. Both answers arrive through StoreListener's setStoreItems, which swaps in a new
 * adapter each time, while setLoading and finishFlow drive the refresh spinner. A pull calls
 * fetchProducts again. The payment callbacks are empty.
 */
package app.course.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.StoreAdapter;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.tornevo.new_atulya_academy.R;

import d3.StoreListener;

import java.util.List;

/**
 * The store's products. The cached list shows at once, then a fresh one is fetched; a pull
 * fetches again. Buying happens on the product screen (StoreActivity).
 */
public class StoreFragment extends BaseFragment implements StoreListener {
    public StoreViewModel storeViewModel;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.study_list);
        refreshLayout = view.findViewById(R.id.study_refresh);
        emptyText = view.findViewById(R.id.study_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Scoped to this fragment, so its state is not shared with other screens and goes away
        // with the fragment.
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        // A pull reruns only the network fetch, not the cached read.
        refreshLayout.setOnRefreshListener(() -> storeViewModel.fetchProducts(this));
        // The cached list is asked for first so the page is not blank while the fresh list loads;
        // the fetch then replaces it.
        storeViewModel.getProducts(this);
        storeViewModel.fetchProducts(this);
    }

    @Override
    public void setStoreItems(List<ProductDataItem> list) {
        // The list must not be null here; an empty list shows the empty text above an empty
        // adapter.
        emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new StoreAdapter(requireActivity(), list));
    }

    @Override
    public void setLoading(boolean enabled) {
        refreshLayout.setRefreshing(enabled);
    }

    @Override
    public void finishFlow() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onPincodeVerified(boolean enabled, String text) {
        // The text is shown as a toast whatever the boolean flag is.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startOtherPayment(int storeProductId, String amount, int value) {
        // This list never orders; payments start on the product screen.
    }

    @Override
    public void startRazorPayPayment(int storeProductId, int id, String status, String amount, Activity activity) {
        // This list never orders; payments start on the product screen.
    }
}

package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.viewmodel.SearchViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.BaseActivity;
import listeners.StoreSearchListener;

/**
 * Searches the store's products by the typed text (SearchViewModel.storeSearch) and lists the
 * titles found; a search with no product found says so.
 */
public class StoreSearchActivity extends BaseActivity implements StoreSearchListener {

    public EditText searchInput;
    public ListView resultList;
    public TextView messageView;
    public SearchViewModel searchViewModel;
    public final List<ProductDataItem> results = new ArrayList<>();
    /** The start of the page asked for last (0 = a new search). */
    public int start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchInput = new EditText(this);
        searchInput.setHint("Search");
        searchInput.setSingleLine(true);
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            performSearch(0);
            return true;
        });
        messageView = new TextView(this);
        messageView.setVisibility(View.GONE);
        resultList = new ListView(this);
        root.addView(searchInput);
        root.addView(messageView);
        root.addView(resultList);
        setContentView(root);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
    }

    /** Asks the server for the products matching the typed text, from the start-th on. */
    public void performSearch(int start) {
        this.start = start;
        searchViewModel.storeSearch(this, new SearchRequestModel(searchInput.getText().toString().trim(),
                getClass().getSimpleName(), null, null, null, start, null));
    }

    @Override
    public void showLoading() {
        showLoader();
    }

    @Override
    public void hideLoading() {
        hideLoader();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onProductsLoaded(Object data) {
        if (start == 0) {
            results.clear();
        }
        if (data != null) {
            results.addAll((List<ProductDataItem>) data);
        }
        List<String> titles = new ArrayList<>();
        for (ProductDataItem product : results) {
            titles.add(product.getTitle());
        }
        resultList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        messageView.setText(R.string.no_result_found);
        messageView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The view model has shown why (no connection, server error) as a toast. */
    @Override
    public void onError() {
    }
}

package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.ProductDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.click.BaseActivity;
import utils.AppUtils;

/**
 * Searches the store's products (the list StoreViewModel cached as STORE_LIST_DATA) by title.
 */
public class StoreSearchActivity extends BaseActivity {

    public static final int PAGE_SIZE = 20;

    public EditText searchInput;
    public ListView resultList;
    public final List<ProductDataItem> results = new ArrayList<>();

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
        resultList = new ListView(this);
        root.addView(searchInput);
        root.addView(resultList);
        setContentView(root);
    }

    /** Lists the page-th page (PAGE_SIZE titles each) of the products whose title holds the typed text. */
    public void performSearch(int page) {
        String query = searchInput.getText().toString().trim().toLowerCase(Locale.ROOT);
        List<ProductDataItem> products = new Gson().fromJson(
                AppUtils.getSharedPreferences(this).getString("STORE_LIST_DATA", "[]"),
                new TypeToken<List<ProductDataItem>>() { }.getType());
        List<ProductDataItem> matches = new ArrayList<>();
        if (products != null) {
            for (ProductDataItem product : products) {
                if (product.getTitle() != null && product.getTitle().toLowerCase(Locale.ROOT).contains(query)) {
                    matches.add(product);
                }
            }
        }
        results.clear();
        results.addAll(matches.subList(Math.min(page * PAGE_SIZE, matches.size()), Math.min((page + 1) * PAGE_SIZE, matches.size())));
        List<String> titles = new ArrayList<>();
        for (ProductDataItem product : results) {
            titles.add(product.getTitle());
        }
        resultList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}

/*
 * Lets the user pick an exam category. onCreate asks DashboardViewModel for the categories, and
 * onCategoriesLoaded fills a plain list with their names. A tap posts the chosen category's id
 * together with the stored current category, and onCategoryUpdated then opens the home screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.BaseActivity;
import d3.AppCategoryListener;

/**
 * Choice of the app (exam) category: lists the categories from the backend and posts the one
 * tapped as the user's category, then opens the home screen.
 */
public class PreferenceCategoryActivity extends BaseActivity implements AppCategoryListener {

    public final List<AppCategoryDataModel> categories = new ArrayList<>();
    public ListView listView;
    public TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference_category);
        listView = findViewById(R.id.preference_category_list);
        emptyText = findViewById(R.id.preference_category_empty);
        // The tapped position indexes categories directly, because the names list is built from it
        // in the same order.
        listView.setOnItemClickListener((parent, view, position, id) ->
                dashboardViewModel.postUserCategory(this, categories.get(position).getId(), loginManager.getAppCategory()));
        dashboardViewModel.getAppCategories(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCategoriesLoaded(Object data) {
        categories.clear();
        if (data != null) {
            categories.addAll((List<AppCategoryDataModel>) data);
        }
        List<String> names = new ArrayList<>();
        for (AppCategoryDataModel category : categories) {
            names.add(category.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Null data means the request failed, so the empty text reads as a server error; an empty
        // successful result reads as no data. setEmptyView shows it only while the list has no
        // rows.
        emptyText.setText(data == null ? R.string.server_error : R.string.no_data_found);
        listView.setEmptyView(emptyText);
    }

    @Override
    public void onCategoryUpdated() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps this screen out of the back stack once a category is set.
        finish();
    }
}

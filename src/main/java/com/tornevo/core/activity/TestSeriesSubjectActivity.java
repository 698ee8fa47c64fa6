/*
 * Shows the subjects of the selected test or quiz series as a three-column grid, and opens the
 * matching test-title or quiz screen on a tap. onCreate binds the layout by hand and reads the
 * "type" and "testid" extras. It takes the title, paid flag and subject list from
 * TestSeriesViewModel. Subjects reach the adapter through onSubjectsLoaded, which onCreate calls
 * with the cached list. The type read in onCreate also decides where onSubjectClick goes.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TestSeriesSubjectAdapter;
import app.databinding.LiveClassPollBinding;
import app.databinding.ToolbarBinding;
import app.ui.click.BaseActivity;

import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;

import listeners.TestSeriesSubjectListener;

import utils.AppUtils;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TestSeriesSubjectActivity extends BaseActivity implements TestSeriesSubjectListener, TestSeriesSubjectAdapter.SubjectClickListener {
    
    public LiveClassPollBinding binding;
    public TestSeriesViewModel testSeriesViewModel;
    public String seriesType;
    public TestSeriesSubjectAdapter subjectAdapter;
    public String isPurchased;
    public List<TestSeriesSubjectDataModel> subjectList;
    /**
     * Stays -1 unless the intent has testid. TestSeriesActivity starts this screen with only the
     * type extra, so from there it is -1.
     */
    public int testId = -1;
    
    @Override
    public final void onSubjectsLoaded(List<TestSeriesSubjectDataModel> list) {
        if (!AppUtils.isListEmpty(list)) {
            // An empty list leaves the adapter's current items in place. A non-empty one goes to
            // the adapter's list differ, which replaces the shown items.
            subjectAdapter.listDiffer.submitList(list);
        }
    }
    
    @Override
    public final void onSubjectClick(final TestSeriesSubjectDataModel subject) {
        // A null or empty type ignores the tap. "test", "course" and any unknown type all open the
        // same test-title screen with the stored testId.
        if (!AppUtils.isStringEmpty(seriesType)) {
            switch (seriesType) {
                case "test":
                    Intent intent = new Intent(this, NewTestTitleActivity.class);
                    intent.putExtra("isPurchased", isPurchased);
                    intent.putExtra("testid", testId);
                    intent.putExtra("subjectId", subject.getSubjectid());
                    startActivity(intent);
                    break;
                case "quiz":
                    // Quiz subjects open the quiz title screen with only the subject id.
                    intent = new Intent(this, QuizTestTitleActivity.class);
                    intent.putExtra("subjectId", subject.getSubjectid());
                    startActivity(intent);
                    break;
                case "previous":
                    // Past papers always use testid -1 and force the "title" tab, whatever the
                    // intent gave.
                    intent = new Intent(this, NewTestTitleActivity.class);
                    intent.putExtra("testid", -1);
                    intent.putExtra("subjectId", subject.getSubjectid());
                    intent.putExtra("isPurchased", isPurchased);
                    intent.putExtra("compulsoryTab", "title");
                    startActivity(intent);
                    break;
                case "course":
                    intent = new Intent(this, NewTestTitleActivity.class);
                    intent.putExtra("isPurchased", isPurchased);
                    intent.putExtra("testid", testId);
                    intent.putExtra("subjectId", subject.getSubjectid());
                    startActivity(intent);
                    break;
                default:
                    intent = new Intent(this, NewTestTitleActivity.class);
                    intent.putExtra("isPurchased", isPurchased);
                    intent.putExtra("testid", testId);
                    intent.putExtra("subjectId", subject.getSubjectid());
                    startActivity(intent);
                    break;
            }
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_test_series_subject, null, false);
        // missingId tracks the view being looked up, so the exception at the end names the first
        // of the recycler, title or toolbar that is missing.
        int missingId = R.id.subject_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, missingId);
        if (recyclerView != null) {
            missingId = com.tornevo.new_atulya_academy.R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
            if (textView != null) {
                missingId = R.id.toolbar;
                View childViewById = ViewBindings.findChildViewById(inflate, missingId);
                if (childViewById != null) {
                    ToolbarBinding inflate2 = ToolbarBinding.bind(childViewById);
                    binding = new LiveClassPollBinding((LinearLayout)inflate, recyclerView, textView, inflate2, 2);
                    setContentView(binding.getRoot());
                    setSupportActionBar(((ToolbarBinding) binding.toolbarBinding).rootToolbar);
                    if (getSupportActionBar() != null) {
                        ActionBar supportActionBar = getSupportActionBar();
                        Intrinsics.checkNotNull(supportActionBar);
                        supportActionBar.setTitle("");
                        ActionBar supportActionBar2 = getSupportActionBar();
                        Intrinsics.checkNotNull(supportActionBar2);
                        supportActionBar2.setDisplayHomeAsUpEnabled(true);
                        ActionBar supportActionBar3 = getSupportActionBar();
                        Intrinsics.checkNotNull(supportActionBar3);
                        supportActionBar3.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                        ActionBar supportActionBar4 = getSupportActionBar();
                        Intrinsics.checkNotNull(supportActionBar4);
                        supportActionBar4.setDisplayShowHomeEnabled(true);
                    }
                    String stringExtra = getIntent().getStringExtra("type");
                    // The type extra is required: without it checkNotNull throws and the screen
                    // never finishes creating.
                    Intrinsics.checkNotNull(stringExtra);
                    seriesType = stringExtra;
                    testId = getIntent().getIntExtra("testid", -1);
                    testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
                    subjectAdapter = new TestSeriesSubjectAdapter(this);
                    ((RecyclerView) binding.subjectRecycler).setLayoutManager(new GridLayoutManager(this, 3));
                    RecyclerView recyclerView2 = (RecyclerView)binding.subjectRecycler;
                    TestSeriesSubjectAdapter adapter = subjectAdapter;
                    recyclerView2.setAdapter(adapter);
                    String str = seriesType;
                    // The quiz type reads the title and paid flag from the selected quiz series.
                    // Every other type reads them from the selected test series, which must
                    // already be set in the ViewModel.
                    if (Intrinsics.areEqual(str, "quiz")) {
                        ((TextView) binding.titleText).setText(testSeriesViewModel.getSelectedQuizTestSeries().getTitle());
                        String str2 = testSeriesViewModel.getSelectedQuizTestSeries().getIsPaid();
                        isPurchased = str2;
                    } else {
                        ((TextView) binding.titleText).setText(testSeriesViewModel.getSelectedTestSeries().getTitle());
                        String str2 = testSeriesViewModel.getSelectedTestSeries().isPaid();
                        isPurchased = str2;
                    }
                    // Subjects are taken from the ViewModel, not fetched here, so an empty cache
                    // leaves the grid empty.
                    List<TestSeriesSubjectDataModel> testSeriesSubject = testSeriesViewModel.getTestSeriesSubject();
                    subjectList = testSeriesSubject;
                    if (!AppUtils.isListEmpty(subjectList)) {
                        List<TestSeriesSubjectDataModel> list;
                        list = subjectList;
                        onSubjectsLoaded(list);
                    }
                    return;
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

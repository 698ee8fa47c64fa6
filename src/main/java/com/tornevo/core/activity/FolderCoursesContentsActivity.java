/*
 * Shows the contents of one folder in a course and lets the user move into subfolders and back out
 * again. Two fields hold the navigation state: currentFolderId is the folder being listed, and
 * parentFolderId is the folder that back returns to. onCreate reads both from the intent extras
 * and requests the first listing. onContentsLoaded, onParentContentsLoaded, onContentSelected and
 * onBackPressed then update those two ids and ask FolderCourseViewModel for a new listing. Taps on
 * records, quizzes, tests and HLS links are forwarded to the matching view models or open the
 * test, quiz or web view screens.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogMaxTestAttemptBinding;
import app.databinding.FolderCoursesContentsBinding;
import app.databinding.ToolbarBinding;
import app.adapter.ContentsAdapter;
import app.ui.click.BaseActivity;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.new_atulya_academy.R;

import d3.ContentClickListener;
import listener.HlsCallback;
import listener.PlaybackStateListener;
import listener.VideoActionListener;

import androidx.viewbinding.ViewBindings;

import utils.AppUtils;
import g3.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import binding.NoDataBinding;

import collection.CollectionUtils;

public final class FolderCoursesContentsActivity extends BaseActivity implements ContentClickListener, ContentsAdapter.Listener, VideoActionListener, PlaybackStateListener {
    public FolderCoursesContentsBinding binding;
    public CourseModel course;
    public FolderCourseViewModel folderCourseViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public VideoQuizViewModel videoQuizViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    public ContentsAdapter contentsAdapter;
    /**
     * currentFolderId defaults to "-1" and parentFolderId to null; a null parent means back leaves
     * the activity.
     */
    public String currentFolderId = "-1", parentFolderId;

    @Override
    public void onContentsSelected(List<FolderCourseContentsModel> contents, String parentId) {
    }

    @Override
    public void onParentContentsLoaded(List<FolderCourseContentsModel> parentContents) {
        // A non-empty parent listing makes its first entry the current folder and reloads it.
        if(!AppUtils.isEmpty(parentContents)) {
            currentFolderId = parentContents.get(0).getId();
            reloadContents();
        } else {
            // With no parent listing, the parent is cleared first so the onBackPressed call below
            // takes the normal back path instead of requesting parents again.
            if(this.parentFolderId != null) {
                this.parentFolderId = null;
            }
            onBackPressed();
        }
    }

    @Override
    public void onContentsLoaded(List<? extends AllRecordModel> contents, String parentId) {
        // Example: with parentFolderId null and the first item {id "12", parentId "5"},
        // currentFolderId becomes "12", a reload is requested and parentFolderId becomes "5". The
        // next non-empty result is then shown as a list.
        if(!AppUtils.isEmpty(contents)) {
            if(parentFolderId == null) {
                currentFolderId = contents.get(0).getId();
                reloadContents();
            } else {
                ((RecyclerView) this.binding.recyclerView).setVisibility(View.VISIBLE);
                ((RelativeLayout) ((NoDataBinding) this.binding.noData).root).setVisibility(View.GONE);
                // The adapter's list is replaced as a whole and redrawn with notifyDataSetChanged.
                contentsAdapter.items = (ArrayList) CollectionUtils.toArrayList(contents);
                contentsAdapter.notifyDataSetChanged();
            }
            // The parent is taken from the first item, so all items in one listing are treated as
            // siblings.
            this.parentFolderId = contents.get(0).getParentId();
        } else {
            // An empty result still records the parent passed in, so back from an empty folder can
            // climb out.
            this.parentFolderId = parentId;
            ((RelativeLayout) ((NoDataBinding) this.binding.noData).root).setVisibility(View.VISIBLE);
            ((TextView) ((NoDataBinding) this.binding.noData).noDataText).setText("No Contents");
            ((RecyclerView) this.binding.recyclerView).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Only a null parent uses the default back behaviour; otherwise back requests the parent
        // folder's contents and the activity stays open.
        if(this.parentFolderId == null) {
            super.onBackPressed();
        } else {
            folderCourseViewModel.getParentContents(this, 0, this.course.getId(), this.parentFolderId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_folder_courses_recorded, null, false);
        // missingId follows the lookup in progress, so the exception names the first required view
        // that was absent.
        int missingId = R.id.no_data;
        View noDataView = ViewBindings.findChildViewById(inflate, R.id.no_data);
        if(noDataView != null) {
            NoDataBinding bind = NoDataBinding.bind(noDataView);
            missingId = R.id.recorded_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recorded_recycler);
            if(recyclerView != null) {
                missingId = com.tornevo.new_atulya_academy.R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.tornevo.new_atulya_academy.R.id.title);
                if(textView != null) {
                    missingId = R.id.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                    if(toolbarView != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        this.binding = new FolderCoursesContentsBinding(linearLayout, bind, recyclerView, textView, toolbarBinding);
                        this.setContentView(this.binding.getRoot());

                        setSupportActionBar(((ToolbarBinding) binding.toolbar).rootToolbar);
                        if(getSupportActionBar() != null) {
                            Objects.requireNonNull(getSupportActionBar());
                            getSupportActionBar().setTitle("");
                            Objects.requireNonNull(getSupportActionBar());
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            Objects.requireNonNull(getSupportActionBar());
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                            Objects.requireNonNull(getSupportActionBar());
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                        }

                        // All four view models are scoped to this activity through
                        // ViewModelProvider(this).
                        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
                        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
                        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
                        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

                        // course must be non-null: its id, name and paid flag are read without
                        // checks below and in later callbacks.
                        course = folderCourseViewModel.getSelectedCourse();
                        try {
                            // If there are no extras, requireNonNull throws, the exception is
                            // swallowed, and both ids keep their field defaults.
                            currentFolderId = Objects.requireNonNull(getIntent().getExtras()).getString("currentFolderId", "-1");
                            parentFolderId = getIntent().getExtras().getString("parentFolderId", null);
                        } catch (Exception e){
                            // silently handled
                        }
                        ((TextView) binding.title).setText(course.getCourseName());

                        Dialog dialog = new Dialog(this);
                        // The course counts as paid only when getIsPaid equals "1"; any other
                        // value, including null, gives false.
                        boolean isPaid = Objects.equals(course.getIsPaid(), "1");
                        // This activity is passed to the adapter several times, once for each
                        // listener role it implements.
                        contentsAdapter = new ContentsAdapter(this, dialog, this, isPaid, this, this);

                        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                        ((RecyclerView) binding.recyclerView).setAdapter(contentsAdapter);
                        // The first listing uses 0 as the second argument, while reloadContents
                        // passes -1.
                        folderCourseViewModel.getFolderCoursesContentsV2(this, 0, course.getId(), currentFolderId);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onRecordSelected(AllRecordModel allRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
    }

    @Override
    public void onTestTitleClicked(TestTitleModel testTitleModel, boolean isFree) {
        // The course's paid state is sent as the string "1" when getIsPaid equals "1", and as "0"
        // otherwise.
        videoQuizViewModel.setTestTitleClick(this, testTitleModel, (!Objects.equals(course.getIsPaid(), "1")) ? "0" : "1", isFree);
    }

    @Override
    public void updateVideoViews(String contentId, int itemType) {
        videoRecordViewModel.updateVideoViews(this, contentId, itemType);
    }

    @Override
    public void onSwitchChanged(boolean isPlayerOnly) {
        // The player-only switch shows the progress indicator when on and hides it when off.
        if(isPlayerOnly) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public void requestHlsLinks(String url, HlsCallback callback) {
        videoRecordViewModel.getHlsLinks(url, callback, this);
    }

    @Override
    public boolean isScreenshotBlocked() {
        // isScreenshotEnable is true when bit 8192 of the window flags is clear.
        boolean isScreenshotEnable = (getWindow().getAttributes().flags & 8192) == 0;
        // Blocks, with a toast, only when the ACTIVATE_SCREENSHOT preference is false and that
        // flag bit is clear; in every other case it returns false.
        if(!sharedPrefs.getBoolean("ACTIVATE_SCREENSHOT", false) && isScreenshotEnable) {
            Toast.makeText(this, AppUtils.getString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void onContentSelected(AllRecordModel content) {
        // Only the current folder changes here; parentFolderId is updated when the new listing
        // arrives in onContentsLoaded.
        currentFolderId = content.getId();
        reloadContents();
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitleModel) {
        Intent QuizAttemptIntent = new Intent(this, VideoQuizAttemptActivity.class);
        QuizAttemptIntent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(QuizAttemptIntent);
    }

    @Override
    public TestPaperModel getTestPaper(String testId) {
        return videoQuizViewModel.getTestPaperPresent(testId);
    }

    @Override
    public boolean hasTestPaper(String testId) {
        return videoQuizViewModel.isTestPaperPresent(testId);
    }

    @Override
    public void fetchTestByTitle(String testId, boolean isFree) {
        videoQuizViewModel.fetchTestByTitleId(this, testId, isFree);
    }

    public final void reloadContents() {
        // Uses the current course and currentFolderId, so any change to currentFolderId must come
        // before this call.
        folderCourseViewModel.getFolderCoursesContentsV2(this, -1, course.getId(), currentFolderId);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // The toolbar home button goes through onBackPressed, so the up arrow climbs folders like
        // the back key; every item is reported as handled.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onTestSelected(TestTitleModel testTitleModel) {
        testSeriesViewModel.setSelectedTestTitle(testTitleModel);

        // The progress indicator is hidden before another screen is opened.
        hideProgress();

        Intent intent = null;
        // "DEFAULT" tests open a native screen. The sectional screen is used only when
        // showSectionSelector is "1" and the test mode is 1; any other ui type opens a web view.
        if(Objects.equals("DEFAULT", testTitleModel.getUiType())) {
            if (Objects.equals("1", testTitleModel.getShowSectionSelector()) && testSeriesViewModel.getTestMode() == 1) {
                // Launch sectional test UI
                intent = new Intent(this, TestSectionActivity.class);
            } else {
                intent = new Intent(this, TestActivity.class);
                // The deep-link flag is stored as the string "true" in the IS_DEEP_LINK
                // preferences under the key isdeeplink.
                if ("true".equals(getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false"))) {
                    intent.putExtra("isdeeplink", true);
                }
            }
        } else {
            intent = new Intent(this, WebViewActivity.class);
            // The query string carries the test series id, test id, ui type, user id and login
            // token for the web attempt page.
            intent.putExtra("url", "https://tests.example/test-attempt?testSeriesId=" + testTitleModel.getTestSeriesId() + "&testId=" + testTitleModel.getId() + "&uiType=" + testTitleModel.getUiType() + "&userId=" + LoginManager.getInstance().getUserId() + "&token=" + LoginManager.getInstance().getToken() + "&baseUrl=https://api.example/");
            // These extras tell WebViewActivity how to present the page: no toolbar, no rotation,
            // not from a notification, and going back is allowed.
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", false);
            intent.putExtra("hideToolbar", true);
            intent.putExtra("goBack", true);
        }
        startActivity(intent);
    }

    @Override
    public void showTestDialog(TestTitleModel testTitleModel, boolean isFree) {
        Dialog dialog = new Dialog(this);
        // The dialog has no title bar and a transparent window background, so only the inflated
        // layout is visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogMaxTestAttemptBinding popUpBinding = DialogMaxTestAttemptBinding.inflate(getLayoutInflater());
        dialog.setContentView(popUpBinding.root);
        // This is the click class from app.ui.click, not the d3 ContentClickListener interface
        // this activity implements; it receives the test, this activity, the free flag and the
        // dialog.
        popUpBinding.resultText.setOnClickListener(new app.ui.click.ContentClickListener(testTitleModel, this, isFree, dialog));
        dialog.show();
    }
}

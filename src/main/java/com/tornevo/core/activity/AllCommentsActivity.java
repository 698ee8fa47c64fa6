/*
 * Shows every comment for one item, whose title and key arrive as intent extras, in a scrolling
 * list. If a saved reply comment in preferences parses to a map, the screen shows that comment
 * above the bottom layout and lists its replies by passing them through onCommentsLoaded.
 * Otherwise it asks FirebaseViewModel for pages of 20 comments, with this activity as the
 * listener, and asks for another page whenever the list reaches its bottom. onCommentsLoaded
 * appends each non-empty batch to one shared list and hands the whole list to the adapter. The
 * scroll listener and the callback coordinate through isLoading and fromPagination.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CommentsAdapter;
import app.ui.click.BaseActivity;

import kotlin.collections.CollectionsKt;

import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.new_atulya_academy.R;

import app.databinding.ActivityAllCommentsBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import listeners.CommentsLoadListener;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

public final class AllCommentsActivity extends BaseActivity implements CommentsLoadListener {
    /**
     * Read from the "title" extra and shown in the title TextView, since the action bar title is
     * cleared.
     */
    public String title;
    /**
     * Read from the "key" extra and passed to every getRecordedComments call.
     */
    public String firebaseKey;
    /**
     * False for the first request and set to true by the scroll listener; it decides whether an
     * empty batch is ignored or shows the no-data view.
     */
    public boolean fromPagination;
    /**
     * Holds every batch received so far, each element a map of key to comment; the adapter is
     * always given this whole list, not just the newest batch.
     */
    public ArrayList commentsList;
    public VideoRecordViewModel videoRecordViewModel;
    /**
     * The reply list of the saved reply comment, or a new empty list when it has none; it is set
     * only in reply mode.
     */
    public List<RecordedCommentModel> replies;
    public CommentsAdapter commentsAdapter;
    public FirebaseViewModel firebaseViewModel;
    public ActivityAllCommentsBinding binding;
    /**
     * Null when preferences hold no saved reply, which selects list mode in onCreate.
     */
    public Map<String, ? extends RecordedCommentModel> replyComment;

    public boolean isFirstLoad = true;
    /**
     * Stops scroll events from starting a second page request while one is pending; it is cleared
     * only when a non-empty batch arrives.
     */
    public boolean isLoading;

    @Override
    public final void onCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> comments) {
        if (this.fromPagination) {
            if (!AppUtils.isEmpty(comments)) {
                ActivityAllCommentsBinding viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                viewBinding.allComments.setVisibility(View.VISIBLE);
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                viewBinding.noData.getRoot().setVisibility(View.GONE);
                this.isLoading = false;
                ArrayList loadedList = this.commentsList;
                if (loadedList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentsList");
                }

                // Appends to the same list instance that earlier batches went into, which is why
                // the adapter receives the running total.
                loadedList.addAll(comments);
                CommentsAdapter currentAdapter = this.commentsAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
                }

                ArrayList currentList = this.commentsList;
                if (currentList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentsList");
                }

                currentAdapter.setComments((List) currentList);
            }
        } else if (!AppUtils.isEmpty(comments)) {
            ActivityAllCommentsBinding bindingRef = this.binding;
            if (bindingRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            bindingRef.allComments.setVisibility(View.VISIBLE);
            bindingRef = this.binding;
            if (bindingRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            bindingRef.noData.getRoot().setVisibility(View.GONE);
            this.isLoading = false;
            ArrayList loadedList = this.commentsList;
            if (loadedList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commentsList");
            }

            loadedList.addAll(comments);
            CommentsAdapter currentAdapter = this.commentsAdapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
            }

            ArrayList currentList = this.commentsList;
            if (currentList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commentsList");
            }

            currentAdapter.setComments((List) currentList);
        } else {
            // Reached only for an empty batch when fromPagination is false, that is, on the first
            // request or in reply mode.
            ActivityAllCommentsBinding bindingRef = this.binding;
            if (bindingRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            bindingRef.allComments.setVisibility(View.GONE);
            bindingRef = this.binding;
            if (bindingRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            bindingRef.noData.getRoot().setVisibility(View.VISIBLE);
            bindingRef = this.binding;
            if (bindingRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            bindingRef.noData.noDataText.setText("No Comments");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAllCommentsBinding bindingRef = ActivityAllCommentsBinding.inflate(this.getLayoutInflater());
        this.binding = bindingRef;

        this.setContentView(bindingRef.getRoot());

        ActivityAllCommentsBinding viewBinding;

        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.setSupportActionBar(viewBinding.toolbar.rootToolbar);
        ActionBar actionBar;
        ActionBar shownActionBar;
        // Clears the action bar title, since the title is shown in its own TextView, and enables
        // the custom up arrow.
        if (this.getSupportActionBar() != null) {
            actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);

            actionBar.setTitle("");
            actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);

            actionBar.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
            shownActionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(shownActionBar);

            shownActionBar.show();
        } else {
            Timber.d("TOOLBAR NULL");
        }

        this.firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        this.videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        Bundle extras = this.getIntent().getExtras();
        // Throws if the activity was started with no extras at all; a missing "title" or "key"
        // extra instead falls back to "".
        Intrinsics.checkNotNull(extras);

        String titleExtra = extras.getString("title", "");
        Intrinsics.checkNotNullExpressionValue(titleExtra, "intent.extras!!.getString(\"title\", \"\")");
        this.title = titleExtra;
        extras = this.getIntent().getExtras();
        Intrinsics.checkNotNull(extras);

        String keyExtra = extras.getString("key", "");
        Intrinsics.checkNotNullExpressionValue(keyExtra, "intent.extras!!.getString(\"key\", \"\")");
        this.firebaseKey = keyExtra;
        ArrayList newList = new ArrayList();
        this.commentsList = newList;
        // The subclass keeps the generic map type at runtime, which a plain class literal cannot
        // express for Gson.
        Type tokenType = (new CommentsTypeToken()).getType();
        Intrinsics.checkNotNullExpressionValue(tokenType, "object : TypeToken<Map<S\u2026dCommentModel>>() {}.type");
        // Returns null when no reply is saved; Gson then returns null for the null input, so
        // replyComment stays null.
        String savedReply = this.prefs.getString("REPLY_COMMENT", null);
        Gson jsonHelper = new Gson();
        Type replyType = tokenType;
        Object parsedReply = jsonHelper.fromJson(savedReply, replyType);
        this.replyComment = (Map) parsedReply;
        bindingRef = this.binding;
        if (bindingRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        TextView titleView = bindingRef.title;
        String currentTitle = this.title;
        if (currentTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }

        titleView.setText(currentTitle);
        // Starts with no data; the list is supplied later through setComments.
        this.commentsAdapter = new CommentsAdapter(null);
        bindingRef = this.binding;
        if (bindingRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView listView = bindingRef.allComments;
        listView.setLayoutManager(new LinearLayoutManager(this));
        bindingRef = this.binding;
        if (bindingRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView commentsView = bindingRef.allComments;
        CommentsAdapter adapterRef = this.commentsAdapter;
        if (adapterRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
        }

        commentsView.setAdapter((RecyclerView.Adapter) adapterRef);
        if (this.replyComment != null) {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            viewBinding.bottomLayout.setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            TextView replyView = viewBinding.replyComment;
            Map replyMap = this.replyComment;
            Intrinsics.checkNotNull(replyMap);

            // Treats the first value in the map's iteration order as the comment being replied to.
            replyView.setText(((RecordedCommentModel) CollectionsKt.toList(replyMap.values()).get(0)).getUserComment());
            replyMap = this.replyComment;
            Intrinsics.checkNotNull(replyMap);

            // Only non-empty reply lists are pushed to the list; otherwise the list stays empty
            // and the no-data view is not shown.
            if (!AppUtils.isEmpty(((RecordedCommentModel) CollectionsKt.toList(replyMap.values()).get(0)).getReplies())) {
                ArrayList wrappedReplies = new ArrayList();
                replyMap = this.replyComment;
                Intrinsics.checkNotNull(replyMap);

                List replyList = ((RecordedCommentModel) CollectionsKt.toList(replyMap.values()).get(0)).getReplies();
                Intrinsics.checkNotNullExpressionValue(replyList, "replyComment!!.values.toList()[0].replies");
                this.replies = replyList;
                Iterator replyIterator = replyList.iterator();

                // Each reply is wrapped in a single-entry map so it goes through the same path as loaded comments.
                while (replyIterator.hasNext()) {
                    RecordedCommentModel reply = (RecordedCommentModel) replyIterator.next();
                    if (reply != null) {
                        ArrayMap entry = new ArrayMap();
                        entry.put("", reply);
                        wrappedReplies.add(entry);
                    }
                }

                // fromPagination is still false here, so an empty wrapped list would show "No
                // Comments".
                this.onCommentsLoaded((List) wrappedReplies);
            } else {
                List emptyReplies = (List) (new ArrayList());
                this.replies = emptyReplies;
            }
        } else {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // In list mode the bottom reply area is hidden and comments come from the view model
            // instead of preferences.
            viewBinding.bottomLayout.setVisibility(View.GONE);
            FirebaseViewModel viewModel = this.firebaseViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
            }

            CommentsLoadListener loadListener = (CommentsLoadListener) this;
            String key = this.firebaseKey;
            if (key == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseKey");
            }

            // Requests the first page with a size of 20, passing this activity so results come
            // back through onCommentsLoaded.
            viewModel.getRecordedComments(loadListener, key, 20, true, this.fromPagination);
            bindingRef = this.binding;
            if (bindingRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Loads the next page once the list is scrolled to the bottom.
            bindingRef.allComments.addOnScrollListener((RecyclerView.OnScrollListener) (new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    ActivityAllCommentsBinding scrollBinding = AllCommentsActivity.this.binding;
                    if (scrollBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    // Checks the guard so that repeated scroll callbacks near the bottom start
                    // only one request at a time.
                    if (AppUtils.isAtBottom(scrollBinding.allComments) && !AllCommentsActivity.this.isLoading) {
                        // Both flags are set before the request, so a quick response already takes
                        // the pagination path in onCommentsLoaded.
                        AllCommentsActivity.this.isLoading = true;
                        AllCommentsActivity.this.fromPagination = true;
                        FirebaseViewModel pageViewModel = AllCommentsActivity.this.firebaseViewModel;
                        if (pageViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
                        }

                        CommentsLoadListener pageListener = (CommentsLoadListener) AllCommentsActivity.this;
                        String pageKey = AllCommentsActivity.this.firebaseKey;
                        if (pageKey == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseKey");
                        }

                        pageViewModel.getRecordedComments(pageListener, pageKey, 20, true, true);
                    }

                }
            }));
        }

        ActivityAllCommentsBinding sendBinding = this.binding;
        if (sendBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Registered after both branches, so the send button is wired in reply mode and in list
        // mode alike.
        sendBinding.send.setOnClickListener(new com.amplifyframework.devmenu.DispatchingClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the saved reply, so the next launch without a fresh "REPLY_COMMENT" loads
        // comments from the view model instead.
        // A rotation keeps it, so the recreated screen stays in reply mode.
        if (!isChangingConfigurations()) {
            android.support.v4.media.PreferenceUtils.removeKey(this.prefs, "REPLY_COMMENT");
        }
    }
}

/*
 * Fetches note categories and note lists from the API for the notes screens. Categories are cached
 * as JSON in shared preferences under NOTES_UNIQUE_CATEGORY. getNoteUniqueCategory serves that
 * cache unless the category API version has changed or the cache is empty; in either of those
 * cases it downloads, stores and then delivers the list through a SubCategoryObserver. getNotes
 * fetches the notes of one category without caching them, and builds the adapter and list directly
 * on the NotesFragment that was passed in as the listener.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;

import fragment.NotesFragment;

import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.NoteCategoryResponseModel;

import listener.NoteListListener;
import listener.SubCategoryObserver;

import network.ApiClient;
import f3.ApiService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapter.NotesAdapter;

import prefs.ApiVersionPrefs;

import utils.AppUtils;
import g3.LoginManager;

public class NoteViewModel extends CustomViewModel {
    private static final String TAG = "NoteViewModel";

    private ApiService api;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;

    /**
     * The API service, preferences, editor and LoginManager are each created once per view model.
     * The preferences instance here is the one that the cache reads and getPrefs use.
     */
    public NoteViewModel(Application application) {
        super(application);
        api = ApiClient.getInstance().getApiService();
        sharedpreferences = AppUtils.getSharedPreferences(getApplication());
        editor = sharedpreferences.edit();
        loginManager = new LoginManager(getApplication());
    }

    /**
     * Gson returns null for a null string, so both a missing key and a stored empty array become a
     * new empty list; callers never receive null.
     */
    public ArrayList<NoteCategoryModel> getCacheNoteUniqueCategory() {
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<NoteCategoryModel>>() {
        }.getType();
        ArrayList<NoteCategoryModel> categoryList = new com.google.gson.Gson().fromJson(sharedpreferences.getString("NOTES_UNIQUE_CATEGORY", null), type);
        if (categoryList == null || categoryList.isEmpty()) {
            categoryList = new ArrayList<>();
        }

        return categoryList;
    }


    /**
     * Example: the version is unchanged and 4 categories are cached, so they are delivered at once
     * with no loading dialog. If the version has changed, the dialog is shown and the request is
     * sent.
     */
    public void getNoteUniqueCategory(SubCategoryObserver noteListener) {
        ApiVersionPrefs apiVersionPrefs = new ApiVersionPrefs(getApplication());
        if (apiVersionPrefs.isApiVersionChanged("NOTES_CATEGORY_API_VERSION") || AppUtils.isEmpty(getCacheNoteUniqueCategory())) {
            noteListener.showLoadingDialog();
            api.getNoteUniqueCategory().enqueue(new Callback<NoteCategoryResponseModel>() {
                @Override
                public void onFailure(Call<NoteCategoryResponseModel> apiCall, Throwable throwable) {
                    timber.log.Timber.d("onFailure: %s", throwable.toString());
                    noteListener.dismissLoadingDialog();
                }

                @Override
                public void onResponse(Call<NoteCategoryResponseModel> apiCall, Response<NoteCategoryResponseModel> apiResponse) {

                    timber.log.Timber.d("getNoteUniqueCategory : %s", apiResponse.code());
                    // The dialog is dismissed before the status check, so it closes for both
                    // success and error codes.
                    noteListener.dismissLoadingDialog();
                    if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                        // The version is marked current only when a body arrives, so any failed
                        // attempt leaves the next call refetching.
                        apiVersionPrefs.updateApiVersion("NOTES_CATEGORY_API_VERSION");
                        timber.log.Timber.d("getNoteUniqueCategory : %s", apiResponse.body().getCategoryList());
                        // The save goes through a fresh editor with apply, which writes
                        // asynchronously. The same list is then handed to the listener.
                        getPrefs(NoteViewModel.this)
                                .edit()
                                .putString("NOTES_UNIQUE_CATEGORY", new com.google.gson.Gson().toJson(
                                        apiResponse.body().getCategoryList()
                                        )
                                )
                                .apply();
                        noteListener.setNoteCategories(apiResponse.body().getCategoryList());
                    } else {
                        handleErrorAuth(noteListener, apiResponse.code());
                    }

                }
            });

        } else {
            noteListener.setNoteCategories(getCacheNoteUniqueCategory());
        }

    }

    /**
     * A static accessor that returns this instance's preferences; the anonymous callback reaches
     * the field through it.
     */
    public static SharedPreferences getPrefs(NoteViewModel noteViewModel) {
        return noteViewModel.sharedpreferences;
    }

    /**
     * The notes are requested with -1 and the category, and the result is not cached.
     */
    public void getNotes(NoteListListener noteListener, String category) {
        api.getNotes(-1,category).enqueue(new Callback<MaterialResponse>() {
            @Override
            public void onFailure(Call<MaterialResponse> apiCall, Throwable throwable) {
                timber.log.Timber.d("onFailure: " + throwable);
            }

            @Override
            public void onResponse(Call<MaterialResponse> apiCall, Response<MaterialResponse> apiResponse) {
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    List data = apiResponse.body().getData();
                    // On the success path the listener must be a NotesFragment, because the cast
                    // would throw for any other NoteListListener.
                    NotesFragment notesFragment = (NotesFragment) noteListener;
                    // The third adapter argument is true unless g2() returns true and
                    // NOTES_TITLE_SCROLLABLE is not "1"; for example, "0" gives false. Each
                    // successful load replaces the fragment's adapter.
                    timber.log.Timber.d("setNotes : " + data.toString());
                    // Titles scroll by default unless the app configuration says otherwise
                    notesFragment.notesAdapter = new NotesAdapter(notesFragment.getActivity(), data,
                            com.paytm.pgsdk.e_2.g2()
                                    ? kotlin.jvm.internal.Intrinsics.areEqual("1", com.paytm.pgsdk.e_2.X().getBasic().getNOTES_TITLE_SCROLLABLE()) : true);
                    // The recycler is configured again on every successful load: fixed size, a
                    // vertical linear layout, then the new adapter.
                    notesFragment.recyclerView.setHasFixedSize(true);
                    notesFragment.recyclerView.setLayoutManager(new LinearLayoutManager(notesFragment.getActivity()));
                    notesFragment.recyclerView.setAdapter(notesFragment.notesAdapter);
                    notesFragment.notesAdapter.j();
                } else {
                    // A success code with a null body also lands here, along with every non-2xx
                    // code.
                    handleErrorAuth(noteListener, apiResponse.code());
                }
            }
        });
    }

}

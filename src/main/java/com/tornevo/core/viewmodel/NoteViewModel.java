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
import network.ApiService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ml.b_2;
import ml.d_2;
import ml.x_2;

import adapter.NotesAdapter;

import prefs.ApiVersionPrefs;

import util.AppUtils;
import util.LoginManager;

/**
 * Loads note categories and note lists. Categories are cached as a string in shared preferences
 * under NOTES_UNIQUE_CATEGORY.
 */
public class NoteViewModel extends CustomViewModel {
    private static final String TAG = "NoteViewModel";

    private ApiService api;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;

    public NoteViewModel(Application application) {
        super(application);
        api = ApiClient.getInstance().getApiService();
        sharedpreferences = AppUtils.getSharedPreferences(getApplication());
        editor = sharedpreferences.edit();
        loginManager = new LoginManager(getApplication());
    }

    /**
     * Never returns null. A missing preference, or a stored list that turns out empty, yields a
     * new empty list.
     */
    public ArrayList<NoteCategoryModel> getCacheNoteUniqueCategory() {
        Type type = new gc.g_2<ArrayList<NoteCategoryModel>>() {
        }.getType();
        // The preference is read with a null default, so nothing stored falls through to the null
        // check below.
        ArrayList<NoteCategoryModel> categoryList = new xe.j_2().c(sharedpreferences.getString("NOTES_UNIQUE_CATEGORY", null), type);
        if (categoryList == null || categoryList.isEmpty()) {
            categoryList = new ArrayList<>();
        }

        return categoryList;
    }


    /**
     * The network is used only when the version key reports a change or the cache is empty.
     * Otherwise the cached list goes straight to the listener and no loading dialog is shown.
     */
    public void getNoteUniqueCategory(SubCategoryObserver noteListener) {
        ApiVersionPrefs apiVersionPrefs = new ApiVersionPrefs(getApplication());
        if (apiVersionPrefs.isApiVersionChanged("NOTES_CATEGORY_API_VERSION") || AppUtils.isEmpty(getCacheNoteUniqueCategory())) {
            // Both callbacks dismiss this dialog, on failure as well as on any response.
            noteListener.showLoadingDialog();
            api.getNoteUniqueCategory().E0(new d_2<NoteCategoryResponseModel>() {
                @Override
                public void onFailure(b_2<NoteCategoryResponseModel> apiCall, Throwable throwable) {
                    ql.a_2.b("onFailure: %s", throwable.toString());
                    noteListener.dismissLoadingDialog();
                }

                @Override
                public void onResponse(b_2<NoteCategoryResponseModel> apiCall, x_2<NoteCategoryResponseModel> apiResponse) {

                    ql.a_2.b("getNoteUniqueCategory : %s", apiResponse.a.z);
                    noteListener.dismissLoadingDialog();
                    if (apiResponse.a() && apiResponse.b != null) {
                        // The version is marked current only after a usable body arrives. A failed
                        // or rejected call therefore leaves the next call fetching again.
                        apiVersionPrefs.updateApiVersion("NOTES_CATEGORY_API_VERSION");
                        ql.a_2.b("getNoteUniqueCategory : %s", apiResponse.b.getCategoryList());
                        // This writes through the same preferences instance that
                        // getCacheNoteUniqueCategory reads, so the next call can serve this list
                        // from cache.
                        getPrefs(NoteViewModel.this)
                                .edit()
                                .putString("NOTES_UNIQUE_CATEGORY", new xe.j_2().g(
                                        apiResponse.b.getCategoryList()
                                        )
                                )
                                .apply();
                        noteListener.setNoteCategories(apiResponse.b.getCategoryList());
                    } else {
                        handleErrorAuth(noteListener, apiResponse.a.z);
                    }

                }
            });

        } else {
            noteListener.setNoteCategories(getCacheNoteUniqueCategory());
        }

    }

    /**
     * Static accessor so the anonymous callback above can reach the private preferences field.
     */
    public static SharedPreferences getPrefs(NoteViewModel noteViewModel) {
        return noteViewModel.sharedpreferences;
    }

    /**
     * noteListener must be a NotesFragment, because the response handler casts it and fails with
     * ClassCastException otherwise.
     */
    public void getNotes(NoteListListener noteListener, String category) {
        api.getNotes(-1,category).E0(new d_2<MaterialResponse>() {
            @Override
            public void onFailure(b_2<MaterialResponse> apiCall, Throwable throwable) {
                ql.a_2.b("onFailure: " + throwable);
            }

            @Override
            public void onResponse(b_2<MaterialResponse> apiCall, x_2<MaterialResponse> apiResponse) {
                if (apiResponse.a() && apiResponse.b != null) {
                    List data = apiResponse.b.getData();
                    NotesFragment notesFragment = (NotesFragment) noteListener;
                    ql.a_2.b("setNotes : " + data.toString());
                    // Titles scroll by default unless the app configuration says otherwise
                    notesFragment.notesAdapter = new NotesAdapter(notesFragment.getActivity(), data,
                            com.paytm.pgsdk.e_2.g2()
                                    ? f4.g_2.c("1", com.paytm.pgsdk.e_2.X().getBasic().getNOTES_TITLE_SCROLLABLE()) : true);
                    // The layout manager and a new adapter are installed on every successful
                    // response. Any adapter from an earlier call is replaced.
                    notesFragment.recyclerView.setHasFixedSize(true);
                    notesFragment.recyclerView.setLayoutManager(new LinearLayoutManager(notesFragment.getActivity()));
                    notesFragment.recyclerView.setAdapter(notesFragment.notesAdapter);
                    notesFragment.notesAdapter.j();
                } else {
                    handleErrorAuth(noteListener, apiResponse.a.z);
                }
            }
        });
    }

}

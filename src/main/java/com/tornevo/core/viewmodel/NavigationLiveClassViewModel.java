/*
 * Loads live class lists from the API page by page and keeps them both in memory and as JSON in
 * shared preferences, for two kinds of list: dance classes filtered by exam, and navigation live
 * classes. Each fetch method branches on the pagination value: 0 loads the first page and replaces
 * the list, -1 only signals the end of the list, and any other value merges a further page into
 * the list. After each successful change the whole list is written back to preferences and handed
 * to the LiveClassListListener, whose loading indicator is toggled around first-page requests. The
 * read methods rebuild the lists from that cache, which lets later pages continue after the
 * in-memory list was lost.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.new_atulya_academy.R;

import d3.LiveClassListListener;

import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

import api.ApiClientFactory;

public class NavigationLiveClassViewModel extends CustomViewModel {

    /**
     * In-memory dance list, shared by all exams. Only its preference key depends on the exam, so a
     * first-page fetch for one exam replaces the list loaded for another.
     */
    private List<NavigationLiveClassDataModel> classData = new ArrayList<>();
    /**
     * In-memory navigation list, cached under the fixed key NAVIGATION_LIVE_CLASS.
     */
    private List<NavigationLiveClassDataModel> featuredData = new ArrayList<>();
    private ApiService api;
    public LoginManager loginManager;
    private SharedPreferences sharedpreferences;
    /**
     * One editor is kept for the object's lifetime; each write through it is followed by commit,
     * which saves synchronously.
     */
    private SharedPreferences.Editor editor;

    public NavigationLiveClassViewModel(Application application) {
        super(application);
        this.api = ApiClientFactory.getInstance().getApiService();
        this.sharedpreferences = AppUtils.getPreferences(getApplication());
        this.editor = sharedpreferences.edit();
        this.loginManager = new LoginManager(getApplication());
    }

    public ArrayList<NavigationLiveClassDataModel> getDanceClassesList(String exam) {
        ArrayList<NavigationLiveClassDataModel> model = (ArrayList<NavigationLiveClassDataModel>) new Gson()
                .fromJson(sharedpreferences.getString(AppUtils.getPrefName(exam), ""), new com.google.gson.reflect.TypeToken<ArrayList<NavigationLiveClassDataModel>>(){}.getType());
        // When nothing is cached the empty string is parsed by Gson to null, so callers get an
        // empty list rather than null.
        return model == null ? new ArrayList<>() : model;
    }

    public boolean isDanceClassPresent(String exam) {
        return getDanceClassesList(exam).size() > 0;
    }

    public void fetchDanceLiveClasses(final LiveClassListListener liveClassListListener, final int pagination, final String exam) {

        if(AppUtils.isNetworkAvailable(getApplication())){
            // Cache key for this exam, derived by AppUtils.getPrefName; getDanceClassesList uses
            // the same derivation, so reads and writes hit the same entry.
            String value = AppUtils.getPrefName(exam);
            if(pagination == 0) {
                liveClassListListener.showLoading(true);
                api.getDanceLiveClasses(pagination, exam).enqueue(new Callback<NavigationLiveClassModel>() {
                    @Override
                    public void onResponse(@NonNull Call<NavigationLiveClassModel> call, @NonNull Response<NavigationLiveClassModel> response) {
                        if(response.isSuccessful() && response.body() != null){
                            // Replaces rather than appends, so a first page resets the list. The
                            // listener receives this field itself, not a copy.
                            classData.clear();
                            classData.addAll(response.body().getData());
                            editor.putString(value, new Gson().toJson(classData));
                            editor.commit();
                            liveClassListListener.showLiveClasses(classData);
                            liveClassListListener.showLoading(false);
                        }else{
                            // On error the in-memory list is emptied and shown empty, but the
                            // cached JSON under this key is left as it was.
                            handleErrorAuth(liveClassListListener, response.code());
                            classData.clear();
                            liveClassListListener.showLiveClasses(classData);
                            liveClassListListener.showLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NavigationLiveClassModel> call, @NonNull Throwable t) {
                        // A transport failure only hides the loading indicator; the listener gets
                        // no list and no error code.
                        liveClassListListener.showLoading(false);
                    }
                });

            } else if(pagination == -1){
                liveClassListListener.onEndOfList();
            } else {
                timber.log.Timber.d("fetchDanceLiveClasses:%s ", pagination);
                api.getDanceLiveClasses(pagination, exam).enqueue(new Callback<NavigationLiveClassModel>() {
                    @Override
                    public void onResponse(@NonNull Call<NavigationLiveClassModel> call, @NonNull Response<NavigationLiveClassModel> response) {
                        // Later pages never toggle the loading indicator, and an error here leaves
                        // the current list untouched.
                        if (!response.isSuccessful() || response.body() == null) {
                            handleErrorAuth(liveClassListListener, response.code());
                            return;
                        }
                        if(response.body().getData().isEmpty()) return;
                        // If the in-memory list is empty, for example in a fresh instance, it is
                        // refilled from the cache so that the new page joins the earlier ones.
                        if(classData.isEmpty()) classData = getDanceClassesList(exam);
                        // pagination is used as the insert index. With 10 cached items and
                        // pagination 10 the page is appended; a value above the list size makes
                        // ArrayList.addAll throw IndexOutOfBoundsException.
                        classData.addAll(pagination, response.body().getData());
                        editor.putString(value, new Gson().toJson(classData));
                        editor.commit();
                        liveClassListListener.showLiveClasses(classData);
                    }

                    @Override
                    public void onFailure(@NonNull Call<NavigationLiveClassModel> call, @NonNull Throwable t) {
                        liveClassListListener.showLoading(false);
                    }
                });
            }
        } else{
            // Offline, only a toast is shown. The listener is not called, so its loading state
            // stays as it was.
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("unused")
    public boolean isLiveClassPresent() {
        return getLiveClassesList().size() > 0;
    }

    public ArrayList<NavigationLiveClassDataModel> getLiveClassesList() {
        // Uses the same empty-string-to-null fallback as getDanceClassesList, under the fixed
        // navigation key.
        ArrayList<NavigationLiveClassDataModel> model = (ArrayList<NavigationLiveClassDataModel>) new Gson()
                .fromJson(sharedpreferences.getString("NAVIGATION_LIVE_CLASS", ""), new com.google.gson.reflect.TypeToken<ArrayList<NavigationLiveClassDataModel>>(){}.getType());
        return model == null ? new ArrayList<>() : model;
    }

    public void fetchNavigationLiveClasses(final LiveClassListListener liveClassListListener, final int pagination) {
        if(AppUtils.isNetworkAvailable(getApplication())){
            // Mirrors fetchDanceLiveClasses step for step, using featuredData and the fixed key
            // instead of the exam-specific ones.
            if(pagination == 0) {
                liveClassListListener.showLoading(true);
                api.getNavigationLiveClasses(pagination).enqueue(new Callback<NavigationLiveClassModel>() {
                    @Override
                    public void onResponse(@NonNull Call<NavigationLiveClassModel> call, @NonNull Response<NavigationLiveClassModel> response) {
                        if(response.isSuccessful() && response.body() != null){
                            featuredData.clear();
                            featuredData.addAll(response.body().getData());
                            editor.putString("NAVIGATION_LIVE_CLASS", new Gson().toJson(featuredData));
                            editor.commit();
                            liveClassListListener.showLiveClasses(featuredData);
                            liveClassListListener.showLoading(false);
                        }else{
                            handleErrorAuth(liveClassListListener, response.code());
                            featuredData.clear();
                            liveClassListListener.showLiveClasses(featuredData);
                            liveClassListListener.showLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NavigationLiveClassModel> call, @NonNull Throwable t) {
                        timber.log.Timber.d(android.support.v4.media.a_2.k(t, android.support.v4.media.c_2.e(" ")));
                        liveClassListListener.showLoading(false);
                    }
                });
            } else if(pagination == -1){
                liveClassListListener.onEndOfList();
            } else {

                api.getNavigationLiveClasses(pagination).enqueue(new Callback<NavigationLiveClassModel>() {
                    @Override
                    public void onResponse(@NonNull Call<NavigationLiveClassModel> call, @NonNull Response<NavigationLiveClassModel> response) {
                        if(!response.isSuccessful() || response.body() == null){
                            handleErrorAuth(liveClassListListener, response.code());
                            return;
                        }
                        if(response.body().getData().isEmpty()) return;
                        // Refills from the cache when memory is empty, then inserts at index
                        // pagination, which must be at most the current size.
                        if(featuredData.isEmpty()) featuredData = getLiveClassesList();
                        featuredData.addAll(pagination, response.body().getData());
                        editor.putString("NAVIGATION_LIVE_CLASS", new Gson().toJson(featuredData));
                        editor.commit();
                        timber.log.Timber.d("Yo : " + featuredData.size());
                        liveClassListListener.showLiveClasses(featuredData);
                    }

                    @Override
                    public void onFailure(@NonNull Call<NavigationLiveClassModel> call, @NonNull Throwable t) {
                        timber.log.Timber.d(android.support.v4.media.a_2.k(t, android.support.v4.media.c_2.e(" ")));
                        liveClassListListener.showLoading(false);
                    }
                });
            }
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }
}

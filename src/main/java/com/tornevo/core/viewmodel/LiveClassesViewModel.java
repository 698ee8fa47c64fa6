/*
 * Fetches the live class list from the API and caches it in shared preferences as JSON twice: once
 * as the raw list and once grouped into sections by exam. It then tells a listener that tabs and
 * classes are ready. fetchAllLiveVideos has to run first, because every other method here only
 * parses the cached "LIVE_CLASSES_LIST" or "LIVE_CLASSES_SECTION" strings and never calls the
 * network. Grouping always puts every class in an "All" section at index 0, and also in sections
 * titled after exam strings.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.model.LiveClassSectionModel;
import com.tornevo.core.model.ModelLiveClassesData;
import com.tornevo.core.model.ModelLiveClassesResponse;
import com.tornevo.new_atulya_academy.R;

import d3.LiveClassListListener;

import com.google.gson.reflect.TypeToken;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

import timber.log.Timber;

public class LiveClassesViewModel extends CustomViewModel {

    public LoginManager loginManager;
    
    private ApiService api;

    /**
     * One editor is taken in the constructor and reused for every write, and each put is followed
     * by commit, which writes to disk synchronously before the next step runs.
     */
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;

    private static final String TAG = "LiveClassesViewModel";

    public LiveClassesViewModel(@NonNull Application application) {
        super(application);
        api = ApiClientFactory.getInstance().getApiService();
        sharedpreferences = AppUtils.getPreferences(getApplication());
        editor = sharedpreferences.edit();
        loginManager = new LoginManager(getApplication());
    }
    
    public void fetchAllLiveVideos(final LiveClassListListener liveClassListListener){
        // When offline, only a toast is shown and the method returns, so the listener receives
        // neither onClassesLoaded nor onError.
        if (!AppUtils.isConnected(getApplication())) {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        api.getLiveClasses().enqueue(new Callback<ModelLiveClassesResponse>() {
            @Override
            public void onResponse(@NonNull Call<ModelLiveClassesResponse> call, @NonNull Response<ModelLiveClassesResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    // The raw list is cached before grouping, so getLiveClassesList and
                    // isLiveClassPresent read it independently of the section cache.
                    editor.putString("LIVE_CLASSES_LIST", new Gson().toJson(response.body().getData()));
                    editor.commit();

                    ArrayList<LiveClassSectionModel> sectionList = new ArrayList<>();
                    // "All" must stay at index 0, because the loop adds every class to
                    // sectionList.get(0) after matching.
                    sectionList.add(new LiveClassSectionModel("All", new ArrayList<>()));

                    for (ModelLiveClassesData liveClassesData: response.body().getData()) {
                        // The exam string is split on commas without trimming, so "JEE, NEET"
                        // yields " NEET", which does not equal a section titled "NEET".
                        List<String> examList = Arrays.asList(liveClassesData.getExam().split(","));
                        // found stays true only when no existing section title is in examList, and
                        // only then is a new section created.
                        boolean found = true;
                        for (int i=0; i<sectionList.size(); i++) {
                            if (examList.contains(sectionList.get(i).getSectionTitle())) {
                                sectionList.get(i).getVideoList().add(liveClassesData);
                                found = false;
                            }
                        }

                        sectionList.get(0).getVideoList().add(liveClassesData);

                        if (found) {
                            ArrayList<ModelLiveClassesData> modelLiveClassesData = new ArrayList<>();
                            modelLiveClassesData.add(liveClassesData);
                            // The new section takes the whole exam string as its title. For
                            // example, with classes "JEE,NEET" then "JEE": the first creates a
                            // section titled "JEE,NEET", and the second's list ["JEE"] does not
                            // contain that title, so a separate "JEE" section is created.
                            sectionList.add(new LiveClassSectionModel(liveClassesData.getExam(), modelLiveClassesData));
                        }
                    }

                    // The section list is committed before setLiveClassesTab runs, because that
                    // method rereads titles from this cached string.
                    editor.putString("LIVE_CLASSES_SECTION", new Gson().toJson(sectionList));
                    editor.commit();

                    Timber.d("Size of Section List : " + sectionList.size());
                    for (LiveClassSectionModel e: sectionList) {
                        Timber.d(e.getSectionTitle() + " " + e.getVideoList().size());
                    }

                    if (liveClassListListener != null) {
                        // Tabs are signalled before classes, so the listener builds its tabs
                        // first.
                        setLiveClassesTab(liveClassListListener, 0);
                        sectionList.get(0).getVideoList();
                        liveClassListListener.onClassesLoaded();
                    }
                } else {
                    // This runs for any non-2xx code and also for a 2xx with an empty body, and it
                    // passes the HTTP code either way.
                    handleErrorAuth(liveClassListListener, response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelLiveClassesResponse> call, @NonNull Throwable t) {
                // Network or parse failures reach onError only when a listener was supplied.
                if (liveClassListListener != null) {
                    liveClassListListener.onError();
                }
            }
        });
    }

    public ArrayList<ModelLiveClassesData> getLiveClassesList() {
        Type type = new TypeToken<ArrayList<ModelLiveClassesData>>() {}.getType();
        // A missing or empty cache parses to null, which becomes an empty list, so callers never
        // get null.
        ArrayList<ModelLiveClassesData> list = new Gson().fromJson(sharedpreferences.getString("LIVE_CLASSES_LIST", ""), type);
        
        if (list == null) {
        	list = new ArrayList<>();
        }

        return list;
    }

    /**
     * Returns the cached section titles in stored order, with "All" first when the cache came from
     * fetchAllLiveVideos, and an empty list when nothing is cached.
     */
    public ArrayList<String> getLiveClassSection() {
        Type type = new TypeToken<ArrayList<LiveClassSectionModel>>() {}.getType();
        ArrayList<LiveClassSectionModel> list = new Gson().fromJson(sharedpreferences.getString("LIVE_CLASSES_SECTION", ""), type);

        ArrayList<String> section = new ArrayList<>();

        if (list != null) {
            for (LiveClassSectionModel liveClassSectionModel: list) {
                section.add(liveClassSectionModel.getSectionTitle());
            }
        }

        return section;
    }

    /**
     * Requires a section cache written by fetchAllLiveVideos and a position within its size.
     */
    public void getLiveClassBySection(LiveClassListListener liveClassListListener, int position) {
        Type type = new TypeToken<ArrayList<LiveClassSectionModel>>() {}.getType();
        ArrayList<LiveClassSectionModel> sectionList = new Gson().fromJson(sharedpreferences.getString("LIVE_CLASSES_SECTION", ""), type);

        ArrayList<ModelLiveClassesData> list = sectionList.get(position).getVideoList();

        liveClassListListener.onClassesLoaded();
    }

    /**
     * Titles are compared with exact equals, and onClassesLoaded fires once per matching section.
     * No match, or no cache, means no callback.
     */
    public void getLiveClassBySection(LiveClassListListener liveClassListListener, String section) {
        Type type = new TypeToken<ArrayList<LiveClassSectionModel>>() {}.getType();
        ArrayList<LiveClassSectionModel> sectionList = new Gson().fromJson(sharedpreferences.getString("LIVE_CLASSES_SECTION", ""), type);

        if (sectionList == null) {
            sectionList = new ArrayList<>();
        }

        for (LiveClassSectionModel liveClassSectionModel: sectionList) {
            if (liveClassSectionModel.getSectionTitle().equals(section)) {
                ArrayList<ModelLiveClassesData> list = liveClassSectionModel.getVideoList();
                liveClassListListener.onClassesLoaded();
            }
        }

    }

    /**
     * True once fetchAllLiveVideos has cached at least one class.
     */
    public boolean isLiveClassPresent() {
        ArrayList<ModelLiveClassesData> liveClassesDataArrayList = getLiveClassesList();
        return liveClassesDataArrayList.size() > 0;
    }

    public void setLiveClassesTab(LiveClassListListener liveClassListListener, int size) {
        ArrayList<String> titleList = getLiveClassSection();
        liveClassListListener.onTabsReady();
    }
}

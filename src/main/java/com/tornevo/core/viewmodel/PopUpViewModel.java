/*
 * Picks which server pop-up the home screen shows by comparing the fetched list with a JSON list
 * of seen ids kept in shared preferences. fetchPopUps reads that list once per response and hands
 * at most one unseen pop-up to MainActivity. updatePopUpList rewrites the list after a pop-up is
 * shown. The two meet only through the SEEN_POPUPS preference, so a pop-up keeps coming back until
 * updatePopUpList records its id.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Home-screen pop-ups: fetchPopUps loads the server's pop-ups and shows the first one this user
 * has not seen yet; updatePopUpList records a shown pop-up's id so it is not shown again.
 */
public class PopUpViewModel extends CustomViewModel {
    private static final String SEEN_POPUPS = "SEEN_POPUPS";

    public PopUpViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchPopUps(MainActivity activity) {
        // Offline, nothing is fetched and nothing is shown or reported.
        if (!isOnline()) {
            return;
        }
        getApi().getPopUps(0, getLoginManager().getUserId()).enqueue(new Callback<PopUpResponseModel>() {
            @Override
            public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
                // A missing body or list, as with an error response, shows nothing.
                if (response.body() == null || response.body().getPopUpModelArrayList() == null) {
                    return;
                }
                List<String> seen = getSeenPopUps();
                for (PopUpModel popUpModel : response.body().getPopUpModelArrayList()) {
                    // Server order sets priority: the first unseen pop-up is shown and the loop
                    // stops, so one pop-up per fetch.
                    if (!seen.contains(popUpModel.getId())) {
                        activity.showPopup(popUpModel);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<PopUpResponseModel> call, Throwable t) {
                Timber.d("fetchPopUps: %s", t.getMessage());
            }
        });
    }

    public void updatePopUpList(String id) {
        List<String> seen = getSeenPopUps();
        // The check keeps ids unique, so recording the same pop-up twice leaves the list
        // unchanged.
        if (!seen.contains(id)) {
            seen.add(id);
        }
        getSharedPreferences().edit().putString(SEEN_POPUPS, new Gson().toJson(seen)).apply();
    }

    private List<String> getSeenPopUps() {
        List<String> seen = new Gson().fromJson(getSharedPreferences().getString(SEEN_POPUPS, "[]"), new TypeToken<ArrayList<String>>() {
        }.getType());
        // Gson returns null for an empty or JSON-null string, so an empty list is used instead.
        return seen != null ? seen : new ArrayList<>();
    }
}

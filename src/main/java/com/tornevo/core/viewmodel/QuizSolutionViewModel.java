/*
 * Loads a quiz's top scorers and any pending popups for a listener that is a ReloadFragment, with
 * the same result handling as the matching QuizMainViewModel methods. Connectivity is checked with
 * AppUtils.isNetworkAvailable, and when it fails the method returns early after reporting 1001.
 * The callbacks report non-2xx codes to handleError, 500 on transport failure, and 404 when the
 * scorer list is empty.
 */
package com.tornevo.core.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import app.course.ui.ReloadFragment;

import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.TopScorersResponseModel;

import listeners.TopScorersListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import prefs.ApiVersionPrefs;

import timber.log.Timber;

import utils.AppUtils;

public class QuizSolutionViewModel extends CustomViewModel {
    public QuizSolutionViewModel(Application application) {
        super(application);
    }

    /**
     * A 2xx reply without a body calls neither the listener nor handleError. An empty list clears
     * loading first and then reports 404.
     */
    @SuppressLint("DefaultLocale")

    public void fetchQuizTopScorers(TopScorersListener listener, int quiz_id) {
        Timber.d("fetchQuizTopScorers");
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            handleError(listener, 1001);
            return;
        }
        getApi().getQuizTopScorers(quiz_id).enqueue(new Callback<TopScorersResponseModel>() {
            @Override
            public void onResponse(Call<TopScorersResponseModel> call, Response<TopScorersResponseModel> response) {
                Timber.d("fetchQuizTopScorers Code :%s", response.code());
                if (!response.isSuccessful() || response.code() >= 300){
                    handleError(listener, response.code());
                }else if (response.body() != null) {
                    Timber.d("fetchQuizTopScorers Response :%s", response.body());

                    ((ReloadFragment) listener).setLoading(false);
                    if (response.body().getData().size() == 0) {
                        handleError(listener, 404);
                    } else {
                        List<TopScorerItem> list = response.body().getData();
                        ((ReloadFragment) listener).setTopScorers(list);
                    }

                }
            }

            @Override
            public void onFailure(Call<TopScorersResponseModel> call, Throwable t) {
                handleError(listener, 500);
            }
        });
    }

    public void getPopups(TopScorersListener listener) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            handleError(listener, 1001);
            return;
        }
        // The helper is created per call and captured by the callback, which marks the key only
        // after a 2xx reply. When shouldFetch returns false, no request is made and the listener
        // receives nothing.
        ApiVersionPrefs helper = new ApiVersionPrefs(getApplication());
        // Popups are fetched only when the helper allows it for this key
        if (helper.shouldFetch("POPUP_API_VERSION"))
            getApi().getPopUps(0, getLoginManager().getUserId())
                    .enqueue(new Callback<PopUpResponseModel>() {
                        @Override
                        public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
                            if (!response.isSuccessful() || response.code() >= 300){
                                handleError(listener, response.code());
                            }else {
                                helper.markFetched("POPUP_API_VERSION");
                                // A bodiless success still calls setPopups with null, so the
                                // listener is always answered on a 2xx reply.
                                if(response.body() != null){
                                    ArrayList<PopUpModel> popUpModelArrayList = response.body().getPopUpModelArrayList();
                                    ((ReloadFragment) listener).setPopups(popUpModelArrayList);
                                }else{
                                    ((ReloadFragment) listener).setPopups(null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PopUpResponseModel> call, Throwable t) {
                            handleError(listener, 500);
                        }
                    });
    }
}

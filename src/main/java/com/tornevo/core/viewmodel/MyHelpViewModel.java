/*
 * Loads the current user's help entries from the API and shows them in the help screen's list. The
 * user id is parsed from the login manager's string, and the results go straight into a
 * RecyclerView through a HelpAdapter. Every failure path reports a code through handleError.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MyHelpActivity;
import com.tornevo.core.model.UserHelpDataModel;
import com.tornevo.core.model.UserHelpResponseModel;

import adapter.HelpAdapter;

import d3.HelpListener;

import utils.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyHelpViewModel extends CustomViewModel {

    public MyHelpViewModel(Application application) {
        super(application);
    }

    public void getUserHelps(final HelpListener listener){
        if(AppUtils.isNetworkAvailable(getApplication())){
            // Integer.parseInt throws NumberFormatException if the stored user id is null or not
            // numeric, before any request is made; the first argument is fixed at 0.
            getApi().getHelps(0, Integer.parseInt(getLoginManager().getUserId())).enqueue(new Callback<UserHelpResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<UserHelpResponseModel> call, @NonNull Response<UserHelpResponseModel> response) {
                    if(response.isSuccessful() && response.code() < 300 ){
                        if(response.body() != null && !response.body().getData().isEmpty()){
                            List<UserHelpDataModel> data = response.body().getData();
                            // The listener is always the help screen, whose list is filled directly
                            MyHelpActivity activity = (MyHelpActivity) listener;
                            ((RecyclerView) activity.binding.recyclerView).setLayoutManager(new LinearLayoutManager(activity));
                            // A new adapter and layout manager are set on each successful load,
                            // replacing whatever list was shown before.
                            HelpAdapter adapter = new HelpAdapter(data);
                            ((RecyclerView) activity.binding.recyclerView).setAdapter(adapter);
                        }else{
                            // Unlike the course teacher fetch, an empty result is treated as an
                            // error here and reported as 404.
                            handleError(listener, 404);
                        }
                    }else{
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserHelpResponseModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        }else{
            handleError(listener, 1001);
        }
    }
}

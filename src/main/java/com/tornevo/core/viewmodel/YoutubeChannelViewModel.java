/*
 * Loads a YouTube channel's video list through a Retrofit API service and keeps paging state in
 * the static YoutubeConfig.pageToken, which all instances share. getYoutubeVideos fetches the
 * first 50 results ordered by date, stores the whole response as JSON in SharedPreferences and
 * records the next-page token. getFromSharedPreferences rebuilds that stored response.
 * getNextYoutubeVideos uses the token to fetch the following page and hands it straight to the
 * listener, so it issues no request until a fetch has set a token.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.model.YoutubeDataApiModel;

import d3.YoutubeVideoListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import w2.YoutubeConfig;

import com.google.gson.Gson;

public class YoutubeChannelViewModel extends CustomViewModel {

    private String nextPageToken;
    /**
     * API key sent with every search request, read once from YoutubeConfig when the view model is
     * created.
     */
    private String YOUTUBE_API = YoutubeConfig.apiKey;

    private f3.ApiService api = network.ApiClient.getInstance().create();
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Gson needs this TypeToken-derived Type to turn the stored JSON back into a
     * YoutubeDataApiModel.
     */
    private Type type;

    public YoutubeChannelViewModel(Application application) {
        super(application);
        sharedPreferences = utils.AppUtils.getSharedPreferences(application);
        // One editor is kept for the view model's lifetime and reused by each successful
        // first-page fetch.
        editor = sharedPreferences.edit();

        type = new TypeToken<YoutubeDataApiModel>(){}.getType();
    }

    public void getNextYoutubeVideos(YoutubeVideoListener listener) {
        // With no page token, no request is made; the else branch only throws NullPointerException
        // when listener is null.
        if(YoutubeConfig.pageToken!=null)
        api.searchVideosPage("snippet,id",YOUTUBE_API, "UC3lY58Jb6jycvsowicsvQew", "date", YoutubeConfig.pageToken,50 )
                .enqueue(new Callback<YoutubeDataApiModel>() {
                    @Override
                    public void onResponse(@NonNull Call<YoutubeDataApiModel> call, @NonNull Response<YoutubeDataApiModel> response) {
                        // On success the token advances before the listener runs, so the next call
                        // continues after this page. A 403 or 400 only shows a toast, and any
                        // other failing code goes to handleErrorAuth.
                        if(response.isSuccessful() && response.body()!=null){
                            YoutubeConfig.pageToken = response.body().getNextPageToken();
                            Timber.d("onResponse: "+YoutubeConfig.pageToken);
                            listener.setYoutubeVideos(response.body());
                        }else if(response.raw().code()==403)
                            Toast.makeText(getApplication(),"Error in response - "+ response.raw().code(),Toast.LENGTH_SHORT).show();
                        else if(response.raw().code()==400)
                            Toast.makeText(getApplication(),"Invalid Channel ID"+ response.raw().code(),Toast.LENGTH_SHORT).show();

                        else
                            handleErrorAuth(listener, response.raw().code());
                    }

                    @Override
                    public void onFailure(@NonNull Call<YoutubeDataApiModel> call, @NonNull Throwable t) {
                        Timber.e(t, "onFailure: next page request failed");
                        Toast.makeText(getApplication(),"Error in response - "+ t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });

        else
            Objects.requireNonNull(listener);
    }

    public void getYoutubeVideos() {
        api.searchVideos("snippet,id",YOUTUBE_API, "UC3lY58Jb6jycvsowicsvQew", "date", 50 )
                .enqueue(new Callback<YoutubeDataApiModel>() {
                    @Override
                    public void onResponse(@NonNull Call<YoutubeDataApiModel> call, @NonNull Response<YoutubeDataApiModel> response) {
                        Log.d("URL", response.raw().request().url().toString() );
                        // Only a successful response with totalResults above zero is cached; an
                        // empty result leaves both the stored JSON and the page token unchanged.
                        if(response.isSuccessful() && response.body()!=null && response.body().getYoutubeChannelVideoPageInfoModel().getTotalResults()>0) {
                            editor.putString("YOUTUBE_RESPONSE", new Gson().toJson(response.body()));
                            // commit writes synchronously on this callback, so the JSON is
                            // persisted by the time the token is updated.
                            editor.commit();
                            YoutubeConfig.pageToken = response.body().getNextPageToken();
                            Timber.d("onResponse: Stored in preferences");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<YoutubeDataApiModel> call, @NonNull Throwable t) {
                    }
                });
    }

    public YoutubeDataApiModel getFromSharedPreferences() {
        // Returns null when nothing has been stored yet, because Gson.fromJson yields null for a
        // null string.
        return new Gson()
                .fromJson(sharedPreferences.getString("YOUTUBE_RESPONSE", null),type);
    }
}

/*
 * Fetches one page of shorts starting at the given offset, which is sent to the API as a string. A
 * 2xx reply with a body delivers its data through onShortsLoaded. A 2xx reply with a null body
 * delivers nothing. Non-2xx statuses go to handleError unchanged, transport failures as 500, and
 * offline as 1001.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.ShortsResponseModel;

import listeners.ShortsListener;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShortsViewModel extends CustomViewModel {
   public ShortsViewModel(@NonNull Application application) {
      super(application);
   }

   public final void getShorts(int start, @NotNull ShortsListener listener) {
      if (this.isOnline()) {
         this.getApi().getShorts(String.valueOf(start)).enqueue(new Callback<ShortsResponseModel>() {
            public void onResponse(@NotNull Call<ShortsResponseModel> call, @NotNull Response<ShortsResponseModel> response) {
               // Unlike sibling view models, the check is isSuccessful alone, with no extra status
               // bound.
               if (!response.isSuccessful()) {
                  ShortsViewModel.this.handleError(listener, response.code());
               } else {
                  ShortsResponseModel body = response.body();
                  if (body != null) {
                     listener.onShortsLoaded(body.getData());
                  }
               }

            }

            public void onFailure(@NotNull Call<ShortsResponseModel> call, @NotNull Throwable t) {
               ShortsViewModel.this.handleError(listener, 500);
            }
         });
      } else {
         this.handleError(listener, 1001);
      }

   }
}

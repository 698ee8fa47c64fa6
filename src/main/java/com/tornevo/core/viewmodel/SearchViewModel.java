/*
 * Runs three server searches: instructors, the general catalogue and the store. Each checks the
 * network first and shows a Toast when offline or when the transport fails. Non-2xx statuses go to
 * handleErrorAuth. The general search stamps the logged-in user id onto the request and hands the
 * reply to the listener one category at a time. It uses start == 0 to tell a first page with no
 * results from the end of a paged list. The store search shows its loading indicator only for the
 * first page.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.new_atulya_academy.R;

import listeners.SearchInstructorListener;
import listeners.SearchListener;
import listeners.StoreSearchListener;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SearchViewModel extends CustomViewModel {
    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Offline, only a Toast appears: the listener is never told, and its loading indicator is
     * never shown.
     */
    public void instructorSearch(SearchInstructorListener searchListener, String query) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            searchListener.showLoading();
            getApi().searchInstructor(query).enqueue(new Callback <InstructorSearchResponseModel>() {
                @Override
                public void onResponse(@NonNull Call <InstructorSearchResponseModel> call, @NonNull Response <InstructorSearchResponseModel> response) {
                    searchListener.hideLoading();
                    // A 2xx reply with a null body hides the indicator and delivers nothing.
                    if (response.isSuccessful() && response.code()<300) {
                        if (response.body() != null) {
                            searchListener.onInstructorsLoaded(response.body().getData());
                        }
                    } else {
                        handleErrorAuth(searchListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call <InstructorSearchResponseModel> call, @NonNull Throwable t) {
                    searchListener.hideLoading();
                    Toast.makeText(getApplication(),
                            getApplication().getResources().getString(R.string.server_error),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            });
        } else {
            Toast.makeText(getApplication(),
                    getApplication().getResources().getString(R.string.no_connection),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * showLoading runs before the network check, so the offline path also starts from the loading
     * state.
     */
    public void search(SearchListener searchListener, SearchRequestModel request) {
        Timber.d("search");
        searchListener.showLoading();
        if (AppUtils.isNetworkAvailable(getApplication())) {
            // The caller's request object is changed in place, with its user id replaced by the
            // logged-in user's.
            request.setUserId(getLoginManager().getUserId());
            getApi().search(request).enqueue(new Callback <SearchResponseModel>() {
                @Override
                public void onResponse(@NonNull Call <SearchResponseModel> call, @NonNull Response <SearchResponseModel> response) {
                    if (response.isSuccessful() && response.code()<300) {
                        if (response.body() != null) {
                            // Categories are checked in order, and the first match wins. For
                            // example, a reply with three free records and two courses calls only
                            // onFreeRecords, and the courses are dropped.
                            if (response.body().getFreeRecordsList() != null && response.body().getFreeRecordsList().size() > 0) {
                                searchListener.onFreeRecords(response.body().getFreeRecordsList());
                            } else if (response.body().getPaidRecordsList() != null && response.body().getPaidRecordsList().size() > 0) {
                                searchListener.onPaidRecords(response.body().getPaidRecordsList());
                            } else if (AppUtils.isEmptyList(response.body().getCourseList()) && AppUtils.isEmptyList(response.body().getTestSeriesList()) && AppUtils.isEmptyList(response.body().getCourseWithFolderList())
                                    && AppUtils.isEmptyList(response.body().getProductsList())) {
                                // When all four lists are empty, the start offset decides the
                                // outcome: start 0 shows "no result found", while a later page
                                // such as start 20 signals the end of results.
                                if (request.getStart() == 0) {
                                    searchListener.onMessage(getApplication().getResources().getString(R.string.no_result_found));
                                } else {
                                    searchListener.onEndOfResults();
                                }
                            } else {
                                // onCourses is called whenever this branch is reached, even when
                                // the course list is empty or null, because only another list such
                                // as products needs to be non-empty to get here.
                                searchListener.onCourses(response.body().getCourseList());
                                if (!AppUtils.isEmptyList(response.body().getTestSeriesList())) {
                                    searchListener.onTestSeries(response.body().getTestSeriesList());
                                }
                                if (!AppUtils.isEmptyList(response.body().getProductsList())) {
                                    searchListener.onProducts(response.body().getProductsList());
                                }
                                if (!AppUtils.isEmptyList(response.body().getCourseWithFolderList())) {
                                    searchListener.onCoursesWithFolder(response.body().getCourseWithFolderList());
                                }
                            }
                        } else {
                            searchListener.onMessage(getApplication().getResources().getString(R.string.server_error));
                        }
                    } else {
                        searchListener.onMessage(getApplication().getResources().getString(R.string.server_error));
                        // The listener gets the server-error text first, then handleErrorAuth gets
                        // the status.
                        handleErrorAuth(searchListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call <SearchResponseModel> call, @NonNull Throwable t) {
                    Timber.d("search Failure : %s", t.toString());
                    // After a transport failure the listener shows the no-result text, while the
                    // Toast shows the server-error text.
                    searchListener.onMessage(getApplication().getResources().getString(R.string.no_result_found));
                    Toast.makeText(getApplication(),
                            getApplication().getResources().getString(R.string.server_error),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            });
        } else {
            Timber.d("search No Network");
            searchListener.onMessage(getApplication().getResources().getString(R.string.no_connection));
            Toast.makeText(getApplication(),
                    getApplication().getResources().getString(R.string.no_connection),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Paged store search. The loading indicator appears only when start is 0, so later pages load
     * without it, while each response hides it regardless of page.
     */
    public void storeSearch(StoreSearchListener searchListener, SearchRequestModel searchRequestModel) {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            if (searchRequestModel.getStart() == 0) {
                searchListener.showLoading();
            }
            getApi().storeSearch(searchRequestModel).enqueue(new Callback <StoreSearchResponseModel>() {
                @Override
                public void onResponse(@NonNull Call <StoreSearchResponseModel> call, @NonNull Response <StoreSearchResponseModel> response) {
                    searchListener.hideLoading();
                    if (response.isSuccessful() && response.code()<300) {
                        if (response.body() != null) {
                            // The product records are passed as the body holds them, with no null
                            // or empty check.
                            searchListener.onProductsLoaded(response.body().getProductRecords());
                        } else {
                            // A 2xx reply with no body calls onError but skips handleErrorAuth.
                            searchListener.onError();
                        }
                    } else {
                        searchListener.onError();
                        handleErrorAuth(searchListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call <StoreSearchResponseModel> call, @NonNull Throwable t) {
                    searchListener.hideLoading();
                    Timber.d("Failure : %s", t.toString());
                    searchListener.onError();
                    Toast.makeText(getApplication(),
                            getApplication().getResources().getString(R.string.server_error),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            });
        } else {
            // Offline, onError runs and a Toast appears, but no request is made and the loading
            // indicator is never shown.
            searchListener.onError();
            Timber.d("No Network");
            Toast.makeText(getApplication(),
                    getApplication().getResources().getString(R.string.no_connection),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}

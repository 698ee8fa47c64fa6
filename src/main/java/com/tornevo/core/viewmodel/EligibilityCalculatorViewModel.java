/*
 * Sends an eligibility search for the signed-in user and fills the caller's result screen with the
 * matches. fetch puts the user id from LoginManager on the request model and enqueues the search.
 * On success it appends courses and test series to the activity's eligibilityList, then attaches a
 * new adapter. Errors and a missing network show a no-data message and a toast. The listener is
 * cast to EligibilityCalculatorResultActivity on these paths, so any other listener type fails
 * with ClassCastException.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.activity.EligibilityCalculatorResultActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.EligibilityListModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.new_atulya_academy.R;

import d3.EligibilityListener;

import api.ApiClientFactory;
import f3.ApiService;

import utils.AppUtils;
import g3.LoginManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.adapter.EligibilityAdapter;

public class EligibilityCalculatorViewModel extends CustomViewModel {

    /**
     * Fetched once when the view model is built, so every fetch on this instance uses the same
     * service.
     */
    private ApiService api = ApiClientFactory.getInstance().getApiService();
    private LoginManager loginManager;

    public EligibilityCalculatorViewModel(Application application) {
        super(application);
        SharedPreferences preferences = AppUtils.getPreferences(getApplication());
        SharedPreferences.Editor editor = preferences.edit();
        // Supplies the user id that fetch writes into each search model.
        loginManager = new LoginManager(getApplication());
    }


    /**
     * The passed model is changed in place: its user id is overwritten before it is sent.
     */
    public void fetch(EligibilityListener eligibilityListener, EligibilityCalculatorModel eligibilityCalculatorModel) {
        Timber.d("search");
        if (AppUtils.isNetworkAvailable(getApplication())) {
            eligibilityCalculatorModel.setUserId(loginManager.getUserId());
            api.eligibilitySearch(eligibilityCalculatorModel).enqueue(new Callback<SearchResponseModel>() {

                @Override
                public void onFailure(Call<SearchResponseModel> call, Throwable t) {
                    // A transport failure shows the no-result text on screen but a server-error
                    // toast.
                    Timber.d("search Failure : " + t.getMessage());
                    ((EligibilityCalculatorResultActivity) eligibilityListener).showNoData(getApplication().getResources().getString(R.string.no_result_found));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<SearchResponseModel> call, Response<SearchResponseModel> response) {
                    // Only 2xx codes pass this check; any other code goes to handleErrorAuth first
                    // and then shows the server-error text.
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            // Results are shown only when both lists are non-null and non-empty;
                            // if either is missing or empty, nothing is added, no adapter is set
                            // and no no-data message appears.
                            if ((response.body().getCourseList() != null && response.body().getCourseList().size() > 0) && (response.body().getTestSeriesList() != null && response.body().getTestSeriesList().size() > 0)) {
                                List<CourseModel> courseList = response.body().getCourseList();
                                List<TestSeriesModel> testSeriesList = response.body().getTestSeriesList();
                                EligibilityCalculatorResultActivity activity = (EligibilityCalculatorResultActivity) eligibilityListener;
                                // courses are listed with type 1, test series with type 2
                                for (CourseModel courseModel : courseList) {
                                    // Items are appended to whatever the activity's list already
                                    // holds, since this method never clears it.
                                    activity.eligibilityList.add(new EligibilityListModel(courseModel.getId(), 1, courseModel.getEligibility_name(),
                                            courseModel.getCourseDemoVideo(), courseModel.getCourseName()));
                                }
                                for (TestSeriesModel testSeriesModel : testSeriesList) {
                                    // Test series carry no demo video, so null fills that slot.
                                    activity.eligibilityList.add(new EligibilityListModel(testSeriesModel.getId(), 2, testSeriesModel.getEligibility_name(),
                                            null, testSeriesModel.getTitle()));
                                }
                                // A new adapter over the same list replaces any adapter set
                                // earlier.
                                EligibilityAdapter adapter = new EligibilityAdapter(activity.getApplicationContext(), activity.eligibilityList);
                                activity.eligibilityListRecycler.setAdapter(adapter);
                            }
                        }
                    } else {
                        handleErrorAuth(eligibilityListener, response.code());
                        ((EligibilityCalculatorResultActivity) eligibilityListener).showNoData(getApplication().getResources().getString(R.string.server_error));
                    }
                }
            });
        } else {
            // With no network, no request is made; the screen and the toast both show the
            // no-connection text.
            Timber.d("search No Network");
            ((EligibilityCalculatorResultActivity) eligibilityListener).showNoData(getApplication().getResources().getString(R.string.no_connection));
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }

    }

}

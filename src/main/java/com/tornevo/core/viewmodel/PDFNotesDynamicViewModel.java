/*
 * Loads PDF note categories and their paged item lists, and study material categories and their
 * paged items, reporting to the dynamic listeners. PDF note categories are cached as JSON under
 * PDF_DYNAMIC_CATEGORY_LIST and are refetched only when their API version changes or the cache is
 * empty. Study material categories are fetched on every online call and written under
 * STUDY_MATERIAL_UNIQUE_CATEGORY for getStudyMaterialUniqueCategoryCache. Errors go to handleError
 * with the response code, with 500 for network failure, 404 for empty results and 1001 when
 * offline. For category loads with showAlert false, status errors go to handleErrorAuth instead.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;

import listener.DynamicListListener;
import listener.DynamicCategoryListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import prefs.ApiVersionPrefs;

import utils.AppUtils;

public class PDFNotesDynamicViewModel extends CustomViewModel {
    public PDFNotesDynamicViewModel(Application application) {
        super(application);
    }


    /**
     * showAlert decides whether problems reach the user. When it is false, offline, failure and
     * empty-list cases stay silent, and bad status codes go to handleErrorAuth instead of
     * handleError.
     */
    public void getPDFNotesDynamic(DynamicCategoryListener pdfListener, boolean showAlert) {
        ApiVersionPrefs apiVersionPrefs = new ApiVersionPrefs(getApplication());

        // Example: the version is unchanged and 6 categories are cached, so they are delivered
        // from the cache without any network call.
        if (apiVersionPrefs.isApiVersionChanged("PDF_NOTES_CATEGORY_API_VERSION") || AppUtils.isEmpty(getAllPDFNotesDynamicList())) {
            if (AppUtils.isOnline(getApplication())) {
                getApi().getPDFNotesDynamic().enqueue(new Callback<PDFNotesDynamicResponseModel>() {
                    @Override
                    public void onResponse(Call<PDFNotesDynamicResponseModel> apiCall, Response<PDFNotesDynamicResponseModel> apiResponse) {
                        timber.log.Timber.d("Code :%s", apiResponse.code());
                        if (apiResponse.isSuccessful() && apiResponse.code() < 300) {
                            if (apiResponse.body() != null) {
                                // The version is updated only when a body exists, so a failed or
                                // empty-bodied response leaves the next call refetching.
                                apiVersionPrefs.updateApiVersion("PDF_NOTES_CATEGORY_API_VERSION");
                                timber.log.Timber.d("Response :%s", apiResponse.body());
                                // The listener receives the data before the cache write. commit
                                // then stores it synchronously.
                                pdfListener.setPDFNotesDynamic(apiResponse.body().getData());
                                getEditor().putString("PDF_DYNAMIC_CATEGORY_LIST", new com.google.gson.Gson().toJson(apiResponse.body().getData()));
                                getEditor().commit();

                                // An empty list is still delivered and cached; the 404 is reported
                                // afterwards, and only when showAlert is true.
                                if (apiResponse.body().getData().size() == 0 && showAlert) {
                                    handleError(pdfListener, 404);
                                }
                            }
                        } else {
                            if (showAlert)
                                handleError(pdfListener, apiResponse.code());
                            else
                                handleErrorAuth(pdfListener, apiResponse.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<PDFNotesDynamicResponseModel> apiCall, Throwable throwable) {
                        // With showAlert false, a network failure produces no callback at all.
                        if (showAlert)
                            handleError(pdfListener, 500);
                    }
                });
            } else {
                // Offline, nothing is delivered even if an older non-empty cache exists, because
                // this branch is reached only when a refetch was needed.
                if (showAlert)
                    handleError(pdfListener, 1001);
            }
        } else {
            pdfListener.setPDFNotesDynamic(getAllPDFNotesDynamicList());
        }

    }
    /**
     * A missing key yields an empty list rather than null, which makes an empty cache trigger a
     * refetch in getPDFNotesDynamic.
     */
    public List<PDFNotesDynamicDataModel> getAllPDFNotesDynamicList(){
        Type type = new TypeToken<List<PDFNotesDynamicDataModel>>() {
        }.getType();
        List<PDFNotesDynamicDataModel> list = new com.google.gson.Gson().fromJson(getSharedPreferences().getString("PDF_DYNAMIC_CATEGORY_LIST", null), type);
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * pos is the paging offset and is sent before the id. Loading is switched on before the
     * request and off first thing in both callbacks.
     */
    public void getPDFNotesDynamicList(final DynamicListListener listener, String id, int pos) {
        if (isOnline()) {
            listener.setLoading(true);
            getApi().getPDFNotesDynamicList(pos, id).enqueue(new Callback<PDFNotesDynamicListResponseModel>() {
                @Override
                public void onFailure(Call<PDFNotesDynamicListResponseModel> apiCall, Throwable throwable) {
                    listener.setLoading(false);
                    handleError(listener, 500);

                }

                @Override
                public void onResponse(Call<PDFNotesDynamicListResponseModel> apiCall, Response<PDFNotesDynamicListResponseModel> apiResponse) {
                    timber.log.Timber.d("Code :%s", apiResponse.code());
                    listener.setLoading(false);
                    if (apiResponse.isSuccessful() && apiResponse.code() < 300) {
                        if (apiResponse.body() != null) {
                            timber.log.Timber.d("Response :%s", apiResponse.body());
                            // Example: pos 0 with no items reports 404 and still passes the empty
                            // list, while pos 20 with no items passes only the empty list.
                            if (pos == 0 && apiResponse.body().getData().size() == 0)
                                handleError(listener, 404);
                            listener.setPDFNotesDynamicList(apiResponse.body().getData());
                        }
                    } else
                        handleError(listener, apiResponse.code());
                }
            });
        } else {
            // Offline, 1001 is reported without touching the loading state.
            handleError(listener, 1001);
        }
    }
    /**
     * Neither the cache nor an API version is consulted here, so every online call hits the
     * network.
     */
    public void getStudyMaterialUniqueCategory(DynamicCategoryListener pdfListener, boolean showAlert) {
        timber.log.Timber.d("");
        if (AppUtils.isOnline(getApplication())) {
            getApi().getStudyMaterialUniqueCategory().enqueue(new Callback<StudyMaterialUniqueCategoryResponse>() {
                @Override
                public void onResponse(Call<StudyMaterialUniqueCategoryResponse> apiCall, Response<StudyMaterialUniqueCategoryResponse> apiResponse) {
                    timber.log.Timber.d("Code :%s", apiResponse.code());
                    if (apiResponse.isSuccessful() && apiResponse.code() < 300) {
                        if (apiResponse.body() != null) {
                            timber.log.Timber.d("Response :%s", apiResponse.body());
                            pdfListener.setStudyMaterialUniqueCategory(apiResponse.body().getData());
                            // The stored JSON is what getStudyMaterialUniqueCategoryCache reads
                            // back later.
                            getEditor().putString("STUDY_MATERIAL_UNIQUE_CATEGORY", new com.google.gson.Gson().toJson(apiResponse.body().getData()));
                            getEditor().commit();

                            if (apiResponse.body().getData().size() == 0 && showAlert) {
                                handleError(pdfListener, 404);
                            }

                        }
                    } else {
                        if (showAlert)
                            handleError(pdfListener, apiResponse.code());
                        else
                            handleErrorAuth(pdfListener, apiResponse.code());
                    }
                }

                @Override
                public void onFailure(Call<StudyMaterialUniqueCategoryResponse> apiCall, Throwable throwable) {
                    if (showAlert)
                        handleError(pdfListener, 500);
                }
            });
        } else {
            if (showAlert)
                handleError(pdfListener, 1001);
        }
    }

    /**
     * Reads the study material categories saved by getStudyMaterialUniqueCategory, returning an
     * empty list when nothing is stored.
     */
    public List<StudyMaterialUniqueCategoryData> getStudyMaterialUniqueCategoryCache() {
        Type type = new TypeToken<List<StudyMaterialUniqueCategoryData>>() {
        }.getType();
        List<StudyMaterialUniqueCategoryData> list = new com.google.gson.Gson().fromJson(getSharedPreferences().getString("STUDY_MATERIAL_UNIQUE_CATEGORY", null), type);
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }
    public void getStudyMaterialUniqueCategoryByCategory(final DynamicListListener listener, String id, int pos) {
        timber.log.Timber.d("");
        // The map is built before the online check. Example: pos 20 and id "7" give start "20",
        // type "-1" and category "7".
        HashMap<String, String> mReq = new HashMap<>();
        mReq.put("start", String.valueOf(pos));
        mReq.put("type", "-1");
        mReq.put("category", id);

        if (isOnline()) {
            listener.setLoading(true);
            getApi().getStudyMaterialByCategory(mReq).enqueue(new Callback<MaterialResponse>() {
                @Override
                public void onFailure(Call<MaterialResponse> apiCall, Throwable throwable) {
                    listener.setLoading(false);
                    handleError(listener, 500);

                }

                @Override
                public void onResponse(Call<MaterialResponse> apiCall, Response<MaterialResponse> apiResponse) {
                    timber.log.Timber.d("Code :%s", apiResponse.code());
                    listener.setLoading(false);
                    if (apiResponse.isSuccessful() && apiResponse.code() < 300) {
                        if (apiResponse.body() != null) {
                            timber.log.Timber.d("Response :%s", apiResponse.body());

                            // As with PDF lists, only an empty first page (pos 0) counts as not
                            // found; later empty pages just deliver an empty list.
                            if (pos == 0 && apiResponse.body().getData().size() == 0)
                                handleError(listener, 404);

                            listener.setStudyMaterialList(apiResponse.body().getData());
                        }
                    } else
                        handleError(listener, apiResponse.code());
                }
            });
        } else {
            // Offline, 1001 is reported and loading is never set.
            handleError(listener, 1001);
        }
    }

}

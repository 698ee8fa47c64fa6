/*
 * Loads the course tree for a listener (subjects, topics, concepts and recorded classes), plus
 * free content and recent classes, and warns about blocked apps listed in shared preferences. The
 * constructor reads the stored stack URL once. The four tree methods use it to choose between
 * fixed API endpoints, when AppUtils.isNewStack accepts it, and full URLs built by appending a
 * path to it otherwise. Each fetch checks connectivity first and reports code 1001 through
 * handleError when offline. Once online, the callback hands data or null to the listener and
 * passes the HTTP status, or 500 on a transport failure, to handleError.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.BlockedAppModel;
import com.tornevo.core.model.MyCourseStudyResponse;

import d3.CommonListener;
import listeners.RecentClassesListener;
import listeners.RecordedListener;

import com.google.gson.reflect.TypeToken;

import utils.AppUtils;
import utils.BlockedAppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

public class RecordedViewModel extends CustomViewModel {

    /**
     * Read once in the constructor from SELECTED_STACK, defaulting to empty, so this instance
     * never sees later changes to that preference. It drives the stack choice and prefixes the
     * legacy paths with no separator added, so the stored value must carry its own trailing slash
     * for the built URLs to be well formed.
     */
    private final String baseUrl;

    public RecordedViewModel(@NonNull Application application) {
        super(application);
        baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    /**
     * Shows a single "Blocked Apps" message only when the stored list has entries and
     * BlockedAppUtils turns them into non-empty text; an absent preference or an empty list shows
     * nothing.
     */
    public void checkBlockList(CommonListener blockListener) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, which Gson
        // needs to build BlockedAppModel objects instead of plain maps.
        Type type = new TypeToken <ArrayList <BlockedAppModel>>() { }.getType();
        ArrayList <BlockedAppModel> blockList = new Gson().fromJson(getSharedPreferences().getString("BLOCKED_APP_LIST", null), type);
        // Gson returns null for a null JSON string, which is what getString yields when the
        // preference was never written; the empty list keeps the size check from throwing.
        if (blockList == null) {
            blockList = new ArrayList <>();
        }
        if (blockList.size() > 0) {
            String app_name = BlockedAppUtils.getBlockedAppsText(getApplication(), blockList);
            if (!app_name.isEmpty()) {
                blockListener.showMessage("Blocked Apps", app_name, 0);
            }
        }
    }

    /**
     * Unlike the other fetches, this one fills the params map inherited from CustomViewModel
     * rather than a local map, so the map is shared state across calls on this instance.
     */
    public void getAllConcepts(String courseId, String subjectId, String topicId, RecordedListener concepts) {
        if (isOnline()) {
            // Clearing first keeps keys left by an earlier request out of this one.
            this.params.clear();
            params.put("courseid", courseId);
            params.put("subjectid", subjectId);
            params.put("topicid", topicId);
            // The same three keys go to either backend; only the endpoint differs.
            if (AppUtils.isNewStack(baseUrl)) {
                getApi().getAllConcepts(this.params).enqueue(new Callback <AllConceptsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call <AllConceptsResponse> call, @NonNull Response <AllConceptsResponse> response) {
                        Timber.d("getAllConcepts Code :%s", response.code());
                        concepts.setLoading(false);
                        // On a 2xx status the body's data list goes straight to the listener and
                        // the method stops here, so the error path below runs only for other
                        // statuses.
                        if (response.isSuccessful() && response.code() < 300) {
                            concepts.onConceptsLoaded(response.body().getData());
                            return;
                        }
                        concepts.onRecordsLoaded(null);
                        // The real HTTP status, for example 404, is forwarded unchanged; only
                        // transport failures substitute 500.
                        handleError(concepts, response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call <AllConceptsResponse> call, @NonNull Throwable t) {
                        concepts.setLoading(false);
                        // A transport failure has no HTTP status, so the listener gets null data
                        // and handleError gets 500.
                        concepts.onConceptsLoaded(null);
                        handleError(concepts, 500);
                    }
                });
            } else {
                // The legacy backend is addressed by a full URL built from baseUrl rather than by
                // a fixed path on the client.
                getApi().getAllConceptsLive(baseUrl + "get/allconceptfrmlivecourseclass", this.params).enqueue(new Callback <AllConceptsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call <AllConceptsResponse> call, @NonNull Response <AllConceptsResponse> response) {
                        Timber.d("getAllConcepts Code :%s", response.code());
                        concepts.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300) {
                            concepts.onConceptsLoaded(response.body().getData());
                            return;
                        }
                        concepts.onRecordsLoaded(null);
                        handleError(concepts, response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call <AllConceptsResponse> call, @NonNull Throwable t) {
                        concepts.setLoading(false);
                        concepts.onConceptsLoaded(null);
                        handleError(concepts, 500);
                    }
                });
            }
        } else {
            // No request is made and the loading flag is not touched; the listener only hears
            // about code 1001.
            handleError(concepts, 1001);
        }
    }

    /**
     * Uses a fresh local map that hides the inherited params field, so this request cannot pick up
     * or disturb keys from other calls.
     */
    public void getAllRecorded(String courseId, String subjectId, String topicId, String conceptId, RecordedListener records) {
        HashMap <String, String> params = new HashMap <>();
        params.put("courseid", courseId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        params.put("start", "-1");
        // With a null concept the conceptid key is left out of the request entirely, not sent
        // empty.
        if (conceptId != null) {
            params.put("conceptid", conceptId);
        }
        if (isOnline()) {
            // The loading flag is raised only once a request is actually about to go out; both
            // callbacks lower it before doing anything else.
            records.setLoading(true);
            if (AppUtils.isNewStack(baseUrl)) {
                getApi().getAllRecords(params).enqueue(new Callback <AllRecordResponse>() {
                    @Override
                    public void onResponse(@NonNull Call <AllRecordResponse> call, @NonNull Response <AllRecordResponse> response) {
                        Timber.d("getAllRecord Code :%s", response.code());
                        records.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300) {
                            records.onRecordsLoaded(response.body().getData());
                            return;
                        }
                        records.onRecordsLoaded(null);
                        handleError(records, response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call <AllRecordResponse> call, @NonNull Throwable t) {
                        records.setLoading(false);
                        records.onRecordsLoaded(null);
                        handleError(records, 500);
                    }
                });
            } else {
                // host of the study pass API, without scheme and slashes
                params.put("studypass_url", "https://studyapi.example/".split("//")[1].replace("/", ""));
                // The legacy request also carries the studypass_url host set just above. With the
                // value shown, splitting on "//" leaves "studyapi.example/", and removing slashes
                // gives "studyapi.example". The new-stack branch never sends this key.
                getApi().getLiveClassesByConcept(baseUrl + "get/livecourseclassbycoursesubtopconceptapiv3", params).enqueue(new Callback <AllRecordResponse>() {
                    @Override
                    public void onResponse(@NonNull Call <AllRecordResponse> call, @NonNull Response <AllRecordResponse> response) {
                        Timber.d("getAllRecord Code :%s", response.code());
                        records.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300) {
                            records.onRecordsLoaded(response.body().getData());
                            return;
                        }
                        records.onRecordsLoaded(null);
                        handleError(records, response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call <AllRecordResponse> call, @NonNull Throwable t) {
                        records.setLoading(false);
                        records.onRecordsLoaded(null);
                        handleError(records, 500);
                    }
                });
            }
        } else {
            handleError(records, 1001);
        }
    }

    /**
     * Follows the same pattern as getAllRecorded, scoped by course and subject only, and delivers
     * through onTopicsLoaded.
     */
    public void getAllTopics(String courseId, String subjectId, RecordedListener topics) {
        HashMap <String, String> params = new HashMap <>();
        params.put("courseid", courseId);
        params.put("subjectid", subjectId);
        if (isOnline()) {
            topics.setLoading(true);
            if (AppUtils.isNewStack(baseUrl)) {
                getApi().getAllTopics(params).enqueue(new Callback <AllTopicResponse>() {
                    @Override
                    public void onResponse(@NonNull Call <AllTopicResponse> call, @NonNull Response <AllTopicResponse> response) {
                        Timber.d("getAllSubject Code :%s", response.code());
                        topics.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300) {
                            topics.onTopicsLoaded(response.body().getData());
                            return;
                        }
                        topics.onTopicsLoaded(null);
                        handleError(topics, response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call <AllTopicResponse> call, @NonNull Throwable t) {
                        topics.setLoading(false);
                        topics.onTopicsLoaded(null);
                        handleError(topics, 500);
                    }
                });
            } else {
                // The legacy topic list comes from baseUrl plus get/alltopicfrmlivecourseclass,
                // with the same two keys.
                getApi().getAllTopicsByUrl(baseUrl + "get/alltopicfrmlivecourseclass", params).enqueue(new Callback <AllTopicResponse>() {
                    @Override
                    public void onResponse(@NonNull Call <AllTopicResponse> call, @NonNull Response <AllTopicResponse> response) {
                        Timber.d("getAllSubject Code :%s", response.code());
                        topics.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300) {
                            topics.onTopicsLoaded(response.body().getData());
                            return;
                        }
                        topics.onTopicsLoaded(null);
                        handleError(topics, response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call <AllTopicResponse> call, @NonNull Throwable t) {
                        topics.setLoading(false);
                        topics.onTopicsLoaded(null);
                        handleError(topics, 500);
                    }
                });
            }
        } else {
            handleError(topics, 1001);
        }
    }

    /**
     * Lists the subjects of one course. Both branches deliver through onCourseSubjectsLoaded and
     * share the same success and error handling.
     */
    public void getCourseSubjects(String courseId, RecordedListener courseSubjects) {
        HashMap <String, String> params = new HashMap <>();
        params.put("courseid", courseId);
        if (isOnline()) {
            courseSubjects.setLoading(true);
            if (AppUtils.isNewStack(baseUrl)) {
                getApi().getMyCourseStudy(params).enqueue(new Callback <MyCourseStudyResponse>() {
                    @Override
                    public void onResponse(@NonNull Call <MyCourseStudyResponse> call, @NonNull Response <MyCourseStudyResponse> response) {
                        Timber.d("getMyCourseStudy Code :%s", response.code());
                        courseSubjects.setLoading(false);
                        // The extra body check sends a 2xx reply with no body down the error path.
                        // For a 204, Retrofit gives a null body, so the listener receives null and
                        // handleError receives 204.
                        if (response.isSuccessful() && response.code() < 300 && response.body() != null) {
                            courseSubjects.onCourseSubjectsLoaded(response.body().getData());
                            return;
                        }
                        courseSubjects.onCourseSubjectsLoaded(null);
                        handleError(courseSubjects, response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call <MyCourseStudyResponse> call, @NonNull Throwable t) {
                        courseSubjects.setLoading(false);
                        courseSubjects.onCourseSubjectsLoaded(null);
                        handleError(courseSubjects, 500);
                    }
                });
            } else {
                getApi().getAllSubjectsByUrl(baseUrl + "get/allsubjectfrmlivecourseclass", params).enqueue(new Callback <MyCourseStudyResponse>() {
                    @Override
                    public void onResponse(@NonNull Call <MyCourseStudyResponse> call, @NonNull Response <MyCourseStudyResponse> response) {
                        Timber.d("getMyCourseStudy Code :%s", response.code());
                        courseSubjects.setLoading(false);
                        // Mirrors the new-stack check, so both backends treat an empty 2xx reply
                        // the same way.
                        if (response.isSuccessful() && response.code() < 300 && response.body() != null) {
                            courseSubjects.onCourseSubjectsLoaded(response.body().getData());
                            return;
                        }
                        courseSubjects.onCourseSubjectsLoaded(null);
                        handleError(courseSubjects, response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call <MyCourseStudyResponse> call, @NonNull Throwable t) {
                        courseSubjects.setLoading(false);
                        courseSubjects.onCourseSubjectsLoaded(null);
                        handleError(courseSubjects, 500);
                    }
                });
            }
        } else {
            handleError(courseSubjects, 1001);
        }
    }

    /**
     * Has no stack branch; free content always uses the fixed endpoint.
     */
    public void getFreeContent(String courseId, RecordedListener freeContent, boolean isFolderWise) {
        HashMap <String, String> params = new HashMap <>();
        params.put("courseid", courseId);
        params.put("start", "-1");
        // The boolean is sent as "1" for folder-wise and "0" otherwise.
        params.put("folder_wise_course", isFolderWise ? "1" : "0");
        if (isOnline()) {
            freeContent.setLoading(true);
            getApi().getFreeContent(params).enqueue(new Callback <AllRecordResponse>() {
                @Override
                public void onResponse(@NonNull Call <AllRecordResponse> call, @NonNull Response <AllRecordResponse> response) {
                    Timber.d("getFreeContent Code :%s", response.code());
                    freeContent.setLoading(false);
                    if (response.isSuccessful() && response.code() < 300) {
                        freeContent.onFreeContentLoaded(response.body().getData());
                        return;
                    }
                    freeContent.onFreeContentLoaded(null);
                    handleError(freeContent, response.code());
                }

                @Override
                public void onFailure(@NonNull Call <AllRecordResponse> call, @NonNull Throwable t) {
                    freeContent.setLoading(false);
                    freeContent.onFreeContentLoaded(null);
                    handleError(freeContent, 500);
                }
            });
        } else {
            handleError(freeContent, 1001);
        }
    }

    /**
     * Fetches one page of the logged-in user's recent classes, starting at the given offset. There
     * is no loading flag here: errors call onRecentClassesFailed before handleError.
     */
    public void getRecentClasses(RecentClassesListener context, int start) {
        HashMap <String, String> params = new HashMap <>();
        // The user id comes from the login manager at call time, so a call made after logout sends
        // whatever it then returns.
        params.put("userid", getLoginManager().getUserId());
        params.put("start", String.valueOf(start));
        if (isOnline()) {
            getApi().getRecentClasses(params).enqueue(new Callback <AllRecordResponse>() {
                @Override
                public void onResponse(@NonNull Call <AllRecordResponse> call, @NonNull Response <AllRecordResponse> response) {
                    Timber.d("getRecentClass Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        context.onRecentClassesLoaded(response.body().getData());
                        return;
                    }
                    context.onRecentClassesFailed();
                    handleError(context, response.code());
                }

                @Override
                public void onFailure(@NonNull Call <AllRecordResponse> call, @NonNull Throwable t) {
                    // Only the throwable's message is logged, not its stack trace.
                    Timber.d("getRecentClass :%s", t.getMessage());
                    context.onRecentClassesFailed();
                    handleError(context, 500);
                }
            });
        } else {
            handleError(context, 1001);
        }
    }
}

/*
 * Describes the HTTP calls as a Retrofit interface. Calling a method only builds a Call; nothing
 * is sent until the caller executes or enqueues it, and the reply is then converted into the
 * declared type. Relative paths resolve against the base URL of whichever Retrofit instance built
 * the implementation. Form fields become text: ints and doubles in decimal, Object arguments
 * through toString(). A null @Field or @Query argument is left out of the request, while a null
 * @FieldMap map, key or value, a null @Url or a null @Body makes the call fail instead.
 */
package f3;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DeviceTokenResponse;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.DynamicTilesModel;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.FAQResponseModel;
import com.tornevo.core.model.FacultyResponseModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.FeedResponseModel;
import com.tornevo.core.model.FolderCourseContentsResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.JobNotificationResponse;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.ModelLiveClassesResponse;
import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;
import com.tornevo.core.model.MpdDrmLinksResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.NewCourseContentsResponseModel;
import com.tornevo.core.model.NewCourseResponseModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.ShortsResponseModel;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.TeacherCourseResponseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.core.model.TelegramResponse;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.model.UserHelpResponseModel;
import com.tornevo.core.model.UserSessionModel;
import com.tornevo.core.model.VideoRestrictionResponseModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;
import com.tornevo.core.model.YoutubeApiModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.tornevo.core.model.ZoomResponseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's backend API (and the few outside APIs reached through the same interface).
 * Backend methods are {@code POST <methodName>} with form fields, {@code GET <methodName>} when
 * they take nothing, and JSON bodies where the caller passes a request model. The variants that take
 * a {@code @Url} are called with a full address built from the selected stack's base URL or read
 * from a model (question files, tiles config). getVimeoRequest reads the player config at the base
 * URL it is built with; searchVideos* are the YouTube Data API search call.
 */
public interface ApiService {
    /**
     * Any argument passed as null is dropped from the form rather than sent empty. The
     * Object-typed ones (doubt, teacher_id, image, teacher_name, audio) go as their toString(), so
     * a caller may pass a non-String value for them.
     */
    @FormUrlEncoded
    @POST("addDoubt")
    Call<CustomResponse> addDoubt(@Field("doubt") Object doubt, @Field("exam_id") String examId, @Field("user_id") String userId, @Field("user_name") String userName, @Field("course_id") String courseId, @Field("teacher_id") Object teacherId, @Field("image") Object image, @Field("teacher_name") Object teacherName, @Field("audio") Object audio);

    /**
     * As in addDoubt, image and audio are Object, so a comment may send one, both or, by passing
     * null, neither. The reply shares CustomResponse with addDoubt and both remove calls.
     */
    @FormUrlEncoded
    @POST("addDoubtComment")
    Call<CustomResponse> addDoubtComment(@Field("doubt_id") String doubtId, @Field("comment") String comment, @Field("user_id") String userId, @Field("user_name") String userName, @Field("image") Object image, @Field("audio") Object audio);

    /**
     * Only item_type and course_id are sent, both as the caller's text; unlike the order and
     * purchase calls, the form carries no user_id.
     */
    @FormUrlEncoded
    @POST("buyForFree")
    Call<CustomResponse> buyForFree(@Field("item_type") String itemType, @Field("course_id") String courseId);

    /**
     * The reply parses as UpdateNameResponse, the type verifyEmail and updateName also use.
     */
    @FormUrlEncoded
    @POST("changePassword")
    // The change-password screen hands the view model the new password second and the OTP third.
    Call<UpdateNameResponse> changePassword(@Field("email") String email, @Field("password") String password, @Field("otp") String otp);

    /**
     * Item type and item id travel as strings here, whereas createOrderV2 types them as ints;
     * either way an id of 5 reaches the server as the text 5.
     */
    @FormUrlEncoded
    @POST("checkCoupon")
    Call<DiscountResponseModel> checkCoupon(@Field("coupon_code") String couponCode, @Field("user_id") String userId, @Field("item_type") String itemType, @Field("item_id") String itemId);

    @FormUrlEncoded
    @POST("checkTestAttempts")
    Call<AttemptTestModel> checkTestAttempts(@Field("test_id") int testId, @Field("user_id") String userId);

    /**
     * A full address in url replaces the base URL; a relative one is resolved against it.
     */
    @FormUrlEncoded
    @POST
    Call<AttemptTestModel> checkTestAttemptsAt(@Url String url, @Field("test_id") int testId, @Field("user_id") String userId);

    /**
     * Same signature and form as checkTestAttemptsAt; the two differ only in name.
     */
    @FormUrlEncoded
    @POST
    Call<AttemptTestModel> checkTestAttemptsByUrl(@Url String url, @Field("test_id") int testId, @Field("user_id") String userId);

    /**
     * device_id is an Object sent by toString(), and the is_* flags and plan_id are text passed
     * through as given. Unlike createRazorPayOrder, there are no upsell or installment fields.
     */
    @FormUrlEncoded
    @POST("createOrderV2")
    Call<RazorPayOrderModel> createOrderV2(@Field("user_id") String userId, @Field("item_id") int itemId, @Field("item_type") int itemType, @Field("coupon_code") String couponCode, @Field("device_id") Object deviceId, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("is_folder_course") String isFolderCourse, @Field("plan_id") String planId);

    /**
     * user_id is an int here; the String-typed order calls send the same decimal text, so 1023 and
     * "1023" produce the same field.
     */
    @FormUrlEncoded
    @POST("createPayment")
    Call<PaymentResponse> createPayment(@Field("user_id") int userId, @Field("item_id") int itemId, @Field("transaction_id") String transactionId, @Field("item_type") int itemType, @Field("amount") String amount, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("plan_id") String planId);

    /**
     * item_id, item_type, device_id and both is_* flags are Object, so an Integer 7 goes as 7 and
     * a Boolean true as true, and a null one is omitted. getRazorPayOrder declares the identical
     * field list under another path.
     */
    @FormUrlEncoded
    @POST("createRazorPayOrder")
    Call<RazorPayOrderModel> createRazorPayOrder(@Field("user_id") String userId, @Field("item_id") Object itemId, @Field("item_type") Object itemType, @Field("coupon_code") String couponCode, @Field("device_id") Object deviceId, @Field("is_study_material") Object isStudyMaterial, @Field("is_book_selected") Object isBookSelected, @Field("upsell_ids") String upsellIds, @Field("upsell_items") String upsellItems, @Field("installments") String installments, @Field("plan_id") String planId);

    /**
     * Carries the same upsell, installment and plan fields as createRazorPayOrder, but types
     * item_id and item_type as int and sends no device_id.
     */
    @FormUrlEncoded
    @POST("createStudyPassOrder")
    Call<RazorPayOrderModel> createStudyPassOrder(@Field("user_id") String userId, @Field("item_id") int itemId, @Field("item_type") int itemType, @Field("coupon_code") String couponCode, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("upsell_ids") String upsellIds, @Field("upsell_items") String upsellItems, @Field("installments") String installments, @Field("plan_id") String planId);

    /**
     * A bare GET with no arguments, so nothing in the request built here names the account.
     */
    @GET("disableAccount")
    Call<CustomResponse> disableAccount();

    /**
     * The model is serialized as the request body by the interface's converter; the reply type is
     * shared with search.
     */
    @POST("eligibilitySearch")
    Call<SearchResponseModel> eligibilitySearch(@Body EligibilityCalculatorModel body);

    /**
     * start is an int and user_id a String, the opposite of fetchSliders, which takes start as a
     * String and user_id as an int.
     */
    @FormUrlEncoded
    @POST("fetchAppCategories")
    Call<AppCategoryResponseModel> fetchAppCategories(@Field("start") int start, @Field("user_id") String userId);

    /**
     * Parameterless GETs like this one, fetchConfiguration and fetchDynamicTiles resolve the bare
     * method name against the base URL, so only the Retrofit instance decides which server
     * answers.
     */
    @GET("fetchBlockedApps")
    Call<BlockedAppResponse> fetchBlockedApps();

    @GET("fetchConfiguration")
    Call<ConfigurationResponseModel> fetchConfiguration();

    @GET("fetchDynamicTiles")
    Call<DynamicTilesModel> fetchDynamicTiles();

    /**
     * Each map entry becomes one form field, in the map's iteration order; an empty map sends an
     * empty form.
     */
    @FormUrlEncoded
    @POST("fetchFeaturedDiscounts")
    Call<FeaturedDiscountsResponseModel> fetchFeaturedDiscounts(@FieldMap Map<String, String> params);

    /**
     * start is a String here, so a caller counting pages as an int must convert it, e.g. 20 to
     * "20".
     */
    @FormUrlEncoded
    @POST("fetchInstructors")
    Call<InstructorResponseModel> fetchInstructors(@Field("start") String start);

    /**
     * start goes as text while user_id is an int written in decimal; fetchStudyPassSliders sends
     * the same pair.
     */
    @FormUrlEncoded
    @POST("fetchSliders")
    Call<SliderResponse> fetchSliders(@Field("start") String start, @Field("user_id") int userId);

    /**
     * The reply is left as a Gson JsonArray, so the caller reads the elements itself; a body that
     * is a JSON object rather than an array fails conversion.
     */
    @GET
    Call<JsonArray> fetchSocialLinks(@Url String url);

    @GET("fetchSocialLinksUrl")
    Call<CustomResponse> fetchSocialLinksUrl();

    /**
     * Pages with a String page field rather than start, and parses into StudyPassResponse.
     */
    @FormUrlEncoded
    @POST("fetchStackList")
    Call<StudyPassResponse> fetchStackList(@Field("page") String page);

    @FormUrlEncoded
    @POST("fetchStudyPassContentCount")
    Call<StudyPassContentResponse> fetchStudyPassContentCount(@Field("course_id") String courseId);

    /**
     * Sends the same two fields as fetchSliders to another path and parses the same
     * SliderResponse.
     */
    @FormUrlEncoded
    @POST("fetchStudyPassSliders")
    Call<SliderResponse> fetchStudyPassSliders(@Field("start") String start, @Field("user_id") int userId);

    @GET("fetchTiles")
    Call<TilesResponse> fetchTiles();

    /**
     * The whole address comes from the caller, and the reply stays a raw Gson JsonObject.
     */
    @GET
    Call<JsonObject> fetchTilesConfig(@Url String url);

    /**
     * Sends the same single int user_id as getUserDetails and parses the same GeneralResponse,
     * under a different path.
     */
    @FormUrlEncoded
    @POST("fetchUserDetails")
    Call<GeneralResponse> fetchUserDetails(@Field("user_id") int userId);

    @FormUrlEncoded
    @POST("fetchYoutubeApis")
    Call<YoutubeApiModel> fetchYoutubeApis(@Field("start") String start);

    /**
     * Only order_id is a String. mid, cust_id, channel_id, txn_amount, website, callback_url and
     * industry_type_id are Object and sent via toString(), so an amount held as the Double 499.0
     * goes as 499.0, not 499.
     */
    @FormUrlEncoded
    @POST("generateChecksum")
    Call<Checksum> generateChecksum(@Field("mid") Object mid, @Field("order_id") String orderId, @Field("cust_id") Object custId, @Field("channel_id") Object channelId, @Field("txn_amount") Object txnAmount, @Field("website") Object website, @Field("callback_url") Object callbackUrl, @Field("industry_type_id") Object industryTypeId);

    /**
     * A JSON-body POST: the converter serializes the whole token request model.
     */
    @POST("generateToken")
    Call<LiveInteractiveResponseModel> generateToken(@Body LiveInteractiveGenerateTokenModel body);

    /**
     * Each map entry is one form field; a null value anywhere in the map makes the call fail
     * rather than sending an empty field.
     */
    @FormUrlEncoded
    @POST("getAllConcepts")
    Call<AllConceptsResponse> getAllConcepts(@FieldMap Map<String, String> params);

    /**
     * Sends the same map as getAllConcepts to a caller-built address; both parse
     * AllConceptsResponse.
     */
    @FormUrlEncoded
    @POST
    Call<AllConceptsResponse> getAllConceptsLive(@Url String url, @FieldMap Map<String, String> params);

    /**
     * getAllRecords, getFolderCourseContentsV2, getFreeContent, getNewCoursesContentsV2,
     * getRecentClasses and getLiveClassesByConcept all parse a field-map request's reply into
     * AllRecordResponse.
     */
    @FormUrlEncoded
    @POST("getAllRecords")
    Call<AllRecordResponse> getAllRecords(@FieldMap Map<String, String> params);

    /**
     * Has no fixed-path twin: the address is always the caller's, and the reply uses
     * MyCourseStudyResponse, as getMyCourseStudy does.
     */
    @FormUrlEncoded
    @POST
    Call<MyCourseStudyResponse> getAllSubjectsByUrl(@Url String url, @FieldMap Map<String, String> params);

    /**
     * start is an int here; getAllTestSeriesByUrl posts the same form to a caller-supplied
     * address.
     */
    @FormUrlEncoded
    @POST("getAllTestSeries")
    Call<TestSeriesResponseModel> getAllTestSeries(@Field("start") int start);

    @FormUrlEncoded
    @POST
    Call<TestSeriesResponseModel> getAllTestSeriesByUrl(@Url String url, @Field("start") int start);

    @FormUrlEncoded
    @POST("getAllTopics")
    Call<AllTopicResponse> getAllTopics(@FieldMap Map<String, String> params);

    /**
     * The caller's address receives the same map as getAllTopics.
     */
    @FormUrlEncoded
    @POST
    Call<AllTopicResponse> getAllTopicsByUrl(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAnswerByQuestionId")
    Call<InstantDoubtsAnswerResponse> getAnswerByQuestionId(@Field("parent_id") String parentId, @Field("question_id") String questionId);

    @FormUrlEncoded
    @POST("getAudioRecords")
    Call<AudioResponseModel> getAudioRecords(@Field("start") int start);

    /**
     * getCategories, getCategorizedCourses, getMultipleCategories, getGoogleDriveCategories and
     * getStackedCategories all parse into CourseCategoriesModel.
     */
    @GET("getCategories")
    Call<CourseCategoriesModel> getCategories();

    @GET("getCategorizedBooks")
    Call<CategorizedBookResponseModel> getCategorizedBooks();

    @GET("getCategorizedCourses")
    Call<CourseCategoriesModel> getCategorizedCourses();

    /**
     * start is an int and user_id a String, the same pairing as fetchAppCategories.
     */
    @FormUrlEncoded
    @POST("getCombos")
    Call<ComboResponseModel> getCombos(@Field("start") int start, @Field("user_id") String userId);

    @GET("getCounsellingData")
    Call<CounsellingResponseModel> getCounsellingData();

    /**
     * Sends course_id as text; getFolderFreeCourse posts the same single field to another path and
     * also parses CourseResponseModel.
     */
    @FormUrlEncoded
    @POST("getCourseById")
    Call<CourseResponseModel> getCourseById(@Field("course_id") String courseId);

    @FormUrlEncoded
    @POST
    Call<LiveUpcomingResponse> getCourseContentsFromStack(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCourseDetails")
    Call<CourseResponseModel> getCourseDetails(@FieldMap Map<String, String> params);

    /**
     * getCourses, getFreeCourses and getSubscriptionCourses are argument-free GETs that all parse
     * into CourseResponseModel.
     */
    @GET("getCourses")
    Call<CourseResponseModel> getCourses();

    /**
     * student_class is an int; getMyCoursesByClass sends the same class field along with the
     * user's id as a String.
     */
    @FormUrlEncoded
    @POST("getCoursesByClass")
    Call<CourseResponseModel> getCoursesByClass(@Field("student_class") int studentClass);

    @FormUrlEncoded
    @POST("getCoursesByParam")
    Call<TeacherPaidCourseResponseModel> getCoursesByParam(@Field("type") String type);

    /**
     * Sends course_id as an int and parses TeacherCourseResponseModel, exactly as getTeachers does
     * under another path.
     */
    @FormUrlEncoded
    @POST("getCourseTeacher")
    Call<TeacherCourseResponseModel> getCourseTeacher(@Field("course_id") int courseId);

    /**
     * Sends the same int start as getNavigationLiveClasses plus an exam string; both parse
     * NavigationLiveClassModel.
     */
    @FormUrlEncoded
    @POST("getDanceLiveClasses")
    Call<NavigationLiveClassModel> getDanceLiveClasses(@Field("start") int start, @Field("exam") String exam);

    @FormUrlEncoded
    @POST("getDemoCourses")
    Call<DemoRequestResponseModel> getDemoCourses(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("getDoubtComments")
    Call<DoubtCommentResponseModel> getDoubtComments(@Field("start") String start, @Field("doubt_id") String doubtId);

    @FormUrlEncoded
    @POST
    Call<DoubtCommentResponseModel> getDoubtComments(@Url String url, @Field("start") String start, @Field("doubt_id") String doubtId);

    /**
     * The same overload pattern applies: one String posts to getDoubtExams, while a url plus start
     * posts to that url.
     */
    @FormUrlEncoded
    @POST("getDoubtExams")
    Call<DoubtExamResponseModel> getDoubtExams(@Field("start") String start);

    @FormUrlEncoded
    @POST
    Call<DoubtExamResponseModel> getDoubtExams(@Url String url, @Field("start") String start);

    /**
     * With three strings this posts start, user_id and exam_id to getDoubtList; the four-string
     * overload below posts them to the address given as its first argument.
     */
    @FormUrlEncoded
    @POST("getDoubtList")
    Call<DoubtListResponseModel> getDoubtList(@Field("start") String start, @Field("user_id") String userId, @Field("exam_id") String examId);

    @FormUrlEncoded
    @POST
    Call<DoubtListResponseModel> getDoubtList(@Url String url, @Field("start") String start, @Field("user_id") String userId, @Field("exam_id") String examId);

    @FormUrlEncoded
    @POST("getFaculties")
    Call<FacultyResponseModel> getFaculties(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getFAQs")
    Call<FAQResponseModel> getFAQs(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getFeaturedCourses")
    Call<CourseResponseModel> getFeaturedCourses(@Field("start") String start);

    @GET("getFeaturedFolderCourses")
    Call<FolderCourseResponseModel> getFeaturedFolderCourses();

    @FormUrlEncoded
    @POST("getFeed")
    Call<FeedResponseModel> getFeed(@FieldMap Map<String, String> params);

    /**
     * The folder course id goes under the bare field name id, not course_id as in getCourseById.
     */
    @FormUrlEncoded
    @POST("getFolderCourseById")
    Call<FolderCourseResponseModel> getFolderCourseById(@Field("id") String id);

    @FormUrlEncoded
    @POST("getFolderCourseContentsV2")
    Call<AllRecordResponse> getFolderCourseContentsV2(@FieldMap Map<String, String> params);

    /**
     * start and filter are both strings; getNewCourses takes the same pair but parses
     * NewCourseResponseModel.
     */
    @FormUrlEncoded
    @POST("getFolderCourses")
    Call<FolderCourseResponseModel> getFolderCourses(@Field("start") String start, @Field("filter") String filter);

    @FormUrlEncoded
    @POST("getFolderFreeCourse")
    Call<CourseResponseModel> getFolderFreeCourse(@Field("course_id") String courseId);

    /**
     * getFolderLevelCourses and getParentFolderLevelCourses take the same parent_id field but
     * parse into different response types.
     */
    @FormUrlEncoded
    @POST("getFolderLevelCourses")
    Call<FolderLevelCourseResponseModel> getFolderLevelCourses(@Field("parent_id") String parentId);

    @FormUrlEncoded
    @POST("getFreeContent")
    Call<AllRecordResponse> getFreeContent(@FieldMap Map<String, String> params);

    @GET("getFreeCourses")
    Call<CourseResponseModel> getFreeCourses();

    /**
     * getFreeTestSeries, getLiveTestSeries, getAllTestSeries and getPurchasedTestSeries all parse
     * TestSeriesResponseModel; the first three send an int start, the last an int user_id.
     */
    @FormUrlEncoded
    @POST("getFreeTestSeries")
    Call<TestSeriesResponseModel> getFreeTestSeries(@Field("start") int start);

    @FormUrlEncoded
    @POST
    Call<TestSeriesResponseModel> getFreeTestSeriesByUrl(@Url String url, @Field("start") int start);

    @GET("getGoogleDriveCategories")
    Call<CourseCategoriesModel> getGoogleDriveCategories();

    @GET("getGoogleDriveCourses")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCourses();

    @FormUrlEncoded
    @POST("getGoogleDriveSubCategories")
    Call<CourseSubCategoryResponse> getGoogleDriveSubCategories(@Field("category") String category);

    /**
     * Both start and user_id are ints here.
     */
    @FormUrlEncoded
    @POST("getHelps")
    Call<UserHelpResponseModel> getHelps(@Field("start") int start, @Field("user_id") int userId);

    /**
     * The link is posted as a form field, so characters such as / ? and & are form-encoded in the
     * body rather than sent raw.
     */
    @FormUrlEncoded
    @POST("getHls")
    Call<CustomResponse> getHls(@Field("link") String link);

    @FormUrlEncoded
    @POST("getHorizontalSpecialClassVideos")
    Call<LiveUpcomingRecordedResponse> getHorizontalSpecialClassVideos(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getInstructorCourses")
    Call<CourseResponseModel> getInstructorCourses(@Field("instructor_id") String instructorId);

    /**
     * Both paging fields are ints, so limit 20 and page 2 are sent as 20 and 2.
     */
    @FormUrlEncoded
    @POST("getJobNotifications")
    Call<JobNotificationResponse> getJobNotifications(@Field("limit") int limit, @Field("page") int page);

    @FormUrlEncoded
    @POST("getLiveAndUpcoming")
    Call<YoutubeLiveAndUpcomingResponseModel> getLiveAndUpcoming(@FieldMap Map<String, String> params);

    @GET("getLiveClasses")
    Call<ModelLiveClassesResponse> getLiveClasses();

    @FormUrlEncoded
    @POST
    Call<AllRecordResponse> getLiveClassesByConcept(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getLiveTestSeries")
    Call<TestSeriesResponseModel> getLiveTestSeries(@Field("start") int start);

    @FormUrlEncoded
    @POST
    Call<TestSeriesResponseModel> getLiveTestSeriesByUrl(@Url String url, @Field("start") int start);

    /**
     * Takes only a field map, so the fields sent are whatever the caller put in it.
     */
    @FormUrlEncoded
    @POST("getMpdDrmLinks")
    Call<MpdDrmLinksResponse> getMpdDrmLinks(@FieldMap Map<String, String> params);

    @GET("getMultipleCategories")
    Call<CourseCategoriesModel> getMultipleCategories();

    @FormUrlEncoded
    @POST("getMyCourses")
    Call<CourseResponseModel> getMyCourses(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("getMyCoursesByClass")
    Call<CourseResponseModel> getMyCoursesByClass(@Field("user_id") String userId, @Field("student_class") int studentClass);

    @FormUrlEncoded
    @POST("getMyCourseStudy")
    Call<MyCourseStudyResponse> getMyCourseStudy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getNavigationLiveClasses")
    Call<NavigationLiveClassModel> getNavigationLiveClasses(@Field("start") int start);

    /**
     * page and page_size are both Strings, unlike the int paging of getJobNotifications.
     */
    @FormUrlEncoded
    @POST("getNewBooks")
    Call<NewBookResponseModel> getNewBooks(@Field("page") String page, @Field("page_size") String pageSize);

    @FormUrlEncoded
    @POST("getNewCourseContents")
    Call<FolderCourseContentsResponseModel> getNewCourseContents(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getNewCourseLiveClasses")
    Call<LiveUpcomingResponse> getNewCourseLiveClasses(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getNewCourses")
    Call<NewCourseResponseModel> getNewCourses(@Field("start") String start, @Field("filter") String filter);

    @FormUrlEncoded
    @POST("getNewCoursesContents")
    Call<NewCourseContentsResponseModel> getNewCoursesContents(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getNewCoursesContentsV2")
    Call<AllRecordResponse> getNewCoursesContentsV2(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getNotes")
    Call<MaterialResponse> getNotes(@Field("start") int start, @Field("category") String category);

    @GET("getNoteUniqueCategory")
    Call<NoteCategoryResponseModel> getNoteUniqueCategory();

    @FormUrlEncoded
    @POST("getOfflineCenterCourses")
    Call<OfflineCenterCourseResponse> getOfflineCenterCourses(@Field("center_id") String centerId);

    @GET("getOfflineCenters")
    Call<OfflineCentersResponse> getOfflineCenters();

    /**
     * getParentContents and getNewParentContents post the same map to the same path; only the
     * reply type differs, so the caller chooses how the same JSON is read.
     */
    @FormUrlEncoded
    @POST("getParentContents")
    Call<FolderCourseContentsResponseModel> getParentContents(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getParentContents")
    Call<NewCourseContentsResponseModel> getNewParentContents(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getParentFolderLevelCourses")
    Call<ParentFolderLevelCourseResponseModel> getParentFolderLevelCourses(@Field("parent_id") String parentId);

    @FormUrlEncoded
    @POST("getPdfMaterials")
    Call<MaterialResponse> getPdfMaterials(@FieldMap Map<String, String> params);

    @GET("getPDFNotesDynamic")
    Call<PDFNotesDynamicResponseModel> getPDFNotesDynamic();

    @FormUrlEncoded
    @POST("getPDFNotesDynamicList")
    Call<PDFNotesDynamicListResponseModel> getPDFNotesDynamicList(@Field("start") int start, @Field("category_id") String categoryId);

    @FormUrlEncoded
    @POST("getPopUps")
    Call<PopUpResponseModel> getPopUps(@Field("start") int start, @Field("user_id") String userId);

    /**
     * product_id is text; getProducts takes nothing and getProductsByTeacherId sends teacher_id,
     * and both of those parse ProductResponse.
     */
    @FormUrlEncoded
    @POST("getProductById")
    Call<ProductByIdResponse> getProductById(@Field("product_id") String productId);

    @GET("getProducts")
    Call<ProductResponse> getProducts();

    @FormUrlEncoded
    @POST("getProductsByTeacherId")
    Call<ProductResponse> getProductsByTeacherId(@Field("teacher_id") String teacherId);

    /**
     * user_id is an int; getPurchasedTestSeriesByUrl posts it to the caller's address.
     */
    @FormUrlEncoded
    @POST("getPurchasedTestSeries")
    Call<TestSeriesResponseModel> getPurchasedTestSeries(@Field("user_id") int userId);

    @FormUrlEncoded
    @POST
    Call<TestSeriesResponseModel> getPurchasedTestSeriesByUrl(@Url String url, @Field("user_id") int userId);

    /**
     * video_id is the only field; getQualitiesByUrl posts it to the caller's address.
     */
    @FormUrlEncoded
    @POST("getQualities")
    Call<QualityResponseModel> getQualities(@Field("video_id") String videoId);

    @FormUrlEncoded
    @POST
    Call<QualityResponseModel> getQualitiesByUrl(@Url String url, @Field("video_id") String videoId);

    @FormUrlEncoded
    @POST("getQuizByTitleId")
    Call<QuizTitleByIdResponse> getQuizByTitleId(@Field("id") String id, @Field("user_id") String userId);

    @GET("getQuizExams")
    Call<QuizExamsResponse> getQuizExams();

    /**
     * batch_id and exam_id are both ints.
     */
    @FormUrlEncoded
    @POST("getQuizQuestions")
    Call<QuizQuestionsResponse> getQuizQuestions(@Field("batch_id") int batchId, @Field("exam_id") int examId);

    /**
     * offset and limit are sent as decimal ints, alongside the int quiz_id and the String user_id.
     */
    @FormUrlEncoded
    @POST("getQuizRank")
    Call<RankResponse> getQuizRank(@Field("quiz_id") int quizId, @Field("user_id") String userId, @Field("offset") int offset, @Field("limit") int limit);

    /**
     * start is an int; the ByUrl twin sends the same form to a caller address.
     */
    @FormUrlEncoded
    @POST("getQuizTestSeries")
    Call<QuizTestSeriesResponseModel> getQuizTestSeries(@Field("start") int start);

    @FormUrlEncoded
    @POST
    Call<QuizTestSeriesResponseModel> getQuizTestSeriesByUrl(@Url String url, @Field("start") int start);

    /**
     * exam_id is an int, while user_id and filter are text.
     */
    @FormUrlEncoded
    @POST("getQuizTitles")
    Call<QuizTitlesResponseModel> getQuizTitles(@Field("exam_id") int examId, @Field("user_id") String userId, @Field("filter") String filter);

    @FormUrlEncoded
    @POST("getQuizTopScorers")
    Call<TopScorersResponseModel> getQuizTopScorers(@Field("quiz_id") int quizId);

    /**
     * Same eleven fields and types as createRazorPayOrder; only the path differs.
     */
    @FormUrlEncoded
    @POST("getRazorPayOrder")
    Call<RazorPayOrderModel> getRazorPayOrder(@Field("user_id") String userId, @Field("item_id") Object itemId, @Field("item_type") Object itemType, @Field("coupon_code") String couponCode, @Field("device_id") Object deviceId, @Field("is_study_material") Object isStudyMaterial, @Field("is_book_selected") Object isBookSelected, @Field("upsell_ids") String upsellIds, @Field("upsell_items") String upsellItems, @Field("installments") String installments, @Field("plan_id") String planId);

    @FormUrlEncoded
    @POST("getRecentClasses")
    Call<AllRecordResponse> getRecentClasses(@FieldMap Map<String, String> params);

    /**
     * start is a String here, unlike the int start of the test-series calls.
     */
    @FormUrlEncoded
    @POST("getRecordedUpcomingClasses")
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingClasses(@Field("start") String start, @Field("course_id") String courseId);

    @FormUrlEncoded
    @POST
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingClassesFromUrl(@Url String url, @Field("start") String start, @Field("course_id") String courseId);

    @FormUrlEncoded
    @POST("getShorts")
    Call<ShortsResponseModel> getShorts(@Field("start") String start);

    @FormUrlEncoded
    @POST("getSimilarQuestions")
    Call<InstantDoubtsResponse> getSimilarQuestions(@Field("image_url") String imageUrl);

    @FormUrlEncoded
    @POST("getSpecialClassVideos")
    Call<LiveUpcomingResponse> getSpecialClassVideos(@FieldMap Map<String, String> params);

    /**
     * Both stacked GETs take only the address, so the caller's URL carries any query the server
     * needs.
     */
    @GET
    Call<CourseCategoriesModel> getStackedCategories(@Url String url);

    @GET
    Call<CourseResponseModel> getStackedCourses(@Url String url);

    @FormUrlEncoded
    @POST("getStudyMaterialByCategory")
    Call<MaterialResponse> getStudyMaterialByCategory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getStudyMaterials")
    Call<MaterialResponse> getStudyMaterials(@FieldMap Map<String, String> params);

    @GET("getStudyMaterialUniqueCategory")
    Call<StudyMaterialUniqueCategoryResponse> getStudyMaterialUniqueCategory();

    @FormUrlEncoded
    @POST("getSubCategories")
    Call<CourseSubCategoryResponse> getSubCategories(@Field("category") String category);

    @FormUrlEncoded
    @POST("getSubCategoryBooks")
    Call<SubCategoryResponseModel> getSubCategoryBooks(@Field("category_id") String categoryId);

    @GET("getSubscriptionCourses")
    Call<CourseResponseModel> getSubscriptionCourses();

    @FormUrlEncoded
    @POST("getTeacherCourses")
    Call<TeacherPaidCourseResponseModel> getTeacherCourses(@Field("teacher_id") String teacherId);

    @FormUrlEncoded
    @POST("getTeacherGoogleDriveCourses")
    Call<GoogleDriveCourseListResponse> getTeacherGoogleDriveCourses(@Field("teacher_id") String teacherId);

    @FormUrlEncoded
    @POST("getTeachers")
    Call<TeacherCourseResponseModel> getTeachers(@Field("course_id") int courseId);

    @FormUrlEncoded
    @POST
    Call<TeacherCourseResponseModel> getTeachers(@Url String url, @Field("course_id") int courseId);

    /**
     * Both ids are strings; getTelegramByUrl sends the same pair to the caller's address.
     */
    @FormUrlEncoded
    @POST("getTelegram")
    Call<TelegramResponse> getTelegram(@Field("course_id") String courseId, @Field("subject_id") String subjectId);

    @FormUrlEncoded
    @POST
    Call<TelegramResponse> getTelegramByUrl(@Url String url, @Field("course_id") String courseId, @Field("subject_id") String subjectId);

    /**
     * test_id is a String here, though checkTestAttempts sends it as an int; both reach the form
     * as the same digits.
     */
    @FormUrlEncoded
    @POST("getTestAttempt")
    Call<TestAttemptServerResponseModel> getTestAttempt(@Field("test_id") String testId, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("getTestByTitleId")
    Call<TestTitleByIdResponseModel> getTestByTitleId(@Field("id") String id, @Field("user_id") String userId);

    /**
     * The file address comes from the caller, and the body must be a single JSON object for
     * TestPaperModel.
     */
    @GET
    Call<TestPaperModel> getTestPaper(@Url String url);

    /**
     * Questions and solutions parse as top-level JSON arrays into Lists; a body that is an object
     * rather than an array fails conversion.
     */
    @GET
    Call<List<QuestionResponseModel>> getTestQuestions(@Url String url);

    @GET
    Call<List<TestQuestionSolutionModel>> getTestQuestionSolutions(@Url String url);

    /**
     * percentage is a double written by Java's default formatting, so 75 becomes 75.0 and one
     * hundred divided by three becomes 33.333333333333336. test_series_id is an Object and is
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("getTestRank")
    Call<RankResponse> getTestRank(@Field("test_id") int testId, @Field("user_id") String userId, @Field("percentage") double percentage, @Field("test_series_id") Object testSeriesId);

    /**
     * Sends the same five-field form as getTestRank to the caller's address.
     */
    @FormUrlEncoded
    @POST
    Call<RankResponse> getTestRankByUrl(@Url String url, @Field("test_id") int testId, @Field("user_id") String userId, @Field("percentage") double percentage, @Field("test_series_id") Object testSeriesId);

    @FormUrlEncoded
    @POST("getTestSections")
    Call<TestSectionResponseModel> getTestSections(@Field("test_id") int testId);

    @FormUrlEncoded
    @POST
    Call<TestSectionResponseModel> getTestSectionsByUrl(@Url String url, @Field("test_id") int testId);

    /**
     * Four fields, an int start and three strings; the ByUrl variant below sends the same form.
     */
    @FormUrlEncoded
    @POST("getTestSeriesByCourseId")
    Call<CourseTestSeriesResponseModel> getTestSeriesByCourseId(@Field("start") int start, @Field("user_id") String userId, @Field("course_id") String courseId, @Field("filter") String filter);

    @FormUrlEncoded
    @POST
    Call<CourseTestSeriesResponseModel> getTestSeriesByCourseIdByUrl(@Url String url, @Field("start") int start, @Field("user_id") String userId, @Field("course_id") String courseId, @Field("filter") String filter);

    /**
     * id is an int and folder_wise_course a String; the ByUrl form below is identical.
     */
    @FormUrlEncoded
    @POST("getTestSeriesById")
    Call<TestSeriesByIdResponseModel> getTestSeriesById(@Field("id") int id, @Field("folder_wise_course") String folderWiseCourse);

    @FormUrlEncoded
    @POST
    Call<TestSeriesByIdResponseModel> getTestSeriesByIdByUrl(@Url String url, @Field("id") int id, @Field("folder_wise_course") String folderWiseCourse);

    @FormUrlEncoded
    @POST("getTestSeriesSubjects")
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjects(@Field("test_series_id") String testSeriesId);

    @FormUrlEncoded
    @POST
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjectsByUrl(@Url String url, @Field("test_series_id") String testSeriesId);

    /**
     * All four fields are ints, so a caller holding String ids must parse them first.
     */
    @FormUrlEncoded
    @POST("getTestTitles")
    Call<TestTitleResponseModel> getTestTitles(@Field("start") int start, @Field("test_series_id") int testSeriesId, @Field("user_id") int userId, @Field("type") int type);

    /**
     * Unlike getTestTitles, it keys on course_id and adds the folder_wise_course flag as text.
     */
    @FormUrlEncoded
    @POST("getTestTitlesByCourseId")
    Call<TestTitleResponseModel> getTestTitlesByCourseId(@Field("start") int start, @Field("course_id") int courseId, @Field("user_id") int userId, @Field("folder_wise_course") String folderWiseCourse);

    @FormUrlEncoded
    @POST
    Call<TestTitleResponseModel> getTestTitlesByCourseIdByUrl(@Url String url, @Field("start") int start, @Field("course_id") int courseId, @Field("user_id") int userId, @Field("folder_wise_course") String folderWiseCourse);

    @FormUrlEncoded
    @POST
    Call<TestTitleResponseModel> getTestTitlesByUrl(@Url String url, @Field("start") int start, @Field("test_series_id") int testSeriesId, @Field("user_id") int userId, @Field("type") int type);

    @FormUrlEncoded
    @POST("getTopScorers")
    Call<TopScorersResponseModel> getTopScorers(@Field("test_id") int testId);

    /**
     * getUpcomingClasses, getSpecialClassVideos, getNewCourseLiveClasses and
     * getCourseContentsFromStack all parse a field-map request's reply into LiveUpcomingResponse.
     */
    @FormUrlEncoded
    @POST("getUpcomingClasses")
    Call<LiveUpcomingResponse> getUpcomingClasses(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<LiveUpcomingResponse> getUpcomingClassesFromStack(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same form and reply type as fetchUserDetails; only the path differs.
     */
    @FormUrlEncoded
    @POST("getUserDetails")
    Call<GeneralResponse> getUserDetails(@Field("user_id") int userId);

    /**
     * getVideoPermission and postWatchVideo send the same five string fields; only the path and
     * the reply type differ.
     */
    @FormUrlEncoded
    @POST("getVideoPermission")
    Call<VideoRestrictionResponseModel> getVideoPermission(@Field("token") String token, @Field("course_id") String courseId, @Field("video_id") String videoId, @Field("class_type") String classType, @Field("folder_wise_course") String folderWiseCourse);

    /**
     * Retrofit requires base URLs to end in a slash, so the path "." resolves to the base URL
     * itself and this GET reads exactly the address the instance was built with.
     */
    @GET(".")
    Call<VimeoVideoRequestResponse> getVimeoRequest();

    @FormUrlEncoded
    @POST("getYoutubeClasses")
    Call<YoutubeClassResponse> getYoutubeClasses(@FieldMap Map<String, String> params);

    @GET("getYoutubeClassExamList")
    Call<YoutubeClassExamListResponse> getYoutubeClassExamList();

    @FormUrlEncoded
    @POST("getYoutubeClassStudy")
    Call<YoutubeClassStudyResponse> getYoutubeClassStudy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getZoomRecords")
    Call<ZoomResponseModel> getZoomRecords(@Field("start") int start);

    /**
     * item_id and item_type are Object while user_id is an int; transaction_id, amount and the
     * flags are text.
     */
    @FormUrlEncoded
    @POST("initiatePayment")
    Call<PaymentResponse> initiatePayment(@Field("user_id") int userId, @Field("item_id") Object itemId, @Field("transaction_id") String transactionId, @Field("item_type") Object itemType, @Field("amount") String amount, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("plan_id") String planId);

    /**
     * insertLead and logPurchaseError share this four-field form with an int item id and type;
     * reportPurchaseFailure sends the same names with Object ids.
     */
    @FormUrlEncoded
    @POST("insertLead")
    Call<PaymentResponse> insertLead(@Field("user_id") String userId, @Field("item_id") int itemId, @Field("item_type") int itemType, @Field("remarks") String remarks);

    /**
     * price and batch_id are ints, but course_id is a String.
     */
    @FormUrlEncoded
    @POST("insertLeads")
    Call<PaymentResponse> insertLeads(@Field("user_id") String userId, @Field("price") int price, @Field("batch_id") int batchId, @Field("course_id") String courseId);

    /**
     * insertPurchase, createPayment, postPurchase, purchaseTest and purchaseTestSeries declare the
     * same eight fields with the same types; they differ only in path.
     */
    @FormUrlEncoded
    @POST("insertPurchase")
    Call<PaymentResponse> insertPurchase(@Field("user_id") int userId, @Field("item_id") int itemId, @Field("transaction_id") String transactionId, @Field("item_type") int itemType, @Field("amount") String amount, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("plan_id") String planId);

    @FormUrlEncoded
    @POST("logPurchaseError")
    Call<PaymentResponse> logPurchaseError(@Field("user_id") String userId, @Field("item_id") int itemId, @Field("item_type") int itemType, @Field("remarks") String remarks);

    /**
     * Every field but user_id and plan_id is an Object, so amounts and ids go as their toString(),
     * e.g. a Double 499.0 as 499.0.
     */
    @FormUrlEncoded
    @POST("makePayment")
    Call<PaymentResponse> makePayment(@Field("user_id") int userId, @Field("item_id") Object itemId, @Field("transaction_id") Object transactionId, @Field("item_type") Object itemType, @Field("amount") Object amount, @Field("is_study_material") Object isStudyMaterial, @Field("is_book_selected") Object isBookSelected, @Field("plan_id") String planId);

    /**
     * configuration is an Object sent as its toString(), so a caller passing a model object sends
     * whatever that object's toString() returns.
     */
    @FormUrlEncoded
    @POST("postConfiguration")
    Call<StatusResponseModel> postConfiguration(@Field("configuration") Object configuration);

    /**
     * The form is the params map as given; the reply shares GenericModel with submitRequestForm.
     */
    @FormUrlEncoded
    @POST("postOfflineTestForm")
    Call<GenericModel> postOfflineTestForm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("postPurchase")
    Call<PaymentResponse> postPurchase(@Field("user_id") int userId, @Field("item_id") int itemId, @Field("transaction_id") String transactionId, @Field("item_type") int itemType, @Field("amount") String amount, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("plan_id") String planId);

    /**
     * live_class_id and time_seconds are ints, sent in decimal.
     */
    @FormUrlEncoded
    @POST("postTimeRemainingLiveClass")
    Call<ModelPostTimeRemainingLiveClassResponse> postTimeRemainingLiveClass(@Field("user_id") String userId, @Field("live_class_id") int liveClassId, @Field("time_seconds") int timeSeconds);

    /**
     * categories is a single String, so several categories must be joined into one value by the
     * caller.
     */
    @FormUrlEncoded
    @POST("postUserCategory")
    Call<AppCategoryPostResponseModel> postUserCategory(@Field("user_id") String userId, @Field("categories") String categories);

    @FormUrlEncoded
    @POST("postUserSession")
    Call<UserSessionModel> postUserSession(@Field("user_id") String userId, @Field("session") String session);

    /**
     * A JSON-body POST of a raw Gson JsonObject, so the caller builds every key itself.
     */
    @POST("postWatchTime")
    Call<CustomResponse> postWatchTime(@Body JsonObject body);

    /**
     * Every field, current_time and video_duration included, is a String, so times go as whatever
     * text the caller formats.
     */
    @FormUrlEncoded
    @POST("postWatchTimeOnline")
    Call<CustomResponse> postWatchTimeOnline(@Field("user_id") String userId, @Field("viewer_id") String viewerId, @Field("video_id") String videoId, @Field("current_time") String currentTime, @Field("video_duration") String videoDuration, @Field("location") String location, @Field("folder_wise_course") String folderWiseCourse);

    @FormUrlEncoded
    @POST("postWatchVideo")
    Call<PostWatchVideoResponse> postWatchVideo(@Field("token") String token, @Field("course_id") String courseId, @Field("video_id") String videoId, @Field("class_type") String classType, @Field("folder_wise_course") String folderWiseCourse);

    @FormUrlEncoded
    @POST("postYoutubeQuota")
    Call<ApiQuotaModel> postYoutubeQuota(@Field("quota") String quota, @Field("key_number") String keyNumber);

    /**
     * Same eight fields as insertPurchase except transaction_id, which is an Object and is dropped
     * from the form when null.
     */
    @FormUrlEncoded
    @POST("purchase")
    Call<PaymentResponse> purchase(@Field("user_id") int userId, @Field("item_id") int itemId, @Field("transaction_id") Object transactionId, @Field("item_type") int itemType, @Field("amount") String amount, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("plan_id") String planId);

    @FormUrlEncoded
    @POST("purchaseTest")
    Call<PaymentResponse> purchaseTest(@Field("user_id") int userId, @Field("item_id") int itemId, @Field("transaction_id") String transactionId, @Field("item_type") int itemType, @Field("amount") String amount, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("plan_id") String planId);

    @FormUrlEncoded
    @POST("purchaseTestSeries")
    Call<PaymentResponse> purchaseTestSeries(@Field("user_id") int userId, @Field("item_id") int itemId, @Field("transaction_id") String transactionId, @Field("item_type") int itemType, @Field("amount") String amount, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("plan_id") String planId);

    /**
     * reattemptTest posts the model as JSON to the fixed path; reattemptTestAt and
     * reattemptTestByUrl have identical signatures and post it to the caller's address.
     */
    @POST("reattemptTest")
    Call<StatusResponseModel> reattemptTest(@Body ReattemptTestModel body);

    @POST
    Call<StatusResponseModel> reattemptTestAt(@Url String url, @Body ReattemptTestModel body);

    @POST
    Call<StatusResponseModel> reattemptTestByUrl(@Url String url, @Body ReattemptTestModel body);

    /**
     * removeDoubt and removeDoubtComment each send one id string and parse CustomResponse.
     */
    @FormUrlEncoded
    @POST("removeDoubt")
    Call<CustomResponse> removeDoubt(@Field("doubt_id") String doubtId);

    @FormUrlEncoded
    @POST("removeDoubtComment")
    Call<CustomResponse> removeDoubtComment(@Field("comment_id") String commentId);

    /**
     * item_id and item_type are Object here, unlike the ints of logPurchaseError.
     */
    @FormUrlEncoded
    @POST("reportPurchaseFailure")
    Call<PaymentResponse> reportPurchaseFailure(@Field("user_id") String userId, @Field("item_id") Object itemId, @Field("item_type") Object itemType, @Field("remarks") String remarks);

    /**
     * Posts the report model as a JSON body; a null model makes the call fail before anything is
     * sent.
     */
    @POST("reportQuestion")
    Call<StatusResponseModel> reportQuestion(@Body ReportQuestionRequestModel body);

    /**
     * requestDemo and verifyDemo share user_id, item_id and item_type; verifyDemo sends code in
     * place of is_study_material.
     */
    @FormUrlEncoded
    @POST("requestDemo")
    Call<StatusResponseModel> requestDemo(@Field("user_id") String userId, @Field("item_id") String itemId, @Field("item_type") String itemType, @Field("is_study_material") String isStudyMaterial);

    @FormUrlEncoded
    @POST("requestEmi")
    Call<StatusResponseModel> requestEmi(@Field("user_id") String userId, @Field("course_id") String courseId, @Field("item_type") String itemType, @Field("code") String code, @Field("transaction_type") String transactionType, @Field("otp") String otp);

    @POST("requestItemAccess")
    Call<StatusResponseModel> requestItemAccess(@Body ItemAccessRequestModel body);

    /**
     * device_id is an Object in both requestOtp and verifyOtp; a null device id leaves the field
     * out.
     */
    @FormUrlEncoded
    @POST("requestOtp")
    Call<StatusResponseModel> requestOtp(@Field("phone") String phone, @Field("device_id") Object deviceId);

    /**
     * changePassword takes the same email and otp fields, along with the password.
     */
    @FormUrlEncoded
    @POST("resetPasswordVerifyOtp")
    Call<OTPSignInResponse> resetPasswordVerifyOtp(@Field("email") String email, @Field("otp") String otp);

    /**
     * savePurchase and savePurchaseData differ only in path and in amount, which is Object in
     * savePurchase and String in savePurchaseData.
     */
    @FormUrlEncoded
    @POST("savePurchase")
    Call<PaymentResponse> savePurchase(@Field("user_id") int userId, @Field("item_id") int itemId, @Field("transaction_id") String transactionId, @Field("item_type") Object itemType, @Field("amount") Object amount, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("plan_id") String planId);

    @FormUrlEncoded
    @POST("savePurchaseData")
    Call<PaymentResponse> savePurchaseData(@Field("user_id") int userId, @Field("item_id") int itemId, @Field("transaction_id") String transactionId, @Field("item_type") Object itemType, @Field("amount") String amount, @Field("is_study_material") String isStudyMaterial, @Field("is_book_selected") String isBookSelected, @Field("plan_id") String planId);

    /**
     * file_url is text; quiz_id is a String here, though getQuizRank sends quiz_id as an int.
     */
    @FormUrlEncoded
    @POST("saveQuizResponse")
    Call<QuizSolutionResponseModel> saveQuizResponse(@Field("user_id") String userId, @Field("quiz_id") String quizId, @Field("file_url") String fileUrl);

    /**
     * search and searchVideos share the relative path search; they differ in HTTP method, and
     * which server answers depends on the Retrofit instance that built the interface.
     */
    @POST("search")
    Call<SearchResponseModel> search(@Body SearchRequestModel body);

    @FormUrlEncoded
    @POST("searchInstructor")
    Call<InstructorSearchResponseModel> searchInstructor(@Field("query") String query);

    /**
     * Query values are appended to the URL; maxResults is an int, so 25 is sent as 25, and a null
     * key or channelId is simply left out.
     */
    @GET("search")
    Call<YoutubeDataApiModel> searchVideos(@Query("part") String part, @Query("key") String key, @Query("channelId") String channelId, @Query("order") String order, @Query("maxResults") int maxResults);

    /**
     * pageToken is an Object; passing null omits it, which makes this request the same as
     * searchVideos.
     */
    @GET("search")
    Call<YoutubeDataApiModel> searchVideosPage(@Query("part") String part, @Query("key") String key, @Query("channelId") String channelId, @Query("order") String order, @Query("pageToken") Object pageToken, @Query("maxResults") int maxResults);

    /**
     * The sign-up form is whatever the params map holds, one field per entry; the interface fixes
     * no field names.
     */
    @FormUrlEncoded
    @POST("signUp")
    Call<SignUpResponse> signUp(@FieldMap Map<String, String> params);

    /**
     * Sends the same SearchRequestModel body as search, to the storeSearch path and with its own
     * reply type.
     */
    @POST("storeSearch")
    Call<StoreSearchResponseModel> storeSearch(@Body SearchRequestModel body);

    /**
     * All six fields are strings, image included; a null one, e.g. no image, is left out.
     */
    @FormUrlEncoded
    @POST("submitHelp")
    Call<HelpResponseModel> submitHelp(@Field("name") String name, @Field("email") String email, @Field("mobile") String mobile, @Field("category") String category, @Field("message") String message, @Field("image") String image);

    /**
     * Only user_id and state are typed String. The other fourteen fields are Object and go as
     * toString(), with nulls, such as an unused phone2 or care_of, left out.
     */
    @FormUrlEncoded
    @POST("submitOrder")
    Call<SubmitOrderResponse> submitOrder(@Field("purchase_id") Object purchaseId, @Field("user_id") String userId, @Field("product_id") Object productId, @Field("email") Object email, @Field("phone") Object phone, @Field("city") Object city, @Field("landmark") Object landmark, @Field("state") String state, @Field("address") Object address, @Field("pincode") Object pincode, @Field("color") Object color, @Field("size") Object size, @Field("quantity") Object quantity, @Field("phone2") Object phone2, @Field("care_of") Object careOf, @Field("post") Object post);

    /**
     * amount and plan_id are Strings here, while item_id, transaction_id, item_type and both flags
     * are Object.
     */
    @FormUrlEncoded
    @POST("submitPayment")
    Call<PaymentResponse> submitPayment(@Field("user_id") int userId, @Field("item_id") Object itemId, @Field("transaction_id") Object transactionId, @Field("item_type") Object itemType, @Field("amount") String amount, @Field("is_study_material") Object isStudyMaterial, @Field("is_book_selected") Object isBookSelected, @Field("plan_id") String planId);

    @POST("submitRequestForm")
    Call<GenericModel> submitRequestForm(@Body RequestFormPostModel body);

    /**
     * device_token is an Object; a null token is omitted from the form rather than sent.
     */
    @FormUrlEncoded
    @POST("updateDeviceToken")
    Call<DeviceTokenResponse> updateDeviceToken(@Field("user_id") String userId, @Field("device_token") Object deviceToken);

    /**
     * Both fields are Object, so a numeric user id can be passed directly.
     */
    @FormUrlEncoded
    @POST("updateName")
    Call<UpdateNameResponse> updateName(@Field("user_id") Object userId, @Field("name") Object name);

    /**
     * The profile form is the params map as given.
     */
    @FormUrlEncoded
    @POST("updateProfile")
    Call<StatusResponseModel> updateProfile(@FieldMap Map<String, String> params);

    /**
     * A JSON-body POST; the reply type is shared with getTestAttempt.
     */
    @POST("updateTestAttempt")
    Call<TestAttemptServerResponseModel> updateTestAttempt(@Body UpdateTestAttemptRequestModel body);

    /**
     * All three fields are Strings, so the caller formats the times as text, e.g. 12.5 or 12.
     */
    @FormUrlEncoded
    @POST("updateVideoView")
    Call<InstantDoubtsUpdateViewResponseModel> updateVideoView(@Field("view_id") String viewId, @Field("engage_time") String engageTime, @Field("video_time") String videoTime);

    /**
     * course_id is an int here, though most calls send it as a String; video_id and
     * folder_wise_course are text.
     */
    @FormUrlEncoded
    @POST("updateViews")
    Call<StatusResponseModel> updateViews(@Field("video_id") String videoId, @Field("course_id") int courseId, @Field("folder_wise_course") String folderWiseCourse);

    @FormUrlEncoded
    @POST("validateQrCode")
    Call<StatusResponseModel> validateQrCode(@Field("user_id") String userId, @Field("code") String code);

    @FormUrlEncoded
    @POST("verifyDemo")
    Call<StatusResponseModel> verifyDemo(@Field("user_id") String userId, @Field("item_id") String itemId, @Field("item_type") String itemType, @Field("code") String code);

    /**
     * Sends only email and parses UpdateNameResponse, as changePassword does.
     */
    @FormUrlEncoded
    @POST("verifyEmail")
    Call<UpdateNameResponse> verifyEmail(@Field("email") String email);

    @FormUrlEncoded
    @POST("verifyOtp")
    Call<OTPSignInResponse> verifyOtp(@Field("phone") String phone, @Field("otp") String otp, @Field("device_id") Object deviceId);

    /**
     * pincode is a String, so the leading zero of a value like 011000 survives.
     */
    @FormUrlEncoded
    @POST("verifyPincode")
    Call<CustomResponse> verifyPincode(@Field("pincode") String pincode);

    /**
     * The credentials travel as form fields in the POST body, not in the URL; the reply is a
     * SignUpResponse, the type signUp also returns.
     */
    @FormUrlEncoded
    @POST("login")
    Call<SignUpResponse> login(@Field("email") String email, @Field("password") String password);

    /** The signed-in user's purchases (courses, notes, study material, book orders, test series) for My Purchases. */
    @FormUrlEncoded
    @POST("getMyPurchases")
    Call<List<MyPurchaseModel>> getMyPurchases(@Field("user_id") String userId);
}

package app.dispatch;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.course.ui.DoubtsFragment;
import app.course.ui.LiveDoubtsFragment;
import app.course.ui.LiveDoubtsTabFragment;
import app.course.ui.ImageFragment;
import app.course.ui.CategoryFragment;
import app.course.ui.TestSeriesFragment;
import app.course.ui.LiveVideosFragment;
import app.course.ui.CourseSubjectsFragment;
import app.course.ui.ProfileFragment;
import app.course.ui.RefreshableFragment;
import app.course.ui.TestQuestionsFragment;
import app.course.ui.WebFragment;
import app.listener.QuestionsLoadedListener;
import app.util.ContentUtils;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import adapter.ChangePasswordListener;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import nk.y_2;

import yc.j0_2;

/**
 * Callback shared by several screens; {@code kind} selects which screen's handler runs.
 */
public final class MultiCallback implements
        r0.d_2,
        androidx.activity.result.ActivityResultCallback,
        MaterialSpinner.OnItemSelectedListener,
        ac.b_2,
        SwipeRefreshLayout.OnRefreshListener,
        r5.c_2,
        QuestionsLoadedListener,
        v6.p_2.a_2,
        com.google.android.exoplayer2.util.ListenerSet.Event,
        v8.j_2.a_2,
        je.a_2.a_3,
        ka.a_2 {
    /**
     * Selects which branch runs in c, onRefresh and invoke, and so which type target must be. The
     * kind values handled are 2, 4, 8, 10, 12, 13, 16 in c; 6, 9, 11, 15, 18, 19 in onRefresh; 24,
     * 25 in invoke; any other value falls to that method's default branch. If kind and target's
     * type don't match, the cast at the top of the branch throws ClassCastException.
     */
    public final int kind;
    /**
     * The object each callback acts on: an activity, fragment, view, task source or player value,
     * depending on which interface method is called and on kind. Several methods ignore kind and
     * cast target directly.
     */
    public final Object target;
    /**
     * Both values are final, so one instance stays bound to one target and one branch for its
     * whole life.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Copies the outcome of task into the TaskCompletionSource held in target, so whoever holds
     * that source's task sees the same result or exception; it returns null because the returned
     * value carries nothing.
     */
    @Override
    public final Object C(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) target;
        ExecutorService executorService = j0_2.a;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A task that failed without an exception throws NullPointerException here instead of
            // passing null to setException.
            Objects.requireNonNull(exception);
            source.setException(exception);
        }
        return null;
    }
    /**
     * Receives the app update info and starts a flexible in-app update only when one is available
     * and its priority is low enough.
     */
    @Override
    public final void a(Object o) {
        final MainActivity mainActivity = (MainActivity) target;
        final com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) o;
        int i = MainActivity.DEFAULT_ZERO;
        Objects.requireNonNull(mainActivity);
        timber.log.Timber.d(updateInfo.toString());
        // In the Play Core library an availability of 2 means an update is available. Priorities
        // run 0 to 5, so a priority-5 update fails this test and only logs "No Update Available",
        // as does any update where a flexible flow is not allowed.
        if (updateInfo.updateAvailability() == 2 && updateInfo.updatePriority() <= 4 && updateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE))) {
            // The same FLEXIBLE options are used for the check and the flow, so the flow is only
            // started in a mode that was just confirmed as allowed; the success listener only
            // logs.
            mainActivity.appUpdateManager.startUpdateFlow(updateInfo, mainActivity, com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE)).addOnSuccessListener(result -> timber.log.Timber.d("Update flow result: %s", result));
        } else {
            timber.log.Timber.d("No Update Available");
        }
    }
    /**
     * Reads every remaining cursor row, column 0 as an int and column 1 as a string, and passes
     * each pair with MESSAGE_TOO_OLD to the target's g. An empty cursor makes no calls; the result
     * is always null.
     */
    @Override
    public final Object apply(Object obj) {
        v6.p_2 store = (v6.p_2) target;
        Cursor cursor = (Cursor) obj;
        l6.b_2 constant = v6.p_2.B;
        Objects.requireNonNull(store);
        // Iteration starts from the cursor's current position, so rows already passed by the
        // caller are not read again.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            store.g(i, r6.c_2.a_2.MESSAGE_TOO_OLD, string);
        }
        return null;
    }
    /**
     * Runs when the PDF has finished loading: it hides the loading image, view and progress bar,
     * then shows the action buttons that fit the content type.
     */
    @Override
    public final void b() {
        PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) target;
        ((ImageView) pdfViewerActivity.binding.loadingImage).setVisibility(8);
        pdfViewerActivity.binding.loadingView.setVisibility(8);
        ((ProgressBar) pdfViewerActivity.binding.progressBar).setVisibility(8);
        // Content types "1" and "0" show the optional button; every other type, including a null
        // contentType, hides it.
        if ("1".equals(pdfViewerActivity.contentType) || "0".equals(pdfViewerActivity.contentType)) {
            ((ExtendedFloatingActionButton) pdfViewerActivity.binding.optionalActionButton).setVisibility(0);
        } else {
            ((ExtendedFloatingActionButton) pdfViewerActivity.binding.optionalActionButton).setVisibility(8);
        }
        ((ExtendedFloatingActionButton) pdfViewerActivity.binding.primaryActionButton).setVisibility(0);
        // && binds tighter than ||, so this reads ("1" and course eligible) or "3". Traced: "1"
        // with an eligible course shows it, "1" without hides it, "3" always shows it, "0" hides
        // it.
        if ("1".equals(pdfViewerActivity.contentType) && ContentUtils.isCourseEligible(pdfViewerActivity.courseId) || "3".equals(pdfViewerActivity.contentType)) {
            ((ExtendedFloatingActionButton) pdfViewerActivity.binding.conditionalActionButton).setVisibility(0);
        } else {
            ((ExtendedFloatingActionButton) pdfViewerActivity.binding.conditionalActionButton).setVisibility(8);
        }
    }
    /**
     * Handles activity results and permission results. obj is a Boolean for permission and camera
     * callbacks and an ActivityResult for picker results, chosen by kind.
     */
    public final void c(Object obj) {
        try {
            switch (kind) {
                case 2: {
                    AadharActivity aadharActivity = (AadharActivity)target;
                    Boolean bool = (Boolean) obj;
                    int i = AadharActivity.REQUEST_CODE;
                    // Throws if target is null; the "this$0" string is only the message used in
                    // that exception.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aadharActivity, "this$0");
                    // A denied camera permission shows a toast and at once asks again, so each
                    // denial re-opens the system prompt.
                    if (!bool) {
                        Toast.makeText(aadharActivity, "Need Camera Permission to upload images", 0).show();
                        androidx.activity.result.ActivityResultLauncher<String> launcher = aadharActivity.cameraPermission;
                        if (launcher != null) {
                            launcher.launch("android.permission.CAMERA");
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                            // The helper call above always throws, so this line is never reached;
                            // it only ends the branch for Java's flow analysis.
                            throw null;
                        }
                    }
                    break;
                }
                case 4: {
                    FolderCourseChatActivity folderCourseChatActivity = (FolderCourseChatActivity)target;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    int i = FolderCourseChatActivity.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderCourseChatActivity, "this$0");
                    Intent resultData = result.getData();
                    // A cancelled pick, or a result without a Uri, does nothing.
                    if (resultData != null && (resultData.getData()) != null) {
                        // openInputStream can throw FileNotFoundException; it is caught by the
                        // outer catch and rethrown unchanged.
                        InputStream stream = folderCourseChatActivity.getContentResolver().openInputStream(resultData.getData());
                        if (stream != null) {
                            ImageHelperViewModel viewModel = folderCourseChatActivity.imageHelperViewModel;
                            if (viewModel != null) {
                                // The stream is handed to the view model with a ".png" extension,
                                // whatever the picked file's real type.
                                viewModel.uploadImage(folderCourseChatActivity, stream, ".png");
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageHelperViewModel");
                                throw null;
                            }
                        }
                    }
                    break;
                }
                case 8: {
                    UploadImageActivity uploadImageActivity = (UploadImageActivity)target;
                    Boolean bool = (Boolean) obj;
                    int i = UploadImageActivity.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uploadImageActivity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "success");
                    // false means the camera did not save a photo, so only the toast at the else
                    // branch runs.
                    if (bool) {
                        String str = uploadImageActivity.takePhotoPath;
                        if (str != null) {
                            // decodeFile returns null when the file can't be decoded; the check
                            // below then throws, and because it lies outside the inner try it
                            // leaves c through sneakyThrow without the fallback.
                            Bitmap bitmap = BitmapFactory.decodeFile(str);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(takePhotoPath)");
                            Bitmap resizeBitmap = uploadImageActivity.resizeBitmap(bitmap);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(resizeBitmap);
                            // The processed bitmap is read back from the returned object's x field
                            // and turned into a Uri for the cropper.
                            uj.f_2 processed = UploadImageActivity.processBitmap(uploadImageActivity, resizeBitmap, uploadImageActivity.fileName);
                            // Any exception while building the Uri or starting the cropper falls
                            // back to cropping the original photo file directly.
                            try {
                                Uri imageUri = uploadImageActivity.getImageUri((Bitmap) processed.x);
                                CropImageOptions cropImageOptions = new CropImageOptions();
                                cropImageOptions.D = true;
                                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                                cropImageOptions.a();
                                cropImageOptions.a();
                                Intent intent = new Intent();
                                intent.setClass(uploadImageActivity, CropImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                                // The cropper returns its result to this activity's
                                // onActivityResult under request code 203, so that code must match
                                // the one the activity checks.
                                uploadImageActivity.startActivityForResult(intent, 203);
                            } catch (Exception e) {
                                String str2 = uploadImageActivity.takePhotoPath;
                                if (str2 != null) {
                                    // Uses the raw camera file instead of the processed bitmap, so
                                    // the crop still starts even when processing or Uri creation
                                    // failed.
                                    Uri fromFile = Uri.fromFile(new File(str2));
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(this)");
                                    CropImageOptions cropImageOptions2 = new CropImageOptions();
                                    cropImageOptions2.D = true;
                                    cropImageOptions2.guidelines = CropImageView.Guidelines.ON;
                                    cropImageOptions2.a();
                                    cropImageOptions2.a();
                                    Intent intent2 = new Intent();
                                    intent2.setClass(uploadImageActivity, CropImageActivity.class);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile);
                                    bundle2.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions2);
                                    intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle2);
                                    uploadImageActivity.startActivityForResult(intent2, 203);
                                    timber.log.Timber.d("Empty Input Stream");
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                                    throw null;
                                }
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                    } else {
                        Toast.makeText(uploadImageActivity, "Failed to take a photo", 0).show();
                    }
                    break;
                }
                case 10: {
                    LiveDoubtsFragment liveDoubtsFragment = (LiveDoubtsFragment)target;
                    Boolean bool = (Boolean) obj;
                    int i = LiveDoubtsFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveDoubtsFragment, "this$0");
                    // In these fragment cases a denied permission only shows a toast; unlike case
                    // 2, the request is not repeated.
                    if (!bool) {
                        Toast.makeText(liveDoubtsFragment.requireContext(), "Need Camera Permission to upload images", 0).show();
                    }
                    break;
                }
                case 12: {
                    ImageFragment imageFragment = (ImageFragment)target;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    int i = ImageFragment.autoPlay;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageFragment, "this$0");
                    Intent intent = result.getData();
                    // A result with no Intent, such as a cancelled pick, is ignored silently; an
                    // Intent without a Uri shows a toast instead.
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            CropImageOptions cropImageOptions3 = new CropImageOptions();
                            cropImageOptions3.D = true;
                            cropImageOptions3.guidelines = CropImageView.Guidelines.ON;
                            // requireContext throws if the fragment is no longer attached, so this
                            // branch needs the fragment alive when the result arrives.
                            Context context = imageFragment.requireContext();
                            cropImageOptions3.a();
                            Intent intent3 = new Intent();
                            intent3.setClass(context, CropImageActivity.class);
                            Bundle bundle3 = new Bundle();
                            bundle3.putParcelable("CROP_IMAGE_EXTRA_SOURCE", data);
                            bundle3.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions3);
                            intent3.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle3);
                            imageFragment.startActivityForResult(intent3, 203);
                        } else {
                            Toast.makeText(imageFragment.requireContext(), "Failed to get the photo", 0).show();
                        }
                    }
                    break;
                }
                case 13: {
                    DoubtsFragment doubtsFragment = (DoubtsFragment)target;
                    Boolean bool = (Boolean) obj;
                    int i = DoubtsFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doubtsFragment, "this$0");
                    if (!bool) {
                        Toast.makeText(doubtsFragment.requireContext(), "Need Camera Permission to upload images", 0).show();
                    }
                    break;
                }
                case 16: {
                    LiveDoubtsTabFragment liveDoubtsTabFragment = (LiveDoubtsTabFragment)target;
                    Boolean bool = (Boolean) obj;
                    int i = LiveDoubtsTabFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveDoubtsTabFragment, "this$0");
                    if (!bool) {
                        Toast.makeText(liveDoubtsTabFragment.requireContext(), "Need Camera Permission to upload images", 0).show();
                    }
                    break;
                }
                // Any kind not listed above is treated as a ProfileFragment permission result.
                default: {
                    ProfileFragment profileFragment = (ProfileFragment)target;
                    Boolean bool = (Boolean) obj;
                    int i = ProfileFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                    if (!bool) {
                        Toast.makeText(profileFragment.requireContext(), "Need Camera Permission to upload images", 0).show();
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones such as FileNotFoundException, is rethrown
            // unchanged; the throw keyword only satisfies Java's flow analysis, since sneakyThrow
            // itself throws.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Handles content committed from an input method on the target view: it repackages it and
     * reports true when the view accepts it.
     */
    public final boolean d(r0.e_2 contentInfoImpl, int i, Bundle bundle) {
        View view = (View) target;
        // Bit 1 of the flags asks for a read-permission grant; the grant needs API 25 or higher,
        // so older devices skip the permission step entirely.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                contentInfoImpl.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request fails the content is refused and nothing is inserted.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfoImpl.a.d();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's extras are copied before the content info is added, so the bundle
                // that was passed in is never changed.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The ClipData carries the content's description and one item built from its Uri.
        ClipData clipData = new ClipData(contentInfoImpl.a.getDescription(), new ClipData.Item(contentInfoImpl.a.a()));
        o0.c_2.b_2 builder = Build.VERSION.SDK_INT >= 31 ? new o0.c_2.a_2(clipData, 2) : new o0.c_2.c_3(clipData, 2);
        builder.b(contentInfoImpl.a.c());
        builder.a(bundle);
        // Returns true only when the call hands back null, which is how this method reports that
        // the view took the content.
        return o0.b0.q(view, builder.build()) == null;
    }
    /**
     * Reloads the list or page behind the pull-to-refresh gesture for the target screen chosen by
     * kind.
     */
    @Override
    public final void onRefresh() {
        switch (kind) {
            case 6: {
                PaidCourseTopicActivity paidCourseTopicActivity = (PaidCourseTopicActivity)target;
                // The activity is passed as the callback, so the new topics arrive through the
                // activity itself.
                paidCourseTopicActivity.topicRepository.getAllTopics(paidCourseTopicActivity.courseId, paidCourseTopicActivity.subjectId, paidCourseTopicActivity);
                break;
            }
            case 9: {
                CategoryFragment categoryFragment = (CategoryFragment)target;
                // The category courses are fetched and shown in one step, with no separate loading
                // state.
                categoryFragment.showCategoryCourses(categoryFragment.repository.getCategoryCourses(categoryFragment.categoryId));
                break;
            }
            case 11: {
                TestSeriesFragment testSeriesFragment = (TestSeriesFragment)target;
                testSeriesFragment.viewModel.fetchAllTestSeries(testSeriesFragment.categoryId);
                break;
            }
            case 15: {
                LiveVideosFragment liveVideosFragment = (LiveVideosFragment)target;
                int i = LiveVideosFragment.REFRESH_CODE;
                // The loading state is shown before the request, and the fragment receives the
                // videos as the request's callback.
                liveVideosFragment.showLoading();
                liveVideosFragment.liveViewModel.getLiveAndUpcomingVideos(liveVideosFragment.courseId, liveVideosFragment);
                break;
            }
            case 18: {
                CourseSubjectsFragment courseSubjectsFragment = (CourseSubjectsFragment)target;
                courseSubjectsFragment.courseViewModel.getCourseSubjects(courseSubjectsFragment.courseId, courseSubjectsFragment);
                break;
            }
            case 19: {
                RefreshableFragment refreshableFragment = (RefreshableFragment)target;
                int i = RefreshableFragment.DEFAULT_FLAG;
                // The fragment decides what refreshing means; this branch only triggers it.
                refreshableFragment.refreshData();
                break;
            }
            // Any kind not handled above refreshes a WebFragment.
            default: {
                WebFragment webFragment = (WebFragment)target;
                ((SwipeRefreshLayout) webFragment.binding.swipeRefresh).setRefreshing(false);
                ((WebView) webFragment.binding.webView).loadUrl(webFragment.url);
                break;
            }
        }
    }
    /**
     * Attaches analytics event handling once the connector becomes available, first under the
     * "clx" origin and then under "crash".
     */
    @Override
    public final void g(je.b_2 provider) {
        uc.a_2 proxy = (uc.a_2) target;
        Objects.requireNonNull(proxy);
        y_2 logger = y_2.D;
        logger.c("AnalyticsConnector now available.");
        mc.a_2 connector = (mc.a_2) provider.get();
        f.o_2 analyticsListener = new f.o_2(connector, 9);
        uc.b_2 originListener = new uc.b_2();
        // A null handle means registration under this origin failed, so the other origin is tried
        // next.
        mc.a_2.a_3 handle = connector.g("clx", originListener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.g("crash", originListener);
            if (handle != null) {
                // Logged only when the fallback origin worked, meaning the "clx" origin was
                // refused.
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.c("Registered Firebase Analytics listener.");
            d4.b_2 eventHandler = new d4.b_2(12, null);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            wc.c_2 analyticsLogger = new wc.c_2(analyticsListener);
            // Locking the proxy keeps other code that locks it from adding or reading events while
            // the fields change. Every event already buffered in proxy.c is passed to the new
            // handler first, and only then are the handler and logger installed on both the
            // listener and the proxy.
            synchronized (proxy) {
                for (xc.a_2 event : (ArrayList<xc.a_2>) proxy.c) {
                    eventHandler.d(event);
                }
                originListener.b = eventHandler;
                originListener.a = analyticsLogger;
                proxy.b = eventHandler;
                proxy.a = analyticsLogger;
            }
        } else {
            // Both origins refused registration, so no handler is installed and events stay with
            // the proxy as before.
            logger.m("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
    /**
     * Forwards the loaded questions, their list and the int argument unchanged to the test
     * questions fragment.
     */
    @Override
    public final void onQuestionsLoaded(TestQuestionModel testQuestionModel, List list, int i) {
        ((TestQuestionsFragment) target).onQuestionsLoaded(testQuestionModel, list, i);
    }
    /**
     * The selected position is turned into a URL by openBookOrderDetail and then opened; the id
     * and item arguments are not used.
     */
    @Override
    public final void onItemSelected(MaterialSpinner materialSpinner, int i, long id, Object obj) {
        ExoLiveActivity exoLiveActivity = (ExoLiveActivity) target;
        int i2 = ExoLiveActivity.DEFAULT_FLAG;
        exoLiveActivity.openUrl(exoLiveActivity.openBookOrderDetail(i));
    }
    /**
     * Delivers one player event to the listener passed in as obj; for kinds 24 and 25 the event
     * value is the one held in target.
     */
    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 24: {
                com.google.android.exoplayer2.metadata.Metadata value = (com.google.android.exoplayer2.metadata.Metadata)target;
                ((com.google.android.exoplayer2.Player.Listener) obj).onMetadata(value);
                break;
            }
            case 25: {
                com.google.android.exoplayer2.text.CueGroup value = (com.google.android.exoplayer2.text.CueGroup)target;
                ((com.google.android.exoplayer2.Player.Listener) obj).onCues(value);
                break;
            }
            // Any other kind ignores target and just calls U0 on the given object.
            default: {
                ((a7.b_2) obj).U0();
                break;
            }
        }
    }
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    // The platform callback of the ActivityResultCallback interface; the work is done in c.
    @Override
    public final void onActivityResult(Object obj) {
        // Permission and picker results both arrive here, so kind alone decides which branch of c
        // handles them.
        c(obj);
    }
}

/*
 * Routes callbacks from several screens through one object: the constructor stores the owner as
 * target, and type picks which owner class and which action onActivityResult and onRefresh run.
 * Each of the other callbacks ignores type and casts target to its own fixed class, so an instance
 * only works for the callbacks that match its owner; any other owner fails with
 * ClassCastException. The result branches read the URI from the returned Intent and then launch
 * the image cropper, check and record a picked audio file, or respond to a permission answer. The
 * refresh branches ask the owner's view model or loader to fetch its data again. In both switches,
 * a type with no case of its own falls to the default branch.
 */
package app.handlers;

import android.widget.Toast;

import app.course.ui.AudioUploadFragment;
import app.course.ui.TeacherCoursesFragment;

import com.amplifyframework.devmenu.DeveloperMenuActivity;
import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSeriesModel;

import utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import o.ImageLoader;
import q1.SolutionInput;
import timber.log.Timber;
import app.databinding.AudioUploadBinding;

import java.util.List;
import java.util.Objects;

/**
 * Shared callback object; {@code type} selects which owner and which action the callback belongs to.
 */
public final class ResultDispatcher
        implements
        ImageLoader,
        com.amplifyframework.devmenu.DeveloperMenu.HideAction,
        androidx.activity.result.ActivityResultCallback,
        ci.DataFetcher,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
        com.google.common.base.Function,
        d3.QuestionAnswerListener {

    /**
     * Selects the branch in onActivityResult and onRefresh; the other callbacks never read it, and
     * it cannot change after construction.
     */
    public final int type;
    /**
     * The owning screen or helper, stored as a plain Object; each branch casts it to the class
     * that the branch expects.
     */
    public final Object target;

    /**
     * The caller must pair typeCode with an owner of the matching class, because nothing checks
     * this until a callback casts target.
     */
    public ResultDispatcher(Object ownerRef, int typeCode) {
        this.type = typeCode;
        this.target = ownerRef;
    }

    /**
     * Ignores type; target must be a FolderCourseChatActivity, and Glide uses that activity to
     * scope the load.
     */
    @Override
    public void loadImage(android.widget.ImageView imageView, String imageUrl) {
        // The cast comes before the null check, so a wrong owner class fails with
        // ClassCastException and a null owner then fails the Kotlin parameter check.
        FolderCourseChatActivity ctx = (FolderCourseChatActivity) target;
        Intrinsics.checkNotNullParameter(ctx, "this$0");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The Glide load starts only when AppUtils.isNullOrEmpty returns false for the URL;
        // otherwise the view keeps whatever it already shows.
        if (!AppUtils.isNullOrEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(ctx).load(imageUrl).into(imageView);
        }
    }

    /**
     * Ignores type; target must be a PdfViewerActivity whose binding has already been set, or the
     * field reads throw.
     */
    @Override
    public void showPdfControls() {
        // Shows the show button and hides the hide button and the progress bar, using the View
        // constants VISIBLE (0) and GONE (8).
        PdfViewerActivity activity = (PdfViewerActivity) target;
        ((com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) activity.binding.fabShow)
                .setVisibility(0);
        ((com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) activity.binding.fabHide)
                .setVisibility(8);
        ((android.widget.ProgressBar) activity.binding.progressBar).setVisibility(8);
    }

    /**
     * The result object depends on the branch: the ActivityResult branches read its Intent data,
     * and case 6 receives a Boolean permission answer. In every ActivityResult branch a null
     * Intent does nothing at all, not even a toast.
     */
    @Override
    public void onActivityResult(Object resultObj) {
        // MediaStore.Images.Media.getBitmap throws the checked IOException, which the callback
        // signature cannot declare. The outer catch therefore rethrows every failure unchecked
        // instead of swallowing it.
        try {
            switch (type) {
                case 12:
                {
                    // Type 12 treats target as a LiveDoubtsTabFragment; the default branch repeats
                    // this flow for LiveDoubtsFragment.
                    app.course.ui.LiveDoubtsTabFragment fragment = (app.course.ui.LiveDoubtsTabFragment) target;
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) resultObj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    android.content.Intent data = activityResult.getData();
                    if (data != null) {
                        android.net.Uri selectedImageUri = data.getData();
                        // The picked URI is stored on the fragment before the null check, so a
                        // result without a URI also clears the previous selection.
                        fragment.selectedImageUri = selectedImageUri;
                        if (selectedImageUri != null) {
                            android.content.ContentResolver resolver = fragment.requireActivity().getContentResolver();
                            android.net.Uri imageUri = fragment.selectedImageUri;
                            Intrinsics.checkNotNull(imageUri);
                            // Decodes the full image from the content resolver; a decode failure
                            // here is outside the inner try and reaches the outer rethrow.
                            android.graphics.Bitmap bitmap = android.provider.MediaStore.Images.Media.getBitmap(resolver,
                                    imageUri);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(\n             \u2026                        )");

                            // prepareBitmap receives the fragment's imageOptions and returns a
                            // pair; only the first element, the bitmap, is used below.
                            kotlin.Pair<?, ?> result = app.course.ui.LiveDoubtsTabFragment
                                    .prepareBitmap(fragment, bitmap, fragment.imageOptions);

                            // If saving the prepared bitmap or building the crop request throws
                            // any Exception, the catch retries the crop with the original picked
                            // URI. The user still reaches the cropper, just without the prepared
                            // copy.
                            try {
                                android.net.Uri savedUri = fragment.saveBitmap((android.graphics.Bitmap) result.getFirst());
                                // The cropper options turn guidelines ON and validate() runs
                                // before the options go into the bundle.
                                com.theartofdev.edmodo.cropper.CropImageOptions options = new com.theartofdev.edmodo.cropper.CropImageOptions();
                                options.D = true;
                                options.guidelines = com.theartofdev.edmodo.cropper.CropImageView.Guidelines.ON;

                                androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
                                options.validate();
                                android.content.Intent intent = new android.content.Intent();
                                intent.setClass(requireActivity, com.theartofdev.edmodo.cropper.CropImageActivity.class);
                                android.os.Bundle extra = new android.os.Bundle();
                                extra.putParcelable("CROP_IMAGE_EXTRA_SOURCE", savedUri);
                                extra.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                                // The cropper activity reads its source URI and options from this
                                // nested bundle, under the CROP_IMAGE_EXTRA_BUNDLE key.
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extra);
                                // Started through the fragment, so the cropped result returns to
                                // the fragment's onActivityResult with request code 203.
                                fragment.startActivityForResult(intent, 203);
                            } catch (Exception e) {
                                // Fallback path: identical crop request, but the source is the
                                // stored picked URI instead of the saved, prepared bitmap.
                                android.net.Uri uri = fragment.selectedImageUri;
                                com.theartofdev.edmodo.cropper.CropImageOptions options = new com.theartofdev.edmodo.cropper.CropImageOptions();
                                options.D = true;
                                options.guidelines = com.theartofdev.edmodo.cropper.CropImageView.Guidelines.ON;

                                androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
                                options.validate();
                                android.content.Intent intent = new android.content.Intent();
                                intent.setClass(requireActivity, com.theartofdev.edmodo.cropper.CropImageActivity.class);
                                android.os.Bundle extra = new android.os.Bundle();
                                extra.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                                extra.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extra);
                                fragment.startActivityForResult(intent, 203);
                            }
                        } else {
                            // Reached when the Intent exists but carries no URI.
                            Toast.makeText(fragment.requireActivity(), "Failed to get the photo", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case 15:
                {
                    // Type 15 treats target as an AudioUploadFragment and checks the picked audio
                    // file's size before accepting it.
                    AudioUploadFragment fragment = (AudioUploadFragment) target;
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) resultObj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    android.content.Intent data = activityResult.getData();
                    if (data != null) {
                        // Unlike the image branches, this URI is written to the fragment only
                        // after the size check passes.
                        android.net.Uri selectedAudioUri = data.getData();
                        if (selectedAudioUri != null) {
                            android.content.Context context = fragment.context;
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            android.database.Cursor cursor = null;
                            String strSize;
                            // The finally block closes the size cursor even when the column lookup
                            // or the read throws.
                            try {
                                // Only the _size column is requested. getColumnIndexOrThrow throws
                                // if the provider does not expose it, and checkNotNull fails if
                                // query returns null.
                                String[] projection = {"_size"};
                                cursor = context.getContentResolver().query(selectedAudioUri, projection, null, null, null);
                                Intrinsics.checkNotNull(cursor);
                                int colIndex = cursor.getColumnIndexOrThrow("_size");
                                cursor.moveToFirst();
                                strSize = cursor.getString(colIndex);
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            // A null or non-numeric size string makes parseInt throw
                            // NumberFormatException, which the outer catch rethrows.
                            int size = Integer.parseInt(strSize);
                            Timber.d("Size : " + (size / 1024) + " KB");
                            // 5242880 bytes is 5 × 1024 × 1024. For example, 6000000 bytes is
                            // rejected with the toast, while 3145728 bytes logs "3072 KB" and
                            // continues.
                            if (size > 5242880) {
                                Toast.makeText(fragment.requireContext(), "Please select a file below 5 MB", Toast.LENGTH_SHORT).show();
                            } else {
                                // The fragment's binding must already be set. A null binding
                                // throws through the Kotlin uninitialized-property helper; the
                                // throw null after it only satisfies the compiler.
                                AudioUploadBinding uiBinding = fragment.binding;
                                if (uiBinding != null) {
                                    uiBinding.uploadProgress.setVisibility(0);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The binding is read again before the file name is written, and
                                // the same uninitialized-property rule applies.
                                uiBinding = fragment.binding;
                                if (uiBinding != null) {
                                    android.widget.TextView fileNameView = uiBinding.fileName;
                                    android.content.Context ctx = fragment.context;
                                    Intrinsics.checkNotNullExpressionValue(ctx, "context");
                                    // A second query with all columns gets the display name. If
                                    // that query returns null, the name shown is null.
                                    android.database.Cursor fileCursor = ctx.getContentResolver().query(selectedAudioUri, null, null, null, null);
                                    if (fileCursor != null) {
                                        fileCursor.moveToFirst();
                                    }
                                    // getColumnIndex returns -1 when _display_name is missing, and
                                    // getString then fails, so the provider must expose that
                                    // column.
                                    String displayName = fileCursor != null
                                            ? fileCursor.getString(fileCursor.getColumnIndex("_display_name"))
                                            : null;
                                    if (fileCursor != null) {
                                        fileCursor.close();
                                    }
                                    fileNameView.setText(displayName);
                                    // The URI is recorded only after the progress bar is shown and
                                    // the name is set, so a rejected or failed pick leaves the
                                    // earlier audioUri in place.
                                    fragment.audioUri = selectedAudioUri;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            // Reached when the Intent exists but carries no URI.
                            Toast.makeText(fragment.requireContext(), "Failed to get the audio", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                // Type 16 treats target as a DoubtsFragment and sends the picked URI straight to
                // the cropper, without preparing a bitmap first.
                case 16:
                {
                    app.course.ui.DoubtsFragment fragment = (app.course.ui.DoubtsFragment) target;
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) resultObj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    android.content.Intent data = activityResult.getData();
                    if (data != null) {
                        android.net.Uri imageUri = data.getData();
                        if (imageUri != null) {
                            com.theartofdev.edmodo.cropper.CropImageOptions options = new com.theartofdev.edmodo.cropper.CropImageOptions();
                            options.D = true;
                            options.guidelines = com.theartofdev.edmodo.cropper.CropImageView.Guidelines.ON;

                            android.content.Context context = fragment.requireContext();
                            options.validate();
                            android.content.Intent intent = new android.content.Intent();
                            intent.setClass(context, com.theartofdev.edmodo.cropper.CropImageActivity.class);
                            android.os.Bundle extra = new android.os.Bundle();
                            extra.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                            extra.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extra);
                            // Request code 203 again, so this fragment receives the crop result
                            // the same way as types 12 and the default branch.
                            fragment.startActivityForResult(intent, 203);
                        } else {
                            Toast.makeText(fragment.requireContext(), "Failed to get the photo", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                // Type 6 treats target as an UploadImageActivity and resultObj as the Boolean
                // answer from a permission request.
                case 6:
                {
                    UploadImageActivity activity = (UploadImageActivity) target;
                    // Unboxing a null Boolean at the if below would throw NullPointerException.
                    Boolean granted = (Boolean) resultObj;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Runs whether or not the answer was granted. When AppUtils.hasPermission
                    // returns false, the camera permission request is launched through the
                    // activity's cameraPermission launcher, which must be initialised.
                    if (!AppUtils.hasPermission(activity)) {
                        androidx.activity.result.ActivityResultLauncher<String> launcher = activity.cameraPermission;
                        if (launcher != null) {
                            launcher.launch("android.permission.CAMERA");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                            throw null;
                        }
                    }
                    // The toast depends only on the delivered Boolean, independent of the
                    // hasPermission check above.
                    if (!granted) {
                        Toast.makeText(activity, "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Type 2 treats target as an AadharActivity and crops the picked URI directly; the
                // activity itself starts the cropper and receives its result.
                case 2:
                {
                    AadharActivity activity = (AadharActivity) target;
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) resultObj;

                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    android.content.Intent data = activityResult.getData();
                    if (data != null) {
                        android.net.Uri imageUri = data.getData();
                        if (imageUri != null) {
                            com.theartofdev.edmodo.cropper.CropImageOptions options = new com.theartofdev.edmodo.cropper.CropImageOptions();
                            options.D = true;
                            options.guidelines = com.theartofdev.edmodo.cropper.CropImageView.Guidelines.ON;

                            options.validate();
                            options.validate();

                            android.content.Intent intent = new android.content.Intent();
                            intent.setClass(activity, com.theartofdev.edmodo.cropper.CropImageActivity.class);

                            android.os.Bundle extra = new android.os.Bundle();
                            extra.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                            extra.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extra);

                            activity.startActivityForResult(intent, 203);
                        } else {
                            Toast.makeText(activity, "Failed to get the photo", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                // Every type without a case above lands here and must own a LiveDoubtsFragment;
                // the flow repeats type 12, including the fallback to the original URI.
                default:
                {
                    app.course.ui.LiveDoubtsFragment fragment = (app.course.ui.LiveDoubtsFragment) target;
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) resultObj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    android.content.Intent data = activityResult.getData();
                    if (data != null) {
                        android.net.Uri selectedImageUri = data.getData();
                        // As in type 12, the stored URI is overwritten before the null check.
                        fragment.selectedImageUri = selectedImageUri;
                        if (selectedImageUri != null) {
                            android.content.ContentResolver resolver = fragment.requireActivity().getContentResolver();
                            android.net.Uri imageUri = fragment.selectedImageUri;
                            Intrinsics.checkNotNull(imageUri);
                            android.graphics.Bitmap bitmap = android.provider.MediaStore.Images.Media.getBitmap(resolver,
                                    imageUri);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(\n             \u2026                        )");

                            // Uses LiveDoubtsFragment's own prepareBitmap and imageOptions; the
                            // pair's first element is the bitmap that gets saved.
                            kotlin.Pair<?, ?> result = app.course.ui.LiveDoubtsFragment
                                    .prepareBitmap(fragment, bitmap, fragment.imageOptions);

                            try {
                                android.net.Uri savedUri = fragment.saveBitmap((android.graphics.Bitmap) result.getFirst());
                                com.theartofdev.edmodo.cropper.CropImageOptions options = new com.theartofdev.edmodo.cropper.CropImageOptions();
                                options.D = true;
                                options.guidelines = com.theartofdev.edmodo.cropper.CropImageView.Guidelines.ON;

                                androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
                                options.validate();
                                android.content.Intent intent = new android.content.Intent();
                                intent.setClass(requireActivity, com.theartofdev.edmodo.cropper.CropImageActivity.class);
                                android.os.Bundle extra = new android.os.Bundle();
                                extra.putParcelable("CROP_IMAGE_EXTRA_SOURCE", savedUri);
                                extra.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extra);
                                fragment.startActivityForResult(intent, 203);
                            } catch (Exception e) {
                                // The fallback crops the originally picked image when saving or
                                // building the crop request fails.
                                android.net.Uri uri = fragment.selectedImageUri;
                                com.theartofdev.edmodo.cropper.CropImageOptions options = new com.theartofdev.edmodo.cropper.CropImageOptions();
                                options.D = true;
                                options.guidelines = com.theartofdev.edmodo.cropper.CropImageView.Guidelines.ON;

                                androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
                                options.validate();
                                android.content.Intent intent = new android.content.Intent();
                                intent.setClass(requireActivity, com.theartofdev.edmodo.cropper.CropImageActivity.class);
                                android.os.Bundle extra = new android.os.Bundle();
                                extra.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                                extra.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extra);
                                fragment.startActivityForResult(intent, 203);
                            }
                        } else {
                            Toast.makeText(fragment.requireActivity(), "Failed to get the photo", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
        } catch (Throwable t) {
            // rethrowUnchecked always throws, and the throw keyword only tells the compiler that
            // this path ends.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Each branch casts target to its owner class and starts a reload; types 14, 24, 25, 26, 27
     * and the default branch leave the switch with break, which ends the method just as return
     * does.
     */
    @Override
    public void onRefresh() {
        switch (type) {
            // Type 4 delegates the reload entirely to the activity's reloadTopics.
            case 4: {
                FreeCourseTopicActivity activity = (FreeCourseTopicActivity) target;
                activity.reloadTopics();
                return;
            }
            // Fetches again using the fragment's current courseId, so a changed courseId takes
            // effect on the next pull.
            case 7: {
                app.course.ui.SubscriptionCoursesFragment fragment = (app.course.ui.SubscriptionCoursesFragment) target;
                String courseId = fragment.courseId;
                fragment.viewModel.fetchSubscriptionCourses(courseId);
                return;
            }
            // Type 8 chooses a source from two fields. With teacherId set and param null, courses
            // load by teacher. With both set and param non-empty, they load by param. A null
            // teacherId, or an empty param, starts no fetch, and the refresh request goes
            // unanswered here.
            case 8: {
                TeacherCoursesFragment fragment = (TeacherCoursesFragment) target;

                String teacherId = fragment.teacherId;

                if (teacherId != null && fragment.param == null) {
                    fragment.viewModel.fetchAllCoursesByTeacherId(fragment, teacherId);

                } else if (teacherId != null) {
                    String param = fragment.param;
                    if (param != null && !param.isEmpty()) {
                        fragment.viewModel.fetchAllCoursesByParam(fragment, fragment.param);
                    }
                }
                return;
            }
            // Unlike the other branches, the result of the view model call is handed to setCourses
            // directly, not fetched for later delivery.
            case 9: {
                app.course.ui.SubscriptionFragment fragment = (app.course.ui.SubscriptionFragment) target;
                String courseId = fragment.courseId;
                fragment.setCourses(fragment.viewModel.getSubcriptionCategoryCourses(courseId));
                return;
            }
            case 10: {
                app.course.ui.CourseCategoryFragment fragment = (app.course.ui.CourseCategoryFragment) target;
                fragment.viewModel.fetchAllCourses(fragment);
                return;
            }
            case 11: {
                app.course.ui.FreeCoursesFragment fragment = (app.course.ui.FreeCoursesFragment) target;
                String courseId = fragment.courseId;
                fragment.viewModel.fetchFreeCourseList(courseId);
                return;
            }
            // Type 14 fails with NullPointerException on a null owner, then reloads from offset or
            // page 0 using the fragment's current category.
            case 14: {

                app.course.ui.DanceLiveFragment fragment = (app.course.ui.DanceLiveFragment) this.target;

                Objects.requireNonNull(fragment);

                fragment.viewModel.fetchDanceLiveClasses(fragment, 0, fragment.category);
                break;
            }
            // Types 17, 18, 20 and 22 call a reload method on the owner directly, with no view
            // model step in this class.
            case 17: {

                app.course.ui.WebStoreFragment fragment = (app.course.ui.WebStoreFragment) target;
                fragment.loadItems();
                return;
            }
            case 18: {
                app.course.ui.ProfileFragment fragment = (app.course.ui.ProfileFragment) target;
                fragment.loadProfile();
                return;
            }
            case 20: {

                app.course.ui.FreeClassFragment fragment = (app.course.ui.FreeClassFragment) target;
                fragment.refresh();
                return;
            }
            case 22: {

                app.course.ui.StudyPassSliderListener fragment = (app.course.ui.StudyPassSliderListener) target;
                fragment.loadItems();
                return;
            }
            // Type 23 fetches the user's courses for the fragment's current courseId.
            case 23: {
                app.course.ui.ViewDataBindingBase fragment = (app.course.ui.ViewDataBindingBase) target;
                String courseId = fragment.courseId;
                fragment.viewModel.fetchMyCourses(courseId);
                return;
            }
            // Type 24 requires currentAffairsViewModel to be initialised, and otherwise throws
            // through the uninitialized-property helper.
            case 24: {
                app.course.ui.CurrentAffairsFragment fragment = (app.course.ui.CurrentAffairsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                com.tornevo.core.viewmodel.CurrentAffairsViewModel currentAffairsViewModel = fragment.currentAffairsViewModel;
                if (currentAffairsViewModel != null) {
                    currentAffairsViewModel.getNewBlogs(fragment);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentAffairsViewModel");
                    throw null;
                }
                break;
            }
            // Type 25 needs both the view model and testSeriesModel initialised. testSeriesId is
            // parsed as an int, so null becomes -1 and a non-numeric id throws
            // NumberFormatException; the true flag is passed through unchanged.
            case 25: {
                app.course.ui.TestSeriesFragment fragment = (app.course.ui.TestSeriesFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                com.tornevo.core.viewmodel.TestSeriesViewModel vm = fragment.testSeriesViewModel;
                if (vm != null) {
                    TestSeriesModel model = fragment.testSeriesModel;
                    if (model != null) {
                        String testId = fragment.testSeriesId;
                        vm.fetchTestTitle(
                                fragment,
                                model,
                                true,
                                testId != null ? Integer.parseInt(testId) : -1
                        );
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                break;
            }
            // Type 26 uses quizId to choose the call. A value of -1 reloads test titles from
            // testSeriesModel. Any other value loads quiz titles, for example quizId 42 with a
            // null testId calls fetchQuizTestTitles(fragment, "42", "-1").
            case 26: {
                app.course.ui.PaymentsTabFragment fragment = (app.course.ui.PaymentsTabFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int quizId = fragment.quizId;
                // On this path testId is parsed as an int, and null becomes -1, as in type 25.
                if (quizId == -1) {
                    com.tornevo.core.viewmodel.TestSeriesViewModel vm = fragment.testSeriesViewModel;
                    if (vm != null) {
                        TestSeriesModel model = fragment.testSeriesModel;
                        if (model != null) {
                            String testId = fragment.testId;
                            vm.fetchTestTitle(
                                    fragment,
                                    (TestSeriesModel) model,
                                    true,
                                    testId != null ? Integer.parseInt(testId) : -1
                            );
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    com.tornevo.core.viewmodel.TestSeriesViewModel vm = fragment.testSeriesViewModel;
                    if (vm != null) {
                        // The quiz call takes string ids, so the int quizId is converted here and
                        // a null testId becomes the string "-1".
                        String quizIdStr = String.valueOf(quizId);
                        String testId = fragment.testId;
                        vm.fetchQuizTestTitles(
                                fragment,
                                quizIdStr,
                                testId != null ? testId : "-1"
                        );
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                }
                break;
            }
            // Type 27 takes the quiz id from quizTestSeriesModel.getId(). A missing model throws
            // with the name testSeriesModel, as in type 26.
            case 27: {
                app.course.ui.PaymentOptionsFragment fragment = (app.course.ui.PaymentOptionsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                com.tornevo.core.viewmodel.TestSeriesViewModel vm = fragment.testSeriesViewModel;
                if (vm != null) {
                    QuizTestSeriesDataModel model = fragment.quizTestSeriesModel;
                    if (model != null) {
                        String modelId = model.getId();
                        String testId = fragment.testId;
                        vm.fetchQuizTestTitles(
                                fragment,
                                modelId,
                                testId != null ? testId : "-1"
                        );
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                break;
            }
            // Every type without a case above lands here and must own a RecordedClassesFragment.
            default: {
                app.course.ui.RecordedClassesFragment fragment = (app.course.ui.RecordedClassesFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                app.adapter.ItemListAdapter itemListAdapter = fragment.adapter;
                if (itemListAdapter != null) {
                    // The adapter's items are cleared and the adapter is notified before the
                    // reload is requested, so the list is emptied and redrawn first.
                    itemListAdapter.items.clear();
                    itemListAdapter.notifyDataChanged();
                    com.tornevo.core.viewmodel.RecordedViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // Reloads recent classes from 0; viewModel must be initialised, like
                        // adapter above.
                        viewModel.getRecentClasses(fragment, 0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                break;
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast to T is erased at runtime, so t is thrown unchanged, checked or not. The
        // RuntimeException return type only lets callers write throw rethrowUnchecked(t).
        throw (T) t;
    }

    /**
     * Ignores type and forwards all three arguments unchanged to a QuizTestActivity target.
     */
    @Override
    public final void onQuestionAnswered(
            TestQuestionModel question,
            List selectedOptions,
            int selectedOptionPosition) {
        ((app.course.ui.QuizTestActivity) this.target).onQuestionAnswered(question, selectedOptions, selectedOptionPosition);
    }

    /**
     * Ignores type; target must be a UiController.
     */
    @Override
    public final Object apply(Object s) {
        UiController obj = (UiController) this.target;
        // The argument is only cast, so anything that is not a SolutionInput fails with
        // ClassCastException before setupUI runs.
        SolutionInput input = (SolutionInput) s;
        obj.setupUI();
        // The Function result is null for every input that passes the cast.
        return null;

    }

    /**
     * Ignores type and finishes the DeveloperMenuActivity target, which closes the menu screen.
     */
    @Override
    public final void hideDeveloperMenu() {
        ((DeveloperMenuActivity) target).finish();
    }
}

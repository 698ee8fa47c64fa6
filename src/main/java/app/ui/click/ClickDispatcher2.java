/*
 * Routes clicks to many screen-specific handlers. Each instance pairs a target object with an
 * integer action, both fixed at construction and never changed. onClick casts the target to the
 * type that action expects and runs that screen's work. The handlers dismiss dialogs, forward
 * clicks to other views, start activities, check input before view-model or network calls, and
 * switch layouts between visible and gone. A target whose type does not match its action is not
 * caught when the instance is built; the cast throws ClassCastException on the first click.
 */
package app.ui.click;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.adapter.ContentsViewHolder;
import app.adapter.DialogHolder;
import app.adapter.EpisodeAdapter;
import app.adapter.EpisodeClickListener;
import app.adapter.ItemAdapter;
import app.adapter.ItemListAdapter;
import app.adapter.ProgressDialogHolder;
import api.ApiClientFactory;
import app.course.ui.CourseInstallmentFragment;
import app.course.ui.CourseSearchFragment;
import app.course.ui.DatePickerFragment;
import app.course.ui.DoubtsFragment;
import app.course.ui.FreeClassFragment;
import app.course.ui.LiveDoubtsFragment;
import app.course.ui.LiveDoubtsTabFragment;
import app.course.ui.NoInternetDialogListener;
import app.course.ui.PaymentDialogFragment;
import app.course.ui.PaymentOptionsFragment;
import app.course.ui.PaymentsTabFragment;
import app.course.ui.PhoneNumberDialog;
import app.course.ui.PincodeFragment;
import app.course.ui.ProfileFragment;
import app.course.ui.ReloadFragment;
import app.course.ui.TestListFragment;
import app.course.ui.TestSolutionFragment;
import app.course.ui.VideoCourseDetailFragment;
import app.databinding.DialogBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemLayoutBinding;
import app.databinding.LiveDoubtsTabBinding;
import app.databinding.PaymentBinding;
import app.databinding.YoutubePlayerBinding;
import com.google.gson.Gson;
import app.text.EditTextHelper;
import utils.AppUtils;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;
import java.util.TimeZone;

/** View.OnClickListener lambdas merged into one dispatcher, selected by {@code action}. */
public final class ClickDispatcher2 implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0–5 and 7–28 have their own cases. Every other value,
     * 6 included, runs the default branch, which expects a VideoCourseDetailFragment.
     */
    public final int action;
    /**
     * The object the chosen branch acts on, and its runtime type must match the action. For
     * example, action 0 needs a WebViewActivity and action 4 needs an ItemLayoutBinding; a
     * mismatch throws ClassCastException when clicked.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; the target's type is only tested when a click arrives.
     */
    public ClickDispatcher2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * The view argument is never read, so one instance acts the same whichever view it is attached
     * to.
     */
    @Override
    public void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                // Case 0 sends the click to the activity's back handling, the same path the system
                // back key takes.
                WebViewActivity self = (WebViewActivity) target;
                self.onBackPressed();
                break;
            }
            case 1: {
                WebViewPlayerActivity self = (WebViewPlayerActivity) target;
                // checkNotNullParameter throws NullPointerException naming "this$0" if target is
                // null; many branches below open with the same guard.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                // Set before the permission check, so the value is stored on every path: an
                // immediate download, the rationale toast plus a request, or a plain request.
                self.pendingAction = "2";
                // A result of 0 is PackageManager.PERMISSION_GRANTED, so the download is queued at
                // once only when read access is already held.
                if (ContextCompat.checkSelfPermission(self, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    self.queueVideoDownload();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(self, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // When the platform reports a rationale should be shown, this toast explains
                    // the need first; the same request as the else branch follows.
                    android.widget.Toast.makeText(self, self.getResources().getString(R.string.storage_permission), android.widget.Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(self, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                } else {
                    // Both request paths pass request code 10001, so the permission result can be
                    // matched to this click whichever branch asked.
                    ActivityCompat.requestPermissions(self, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                }
                break;
            }
            case 2: {
                YoutubePlayer2Activity self = (YoutubePlayer2Activity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                YoutubePlayerBinding binding = self.binding;
                // A null binding means the late-initialised property was read before it was
                // assigned. The helper throws UninitializedPropertyAccessException, and the throw
                // null after it only lets Java see that the branch ends. The same pattern recurs
                // below.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) binding.playerView).a();
                break;
            }
            case 3: {
                ContentsViewHolder self = (ContentsViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                // Closes the holder's dialog. Case 10 does the same for a DialogHolder, and case
                // 12 does it for a ProgressDialogHolder without the null guard.
                self.dialog.dismiss();
                break;
            }
            case 4: {
                ItemLayoutBinding binding = (ItemLayoutBinding) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Forwards the click to textView's own listener. callOnClick only invokes that
                // listener and skips the click sound and accessibility event that performClick
                // would produce; case 5 does the same for actionView.
                binding.textView.callOnClick();
                break;
            }
            case 5: {
                ItemCardBinding binding = (ItemCardBinding) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
                binding.actionView.callOnClick();
                break;
            }
            // Case 7 uses performClick, which plays the click sound and sends the accessibility
            // event before calling targetView's listener.
            case 7: {
                ((ItemAdapter.ItemViewHolder) target).targetView.performClick();
                break;
            }
            case 8: {
                DialogBinding binding = (DialogBinding) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Hands the click to the dialog root's listener; if the root has none,
                // performClick returns false and nothing else happens.
                binding.getRoot().performClick();
                break;
            }
            case 9: {
                android.content.Context context = ((ItemListAdapter.ItemClickListener) target).adapter.context;
                // Case 9 only tells the user the video is not live; no navigation or state change
                // follows, and the text is resolved through the adapter's context.
                android.widget.Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now), android.widget.Toast.LENGTH_SHORT).show();
                break;
            }
            case 10: {
                DialogHolder self = (DialogHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                self.dialog.dismiss();
                break;
            }
            case 11: {
                EpisodeAdapter.EpisodeViewHolder self = (EpisodeAdapter.EpisodeViewHolder) target;
                // requireNonNull throws NullPointerException here if target is null, before the
                // adapter is touched.
                java.util.Objects.requireNonNull(self);
                android.util.Log.e("EP ADAPTER", "INSIDE BUTTON");
                EpisodeAdapter episodeAdapter = self.adapter;
                EpisodeClickListener episodeClickListener = episodeAdapter.listener;
                // Without a registered listener, the click is only logged and then dropped. With
                // one, the listener gets the item at the index g() returns, so that index must lie
                // inside items or get throws IndexOutOfBoundsException.
                if (episodeClickListener != null) {
                    episodeClickListener.onEpisodeClick(episodeAdapter.items.get(self.g()));
                    break;
                }
                break;
            }
            case 12: {
                ((ProgressDialogHolder) target).dialog.dismiss();
                break;
            }
            case 13: {
                LiveDoubtsFragment self = (LiveDoubtsFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                // The activity is started first; the reset below then runs on this fragment, so
                // coming back shows an empty picker instead of the old preview.
                self.startActivity(new android.content.Intent(self.requireActivity(), com.tornevo.core.activity.CourseLiveDoubtsActivity.class));
                app.databinding.OtpVerificationBinding otpVerificationBinding = self.binding;
                if (otpVerificationBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((android.widget.RelativeLayout) otpVerificationBinding.previewLayout).setVisibility(8);
                app.databinding.OtpVerificationBinding otpVerificationBinding2 = self.binding;
                if (otpVerificationBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((android.widget.LinearLayout) otpVerificationBinding2.pickerLayout).setVisibility(0);
                // Clearing selectedImage in the same click that restores the placeholder keeps the
                // stored selection and the shown image in step.
                self.selectedImage = null;
                app.databinding.OtpVerificationBinding otpVerificationBinding3 = self.binding;
                if (otpVerificationBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((android.widget.ImageView) otpVerificationBinding3.previewImage).setImageDrawable(ResourcesCompat.getDrawable(self.getResources(), com.tornevo.new_atulya_academy.R.drawable.sample_image_placeholder, self.getResources().newTheme()));
                break;
            }
            case 14: {
                DoubtsFragment self = (DoubtsFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                // With no recorded audio, the doubt is submitted at once with an empty string.
                // Otherwise the branch only opens the audio and hands it to the view model's
                // upload.
                if (self.audioUri == null) {
                    self.submitDoubt("");
                    break;
                } else {
                    CustomDoubtsViewModel customDoubtsViewModel = self.viewModel;
                    if (customDoubtsViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    DoubtsFragment doubtsFragment = self.fragment;
                    if (doubtsFragment == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
                        throw null;
                    }
                    // viewModel, fragment and courseId are each checked before the stream is
                    // opened, so an uninitialised one throws before any content is read.
                    String str = self.courseId;
                    if (str == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("courseId");
                        throw null;
                    }
                    android.content.ContentResolver contentResolver = self.requireActivity().getContentResolver();
                    android.net.Uri uri = self.audioUri;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                    java.io.InputStream openInputStream;
                    try {
                        openInputStream = contentResolver.openInputStream(uri);
                    } catch (java.io.FileNotFoundException e) {
                        // onClick cannot declare checked exceptions, so the exception is rethrown unchanged
                        throw sneakyThrow(e);
                    }
                    // openInputStream may return null; checkNotNull turns that into a
                    // NullPointerException instead of passing null on to uploadAudio.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(openInputStream);
                    // This branch does not close the stream after the call; the stream is handed
                    // to uploadAudio.
                    customDoubtsViewModel.uploadAudio(doubtsFragment, str, openInputStream);
                    break;
                }
            }
            case 15: {
                CourseInstallmentFragment self = (CourseInstallmentFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                android.content.SharedPreferences.Editor edit = self.sharedPreferences.edit();
                Gson jsonHelper = new Gson();
                CourseModel courseModel = self.courseModel;
                if (courseModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                // The course is stored as Gson JSON under COURSE_INSTALLMENT_MODEL before the
                // activity starts. apply updates the in-memory preferences at once and writes to
                // disk later, so any reader of these preferences sees the new value straight away.
                edit.putString("COURSE_INSTALLMENT_MODEL", jsonHelper.toJson(courseModel)).apply();
                self.startActivity(new android.content.Intent(self.context, CourseInstallmentActivity.class));
                break;
            }
            case 16: {
                ProfileFragment self = (ProfileFragment) target;
                // When offline, only a cancellable dialog appears, with NoInternetDialogListener
                // on its Ok button, and no request is sent.
                if (!self.isOnline()) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(self.getActivity());
                    builder.setMessage("No Internet Connection");
                    builder.setCancelable(true).setPositiveButton("Ok", NoInternetDialogListener.INSTANCE).create().show();
                } else {
                    // The cursor is hidden on every online click, even when the name then fails
                    // the blank check.
                    self.binding.nameInput.setCursorVisible(false);
                    // isEmpty does not trim, so a name made only of spaces, such as "  ", passes
                    // and is sent.
                    if (self.binding.nameInput.getText().toString().isEmpty()) {
                        android.widget.Toast.makeText(self.getActivity(), "Your Name cannot be blank", android.widget.Toast.LENGTH_SHORT).show();
                    } else {
                        android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(self.getActivity());
                        progressDialog.setTitle("Updating Name");
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // The progress dialog is shown before enqueue and handed to
                        // UpdateNameCallback. enqueue returns at once and the reply arrives on
                        // that callback; this branch never dismisses the dialog itself.
                        ApiClientFactory.getInstance().getApi().updateName(self.userId, self.binding.nameInput.getText().toString()).enqueue(new ProfileFragment.UpdateNameCallback(self, progressDialog));
                    }
                }
                break;
            }
            case 17: {
                PhoneNumberDialog self = (PhoneNumberDialog) target;
                // When this check holds, the user is asked for a phone number; otherwise the
                // length check below decides.
                if (android.support.v4.media.c_2.q(self.phoneInput)) {
                    android.widget.Toast.makeText(self.activity, self.activity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), android.widget.Toast.LENGTH_LONG).show();
                } else if (EditTextHelper.textLength(self.phoneInput) == 10) {
                    self.dialog.dismiss();
                    self.viewModel.requestDemo(self.listener, self.course.getId(), self.phoneInput.getText().toString());
                } else {
                    android.widget.Toast.makeText(self.activity, self.activity.getResources().getString(R.string.please_enter_10_digit_number), android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 18: {
                FreeClassFragment self = (FreeClassFragment) target;
                java.util.Objects.requireNonNull(self);
                self.startActivity(new android.content.Intent(self.getActivity(), FreeClassActivity.class));
                break;
            }
            case 19: {
                CourseSearchFragment self = (CourseSearchFragment) target;
                ((EditText) self.binding.searchInput).setText("");
                self.viewModel.getInstructorCourses(self, self.instructorId);
                self.binding.mainLayout.setVisibility(View.VISIBLE);
                ((FrameLayout) self.binding.searchLayout).setVisibility(View.GONE);
                self.loadingView.setVisibility(View.VISIBLE);
                break;
            }
            case 20: {
                LiveDoubtsTabFragment self = (LiveDoubtsTabFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                android.content.Intent intent = new android.content.Intent(self.requireActivity(), com.tornevo.core.activity.CourseLiveDoubtsActivity.class);
                // Unlike case 13, this launch sets isVideoDoubt to false. The picker reset that
                // follows matches case 13 step for step.
                intent.putExtra("isVideoDoubt", false);
                self.startActivity(intent);
                LiveDoubtsTabBinding liveDoubtsTabBinding = self.binding;
        if (liveDoubtsTabBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RelativeLayout) liveDoubtsTabBinding.previewLayout).setVisibility(View.GONE);
        LiveDoubtsTabBinding liveDoubtsTabBinding2 = self.binding;
        if (liveDoubtsTabBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) liveDoubtsTabBinding2.pickerLayout).setVisibility(View.VISIBLE);
        self.selectedImage = null;
        LiveDoubtsTabBinding liveDoubtsTabBinding3 = self.binding;
        if (liveDoubtsTabBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) liveDoubtsTabBinding3.previewImage).setImageDrawable(ResourcesCompat.getDrawable(self.getResources(), R.drawable.sample_image_placeholder, self.getResources().newTheme()));
                break;
            }
            case 21: {
                PaymentsTabFragment self = (PaymentsTabFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                PaymentBinding paymentBinding = self.paymentsBinding;
                if (paymentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // Cases 21 and 25 and the default branch each reveal a payment container. Each
                // reads its own fragment's binding field with the same uninitialised check.
                paymentBinding.container.setVisibility(View.VISIBLE);
                break;
            }
            case 22: {
                DatePickerFragment self = (DatePickerFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                // Gives today's date in the device's default zone. Calendar.MONTH is zero-based,
                // as DatePickerDialog expects, so a date in March passes 2.
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                // The fragment itself is passed as the date-set listener, so the chosen date is
                // delivered back to it.
                DatePickerDialog datePickerDialog = new DatePickerDialog(self.requireActivity(), self, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Not cancellable, so the back key and outside taps do not close it; only the
                // dialog's own buttons do.
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
                break;
            }
            case 23: {
                PincodeFragment self = (PincodeFragment) target;
                // The input is trimmed before counting and again before sending. For example, "
                // 560001 " counts as 6, and "560001" is sent to verifyPincode. Five or seven
                // characters show the snackbar instead.
                if (self.binding.pincodeInput.getText().toString().trim().length() == 6) {
                    self.viewModel.verifyPincode(self.binding.pincodeInput.getText().toString().trim(), self);
                } else {
                    // A duration of 0 is Snackbar.LENGTH_LONG.
                    Snackbar.make(self.binding.getRoot(), "Enter Valid Pincode", 0).show();
                }
                break;
            }
            case 24: {
                ReloadFragment self = (ReloadFragment) target;
                // Case 24 hands the whole click to the fragment's reload.
                self.reload();
                break;
            }
            case 25: {
                PaymentOptionsFragment self = (PaymentOptionsFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                PaymentBinding paymentBinding = self.paymentBinding;
                if (paymentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                paymentBinding.container.setVisibility(View.VISIBLE);
                break;
            }
            case 26: {
                PaymentDialogFragment self = (PaymentDialogFragment) target;
                // The dialog closes before the payment call, and the three trailing arguments are
                // always passed as zeros.
                self.dialog.dismiss();
                self.viewModel.callPaymentApi(self.listener, self.paymentModel, 0, 0, 0);
                break;
            }
            case 27: {
                TestSolutionFragment self = (TestSolutionFragment) target;
                // The solution video address picks the player. A YouTube URL is reduced to its id
                // for YoutubePlayer2Activity. Any other value goes whole, inside a
                // CustomExoPlayerBundle, to CustomExoPlayerActivity. Both get an empty title.
                if (AppUtils.isYoutubeUrl(self.solution.getSolutionVideo())) {
                    android.content.Intent intent = new android.content.Intent(self.context, YoutubePlayer2Activity.class);
                    intent.putExtra("videoId", AppUtils.extractYoutubeId(self.solution.getSolutionVideo()));
                    intent.putExtra("title", "");
                    self.startActivity(intent);
                } else {
                    android.content.Intent intent = new android.content.Intent(self.context, CustomExoPlayerActivity.class);
                    intent.putExtra("model", new CustomExoPlayerBundle(self.solution.getSolutionVideo(), ""));
                    self.startActivity(intent);
                }
                break;
            }
            case 28: {
                TestListFragment self = (TestListFragment) target;
                // When online, the refresh is handed to the host, whose cast requires it to be a
                // TestActivity or ClassCastException follows.
                if (AppUtils.isOnline(self.hostActivity)) {
                    ((TestActivity) self.hostActivity).refreshTests();
                } else {
                    // When offline, the refresh spinner stops and the list is swapped for the
                    // no-internet message with the progress bar hidden, so the screen does not
                    // stay in a loading state.
                    self.swipeRefreshLayout.setRefreshing(false);
                    self.messageText.setText(self.hostActivity.getResources().getString(R.string.no_internet_));
                    self.recyclerView.setVisibility(View.GONE);
                    self.messageText.setVisibility(View.VISIBLE);
                    self.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                // Reached for action 6 and for any value outside 0–28, so those actions need a
                // VideoCourseDetailFragment target.
                VideoCourseDetailFragment self = (VideoCourseDetailFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                PaymentBinding paymentBinding = self.paymentsBinding;
                if (paymentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                paymentBinding.container.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /** Rethrows the given throwable as is, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // the checked exception leaves unchanged without a throws clause. The RuntimeException
        // return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}

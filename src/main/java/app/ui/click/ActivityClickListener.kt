/*
 * Runs one screen-specific click action, chosen by the integer `code` given at construction, on
 * the activity held as `act`. Each branch casts `act` to the activity type tied to that code and
 * then works directly on that activity's bindings, fields and view models. Each branch returns
 * when its action is done, so one click runs at most one action. A listener built with a code
 * whose branch expects a different activity class throws ClassCastException on click, and any code
 * outside 0 to 28 falls through to the video-doubt branch. Code 12 is shared by two screens: the
 * check before the `when` sends MyPurchaseActivity to applyCoupon, and every other activity goes
 * on to the PDF download branch.
 */
package app.ui.click

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.FileProvider

import com.tornevo.core.activity.AadharActivity
import com.tornevo.core.activity.AlarmSetActivity
import com.tornevo.core.activity.CartActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.ChangePasswordActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CustomExoPlayerActivity
import com.tornevo.core.activity.EligibilityCalculatorActivity
import com.tornevo.core.activity.ForgotPasswordActivity
import com.tornevo.core.activity.GoogleDriveCourseActivity
import com.tornevo.core.activity.InstantDoubtsAnswerActivity
import com.tornevo.core.activity.NewOTPSignUpActivity
import com.tornevo.core.activity.NewPDFViewerActivity
import com.tornevo.core.activity.OTPAuthenticationActivity
import com.tornevo.core.activity.OTPSignInActivity
import com.tornevo.core.activity.OTPSignUpActivity
import com.tornevo.core.activity.OnBoardingActivity
import com.tornevo.core.activity.OpeningActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.activity.PreferenceCategoryActivity
import com.tornevo.core.activity.ReferralActivity
import com.tornevo.core.activity.SignInActivity
import com.tornevo.core.activity.SignUpActivity
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity
import com.tornevo.core.activity.StoreActivity
import com.tornevo.core.activity.StoreSearchActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.TeacherDetailsActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.UploadImageActivity
import com.tornevo.core.activity.VideoDoubtPlayerActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.receiver.ReminderReceiver
import com.tornevo.core.service.TimerService
import com.tornevo.new_atulya_academy.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.snackbar.Snackbar

import com.paytm.pgsdk.e_2

import androidx.core.content.ContextCompat

import utils.AppUtils

import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Objects

import timber.log.Timber

import utils.NetworkUtils

// Shared click listener; `code` selects which screen's action runs.
class ActivityClickListener(val act: BaseActivity, val code: Int) : View.OnClickListener {
    /**
     * `view` may be null, and only the eligibility branch (code 7) reads it, to get the window
     * token for hiding the keyboard; every other branch ignores it.
     */
    override fun onClick(view: View?) {
        // The renewal sheet of My purchases (ViewClickDispatcher case 24) passes 12 for its coupon row.
        if (code == 12 && act is com.tornevo.core.activity.MyPurchaseActivity) return act.applyCoupon()
        when (code) {
            11 -> {
                // Case 11 checks in this order: network, non-blank name, district (only while
                // e_2.h0() returns true), then state (only while e_2.D1() returns true). Each
                // failed check shows its own Snackbar and returns, so only the first failure is
                // reported. For example, with the network up, a name filled in, e_2.h0() true and
                // a blank district, the user sees "enter district" and the state spinner is never
                // checked.
                val activity = act as NewOTPSignUpActivity
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if ("" != activity.binding.name.text.toString().trim()) {
                        Objects.requireNonNull(activity.binding.age.text.toString().trim())
                        Objects.requireNonNull(activity.binding.exam.text.toString().trim())
                        if (!e_2.h0() || !AppUtils.isEmptyText(
                                activity.binding.selectDistrict.text.toString().trim()
                            )
                        ) {
                            // Spinner position 0 counts as "no state picked". When e_2.D1()
                            // returns false the spinner is not checked, and state is later sent as
                            // an empty string.
                            if (activity.binding.spinner.selectedItemPosition != 0 || !e_2.D1()) {
                                // The progress bar is shown and the register button disabled
                                // before the request goes out, so a second tap cannot send a
                                // second update. Nothing in this branch re-enables the button.
                                activity.binding.progressBar.visibility = View.VISIBLE
                                activity.binding.registerBtn.isEnabled = false
                                activity.binding.registerBtn.isClickable = false
                                val hashMap = HashMap<String, String>()
                                hashMap["userid"] = activity.loginManager.userId
                                hashMap["name"] = activity.binding.name.text.toString().trim()
                                // The phone number is taken from the activity's stored field, not
                                // from an input box.
                                hashMap["phone"] = activity.phoneNumber
                                hashMap["email"] = activity.binding.email.text.toString().trim()
                                hashMap["password"] =
                                    activity.binding.password.text.toString().trim()
                                hashMap["state"] =
                                    if (e_2.D1()) activity.binding.spinner.selectedItem.toString() else ""
                                // Age and exam are sent as info_1 and info_2 even when blank,
                                // because no check above rejects empty text for them.
                                hashMap["info_1"] = activity.binding.age.text.toString().trim()
                                hashMap["info_2"] = activity.binding.exam.text.toString().trim()
                                if (e_2.h0()) {
                                    // The district key is added only when e_2.h0() is true;
                                    // otherwise the map has no district entry at all. State, by
                                    // contrast, is always present, even if empty.
                                    hashMap["district"] = activity.binding.selectDistrict.text.toString().trim()
                                }
                                activity.verificationViewModel.updateProfileThroughOTP(hashMap, activity)
                                return
                            }
                            val root = activity.binding.root
                            Snackbar.make(
                                root,
                                activity.resources.getString(R.string.please_select_state),
                                Snackbar.LENGTH_LONG
                            ).show()
                            return
                        }
                        val root = activity.binding.root
                        Snackbar.make(
                            root,
                            activity.resources.getString(R.string.enter_district),
                            Snackbar.LENGTH_LONG
                        ).show()
                        return
                    }
                    val root = activity.binding.root
                    Snackbar.make(
                        root,
                        activity.resources.getString(R.string.enter_your_name),
                        Snackbar.LENGTH_LONG
                    ).show()
                    return
                }
                val root = activity.binding.root
                Snackbar.make(
                    root,
                    activity.resources.getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                ).show()
                return
            }
            12 -> {
                val activity = act as NewPDFViewerActivity
                // downloadStarted is set and the toast is shown before downloadFile runs, so both
                // happen even when that call ends in a caught IOException.
                activity.downloadStarted = true
                try {
                    Toast.makeText(activity, "Downloading File", Toast.LENGTH_LONG).show()
                    activity.downloadFile()
                    return
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
            }
            13 -> {
                val activity = act as OTPAuthenticationActivity
                // The OTP must be exactly 4 characters. Empty input or any other length calls
                // otpView.b() and sends nothing to the view model.
                val otp = activity.binding.otpView.otp
                if (AppUtils.isEmptyText(otp) || otp.length != 4) {
                    activity.binding.otpView.b()
                    return
                }
                // The progress dialog is shown before verifyOTP, so it is already up while the
                // request is in flight.
                activity.showProgressDialog()
                activity.viewModel.verifyOTP(activity.phone, otp, activity)
                return
            }
            14 -> {
                val activity = act as OTPSignInActivity
                // The phone number is read from binding.noDataText. Only its length is checked,
                // and it must be exactly 10, so "98765abcde" passes here while "987654321" (9
                // characters) is rejected.
                activity.phoneNumber = activity.binding.noDataText.text.toString()
                if (AppUtils.isEmptyText(activity.phoneNumber) || activity.phoneNumber.length != 10) {
                    Toast.makeText(activity, "Invalid Phone Number", Toast.LENGTH_SHORT).show()
                    return
                }
                // getOTP is called first, and the dialog is then given its message and shown.
                // setCanceledOnTouchOutside(false) stops a tap outside the dialog from dismissing
                // it.
                activity.viewModel.getOTP(activity.phoneNumber, activity)
                activity.progressDialog.setMessage("Sending OTP...")
                activity.progressDialog.setCanceledOnTouchOutside(false)
                activity.progressDialog.show()
                return
            }
            15 -> {
                (act as OTPSignUpActivity).onBackPressed()
                return
            }
            16 -> {
                val activity = act as OnBoardingActivity
                // finish() follows startActivity, so the onboarding screen is not left on the back
                // stack under OpeningActivity.
                activity.startActivity(Intent(activity, OpeningActivity::class.java))
                activity.finish()
                return
            }
            17 -> {
                val activity = act as OpeningActivity
                // The OTP sign-in screen receives the extra key "activity" with the value
                // "SignUpActivity".
                activity.startActivity(Intent(activity, OTPSignInActivity::class.java).apply {
                    putExtra("activity", "SignUpActivity")
                })
                return
            }
            18 -> {
                val activity = act as PdfViewerActivity
                // Opens the PDF's URL in WebViewActivity, with both is_notification and rotate set
                // to false.
                activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", activity.getPdfUrl())
                    putExtra("is_notification", false)
                    putExtra("rotate", false)
                })
                return
            }
            19 -> {
                // This screen has no click action.
                act as PreferenceCategoryActivity
                return
            }
            20 -> {
                val activity = act as ReferralActivity
                // Builds a VIEW intent on the WhatsApp send URL, pinned to the package
                // com.whatsapp. resolveActivity returns null when no activity in that package can
                // handle it, which leads to the no_whatsapp toast. Any exception thrown while
                // building or starting the intent is logged and ends in the same toast.
                val shareMessage = activity.shareMessage
                try {
                    val packageManager = activity.packageManager
                    val intent = Intent("android.intent.action.VIEW")
                    val url = "https://api.whatsapp.com/send?text=" + shareMessage
                    intent.setPackage("com.whatsapp")
                    intent.data = Uri.parse(url)
                    if (intent.resolveActivity(packageManager) != null) {
                        activity.startActivity(intent)
                        return
                    } else {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.no_whatsapp),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                } catch (e: Exception) {
                    Timber.d(e.toString())
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.no_whatsapp),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
            21 -> {
                val activity = act as SignUpActivity
                // finish() is called before startActivity in the same call, so sign-up is removed
                // from the back stack and sign-in still opens.
                val intent = Intent(activity, SignInActivity::class.java)
                activity.finish()
                activity.startActivity(intent)
                return
            }
            22 -> {
                val activity = act as SignUpWithExtraFieldsActivity
                // Same flow as case 21, for the sign-up screen that has extra fields.
                val intent = Intent(activity, SignInActivity::class.java)
                activity.finish()
                activity.startActivity(intent)
                return
            }
            23 -> {
                (act as StoreActivity).loadingIndicator.visibility = View.VISIBLE
                return
            }
            24 -> {
                (act as StoreSearchActivity).performSearch(0)
                return
            }
            25 -> {
                (act as StudyMaterialActivity).binding.noDataText.visibility = View.VISIBLE
                return
            }
            26 -> {
                (act as TeacherDetailsActivity).bottomSheetDialog.dismiss()
                return
            }
            27 -> {
                val activity = act as TestActivity
                // Case 27 toggles the bookmark star on the current question. State 3 goes with the
                // filled star. Unmarking sets the state to 2 if any option is selected, otherwise
                // to 1. For example, a question in state 1 with an outline star becomes filled and
                // state 3. A question in state 3 with one option picked becomes outline and state
                // 2.
                val question = activity.currentQuestion
                // With no current question the click does nothing.
                if (question != null) {
                    if (question.state != 3) {
                        // When the state is not 3, the star's look decides the action. It compares
                        // the ImageView's drawable constantState with that of ic_star_filled,
                        // which works only while both come from the same drawable resource.
                        if (activity.starImage.drawable.constantState === ContextCompat.getDrawable(
                                activity,
                                R.drawable.ic_star_filled
                            )!!.constantState
                        ) {
                            activity.starImage.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_star_outline))
                            var isSelected = false
                            // The loop reads activity.currentQuestion again rather than the local
                            // `question`, so both must refer to the same object.
                            for (testOptionModel in activity.currentQuestion.testOptionModelArrayList) {
                                if (testOptionModel.isSelected) {
                                    isSelected = true
                                }
                            }
                            activity.updateQuestionState(if (isSelected) 2 else 1)
                        } else {
                            activity.starImage.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_star_filled))
                            activity.updateQuestionState(3)
                        }
                    } else {
                        activity.starImage.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_star_outline))
                        var isSelected = false
                        for (testOptionModel in activity.currentQuestion.testOptionModelArrayList) {
                            if (testOptionModel.isSelected) {
                                isSelected = true
                            }
                        }
                        activity.updateQuestionState(if (isSelected) 2 else 1)
                    }
                    return
                }
                return
            }
            28 -> {
                val activity = act as UploadImageActivity
                // Without camera permission the branch only launches the permission request. The
                // capture does not start on its own afterwards, so the user must tap again.
                if (AppUtils.hasCameraPermission(activity)) {
                    val intent = Intent("android.media.action.IMAGE_CAPTURE")
                    // If no app can handle IMAGE_CAPTURE, the branch returns without any message.
                    if (intent.resolveActivity(activity.packageManager) == null) {
                        return
                    }
                    var file: File? = null
                    try {
                        // An IOException from createImageFile is swallowed; `file` stays null and
                        // the branch returns without feedback.
                        file = AppUtils.createImageFile(activity)
                    } catch (ignored: IOException) {
                    }
                    if (file != null) {
                        // The absolute path is stored on the activity before launch, and
                        // takePicture receives a FileProvider content URI. Its authority,
                        // packageName + ".provider", must match a FileProvider declared in the
                        // manifest, or getUriForFile throws.
                        activity.imagePath = file.absolutePath
                        val uriForFile = FileProvider.getUriForFile(
                            activity, activity.applicationContext.packageName + ".provider", file
                        )
                        activity.takePicture.launch(uriForFile)
                        return
                    }
                    return
                }
                activity.cameraPermission.launch("android.permission.CAMERA")
                return
            }
            0 -> {
                val activity = act as AadharActivity
                // Case 0 decodes the chosen image from imageUri on the calling thread, then
                // encodes it with AppUtils.encodeBitmap. If encoding returns null, nothing is
                // uploaded.
                val image = AppUtils.encodeBitmap(
                    MediaStore.Images.Media.getBitmap(activity.contentResolver, activity.imageUri)
                )
                if (image != null) {
                    activity.userProfileViewModel.uploadAadharImage(image, activity)
                }
                return
            }
            1 -> {
                val activity = act as AlarmSetActivity
                // Case 1 clears WATER_REMINDER_ENABLED first, whatever branch follows. Below API
                // 26 it cancels the alarm instead of a service.
                activity.sharedPreferences.edit().putBoolean("WATER_REMINDER_ENABLED", false).apply()
                if (Build.VERSION.SDK_INT < 26) {
                    // AlarmManager.cancel matches the PendingIntent by its intent and request
                    // code, so 5001 and ReminderReceiver must be the same as when the alarm was
                    // set.
                    val intent = Intent(activity.baseContext, ReminderReceiver::class.java)
                    val broadcast = if (Build.VERSION.SDK_INT >= 31) {
                        PendingIntent.getBroadcast(activity.baseContext, 5001, intent, PendingIntent.FLAG_IMMUTABLE)
                    } else {
                        PendingIntent.getBroadcast(activity.baseContext, 5001, intent, PendingIntent.FLAG_CANCEL_CURRENT)
                    }
                    (activity.getSystemService("alarm") as AlarmManager).cancel(broadcast)
                    activity.sharedPreferences.edit().putBoolean("WATER_REMINDER_ENABLED", false).apply()
                    Toast.makeText(activity, activity.getString(R.string.reminder_cancelled), Toast.LENGTH_SHORT).show()
                    return
                } else if (activity.isServiceRunning(TimerService::class.java)) {
                    activity.stopService(Intent(activity.applicationContext, TimerService::class.java))
                    Toast.makeText(activity, R.string.reminder_cancelled, Toast.LENGTH_SHORT).show()
                    return
                } else {
                    Toast.makeText(activity, R.string.no_reminder, Toast.LENGTH_SHORT).show()
                    return
                }
            }
            2 -> {
                val activity = act as CartActivity
                activity.bottomSheetDialog!!.dismiss()
                // Case 2 dismisses the sheet, then starts the payment. bottomSheetDialog!! throws
                // if the sheet was never created. The amount comes from the course price with the
                // "EMI - " prefix removed, so "EMI - 1200" becomes "1200". That goes through
                // getTransactionPrice and then toLong. The text typed in amountInput is passed as
                // the last argument.
                activity.bharatXViewModel.initiatePayment(
                    activity,
                    activity.paymentViewModel.getTransactionPrice((activity.orderModel.item as CourseModel).price.replace("EMI - ", "")).toLong(),
                    activity.orderModel.itemType,
                    activity.orderModel.itemId,
                    activity.paymentBinding.amountInput.text.toString()
                )
                return
            }
            3 -> {
                (act as CategorizedCourseActivity).paymentSheetBinding.noDataText.visibility = View.VISIBLE
                return
            }
            4 -> {
                val activity = act as ChangePasswordActivity
                // `trim { it <= ' ' }` strips spaces and control characters from both ends. Checks
                // run in order: new password empty, confirm empty, mismatch, then strength, and
                // only the first failure is shown.
                val newPassword = activity.binding.newPassword.text.toString().trim { it <= ' ' }
                val confirmPassword = activity.binding.confirmPassword.text.toString().trim { it <= ' ' }
                if (newPassword.isEmpty()) {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.enter_new_password),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (confirmPassword.isEmpty()) {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.please_confirm_password),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (!newPassword.equals(confirmPassword)) {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.password_not_matching),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    val password = activity.binding.newPassword.text.toString().trim { it <= ' ' }
                    // When e_2.O() returns true, the password must match PASSWORD_PATTERN;
                    // otherwise it needs at least 6 characters. For example, "abc12" (5
                    // characters) fails the second rule and shows password_validation.
                    val isValid = if (e_2.O()) {
                        !AppUtils.isEmptyText(password) && ChangePasswordActivity.PASSWORD_PATTERN.matcher(
                            password
                        ).matches()
                    } else {
                        !AppUtils.isEmptyText(password) && password.length >= 6
                    }
                    if (isValid) {
                        // A new non-cancelable ProgressDialog is created on each valid attempt,
                        // and changePassword receives the email and OTP already held on the
                        // activity.
                        activity.progressDialog = ProgressDialog(activity)
                        activity.progressDialog.setTitle(activity.resources.getString(R.string.please_wait_))
                        activity.progressDialog.setMessage(activity.resources.getString(R.string.changing_password))
                        activity.progressDialog.setCancelable(false)
                        activity.progressDialog.show()
                        activity.viewModel.changePassword(activity.userEmail, newPassword, activity.otp, activity)
                        return
                    }
                    if (e_2.O()) {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.password_validation_extra),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    } else {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.password_validation),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                }
            }
            5 -> {
                val activity = act as CounsellingActivity
                activity.bottomSheetDialog!!.dismiss()
                // Case 5 mirrors case 2. The amount is the selected model's installmentAmount
                // converted with toLong, and bottomSheetDialog!! throws if the sheet is null.
                activity.bharatXViewModel.initiatePayment(
                    activity,
                    activity.selectedModel.installmentAmount.toLong(),
                    activity.purchaseType,
                    activity.itemId,
                    activity.paymentsBinding.amountInput.text.toString()
                )
                return
            }
            6 -> {
                val activity = act as CustomExoPlayerActivity
                // isFullScreen records the current mode, and each tap flips it. Orientation 1 is
                // SCREEN_ORIENTATION_PORTRAIT and 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
                if (activity.isFullScreen) {
                    activity.requestedOrientation = 1
                    activity.fullScreenBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    activity.window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
                    if (activity.supportActionBar != null) {
                        activity.supportActionBar!!.show()
                    }
                    activity.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    val layoutParams = activity.binding.videoViewLayout.layoutParams
                    // -1 is MATCH_PARENT. In portrait the height goes back to the fixed
                    // potrairtsize2 dimension, and the params are set again so the change takes
                    // effect.
                    layoutParams.width = -1
                    layoutParams.height =
                        activity.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    activity.binding.videoViewLayout.layoutParams = layoutParams
                    activity.isFullScreen = false
                    return
                } else {
                    activity.requestedOrientation = 6
                    activity.window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN)
                    activity.fullScreenBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    if (activity.supportActionBar != null) {
                        activity.supportActionBar!!.hide()
                    }
                    // Phones use AppUtils.getDefaultResizeMode() in full screen, while tablets use
                    // fixed-width resizing.
                    if (!AppUtils.isTablet(activity)) {
                        activity.binding.playerView.resizeMode = AppUtils.getDefaultResizeMode()
                    } else {
                        activity.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    }
                    val layoutParams = activity.binding.videoViewLayout.layoutParams
                    layoutParams.width = -1
                    // Both sides set to MATCH_PARENT let the video fill the landscape window.
                    layoutParams.height = -1
                    activity.binding.videoViewLayout.layoutParams = layoutParams
                    activity.isFullScreen = true
                    return
                }
            }
            7 -> {
                val activity = act as EligibilityCalculatorActivity
                // The typed state must be non-empty and exactly equal to an entry in stateNames,
                // since `contains` compares whole strings and is case-sensitive. On success, the
                // state is stored on the model, the keyboard is hidden and only the second layout
                // stays visible.
                if (!activity.stateInput.text.toString().equals("") && activity.stateNames
                        .contains(
                            activity.stateInput.text.toString()
                        )
                ) {
                    activity.calculatorModel.setState(activity.stateInput.text.toString())
                    if (view != null) {
                        (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    }
                    activity.firstLayout.visibility = View.GONE
                    activity.secondLayout.visibility = View.VISIBLE
                    activity.thirdLayout.visibility = View.GONE
                    activity.fourthLayout.visibility = View.GONE
                    return
                }
                Toast.makeText(activity, "Please select a state", Toast.LENGTH_SHORT).show()
                return
            }
            8 -> {
                val activity = act as ForgotPasswordActivity
                // Only emptiness after trimming is checked. No email or phone format check is
                // done, and the trimmed input goes to verifyEmailForOtp.
                if (activity.binding.emailInput.text.toString().trim { it <= ' ' }.isEmpty()) {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.please_enter_email_id_or_phn),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    // The old message text is hidden and a progress message is shown before the
                    // request starts.
                    activity.binding.messageText.visibility = View.GONE
                    activity.showProgress(activity.resources.getString(R.string.sending_otp))
                    activity.viewModel.verifyEmailForOtp(activity.binding.emailInput.text.toString().trim { it <= ' ' }, activity)
                    return
                }
            }
            9 -> {
                (act as GoogleDriveCourseActivity).loadingLayout.visibility = View.VISIBLE
                return
            }
            10 -> {
                val activity = act as InstantDoubtsAnswerActivity
                // In this branch isPlaybackStarted works as the full-screen flag. When true, the
                // tap restores portrait and sets it false; when false, the tap enters landscape
                // immersive mode and sets it true.
                if (activity.isPlaybackStarted) {
                    activity.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    activity.window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
                    if (activity.supportActionBar != null) {
                        activity.supportActionBar!!.show()
                    }
                    activity.requestedOrientation = 1
                    activity.binding.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    // The layout params are cast to LinearLayout.LayoutParams, so the player view
                    // must sit inside a LinearLayout or this cast throws.
                    val params = activity.binding.exoPlayerView.layoutParams as LinearLayout.LayoutParams
                    params.width = -1
                    params.height =
                        activity.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    activity.binding.exoPlayerView.layoutParams = params
                    activity.isPlaybackStarted = false
                    return
                } else {
                    activity.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    // Immersive-sticky mode with hidden navigation keeps the navigation bar hidden
                    // after brief swipes. Case 6 uses only SYSTEM_UI_FLAG_FULLSCREEN.
                    activity.window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN)
                    if (activity.supportActionBar != null) {
                        activity.supportActionBar!!.hide()
                    }
                    activity.requestedOrientation = 6
                    activity.binding.exoPlayerView.resizeMode = AppUtils.getDefaultResizeMode()
                    val params = activity.binding.exoPlayerView.layoutParams as LinearLayout.LayoutParams
                    params.width = -1
                    params.height = -1
                    activity.binding.exoPlayerView.layoutParams = params
                    activity.isPlaybackStarted = true
                    return
                }
            }
            else -> {
                val activity = act as VideoDoubtPlayerActivity
                // isSubmitting switches the orientation. When false, the screen goes to sensor
                // landscape and the flag becomes true; the next tap unlocks the orientation and
                // sets the flag back to false.
                activity.requestedOrientation = if (activity.isSubmitting) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                activity.isSubmitting = !activity.isSubmitting
                return
            }
        }
    }
}

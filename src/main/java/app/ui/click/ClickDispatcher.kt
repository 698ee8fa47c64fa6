/*
 * Routes a single view click to one of many screen-specific actions, chosen by the integer kind
 * fixed at construction and applied to the target object, which each branch casts to the type it
 * expects. Most branches work directly on the target's views, fields or view model: swapping
 * panels, sharing text, starting activities, checking storage permissions, resizing a video player
 * or building a bottom-sheet payment dialog. Several branches only forward the click to a view
 * held by the target, so that view's own listener does the work. A mismatched kind and target
 * fails the cast with ClassCastException only when the view is tapped. Any kind outside the listed
 * values falls through to the tabbed-fragment branch.
 */
package app.ui.click

import adapter.ArticleAdapter
import adapter.ButtonAdapter
import adapter.CaAdapter
import app.adapter.DialogHolder
import adapter.ExamAdapter
import adapter.ExpandableAdapter
import app.adapter.ItemAdapter
import adapter.LiveVideoAdapter
import adapter.RowAdapter
import adapter.TileAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.activity.UploadImageActivity
import com.tornevo.core.activity.VideoDownloadActivity
import com.tornevo.core.activity.YoutubePlayerActivity
import com.tornevo.core.model.ExamSpecialModel
import com.tornevo.new_atulya_academy.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.internal.YouTubePlayerImpl
import databinding.ActionBinding
import app.databinding.ItemBindingProvider
import databinding.RowBinding
import databinding.TileBinding
import app.databinding.YoutubePlayerBinding
import fragment.ApplyCouponClickListener
import app.course.ui.BookOrderDetailFragment
import fragment.ContentFragment
import fragment.CourseFragment
import app.course.ui.CourseInstallmentFragment
import app.course.ui.CourseSearchFragment
import app.course.ui.DoubtsFragment
import fragment.DoubtsRecorderFragment
import app.course.ui.LiveDoubtsFragment
import app.course.ui.LiveDoubtsTabFragment
import app.course.ui.PhoneNumberDialog
import fragment.PlaceholderFragment
import ui.SubmitCouponClickListener
import fragment.TabbedFragment
import fragment.WebViewFragment
import timber.log.Timber
import navigation.FragmentNavigator
import utils.AppUtils

/**
 * Click listener that runs one of several handlers on [target], selected by [kind].
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored and the action depends only on kind and target, so one
     * dispatcher can be attached to any view, and two views sharing a dispatcher behave
     * identically.
     */
    override fun onClick(view: View) {
        // Nothing checks the kind and target pairing at construction. For example, kind 0 with a
        // VideoDownloadActivity target builds without complaint and throws on the first tap.
        when (kind) {
            // Hides layout and shows layout2. This is a one-way switch, not a toggle, so tapping
            // again leaves the same state.
            0 -> { val activity = target as UploadImageActivity
                    activity.binding.layout.setVisibility(View.GONE)
                    activity.binding.layout2.setVisibility(View.VISIBLE) }
            1 -> { val activity = target as VideoDownloadActivity
                    // The choice "2" is recorded before any permission check, so it stays set even
                    // when the download does not start on this tap.
                    activity.downloadChoice = "2"
                    // From API 33 (TIRAMISU) on, READ_EXTERNAL_STORAGE is not checked and the
                    // second link is saved and opened at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.saveDownloadAndOpen(activity.downloadLink2)
                    } else {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            activity.saveDownloadAndOpen(activity.downloadLink2)
                        } else {
                            // After an earlier denial, when the system asks for a rationale, only
                            // a toast is shown and nothing is requested on this tap. Otherwise the
                            // permission is requested with code 10011, and the result arrives in
                            // the activity's permission callback.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Toast.makeText(activity, activity.resources.getString(R.string.storage_permission), Toast.LENGTH_SHORT).show()
                            } else {
                                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 10011)
                            }
                        }
                    } }
            2 -> { val activity = target as YoutubePlayerActivity
                    // When opened from a slider, url is treated as a video id and appended to the
                    // YouTube watch prefix. Otherwise shareLink is used unchanged.
                    val link = if (activity.fromSlider) "https://www.youtube.com/watch?v=" + activity.url else activity.shareLink
                    // The message is the left share text formatted with a fixed name, the quoted
                    // title and the right share text, then on new lines the watch label with the
                    // link, and finally the download line.
                    val msg = activity.application.resources.getString(R.string.share_video_l, "Brightpath Learning") + " \"" +
                            activity.title + "\" " + activity.application.resources.getString(R.string.share_video_r) + "\n" +
                            activity.application.resources.getString(R.string.share_video_watch) + " " + link + "\n" +
                            activity.application.resources.getString(R.string.download_the)
                    AppUtils.shareText(activity, msg) }
            3 -> { val holder = target as CaAdapter.CaViewHolder
                    holder.button.isEnabled = false
                    // Re-enable the button after a short delay to prevent repeated taps
                    Handler().postDelayed({ holder.button.isEnabled = true }, 2500L)
                    // adapterPosition is NO_POSITION (-1) while the holder is unbound or being
                    // removed. Indexing items with it would throw, so such taps are dropped. The
                    // button stays disabled for the full delay either way.
                    if (holder.adapter!!.listener != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
                        val adapter = holder.adapter!!
                        val model = adapter.items!![holder.adapterPosition]
                        // The listener must be a ContentFragment. Its context is the host used to
                        // add the web view to fragment_container.
                        val fragment: Fragment = adapter.listener as ContentFragment
                        Timber.d("onViewClick")
                        // Opens the tapped row's pdfLink in a new WebViewFragment, tagged
                        // "WebViewFragment" so it can be found later.
                        FragmentNavigator.addFragment(fragment.context, R.id.fragment_container, WebViewFragment.newInstance(model.pdfLink), "WebViewFragment")
                    } }
            4 -> { val holder = target as ArticleAdapter.ArticleViewHolder
                    // Sharing needs WRITE_EXTERNAL_STORAGE. Without it, the permission is
                    // requested with code 9 and nothing is shared on this tap.
                    // From Android 13 on it is never granted, so the check is skipped there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(holder.adapter!!.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // A frequency of "daily" in any letter case picks the daily prefix,
                        // formatted with a fixed name. Any other value, null included, picks the
                        // monthly prefix. The quoted title, the pdfLink and the download line
                        // follow on separate lines.
                        val s = (if (holder.adapter!!.frequency.equals("Daily", ignoreCase = true)) holder.adapter!!.context!!.resources.getString(R.string.daily_article_l, "Brightpath Learning") else holder.adapter!!.context!!.resources.getString(R.string.monthly_article_l)) + " \"" + holder.adapter!!.items!![holder.adapterPosition].title + "\" \n" + holder.adapter!!.items!![holder.adapterPosition].pdfLink + "\n" + holder.adapter!!.context!!.resources.getString(R.string.download_the)
                        Timber.d("Link - %s", holder.adapter!!.items!![holder.adapterPosition].pdfLink)
                        Timber.d("text - %s", s)
                        AppUtils.shareText(holder.adapter!!.context!!, s)
                    } else {
                        // The request goes through the adapter's activity, so that activity
                        // receives the result for code 9. The share is not retried after a grant;
                        // the user has to tap again.
                        ActivityCompat.requestPermissions(holder.adapter!!.activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 9)
                    } }
            5 -> { val holder = target as ExamAdapter.ExamViewHolder
                    // A null listener makes the tap do nothing. The item at the holder's position
                    // is cast to ExamSpecialModel, so an item of any other type throws.
                    if (holder.adapter!!.listener != null) { holder.adapter!!.listener!!.onEpisodeClicked(holder.adapter!!.items!![holder.adapterPosition] as ExamSpecialModel) } }
            6 -> { val holder = target as TileAdapter.TileHolder
                    // callOnClick runs only the root's attached listener. Unlike performClick, it
                    // plays no click sound and sends no accessibility event.
                    holder.binding.root.callOnClick() }
            // performClick runs the button's listener and also plays the click sound and reports
            // the accessibility event.
            7 -> { val holder = target as ButtonAdapter.ButtonHolder
                    (holder.binding.button as Button).performClick() }
            8 -> { val binding = target as YoutubePlayerBinding
                    (binding.shareView as TextView).callOnClick() }
            9 -> { val holder = target as RowAdapter.RowHolder
                    (holder.binding.container as LinearLayout).performClick() }
            // Requires the adapter's dialog to have been created before this tap; a null dialog
            // fails the !! check.
            10 -> { val adapter = target as ItemAdapter
                    adapter.dialog!!.dismiss() }
            11 -> { val binding = target as TileBinding
                    // Forwards to the view returned by clickTarget, so the binding decides which
                    // child actually handles the tap.
                    binding.clickTarget().performClick() }
            12 -> { val binding = target as ItemBindingProvider
                    binding.asCardView().performClick() }
            13 -> { val binding = target as RowBinding
                    (binding.container as LinearLayout).callOnClick() }
            // Closes the holder's dialog. Any listeners registered on that dialog run as usual.
            14 -> { val holder = target as DialogHolder
                    holder.dialog.dismiss() }
            15 -> { val binding = target as ActionBinding
                    binding.button.callOnClick() }
            16 -> { val holder = target as ExpandableAdapter.Holder
                    // Only GONE counts as collapsed. GONE becomes VISIBLE with the up arrow as the
                    // title's end drawable. VISIBLE and INVISIBLE both collapse to GONE with the
                    // down arrow.
                    if (holder.content.visibility == View.GONE) {
                        holder.content.visibility = View.VISIBLE
                        holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0)
                    } else {
                        holder.content.visibility = View.GONE
                        holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0)
                    } }
            // Like kind 10, this needs the adapter's dialog to exist; a null dialog fails the !!
            // check.
            17 -> { val adapter = target as LiveVideoAdapter
                    adapter.dialog!!.dismiss() }
            18 -> { val fragment = target as BookOrderDetailFragment
                    // Trimming removes every char at or below a space, control characters
                    // included, and only the length is checked here. For example, " 560001 "
                    // becomes "560001" (6 chars) and is sent to verifyPincode with the fragment.
                    // "56001" shows the snackbar instead.
                    if (fragment.binding.pincodeEdit.text.toString().trim { it <= ' ' }.length == 6) {
                        fragment.viewModel!!.verifyPincode(fragment.binding.pincodeEdit.text.toString().trim { it <= ' ' }, fragment)
                    } else {
                        Snackbar.make(fragment.binding.getRootLayout(), "Enter Valid Pincode", Snackbar.LENGTH_LONG).show()
                    } }
            19 -> { val fragment = target as LiveDoubtsFragment
                    if (fragment.isPurchased) {
                        Toast.makeText(fragment.activityContext, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show()
                    } else if (AppUtils.hasStoragePermission(fragment.activity)) {
                        val intent = Intent()
                        intent.type = "image/*"
                        intent.action = Intent.ACTION_PICK
                        fragment.galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getStringRes(R.string.select_image)))
                    } else {
                        AppUtils.requestStoragePermission(fragment.readStoragePermission)
                    } }
            20 -> { val fragment = target as CourseFragment
                    // Non-folder courses open SliderCourseActivity with the id and fromCourse set
                    // to true. Folder courses open FolderNewCourseDetailActivity with the id only.
                    val intent = if (!fragment.isFolder) {
                        val i = Intent(fragment.hostContext, SliderCourseActivity::class.java)
                        i.putExtra("id", fragment.courseId)
                        i.putExtra("fromCourse", true)
                        i
                    } else {
                        val i = Intent(fragment.hostContext, FolderNewCourseDetailActivity::class.java)
                        i.putExtra("id", fragment.courseId)
                        i
                    }
                    fragment.startActivity(intent) }
            21 -> { val recorder = target as DoubtsRecorderFragment
                    // With no recorded audio, the fragment shows its error instead of uploading.
                    // Otherwise the recording is opened as a stream through the content resolver;
                    // a null stream fails the !! check before any upload starts.
                    if (recorder.audioUri == null) {
                        recorder.showError("")
                    } else {
                        recorder.viewModel.uploadAudio(recorder.fragment, "", recorder.requireActivity().contentResolver.openInputStream(recorder.audioUri!!)!!)
                    } }
            22 -> { val fragment = target as DoubtsFragment
                    // Hides the panel and drops the doubtDialog reference together, so the
                    // fragment treats the dialog as gone.
                    fragment.binding.panel.visibility = View.GONE
                    fragment.doubtDialog = null }
            23 -> { val fragment = target as CourseInstallmentFragment
                    // isFullScreen flips on every tap and the two branches mirror each other.
                    // Leaving fullscreen shows the action bar, restores system bars, unlocks
                    // orientation and sets both heights back to potrairtsize3. Entering fullscreen
                    // hides the bar, uses sticky immersive mode, locks to sensor landscape and
                    // fills the parent. The activity must be a BaseActivity or the cast throws.
                    if (fragment.isFullScreen) {
                        fragment.fullScreenButton.setImageDrawable(
                            ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.exo_controls_fullscreen_enter)
                        )
                        (fragment.activity as BaseActivity).supportActionBar?.show()
                        fragment.requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                        fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        fragment.binding.playerView.resizeMode = 0
                        // The player view's params must be RelativeLayout.LayoutParams, which
                        // means it sits in a RelativeLayout; otherwise the cast throws. Assigning
                        // the params back triggers the relayout.
                        val params = (fragment.binding.playerView.layoutParams as RelativeLayout.LayoutParams)
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = fragment.resources.getDimensionPixelSize(R.dimen.potrairtsize3)
                        fragment.binding.playerView.layoutParams = params
                        fragment.binding.playerContainer.layoutParams.height = fragment.resources.getDimensionPixelSize(R.dimen.potrairtsize3)
                        // The container's params are changed in place rather than reassigned, and
                        // that alone does not schedule a layout pass. Without requestLayout the
                        // new height would not show until something else relaid the view.
                        fragment.binding.playerContainer.requestLayout()
                        fragment.isFullScreen = false
                    } else {
                        fragment.fullScreenButton.setImageDrawable(
                            ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.exo_icon_fullscreen_exit)
                        )
                        (fragment.activity as BaseActivity).supportActionBar?.hide()
                        fragment.requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        fragment.binding.playerView.resizeMode = 2
                        val params = (fragment.binding.playerView.layoutParams as RelativeLayout.LayoutParams)
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        fragment.binding.playerView.layoutParams = params
                        fragment.binding.playerContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        fragment.binding.playerContainer.requestLayout()
                        fragment.isFullScreen = true
                    } }
            24 -> { val dialog = target as PhoneNumberDialog
                    // Every tap builds a new BottomSheetDialog and rebinds all coupon views from
                    // it, so the dialog's fields always point into the newest sheet.
                    dialog.couponDialog = BottomSheetDialog(dialog.activity!!)
                    dialog.couponDialog.setContentView(R.layout.dialog_payments)
                    dialog.couponDialog.setCanceledOnTouchOutside(true)
                    dialog.applyCouponButton = dialog.couponDialog.findViewById(R.id.apply_coupon)
                    dialog.couponLayout = dialog.couponDialog.findViewById(R.id.coupon_layout)
                    dialog.couponEditText = dialog.couponDialog.findViewById(R.id.coupon_text)
                    dialog.submitCouponLayout = dialog.couponDialog.findViewById(R.id.submit_coupon)
                    dialog.couponMessageLayout = dialog.couponDialog.findViewById(R.id.coupon_message_layout)
                    dialog.couponIcon = dialog.couponDialog.findViewById(R.id.coupon_icon)
                    dialog.couponMessage = dialog.couponDialog.findViewById(R.id.coupon_message)
                    // The apply-coupon button is shown only when discounts are enabled, but its
                    // listener is attached in both cases.
                    if (dialog.discountConfig.isDiscountEnabled) {
                        dialog.applyCouponButton.visibility = View.VISIBLE
                    } else {
                        dialog.applyCouponButton.visibility = View.GONE
                    }
                    dialog.applyCouponButton.setOnClickListener(ApplyCouponClickListener(dialog))
                    dialog.submitCouponLayout.setOnClickListener(SubmitCouponClickListener(dialog))
                    // The payment layout must exist in dialog_payments, or the !! check throws
                    // before the sheet is shown.
                    dialog.couponDialog.findViewById<LinearLayout>(R.id.razorpay_layout)!!.setOnClickListener(RazorpayClickListener(dialog, 23))
                    if (!dialog.couponDialog.isShowing) {
                        dialog.couponDialog.show()
                    } }
            25 -> { val player = target as YouTubePlayer
                    (player as YouTubePlayerImpl).onViewClicked() }
            26 -> { val fragment = target as CourseSearchFragment
                    // Re-runs the fragment's search so the results reflect its current state.
                    fragment.refreshResults() }
            27 -> { val fragment = target as LiveDoubtsTabFragment
                    if (fragment.isPurchased) {
                        Toast.makeText(fragment.activityContext, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show()
                    } else if (AppUtils.hasStoragePermission(fragment.activity)) {
                        val intent = Intent()
                        intent.type = "image/*"
                        intent.action = Intent.ACTION_PICK
                        fragment.galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getStringRes(R.string.select_image)))
                    } else {
                        AppUtils.requestStoragePermission(fragment.readStoragePermission)
                    } }
            28 -> { target as PlaceholderFragment
                    throw NullPointerException() }
            else -> { val fragment = target as TabbedFragment
                    // Fallback for every unlisted kind: moves the tab pager back to its first
                    // page.
                    fragment.tabs.viewPager.currentItem = 0 }
        }
    }
}

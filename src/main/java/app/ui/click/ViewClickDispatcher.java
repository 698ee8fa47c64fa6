/*
 * Routes clicks from many screens and list rows to one handler chosen by an integer code. Each
 * listener instance stores the owning object and the bound item when it is built. onClick switches
 * on the code, casts both objects to the types that case expects, and then starts an activity,
 * swaps a fragment, opens a payment sheet or calls a listener on the owner. A code paired with
 * objects of other types throws ClassCastException at click time, so whoever builds the listener
 * must match each code to the right objects. Many cases read numbers from model strings with
 * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapter.AudioAdapter;
import app.adapter.CategoryAdapter;
import adapter.CourseActionAdapter;
import app.adapter.CourseListAdapter;
import adapter.CourseOptionsAdapter;
import adapter.CourseTestSeriesAdapter;
import app.adapter.ContentsAdapter;
import adapter.DoubtAdapter;
import adapter.DoubtCommentAdapter;
import adapter.DoubtReplyAdapter;
import adapter.FolderAdapter;
import adapter.FreeClassAdapter;
import app.adapter.ItemAdapter;
import adapter.LiveClassAdapter;
import app.adapter.MyPurchasesAdapter;
import adapter.OfflineCenterAdapter;
import adapter.PaidCourseAdapter;
import app.adapter.PdfNotesAdapter;
import adapter.TestSeriesAdapter;
import fragment.CategoryHostFragment;
import app.course.ui.CourseCategoryFragment;
import app.course.ui.FreeClassFragment;
import fragment.FreeClassListFragment;
import fragment.PurchasesFragment;
import app.databinding.PaymentBinding;
import app.databinding.ScreenLayoutBinding;
import databinding.SliderItemBinding;
import listener.CourseActionListener;
import utils.AppUtils;
import helper.EditTextHelper;
import com.google.gson.Gson;
import timber.log.Timber;

import java.util.Collection;

/**
 * Shared click listener: {@code which} selects the handler, {@code outer} is the
 * object that owns the clicked view and {@code param} the item it was bound to.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Case selector, read on every click; any value without its own case runs the PDF notes
     * handler in the default branch.
     */
    public final int which;
    /**
     * Object that owns the clicked view: an activity, adapter, view holder, binding or model,
     * depending on which. Each case casts it to one type, so a mismatch fails only when the view
     * is clicked.
     */
    public final Object outer;
    /**
     * Item bound to the view, usually a model, though some cases receive an EditText, a binding or
     * a view holder here instead.
     */
    public final Object param;

    /**
     * The parameter order (outer, param, which) differs from the field order, so callers pass the
     * selector last.
     */
    public ViewClickDispatcher(Object outer, Object param, int which) {
        this.which = which;
        this.outer = outer;
        this.param = param;
    }

    /**
     * Every case ends with its own return, so no case falls through into the next one.
     */
    @Override
    public void onClick(View v) {
        switch (which) {
            case 0: {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) outer;
                CourseModel course = (CourseModel) param;
                // The upsell sheet is closed only if it is showing. Then the current upsell prices
                // are saved as JSON under COURSE_UPSELL_ITEMS before the payment sheet opens, so
                // the stored value matches the prices used for this sheet.
                if (activity.upSellBottomSheet.isShowing()) {
                    activity.upSellBottomSheet.dismiss();
                }
                activity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellPrices)).apply();
                // The course id must be numeric text; a null or non-numeric id throws
                // NumberFormatException before any sheet opens.
                int id = Integer.parseInt(course.getId());
                int purchaseType = PurchaseType.Course.getKey();
                String courseName = course.getCourseName();
                // The price string comes from AppUtils, which combines the course with the
                // selected upsells; the PaymentDetailsModel passes the price kicker and thumbnail
                // to the sheet.
                String upsellPrice = AppUtils.getUpsellPrice(course, activity.upSellPrices);
                String priceKicker = course.getPriceKicker();
                String thumbnail = course.getCourseThumbnail();
                activity.showPaymentSheet(id, purchaseType, courseName, upsellPrice, activity, 0, 0, new PaymentDetailsModel(priceKicker, thumbnail));
                return;
            }
            case 1: {
                // Same flow as case 0, except that the id, name and base price come from the
                // activity's own courseModel, while param supplies only the price kicker and
                // thumbnail.
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) outer;
                CourseModel course = (CourseModel) param;
                if (activity.upsellSheet.isShowing()) {
                    activity.upsellSheet.dismiss();
                }
                activity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upsellPrices)).apply();
                int id = Integer.parseInt(activity.courseModel.getId());
                int purchaseType = PurchaseType.Course.getKey();
                String courseName = activity.courseModel.getCourseName();
                int total = 0;
                // Adds up the selected upsell prices. The unchecked cast treats every map value as
                // a String, and each one must parse as an int.
                for (String s : (Collection<String>) activity.upsellPrices.values()) {
                    total += Integer.parseInt(s);
                }
                Integer val = Integer.parseInt(activity.courseModel.getPrice()) + total;
                // Worked example: course price "499" with upsells "99" and "50" gives total 149,
                // val 648 and upsellPrice 64800. The int arithmetic wraps silently if the sum is
                // very large.
                Integer upsellPrice = val * 100;

                String priceKicker = course.getPriceKicker();
                String thumbnail = course.getCourseThumbnail();
                activity.showPaymentSheet(id, purchaseType, courseName, upsellPrice, 0, 0, new PaymentDetailsModel(priceKicker, thumbnail));
                return;
            }
            case 2: {
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) outer;
                CustomOrderModel orderModel = (CustomOrderModel) param;
                // The conditional gives 1 when the coupon input is empty and 0 otherwise, so this
                // branch runs only for an empty input. It shows a short toast (duration 0 is
                // LENGTH_SHORT) and sends no discount request.
                if ((EditTextHelper.textLength((EditText) activity.paymentsBinding.couponInput) == 0 ? 1 : 0) != 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                }
                PaymentViewModel paymentViewModel = activity.paymentViewModel;
                String couponCode = ((EditText) activity.paymentsBinding.couponInput).getText().toString();
                String itemType = String.valueOf(orderModel.getItemType());
                String itemId = String.valueOf(orderModel.getItemId());
                // The discount request carries the typed coupon, an empty second field, and the
                // order's item type and id turned into text. The call passes the activity along
                // with the request.
                paymentViewModel.discount(activity, new DiscountRequestModel(couponCode, "", itemType, itemId));
                return;
            }
            case 3: {
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) outer;
                CustomOrderModel orderModel = (CustomOrderModel) param;
                // The dialog is dismissed with no isShowing check, unlike the upsell sheets in
                // cases 0 and 4. The order is kept: dismiss first, then hand the order to the view
                // model to start payment.
                activity.paymentDialog.dismiss();
                activity.paymentViewModel.initiatePayment(activity, orderModel);
                return;
            }
            case 4: {
                // Identical to case 0 apart from the owner type: same preference key, same price
                // helper, same payment sheet call.
                MainActivity activity = (MainActivity) outer;
                CourseModel course = (CourseModel) param;
                if (activity.upSellBottomSheet.isShowing()) {
                    activity.upSellBottomSheet.dismiss();
                }
                activity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellPrices)).apply();

                int id = Integer.parseInt(course.getId());
                int purchaseType = PurchaseType.Course.getKey();
                String courseName = course.getCourseName();
                String upsellPrice = AppUtils.getUpsellPrice(course, activity.upSellPrices);
                String priceKicker = course.getPriceKicker();
                String thumbnail = course.getCourseThumbnail();
                activity.showPaymentSheet(id, purchaseType, courseName, upsellPrice, activity, 0, 0, new PaymentDetailsModel(priceKicker, thumbnail));
                return;
            }
            case 5: {
                TeacherDetailsActivity activity = (TeacherDetailsActivity) outer;
                // Here param is the phone input field itself, not a model.
                EditText phoneEdit = (EditText) param;
                // Three outcomes. Empty text asks for a number. A length of exactly 10, as
                // measured by EditTextHelper, shows success and closes requestDialog. Any other
                // length, such as 9 or 11, asks for 10 digits. Duration 1 is LENGTH_LONG. This
                // handler itself only shows toasts and closes the dialog.
                if (phoneEdit.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter your phone number to continue", 1).show();
                } else if (EditTextHelper.textLength(phoneEdit) == 10) {
                    Toast.makeText(activity.getApplicationContext(), "Your Request is successfully Submitted", 1).show();
                    activity.requestDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", 1).show();
                }
                return;
            }
            case 6: {
                AudioAdapter adapter = (AudioAdapter) outer;
                AudioModel model = (AudioModel) param;
                // Converts the audio item into an AllRecordModel made of id, title and the
                // decrypted download link.
                AllRecordModel allRecordModel = new AllRecordModel(model.getId(), model.getTitle(), model.getDecryptedDownloadLink());
                // The listener gets the record before StreamingActivity starts. The intent below
                // carries no extras, so this call is the only way the selection is handed on here.
                adapter.recordListener.onRecordSelected(allRecordModel);
                Timber.d("Hi : " + allRecordModel.toString());
                adapter.activity.startActivity(new Intent(adapter.activity, StreamingActivity.class));
                return;
            }
            case 7: {
                // In this case outer is the slider model and param is its item binding. Every
                // screen is launched from the card view's context.
                SliderModel model = (SliderModel) outer;
                SliderItemBinding binding = (SliderItemBinding) param;
                // A null or empty typeflag does nothing. Each branch parses typeflag again, so
                // non-numeric text throws NumberFormatException. Flags other than 1 to 7, 10, 11
                // and 20 fall through every branch and do nothing.
                if (!AppUtils.isNullOrEmpty(model.getTypeflag())) {
                    // Flag 1 opens the slider course screen with type, item id, url and
                    // is_notification false.
                    if (Integer.parseInt(model.getTypeflag()) == 1) {
                        Intent intent = new Intent(((CardView) binding.cardView).getContext(), SliderCourseActivity.class);
                        intent.putExtra("type", model.getTypeflag());
                        intent.putExtra("id", model.getItemid());
                        intent.putExtra("url", model.getUrl());
                        intent.putExtra("is_notification", false);
                        ((CardView) binding.cardView).getContext().startActivity(intent);

                    } else if (Integer.parseInt(model.getTypeflag()) == 2) {
                        // Flag 2 opens the slider test series screen with type and item id, but no
                        // url.
                        Intent intent = new Intent(((CardView) binding.cardView).getContext(), SliderTestSeriesActivity.class);
                        intent.putExtra("type", model.getTypeflag());
                        intent.putExtra("id", model.getItemid());
                        intent.putExtra("is_notification", false);
                        ((CardView) binding.cardView).getContext().startActivity(intent);

                    } else if (Integer.parseInt(model.getTypeflag()) == 3) {
                        // Flag 3 plays the slider's url with its title, and marks the launch with
                        // is_slider true.
                        Intent intent = new Intent(((CardView) binding.cardView).getContext(), YoutubePlayerActivity.class);
                        intent.putExtra("title", model.getTitle());
                        intent.putExtra("url", model.getUrl());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("is_slider", true);
                        ((CardView) binding.cardView).getContext().startActivity(intent);

                    } else if (Integer.parseInt(model.getTypeflag()) == 4) {
                        // Flag 4 opens the course list with no extras.
                        Intent intent = new Intent(((CardView) binding.cardView).getContext(), CourseActivity.class);
                        ((CardView) binding.cardView).getContext().startActivity(intent);

                    } else if (Integer.parseInt(model.getTypeflag()) == 5) {
                        // Flag 5 shows the slider's url in the web view.
                        Intent intent = new Intent(((CardView) binding.cardView).getContext(), WebViewActivity.class);
                        intent.putExtra("url", model.getUrl());
                        intent.putExtra("is_notification", false);
                        ((CardView) binding.cardView).getContext().startActivity(intent);

                    } else if (Integer.parseInt(model.getTypeflag()) == 6) {
                        // Flag 6 reads every extra from getSpecialClass(), so that object must be
                        // non-null here or the first access throws NullPointerException. Quality
                        // selection is always turned off, and specialClass is set to true.
                        Intent intent = new Intent(((CardView) binding.cardView).getContext(), ExoLiveActivity.class);
                        intent.putExtra("url", model.getSpecialClass().getFileLink());
                        intent.putExtra("isPremiere", model.getSpecialClass().getIsPremiere());
                        intent.putExtra("chatID", model.getSpecialClass().getRecordingSchedule());
                        intent.putExtra("title", model.getSpecialClass().getTitle());
                        intent.putExtra("image", model.getSpecialClass().getThumbnail());
                        intent.putExtra("courseID", model.getSpecialClass().getCourseId());
                        intent.putExtra("liveCourseID", model.getSpecialClass().getVideoId());
                        intent.putExtra("isVideoSeekable", model.getSpecialClass().getLiveRewindEnable());
                        intent.putExtra("ytFlag", model.getSpecialClass().getYtFlag());
                        intent.putExtra("specialClass", true);
                        intent.putExtra("qualitySelectionEnabled", false);
                        intent.putExtra("live_quiz_id", model.getSpecialClass().getLiveQuizId());
                        intent.putExtra("specialCourseModel", model.getSpecialClass().getSpecialCourse());
                        intent.putExtra("mainModel", model.getSpecialClass());
                        ((CardView) binding.cardView).getContext().startActivity(intent);

                    } else if (Integer.parseInt(model.getTypeflag()) == 7) {
                        // Flag 7 opens the folder course detail for the slider's item id.
                        Intent intent = new Intent(((CardView) binding.cardView).getContext(), FolderNewCourseDetailActivity.class);
                        intent.putExtra("id", model.getItemid());
                        ((CardView) binding.cardView).getContext().startActivity(intent);
                    } else if (Integer.parseInt(model.getTypeflag()) == 10) {
                        // Flag 10 opens the study material screen with no extras.
                        Intent intent = new Intent(((CardView) binding.cardView).getContext(), StudyMaterialActivity.class);
                        ((CardView) binding.cardView).getContext().startActivity(intent);
                    } else if (Integer.parseInt(model.getTypeflag()) == 11) {
                        // Flag 11 only writes a debug log and opens nothing.
                        Timber.d("moveToSpecialClass");
                    } else if (Integer.parseInt(model.getTypeflag()) == 20) {
                        Intent intent;
                        // Flag 20 branches on the item id. "0" opens study material with book-only
                        // flags. Any other id, null included because the literal is on the left of
                        // equals, opens the store for that id.
                        if ("0".equals(model.getItemid())) {
                            intent = new Intent(((CardView) binding.cardView).getContext(), StudyMaterialActivity.class);
                            intent.putExtra("isBook", false);
                            intent.putExtra("categorizedBook", false);
                            intent.putExtra("onlyBook", true);
                        } else {
                            intent = new Intent(((CardView) binding.cardView).getContext(), StoreActivity.class);
                            intent.putExtra("id", model.getItemid());
                            intent.putExtra("is_notification", false);
                        }

                        ((CardView) binding.cardView).getContext().startActivity(intent);
                    }
                }
                return;
            }
            case 8: {
                CourseOptionsAdapter adapter = (CourseOptionsAdapter) outer;
                CourseModel courseModel = (CourseModel) param;
                // openCourseDetail takes no argument, so the chosen course is handed over only by
                // setting it on courseViewModel first. Swapping these two calls would open the
                // detail before the selection is set.
                Timber.d(courseModel.toString());
                adapter.courseViewModel.setCurrentCourse(courseModel);
                adapter.activity.openCourseDetail();
                return;
            }
            case 9: {
                CategoryAdapter adapter = (CategoryAdapter) outer;
                CourseCategoryItem courseCategoryItem = (CourseCategoryItem) param;
                // Builds a fragment for the item's exam category. The listener must be a
                // CategoryHostFragment, and requireFragmentManager throws IllegalStateException if
                // that fragment is not attached.
                CourseCategoryFragment fragment = new CourseCategoryFragment(courseCategoryItem.getExamCategory());
                FragmentManager supportFragmentManager = ((CategoryHostFragment) adapter.listener).requireFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The transaction goes on the back stack, so Back pops the replacement and shows
                // the previous content of R.id.layout again. The same name serves as both the back
                // stack entry and the fragment tag.
                transaction.addToBackStack("GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction.replace(R.id.layout, fragment, "GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction.commit();
                return;
            }
            case 10: {
                CourseTestSeriesAdapter adapter = (CourseTestSeriesAdapter) outer;
                CourseTestSeriesDataModel courseTestSeriesDataModel = (CourseTestSeriesDataModel) param;
                // Forwards the selected test series unchanged to the adapter's listener.
                adapter.listener.onTestSeriesSelected(courseTestSeriesDataModel);
                return;
            }
            case 11: {
                DoubtAdapter adapter = (DoubtAdapter) outer;
                DoubtListDataModel doubtListDataModel = (DoubtListDataModel) param;
                // Only the doubt's id is passed on, not the whole model.
                adapter.listener.openDoubt(doubtListDataModel.getId());
                return;
            }
            case 12: {
                // Here outer is a layout binding. Its card view's context launches the full-screen
                // image for the comment's image.
                ScreenLayoutBinding binding = (ScreenLayoutBinding) outer;
                DoubtCommentDataModel doubtCommentDataModel = (DoubtCommentDataModel) param;
                Intent intent = new Intent(((CardView) binding.cardView).getContext(), FullImageViewActivity.class);
                intent.putExtra("image", doubtCommentDataModel.getImage());
                ((CardView) binding.cardView).getContext().startActivity(intent);
                return;
            }
            case 13: {
                LiveClassAdapter adapter = (LiveClassAdapter) outer;
                NavigationLiveClassDataModel navigationLiveClassDataModel = (NavigationLiveClassDataModel) param;
                Timber.d(navigationLiveClassDataModel.toString());
                // Reuses the single Intent held by the adapter, so each click overwrites the same
                // two extras before launch. The video id is stored under the literal key
                // "model.getVideoId()".
                adapter.intent.putExtra("model.getVideoId()", navigationLiveClassDataModel.getVideoId());
                adapter.intent.putExtra("title", navigationLiveClassDataModel.getTitle());
                adapter.activity.startActivity(adapter.intent);
                return;
            }
            case 14: {
                CourseListAdapter adapter = (CourseListAdapter) outer;
                CourseModel courseModel = (CourseModel) param;
                adapter.listener.onCourseClick(courseModel);
                return;
            }
            case 15: {
                ContentsAdapter adapter = (ContentsAdapter) outer;
                AllRecordModel allRecordModel = (AllRecordModel) param;
                // The adapter decides whether the record is locked. A locked record only shows a
                // short toast; otherwise the quiz starts with the record's quiz title id and
                // false.
                if (adapter.isLocked(allRecordModel)) {
                    Toast.makeText(adapter.context, "You have to purchase the course to attempt this test", 0).show();
                } else {
                    adapter.listener.startQuiz(allRecordModel.getQuizTitleId(), false);
                }
                return;
            }
            case 16: {
                CourseActionAdapter adapter = (CourseActionAdapter) outer;
                CourseModel courseModel = (CourseModel) param;
                // The branch depends on com.paytm.pgsdk.e_2.b0(). When it returns true, a
                // DynamicLinkModel built from id, name, "folder-courses" and thumbnail is shared.
                // Otherwise only the course name goes to shareCourse.
                if (com.paytm.pgsdk.e_2.b0()) {
                    CourseActionListener courseActionListener = adapter.listener;
                    String id = courseModel.getId();
                    String courseName = courseModel.getCourseName();
                    String courseThumbnail = courseModel.getCourseThumbnail();
                    courseActionListener.shareDynamicLink(new DynamicLinkModel(id, courseName, "folder-courses", courseThumbnail));
                    return;
                }
                adapter.listener.shareCourse(courseModel.getCourseName());
                return;
            }
            case 18: {
                FreeClassAdapter adapter = (FreeClassAdapter) outer;
                FreeClassModel freeClassModel = (FreeClassModel) param;
                // Three routes by link text. A link containing both "vimeo.com" and "event" opens
                // the web view with rotate true. Any other link containing "vimeo.com" asks the
                // list fragment's view model to fetch video links. Every other link is treated as
                // a player videoId. The link must be non-null for contains to run.
                if (freeClassModel.getFile_link().contains("vimeo.com")) {
                    if (freeClassModel.getFile_link().contains("event")) {
                        Intent intent = new Intent(adapter.activity, WebViewActivity.class);
                        intent.putExtra("url", freeClassModel.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate", true);
                        adapter.activity.startActivity(intent);
                        return;
                    }
                    // The adapter's listener must be a FreeClassListFragment; the fragment is
                    // passed together with the class so the fetch can report back to it.
                    FreeClassListFragment freeClassListFragment = (FreeClassListFragment) adapter.listener;
                    freeClassListFragment.viewModel.fetchVideoLinks(freeClassListFragment, freeClassModel);
                    return;
                }
                Intent intent2 = new Intent(adapter.activity, YoutubePlayerActivity.class);
                intent2.putExtra("videoId", freeClassModel.getFile_link());
                intent2.putExtra("title", freeClassModel.getTitle());
                adapter.activity.startActivity(intent2);
                return;
            }
            case 19: {
                ItemAdapter adapter = (ItemAdapter) outer;
                AllRecordYoutubeClassModel data = (AllRecordYoutubeClassModel) param;
                // Starts the second player with the link as videoId plus title and chat status,
                // then dismisses the adapter's dialog after the launch.
                Intent intent = new Intent(adapter.activity, YoutubePlayer2Activity.class);

                intent.putExtra("videoId", data.getFile_link());
                intent.putExtra("title", data.getTitle());
                intent.putExtra("is_notification", false);
                intent.putExtra("chat_status", data.getChatStatus());
                adapter.activity.startActivity(intent);
                adapter.dialog.dismiss();
                return;
            }
            case 20: {
                ItemAdapter.ItemViewHolder holder = (ItemAdapter.ItemViewHolder) outer;
                AllRecordYoutubeClassModel data = (AllRecordYoutubeClassModel) param;
                // The holder only keeps a reference to its adapter, so the work goes to the static
                // ItemAdapter.openClass with that adapter and the clicked class.
                ItemAdapter.openClass(holder.adapter, data);
                return;
            }
            case 21: {
                ItemAdapter.PdfItemViewHolder holder = (ItemAdapter.PdfItemViewHolder) outer;
                AllRecordYoutubeClassModel data = (AllRecordYoutubeClassModel) param;

                // Opens the PDF viewer with the file link, title and save flag, using the
                // adapter's activity as context.
                Intent intent = new Intent(holder.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", data.getFile_link());
                intent.putExtra("title", data.getTitle());
                intent.putExtra("save_flag", data.getSave_flag());
                holder.adapter.activity.startActivity(intent);

                return;
            }
            case 22: {
                PaidCourseAdapter adapter = (PaidCourseAdapter) outer;
                CourseModel cur = (CourseModel) param;
                // A course whose isPaid is the string "1" opens its content directly. For any
                // other value, a null or empty pricing plan list leads to purchase options with
                // "-1", and a non-empty list shows the plans.
                if ("1".equals(cur.getIsPaid())) {
                    adapter.activity.openCourseContent(cur.getId(), cur.getTest_series_id(), cur.getIsPaid());
                    return;
                }
                if (AppUtils.isNullOrEmptyList(cur.getPricingPlans())) {
                    adapter.activity.showPurchaseOptions(cur, "-1");
                    return;
                } else {
                    adapter.activity.showPricingPlans(cur);
                    return;
                }
            }
            case 23: {
                TestSeriesAdapter adapter = (TestSeriesAdapter) outer;
                TestSeriesModel testSeriesModel = (TestSeriesModel) param;
                ((FreeClassFragment) adapter.listener).openTestSeries(testSeriesModel);
                return;
            }
            case 24: {
                MyPurchasesAdapter adapter = (MyPurchasesAdapter) outer;
                PurchasedCourseModel model = (PurchasedCourseModel) param;
                // Renewal is skipped when extended validity is 0 or less, or when its price is
                // "-1" in any case. The course is then opened as purchased. For example, validity
                // "30" with price "199" leads to the renewal sheet, while validity "0" opens the
                // course. Both fields must be non-null, and validity must be numeric.
                if (Integer.parseInt(model.getExtendedValidity()) <= 0 || model.getExtendedValidityPrice().equalsIgnoreCase("-1")) {
                    // The purchased item is turned into a CourseModel and set as the selected
                    // course before MyCourseActivity starts with courseid, testid and isPurchased
                    // "1".
                    CourseModel courseModel = new CourseModel(model);
                    ((PurchasesFragment) adapter.listener).courseViewModel.setSelectedCourse(courseModel);
                    Intent intent = new Intent(adapter.context, MyCourseActivity.class);
                    intent.putExtra("courseid", model.getId());
                    intent.putExtra("testid", model.getTestid());
                    intent.putExtra("isPurchased", "1");
                    adapter.context.startActivity(intent);
                    return;
                }
                // The renewal path needs the fragment's activity to be a MyPurchaseActivity.
                // getActivity returns null when the fragment is detached, and the field accesses
                // below would then throw.
                MyPurchaseActivity myPurchaseActivity = (MyPurchaseActivity) ((PurchasesFragment) adapter.listener).getActivity();
                int parseInt = Integer.parseInt(model.getId());
                String courseName = model.getCourseName();
                String courseThumbnail = model.getCourseThumbnail();
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel("0", courseThumbnail);
                // Discount state is reset and the renewed item is stored in renewal before the
                // sheet is built, so the handlers attached below can use that field.
                myPurchaseActivity.paymentViewModel.resetDiscountModel();
                myPurchaseActivity.renewal = model;
                // A new bottom sheet and payment binding are created on every click and replace
                // the activity's previous ones; all click listeners below are attached to this new
                // binding.
                myPurchaseActivity.paymentDialog = new BottomSheetDialog(myPurchaseActivity);
                myPurchaseActivity.paymentsBinding = PaymentBinding.inflate(myPurchaseActivity.getLayoutInflater());
                myPurchaseActivity.paymentDialog.setContentView(myPurchaseActivity.paymentsBinding.root);
                myPurchaseActivity.paymentDialog.setCanceledOnTouchOutside(true);
                // The kicker is fixed at "0". The renewal price is parsed with parseDouble, so
                // "199" becomes 199.0, and non-numeric text throws NumberFormatException.
                AppUtils.setPaymentDetails(myPurchaseActivity.paymentsBinding, paymentDetailsModel, courseName, Double.parseDouble(model.getExtendedValidityPrice()));

                ((LinearLayout) myPurchaseActivity.paymentsBinding.payLayout).setOnClickListener(new PurchaseRenewListener(myPurchaseActivity, parseInt, courseName, model));
                // With discounts enabled, the coupon status and input are cleared, the discount
                // layout is hidden (8 is GONE) and the coupon layout is shown (0 is VISIBLE).
                // Otherwise the coupon layout stays hidden.
                if (myPurchaseActivity.paymentViewModel.isDiscountEnabled()) {
                    myPurchaseActivity.paymentsBinding.couponStatus.setText("");
                    ((EditText) myPurchaseActivity.paymentsBinding.couponInput).setText("");
                    myPurchaseActivity.paymentsBinding.discountLayout.setVisibility(8);
                    myPurchaseActivity.paymentsBinding.couponLayout.setVisibility(0);
                } else {
                    myPurchaseActivity.paymentsBinding.couponLayout.setVisibility(8);
                }
                // The coupon layout and the alternate pay button get their own listeners, built
                // from the activity, a selector code and, for alternate pay, the numeric course
                // id.
                myPurchaseActivity.paymentsBinding.couponLayout.setOnClickListener(new ActivityClickListener(myPurchaseActivity, 12));
                ((LinearLayout) myPurchaseActivity.paymentsBinding.alternatePayLayout).setOnClickListener(new TestimonialBinding(myPurchaseActivity, 1, parseInt, 1));
                // The dialog was just created, so this check normally passes and show() runs once
                // per click.
                if (myPurchaseActivity.paymentDialog.isShowing()) {
                    return;
                }
                myPurchaseActivity.paymentDialog.show();
                return;
            }
            case 25: {
                DoubtCommentAdapter adapter = (DoubtCommentAdapter) outer;
                DoubtCommentAdapter.DoubtCommentHolder holder = (DoubtCommentAdapter.DoubtCommentHolder) param;
                // The holder's item is read at click time, so the id is the one the holder is
                // bound to when tapped, not at creation.
                adapter.listener.openReplies(holder.item.getId());
                return;
            }
            case 26: {
                DoubtReplyAdapter adapter = (DoubtReplyAdapter) outer;
                DoubtReplyAdapter.DoubtReplyHolder holder = (DoubtReplyAdapter.DoubtReplyHolder) param;
                // Same lookup as case 25, but for reply rows: the id comes from the holder's
                // current item.
                adapter.listener.openReplies(holder.item.getId());
                return;
            }
            case 27: {
                FolderAdapter adapter = (FolderAdapter) outer;
                CourseModel courseModel = (CourseModel) param;
                // Passes the whole course to the listener to open it as a folder.
                adapter.listener.openFolder(courseModel);
                return;
            }
            case 28: {
                OfflineCenterAdapter adapter = (OfflineCenterAdapter) outer;
                OfflineCenterCourseModel cur = (OfflineCenterCourseModel) param;
                // The selected offline course is stored on the view model first, on every path
                // below.
                adapter.viewModel.setSelectedOfflineCourse(cur);
                // A course whose isPaid is not 1 shows the combo book dialog when bookId is
                // non-null, positive and a book object is present; otherwise it shows the payment
                // dialog. For example, bookId "0" leads to the payment dialog. bookId must be
                // numeric text.
                if (cur.getIsPaid() != 1) {
                    if (cur.getBookId() != null && Integer.parseInt(cur.getBookId()) > 0 && cur.getBook() != null) {
                        adapter.activity.showComboBookDialog(cur);
                        return;
                    } else {
                        int parseInt = Integer.parseInt(cur.getId());
                        adapter.activity.showPaymentDialog(parseInt, cur.getCourseName(), cur, adapter.activity, 0);
                        return;
                    }
                }
                // When isPaid is 1, an id found in purchasedIds opens the payment dialog, and any
                // other id opens the course with its test series id.
                if (adapter.purchasedIds.contains(cur.getId())) {
                    adapter.activity.showPaymentDialog(Integer.parseInt(cur.getId()), cur.getCourseName(), cur, adapter.activity, 0);
                    return;
                } else {
                    adapter.activity.openMyCourse(cur.getId(), cur.getTestSeriesId());
                    return;
                }
            }
            default: {
                // Handles every selector value without its own case.
                PdfNotesAdapter adapter = (PdfNotesAdapter) outer;
                PDFNotesDynamicListDataModel cur = (PDFNotesDynamicListDataModel) param;
                String string = cur.getFreeStatus();
                // A free status of 1 does nothing. Any other value opens a payment sheet, but only
                // when the adapter's context is one of the two PDF activities; any other context
                // does nothing.
                if (Integer.parseInt(string) != 1) {
                    if (adapter.context instanceof PDFDynamicCategoryActivity) {
                        PDFDynamicCategoryActivity activity = (PDFDynamicCategoryActivity) adapter.context;
                        int parseInt = Integer.parseInt(cur.getId());
                        int purchaseType = PurchaseType.DynamicNotes.getKey();
                        String title = cur.getTitle();
                        String installmentAmount = cur.getInstallmentAmount();
                        boolean usePrice = true;
                        // The price is replaced only when the installment amount is non-empty and
                        // neither "-1" nor "0". For example, "1500" gives a label built from "EMI
                        // - " and 1500, while "0" keeps the price.
                        if (!AppUtils.isNullOrEmpty(installmentAmount) && !"-1".equals(installmentAmount) && !"0".equals(installmentAmount)) {
                            usePrice = false;
                        }
                        // The fourth argument is either the item's price or the EMI label, and the
                        // purchase type is always DynamicNotes.
                        activity.showPaymentSheet(parseInt, purchaseType, title, usePrice ? cur.getPrice() : android.support.v4.media.c_2.e("EMI - ").append(cur.getInstallmentAmount()).toString());
                        return;
                    } else if (adapter.context instanceof PDFNotesDynamicActivity) {
                        // The same computation for the other notes screen; the two branches differ
                        // only in the activity type they cast to.
                        PDFNotesDynamicActivity activity = (PDFNotesDynamicActivity) adapter.context;
                        int parseInt = Integer.parseInt(cur.getId());
                        int purchaseType = PurchaseType.DynamicNotes.getKey();
                        String title = cur.getTitle();
                        String installmentAmount = cur.getInstallmentAmount();
                        boolean usePrice = true;
                        if (!AppUtils.isNullOrEmpty(installmentAmount) && !"-1".equals(installmentAmount) && !"0".equals(installmentAmount)) {
                            usePrice = false;
                        }
                        activity.showPaymentSheet(parseInt, purchaseType, title, usePrice ? cur.getPrice() : android.support.v4.media.c_2.e("EMI - ").append(cur.getInstallmentAmount()).toString());
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
        }
    }
}

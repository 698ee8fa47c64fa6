/*
 * Routes clicks from many screens through one listener class. The constructor stores an untyped
 * target and payload plus an integer selector, and onClick casts both to the types that selector
 * expects before acting. The branches cover purchase prompts for paid notes, test section and test
 * series selection, course purchase and payment sheets, coupon submission, audio and image picking
 * behind a storage permission, pop-up navigation, result viewing and link opening. Nothing checks
 * the selector and object types at construction, so a mismatched pair fails with
 * ClassCastException only when the view is clicked.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import utils.AppUtils;
import app.databinding.PaymentBinding;
import dialogs.PaymentDialog;
import adapter.TestSeriesAdapter;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import text.EditTextHelper;
import ui.AudioPickerFragment;
import app.course.ui.BaseFragment;
import app.course.ui.CourseDetailFragment;
import app.course.ui.CourseInstallmentFragment;
import app.course.ui.DoubtsFragment;
import app.course.ui.FolderAllCoursesFragment;
import app.course.ui.RankDisplayFragment;
import app.course.ui.ReloadFragment;
import ui.TestSeriesDetailFragment;
import ui.TestSeriesListFragment;
import fragments.TestSubjectiveFragment;
import app.course.ui.VideoCourseDetailFragment;

/**
 * Shared click listener; the selector picks which action runs on the target and payload.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Values 0 to 17 pick a named case. Any other value runs the default branch, which expects a
     * BottomSheetDialog target and a VideoCourseDetailFragment payload.
     */
    public final int selector;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                StudyModel uploadCurrent = (StudyModel) target;
                StudyMaterialAdapter adapter = (StudyMaterialAdapter) payload;
                String freeStatus = uploadCurrent.getFreeStatus();
                // freeStatus must be a numeric string; null or other text makes parseInt throw
                // NumberFormatException. A value of 1 marks a free item, and then the click does
                // nothing.
                int freeValue = Integer.parseInt(freeStatus);
                int emiFlag = 1;
                if (freeValue != 1) {
                    android.content.Context context = adapter.context;
                    // Only the two PDF notes activities can open a purchase; with any other
                    // context a paid item's click has no effect.
                    if (context instanceof PDFDynamicCategoryActivity) {
                        PDFDynamicCategoryActivity activity = (PDFDynamicCategoryActivity) context;
                        String id = uploadCurrent.getId();
                        // The item id must also parse as an int, or NumberFormatException is
                        // thrown before the purchase opens.
                        int itemId = Integer.parseInt(id);
                        int purchaseKey = PurchaseType.DynamicNotes.getKey();
                        String title = uploadCurrent.getTitle();
                        String installmentAmount = uploadCurrent.getInstallmentAmount();
                        // The last argument is the price label. When installmentAmount is
                        // non-empty and is neither "-1" nor "0", the label is a text built from
                        // "EMI - " followed by that amount, e.g. for "499". For "0", "-1" or an
                        // empty value, getPrice() is passed instead.
                        activity.openPurchase(itemId, purchaseKey, title,
                                (AppUtils.isEmptyString(installmentAmount) || Intrinsics.areEqual(installmentAmount, "-1")
                                        || Intrinsics.areEqual(installmentAmount, "0") ? 0 : emiFlag) != 0
                                        ? android.support.v4.media.c_2.e("EMI - ").append(uploadCurrent.getInstallmentAmount())
                                        .toString() : uploadCurrent.getPrice());
                    } else if (context instanceof PDFNotesDynamicActivity) {
                        PDFNotesDynamicActivity activity = (PDFNotesDynamicActivity) context;
                        String id = uploadCurrent.getId();
                        int itemId = Integer.parseInt(id);
                        int purchaseKey = PurchaseType.DynamicNotes.getKey();
                        String title = uploadCurrent.getTitle();
                        String installmentAmount = uploadCurrent.getInstallmentAmount();
                        // Same item id, purchase key and price-label rule as the
                        // PDFDynamicCategoryActivity branch above.
                        activity.openPurchase(itemId, purchaseKey, title,
                                (AppUtils.isEmptyString(installmentAmount) || Intrinsics.areEqual(installmentAmount, "-1")
                                        || Intrinsics.areEqual(installmentAmount, "0") ? 0 : emiFlag) != 0
                                        ? android.support.v4.media.c_2.e("EMI - ").append(uploadCurrent.getInstallmentAmount())
                                        .toString() : uploadCurrent.getPrice());
                    }
                }
                return;
            }
            case 1: {
                TestSectionAdapter adapter = (TestSectionAdapter) target;
                TestSectionServerModel section = (TestSectionServerModel) payload;
                // Only a section whose optional flag is exactly "1" is removed through the
                // adapter's listener; any other value shows the mandatory-section toast.
                if ("1".equals(section.getIsOptional())) {
                    adapter.listener.removeSection(section);
                } else {
                    android.content.Context context = adapter.context;
                    Toast.makeText(context, context.getResources().getString(R.string.mandatory_section_cannot_be_deselected), 0).show();
                }
                return;
            }
            case 2: {
                TestSeriesAdapter adapter = (TestSeriesAdapter) target;
                TestSeriesModel series = (TestSeriesModel) payload;
                // Cases 2 to 4 only forward the clicked model to the matching adapter's listener,
                // with no checks here.
                adapter.listener.onTestSeriesClicked(series);
                return;
            }
            case 3: {
                TestSubjectAdapter adapter = (TestSubjectAdapter) target;
                TestSeriesSubjectDataModel item = (TestSeriesSubjectDataModel) payload;
                adapter.listener.onSubjectSelected(item);
                return;
            }
            case 4: {
                TestTitleAdapter adapter = (TestTitleAdapter) target;
                TestTitleModel title = (TestTitleModel) payload;
                // A title click from this listener always passes true as the second argument.
                adapter.listener.onTitleSelected(title, true);
                return;
            }
            case 5: {
                BaseFragment fragment = (CourseDetailFragment) target;
                CourseModel course = (CourseModel) payload;
                int courseFlag = CourseDetailFragment.courseFlag;
                android.content.Context context = fragment.context;
                String courseName = course.getCourseName();
                String id = course.getId();
                String courseThumbnail = course.getCourseThumbnail();
                String test_series_id = course.getTest_series_id();
                PurchaseType type = PurchaseType.Course;
                // The purchase notification for the course is sent first; only then is the
                // fragment told that the purchase completed for the course id.
                AppUtils.sendPurchaseNotification(context, new PurchaseNotificationModel(courseName, id, courseThumbnail, test_series_id, type));
                fragment.onPurchaseComplete(course.getId());
                return;
            }
            case 6: {
                CourseDetailFragment fragment = (CourseDetailFragment) target;
                BottomSheetDialog dialog = (BottomSheetDialog) payload;
                int courseFlag = CourseDetailFragment.courseFlag;
                // The sheet is dismissed and paymentMode is set to 1 before the payment flow
                // starts, so the flow sees mode 1.
                dialog.dismiss();
                fragment.paymentMode = 1;
                fragment.startPaymentFlow();
                return;
            }
            case 7: {
                Dialog dialog = (Dialog) target;
                AudioPickerFragment fragment = (AudioPickerFragment) payload;
                int audioFlag = AudioPickerFragment.audioFlag;
                dialog.dismiss();
                // Without storage permission only the permission request is launched, and this
                // click opens no picker. Nothing here reopens it after the grant.
                if (!AppUtils.hasStoragePermission(fragment.requireActivity())) {
                    ActivityResultLauncher<String> storagePermission = fragment.storagePermission;
                    if (storagePermission != null) {
                        AppUtils.requestStoragePermission(storagePermission);
                        return;
                    } else {
                        // storagePermission must have been assigned before this click; while it is
                        // null, UninitializedPropertyAccessException is thrown with the property's
                        // name.
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                } else {
                    Intent intent = new Intent();
                    // An ACTION_PICK intent for any audio type is wrapped in a chooser titled with
                    // the select_audio string, and the result goes to the fragment's
                    // audioLauncher.
                    intent.setType("audio/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> audioLauncher = fragment.audioLauncher;
                    if (audioLauncher != null) {
                        audioLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_audio)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("audioLauncher");
                        throw null;
                    }
                }
            }
            case 8: {
                Dialog dialog = (Dialog) target;
                DoubtsFragment fragment = (DoubtsFragment) payload;
                int doubtsFlag = DoubtsFragment.doubtsFlag;
                dialog.dismiss();
                // Same permission-then-pick order as case 7, but for images, through the doubts
                // fragment's galleryLauncher.
                if (!AppUtils.hasStoragePermission(fragment.requireActivity())) {
                    ActivityResultLauncher<String> storagePermission = fragment.storagePermission;
                    if (storagePermission != null) {
                        AppUtils.requestStoragePermission(storagePermission);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = fragment.galleryLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                }
            }
            case 9: {
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) target;
                CourseModel course = (CourseModel) payload;
                int defaultSelection = FolderAllCoursesFragment.defaultSelection;
                // upSellDialog must already be assigned, or UninitializedPropertyAccessException
                // is thrown; it is dismissed only if it is currently showing.
                Dialog dialog = fragment.upSellDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    BottomSheetDialog paymentDialog = fragment.upSellDialog;
                    if (paymentDialog != null) {
                        paymentDialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                }
                // The up-sell selection map is saved as JSON under COURSE_UPSELL_ITEMS before the
                // payment sheet opens. apply() writes to disk asynchronously, while the in-memory
                // preferences change at once.
                android.content.SharedPreferences.Editor editor = fragment.sharedPreferences.edit();
                Gson jsonHelper = new Gson();
                ArrayMap map = fragment.upSellSelectedItems;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                editor.putString("COURSE_UPSELL_ITEMS", jsonHelper.toJson(map)).apply();
                fragment.showPaymentSheet(course);
                return;
            }
            case 10: {
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) target;
                CustomOrderModel order = (CustomOrderModel) payload;
                int defaultSelection = FolderAllCoursesFragment.defaultSelection;
                PaymentBinding binding = fragment.paymentsBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // An empty coupon field shows the coupon alert and sends no request.
                if (EditTextHelper.getLength((EditText) binding.couponInput) == 0) {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    PaymentViewModel model = fragment.paymentViewModel;
                    PaymentBinding couponBinding = fragment.paymentsBinding;
                    if (couponBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    String code = ((EditText) couponBinding.couponInput).getText().toString();
                    String itemType = String.valueOf(order.getItemType());
                    String itemId = String.valueOf(order.getItemId());
                    // The request carries the typed code, an empty second field, and the order's
                    // item type and item id as strings; e.g. item type 1 and id 42 become "1" and
                    // "42".
                    model.discount(fragment, new DiscountRequestModel(code, "", itemType, itemId));
                }
                return;
            }
            case 11: {
                CourseInstallmentFragment fragment = (CourseInstallmentFragment) target;
                CustomOrderModel order = (CustomOrderModel) payload;
                int installmentFlag = CourseInstallmentFragment.installmentFlag;
                PaymentBinding binding = fragment.paymentsBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // Same empty-coupon check and discount request as case 10, using the installment
                // fragment's binding and view model.
                if (EditTextHelper.getLength((EditText) binding.couponInput) == 0) {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    PaymentViewModel model = fragment.paymentViewModel;
                    PaymentBinding couponBinding = fragment.paymentsBinding;
                    if (couponBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    String code = ((EditText) couponBinding.couponInput).getText().toString();
                    String itemType = String.valueOf(order.getItemType());
                    String itemId = String.valueOf(order.getItemId());
                    model.discount(fragment, new DiscountRequestModel(code, "", itemType, itemId));
                }
                return;
            }
            case 12: {
                ReloadFragment fragment = (ReloadFragment) target;
                PopUpModel popUp = (PopUpModel) payload;
                // The pop-up is dismissed first, then typeFlag, which must be a numeric string,
                // picks the target. 1 opens the course slider, 2 the test series slider, 3 the
                // YouTube player with title and url, and 4 CourseActivity; any other number only
                // closes the pop-up.
                fragment.popUpDialog.dismiss();
                int typeFlag = Integer.parseInt(popUp.getTypeFlag());
                if (typeFlag != 1) {
                    if (typeFlag != 2) {
                        if (typeFlag != 3) {
                            if (typeFlag == 4) {
                                FragmentActivity host = fragment.activity;
                                fragment.startActivity(new Intent(host, CourseActivity.class));
                            }
                        } else {
                            FragmentActivity host = fragment.activity;
                            Intent intent = new Intent(host, YoutubePlayerActivity.class);
                            intent.putExtra("title", popUp.getTitle());
                            intent.putExtra("url", popUp.getUrl());
                            intent.putExtra("is_notification", false);
                            intent.putExtra("is_slider", true);
                            fragment.startActivity(intent);
                        }
                    } else {
                        FragmentActivity host = fragment.activity;
                        Intent intent = new Intent(host, SliderTestSeriesActivity.class);
                        // The raw typeFlag string is forwarded as the type extra, so it is always
                        // "2" here.
                        intent.putExtra("type", popUp.getTypeFlag());
                        intent.putExtra("id", popUp.getId());
                        intent.putExtra("is_notification", false);
                        fragment.startActivity(intent);
                    }
                } else {
                    FragmentActivity host = fragment.activity;
                    Intent intent = new Intent(host, SliderCourseActivity.class);
                    // Here the type extra is always "1", and unlike the test series case the url
                    // is passed as well.
                    intent.putExtra("type", popUp.getTypeFlag());
                    intent.putExtra("id", popUp.getId());
                    intent.putExtra("url", popUp.getUrl());
                    intent.putExtra("is_notification", false);
                    fragment.startActivity(intent);
                }
                return;
            }
            case 13: {
                TestTitleModel title = (TestTitleModel) target;
                TestSeriesListFragment fragment = (TestSeriesListFragment) payload;
                int seriesFlag = TestSeriesListFragment.seriesFlag;
                // An attempt is fetched only when showResult is exactly "1"; any other value, null
                // included, shows the show_result_error toast.
                if (Intrinsics.areEqual("1", title.getShowResult())) {
                    TestSeriesViewModel model = fragment.testSeriesViewModel;
                    if (model != null) {
                        model.getTestAttempt(fragment, title);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), 0).show();
                }
                return;
            }
            case 14: {
                TestTitleModel title = (TestTitleModel) target;
                TestSeriesDetailFragment fragment = (TestSeriesDetailFragment) payload;
                int seriesFlag = TestSeriesDetailFragment.seriesFlag;
                // Same showResult rule as case 13, for the test series detail screen.
                if (Intrinsics.areEqual("1", title.getShowResult())) {
                    TestSeriesViewModel model = fragment.testSeriesViewModel;
                    if (model != null) {
                        model.getTestAttempt(fragment, title);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), 0).show();
                }
                return;
            }
            case 15: {
                BaseFragment fragment = (RankDisplayFragment) target;
                TestTitleModel title = (TestTitleModel) payload;
                int[] rankFlags = RankDisplayFragment.rankFlags;
                // The title's telegram link is handed to AppUtils.openLink with the fragment's
                // context.
                AppUtils.openLink(title.getTelegramLink(), fragment.context);
                return;
            }
            case 16: {
                TestSubjectiveFragment fragment = (TestSubjectiveFragment) target;
                TestSubjectiveResultModel result = (TestSubjectiveResultModel) payload;
                int subjectiveFlag = TestSubjectiveFragment.subjectiveFlag;
                TestSubjectiveActivity activity = fragment.activity;
                Intent intent = new Intent(activity, PdfViewerActivity.class);
                intent.putExtra("url", result.getResponsePdfLink());
                // The title comes from the view model's selected subjective test, not from the
                // result. save_flag is fixed to "1" here, whereas the live video PDF path passes
                // the model's own flag.
                intent.putExtra("title", fragment.testSubjectiveViewModel.getSelectedTestSubjective().getTitle());
                intent.putExtra("save_flag", "1");
                fragment.activity.startActivity(intent);
                return;
            }
            case 17: {
                VideoCourseDetailFragment fragment = (VideoCourseDetailFragment) target;
                CourseModel course = (CourseModel) payload;
                int noSelection = VideoCourseDetailFragment.NO_SELECTION;
                FragmentActivity activity = fragment.requireActivity();
                String courseName = course.getCourseName();
                String id = course.getId();
                String courseThumbnail = course.getCourseThumbnail();
                String test_series_id = course.getTest_series_id();
                PurchaseType type = PurchaseType.Course;
                // The purchase notification is sent before any sheet opens, whether or not the
                // course has pricing plans.
                AppUtils.sendPurchaseNotification(activity, new PurchaseNotificationModel(courseName, id, courseThumbnail, test_series_id, type));
                // With an empty pricing plan list the payment sheet opens with "-1"; otherwise the
                // plan choices are shown first.
                if (AppUtils.isEmptyList(course.getPricingPlans())) {
                    fragment.openPaymentSheet("-1");
                } else {
                    fragment.showPricingPlans();
                }
                return;
            }
            default: {
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                VideoCourseDetailFragment fragment = (VideoCourseDetailFragment) payload;
                int noSelection = VideoCourseDetailFragment.NO_SELECTION;
                dialog.dismiss();
                // bookSelected is reset to 0 after the sheet is dismissed and before the payment
                // sheet is shown, so the payment sheet runs with no book selected.
                fragment.bookSelected = 0;
                fragment.showPaymentSheet();
                return;
            }
        }
    }

    public MultiClickListener(Object target, Object payload, int selector) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The folder course list's sheets (FolderAllCoursesFragment) pass no selector: a course is the
     * up-sell sheet's buy button (9), an order the payment sheet's coupon submit (10).
     */
    public MultiClickListener(Object target, Object payload) {
        // Any payload that is not a CustomOrderModel, null included, gets selector 9 and is later
        // cast to CourseModel.
        this(target, payload, payload instanceof CustomOrderModel ? 10 : 9);
    }
}

package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.course.ui.EBookFragment;
import app.course.ui.TitledPagerAdapter;
import app.databinding.PaymentBinding;
import app.databinding.StudyMaterialBinding;
import app.ui.click.ActivityClickListener;
import app.ui.click.BaseActivity;
import app.ui.click.CouponClickListener;
import listeners.MaterialListener;
import listeners.PaymentListener;
import utils.AppUtils;

/**
 * Study material for sale: each kind (study material, notes, e-books, web store; only e-books with
 * the extra "onlyBook") is loaded through StudyMaterialViewModel.getPDF, and each kind that holds
 * material gets a page (EBookFragment) listing it; with none, noDataText shows. A paid item opens
 * the payment sheet (couponBinding) with its name and price; the sheet's coupon field is checked by
 * CouponClickListener and its pay button buys through the view model and the checkout.
 */
public class StudyMaterialActivity extends BaseActivity implements MaterialListener, PaymentListener, PaymentResultListener {

    /** The material types of the kinds, in page order, and the one kind of "onlyBook". */
    static final String[] KINDS = {"11", "2", "1", "4"};
    static final String BOOKS = "1";

    public StudyMaterialBinding binding;
    public PaymentBinding couponBinding;
    public StudyMaterialViewModel studyMaterialViewModel;
    public BottomSheetDialog paymentSheet;
    private String[] kinds;
    /** The kind being loaded. */
    private int loading;
    /** The item being paid for, for the gateway's answer. */
    private int payingItemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StudyMaterialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.study_material_title);
        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        kinds = getIntent().getBooleanExtra("onlyBook", false) ? new String[]{BOOKS} : KINDS;
        studyMaterialViewModel.getPDF(kinds[0], this);
    }

    // The kinds load one after another; each answer is cached for the is...Empty checks.
    @Override
    public void onDataLoaded(Object data) {
        nextKind();
    }

    @Override
    public void onNoData() {
        nextKind();
    }

    private void nextKind() {
        loading++;
        if (loading < kinds.length) {
            studyMaterialViewModel.getPDF(kinds[loading], this);
        } else {
            showKinds();
        }
    }

    private void showKinds() {
        String[] titles = getResources().getStringArray(R.array.study_material_kinds);
        List<String> shown = new ArrayList<>();
        List<String> shownTitles = new ArrayList<>();
        for (int i = 0; i < KINDS.length; i++) {
            if (Arrays.asList(kinds).contains(KINDS[i]) && !isEmpty(KINDS[i])) {
                shown.add(KINDS[i]);
                shownTitles.add(titles[i]);
            }
        }
        if (shown.isEmpty()) {
            new ActivityClickListener(this, 25).onClick(binding.noDataText);
            return;
        }
        binding.pager.setOffscreenPageLimit(Math.max(1, shown.size() - 1));
        binding.pager.setAdapter(new TitledPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public Fragment q(int position) {
                EBookFragment page = new EBookFragment();
                Bundle arguments = new Bundle();
                arguments.putString("type", shown.get(position));
                page.setArguments(arguments);
                return page;
            }

            @Override
            public int c() {
                return shown.size();
            }

            @Override
            public CharSequence e(int position) {
                return shownTitles.get(position);
            }
        });
        binding.tabs.setupWithViewPager(binding.pager);
    }

    private boolean isEmpty(String kind) {
        switch (kind) {
            case "11":
                return studyMaterialViewModel.isStudyMaterialEmpty();
            case "2":
                return studyMaterialViewModel.isNotesEmpty();
            case "1":
                return studyMaterialViewModel.isEBooksEmpty();
            default:
                return studyMaterialViewModel.isWebStoreEmpty();
        }
    }

    /** Opens the payment sheet for the study material with this id and title. */
    public void openStudyMaterial(int id, String title, StudyModel studyModel) {
        // A coupon applied to an earlier item is not carried to this one.
        paymentViewModel.resetDiscountModel();
        couponBinding = PaymentBinding.inflate(getLayoutInflater());
        AppUtils.bindPaymentDetails(couponBinding, new PaymentDetailsModel("", ""), title, Double.parseDouble(studyModel.getPrice()));
        int itemType = PurchaseType.StudyMaterial.getKey();
        // The listener sends its second and third numbers as the coupon's item type and item id.
        couponBinding.applyCouponButton.setOnClickListener(new CouponClickListener(this, itemType, id, 4));
        couponBinding.payButton.setOnClickListener(view -> {
            paymentSheet.dismiss();
            payingItemId = id;
            studyMaterialViewModel.callPaymentApi(this, id, itemType, title, studyModel.getPrice(), 0);
        });
        paymentSheet = new BottomSheetDialog(this);
        paymentSheet.setContentView(couponBinding.getRoot());
        paymentSheet.show();
    }

    /** The order is made (onRazorPayOrderReady): the checkout takes the price in paise. */
    @Override
    public void startPayment(int itemId, int itemType, String description, String price, int variantId, int quantity) {
        startPayment(this, itemId, itemType, description, Double.parseDouble(price) * 100, variantId, quantity);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        afterPaymentSuccess();
    }

    @Override
    public void onPaymentError(int code, String description) {
        handlePaymentFailure("Payment Gateway Error", PurchaseType.StudyMaterial.getKey(), payingItemId, true);
    }
}

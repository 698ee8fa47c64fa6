package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import app.databinding.PaymentBinding;
import app.databinding.StudyMaterialBinding;
import app.ui.click.BaseActivity;
import utils.AppUtils;

/**
 * Study material (books, notes) for sale. A paid item opens the payment sheet (couponBinding)
 * with its name and price; the sheet's coupon field is checked by CouponClickListener.
 */
public class StudyMaterialActivity extends BaseActivity {

    public StudyMaterialBinding binding;
    public PaymentBinding couponBinding;
    public StudyMaterialViewModel studyMaterialViewModel;
    public BottomSheetDialog paymentSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StudyMaterialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
    }

    /** Opens the payment sheet for the study material with this id and title. */
    public void openStudyMaterial(int id, String title, StudyModel studyModel) {
        couponBinding = PaymentBinding.inflate(getLayoutInflater());
        AppUtils.bindPaymentDetails(couponBinding, new PaymentDetailsModel("", ""), title, Double.parseDouble(studyModel.getPrice()));
        paymentSheet = new BottomSheetDialog(this);
        paymentSheet.setContentView(couponBinding.getRoot());
        paymentSheet.show();
    }
}

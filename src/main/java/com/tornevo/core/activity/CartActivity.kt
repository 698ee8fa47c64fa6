/*
 * Shows the cart for a single course order that arrives in the launching intent, together with
 * optional upsell items saved in shared preferences as a JSON map. onCreate must run first,
 * because it assigns the lateinit fields that every callback reads. Toggling an upsell edits the
 * shared map and recomputes the displayed total. The proceed button builds a description and hands
 * off to initiatePayment. The Razorpay callbacks then either save the purchase and navigate away,
 * or show a toast and report the failure.
 */
package com.tornevo.core.activity

import app.adapter.CartAdapter
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.BaseActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.OrderModel
import com.tornevo.core.model.PurchaseModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.MainPaymentViewModel
import com.tornevo.new_atulya_academy.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.PaymentResultListener
import databinding.ActivityCartBinding
import app.databinding.PaymentBinding
import listener.DiscountListener
import listener.UpsellListener
import timber.log.Timber
import utils.AppUtils

class CartActivity : BaseActivity(), PaymentResultListener, DiscountListener,
    UpsellListener, CartAdapter.CartItemListener {

    lateinit var binding: ActivityCartBinding
    lateinit var adapter: CartAdapter
    lateinit var orderModel: OrderModel
    lateinit var viewModel: MainPaymentViewModel
    var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var type: PurchaseType
    lateinit var paymentBinding: PaymentBinding
    /**
     * Maps upsell id to its discount price as a string. The same map object is given to the
     * adapter in onCreate. Every value must parse as a double, or the total calculations throw.
     */
    lateinit var upsellItems: MutableMap<String, String>

    override fun onDiscountApplied(model: DiscountModel) {
        closeBottomSheet()
        applyDiscount(paymentBinding, model)
    }

    override fun onUpsellToggled(
        model: CourseUpSellModel,
        isAdded: Boolean,
        courseModel: CourseModel
    ) {
        // Adding an id that is already present overwrites its price, and removing an absent id
        // changes nothing.
        if (isAdded) upsellItems[model.id] = model.discountPrice
        else upsellItems.remove(model.id)
        // The total is rebuilt from scratch on each toggle: a course price of "500" with upsells
        // "100" and "50" folds to 650.0.
        binding.totalPrice.text =
            "₹ ${upsellItems.values.fold(courseModel.price.toDouble()) { total, price -> total + price.toDouble() }}"
    }

    override fun startPayment(orderModel: OrderModel) {
        // onCreate always sets type to Course, so the Course branch is the one taken here; else
        // covers any other enum values.
        val description = when (type) {
            PurchaseType.Course -> "Buying a Course : ${AppUtils.formatName(orderModel.itemName)}"
            PurchaseType.TestSeries -> "Buying a Test Series : ${AppUtils.formatName(orderModel.itemName)}"
            PurchaseType.StudyMaterial -> "Buying a StudyMaterial : ${AppUtils.formatName(orderModel.itemName)}"
            PurchaseType.Counselling -> "Buying a Counselling : ${AppUtils.formatName(orderModel.itemName)}"
            PurchaseType.DynamicNotes -> "Buying a Course : ${AppUtils.formatName(orderModel.itemName)}"
            else -> ""
        }
        initiatePayment(
            this,
            orderModel.itemId,
            orderModel.itemType,
            description,
            100,
            orderModel.isStudyMaterialSelected.toInt(),
            orderModel.isBookSelected.toInt()
        )
    }

    companion object {
        const val DEFAULT_ITEM_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.rootToolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_icons8_go_back)
            show()
        }
        viewModel = ViewModelProvider(this)[MainPaymentViewModel::class.java]

        type = PurchaseType.Course
        // The !! throws if the intent carries no extras, and the cast fails if the extra is not an
        // OrderModel.
        orderModel = intent.extras!!.get("orderModel") as OrderModel
        // The "{}" default gives an empty map when nothing has been saved under this key.
        upsellItems = Gson().fromJson(
            sharedPreferences.getString(
                "COURSE_UPSELL_ITEMS", "{}"
            ),
            UpsellItemsTypeToken().type
        )
        // The item is assumed to be a CourseModel; any other item type throws ClassCastException
        // here and again on later casts.
        adapter = CartAdapter(this, orderModel.item as CourseModel, upsellItems)
        binding.cartList.layoutManager = LinearLayoutManager(this)
        binding.cartList.adapter = adapter
        adapter.upSellList.submitList((orderModel.item as CourseModel).upSellModelList)
        binding.proceed.setOnClickListener { startPayment(orderModel) }
        binding.totalPrice.text = "₹ ${AppUtils.formatPrice(getTotalPrice())}"
    }

    override fun onPaymentError(code: Int, response: String?) {
        try {
            Toast.makeText(
                this, resources.getString(R.string.transaction_failed), Toast.LENGTH_LONG
            ).show()
            // Runs after the toast is shown; an exception from either step is only logged and
            // never rethrown.
            reportPaymentFailure(
                "Payment Gateway Error", orderModel.itemType, orderModel.itemId, true
            )
        } catch (e: Exception) {
            Timber.d("onPaymentError : %s", e.message)
        }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String) {
        // parseInt throws NumberFormatException if the stored user id is not numeric. The amount
        // recorded is the course price alone, without upsell prices.
        val purchaseModel = PurchaseModel(
            Integer.parseInt(loginManager.userId),
            orderModel.itemId,
            razorpayPaymentId,
            orderModel.itemType,
            (orderModel.item as CourseModel).price
        )
        Timber.d(purchaseModel.toString())
        viewModel.savePurchaseModel(purchaseModel)
        viewModel.savePurchaseStatus(this, razorpayPaymentId, orderModel)
        navigateAfterPayment()
    }

    // Course price plus the prices of the selected upsell items
    fun getTotalPrice(): Double {
        // Example: with upsell values "100" and "50" and a course price of "500", the sum is 150.0
        // + 500.0 = 650.0.
        return upsellItems.values.sumOf { it.toDouble() } +
                (orderModel.item as CourseModel).price.toDouble()
    }

    /**
     * The subclass keeps the generic Map type at runtime so Gson can read it; a plain class
     * literal would lose it to erasure.
     */
    internal class UpsellItemsTypeToken : TypeToken<Map<String, String?>>()

    override fun onBottomSheetDismissed() {
        closeBottomSheet()
    }

    override fun onRetryPayment() {
        retryPayment()
    }
}

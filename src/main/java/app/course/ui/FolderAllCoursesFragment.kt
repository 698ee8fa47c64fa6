/*
 * Shows a paged list of folder courses and leads the user from a chosen course to a payment sheet.
 * Once the view exists, the view model is asked for courses at an offset, and its callback
 * onFolderCoursesFetchComplete appends them to one of two adapters; every branch chooses between
 * them by e_2.N0(). Scrolling to the end adds a null loading row and requests the next offset. A
 * purchase tap goes through onItemDownloaded, which may open a pricing-plan sheet, and then
 * showPurchaseOptions, which opens an upsell, study-material or payment sheet. The payment sheet's
 * CustomOrderModel reaches onOrderPlaced, which hands its fields to the host
 * FolderCoursesActivity.
 */
package app.course.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.adapter.CartAdapter
import app.adapter.CoursePricingPlanAdapter
import app.adapter.CourseListAdapter
import app.adapter.InstallmentClickListener
import app.adapter.MultiClickListener
import app.adapter.NewUICourseAdapter
import app.adapter.PurchaseClickListener
import app.databinding.FolderAllCoursesBinding
import app.databinding.FolderCoursesContentsBinding
import app.databinding.ItemBindingProvider
import app.databinding.LiveDoubtsTabBinding
import binding.NoDataBinding
import app.databinding.NoNetworkBinding
import app.databinding.PaymentBinding
import app.handlers.RefreshListener
import app.ui.click.CoursePurchaseClickListener
import app.ui.click.StudyMaterialClickListener
import bindings.PricingPlansBinding
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.new_atulya_academy.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.paytm.pgsdk.e_2
import com.google.gson.Gson as JsonHelper
import listener.FolderCourseCallbacks
import listener.OrderListener
import listener.UpsellListener
import utils.AppUtils

/**
 * Takes the callbacks from the view model, the adapters and the sheets' click listeners, and keeps
 * the state of whichever sheet is currently open.
 */
class FolderAllCoursesFragment : Hilt_FolderAllCoursesFragment(), FolderCourseCallbacks,
    CourseListAdapter.CourseListListener, UpsellListener, OrderListener,
    NewUICourseAdapter.ItemListener, CoursePricingPlanAdapter.PricingPlanListener, CartAdapter.CartItemListener {

    /**
     * Set in onCreateView; binding.secondary is used as the course list, binding.extra as the
     * swipe-refresh layout and binding.tertiary as the no-data panel.
     */
    lateinit var binding: FolderAllCoursesBinding
    lateinit var folderCourseViewModel: FolderCourseViewModel
    /**
     * Only one of these two adapters is initialized, chosen by e_2.N0() in onViewCreated, so every
     * later access checks the same condition before touching it.
     */
    lateinit var courseAdapter: CourseListAdapter
    lateinit var newUICourseAdapter: NewUICourseAdapter
    /**
     * Recreated on each call to showPaymentSheet; applyDiscount writes into whichever payment
     * sheet was inflated most recently.
     */
    lateinit var paymentsBinding: PaymentBinding
    lateinit var paymentDialog: BottomSheetDialog
    /**
     * Set when the loading row is appended and cleared when a page arrives, so that scrolling
     * fires at most one page request at a time.
     */
    var isLoadingMore = false
    /**
     * Sent as the study-material flag of the order; showPurchaseOptions sets it to 1 when the
     * course makes study material compulsory.
     */
    var studyMaterialSelected = defaultSelection

    /**
     * Created in onItemDownloaded; onPricingPlanSelected reads it, so a plan can only be picked
     * after that sheet has been built.
     */
    lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    lateinit var upSellBinding: FolderCoursesContentsBinding
    /**
     * Maps an upsell id to its discount price as text; onUpSellCheckToggled sums these values, and
     * showPurchaseOptions replaces the map with an empty one each time an upsell sheet opens.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>

    companion object {
        // Zero means no study material is added to the order.
        const val defaultSelection = 0
    }

    /**
     * Stops the refresh spinner and then appends a page of courses to the active adapter, first
     * removing the null loading row that the scroll listener added.
     */
    override fun onFolderCoursesFetchComplete(modelList: List<CourseModel>) {
        binding.extra.isRefreshing = false
        if (e_2.N0()) {
            if (AppUtils.isEmptyList(modelList)) {
                // The empty state is shown only when the page is empty and nothing is listed yet;
                // an empty later page still falls through so that the loading row gets removed.
                if (newUICourseAdapter.itemCount == 0) {
                    showEmptyState()
                    return
                }
            }
            binding.secondary.visibility = View.VISIBLE
            binding.tertiary.noData.visibility = View.GONE

            // Any non-empty list here ends with the loading row. After the removal itemCount
            // equals the old last index, so with 11 rows removeAt(10) runs and then
            // notifyItemRemoved(10).
            if (newUICourseAdapter.itemCount != 0) {
                newUICourseAdapter.courseList.removeAt(newUICourseAdapter.itemCount - 1)
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.itemCount)
                isLoadingMore = false
            }

            newUICourseAdapter.addCourses(modelList)
        } else {
            if (AppUtils.isEmptyList(modelList)) {
                if (courseAdapter.itemCount == 0) {
                    showEmptyState()
                    return
                }
            }
            binding.secondary.visibility = View.VISIBLE
            binding.tertiary.noData.visibility = View.GONE

            // The older adapter removes its own loading row; the flag is reset so the next scroll
            // to the bottom can request another page.
            if (courseAdapter.itemCount != 0) {
                courseAdapter.removeLoadingItem()
                isLoadingMore = false
            }

            courseAdapter.addCourses(modelList)
        }
    }

    /**
     * Closes the progress dialog that was shown while the discount request ran, then shows the
     * discount on the open payment sheet.
     */
    override fun applyDiscount(model: DiscountModel) {
        dismissProgressDialog()
        applyDiscountToPayment(paymentsBinding, model)
    }

    /**
     * Recomputes the total from scratch on each toggle: the base price plus every checked upsell's
     * discount price. With a price of "500" and checked items "100" and "50" it shows 650.
     * Integer.parseInt throws on text that is not a whole number.
     */
    override fun onUpSellCheckToggled(
        modelList: CourseUpSellModel,
        isChecked: Boolean,
        courseModel: CourseModel
    ) {
        if (isChecked) {
            upSellSelectedItems[modelList.id] = modelList.discountPrice
            var totalPrice = Integer.parseInt(courseModel.price)
            for (ids in upSellSelectedItems.values) {
                totalPrice += Integer.parseInt(ids)
            }
            upSellBinding.totalPrice.text = "Total Price : ₹ $totalPrice"
        } else {
            upSellSelectedItems.remove(modelList.id)
            var totalPrice = Integer.parseInt(courseModel.price)
            for (ids in upSellSelectedItems.values) {
                totalPrice += Integer.parseInt(ids)
            }
            upSellBinding.totalPrice.text = "Total Price : ₹ $totalPrice"
        }
    }

    /**
     * Saves the chosen plan id, records a purchase notification, then opens the first sheet that
     * applies: upsell when the course has upsell items, otherwise study material, otherwise
     * payment.
     */
    fun showPurchaseOptions(model: CourseModel, pricingPlanId: String?) {
        sharedPreferences.edit { putString("COURSE_SELECTED_PRICE_PLAN_ID", pricingPlanId) }
        AppUtils.storePurchaseNotification(
            fragmentContext, PurchaseNotificationModel(
                model.courseName, model.id,
                model.courseThumbnail, model.test_series_id,
                PurchaseType.FolderCourse
            )
        )
        // Builds a fresh upsell sheet. CartAdapter receives a local map, while the field map that
        // onUpSellCheckToggled updates is replaced separately further down.
        if (!AppUtils.isEmptyList(model.upSellModelList)) {
            upSellBinding = FolderCoursesContentsBinding.inflate(
                layoutInflater
            )
            val upSellSelectedItems: ArrayMap<String, String> = ArrayMap()
            val cartAdapter = CartAdapter(this, model, upSellSelectedItems)
            upSellDialog = BottomSheetDialog(fragmentContext, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.root)
            upSellDialog.setCanceledOnTouchOutside(true)
            this.upSellSelectedItems = ArrayMap()

            upSellBinding.upSellRecycler.layoutManager = LinearLayoutManager(fragmentContext)
            upSellBinding.upSellRecycler.adapter = cartAdapter
            cartAdapter.cartItems.addItems(model.upSellModelList)
            // The total starts at the bare course price until an upsell item is checked.
            upSellBinding.totalPrice.text = "Total Price : ₹ " + model.price
            upSellBinding.buyButton.setOnClickListener(MultiClickListener(this, model))
            if (!upSellDialog.isShowing) {
                upSellDialog.show()
            }
        } else {
            if (AppUtils.hasStudyMaterial(model)) {
                // When study material is compulsory the choice sheet is skipped and the flag is
                // set to 1, so the order created by showPaymentSheet includes the material.
                if ((model.studyMaterialCompulsory != null && "1" == model.studyMaterialCompulsory)) {
                    studyMaterialSelected = 1
                    showPaymentSheet(model)
                } else {
                    val materialBinding = LiveDoubtsTabBinding.inflate(
                        layoutInflater
                    )
                    val dialog = BottomSheetDialog(
                        requireContext(), R.style.SheetDialog
                    )
                    dialog.setContentView(materialBinding.root)
                    dialog.setCanceledOnTouchOutside(true)

                    materialBinding.titleText.text = model.studyMaterial.title
                    materialBinding.priceText.text = model.studyMaterial.price
                    // Strikes through the list price so that it reads as the original price next
                    // to the discount price below it.
                    materialBinding.priceText.paintFlags =
                        materialBinding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    materialBinding.discountPriceText.text = model.studyMaterial.discountPrice
                    Glide.with(this)
                        .load(model.studyMaterial.image).placeholder(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.sample_image_placeholder, requireActivity().theme
                            )
                        ).error(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.sample_image_placeholder, requireActivity().theme
                            )
                        )
                        .into(materialBinding.thumbnail)

                    // Both listeners receive the dialog so that they can close it before acting on
                    // the course.
                    materialBinding.studyMaterialButton.setOnClickListener(
                        StudyMaterialClickListener(
                            dialog, this, model
                        )
                    )

                    materialBinding.purchaseButton.setOnClickListener(
                        CoursePurchaseClickListener(
                            dialog, this, model
                        )
                    )
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }
            } else {
                showPaymentSheet(model)
            }
        }
    }

    /**
     * Builds the order for the course, publishes it on the payment view model and shows a payment
     * sheet whose click listeners all share that same order object.
     */
    fun showPaymentSheet(model: CourseModel) {
        // model.id.toInt() throws NumberFormatException when the id is not numeric; the
        // study-material flag is sent as the text "0" or "1".
        val orderModel = CustomOrderModel(
            model.id.toInt(),
            "0", PurchaseType.FolderCourse.key,
            model.price, studyMaterialSelected.toString(), "0", model.courseName
        )
        paymentViewModel.setCurrentOrderModel(orderModel)
        paymentsBinding = PaymentBinding.inflate(
            layoutInflater
        )
        paymentDialog = BottomSheetDialog(
            requireContext()
        )
        paymentDialog.setContentView(paymentsBinding.root)
        paymentDialog.setCanceledOnTouchOutside(true)
        // The EMI option is shown only when the price text begins with "EMI - ".
        paymentsBinding.emiLayout.visibility = if (model.price.startsWith("EMI - ")) View.VISIBLE
        else View.GONE
        paymentsBinding.paymentLayout.visibility = View.VISIBLE

        AppUtils.setPaymentDetails(
            paymentsBinding,
            PaymentDetailsModel(
                model.priceKicker,
                model.courseThumbnail
            ),
            model.courseName, model.price.toDouble()
        )

        paymentsBinding.paymentLayout.setOnClickListener(
            PurchaseClickListener(this, orderModel)
        )

        paymentsBinding.emiLayout.setOnClickListener(
            CoursePurchaseClickListener(
                this, model, orderModel
            )
        )

        // When discounts are enabled the coupon field and message are cleared and the discount row
        // is hidden, so the sheet starts without a discount; when they are disabled the coupon
        // entry is hidden.
        if (appConfig.isDiscountEnabled) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponInput.setText("")
            paymentsBinding.discountLayout.visibility = View.GONE
            paymentsBinding.applyCouponLayout.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCouponLayout.visibility = View.GONE
        }

        paymentsBinding.applyCouponLayout.setOnClickListener(
            InstallmentClickListener(this)
        )
        paymentsBinding.alternatePaymentLayout.setOnClickListener(
            MultiClickListener(this, orderModel)
        )

        if (!paymentDialog.isShowing) {
            paymentDialog.show()
        }
    }

    /**
     * Stores the course on the shared view model before starting the activity so that the activity
     * can read the selected course.
     */
    override fun onCheckoutRequested(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(
            Intent(activity, FolderCourseTabContentsActivity::class.java)
        )
    }

    /**
     * Closes the plan sheet, saves the whole plan as JSON under its own key next to the plan id
     * stored by showPurchaseOptions, then continues the purchase with that plan's id.
     */
    override fun onPricingPlanSelected(
        courseModel: CourseModel,
        model: CoursePricingPlansModel
    ) {
        if(pricingPlansDialog.isShowing){
            pricingPlansDialog.dismiss()
        }
        sharedPreferences.edit{
            putString("COURSE_SELECTED_PRICE_PLAN_MODEL", JsonHelper().toJson(model))
        }
        showPurchaseOptions(courseModel, model.id)
    }

    /**
     * Hides the list and shows the no-data panel with a fixed message.
     */
    fun showEmptyState() {
        binding.secondary.visibility = View.GONE
        binding.tertiary.noData.visibility = View.VISIBLE
        binding.tertiary.noDataMessage.text = "No Courses"
    }

    override fun onFolderCourseUnsupported(folderCourse: CourseModel) {
        TODO("Not yet implemented")
    }

    /**
     * Casts the host to FolderCoursesActivity, which throws ClassCastException under any other
     * host; the two flag strings are converted with toInt().
     */
    override fun onOrderPlaced(orderModel: CustomOrderModel) {
        (activity as FolderCoursesActivity).startPayment(
            requireActivity(), orderModel.itemId, orderModel.itemType,
            orderModel.itemName, orderModel.price.toDouble(),
            orderModel.isStudyMaterialSelected.toInt(),
            orderModel.isBookSelected.toInt()
        )
    }

    /**
     * Selects the course and then opens one of two detail screens, chosen by the same e_2.N0()
     * check that chooses the adapter.
     */
    override fun onCourseDeleteRequested(course: CourseModel) {
        folderCourseViewModel.setSelectedCourse(course)
        if (e_2.N0()) {
            startActivity(
                Intent(activity, FolderCourseExploreActivity::class.java)
            )
        } else {
            startActivity(
                Intent(activity, FolderCourseDetailActivity::class.java)
            )
        }
    }

    override fun onCourseShareRequested(course: CourseModel) {
        folderCourseViewModel.setSelectedCourse(course)
        startActivity(
            Intent(activity, FolderCourseTabContentsActivity::class.java)
        )
    }

    override fun showCourses() {
    }

    /**
     * Inflates the layout and looks up each required child by id; id always holds the view being
     * looked up, so the exception names the first one that is missing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_folder_all_courses, null, false)
        var id = R.id.course_recycler
        val courseRecycler: RecyclerView? = ViewBindings.findChildViewById(view, id)
        if (courseRecycler != null) {
            id = R.id.no_data
            val noData: View? = ViewBindings.findChildViewById(view, id)
            if (noData != null) {
                val noDataBinding = NoDataBinding.bind(noData)
                id = R.id.no_network
                val noNetwork: View? = ViewBindings.findChildViewById(view, id)
                if (noNetwork != null) {
                    val noNetworkBinding = NoNetworkBinding.bind(noNetwork)
                    id = R.id.refresh
                    val refresh: SwipeRefreshLayout? = ViewBindings.findChildViewById(view, id)
                    if (refresh != null) {
                        binding = FolderAllCoursesBinding(
                            view as LinearLayout, courseRecycler, noDataBinding, noNetworkBinding, refresh, 4
                        )
                        return binding.asLinearLayout()
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * Clears the active list and reloads from offset 0 on every resume; this relies on
     * onViewCreated having already created the adapter.
     */
    override fun onResume() {
        super.onResume()
        if (e_2.N0()) {
            newUICourseAdapter.courseList.clear()
            newUICourseAdapter.notifyDataSetChanged()
        } else {
            courseAdapter.courseList.clear()
            courseAdapter.notifyDataSetChanged()
        }
        folderCourseViewModel.getFolderCourses(this, 0)
    }

    /**
     * The adapter has to be created here, before onResume calls the view model, because every
     * callback writes into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderCourseViewModel = ViewModelProvider(this).get(
            FolderCourseViewModel::class.java
        )
        if (e_2.N0()) {
            newUICourseAdapter = NewUICourseAdapter(this, false, this)
            binding.secondary.layoutManager = LinearLayoutManager(requireContext())
            binding.secondary.adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseListAdapter(this, true)
            binding.secondary.layoutManager = LinearLayoutManager(requireContext())
            binding.secondary.adapter = courseAdapter
        }
        binding.extra.setOnRefreshListener(RefreshListener(this))

        // Appends a loading row and requests the next page once the list is scrolled to its end
        binding.secondary.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll event returns early unless the list is at the bottom and no page
                // request is already pending.
                if (!AppUtils.isAtBottom(binding.secondary)) {
                    return
                }
                if (isLoadingMore) {
                    return
                }
                if (e_2.N0()) {
                    // A null entry serves as the loading row, which onFolderCoursesFetchComplete
                    // removes when the page arrives.
                    newUICourseAdapter.courseList.add(null)
                    newUICourseAdapter.notifyItemInserted(newUICourseAdapter.itemCount - 1)
                } else {
                    courseAdapter.courseList.add(null)
                    courseAdapter.notifyItemInserted(courseAdapter.itemCount - 1)
                }
                isLoadingMore = true
                // The offset is the count of real courses, without the loading row: with 10
                // courses itemCount is 11 after the null is added, so the offset is 10.
                if (e_2.N0()) {
                    folderCourseViewModel.getFolderCourses(
                        this@FolderAllCoursesFragment, newUICourseAdapter.itemCount - 1
                    )
                } else {
                    folderCourseViewModel.getFolderCourses(
                        this@FolderAllCoursesFragment, courseAdapter.itemCount - 1
                    )
                }
            }
        })
    }

    /**
     * A pull-to-refresh only shows the progress dialog here; refreshCourses closes it.
     */
    override fun onRefreshRequested() {
        showProgressDialog()
    }

    /**
     * Records a purchase notification, rejects the course when its price is below zero and its
     * isPaid is "0", and otherwise opens the pricing-plan sheet or continues to
     * showPurchaseOptions directly.
     */
    override fun onItemDownloaded(model: CourseModel) {
        AppUtils.storePurchaseNotification(
            activity, PurchaseNotificationModel(
                model.courseName, model.id,
                model.courseThumbnail, model.test_series_id,
                PurchaseType.FolderCourse
            )
        )
        // toInt() throws NumberFormatException when the price text is not a whole number.
        if (model.price.toInt() < 0 && "0" == model.isPaid.toString()) {
            Toast.makeText(
                activity, AppUtils.getString(R.string.price_invalid),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (AppUtils.isEmptyList(model.pricingPlans)) {
                // "-1" is stored as the plan id when the course has no pricing plans.
                showPurchaseOptions(model, "-1")
            } else {
                // The adapter calls onPricingPlanSelected, which dismisses this sheet and goes on
                // with the chosen plan.
                val planAdapter = CoursePricingPlanAdapter(model, this)
                pricingPlansDialog = BottomSheetDialog(
                    fragmentContext, R.style.SheetDialog
                )
                val pricingPlansBinding = PricingPlansBinding.inflate(layoutInflater)
                pricingPlansDialog.setContentView(pricingPlansBinding.root)
                pricingPlansBinding.pricingPlans.layoutManager = LinearLayoutManager(activity)
                pricingPlansBinding.pricingPlans.adapter = planAdapter
                if (!pricingPlansDialog.isShowing) {
                    pricingPlansDialog.show()
                }
            }
        }
    }

    /**
     * Closes the progress dialog opened by onRefreshRequested.
     */
    override fun refreshCourses() {
        dismissProgressDialog()
    }
}

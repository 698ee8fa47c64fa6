/*
 * Shows one course's detail screen and runs the purchase flow that starts from its buy, join or
 * free buttons. onViewCreated creates the view models and lists, then asks CourseViewModel for the
 * selected course. bindCourse fills the screen and requests FAQs, faculties and featured discounts
 * with the fragment as callback, and showFaqs, showFaculties and showDiscounts fill those
 * sections. A purchase goes from a pricing plan or a chosen discount to openPaymentSheet, which
 * picks the upsell, study material or payment sheet; choices are kept in fields and in shared
 * preferences, which the payment sheet's dismiss listener partly clears. The ExoPlayer demo
 * preview is rebuilt on bind and on resume, stopped on pause and stop, and released with the view.
 */
package app.course.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.toSpannable
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.activity.CourseExploreActivity
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.FeaturedDiscountDataModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FAQViewModel
import com.tornevo.core.viewmodel.FacultyViewModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.tornevo.new_atulya_academy.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.adapter.CartAdapter
import app.adapter.CoursePricingPlanAdapter
import app.adapter.FacultyAdapter
import app.adapter.FaqAdapter
import app.adapter.FeaturedDiscountAdapter
import app.databinding.BookIncludedCourseBinding
import app.databinding.LiveContentBinding
import app.databinding.LiveDoubtsTabBinding
import app.databinding.PaymentBinding
import app.listener.ChecksumCallback
import app.listener.ChecksumListener
import app.listener.CourseDetailCallback
import listener.DiscountListener
import listeners.PaymentCallback
import app.listener.PaymentSheetCallback
import listener.UpsellListener
import app.sheet.PricingPlansSheetBinding
import utils.AppUtils
import util.ExpandableTextHelper as TextViewUtil
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter as BandwidthEstimator
import com.google.android.exoplayer2.upstream.DefaultAllocator as BufferAllocator
import com.google.android.exoplayer2.DefaultLoadControl
import timber.log.Timber
import com.google.gson.Gson as JsonMapper
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector as TrackPicker

/**
 * Screen for one course that acts as the callback or listener for each of its view models,
 * adapters and sheets. Most callbacks need courseModel to be set by bindCourse first, because they
 * read it with !!. The payment callbacks also need paymentsBinding to be created by
 * showPaymentSheet; reading an unset lateinit property throws.
 */
class VideoCourseDetailFragment : BaseFragment(), CourseDetailCallback, UpsellListener,
    PaymentCallback, DiscountListener, CoursePricingPlanAdapter.PricingPlanListener,
    CartAdapter.CartItemListener, ChecksumCallback, PaymentSheetCallback {

    /**
     * Inflated in onCreateView, so it can only be used from onCreateView onward.
     */
    lateinit var binding: LiveContentBinding

    /**
     * The four view models are scoped to this fragment in onViewCreated through
     * ViewModelProvider(this).
     */
    lateinit var courseViewModel: CourseViewModel
    lateinit var paymentViewModel: PaymentViewModel
    private lateinit var faqViewModel: FAQViewModel
    private lateinit var facultyViewModel: FacultyViewModel
    private lateinit var faqAdapter: FaqAdapter
    private lateinit var facultyAdapter: FacultyAdapter

    /**
     * Recreated by each showPaymentSheet call. showPaymentLoading and onDiscountApplied write into
     * the most recent one.
     */
    lateinit var paymentsBinding: PaymentBinding

    private lateinit var paymentsDialog: BottomSheetDialog

    /**
     * Null until bindCourse gets a non-empty demo URL, and set back to null in onDestroyView.
     * onPause and onStop only stop it, so onResume can tell that a preview existed and rebuild it.
     */
    @JvmField var player: ExoPlayer? = null

    // For checksum transactions by default no book is
    // selected so 0 is passed as booleansInt here
    @JvmField var bookSelected = 0

    /**
     * Player volume captured just after the player is built. Unmuting restores it, because muting
     * sets the volume to 0.
     */
    private var savedVolume = 0f

    /**
     * Null until bindCourse runs; the later flows read it with !!.
     */
    @JvmField var courseModel: CourseModel? = null

    /**
     * Holds this same fragment. It is set at the start of onViewCreated and passed as the callback
     * and Glide owner.
     */
    lateinit var videoCourseDetailFragment: VideoCourseDetailFragment

    private lateinit var pricingPlansDialog: BottomSheetDialog

    private lateinit var upSellDialog: BottomSheetDialog
    private lateinit var upSellBinding: LiveDoubtsTabBinding
    /**
     * Maps an upsell item id to its discount price string. Each id appears only once, so checking
     * the same item again replaces its entry. It is recreated each time the upsell sheet opens.
     */
    private lateinit var upSellSelectedItems: ArrayMap<String, String>

    /**
     * The host activity, cast once in onViewCreated. Inside this class it hides Fragment's own
     * activity property, and it is cast again to CourseExploreActivity or ChecksumListener where
     * needed.
     */
    private lateinit var activity: CustomAppCompatActivity

    companion object {
        /**
         * Passed as the last argument of createOrder and getTotalPriceInDouble.
         */
        const val NO_SELECTION = 0
    }

    /**
     * Hides the FAQ section when the list is empty. Otherwise it appends to the adapter's list
     * without clearing it, so delivering the same list twice shows each FAQ twice.
     */
    override fun showFaqs(faqModels: List<FAQDataModel>) {
        if (AppUtils.isListEmpty(faqModels)) {
            binding.faqLayout.visibility = View.GONE
        } else {
            binding.faqLayout.visibility = View.VISIBLE
            faqAdapter.faqList.addAll(faqModels)
            faqAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Stores the model first, because the click listeners set up below read courseModel!! when
     * tapped, not the model parameter. The rest of the method fills counts, dates, prices,
     * description and buttons, then starts the FAQ, faculty and featured-discount requests.
     */
    override fun bindCourse(model: CourseModel) {
        courseModel = model

        val courseVideoUrl = model.courseDemoVideo

        initializePlayer(courseVideoUrl)

        if (AppUtils.isEmptyString(this.courseModel!!.courseThumbnail)) {
            binding.courseDetailBanner.visibility = View.GONE
        } else {
            AppUtils.loadImage(
                baseContext, binding.courseDetailBanner, this.courseModel!!.courseThumbnail
            )
        }

        // The fragment reference is passed as the callback for the FAQ and faculty lists.
        faqViewModel.getFAQs(model.id, videoCourseDetailFragment, false)
        facultyViewModel.getFaculties(model.id, videoCourseDetailFragment, false)

        binding.llCount.text = model.videoCount
        binding.dppsCount.text = model.pdfCount
        binding.dppssCount.text = model.pdfCount
        binding.testsCount.text = model.testCount

        // An empty date leaves the label blank rather than showing the prefix alone.
        binding.startTime.text =
            if (!AppUtils.isEmptyString(model.startDate)) "Starts on " + AppUtils.formatDate(model.startDate) else ""
        binding.endTime.text =
            if (!AppUtils.isEmptyString(model.endDate)) "Ends on " + AppUtils.formatDate(model.endDate) else ""

        // The struck-through MRP and discount text appear only when both values are non-empty
        // integer strings, both are positive and MRP is above price. Example: mrp "1000" and price
        // "800" show both views; mrp "800" and price "800" hide them. Because of the || order, a
        // null or empty mrp is caught before any parse.
        if (model.mrp == null || model.mrp.isEmpty() || model.price.isEmpty() || Integer.parseInt(model.mrp) <= Integer.parseInt(
                model.price
            ) || Integer.parseInt(model.mrp) <= 0 || Integer.parseInt(model.price) <= 0
        ) {
            binding.mrp.visibility = View.GONE
            binding.discountRange.visibility = View.GONE
        } else {
            binding.mrp.visibility = View.VISIBLE
            binding.discountRange.visibility = View.VISIBLE
            val span = StrikethroughSpan()
            // The text is set as SPANNABLE so the span added below, which covers the whole MRP
            // string, changes the text shown.
            binding.mrp.setText(model.mrp, TextView.BufferType.SPANNABLE)
            val spannable = binding.mrp.text.toSpannable()
            spannable.setSpan(span, 0, model.mrp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.discountRange.text = AppUtils.getDiscountText(model.mrp, model.price)
        }

        // A price of "-10" marks a free course, "-15" one that is joined on request
        if ("-10" == model.price && "0" == model.isPaid) {
            binding.free.visibility = View.VISIBLE
            binding.courseDetailBuy.visibility = View.GONE
            binding.courseDetailPrice.visibility = View.GONE
            binding.joinNow.visibility = View.GONE
        } else if ("-15" == model.price) {
            binding.free.visibility = View.GONE
            binding.courseDetailBuy.visibility = View.GONE
            binding.courseDetailPrice.visibility = View.GONE
            binding.joinNow.visibility = View.VISIBLE
            // When access has already been requested, the join button shows a grey, disabled
            // "access requested" state. Otherwise it opens the form dialog, passing whether the
            // course is private.
            if ("1" == model.accessRequested) {
                binding.joinNow.text = AppUtils.getStringResource(R.string.access_requested)
                binding.joinNow.setBackground(requireActivity().getResources().getDrawable(R.drawable.button_grey))
                binding.joinNow.setEnabled(false)
            } else {
                binding.joinNow.text = AppUtils.getStringResource(R.string.join)
                binding.joinNow.setBackground(requireActivity().getResources().getDrawable(R.drawable.new_reg_btn))
                binding.joinNow.setEnabled(true)
                binding.joinNow.setOnClickListener { view: View? ->
                    val isPrivate = "1" == model.isPrivate
                    val d = AppDialog.showForm(
                        context, paymentViewModel, model.id,
                        false,
                        false,
                        isPrivate
                    )
                    d.show()
                }
            }
        } else {
            binding.free.visibility = View.GONE
            binding.courseDetailPrice.visibility = View.VISIBLE
            binding.courseDetailBuy.visibility = View.VISIBLE
            binding.joinNow.visibility = View.GONE
        }

        if (AppUtils.isEmptyString(model.courseDescription)) {
            binding.descriptionLayout.visibility = View.GONE
        } else {
            binding.descriptionLayout.visibility = View.VISIBLE
            TextViewUtil.setExpandableText(binding.courseDetailDescription, model.courseDescription, 500, true, null)
        }

        binding.courseDetailPrice.text = AppUtils.formatPrice(model.price)

        // When matCentMustPurchase is set, the buy tap asks for the course's discounts with this
        // fragment as listener. Otherwise it goes straight to the pricing-plan sheet.
        binding.courseDetailBuy.setOnClickListener { view: View? ->
            if (courseViewModel.matCentMustPurchase) courseViewModel.getDiscountsByCourseId(
                this,
                model.id
            )
            else showPricingPlans()
        }

        binding.free.setOnClickListener { view: View? ->
            AppDialog.showForm(
                context,
                paymentViewModel, courseModel!!.id,
                false,
                true,
                false
            ).show()
        }

        // Offers stay hidden until showDiscounts gets a non-empty list.
        binding.offers.visibility = View.GONE
        baseCourseViewModel.getFeaturedDiscountsByCourseId(this, model.id)
    }

    /**
     * Replaces the apply-discount button with the progress bar in the current payment sheet.
     */
    override fun showPaymentLoading() {
        showProgress()
        paymentsBinding.progressBar.visibility = View.VISIBLE
        paymentsBinding.applyDiscountButton.visibility = View.GONE
    }

    /**
     * The keyboard is hidden before the applied discount is drawn into the current payment sheet.
     */
    override fun onDiscountApplied(model: DiscountModel) {
        hideKeyboard()
        applyDiscount(paymentsBinding, model)
    }

    /**
     * Starts the gateway through CourseExploreActivity with the transaction price of the course
     * price and the current bookSelected. A failed cast, a non-numeric id or any other exception
     * is caught and shown as a toast, so the sheet stays open.
     */
    override fun startPaymentGateway() {
        try {
            (activity as CourseExploreActivity).initiatePayment(
                courseModel!!.id.toInt(),
                PurchaseType.Course.key,
                courseModel!!.courseName,
                paymentViewModel.getTransactionPrice(courseModel!!.price),
                bookSelected,
                0
            )
        } catch (e: Exception) {
            Toast.makeText(
                context,
                requireActivity().resources.getString(R.string.error_payment_init),
                Toast.LENGTH_SHORT
            ).show()
            Timber.d("Error: %s", e.message)
        }
    }

    /**
     * Asks PaymentViewModel for a checksum, with the host activity cast to ChecksumListener as
     * receiver. The pay-now and installment buttons both lead here. Unlike startPaymentGateway,
     * nothing here catches a failed cast or parse.
     */
    override fun startChecksumPayment() {
        paymentViewModel.generateChecksum(
            activity,
            activity as ChecksumListener,
            paymentViewModel.getTransactionPrice(courseModel!!.price),
            courseModel!!.id.toInt(),
            PurchaseType.Course.key,
            0,
            bookSelected,
            0
        )
    }

    /**
     * Each change rebuilds the total from the course price plus every selected upsell price.
     * Example: price "500" with selected items at "100" and "200" gives "Total Price : ₹ 800". The
     * proceed button later parses the number back out of this exact text.
     */
    override fun onUpSellSelectionChanged(
        upSellModel: CourseUpSellModel, isChecked: Boolean, courseModel: CourseModel
    ) {
        if (isChecked) {
            upSellSelectedItems[upSellModel.id] = upSellModel.discountPrice
            var sum = courseModel.price.toInt()
            for (s in upSellSelectedItems.values) {
                sum += s.toInt()
            }
            upSellBinding.totalPrice.text = "Total Price : \u20B9 $sum"
        } else {
            upSellSelectedItems.remove(upSellModel.id)
            var sum = courseModel.price.toInt()
            for (s in upSellSelectedItems.values) {
                sum += s.toInt()
            }
            upSellBinding.totalPrice.text = "Total Price : \u20B9 $sum"
        }
    }

    override fun dismissPayment() {
        hideKeyboard()
    }

    override fun onSkipPayment() {
    }

    override fun onNoDiscount() {
    }

    /**
     * Saves the chosen discount as JSON so the payment flow can find it. A course without pricing
     * plans goes straight to openPaymentSheet with "-1" as plan id; otherwise the plan list is
     * shown first.
     */
    override fun onDiscountSelected(discountModel: FeaturedDiscountDataModel) {
        sharedPreferences.edit().putString("SELECTED_DISCOUNT_MODEL", JsonMapper().toJson(discountModel)).apply()
        if (AppUtils.isListEmpty(courseModel!!.pricingPlans)) openPaymentSheet("-1")
        else showPricingPlans()
    }

    /**
     * Starts MainActivity on top of the host; the fragment does not finish its own activity here.
     */
    override fun close() {
        startActivity(
            Intent(
                activity, MainActivity::class.java
            )
        )
    }

    override fun onBackToExplore() {
        super.onBackToExplore()
        (activity as CourseExploreActivity).resetExploreView()
    }

    /**
     * Closes the plan sheet before the next sheet opens, and stores the full plan as JSON next to
     * the plan id that openPaymentSheet saves.
     */
    override fun onPricingPlanSelected(course: CourseModel, coursePricingPlansModel: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) pricingPlansDialog.dismiss()
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", JsonMapper().toJson(coursePricingPlansModel)).apply()
        openPaymentSheet(coursePricingPlansModel.id)
    }

    /**
     * Appends to the adapter's list without clearing it, just as showFaqs does.
     */
    override fun showFaculties(facultyModels: List<FacultyDataModel>) {
        if (AppUtils.isListEmpty(facultyModels)) {
            binding.facultyLayout.visibility = View.GONE
        } else {
            binding.facultyLayout.visibility = View.VISIBLE
            facultyAdapter.facultyList.addAll(facultyModels)
            facultyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The self-reference and the activity cast are set before anything else, because the view
     * model lookups and the listeners below use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoCourseDetailFragment = this
        activity = requireActivity() as CustomAppCompatActivity

        courseViewModel = ViewModelProvider(videoCourseDetailFragment).get(CourseViewModel::class.java)
        faqViewModel = ViewModelProvider(videoCourseDetailFragment).get(FAQViewModel::class.java)
        facultyViewModel = ViewModelProvider(videoCourseDetailFragment).get(FacultyViewModel::class.java)
        paymentViewModel = ViewModelProvider(videoCourseDetailFragment).get(PaymentViewModel::class.java)
        try {
            val appCategoryModel = requireArguments().getSerializable("appCategoryModel") as AppCategoryDataModel
        } catch (_: Exception) {
        }
        // These two sections stay hidden on this screen whatever the course data holds.
        binding.startEndLayout.visibility = View.GONE
        binding.featuresLayout.visibility = View.GONE

        facultyAdapter = FacultyAdapter()
        binding.facultyRecycler.layoutManager =
            LinearLayoutManager(binding.facultyRecycler.context, RecyclerView.HORIZONTAL, false)
        binding.facultyRecycler.adapter = facultyAdapter

        faqAdapter = FaqAdapter()
        binding.faqRecycler.layoutManager =
            LinearLayoutManager(binding.faqRecycler.context, RecyclerView.VERTICAL, false)
        binding.faqRecycler.adapter = faqAdapter

        // Both the video view and the volume icon toggle mute. isMuted reads the stored
        // preference, not the player's volume.
        binding.courseDetailVideoPlay.setOnClickListener { view1: View? ->
            if (isMuted) {
                setMuted(false)
            } else setMuted(true)
        }

        binding.volumeControl.setOnClickListener { view1: View? ->
            if (isMuted) {
                setMuted(false)
            } else setMuted(true)
        }

        // Pause the preview once the video card is scrolled out of view
        binding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
            if (scrollY > binding.courseDetailVideo.bottom) {
                player?.setPlayWhenReady(false)
            }
        })

        // Replaces the controller's own play and pause handling with direct calls on the player.
        // The !! assumes the player view's layout has these buttons.
        binding.simpleExoPlayerView.findViewById<ImageButton>(R.id.exo_pause)!!.setOnClickListener { view12: View? ->
            player!!.setPlayWhenReady(false)
        }
        binding.simpleExoPlayerView.findViewById<ImageButton>(R.id.exo_play)!!.setOnClickListener { view12: View? ->
            player!!.setPlayWhenReady(true)
        }
        // Called last, so the adapters and view models that bindCourse feeds already exist.
        courseViewModel.getSelectedCourse(videoCourseDetailFragment)
    }

    /**
     * A new adapter and layout manager are set on every call, so the latest list replaces any
     * earlier offers.
     */
    override fun showDiscounts(discountModels: List<FeaturedDiscountDataModel>?) {
        if (!AppUtils.isListEmpty(discountModels)) {
            binding.offers.visibility = View.VISIBLE
            val adapter = FeaturedDiscountAdapter(this, discountModels!!)
            binding.offers.layoutManager =
                LinearLayoutManager(binding.offers.context, RecyclerView.HORIZONTAL, false)
            binding.offers.adapter = adapter
        } else {
            binding.offers.visibility = View.GONE
        }
    }

    // Stores the selected price plan, then opens the upsell sheet,
    // the study material sheet or the payment sheet
    fun openPaymentSheet(selectedPricePlanId: String) {
        sharedPreferences.edit().putString(
            "COURSE_SELECTED_PRICE_PLAN_ID",
            selectedPricePlanId
        ).apply()

        AppUtils.savePurchaseNotification(
            baseContext, PurchaseNotificationModel(
                courseModel!!.courseName, courseModel!!.id, courseModel!!.courseThumbnail,
                courseModel!!.test_series_id, PurchaseType.Course
            )
        )

        if (!AppUtils.isListEmpty(courseModel!!.upSellModelList)) {
            val course = courseModel!!
            upSellBinding = LiveDoubtsTabBinding.inflate(layoutInflater)
            // The adapter gets its own empty map; checked items reach upSellSelectedItems only
            // through onUpSellSelectionChanged.
            val adapter1 = CartAdapter(this, course, ArrayMap<String, String>())
            upSellDialog = BottomSheetDialog(baseContext, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.root)
            upSellDialog.setCanceledOnTouchOutside(true)
            upSellSelectedItems = ArrayMap()
            upSellBinding.upSellRecycler.layoutManager = LinearLayoutManager(baseContext)
            upSellBinding.upSellRecycler.adapter = adapter1
            adapter1.differ.submitList(course.upSellModelList)
            // Starts at the bare course price, matching an empty selection.
            upSellBinding.totalPrice.text = "Total Price : \u20B9 " + course.price
            upSellBinding.proceedButton.setOnClickListener { view: View? ->
                val total = upSellBinding.totalPrice.text.toString().split("\u20B9").toTypedArray()
                // The upsell path creates the order directly with the selected items and does not
                // open the payment sheet.
                courseViewModel.createOrder(
                    paymentViewModel,
                    activity,
                    course,
                    upSellSelectedItems,
                    total[1].toDouble(),
                    0,
                    NO_SELECTION
                )
                upSellDialog.dismiss()
            }
            if (!upSellDialog.isShowing) {
                upSellDialog.show()
            }
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            // The comparison with "1" alone already rules out null; the explicit null check adds
            // nothing to the result.
            if (courseModel!!.studyMaterialCompulsory != null && "1" == courseModel!!.studyMaterialCompulsory) {
                bookSelected = 1
                showPaymentSheet()
                return
            }
            val course = courseModel!!
            val bookIncludedCourseViewBinding = BookIncludedCourseBinding.inflate(layoutInflater)
            val materialSheetDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
            materialSheetDialog.setContentView(
                bookIncludedCourseViewBinding.root
            )
            materialSheetDialog.setCanceledOnTouchOutside(true)
            bookIncludedCourseViewBinding.studyMaterialTitle.text = course.studyMaterial.title
            bookIncludedCourseViewBinding.studyMaterialPrice.text = course.studyMaterial.price
            // The list price is struck through so the discount price below reads as the one
            // charged.
            bookIncludedCourseViewBinding.studyMaterialPrice.paintFlags =
                bookIncludedCourseViewBinding.studyMaterialPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            bookIncludedCourseViewBinding.studyMaterialDiscountPrice.text = course.studyMaterial.discountPrice
            Glide.with(this).load(course.studyMaterial.image).placeholder(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.sample_image_placeholder,
                    requireActivity().theme
                )
            ).error(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.sample_image_placeholder,
                    requireActivity().theme
                )
            ).into(
                bookIncludedCourseViewBinding.studyMaterialImage
            )

            bookIncludedCourseViewBinding.withoutBookButton.setOnClickListener { view: View? ->
                materialSheetDialog.dismiss()
                // The without-book path creates the order directly. It passes no upsell items and
                // a transaction price worked out from the trimmed course price with 0 for the
                // book. It does not open the payment sheet.
                courseViewModel.createOrder(
                    paymentViewModel,
                    activity,
                    course,
                    null,
                    paymentViewModel.getTransactionPrice(
                        course.price.trim { it <= ' ' },
                        0
                    ),
                    0,
                    NO_SELECTION
                )
            }

            // The with-book path marks the book as selected before building the payment sheet, so
            // the sheet's total includes it.
            bookIncludedCourseViewBinding.withBookButton.setOnClickListener { view: View? ->
                bookSelected = 1
                materialSheetDialog.dismiss()
                showPaymentSheet()
            }
            if (!materialSheetDialog.isShowing) {
                materialSheetDialog.show()
            }
        } else {
            showPaymentSheet()
        }
    }

    /**
     * An empty URL hides the video card. Any old player is released before a new one is built, so
     * only one instance holds playback resources. Any exception while building or preparing the
     * player also hides the card and is only logged.
     */
    fun initializePlayer(courseVideoUrl: String?) {
        try {
            if (AppUtils.isEmptyString(courseVideoUrl)) {
                binding.courseDetailVideo.visibility = View.GONE
            } else {
                binding.courseDetailVideo.visibility = View.VISIBLE

                Timber.d("initializePlayer : $courseVideoUrl")

                if (player != null) {
                    player!!.release()
                }

                val bandwidthMeter = BandwidthEstimator.Builder(baseContext).build()
                TrackPicker(baseContext)
                val loadControlBuilder = DefaultLoadControl.Builder()
                // Load control uses the library's default buffer durations, target size and
                // segment size. The allocator trims its memory when reset.
                loadControlBuilder.setAllocator(BufferAllocator(true, com.google.android.exoplayer2.C.DEFAULT_BUFFER_SEGMENT_SIZE))
                loadControlBuilder.setBufferDurationsMs(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                loadControlBuilder.setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
                loadControlBuilder.setPrioritizeTimeOverSizeThresholds(DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS)
                val loadControl = loadControlBuilder.build()
                val playerBuilder = ExoPlayer.Builder(baseContext)
                playerBuilder.setBandwidthMeter(bandwidthMeter)
                playerBuilder.setLoadControl(loadControl)
                player = playerBuilder.build()
                binding.simpleExoPlayerView.player = player
                val contentUrl = Uri.parse(courseVideoUrl)
                val mediaSource = AppUtils.getMediaSource(baseContext, contentUrl)
                // The player is prepared paused and set to repeat, so playback starts only on a
                // tap. The stored mute preference is applied right after.
                player!!.setMediaSource(mediaSource, false)
                player!!.prepare()
                binding.simpleExoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                player!!.setPlayWhenReady(false)
                player!!.setRepeatMode(Player.REPEAT_MODE_ALL)

                // Captured before setMuted, which may set the volume to 0.
                savedVolume = player!!.volume
                setMuted(sharedPreferences.getBoolean("VIDEO_MUTE", false))
            }
        } catch (e: Exception) {
            binding.courseDetailVideo.visibility = View.GONE
            Timber.d("onCreate: $e")
        }
    }

    /**
     * Builds a new payment sheet each time, clearing any discount left in PaymentViewModel. The
     * sheet total comes from getTotalPriceInDouble with the current bookSelected. If a discount is
     * already selected in baseCourseViewModel, its coupon is applied at once.
     */
    fun showPaymentSheet() {
        paymentViewModel.resetDiscountModel()

        paymentsDialog = BottomSheetDialog(baseContext)
        paymentsBinding = PaymentBinding.inflate(layoutInflater)

        paymentsDialog.setContentView(paymentsBinding.root)
        paymentsDialog.setCanceledOnTouchOutside(true)

        if (paymentViewModel.isDiscountEnabled()) {
            paymentsBinding.couponCode.setText("")
            paymentsBinding.couponInput.setText("")
            paymentsBinding.couponStatus.visibility = View.GONE
            paymentsBinding.applyDiscountButton.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyDiscountButton.visibility = View.GONE
        }

        AppUtils.setPaymentDetails(
            paymentsBinding,
            PaymentDetailsModel(
                courseModel!!.priceKicker, courseModel!!.courseThumbnail
            ),
            courseModel!!.courseName,
            courseViewModel.getTotalPriceInDouble(
                courseModel, bookSelected, NO_SELECTION
            ).toDouble()
        )

        // Applies the preselected coupon through the same discount request the apply button sends.
        if (baseCourseViewModel.selectedDiscountModel != null) {
            val discount = DiscountModel(baseCourseViewModel.selectedDiscountModel)
            paymentViewModel.discount(
                videoCourseDetailFragment, DiscountRequestModel(
                    discount.couponCode, "", PurchaseType.Course
                        .key.toString(), courseModel!!.id
                )
            )
        }

        // On dismiss, the discount and plan keys are cleared when no coupon code is selected. The
        // ARRAY discount key and plan keys are cleared unless the upsell sheet is showing.
        // isInitialized guards the lateinit upSellDialog, which is only set when a course with
        // upsells reaches openPaymentSheet.
        paymentsDialog.setOnDismissListener { dialog1: DialogInterface? ->
            val discountModel = DiscountModel(baseCourseViewModel.selectedDiscountModel)
            if (discountModel.couponCode == null || discountModel.couponCode.isEmpty()) {
                sharedPreferences.edit().remove("SELECTED_DISCOUNT_MODEL").remove("COURSE_SELECTED_PRICE_PLAN_ID").remove("COURSE_SELECTED_PRICE_PLAN_MODEL").apply()
            }

            if (!this::upSellDialog.isInitialized || !upSellDialog.isShowing) {
                sharedPreferences.edit().remove("ARRAY_SELECTED_DISCOUNT_MODEL")
                    .remove("COURSE_SELECTED_PRICE_PLAN_ID")
                    .remove("COURSE_SELECTED_PRICE_PLAN_MODEL").apply()
            }
        }

        val openDiscountsDialog =
            View.OnClickListener { view: View? -> showCouponList(paymentsBinding) }
        val discount =
            View.OnClickListener { view: View? ->
                paymentViewModel.discount(
                    videoCourseDetailFragment,
                    DiscountRequestModel(
                        paymentsBinding.couponCode.text.toString(), "",
                        PurchaseType.Course
                            .key.toString(), courseModel!!.id
                    )
                )
            }
        paymentsBinding.applyDiscountButton.setOnClickListener(discount)

        paymentsBinding.viewCouponsLayout.setOnClickListener(openDiscountsDialog)
        val paymentGateway =
            View.OnClickListener { view: View? -> startChecksumPayment() }
        paymentsBinding.payNowLayout.setOnClickListener(paymentGateway)
        paymentsBinding.payNowLayout.visibility = View.VISIBLE
        // The installment button is hidden for an empty amount, "-1" or "0". It calls the same
        // checksum payment as pay now.
        paymentsBinding.installmentButton.visibility =
            if (AppUtils.isEmptyString(courseModel!!.installmentAmount) || "-1" == courseModel!!.installmentAmount || "0" == courseModel!!.installmentAmount) View.GONE else View.VISIBLE
        paymentsBinding.installmentButton.setOnClickListener { startChecksumPayment() }

        if (!paymentsDialog.isShowing) {
            paymentsDialog.show()
        }
    }

    /**
     * Each call builds a new sheet and adapter. A tap on a plan returns through
     * onPricingPlanSelected.
     */
    fun showPricingPlans() {
        val adapter = CoursePricingPlanAdapter(courseModel!!, this)
        pricingPlansDialog = BottomSheetDialog(baseContext, R.style.SheetDialog)
        val pricingPlansDialogBinding =
            PricingPlansSheetBinding.inflate(layoutInflater)
        pricingPlansDialog.setContentView(pricingPlansDialogBinding.root)
        pricingPlansDialogBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        pricingPlansDialogBinding.recyclerView.adapter = adapter
        if (!pricingPlansDialog.isShowing) {
            pricingPlansDialog.show()
        }
    }

    /**
     * Read from shared preferences each time, so the mute choice carries across players and
     * screens.
     */
    private val isMuted: Boolean
        get() = sharedPreferences.getBoolean("VIDEO_MUTE", false)

    /**
     * Does nothing when no player exists, and then the preference is not written either. The icon
     * is loaded through Glide.
     */
    fun setMuted(mute: Boolean) {
        if (player != null) {
            if (mute) {
                Glide.with(videoCourseDetailFragment).load(R.drawable.ic_mute)
                    .into(binding.volumeControl)
                player!!.setVolume(0f)
            } else {
                Glide.with(videoCourseDetailFragment).load(R.drawable.ic_un_mute)
                    .into(binding.volumeControl)
                player!!.setVolume(savedVolume)
            }
            sharedPreferences.edit().putBoolean("VIDEO_MUTE", mute).apply()
        }
    }

    /**
     * Stopping keeps the player instance, so onResume still sees a non-null player and rebuilds
     * it.
     */
    override fun onStop() {
        super.onStop()
        if (player != null) {
            player!!.stop()
        }
    }

    /**
     * The preview is rebuilt from the demo URL only when a player already existed and a course is
     * bound. Otherwise the player view is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (player != null && (courseModel != null)) {
            initializePlayer(courseModel!!.courseDemoVideo)
        } else {
            binding.simpleExoPlayerView.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        if (player != null) {
            player!!.stop()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LiveContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releasing and clearing the player here stops it from holding resources after the view it
     * renders into is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (player != null) {
            player!!.release()
            player = null
        }
    }

}

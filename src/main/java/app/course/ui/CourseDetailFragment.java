/*
 * Shows the course that CourseViewModel holds as selected, and runs its purchase and its doubts
 * from that one screen. onViewCreated reads the course, fills the header and wires the buttons,
 * then showDoubts builds the doubts section; the view models answer through the listener methods
 * below. Purchase state sits in paymentDialog and paymentsBinding: showPaymentSheet builds them,
 * coupon answers rewrite the pay button, and both onCheckoutReady and onOrderCreated end in
 * startPaymentFlow. Doubt state (openedDoubt, the adapters, exams, teachers, audioUrl) is created
 * by showDoubts, and the doubt callbacks read it afterwards.
 */
package app.course.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DoubtListAdapter;
import app.adapter.DoubtCommentAdapter;
import app.adapter.MultiClickListener;
import app.databinding.DialogOtpCheckBinding;
import app.databinding.PaymentBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.AddDoubtCommentModel;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

import d3.CustomDoubtsListener;
import fragment.DoubtsRecorderFragment;
import listener.CourseDetailListener;
import listener.UpsellListener;
import listeners.PaymentListener;

/**
 * Detail of the course selected in CourseViewModel: thumbnail, name, price and description, the
 * demo PDF, a demo request (confirmed with an OTP) and the purchase. A free course is bought at
 * once; otherwise the payment sheet (coupon, pay) opens and the host screen, a PaymentListener,
 * runs the gateway (paymentMode 1) or the checksum payment (paymentMode 0). Below, the course's
 * doubts (CustomDoubtsViewModel): the doubts list, the exams and teachers a new doubt is asked
 * under (with an optional audio, DoubtsRecorderFragment), a tapped doubt's comments with a comment
 * box, and the delete of the user's own doubt or comment.
 */
public class CourseDetailFragment extends BaseFragment implements CourseDetailListener, UpsellListener,
        DoubtListAdapter.Listener, DoubtCommentAdapter.DoubtCommentListener, CustomDoubtsListener {

    public static int courseFlag;

    /** The host screen; the view model's demo verification takes it as an Activity. */
    public Activity context;
    /**
     * The same object as this, passed as the callback argument of several view-model calls.
     */
    public final CourseDetailFragment listener = this;
    public CourseViewModel viewModel;
    public PaymentViewModel paymentViewModel;
    /**
     * Set once in onViewCreated; every button handler is wired only after it proved non-null
     * there.
     */
    public CourseModel course;
    /**
     * Null until the first payment sheet opens; each open replaces it, and onDiscountApplied
     * ignores coupon answers while it is null.
     */
    public PaymentBinding paymentsBinding;
    public DialogOtpCheckBinding otpBinding;
    public BottomSheetDialog paymentDialog;
    public Dialog otpDialog;
    /**
     * Picks the route in startPaymentFlow: 1 starts the host's gateway; any other value, including
     * the default 0, generates a checksum instead.
     */
    public int paymentMode;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.context = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so the selected course and payment state
        // set by other screens of the same activity are the ones read here.
        viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        course = viewModel.getSelectedCourse();
        // Without a selected course the layout stays blank and no button is wired, so no handler
        // below can run with a null course.
        if (course == null) {
            return;
        }
        onCourseDetails(course);
        view.findViewById(R.id.primary_button).setOnClickListener(new CourseDetailClickListener(this, 0));
        Button demoPdfButton = view.findViewById(R.id.demo_pdf_button);
        // The demo PDF button stays hidden when the link is null or empty.
        demoPdfButton.setVisibility(course.getCourseDemoPdf() == null || course.getCourseDemoPdf().isEmpty() ? View.GONE : View.VISIBLE);
        demoPdfButton.setOnClickListener(new CourseDetailClickListener(this, 1));
        view.findViewById(R.id.request_demo_button).setOnClickListener(v -> viewModel.requestDemo(listener, course.getId(), "0"));
        showDoubts(view);
    }

    /**
     * A course already bought opens as purchased; a free one is bought at once; any other opens
     * the payment sheet.
     */
    public void onPrimaryClick() {
        // Any isPaid value other than "0", null included, counts as bought. For example, isPaid
        // "1" goes to onPurchaseComplete; isPaid "0" with price "0" is bought for free; isPaid "0"
        // with price "499" opens the sheet.
        if (!"0".equals(course.getIsPaid())) {
            onPurchaseComplete(course.getId());
        } else if ("0".equals(course.getPrice())) {
            viewModel.buyCourseForFree(listener, course.getId());
        } else {
            showPaymentSheet();
        }
    }

    public void showPaymentSheet() {
        // Each open builds a new dialog and binding after resetting the view model's discount, so
        // only the newest sheet's binding is updated by later coupon answers.
        paymentViewModel.resetDiscountModel();
        paymentDialog = new BottomSheetDialog(context);
        paymentsBinding = PaymentBinding.inflate(getLayoutInflater());
        paymentDialog.setContentView(paymentsBinding.getRoot());
        paymentsBinding.applyCouponButton.setOnClickListener(new CourseDetailClickListener(this, 3));
        paymentsBinding.payButton.setOnClickListener(new MultiClickListener(this, paymentDialog, 6));
        // The pay button starts at the full course price; onDiscountApplied rewrites it when a
        // coupon answer arrives.
        paymentsBinding.payButton.setText(getString(R.string.rs) + course.getPrice());
        paymentDialog.show();
    }

    /** Hands the course to the host screen's payment: the gateway (mode 1) or a checksum payment. */
    public void startPaymentFlow() {
        // A host that is not a PaymentListener gets no payment and no message.
        if (!(context instanceof PaymentListener)) {
            return;
        }
        PaymentListener paymentListener = (PaymentListener) context;
        // The same call fills the pay button in onDiscountApplied, so the amount charged matches
        // the amount shown.
        String price = paymentViewModel.getTransactionPrice(course.getPrice());
        if (paymentMode == 1) {
            // Integer.parseInt throws NumberFormatException if the course id is not a plain
            // integer.
            paymentListener.startPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), price, 0, 1);
        } else {
            paymentViewModel.generateChecksum(context, paymentListener, price, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), 0, 0, 0);
        }
    }

    /** The course is now the user's: refresh the demo/purchased courses and leave the detail. */
    public void onPurchaseComplete(String courseId) {
        // onPrimaryClick also comes here for a course already bought, so this toast shows in that
        // case too.
        Toast.makeText(context, getString(R.string.purchase_successful), Toast.LENGTH_SHORT).show();
        viewModel.fetchDemoCourses();
        // Asks the host to go back, which leaves this detail page.
        context.onBackPressed();
    }

    @Override
    public void onCourseDetails(CourseModel courese) {
        // The answer can arrive after the view is gone; then nothing is drawn.
        View view = getView();
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.course_name)).setText(courese.getCourseName());
        ((TextView) view.findViewById(R.id.course_price)).setText(getString(R.string.rs) + courese.getPrice());
        ((TextView) view.findViewById(R.id.course_description)).setText(courese.getCourseDescription());
        // Glide's request follows this fragment's lifecycle, and the placeholder shows while the
        // thumbnail loads.
        Glide.with(this).load(courese.getCourseThumbnail()).placeholder(R.drawable.sample_image_placeholder)
                .into((ImageView) view.findViewById(R.id.course_thumbnail));
    }

    /**
     * Starts the same payment flow as onOrderCreated.
     */
    @Override
    public void onCheckoutReady() {
        startPaymentFlow();
    }

    /** The demo was requested: the OTP sent to the user's phone confirms it. */
    @Override
    public void onDemoRequested() {
        // Each demo request builds a new dialog; otpDialog keeps the latest one so onDemoVerified
        // can close it.
        otpDialog = new Dialog(context);
        otpBinding = DialogOtpCheckBinding.inflate(getLayoutInflater());
        otpDialog.setContentView(otpBinding.getRoot());
        otpBinding.otpSubmit.setOnClickListener(new CourseDetailClickListener(this, 2));
        otpBinding.cancel.setOnClickListener(v -> otpDialog.dismiss());
        otpDialog.show();
    }

    @Override
    public void onDemoVerified() {
        // No OTP dialog exists when verification arrives before any demo request opened one here.
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
    }

    @Override
    public void onOrderCreated() {
        startPaymentFlow();
    }

    /** A coupon answer: the discounted price on the pay button, or the full price when refused. */
    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // The wait dialog closes before the binding check, so it also closes when no sheet was
        // ever opened.
        dismissPleaseWaitDialog();
        if (paymentsBinding == null) {
            return;
        }
        // A refused coupon, null, clears the message, and the pay button is recomputed from the
        // view model either way.
        paymentsBinding.couponMessage.setText(discount == null ? "" : discount.getCouponMessage());
        paymentsBinding.payButton.setText(getString(R.string.rs) + paymentViewModel.getTransactionPrice(course.getPrice()));
    }

    @Override
    public void logout() {
        onLogout();
    }

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    /** A doubt or a comment was stored: the lists are loaded again. */
    public void onDoubtAdded() {
        Toast.makeText(context, getString(R.string.item_access_success_message), Toast.LENGTH_SHORT).show();
        // Null when showDoubts returned early for a course without id; then only the toast shows.
        if (doubtsViewModel == null) {
            return;
        }
        doubtsViewModel.getDoubtList(this, loginManager.getUserId(), course.getId());
        // With a thread open, its comments reload too, so a newly added comment appears in it.
        if (openedDoubt != null) {
            doubtsViewModel.getDoubtComments(this, openedDoubt.getId());
        }
    }

    /** comment is true when a comment was removed, false for a doubt; the list is loaded again. */
    public void onItemRemoved(boolean comment) {
        hideLoading();
        if (comment) {
            // The shown comments are emptied at once, then the open thread's comments are fetched
            // again.
            showComments(new java.util.ArrayList<>());
            doubtsViewModel.getDoubtComments(this, openedDoubt.getId());
        } else {
            // A removed doubt closes its thread and empties the list before the doubts reload.
            openedDoubt = null;
            View view = getView();
            if (view != null) {
                view.findViewById(R.id.doubt_thread).setVisibility(View.GONE);
            }
            doubtAdapter.setItems(null);
            doubtsViewModel.getDoubtList(this, loginManager.getUserId(), course.getId());
        }
    }

    /** The course's doubt threads as CustomDoubtsViewModel loads them, for the doubt views to list. */
    public java.util.List<com.tornevo.core.model.DoubtCommentDataModel> comments = new java.util.ArrayList<>();
    /**
     * exams and teachers are read by spinner position in addDoubt, so their order must match the
     * spinner names built from them.
     */
    public java.util.List<com.tornevo.core.model.AppCategoryDataModel> exams = new java.util.ArrayList<>();
    public java.util.List<com.tornevo.core.model.DoubtListDataModel> doubts = new java.util.ArrayList<>();
    public java.util.List<com.tornevo.core.model.InstructorDataItem> teachers = new java.util.ArrayList<>();
    /** Link of the last audio uploaded for a doubt; the doubt is sent with it. */
    public String audioUrl;

    /**
     * The field and the adapter end up holding the same list object.
     */
    public void showComments(java.util.List<com.tornevo.core.model.DoubtCommentDataModel> list) {
        hideLoading();
        comments = list;
        commentAdapter.doubtComments = list;
        commentAdapter.notifyDataSetChanged();
    }

    public void showExams(java.util.List<com.tornevo.core.model.AppCategoryDataModel> list) {
        hideLoading();
        exams = list;
        java.util.List<String> names = new java.util.ArrayList<>();
        // Names are added in list order, so spinner position i stands for exams.get(i);
        // showTeachers keeps the same rule.
        for (com.tornevo.core.model.AppCategoryDataModel exam : list) {
            names.add(exam.getName());
        }
        choices(R.id.doubt_exams, names);
    }

    public void showDoubtList(java.util.List<com.tornevo.core.model.DoubtListDataModel> list) {
        hideLoading();
        doubts = list;
        doubtAdapter.setItems(list);
    }

    public void showTeachers(java.util.List<com.tornevo.core.model.InstructorDataItem> list) {
        hideLoading();
        teachers = list;
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.tornevo.core.model.InstructorDataItem teacher : list) {
            names.add(teacher.getName());
        }
        choices(R.id.doubt_teachers, names);
    }

    /**
     * The link stays until the next doubt is sent; addDoubt then clears it.
     */
    public void onAudioUploaded(String url) {
        audioUrl = url;
    }

    public CustomDoubtsViewModel doubtsViewModel;
    public DoubtListAdapter doubtAdapter;
    public DoubtCommentAdapter commentAdapter;
    /** The doubt whose comments are shown. */
    public com.tornevo.core.model.DoubtListDataModel openedDoubt;

    /** The course's doubts section: its lists and controls, then the doubts, exams and teachers are loaded. */
    public void showDoubts(View view) {
        // With no course id, the doubts section stays unwired: no view model, adapters or button
        // listeners.
        if (course.getId() == null) {
            return;
        }
        doubtsViewModel = new ViewModelProvider(requireActivity()).get(CustomDoubtsViewModel.class);
        doubtAdapter = new DoubtListAdapter(this);
        RecyclerView doubtList = view.findViewById(R.id.doubts_list);
        doubtList.setLayoutManager(new LinearLayoutManager(context));
        doubtList.setAdapter(doubtAdapter);
        // The adapter starts on the comments list; showComments later gives it each new list.
        commentAdapter = new DoubtCommentAdapter(comments, this);
        RecyclerView commentList = view.findViewById(R.id.thread_comments);
        commentList.setLayoutManager(new LinearLayoutManager(context));
        commentList.setAdapter(commentAdapter);
        // replace keeps a single recorder in the container even when the view is built again.
        getChildFragmentManager().beginTransaction().replace(R.id.doubt_audio, new DoubtsRecorderFragment()).commit();
        view.findViewById(R.id.ask_doubt).setOnClickListener(v -> addDoubt());
        view.findViewById(R.id.send_comment).setOnClickListener(v -> addComment());
        // The delete button is visible only for the user's own doubt, as openDoubt sets it.
        view.findViewById(R.id.delete_doubt).setOnClickListener(v -> doubtsViewModel.removeDoubt(listener, openedDoubt.getId()));
        doubtsViewModel.getDoubtExams(this);
        // The teachers request needs the course id as an int; parseInt throws if it is not one.
        doubtsViewModel.getTeachers(this, Integer.parseInt(course.getId()));
        doubtsViewModel.getDoubtList(this, loginManager.getUserId(), course.getId());
    }

    private void choices(int spinnerId, java.util.List<String> names) {
        // Spinner answers can arrive after the view is gone; they are then dropped.
        if (getView() == null) {
            return;
        }
        ((android.widget.Spinner) getView().findViewById(spinnerId)).setAdapter(
                new android.widget.ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
    }

    /** Asks the typed doubt under the chosen exam and teacher, with the uploaded audio if any. */
    public void addDoubt() {
        View view = getView();
        String text = ((android.widget.EditText) view.findViewById(R.id.doubt_input)).getText().toString().trim();
        // Blank or whitespace-only text gets a prompt and nothing is sent.
        if (text.isEmpty()) {
            Toast.makeText(context, R.string.type_your_doubt, Toast.LENGTH_SHORT).show();
            return;
        }
        // A spinner with no items returns -1 (AdapterView.INVALID_POSITION), which becomes an
        // empty id below. For example, exams [A, B] with B selected gives position 1 and sends
        // exams.get(1).getId().
        int examAt = ((android.widget.Spinner) view.findViewById(R.id.doubt_exams)).getSelectedItemPosition();
        int teacherAt = ((android.widget.Spinner) view.findViewById(R.id.doubt_teachers)).getSelectedItemPosition();
        com.tornevo.core.model.InstructorDataItem teacher = teacherAt < 0 || teachers.isEmpty() ? null : teachers.get(teacherAt);
        doubtsViewModel.addNewDoubt(this, new AddDoubtModel(text, examAt < 0 || exams.isEmpty() ? "" : exams.get(examAt).getId(),
                loginManager.getUserId(), loginManager.getUserName(), course.getId(), teacher == null ? "" : teacher.getId(), "",
                teacher == null ? "" : teacher.getName(), audioUrl == null ? "" : audioUrl));
        ((android.widget.EditText) view.findViewById(R.id.doubt_input)).setText("");
        // The audio link is cleared after sending so the next doubt does not reuse it.
        audioUrl = null;
    }

    /** A tapped doubt shows its comments, a comment box, and delete when it is the user's. */
    @Override
    public void openDoubt(com.tornevo.core.model.DoubtListDataModel doubt) {
        // Stored first, so comment reloads triggered later target this doubt.
        openedDoubt = doubt;
        View view = getView();
        view.findViewById(R.id.doubt_thread).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.thread_doubt)).setText(doubt.getDoubt());
        // Delete shows only when the logged-in user id equals the doubt's user id.
        view.findViewById(R.id.delete_doubt).setVisibility(loginManager.getUserId().equals(doubt.getUserId()) ? View.VISIBLE : View.GONE);
        // The previous thread's comments are cleared at once instead of showing until the new ones
        // load.
        showComments(new java.util.ArrayList<>());
        doubtsViewModel.getDoubtComments(this, doubt.getId());
    }

    public void addComment() {
        android.widget.EditText input = getView().findViewById(R.id.comment_input);
        String text = input.getText().toString().trim();
        // Blank text, or no thread open, sends nothing.
        if (text.isEmpty() || openedDoubt == null) {
            return;
        }
        doubtsViewModel.addNewDoubtComment(this, new AddDoubtCommentModel(openedDoubt.getId(), text, loginManager.getUserId(), loginManager.getUserName(), "", ""));
        input.setText("");
    }

    @Override
    public void onDeleteDoubtComment(com.tornevo.core.model.DoubtCommentDataModel comment) {
        doubtsViewModel.removeDoubtComment(this, comment.getId());
    }

    @Override
    public void onUrlSelected(String url) {
        // An ACTION_VIEW intent lets another app open the link; with no app to handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    @Override
    public void onRecordSelected(AllRecordModel model) {
        // A record opens through its download link, in the same way.
        onUrlSelected(model.getDownloadLink());
    }
}

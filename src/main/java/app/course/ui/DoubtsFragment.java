/*
 * Runs three flows on one binding. Listing: a spinner of exams fed by getAllExams, and listDoubts,
 * which swaps the observed LiveData when the exam changes. Thread: openDoubt looks the tapped id
 * up in the doubts list, shows it and observes its comments, which sendComment,
 * onDeleteDoubtComment and the delete button act on. Writing: the panel, the attachment dialog,
 * and the result launchers registered in onCreate, which set audioUri and imageUri. submitDoubt
 * runs once the audio link is known and hands over to postDoubt. The shared state that ties the
 * flows together is exam, openedDoubt and the doubts list.
 */
package app.course.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtCommentModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.DoubtsModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.viewmodel.DoubtsViewModel;
import com.tornevo.new_atulya_academy.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import adapter.DoubtAdapter;
import app.adapter.DoubtCommentAdapter;
import app.adapter.MultiClickListener;
import app.databinding.FragmentDoubtsBinding;
import app.dispatch.MultiCallback;
import app.handlers.ResultDispatcher;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import d3.CustomDoubtsListener;
import database.FirebaseDatabaseManager;
import listeners.DoubtActionListener;
import listeners.DoubtErrorListener;
import utils.AppUtils;

/**
 * A course's doubts page (or the app-wide one from the drawer). The arguments say whether it lists
 * the user's own doubts ("isMyDoubts") and whether it belongs to a course ("isCourse", "courseid").
 * The doubts come from DoubtsViewModel (the Realtime Database): the exams to choose from, the
 * chosen exam's doubts, and an opened doubt's comments. The panel holds the doubt being written; an
 * attached audio is uploaded first (CustomDoubtsViewModel), then an attached image, then the doubt
 * is posted with their links. The user's own doubt can be deleted from its thread.
 */
public class DoubtsFragment extends BaseFragment implements DoubtAdapter.Listener, DoubtCommentAdapter.DoubtCommentListener,
        CustomDoubtsListener, DoubtActionListener, DoubtErrorListener {

    public static int DEFAULT_FLAG = 0;
    public static int doubtsFlag = 0;

    public FragmentDoubtsBinding binding;
    public CustomDoubtsViewModel viewModel;
    public DoubtsViewModel doubtsViewModel;
    public DoubtsFragment fragment;
    public String courseId;
    /**
     * The picked audio's content URI, set only when the picker's result carries data, and cleared
     * by postDoubt.
     */
    public Uri audioUri;
    /** The cropped image attached to the doubt being written. */
    public Uri imageUri;
    /**
     * The attachment dialog; showAttachments builds a new one each time, and postDoubt dismisses
     * it and sets this to null.
     */
    public Dialog doubtDialog;
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> audioLauncher;
    /** The doubts listed and their rows; the exam names to choose from (first: all exams). */
    public final List<DoubtsModel> doubts = new ArrayList<>();
    public DoubtAdapter doubtAdapter;
    public DoubtCommentAdapter commentAdapter;
    public final List<String> exams = new ArrayList<>();
    /** The chosen exam (null: all) and the doubt whose thread is open. */
    public String exam;
    public DoubtsModel openedDoubt;
    /**
     * The LiveData observed for the current list, kept so that listDoubts can detach the previous
     * exam's observer before attaching a new one; without this, an older query could still
     * overwrite the rows.
     */
    private LiveData<List<DoubtsModel>> listed;

    /**
     * An instance method that builds a separate fragment and leaves this one unchanged. Its
     * arguments carry no "courseid", so the new fragment's courseId becomes "" in onCreate.
     */
    public DoubtsFragment newInstance(boolean isMyDoubts, boolean isCourse) {
        DoubtsFragment doubtsFragment = new DoubtsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isMyDoubts", isMyDoubts);
        args.putBoolean("isCourse", isCourse);
        doubtsFragment.setArguments(args);
        return doubtsFragment;
    }

    /**
     * Returns newInstance's result for the same two flags.
     */
    public DoubtsFragment S(boolean isMyDoubts, boolean isCourse) {
        return newInstance(isMyDoubts, isCourse);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = this;
        Bundle args = getArguments();
        // courseId falls back to "" when there are no arguments or no "courseid", so it is never
        // null.
        courseId = args != null && args.getString("courseid") != null ? args.getString("courseid") : "";
        // The Activity Result API needs launchers registered before the fragment is started, which
        // is why all three are registered here in onCreate and not when a button is tapped.
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(this, 13));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 16));
        // A result without data, such as a cancelled picker, keeps the earlier audioUri.
        audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                audioUri = result.getData().getData();
            }
        });
        doubtsViewModel = new ViewModelProvider(this).get(DoubtsViewModel.class);
        // The my-doubts flag is read as false when the arguments or the key are missing, and it is
        // passed to the ViewModel only once per fragment instance.
        doubtsViewModel.Init(args != null && args.getBoolean("isMyDoubts"), requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDoubtsBinding.inflate(inflater, container, false);
        // Scoped to the activity, so every fragment of that activity that asks for it gets this
        // same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(CustomDoubtsViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both adapters start empty and are filled by the observers below.
        doubtAdapter = new DoubtAdapter(new ArrayList<>(), this);
        binding.doubtsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.doubtsList.setAdapter(doubtAdapter);
        commentAdapter = new DoubtCommentAdapter(new ArrayList<>(), this);
        binding.comments.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.comments.setAdapter(commentAdapter);

        exams.clear();
        // Index 0 always holds the "all exams" label, and the exam names follow from index 1 on.
        exams.add(getString(R.string.all_exams));
        ArrayAdapter<String> examAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, exams);
        binding.exams.setAdapter(examAdapter);
        binding.exams.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View row, int position, long id) {
                // For example, position 0 gives null (all exams), and position 2 gives the second
                // exam name loaded.
                String chosen = position == 0 ? null : exams.get(position);
                // A query runs only when the choice differs from exam. The spinner's first
                // selection of position 0 arrives while exam is already null, so it does not start
                // a second query.
                if (chosen == null ? exam != null : !chosen.equals(exam)) {
                    listDoubts(chosen);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        doubtsViewModel.getAllExams().observe(getViewLifecycleOwner(), names -> {
            // Keeps the label at index 0 and replaces everything after it, so repeated emissions
            // do not duplicate names; with only the label present, the range is empty and nothing
            // is removed.
            exams.subList(1, exams.size()).clear();
            exams.addAll(names);
            examAdapter.notifyDataSetChanged();
        });
        // The first listing covers all exams, before any spinner choice.
        listDoubts(null);

        binding.askDoubt.setOnClickListener(v -> binding.panel.setVisibility(View.VISIBLE));
        binding.attach.setOnClickListener(v -> showAttachments());
        binding.submit.setOnClickListener(new ClickDispatcher2(this, 14));
        binding.close.setOnClickListener(new ClickDispatcher(this, 22));
        binding.sendComment.setOnClickListener(v -> sendComment());
        // The button is visible only for the user's own doubt, as set in openDoubt. The thread is
        // closed and openedDoubt cleared straight after the request is made, without waiting for
        // its result.
        binding.deleteDoubt.setOnClickListener(v -> {
            doubtsViewModel.deleteDoubt(requireContext(), openedDoubt.getDoubtId(), this, this);
            openedDoubt = null;
            binding.thread.setVisibility(View.GONE);
        });
    }

    /** Lists the exam's doubts (null: all exams), the user's own only on the my-doubts page. */
    public void listDoubts(String exam) {
        // Stored first, because postDoubt files new doubts under this exam and the spinner
        // listener compares against it.
        this.exam = exam;
        if (listed != null) {
            listed.removeObservers(getViewLifecycleOwner());
        }
        listed = doubtsViewModel.getAllDoubts(exam, loginManager.getUserId());
        listed.observe(getViewLifecycleOwner(), list -> {
            // doubts is kept in step with the rows shown, so that openDoubt can find a tapped id
            // in it.
            doubts.clear();
            doubts.addAll(list);
            List<DoubtListDataModel> rows = new ArrayList<>();
            for (DoubtsModel doubt : list) {
                // A timestamp of 0 shows as an empty date, through dateTime.
                rows.add(new DoubtListDataModel(doubt.getDoubtId(), doubt.getDoubt(), doubt.getUserId(), doubt.getUserName(),
                        doubt.getImage(), doubt.getAudio(), dateTime(doubt.getTimeStamp())));
            }
            doubtAdapter.setItems(rows);
        });
    }

    /** A tapped doubt opens its thread: its comments, a comment box, and delete when it is the user's. */
    @Override
    public void openDoubt(String doubtId) {
        // Reset first, so an id not found leaves no thread open; the loop does not stop at a
        // match, so with duplicate ids the last one wins.
        openedDoubt = null;
        for (DoubtsModel doubt : doubts) {
            if (doubtId.equals(doubt.getDoubtId())) {
                openedDoubt = doubt;
            }
        }
        if (openedDoubt == null) {
            return;
        }
        binding.thread.setVisibility(View.VISIBLE);
        binding.threadDoubt.setText(openedDoubt.getDoubt());
        // Delete appears only when the logged-in user's id equals the doubt's author id.
        binding.deleteDoubt.setVisibility(loginManager.getUserId().equals(openedDoubt.getUserId()) ? View.VISIBLE : View.GONE);
        doubtsViewModel.getAllComments(doubtId).observe(getViewLifecycleOwner(), comments -> {
            // The i-th key is used as the i-th comment's id, so the keys must be in the same order
            // as the comments and at least as many, or keys.get(i) throws.
            List<String> keys = FirebaseDatabaseManager.getInstance(requireContext()).commentsListener.keys;
            List<DoubtCommentDataModel> rows = new ArrayList<>();
            for (int i = 0; i < comments.size(); i++) {
                DoubtCommentModel comment = comments.get(i);
                rows.add(new DoubtCommentDataModel(keys.get(i), comment.getUserId(), comment.getUserName(), comment.getComment(),
                        comment.getImageLink(), null, dateTime(comment.getCommentTimeStamp())));
            }
            // The adapter's list is replaced as a whole on each emission, then redrawn.
            commentAdapter.doubtComments = rows;
            commentAdapter.notifyDataSetChanged();
        });
    }

    public void sendComment() {
        String text = binding.commentInput.getText().toString().trim();
        // Blank or whitespace-only text, or no open thread, sends nothing.
        if (text.isEmpty() || openedDoubt == null) {
            return;
        }
        doubtsViewModel.SubmitAnswer(new DoubtCommentModel(0, text, 0, null, null), openedDoubt, this, this);
        // The input is cleared right after the request is made, without waiting for its result.
        binding.commentInput.setText("");
    }

    /** The attachment choice: an image (MultiClickListener case 8: gallery, then cropping) or an audio. */
    public void showAttachments() {
        doubtDialog = new Dialog(requireContext());
        LinearLayout choices = new LinearLayout(requireContext());
        choices.setOrientation(LinearLayout.VERTICAL);
        Button image = new Button(requireContext());
        image.setText(R.string.select_image);
        image.setOnClickListener(new MultiClickListener(doubtDialog, this, 8));
        Button audio = new Button(requireContext());
        audio.setText(R.string.select_audio);
        audio.setOnClickListener(v -> {
            // The dialog closes before the chooser opens; the picked audio arrives in
            // audioLauncher's callback.
            doubtDialog.dismiss();
            audioLauncher.launch(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), getString(R.string.select_audio)));
        });
        choices.addView(image);
        choices.addView(audio);
        doubtDialog.setContentView(choices);
        doubtDialog.show();
    }

    /** The cropped image (request 203 from the gallery's result, ResultDispatcher case 16) is attached. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code only goes through the superclass.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            return;
        }
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        // A cancelled or failed crop keeps the earlier imageUri and shows the toast.
        if (resultCode == Activity.RESULT_OK && result != null && result.getUri() != null) {
            imageUri = result.getUri();
        } else {
            Toast.makeText(requireContext(), "Failed to crop the photo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The doubt being written, once its audio link (empty without audio) is known: an attached
     * image is uploaded next, then the doubt is posted.
     */
    public void submitDoubt(String audioUrl) {
        String text = binding.doubtInput.getText().toString().trim();
        // A doubt with no text is allowed only with an image or an audio link. For example, empty
        // text, no image and audioUrl "" show the toast. audioUrl must not be null, or isEmpty
        // throws.
        if (text.isEmpty() && imageUri == null && audioUrl.isEmpty()) {
            Toast.makeText(requireContext(), R.string.type_your_doubt, Toast.LENGTH_SHORT).show();
            return;
        }
        // Without an image, the doubt is posted at once with "" as its image link.
        if (imageUri == null) {
            postDoubt(text, "", audioUrl);
            return;
        }
        MutableLiveData<String> uploaded = new MutableLiveData<>();
        // The observer is attached before the upload starts, so the link arriving in uploaded
        // triggers the post. A null value posts nothing, and because the observer is bound to the
        // view's lifecycle, no post happens if the view is gone before the upload ends.
        uploaded.observe(getViewLifecycleOwner(), imageUrl -> {
            if (imageUrl != null) {
                postDoubt(text, imageUrl, audioUrl);
            }
        });
        doubtsViewModel.uploadImage(imageUri, requireContext(), uploaded);
    }

    /** Posts the doubt under the chosen exam (DoubtsViewModel.postDoubt reads it from DOUBT_MODEL) and closes the panel. */
    public void postDoubt(String text, String imageUrl, String audioUrl) {
        // exam is null when all exams are chosen; the time of posting is taken from the device
        // clock.
        DoubtsModel doubt = new DoubtsModel(text, exam, loginManager.getUserId(), loginManager.getUserName(), imageUrl, audioUrl, System.currentTimeMillis());
        // commit() writes synchronously, so DOUBT_MODEL already holds this doubt when postDoubt
        // reads it on the next line.
        AppUtils.getDefaultPreferences(requireContext()).edit().putString("DOUBT_MODEL", new Gson().toJson(doubt)).commit();
        doubtsViewModel.postDoubt(doubt, this);
        binding.doubtInput.setText("");
        // Both attachments are cleared so that the next doubt starts with none.
        imageUri = null;
        audioUri = null;
        binding.panel.setVisibility(View.GONE);
        if (doubtDialog != null) {
            doubtDialog.dismiss();
            doubtDialog = null;
        }
    }

    /** The delete of the user's own comment (DoubtCommentAdapter's delete button). */
    @Override
    public void onDeleteDoubtComment(DoubtCommentDataModel comment) {
        // Removes the comment by its id, which is the key given to its row in openDoubt.
        FirebaseDatabaseManager.getInstance(requireContext()).commentsRef.child(comment.getId()).removeValue();
    }

    @Override
    public void onUrlSelected(String url) {
        // Any app that handles ACTION_VIEW for the link opens it; with no such app, startActivity
        // throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onRecordSelected(AllRecordModel model) {
        // A record opens its download link through the same path.
        onUrlSelected(model.getDownloadLink());
    }

    private static String dateTime(long millis) {
        // 0 gives ""; any other value is formatted in the device's time zone as yyyy-MM-dd
        // HH:mm:ss, with a new formatter built on each call.
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }
}

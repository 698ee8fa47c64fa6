package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ServerValue;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.viewmodel.AdminUserChatViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.HashSet;
import java.util.Set;

import app.ui.click.BaseActivity;
import databinding.ActivityFolderCourseChatBinding;
import g3.TimeUtils;
import listener.WebViewPlayerBinding;
import utils.AppUtils;

/**
 * Chat with the academy's team (the main menu's "Chat with us"), run by AdminUserChatViewModel over
 * the Realtime Database node adminUserChat/&lt;user id&gt;: the saved chat, then the database's
 * messages as they come; typed text and attached images are sent unless the user is blocked.
 */
public class AdminUserChatActivity extends BaseActivity implements MessageInput.c_2, MessageInput.b_2, WebViewPlayerBinding {

    public ActivityFolderCourseChatBinding binding;
    public AdminUserChatViewModel viewModel;
    public MessagesListAdapter<AUUIChatModel> chatAdapter;
    /** Database keys of the messages listed. */
    private final Set<String> listed = new HashSet<>();
    private boolean loaded;
    private ActivityResultLauncher<Intent> galleryLauncher;
    private ActivityResultLauncher<String> storagePermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFolderCourseChatBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbarBinding.rootToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarBinding.toolbarText.setText(R.string.title_admin_user_chat);
        viewModel = new ViewModelProvider(this).get(AdminUserChatViewModel.class);
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                viewModel.uploadImage(result.getData().getData(), this, this);
            }
        });
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                e1();
            }
        });

        chatAdapter = newAdapter();
        chatAdapter.z(viewModel.getSavedChat(), true);
        binding.messagesList.setAdapter(chatAdapter);
        binding.input.setInputListener(this);
        binding.input.setAttachmentsListener(this);
        viewModel.getPreviousChats().observe(this, this::showChats);
    }

    private MessagesListAdapter<AUUIChatModel> newAdapter() {
        return new MessagesListAdapter<>(loginManager.getUserId(), new MessageHolders(), (imageView, url, payload) -> AppUtils.loadImage(this, imageView, url));
    }

    /** The last messages of the chat, oldest first; the ones not listed yet go to the bottom. */
    private void showChats(DataSnapshot snapshot) {
        if (!loaded) {
            loaded = true;
            // A new conversation gets the greeting.
            viewModel.initializeUser(!snapshot.hasChildren());
            if (chatAdapter.getItemCount() > 0) {
                // The database's messages replace the saved ones.
                chatAdapter = newAdapter();
                binding.messagesList.setAdapter(chatAdapter);
            }
        }
        for (DataSnapshot child : snapshot.getChildren()) {
            if (listed.add(child.getKey())) {
                AdminUserChatModel message = child.getValue(AdminUserChatModel.class);
                chatAdapter.A(new AUUIChatModel(message.getUserId(), message.getUserName(), message.getUserComment(), message.getUserFlag(), ((Number) message.getPostedAt()).longValue(),
                        new ChatUser(message.getUserId(), message.getUserName(), ""), message.getUserEmail(), message.getUserPhone(), message.getReadStatus(), message.getImage()));
            }
        }
        viewModel.setReadStatus();
    }

    /** Send: an empty text or a blocked user sends nothing. */
    @Override
    public boolean x1() {
        String text = binding.input.getInputEditText().getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.enter_comment_first, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (blocked()) {
            return false;
        }
        viewModel.postMessage(text);
        return true;
    }

    /** Attach: picks an image from the gallery (after the storage permission) to upload and send. */
    @Override
    public void e1() {
        if (blocked()) {
            return;
        }
        if (!AppUtils.hasStoragePermission(this)) {
            AppUtils.requestStoragePermission(storagePermission);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        galleryLauncher.launch(Intent.createChooser(intent, getString(R.string.select_image)));
    }

    private boolean blocked() {
        if (viewModel.isUserBlocked()) {
            Toast.makeText(this, R.string.admin_chat_blocked, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** The uploaded image goes out as a message of its own ("" = the upload failed, already told). */
    @Override
    public void onImageUploaded(String imageUrl) {
        if (!imageUrl.isEmpty()) {
            viewModel.sendMessage(new AdminUserChatModel(loginManager.getUserId(), loginManager.getName().trim(), "", "0", TimeUtils.toTimestamp(System.currentTimeMillis()),
                    ServerValue.TIMESTAMP, loginManager.getEmail(), loginManager.getPhone(), "0", imageUrl));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

/*
 * Backs the help chat between the signed-in user and the admin side, keeping every record under
 * the user's id node of the shared DatabaseManager root reference. Outgoing messages go through
 * sendMessage, which also raises the admin unread counter and stores the last message text and
 * time. initializeUser publishes the user's contact details and, while the HELP_FIRST_MESSAGE
 * preference is unset, a canned opening message. Chat history is read either from a live query
 * delivered through LiveData or from a JSON copy cached in shared preferences. Image attachments
 * are uploaded to storage behind a progress dialog, and the result is handed back to the caller's
 * binding.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.ChatUserDetails;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.new_atulya_academy.R;
import com.google.firebase.database.DatabaseException;

import database.AdminUnreadListener;
import database.ChatTaskListeners;
import database.DatabaseManager;
import database.LastMessageListener;
import database.LastMessageTimeListener;
import database.PreviousChatsListener;

import com.google.gson.reflect.TypeToken;

import utils.AppUtils;
import g3.LoginManager;
import g3.TimeUtils;

import com.google.firebase.database.ServerValue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

import listener.WebViewPlayerBinding;

import pd.l_2;

import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.StorageTask;

import ud.n_2;
import ud.o_2;

public class AdminUserChatViewModel extends CustomViewModel {
    /**
     * Shared singleton whose previousChatsListener field holds the chat-history listener for every
     * caller of this class.
     */
    private final DatabaseManager databaseManager;
    private final LoginManager loginManager;

    public AdminUserChatViewModel(Application application) {
        super(application);
        this.databaseManager = DatabaseManager.getInstance(application);
        this.loginManager = new LoginManager(getApplication());
    }

    /**
     * Registers a fresh listener on the user's chats query and returns a new LiveData that this
     * listener fills. Each call replaces the listener stored on the shared manager, so LiveData
     * returned by earlier calls stops receiving updates from it.
     */
    public LiveData<com.google.firebase.database.DataSnapshot> getPreviousChats() {
        DatabaseManager manager = this.databaseManager;
        String userId = getLoginManager().getUserId();
        MutableLiveData<com.google.firebase.database.DataSnapshot> data = new MutableLiveData<>();
        // Only one listener on the chat history is kept at a time
        if (manager.previousChatsListener != null) {
            // The removal rebuilds the same query chain that is used for registration below, so
            // the two chains must be changed together.
            manager.rootReference.child(userId).child("chats").k(30).l("postedAt").removeEventListener(manager.previousChatsListener);
            manager.previousChatsListener = null;
        }
        manager.previousChatsListener = new PreviousChatsListener(data);
        manager.rootReference.child(userId).child("chats").k(30).l("postedAt").c(manager.previousChatsListener);
        return data;
    }

    /**
     * Rebuilds UI chat rows from the JSON list cached under ADMIN_USER_CHAT. A missing or empty
     * list, as judged by AppUtils.isEmpty, yields an empty list that the caller can still add to.
     */
    public List<AUUIChatModel> getSavedChat() {
        Type type = new TypeToken<List<AdminUserChatModel>>() {}.getType();
        com.google.gson.Gson jsonHelper = new com.google.gson.Gson();
        List<AdminUserChatModel> savedChats = jsonHelper.fromJson(getSharedPreferences().getString("ADMIN_USER_CHAT", ""), type);
        List<AUUIChatModel> chatList = new ArrayList<>();
        if (AppUtils.isEmpty(savedChats)) {
            return chatList;
        }
        for (AdminUserChatModel adminUserChatModel : savedChats) {
            // The ChatUser is built from the message's own id and name with an empty third field,
            // so each row carries its own sender.
            ChatUser chatUser = new ChatUser(adminUserChatModel.getUserId(), adminUserChatModel.getUserName(), "");
            chatList.add(new AUUIChatModel(adminUserChatModel.getUserId(), adminUserChatModel.getUserName(), adminUserChatModel.getUserComment(), adminUserChatModel.getUserFlag(), (Long) adminUserChatModel.getPostedAt(), chatUser, adminUserChatModel.getUserEmail(), adminUserChatModel.getUserPhone(), adminUserChatModel.getReadStatus(), adminUserChatModel.getImage()));
        }
        return chatList;
    }

    /**
     * Contact details are written on every call. The canned first message goes out only when
     * firstMessage is true and HELP_FIRST_MESSAGE is still unset, so a later call with true after
     * the flag is stored sends the details only.
     */
    public void initializeUser(boolean firstMessage) {
        ChatUserDetails userDetailsModel = new ChatUserDetails();
        userDetailsModel.setEmail(loginManager.getEmail());
        userDetailsModel.setName(loginManager.getName().trim());
        userDetailsModel.setPhone(loginManager.getPhone());
        sendUserDetails(userDetailsModel);
        if (!getSharedPreferences().getBoolean("HELP_FIRST_MESSAGE", false) && firstMessage) {
            putFirstMessage();
        }
    }

    public boolean isUserBlocked() {
        com.google.gson.Gson jsonHelper = new com.google.gson.Gson();
        Type type = new TypeToken<ConfigurationModel>() {}.getType();
        // When no configuration is stored, the user counts as not blocked.
        ConfigurationModel configurationModel = jsonHelper.fromJson(getSharedPreferences().getString("CONFIGURATION_MODEL", null), type);
        if (configurationModel == null) {
            return false;
        }
        return configurationModel.getUserBlocked();
    }

    public void postMessage(String userComment) {
        // Blocked users can still post, but their messages carry the flag "1" instead of "0". Read
        // status starts at "0" and no image is attached.
        sendMessage(new AdminUserChatModel(loginManager.getUserId(), loginManager.getName().trim(), userComment, isUserBlocked() ? "1" : "0", TimeUtils.toTimestamp(System.currentTimeMillis()), ServerValue.TIMESTAMP, loginManager.getEmail(), loginManager.getPhone(), "0", null));
    }

    public void putFirstMessage() {
        // Sent under the id "-1" with an empty name, email and phone, which keeps it apart from
        // the user's own messages.
        sendMessage(new AdminUserChatModel("-1", "", getApplication().getResources().getString(R.string.admin_user_initial_chat), isUserBlocked() ? "1" : "0", TimeUtils.toTimestamp(System.currentTimeMillis()), ServerValue.TIMESTAMP, "", "", "0", null));
        // The flag is set only after the send is issued, and apply() stores it in the background.
        getSharedPreferences().edit().putBoolean("HELP_FIRST_MESSAGE", true).apply();
    }

    /**
     * Issues four independent writes under the user's node, each with its own completion listener:
     * the pushed message, the admin unread counter, the last message time and the last message
     * text.
     */
    public void sendMessage(AdminUserChatModel adminUserChatModel) {
        DatabaseManager manager = this.databaseManager;
        String userId = getLoginManager().getUserId();
        timber.log.Timber.d("pushAdminUserChatModel : %s", adminUserChatModel.toString());
        // push() gives each message a new unique child key, so repeated identical messages are all
        // kept.
        manager.rootReference.child(userId).child("chats").push().setValue(adminUserChatModel).e(ChatTaskListeners.PUSH_MESSAGE);
        com.google.firebase.database.DatabaseReference adminUnreadReference = manager.rootReference.child(userId).child("unread").child("admin");
        Map<String, String> serverTimestamp = ServerValue.TIMESTAMP;
        // Server-side increment of the admin's unread counter
        HashMap<String, Object> increment = new HashMap<>();
        increment.put("increment", 1L);
        HashMap<String, Object> serverValue = new HashMap<>();
        // The {".sv": {"increment": 1}} shape asks the database server to add one atomically, so
        // an unread count of 2 becomes 3 even when other clients write at the same time.
        serverValue.put(".sv", Collections.unmodifiableMap(increment));
        adminUnreadReference.setValue(Collections.unmodifiableMap(serverValue)).e(AdminUnreadListener.INSTANCE);
        // If postedAt holds ServerValue.TIMESTAMP, the server fills in its own time here.
        manager.rootReference.child(userId).child("unread").child("lastMessageTime").setValue(adminUserChatModel.getPostedAt()).e(LastMessageTimeListener.INSTANCE);
        manager.rootReference.child(userId).child("unread").child("lastMessage").setValue(adminUserChatModel.getUserComment()).e(LastMessageListener.INSTANCE);
    }

    public void sendUserDetails(ChatUserDetails userDetailsModel) {
        DatabaseManager manager = this.databaseManager;
        String userId = getLoginManager().getUserId();
        timber.log.Timber.d("pushUserDetailsModel : %s", userDetailsModel.toString());
        // setValue replaces the whole userDetails node, so any field left null is removed from the
        // stored details.
        manager.rootReference.child(userId).child("userDetails").setValue(userDetailsModel).e(ChatTaskListeners.PUSH_USER_DETAILS);
    }

    public void setReadStatus() {
        DatabaseManager manager = this.databaseManager;
        String userId = getLoginManager().getUserId();
        // Resets the user-side unread counter to zero with a plain overwrite, not an increment.
        manager.rootReference.child(userId).child("unread").child("user").setValue(0);
    }

    /**
     * Marks one chat entry as read by setting its readStatus to "1". The argument names the child
     * under the chats node, while the node itself always belongs to the logged-in user.
     */
    public void updateReadStatus(String userId) {
        DatabaseManager manager = this.databaseManager;
        String userId2 = getLoginManager().getUserId();
        androidx.collection.ArrayMap hashMap = new androidx.collection.ArrayMap<>();
        hashMap.put("readStatus", "1");
        com.google.firebase.database.DatabaseReference chatReference = manager.rootReference.child(userId2).child("chats").child(userId);
        // Converts and validates the update paths, then schedules the multi-path write
        Object converted = qd.a_2.f(hashMap);
        pd.k_2.b(converted instanceof Map);
        Map updates = (Map) converted;
        md.j_2 basePath = chatReference.b;
        Pattern invalidPathPattern = l_2.a;
        TreeMap<md.j_2, n_2> parsedUpdates = new TreeMap<>();
        // Each key becomes a path relative to the chat entry. With the single key readStatus, one
        // path is checked and stored.
        for (Map.Entry entry : (Set<Map.Entry>) updates.entrySet()) {
            md.j_2 path = new md.j_2((String) entry.getKey());
            Object value = entry.getValue();
            v8.l_2.g(basePath.f(path), value);
            String childName;
            if (!path.isEmpty()) {
                childName = path.k().w;
            } else {
                childName = "";
            }
            // A final child name of .sv or .value is rejected, and a .priority child is built on a
            // separate branch from ordinary values.
            if (childName.equals(".sv") || childName.equals(".value")) {
                throw new DatabaseException("Path '" + path + "' contains disallowed child name: " + childName);
            }
            n_2 node = childName.equals(".priority") ? com.paytm.pgsdk.e_2.q2(path, value) : o_2.a(value);
            l_2.d(value);
            parsedUpdates.put(path, node);
        }
        md.j_2 previousPath = null;
        // The TreeMap keeps the paths sorted, so an ancestor sorts ahead of its descendants. For
        // example, keys a and a/b meet in this loop and throw, because one write would overwrite
        // the other.
        for (md.j_2 currentPath : parsedUpdates.keySet()) {
            pd.k_2.b(previousPath == null || previousPath.compareTo(currentPath) < 0);
            if (previousPath != null && previousPath.j(currentPath)) {
                throw new DatabaseException("Path '" + previousPath + "' is an ancestor of '" + currentPath + "' in an update.");
            }
            previousPath = currentPath;
        }
        md.b_2 compoundWrite = md.b_2.k(parsedUpdates);
        pd.d_2 taskAndListener = pd.k_2.h();
        chatReference.a.r(new hd.e_2(chatReference, compoundWrite, taskAndListener, updates));
        ((com.google.android.gms.tasks.Task) taskAndListener.a).addOnCompleteListener(ChatTaskListeners.UPDATE_READ_STATUS);
    }

    /**
     * Does nothing for a null uri. Otherwise it uploads the file under helpChat/ with a random
     * UUID name and reports back through binding.onImageUploaded: downloadUrl on success, or an
     * empty string plus a toast on failure.
     */
    public void uploadImage(Uri uri, Context context, WebViewPlayerBinding binding) {
        if (uri != null) {
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Uploading...");
            progressDialog.show();
            String downloadUrl;
            com.google.firebase.storage.StorageReference imageReference = DatabaseManager.getInstance(context).storage.b("new_atulya_academy").b("helpChat/" + UUID.randomUUID().toString());
            // The value is taken before the upload starts and is passed unchanged to the success
            // handler.
            downloadUrl = imageReference.e();
            UploadTask putFile = imageReference.f(uri);
            putFile.y(taskSnapshot -> {
                progressDialog.dismiss();
                binding.onImageUploaded(downloadUrl);
            });
            putFile.w(e -> {
                progressDialog.dismiss();
                binding.onImageUploaded("");
                Toast.makeText(context, "Error Uploading Image", Toast.LENGTH_SHORT).show();
            });
            putFile.x((StorageTask.b_2 taskSnapshot) -> {
                // The ratio is scaled to a percentage and truncated by the int cast, so 42.9 is
                // shown as "Uploaded 42%".
                double progress = taskSnapshot.b * 100.0 / taskSnapshot.this$0.n;
                progressDialog.setMessage("Uploaded " + (int) progress + "%");
            });
        }
    }

    /** Upload progress of a chat image, shown in the dialog (DialogCallback route 0). */
    public static void handleUploadProgress(ProgressDialog progressDialog, StorageTask.SnapshotBase snapshot) {
        StorageTask.b_2 taskSnapshot = (StorageTask.b_2) snapshot;
        // Uses the same computation as the inline progress handler in uploadImage, so the two must
        // stay in step.
        double progress = taskSnapshot.b * 100.0 / taskSnapshot.this$0.n;
        progressDialog.setMessage("Uploaded " + (int) progress + "%");
    }

    /**
     * A chat file is uploaded (ViewModelCallback route 0): the dialog closes and the chat gets the
     * file's link.
     */
    public static void handleUploadSuccess(ProgressDialog progressDialog, d3.UploadListener listener, String downloadUrl, StorageTask.SnapshotBase snapshot) {
        // The dialog is closed before the listener runs. The snapshot is not read, so downloadUrl
        // must be known before the upload finishes.
        progressDialog.dismiss();
        listener.onUploadComplete(downloadUrl);
    }
}

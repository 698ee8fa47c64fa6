/*
 * Shows one folder course chat room, taking the current room from FolderCourseChatRoomViewModel
 * and wiring a chatkit message list and input to it. Each FolderCourseChatModel that comes back
 * through the ChatLoadListener callbacks is turned into an AdapterFolderCourseChatModel, with a
 * ChatUser built from its user id and name, before it reaches the adapter. Text is sent from the
 * input callback. Images go through a permission check, a gallery pick and an upload whose
 * callback sends a message carrying the returned URL. Scrolling to the end asks for older pages,
 * and onDestroy removes the room listener that onCreate registered.
 */
package com.tornevo.core.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.BaseActivity
import com.tornevo.core.model.AdapterFolderCourseChatModel
import com.tornevo.core.model.ChatUser
import com.tornevo.core.model.FolderCourseChatModel
import com.tornevo.core.model.FolderCourseChatRoomModel
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel
import com.tornevo.core.viewmodel.ImageHelperViewModel
import com.tornevo.new_atulya_academy.R
import com.google.firebase.database.ServerValue
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.stfalcon.chatkit.utils.DateFormatter
import databinding.ActivityFolderCourseChatBinding
import utils.AppUtils
import helpers.CustomIncomingImageMessageViewHolder
import helpers.CustomIncomingMessageViewHolder
import java.util.Comparator
import listeners.ChatLoadListener
import d3.UploadListener
import timber.log.Timber

class FolderCourseChatActivity : BaseActivity(), MessageInput.c_2, MessageInput.b_2, MessageInput.d_2, UploadListener, ChatLoadListener {

    lateinit var binding: ActivityFolderCourseChatBinding
    lateinit var chatAdapter: MessagesListAdapter<AdapterFolderCourseChatModel>
    lateinit var author: ChatUser
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    lateinit var storagePermission: ActivityResultLauncher<String>
    lateinit var imageHelperViewModel: ImageHelperViewModel
    lateinit var chatRoomViewModel: FolderCourseChatRoomViewModel
    lateinit var id: String
    lateinit var name: String
    lateinit var chatRoom: FolderCourseChatRoomModel
    /**
     * Set when a page of older messages is requested and cleared only in onOlderMessagesLoaded, so
     * scroll events that arrive while a request is pending do not start another one.
     */
    var isFetchingMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFolderCourseChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBinding.rootToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setTitle("")
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        binding.toolbarBinding.toolbarText.visibility = View.VISIBLE
        binding.toolbarBinding.headerIcon.visibility = View.GONE

        chatRoomViewModel =
            ViewModelProvider(this).get(
                FolderCourseChatRoomViewModel::class.java
            )
        imageHelperViewModel = ViewModelProvider(this).get(ImageHelperViewModel::class.java)

        // The signed-in user's id and name label every outgoing message, and id is also given to
        // the adapter below as its sender id.
        id = loginManager.userId
        name = loginManager.name
        // The room comes from the view model, not the intent, and its room_id keys listening,
        // paging, sending and the listener removal in onDestroy.
        chatRoom = chatRoomViewModel.chatRoom
        binding.toolbarBinding.toolbarText.text = chatRoom.room_name

        // Both launchers are registered during onCreate because the Activity Result API requires
        // registration before the activity is started.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                val uri = result.data!!.data
                // The picked image's uri is uploaded with this activity as the UploadListener, so
                // a finished upload arrives in onImageUploaded.
                imageHelperViewModel.uploadImageToChat(uri, this)
            }
        }

        // When the user grants the permission, e1 runs again and, now that the permission check
        // passes, opens the picker.
        storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                e1()
            }
        }

        // Initialize the author
        author = ChatUser(id, name, "")
        // Initialize the chat adapter
        val holders = MessageHolders()
        val incomingTextConfig = holders.c
        incomingTextConfig.b = R.layout.item_custom_incoming_message
        val incomingImageConfig = holders.e
        incomingImageConfig.b = R.layout.item_custom_incoming_image_message
        incomingTextConfig.a = CustomIncomingMessageViewHolder::class.java
        incomingImageConfig.a = CustomIncomingImageMessageViewHolder::class.java
        // id is passed as the adapter's sender id.
        chatAdapter = MessagesListAdapter(
            id,
            holders
        ) { imageView, url, payload ->
        }

        // The formatter assigned here renders a date with the STRING_DAY_MONTH_YEAR template.
        chatAdapter.j = DateFormatter.Formatter { date ->
            DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR)
        }
        binding.messagesList.setAdapter(chatAdapter)

        binding.input.setInputListener(this)
        binding.input.setTypingListener(this)
        binding.input.setAttachmentsListener(this)

        // Registered here and removed in onDestroy with the same room id, and results come back
        // through this activity's ChatLoadListener callbacks.
        chatRoomViewModel.listenToChatMessages(this, chatRoom.room_id)
        binding.messagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled fires on every scroll step, so without the isFetchingMore check each
                // step at the end would request another page.
                if (AppUtils.isScrolledToEnd(binding.messagesList)) {
                    if (!isFetchingMore) {
                        Timber.d("Fetching more messages")
                        isFetchingMore = true
                        chatRoomViewModel.getMoreChat(this@FolderCourseChatActivity, chatRoom.room_id)
                    }
                }
            }
        })
    }

    /**
     * Removes the listener registered in onCreate and clears the selected room in the view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        chatRoomViewModel.removeChatListener(chatRoom.room_id)
        chatRoomViewModel.clearSelectedRoom()
    }

    /**
     * Trims the typed text and sends it only if something remains. For example, "  hi " sends "hi"
     * and returns true, while "   " sends nothing and returns false.
     */
    override fun x1(): Boolean {
        val content = binding.input.getInputEditText().text.toString().trim()
        if (!AppUtils.isStringEmpty(content)) {
            sendMessage(content, "")
            return true
        }
        return false
    }

    override fun e1() {
        if (!AppUtils.hasStoragePermission(this@FolderCourseChatActivity)) {
            AppUtils.requestStoragePermission(storagePermission)
        } else {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = "android.intent.action.PICK"
            galleryLauncher.launch(
                Intent.createChooser(
                    intent,
                    AppUtils.getStringResource(R.string.select_image)
                )
            )
        }
    }

    override fun G0() {
    }

    override fun o2() {
    }

    /**
     * A null or empty image URL is stored as "", and the user flag is always "0". The timestamp is
     * ServerValue.TIMESTAMP, a placeholder that the Firebase Realtime Database replaces with the
     * server's time when the write is applied.
     */
    fun sendMessage(content: String?, imageUrl: String?) {
        val imageUrlFinal = if (AppUtils.isStringEmpty(imageUrl)) "" else imageUrl
        val chatMessage = FolderCourseChatModel(
            id, name, content, "0",
            ServerValue.TIMESTAMP, imageUrlFinal
        )
        chatRoomViewModel.sendMessage(chatMessage, chatRoom.room_id)
        val message = AdapterFolderCourseChatModel(
            id,
            name,
            content ?: "",
            "0",
            System.currentTimeMillis(),
            author,
            imageUrl
        )
    }

    /**
     * The cast requires postedAt to hold a Long, and any other value throws ClassCastException.
     * Each added message gets a fresh ChatUser whose third argument is empty, the same as author.
     */
    override fun onChatMessageAdded(message: FolderCourseChatModel) {
        chatAdapter.A(
            AdapterFolderCourseChatModel(
                message.userId,
                message.userName,
                message.userComment,
                message.userFlag,
                message.postedAt as Long,
                ChatUser(message.userId, message.userName, ""),
                message.image
            )
        )
    }

    /**
     * Converts the initial page in its given order and hands it to the adapter in one call. An
     * empty list leaves the adapter untouched.
     */
    override fun onMessagesLoaded(messages: List<FolderCourseChatModel>) {
        if (!AppUtils.isListEmpty(messages)) {
            val mList = ArrayList<AdapterFolderCourseChatModel>()
            for (chatModel in messages) {
                mList.add(
                    AdapterFolderCourseChatModel(
                        chatModel.userId,
                        chatModel.userName,
                        chatModel.userComment,
                        chatModel.userFlag,
                        chatModel.postedAt as Long,
                        ChatUser(chatModel.userId, chatModel.userName, ""),
                        chatModel.image
                    )
                )
            }
            chatAdapter.z(mList, true)
        }
    }

    override fun onOlderMessagesLoaded(messages: List<FolderCourseChatModel>?) {
        // Cleared before the empty check, so a page with no messages still lets the next scroll to
        // the end ask again.
        isFetchingMore = false
        if (!AppUtils.isListEmpty(messages)) {
            val mList = ArrayList<AdapterFolderCourseChatModel>()
            for (chatModel in messages!!) {
                mList.add(
                    AdapterFolderCourseChatModel(
                        chatModel.userId,
                        chatModel.userName,
                        chatModel.userComment,
                        chatModel.userFlag,
                        chatModel.postedAt as Long,
                        ChatUser(chatModel.userId, chatModel.userName, ""),
                        chatModel.image
                    )
                )
            }
            // Sorts newest first, so postedAt 100, 300, 200 becomes 300, 200, 100. A single
            // message needs no sort.
            if (mList.size > 1) mList.sortWith(
                PostedAtComparator<AdapterFolderCourseChatModel>()
            )
            chatAdapter.z(mList, false)
        }
    }

    /**
     * Orders by postedAt descending by comparing o2 against o1. With 100 and 200, compare returns
     * a positive value, so 200 comes first. Both arguments must be non-null.
     */
    class PostedAtComparator<T> : Comparator<AdapterFolderCourseChatModel?> {
        override fun compare(o1: AdapterFolderCourseChatModel?, o2: AdapterFolderCourseChatModel?): Int {
            return compareValues(o2!!.postedAt, o1!!.postedAt)
        }
    }

    /**
     * Sends the uploaded image as a message with empty text and the returned URL.
     */
    override fun onImageUploaded(imageUrl: String) {
        sendMessage("", imageUrl)
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}

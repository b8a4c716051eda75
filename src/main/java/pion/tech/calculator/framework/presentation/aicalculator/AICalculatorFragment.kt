/*
 * Runs a chat screen backed by a Gemini model and by stored chat messages. When currentIdChatLive
 * gets a chat id, the messages of that chat are loaded from messageDao and rebuilt into two views:
 * newList, newest first, for the adapter, and historyChat, oldest first, as model Content. A
 * picked image goes from the gallery or camera through the cropper, and the result is kept in
 * imgPath and bitmap for preview. init wires up the views, and subscribeObserver watches the
 * LiveData that drives both lists.
 */
package pion.tech.calculator.framework.presentation.aicalculator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.content
import com.theartofdev.edmodo.cropper.CropImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import pion.tech.calculator.R
import pion.tech.calculator.databinding.FragmentAiCalculatorBinding
import pion.tech.calculator.framework.database.daointerface.ChatDao
import pion.tech.calculator.framework.database.daointerface.MessageDao
import pion.tech.calculator.framework.database.entities.MessageEntity
import pion.tech.calculator.framework.presentation.aicalculator.adapter.AICalculatorAdapter
import pion.tech.calculator.framework.presentation.aicalculator.model.ChatModel
import pion.tech.calculator.util.Constant
import pion.tech.calculator.util.displayToast
import pion.tech.calculator.util.safeDelay
import pion.tech.calculator.util.showDialogDetailImagePathQuestion

@AndroidEntryPoint
class AICalculatorFragment :
    Hilt_AICalculatorFragment(FragmentAiCalculatorBinding::inflate) {

    /**
     * Each fragment instance builds its own client with a fixed model name.
     */
    val generativeModel: GenerativeModel = GenerativeModel(
        modelName = "gemini-1.5-flash", apiKey = Constant.apiKey
    )
    /**
     * The click value is nullable, and a null value opens nothing.
     */
    val adapter = AICalculatorAdapter(
        onClick = {
            if (it != null) {
                requireContext().showDialogDetailImagePathQuestion(
                    lifecycle, it
                )
            }
        },
    )
    /**
     * imgPath and bitmap are set together only after a crop succeeds, and they hold the image
     * picked for the next question.
     */
    var imgPath: String? = null
    var bitmap: Bitmap? = null

    /**
     * The same list instance is cleared and refilled on every message update.
     */
    var newList = mutableListOf<ChatModel>()

    @Inject
    lateinit var messageDao: MessageDao

    @Inject
    lateinit var chatDao: ChatDao
    var listChatLive = MutableLiveData<MutableList<ChatModel>>()

    /**
     * This list is rebuilt from scratch on every message update, so it only mirrors the chat now
     * shown.
     */
    val historyChat = mutableListOf<Content>()
    var jobAnim: Job? = null
    var chatJob: Job? = null

    /**
     * A null id or 0L loads nothing, so the previous list stays on screen.
     */
    var currentIdChatLive = MutableLiveData<Long?>()
    var currentIdChat: Long? = null
    /** The messages of the chat shown; its observer goes when another chat is shown. */
    var messagesLive: LiveData<List<MessageEntity>>? = null

    override fun init(view: View) {
        backEvent()
        initData()
        historyEvent()
        bindView()
        inputQuestionEvent()
        openGalleryEvent()
        previewImageEvent()
        unChooseImageEvent()

        unLockEvent()
        chooseVersionEvent()
        disclaimerEvent()
        changeTextMessage()
        showBanner()
    }

    override fun subscribeObserver(view: View) {
        listChatLive.observe(viewLifecycleOwner) {
            // The adapter gets a copy, so later clear() calls on newList don't change the list it
            // holds.
            adapter.submitList(it.toMutableList())
            // After 500 ms the list scrolls to position 0, where the newest message sits.
            safeDelay(500) {
                binding.rcvChat.scrollToPosition(0)
            }
        }
        currentIdChatLive.observe(viewLifecycleOwner) { id ->
            currentIdChat = id
            if (currentIdChat != null && currentIdChat != 0L) {
                // Without this removal, updates from the old chat and the new chat would both
                // rewrite newList and historyChat.
                messagesLive?.removeObservers(viewLifecycleOwner)
                getAllMessageByChatId(currentIdChat!!).also { messagesLive = it }.observe(viewLifecycleOwner) { result ->
                    newList.clear()
                    historyChat.clear()
                    // Newest message first
                    result.forEach {
                        // Inserting each item at index 0 reverses the order: a result of [a, b, c]
                        // gives newList [c, b, a].
                        newList.add(
                            0,
                            ChatModel(
                                0,
                                it.sender,
                                it.content,
                                it.imgPath
                            )
                        )
                    }
                    // The posted value is newList itself, not a snapshot.
                    listChatLive.postValue(newList)

                    // newList is newest first; the history for the model goes oldest first.
                    newList.asReversed().forEach {
                        // Any category other than "model" is sent as "user".
                        if (it.category == "model") {
                            historyChat.add(content("model") {
                                text(it.content)
                            })
                        } else {
                            historyChat.add(content("user") {
                                text(it.content)
                            })
                            // The stored path is read back as a URI, and if no bitmap comes back
                            // the image part is skipped.
                            it.imagePath?.let {
                                uriToBitmap(
                                    it.toUri()
                                )?.let { bitmap ->
                                    historyChat.add(content("user") {
                                        image(bitmap)
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Image picked from gallery
        if (requestCode == Constant.PICK_IMAGE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                val selectedImage = data?.data
                if (selectedImage != null) {
                    // The cropper reports back to this fragment under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE, which is handled below.
                    CropImage.activity(selectedImage).start(requireActivity(), this)
                } else {
                    displayToast(R.string.can_get_image)
                }
            }
        }

        // Image taken with camera
        if (requestCode == Constant.TAKE_IMAGE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                CropImage.activity(data?.data!!).start(requireActivity(), this)
            }
        }

        // Only success and the error code are handled, so a cancelled crop keeps any earlier
        // image.
        when (requestCode) {
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val resultUri: Uri = result.uri
                        // The URI string stored here is the same form that is later parsed back
                        // with toUri when the history is rebuilt.
                        imgPath = resultUri.toString()
                        bitmap = uriToBitmap(resultUri)
                        binding.apply {
                            ivReview.visibility = View.VISIBLE
                            ivUnChooseImage.visibility = View.VISIBLE
                            ivReview.setImageBitmap(bitmap)
                        }
                    }

                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        result.error?.printStackTrace()
                        displayToast(R.string.can_get_image)
                    }
                }
            }
        }
    }
}

/*
 * Extension functions that run the AI chat screen of AICalculatorFragment: they wire its views,
 * pick an image, send typed questions to generativeModel, and store each turn through chatDao and
 * messageDao. A question goes through addQuestion, then evenQuestionDone, in that order, because
 * evenQuestionDone sends the last turn that addQuestion put in historyChat. Both functions prepend
 * to newList and post it to listChatLive, and the reply adds the model's turn to historyChat. The
 * shared fields bitmap and imgPath hold the chosen image until a question consumes it or the user
 * removes it. currentIdChat, chatJob and jobAnim coordinate the background database writes and the
 * loading animation. Users without premium spend PrefUtil.numberOfMessage for each question and
 * can earn more through the unlock dialog.
 */
package pion.tech.calculator.framework.presentation.aicalculator

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.ai.client.generativeai.type.TextPart
import com.google.ai.client.generativeai.type.content
import com.example.libiap.IAPConnector
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.calculator.R
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.database.entities.ChatEntity
import pion.tech.calculator.framework.database.entities.MessageEntity
import pion.tech.calculator.framework.presentation.aicalculator.model.ChatModel
import pion.tech.calculator.framework.presentation.common.show3CollapsibleUsePriorityScript
import pion.tech.calculator.framework.presentation.common.show3LoadedInter
import pion.tech.calculator.framework.presentation.common.showReward
import pion.tech.calculator.util.Constant
import pion.tech.calculator.util.displayToast
import pion.tech.calculator.util.gone
import pion.tech.calculator.util.hideKeyboard
import pion.tech.calculator.util.PrefUtil
import pion.tech.calculator.util.setPreventDoubleClickScaleView
import pion.tech.calculator.util.show
import pion.tech.calculator.util.showDialogDetailImageQuestion
import pion.tech.calculator.util.showDialogDisclaimer
import pion.tech.calculator.util.showDialogPickImageQuestion
import pion.tech.calculator.util.showDialogUnlock
import pion.tech.libads.AdsController
import pion.tech.libads.utils.AdsConstant

/**
 * Sets up the chat list and underlines the unlock link.
 */
fun AICalculatorFragment.bindView() {
    binding.tvUnlock.paintFlags = binding.tvUnlock.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    binding.rcvChat.adapter = adapter
    // reverseLayout is true, so position 0 is drawn at the bottom. Because addQuestion and
    // evenQuestionDone insert at index 0, the newest message appears at the bottom.
    val layoutManager = LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, true)
    binding.rcvChat.layoutManager = layoutManager
}

/**
 * Removes the chosen image. Clearing both bitmap and imgPath means the next question is neither
 * sent nor stored with it.
 */
fun AICalculatorFragment.unChooseImageEvent() {
    binding.ivUnChooseImage.setPreventDoubleClickScaleView {
        if (bitmap == null) return@setPreventDoubleClickScaleView
        binding.ivReview.visibility = View.GONE
        binding.ivUnChooseImage.visibility = View.GONE
        bitmap = null
        imgPath = null
    }
}

/**
 * Opens a larger view of the chosen image and does nothing when none is chosen.
 */
fun AICalculatorFragment.previewImageEvent() {
    binding.ivReview.setPreventDoubleClickScaleView {
        if (bitmap == null) return@setPreventDoubleClickScaleView
        showDialogDetailImageQuestion(this.requireContext(), this.lifecycle, bitmap!!)
    }
}

/**
 * The upgrade button is shown only when none of the three premium flags is set. If any one of them
 * is true, the button is hidden.
 */
fun AICalculatorFragment.chooseVersionEvent() {
    if (!PrefUtil.isPremium && !AdsConstant.isPremium && !Constant.isPremium) {
        binding.ivChooseVersion.show()
        binding.ivChooseVersion.setPreventDoubleClickScaleView {
            this@chooseVersionEvent.safeNav(
                R.id.AICalculatorFragment,
                AICalculatorFragmentDirections.actionAICalculatorFragmentToChooseVersionFragment()
            )
        }
    } else {
        binding.ivChooseVersion.gone()
    }
}

/**
 * System back and the home button both go through onBackPressed. The callback is tied to this
 * fragment's lifecycle and is enabled from the start.
 */
fun AICalculatorFragment.backEvent() {
    this.activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }

    binding.btnHome.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

/**
 * Leaves the screen by popping the back stack, but only once the interstitial helper invokes its
 * trailing callback.
 */
fun AICalculatorFragment.onBackPressed() {
    show3LoadedInter(
        "Function-back",
        "AM_Function-Back_interstitial",
        "AM_Function-Back_interstitial2",
        "AM_Function-Back_interstitial3",
        true,
        500L,
        R.id.AICalculatorFragment,
        false
    ) {
        findNavController().popBackStack()
    }
}

/**
 * Sets AdsController.isBlockOpenAds before another activity opens. The camera photo is saved in
 * the app's external Downloads folder. The !! throws if that folder is unavailable. The result
 * returns under Constant.TAKE_IMAGE_CAMERA.
 */
fun AICalculatorFragment.takeImageFromCamera() {
    AdsController.isBlockOpenAds = true
    ImagePicker.with(this).cameraOnly()
        .saveDir(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!)
        .start(Constant.TAKE_IMAGE_CAMERA)
}

/**
 * Opens the system picker for images in external storage. The result returns under
 * Constant.PICK_IMAGE_REQUEST.
 */
fun AICalculatorFragment.pickImageFromGallery() {
    AdsController.isBlockOpenAds = true
    startActivityForResult(
        Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ), Constant.PICK_IMAGE_REQUEST
    )
}

/**
 * Returns null if opening or decoding fails with an exception. The stream is closed in every case.
 */
fun AICalculatorFragment.uriToBitmap(uri: Uri): Bitmap? {
    var inputStream: InputStream? = null
    return try {
        inputStream = this.requireContext().contentResolver.openInputStream(uri)
        BitmapFactory.decodeStream(inputStream)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        inputStream?.close()
    }
}

/**
 * Without premium, shows the free-message panel. The dialog's first callback plays a rewarded ad,
 * and the trailing one starts the "iapremove" purchase.
 */
fun AICalculatorFragment.unLockEvent() {
    if (!PrefUtil.isPremium && !Constant.isPremium && !AdsConstant.isPremium) {
        binding.layoutFreeMessage.show()

        binding.tvUnlock.setPreventDoubleClickScaleView {
            this.requireContext().showDialogUnlock(this@unLockEvent.lifecycle, {
                this@unLockEvent.showReward(
                    "rewarded",
                    "Am_Unlock_Rewareded",
                    R.id.AICalculatorFragment,
                    false
                ) {
                    // A finished reward adds two messages, for example 0 becomes 2, which is shown
                    // as "2/5".
                    PrefUtil.numberOfMessage += 2
                    this@unLockEvent.changeTextMessage()
                }
            }) {
                this@unLockEvent.activity?.let { it1 -> IAPConnector.buyIap(it1, "iapremove") }
            }
        }
    } else {
        binding.layoutFreeMessage.gone()
    }
}

fun AICalculatorFragment.disclaimerEvent() {
    binding.ivInformation.setPreventDoubleClickScaleView {
        this.requireContext().showDialogDisclaimer(lifecycle)
    }
}

fun AICalculatorFragment.historyEvent() {
    binding.ivHistory.setPreventDoubleClickScaleView {
        safeNav(
            R.id.AICalculatorFragment,
            AICalculatorFragmentDirections.actionAICalculatorFragmentToAIHistoryChatFragment()
        )
    }
}

/**
 * The question dialog's first callback opens the camera and the second opens the gallery.
 */
fun AICalculatorFragment.openGalleryEvent() {
    binding.ivImage.setPreventDoubleClickScaleView {
        this.requireContext().showDialogPickImageQuestion(this.lifecycle, {
            takeImageFromCamera()
        }) { pickImageFromGallery() }
    }
}

/**
 * The keyboard's Done action and the send button apply the same rules. Blank input is ignored.
 * Premium users are never charged. Free users are charged one message for every non-blank attempt.
 */
fun AICalculatorFragment.inputQuestionEvent() {
    binding.edtInput.setOnEditorActionListener { v, actionId, event ->
        when (actionId) {
            // Only Done is consumed by returning true. Any other action returns false and keeps
            // its default handling.
            EditorInfo.IME_ACTION_DONE -> {
                v.hideKeyboard()
                v.clearFocus()
                val content: String = v.text.toString()
                if (content != "") {
                    if (PrefUtil.isPremium || AdsConstant.isPremium || Constant.isPremium) {
                        this@inputQuestionEvent.addQuestion(content)
                        this@inputQuestionEvent.evenQuestionDone(content)
                    } else {
                        // The counter is clamped at zero below, so this check has the same effect
                        // as the > 0 check used for the send button.
                        if (PrefUtil.numberOfMessage != 0) {
                            this@inputQuestionEvent.addQuestion(content)
                            this@inputQuestionEvent.evenQuestionDone(content)
                        } else {
                            this@inputQuestionEvent.displayToast(R.string.run_out_messages)
                        }
                        // The count drops even for a refused attempt, then is clamped. For
                        // example, 1 sends and becomes 0, while 0 shows the toast and ends at 0
                        // again.
                        PrefUtil.numberOfMessage -= 1
                        if (PrefUtil.numberOfMessage < 0) {
                            PrefUtil.numberOfMessage = 0
                        }
                        this@inputQuestionEvent.changeTextMessage()
                    }
                }
                // The field is cleared in every case, so a question refused for lack of messages
                // is dropped.
                v.text = ""
                return@setOnEditorActionListener true
            }
        }
        return@setOnEditorActionListener false
    }

    // Same rules as the Done action above, for the send button.
    binding.ivSend.setPreventDoubleClickScaleView {
        binding.edtInput.hideKeyboard()
        binding.edtInput.clearFocus()
        val content: String = binding.edtInput.text.toString()
        if (content != "") {
            if (PrefUtil.isPremium || AdsConstant.isPremium || Constant.isPremium) {
                this@inputQuestionEvent.addQuestion(content)
                this@inputQuestionEvent.evenQuestionDone(content)
            } else {
                if (PrefUtil.numberOfMessage > 0) {
                    this@inputQuestionEvent.addQuestion(content)
                    this@inputQuestionEvent.evenQuestionDone(content)
                } else {
                    this@inputQuestionEvent.displayToast(R.string.run_out_messages)
                }
                PrefUtil.numberOfMessage -= 1
                if (PrefUtil.numberOfMessage < 0) {
                    PrefUtil.numberOfMessage = 0
                }
                this@inputQuestionEvent.changeTextMessage()
            }
        }

        binding.edtInput.setText("")
    }
}

/**
 * Receives a chat id posted under Constant.KEY_ID_CHAT, makes it the current chat and publishes
 * it. The listener stops with the view's lifecycle.
 */
fun AICalculatorFragment.initData() {
    this.parentFragmentManager
        .setFragmentResultListener(Constant.KEY_ID_CHAT, this.viewLifecycleOwner) { key, bundle ->
            if (key == Constant.KEY_ID_CHAT) {
                currentIdChat = bundle.getLong(Constant.KEY_ID_CHAT)
                currentIdChat?.let { currentIdChatLive.postValue(it) }
            }
        }
}

/**
 * Must run before evenQuestionDone for the same question. It reads bitmap and imgPath, so the
 * image chosen beforehand belongs to this question.
 */
fun AICalculatorFragment.addQuestion(question: String) {
    newList.add(
        0, ChatModel(
            1, "user", question, imgPath
        )
    )
    // The question and its image, if any, make one user turn, the last in historyChat;
    // evenQuestionDone sends that turn.
    historyChat.add(content("user") {
        text(question)
        bitmap?.let { image(it) }
    })
    listChatLive.postValue(newList)
    // The condition holds only when currentIdChat is non-null and not 0. In that case the message
    // joins the open chat. A null or 0 id starts a new chat row instead.
    if ((currentIdChat == null || currentIdChat != 0L) && currentIdChat != null) {
        addMessage(question, imgPath, "user")
    } else {
        addChatAndMessage(question, imgPath, "user")
    }

    // Cleared so a later question without a new image is not stored with this path, nor sent
    // with this image (evenQuestionDone hides its preview).
    imgPath = null
    bitmap = null
}

@SuppressLint("SetTextI18n")
fun AICalculatorFragment.animLoadAnswer() {
    // Cycles ".", "..", "..." and back to "." every 500 ms. The loop never ends on its own and
    // runs until jobAnim is cancelled (by the answer, its failure or the next send) or the view
    // goes.
    jobAnim?.cancel()
    // The loop waits off the main thread and switches to it only to set the text.
    jobAnim = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        var count = ""
        while (true) {
            if (count == "...") count = ""
            count += "."
            withContext(Dispatchers.Main) {
                binding.tvLoadAnswer.text = count
            }
            delay(500)
        }
    }
}

/**
 * Shows the loader and hides the image preview, then asks the model in the background and handles
 * the answer back on the main thread.
 */
fun AICalculatorFragment.evenQuestionDone(question: String) {
    binding.tvLoadAnswer.visibility = View.VISIBLE
    binding.ivReview.visibility = View.GONE
    binding.ivUnChooseImage.visibility = View.GONE
    animLoadAnswer()
    // The question's turn (from addQuestion) is sent once, after the turns before it. Both are
    // taken here, on the main thread, before historyChat can change.
    val questionTurn = historyChat.lastOrNull() ?: content("user") { text(question) }
    val earlierTurns = historyChat.dropLast(1)
    // Launched in the fragment's scope rather than the view's, so the request continues after this
    // screen's view is destroyed.
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            val chat = generativeModel.startChat(earlierTurns)
            chat.sendMessage(questionTurn)
            withContext(Dispatchers.Main) {
                // The answer is the last part of the chat's final turn. If that part is not a
                // TextPart, the cast throws and the catch below shows the error toast.
                val answer = (chat.history.last().parts.last() as TextPart).text
                jobAnim?.cancel()
                // With another screen (the history) shown there is no view; the answer is kept.
                if (view != null) binding.tvLoadAnswer.visibility = View.GONE
                // Storing the reply as a model turn means the next startChat sends the whole
                // conversation so far.
                historyChat.add(content("model") { text(answer) })
                newList.add(0, ChatModel(1, "model", answer, null))
                listChatLive.postValue(newList)
                addMessage(answer, null, "model")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                jobAnim?.cancel()
                displayToast(R.string.can_get_answer)
                if (view != null) binding.tvLoadAnswer.visibility = View.GONE
            }
        }
    }
}

// Thêm chat và tin nhắn
fun AICalculatorFragment.addChatAndMessage(question: String, imgPath: String?, type: String) {
    // Inserts the chat first, because the message needs the generated id. The job is kept in
    // chatJob so addMessage can wait for it.
    chatJob = lifecycleScope.launch(Dispatchers.IO) {
        val chatEntity =
            ChatEntity(title = question, time = System.currentTimeMillis())
        currentIdChat = chatDao.insert(chatEntity)
        // currentIdChat is assigned on the IO thread. The posted value reaches observers on the
        // main thread.
        currentIdChatLive.postValue(currentIdChat)
        val messageEntity = MessageEntity(
            idChat = currentIdChat!!,
            content = question,
            imgPath = imgPath,
            sender = type,
        )
        messageDao.insert(messageEntity)
    }
}

// Thêm tin nhắn
fun AICalculatorFragment.addMessage(content: String, imgPath: String?, type: String) {
    // currentIdChat!! throws if it is still null after waiting, meaning no chat was opened or
    // created first.
    lifecycleScope.launch(Dispatchers.IO) {
        // A new chat's id is known only once addChatAndMessage has inserted it.
        chatJob?.join()
        val message =
            MessageEntity(
                idChat = currentIdChat!!,
                content = content,
                imgPath = imgPath,
                sender = type,
            )
        messageDao.insert(message)
        // Rewrites the chat row under the same id, with the newest message as its title and the
        // current time, so each turn renames the chat.
        chatDao.update(ChatEntity(chatId = currentIdChat!!, title = content, time = System.currentTimeMillis()))
    }
}

// Hiển thị số lượng tin nhắn còn lại
fun AICalculatorFragment.changeTextMessage() {
    // With numberOfMessage at 3, this shows the two strings around "3/5". The 5 is fixed text, so
    // a count raised by rewards can read above it, such as "7/5".
    binding.tvRemainingMessages.text = "${this.getString(R.string.you_have_free)} ${PrefUtil.numberOfMessage}/5 ${this.getString(R.string.message)}"
}

/**
 * Fills viewGroupAds inside layoutAds with a collapsible banner, using three ad ids in order and
 * MainActivity.timeDelayNative.
 */
fun AICalculatorFragment.showBanner() {
    show3CollapsibleUsePriorityScript(
        "Function",
        "AM_Function_collapsible1",
        "AM_Function_collapsible2",
        "AM_Function_collapsible3",
        MainActivity.timeDelayNative,
        null,
        binding.viewGroupAds,
        binding.layoutAds
    )
}

/**
 * Returns the DAO's LiveData of every stored message, across all chats.
 */
fun AICalculatorFragment.getAllMessage(): LiveData<List<MessageEntity>> =
    messageDao.getAllMessage()

/**
 * Returns the DAO's LiveData of the messages stored for one chat id.
 */
fun AICalculatorFragment.getAllMessageByChatId(chatId: Long): LiveData<List<MessageEntity>> =
    messageDao.getAllMessageByChatId(chatId)

/**
 * Writes the bitmap as a PNG, named by the current time in milliseconds, into the app cache. It
 * returns the absolute path, or null for a null bitmap or an IOException.
 */
fun AICalculatorFragment.saveBitmapToCache(bitmap: Bitmap?): String? {
    if (bitmap == null) return null

    val directory = this.requireContext().cacheDir
    val file = File(directory, "img_${System.currentTimeMillis()}.png")

    var outputStream: FileOutputStream? = null
    var imagePath: String? = null

    try {
        outputStream = FileOutputStream(file)
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        imagePath = file.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        outputStream?.close()
    }

    return imagePath
}

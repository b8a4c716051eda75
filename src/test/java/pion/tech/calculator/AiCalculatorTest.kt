/*
 * Drives the AI calculator screen the way a user would, through AppHarness. Each test opens home's
 * Math tab, goes into the chat, then types questions or picks pictures. It checks the chat rows,
 * the free-message counter, Room's stored messages and chats, and the dialogs. The helpers share
 * the fields a and ai, so openAiFrom or newChatFromHome must run before v, chat, rows or stored
 * are called. Answers and Room writes happen on background threads, so any step that expects one
 * goes through awaitAnswer, or through settle with a real sleep first.
 */
package pion.tech.calculator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.example.libiap.IAPConnector
import com.example.libiap.SubscribeInterface
import com.example.libiap.model.ProductModel
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pion.tech.calculator.AppHarness.click
import pion.tech.calculator.AppHarness.settle
import pion.tech.calculator.AppHarness.texts
import pion.tech.calculator.AppHarness.waitFor
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.aicalculator.AICalculatorFragment
import pion.tech.calculator.util.PrefUtil
import pion.tech.libads.AdsController

/** The AI calculator chat and its history (J46-J52), from home's Math tab. */
@RunWith(RobolectricTestRunner::class)
class AiCalculatorTest {
    /**
     * Set by openAiFrom, and set again after controller.recreate(), because the controller then
     * holds a new MainActivity instance.
     */
    private lateinit var a: MainActivity
    /**
     * Replaced by newChatFromHome, since returning to the screen creates a new fragment; stored()
     * and the chat-count checks read this fragment's DAOs.
     */
    private lateinit var ai: AICalculatorFragment

    /**
     * Throws when the id is not in the current activity's view tree, so a missing view fails the
     * test at the lookup, not at a later assertion.
     */
    private fun v(id: Int): View = a.findViewById(id)!!
    private fun text(id: Int) = (v(id) as TextView).text.toString()
    /**
     * Five is the quota every free-user test starts from, and the same count the daily top-up
     * restores.
     */
    private fun counter(n: Int) = "You have $n/5 free messages left"
    /**
     * The reply expected for a question sent without a picture; with a picture the model adds ",
     * with 1 image" before the period, as the picture test shows.
     */
    private fun answer(q: String, value: String) = "You asked: \"$q\".\n$q = $value"

    /**
     * The premium path launches a fresh activity after the purchase and waits for home; the free
     * path gets home from SettingsExitTest.freeHome.
     */
    private fun openAi(premium: Boolean = false) = openAiFrom(
        if (premium) AppHarness.launch(premium = true).get().also { assertTrue(waitFor(it, R.id.homeFragment)) }
        else SettingsExitTest.freeHome())

    private fun openAiFrom(activity: MainActivity) {
        a = activity
        // The AI calculator button sits on the Math tab, so the tab has to be tapped first.
        click(v(R.id.btnMath))
        click(v(R.id.btnAICalculator))
        assertTrue(waitFor(a, R.id.AICalculatorFragment, 3000))
        // Looked up only after navigation has finished, because screen() returns whatever fragment
        // is primary at the moment of the call.
        ai = AppHarness.screen(a) as AICalculatorFragment
    }

    private fun ask(q: String, wait: Boolean = true) {
        (v(R.id.edtInput) as EditText).setText(q)
        // With wait false the caller can inspect the pending state: the user's bubble alone, plus
        // the loading dots.
        click(v(R.id.ivSend))
        if (wait) awaitAnswer()
    }

    /** The model answers on a background thread in real time: settles until the "…" goes. */
    private fun awaitAnswer() {
        // At most 100 rounds, each a 20 ms real sleep plus 100 ms of app time. It stops early once
        // the dots are gone, and gives up without failing, which leaves the assertions that follow
        // to report it.
        for (i in 1..100) {
            if (v(R.id.tvLoadAnswer).visibility != View.VISIBLE) break
            Thread.sleep(20)
            settle(100)
        }
        Thread.sleep(100) // Room writes the answer on its own thread.
        // Gives the adapter time to receive the row Room has just written.
        settle(500)
    }

    /** Back home, then the AI calculator again: a new chat. */
    private fun newChatFromHome() {
        // Leaving through home and coming back throws the current chat away, so the next question
        // starts a new chat.
        click(v(R.id.btn_home))
        assertTrue(waitFor(a, R.id.homeFragment, 3000))
        click(v(R.id.btnAICalculator))
        assertTrue(waitFor(a, R.id.AICalculatorFragment, 3000))
        ai = AppHarness.screen(a) as AICalculatorFragment
    }

    /** Opens the history screen and gives its list, once loaded. */
    private fun openHistory(): RecyclerView {
        click(v(R.id.ivHistory))
        assertTrue(waitFor(a, R.id.AIHistoryChatFragment, 3000))
        // The history list is filled from Room off the main thread, so it is given extra app time
        // before the test reads it.
        settle(500)
        return v(R.id.rcvHistory) as RecyclerView
    }

    /**
     * Counts from the adapter rather than the attached views, so rows scrolled off screen are
     * counted too.
     */
    private fun rows() = (v(R.id.rcvChat) as RecyclerView).adapter!!.itemCount

    /** The chat's rows as shown, oldest first: their texts, "[image]" first when a picture shows. */
    private fun chat(): List<String> {
        // Lets pending inserts reach the adapter before the rows are read.
        settle(600)
        val list = v(R.id.rcvChat) as RecyclerView
        // Walks positions from itemCount-1 down to 0, because the adapter keeps the newest message
        // at position 0. Each position is scrolled into view first so that
        // findViewHolderForAdapterPosition returns a bound holder and not null.
        return (list.adapter!!.itemCount - 1 downTo 0).map { i ->
            list.scrollToPosition(i)
            settle(100)
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            // A visible ivQuestion is what marks a row that carries a picture.
            val image = row.findViewById<View>(R.id.ivQuestion)!!.visibility == View.VISIBLE
            (if (image) "[image] " else "") + texts(row).joinToString()
        }
    }

    /**
     * Observes briefly to capture the current value. The sleep and settle give Room's query thread
     * time to post its result to the main looper; if nothing was delivered by then, value!!
     * throws.
     */
    private fun <T> LiveData<T>.now(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        Thread.sleep(100)
        settle(300)
        // Removed so the observer does not keep receiving values once the read is done.
        removeObserver(observer)
        return value!!
    }

    /** Rows of Room's messages table: sender, content and the picture's uri. */
    private fun stored() = ai.messageDao.getAllMessage().now().map { Triple(it.sender, it.content, it.imgPath) }

    @Test
    fun typedQuestionShowsItsBubbleTheWaitThenTheAnswerIsStoredAndCounted() {
        openAi()
        // A free user sees the counter strip, starting at five.
        assertEquals(View.VISIBLE, v(R.id.layoutFreeMessage).visibility)
        assertEquals(counter(5), text(R.id.tvRemainingMessages))
        ask("2+3", wait = false)
        assertEquals(listOf("2+3"), chat())
        assertEquals(View.VISIBLE, v(R.id.tvLoadAnswer).visibility)
        // The loading text is animated dots, one to three of them at any moment, so the check uses
        // a pattern.
        assertTrue(text(R.id.tvLoadAnswer).matches(Regex("\\.{1,3}")))
        awaitAnswer()
        assertEquals(View.GONE, v(R.id.tvLoadAnswer).visibility)
        assertEquals(listOf("2+3", answer("2+3", "5")), chat())
        // Each answered question takes one message: 5 becomes 4.
        assertEquals(counter(4), text(R.id.tvRemainingMessages))

        (v(R.id.edtInput) as EditText).apply { setText("7*6") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // This question was sent with the keyboard's Done action, not with the send icon.
        awaitAnswer()
        assertEquals(listOf("2+3", answer("2+3", "5"), "7*6", answer("7*6", "42")), chat())
        assertEquals(counter(3), text(R.id.tvRemainingMessages))
        // Room keeps one row per bubble, alternating user and model, with no picture uri.
        assertEquals(listOf(Triple("user", "2+3", null), Triple("model", answer("2+3", "5"), null),
            Triple("user", "7*6", null), Triple("model", answer("7*6", "42"), null)), stored())
        // Both questions went into the same single chat.
        assertEquals(1, ai.chatDao.getAllChat().now().size)
    }

    @Test
    fun emptyQuestionSendsNothingRunOutRefusesAndTheQuotaTopsUpOncePerDay() {
        // Keeps the controller so the same app can be recreated later in the test.
        val controller = AppHarness.launch()
        SettingsExitTest.freeHome(controller)
        openAiFrom(controller.get())
        // An empty question, sent once with the icon and once with the Done key, adds no row and
        // uses no message.
        ask("")
        (v(R.id.edtInput) as EditText).apply { setText("") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(0, rows())
        assertEquals(counter(5), text(R.id.tvRemainingMessages))
        // Five answered questions bring the counter from 5 to 0.
        for (n in 1..5) ask("$n+1")
        assertEquals(counter(0), text(R.id.tvRemainingMessages))
        ask("9+9", wait = false)
        assertEquals("You have no free messages left", ShadowToast.getTextOfLatestToast())
        // Ten rows are five questions and their five answers; the refused sixth question adds
        // nothing.
        assertEquals(10, rows())
        assertEquals(counter(0), text(R.id.tvRemainingMessages))

        // Started again the same day, the app keeps the count; on a new day it tops up to 5.
        controller.recreate()
        a = controller.get()
        settle(500)
        assertEquals(counter(0), text(R.id.tvRemainingMessages))
        // Moves the last reset back by 24 * 3600 * 1000 ms, one day, so the next start counts as a
        // new day.
        PrefUtil.lastResetTime = System.currentTimeMillis() - 24 * 3600 * 1000L
        controller.recreate()
        a = controller.get()
        settle(500)
        assertEquals(counter(5), text(R.id.tvRemainingMessages))
    }

    /** How often the content resolver has served each picture, by name. */
    private val reads = mutableMapOf<String, Int>()

    /** A picture the content resolver serves. */
    private fun picture(name: String): Uri {
        // Each picture is a blank 8×8 PNG; the tests check only its uri and how often it is read.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val uri = Uri.parse("content://pictures/$name")
        // Each open of the uri returns a new stream and adds one to reads[name], which lets a test
        // tell whether a chat's picture is loaded again.
        shadowOf(a.contentResolver).registerInputStreamSupplier(uri) { reads.merge(name, 1, Int::plus); ByteArrayInputStream(png) }
        return uri
    }

    /** Taps the picture button and [button], answers the [action] request with [uri], then runs the crop screen. */
    private fun pick(button: Int, action: String, uri: Uri) {
        click(v(R.id.ivImage))
        click(ShadowDialog.getLatestDialog().findViewById(button)!!)
        // The request the dialog button started; its action tells gallery (ACTION_PICK) apart from
        // camera (ACTION_IMAGE_CAPTURE).
        val request = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(action, request.action)
        // The source answers with the uri as data, and the app then asks for the crop screen.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        settle(300)
        val cropRequest = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, cropRequest.component?.className)
        // CropImageActivity is really run on the app's request, and its own result code and intent
        // are handed back to the app.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest).setup().get()
        shadowOf(a).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        settle(300)
    }

    @Test
    fun pictureFromGalleryOrCameraIsCroppedPreviewedRemovableAndSentWithTheQuestion() {
        openAi()
        pick(R.id.btnAiGallery, Intent.ACTION_PICK, picture("gallery.png"))
        assertEquals(View.VISIBLE, v(R.id.ivReview).visibility)
        // Tapping the preview opens a full-size dialog, which is then closed with its close
        // button.
        click(v(R.id.ivReview))
        val full = ShadowDialog.getLatestDialog()
        assertTrue(full.isShowing && full.findViewById<View>(R.id.ivAiDetailImage) != null)
        click(full.findViewById(R.id.btnAiDetailClose)!!)
        // Removing the picture means "1+1" is sent as a plain question.
        click(v(R.id.ivUnChooseImage))
        assertEquals(View.GONE, v(R.id.ivReview).visibility)
        ask("1+1")

        val camera = picture("camera.png")
        pick(R.id.btnAiCamera, MediaStore.ACTION_IMAGE_CAPTURE, camera)
        assertEquals(View.VISIBLE, v(R.id.ivReview).visibility)
        ask("2*4")
        // The preview is cleared once the question has gone.
        assertEquals(View.GONE, v(R.id.ivReview).visibility)
        assertEquals(listOf("1+1", answer("1+1", "2"), "[image] 2*4",
            "You asked: \"2*4\", with 1 image.\n2*4 = 8"), chat())
        // Only the camera question's row stores a uri, and it is the uri the camera returned.
        assertEquals(listOf(null, null, camera.toString(), null), stored().map { it.third })

        val list = v(R.id.rcvChat) as RecyclerView
        // Adapter position 1 is the second-newest row, the "2*4" question with its picture;
        // tapping its content opens a dialog.
        list.scrollToPosition(1)
        settle(100)
        click(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layoutContent)!!)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun unlockAddsTwoMessagesForAWatchedAdNoneWithoutAnAdAndBuyingAsksBillingWhichAnswersUnpaid() {
        openAi()
        // Collects what billing reports back to the listener.
        val billing = mutableListOf<String>()
        IAPConnector.addIAPListener(object : SubscribeInterface {
            override fun subscribeSuccess(productModel: ProductModel) { billing += "bought" }
            override fun subscribeError(error: String) { billing += error }
        })
        click(v(R.id.tvUnlock))
        // Watching with no ad available adds nothing: the count stays at 5.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd)!!)
        settle(2000)
        assertEquals(5, PrefUtil.numberOfMessage)
        assertEquals(counter(5), text(R.id.tvRemainingMessages))
        // With an ad registered under that placement name, watching adds two messages, taking 5 to
        // 7.
        AdsController.giveAdForTest("Am_Unlock_Rewareded")
        click(v(R.id.tvUnlock))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd)!!)
        settle(2000)
        assertEquals(counter(7), text(R.id.tvRemainingMessages))
        click(v(R.id.tvUnlock))
        // Buying goes to billing, which reports an error because nothing was bought; premium stays
        // off and the counter strip stays shown.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnBuyIap)!!)
        assertEquals(listOf("Billing is not available: iapremove was not bought"), billing)
        assertFalse(PrefUtil.isPremium)
        assertEquals(View.VISIBLE, v(R.id.layoutFreeMessage).visibility)
    }

    @Test
    fun disclaimerOpens() {
        openAi()
        click(v(R.id.ivInformation))
        val dialog = ShadowDialog.getLatestDialog()
        // The disclaimer text is looked for among every text shown in the dialog's window.
        assertTrue(texts(dialog.window!!.decorView).contains(a.getString(R.string.ai_disclaimer_text)))
        click(dialog.findViewById(R.id.btnAiDisclaimerOk)!!)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun historyListsChatsReopensOneInTheChatAndTheTrashDeletesIt() {
        openAi()
        ask("2+3")
        newChatFromHome()
        assertEquals(emptyList<String>(), chat())

        val history = openHistory()
        // A history row shows one text for its chat, here that chat's answer.
        assertEquals(listOf(answer("2+3", "5")), texts(history))
        // Tapping a history row reopens that chat in the chat screen, with both of its bubbles.
        click(history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutItem)!!)
        assertTrue(waitFor(a, R.id.AICalculatorFragment, 3000))
        assertEquals(listOf("2+3", answer("2+3", "5")), chat())
        ask("1+1")
        // A question asked in the reopened chat is added to it, so there is still one chat, now
        // with four messages.
        assertEquals(1, ai.chatDao.getAllChat().now().size)
        assertEquals(4, stored().size)

        val list = openHistory()
        // The trash icon on the only row deletes the chat together with all of its messages.
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivTrash)!!)
        assertEquals("Chat deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Any>(), stored())
        assertEquals(emptyList<String>(), texts(list))
    }

    @Test
    fun aChatReopenedFromHistoryIsTheOnlyOneTheScreenFollows() {
        openAi()
        ask("2+3")
        newChatFromHome()
        // The second chat holds a picture, b.png, so any later reload of that chat shows up in
        // reads.
        pick(R.id.btnAiGallery, Intent.ACTION_PICK, picture("b.png"))
        ask("1+1")
        val history = openHistory()
        // Position 1 is the first chat, the "2+3" one, as the chat check below confirms.
        click(history.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layoutItem)!!)
        assertTrue(waitFor(a, R.id.AICalculatorFragment, 3000))
        settle(500)
        // The chat left behind is loaded no more: its picture is not read again.
        val readsOfB = reads["b.png"]
        ask("3+3")
        assertEquals(listOf("2+3", answer("2+3", "5"), "3+3", answer("3+3", "6")), chat())
        // The new answer does not make the screen read the abandoned chat's picture again.
        assertEquals(readsOfB, reads["b.png"])
    }

    @Test
    fun anAnswerThatComesWhileTheHistoryIsShownIsKeptAndNothingCrashes() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Catches exceptions thrown on any thread, including the one that produces the answer.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            openAi()
            ask("2+3", wait = false)
            click(v(R.id.ivHistory))
            assertTrue(waitFor(a, R.id.AIHistoryChatFragment, 3000))
            // Gives the answer real time to arrive while the history screen, not the chat, is
            // shown.
            Thread.sleep(1200)
            settle(500)
            // The answer is still written to Room even though the chat screen was left.
            assertEquals(listOf(Triple("user", "2+3", null), Triple("model", answer("2+3", "5"), null)), stored())
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Restored so later tests run with the usual handler.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun premiumUserHasNoCounter() {
        openAi(premium = true)
        // Premium hides the counter strip.
        assertEquals(View.GONE, v(R.id.layoutFreeMessage).visibility)
        ask("1+2")
        assertEquals(listOf("1+2", answer("1+2", "3")), chat())
        // A premium question uses no message from the free count.
        assertEquals(5, PrefUtil.numberOfMessage)
    }
}

package pion.tech.calculator.util

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import pion.tech.calculator.R
import pion.tech.calculator.databinding.DialogUnlockBinding

/**
 * Shows content in a dialog that is dismissed when lifecycle is destroyed. The dialog is 90 % of
 * the screen wide, or covers the whole screen when fullScreen. setUp wires the views before the
 * dialog shows. Returns null, showing nothing, when lifecycle is already destroyed or the window
 * can no longer be shown.
 */
private fun Context.showAiDialog(
    lifecycle: Lifecycle,
    content: View,
    fullScreen: Boolean = false,
    setUp: (Dialog) -> Unit,
): Dialog? {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return null
    val dialog = if (fullScreen) {
        Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    } else {
        Dialog(this)
    }
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(content)
    // The layouts draw their own background (rounded corners), so the window's own is removed.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setUp(dialog)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
    }
    lifecycle.addObserver(observer)
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }
    try {
        dialog.show()
    } catch (e: WindowManager.BadTokenException) {
        lifecycle.removeObserver(observer)
        return null
    }
    if (fullScreen) {
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    } else {
        dialog.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9f).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
    return dialog
}

private fun Context.inflateAiLayout(@LayoutRes layout: Int): View =
    LayoutInflater.from(this).inflate(layout, null, false)

/**
 * More free AI messages: the ad button runs onWatchAd and the buy button onBuy, each after closing
 * the dialog. The heading shows how many free messages are left.
 */
fun Context.showDialogUnlock(lifecycle: Lifecycle, onWatchAd: () -> Unit, onBuy: () -> Unit) {
    val binding = DialogUnlockBinding.inflate(LayoutInflater.from(this))
    showAiDialog(lifecycle, binding.root) { dialog ->
        binding.tvRemainingMessages.text =
            "${getString(R.string.you_have_free)} ${PrefUtil.numberOfMessage}/5 ${getString(R.string.message)}"
        binding.btnWatchAd.setPreventDoubleClick {
            dialog.dismiss()
            onWatchAd()
        }
        binding.btnBuyIap.setPreventDoubleClick {
            dialog.dismiss()
            onBuy()
        }
        binding.btnClose.setOnClickListener { dialog.dismiss() }
    }
}

/** What the AI answers are and are not. */
fun Context.showDialogDisclaimer(lifecycle: Lifecycle) {
    val content = inflateAiLayout(R.layout.dialog_ai_disclaimer)
    showAiDialog(lifecycle, content) { dialog ->
        ViewCompat.requireViewById<View>(content, R.id.btnAiDisclaimerOk).setOnClickListener { dialog.dismiss() }
    }
}

/** Camera or gallery for the question's picture; the chosen one runs after the dialog closes. */
fun Context.showDialogPickImageQuestion(
    lifecycle: Lifecycle,
    onCamera: () -> Unit,
    onGallery: () -> Unit,
) {
    val content = inflateAiLayout(R.layout.dialog_ai_pick_image)
    showAiDialog(lifecycle, content) { dialog ->
        ViewCompat.requireViewById<View>(content, R.id.btnAiCamera).setPreventDoubleClick {
            dialog.dismiss()
            onCamera()
        }
        ViewCompat.requireViewById<View>(content, R.id.btnAiGallery).setPreventDoubleClick {
            dialog.dismiss()
            onGallery()
        }
        ViewCompat.requireViewById<View>(content, R.id.btnAiPickCancel).setOnClickListener { dialog.dismiss() }
    }
}

/** The picked picture, not yet sent, at full size. */
fun showDialogDetailImageQuestion(context: Context, lifecycle: Lifecycle, bitmap: Bitmap) {
    val content = context.inflateAiLayout(R.layout.dialog_ai_detail_image)
    context.showAiDialog(lifecycle, content, fullScreen = true) { dialog ->
        ViewCompat.requireViewById<ImageView>(content, R.id.ivAiDetailImage).setImageBitmap(bitmap)
        ViewCompat.requireViewById<View>(content, R.id.btnAiDetailClose).setOnClickListener { dialog.dismiss() }
    }
}

/** A sent picture at full size; imagePath is its URI as a string (content://, file:// or a path). */
fun Context.showDialogDetailImagePathQuestion(lifecycle: Lifecycle, imagePath: String) {
    val content = inflateAiLayout(R.layout.dialog_ai_detail_image)
    showAiDialog(lifecycle, content, fullScreen = true) { dialog ->
        ViewCompat.requireViewById<ImageView>(content, R.id.ivAiDetailImage).setImageURI(Uri.parse(imagePath))
        ViewCompat.requireViewById<View>(content, R.id.btnAiDetailClose).setOnClickListener { dialog.dismiss() }
    }
}

package pion.tech.calculator.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import pion.tech.calculator.R
import pion.tech.calculator.databinding.DialogUnlockBinding

/**
 * More free AI messages: the ad button runs onWatchAd and the buy button onBuy, each after closing
 * the dialog. The heading shows how many free messages are left.
 */
fun Context.showDialogUnlock(lifecycle: Lifecycle, onWatchAd: () -> Unit, onBuy: () -> Unit) {
    val binding = DialogUnlockBinding.inflate(LayoutInflater.from(this))
    showLifecycleDialog(lifecycle, binding.root) { dialog ->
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
    val content = inflateLayout(R.layout.dialog_ai_disclaimer)
    showLifecycleDialog(lifecycle, content) { dialog ->
        ViewCompat.requireViewById<View>(content, R.id.btnAiDisclaimerOk).setOnClickListener { dialog.dismiss() }
    }
}

/** Camera or gallery for the question's picture; the chosen one runs after the dialog closes. */
fun Context.showDialogPickImageQuestion(
    lifecycle: Lifecycle,
    onCamera: () -> Unit,
    onGallery: () -> Unit,
) {
    val content = inflateLayout(R.layout.dialog_ai_pick_image)
    showLifecycleDialog(lifecycle, content) { dialog ->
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
    val content = context.inflateLayout(R.layout.dialog_ai_detail_image)
    context.showLifecycleDialog(lifecycle, content, fullScreen = true) { dialog ->
        ViewCompat.requireViewById<ImageView>(content, R.id.ivAiDetailImage).setImageBitmap(bitmap)
        ViewCompat.requireViewById<View>(content, R.id.btnAiDetailClose).setOnClickListener { dialog.dismiss() }
    }
}

/** A sent picture at full size; imagePath is its URI as a string (content://, file:// or a path). */
fun Context.showDialogDetailImagePathQuestion(lifecycle: Lifecycle, imagePath: String) {
    val content = inflateLayout(R.layout.dialog_ai_detail_image)
    showLifecycleDialog(lifecycle, content, fullScreen = true) { dialog ->
        ViewCompat.requireViewById<ImageView>(content, R.id.ivAiDetailImage).setImageURI(Uri.parse(imagePath))
        ViewCompat.requireViewById<View>(content, R.id.btnAiDetailClose).setOnClickListener { dialog.dismiss() }
    }
}

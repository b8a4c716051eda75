/*
 * Data binding adapters for layout attributes. imageResource sets an ImageView drawable, tintColor
 * sets its tint, and textUpperCase shows the text in upper case with a trailing colon. Each
 * adapter does nothing when its value is null.
 */
package pion.tech.calculator.util

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import java.util.Locale

@BindingAdapter("imageResource", requireAll = true)
fun ImageView.setImage(@DrawableRes imageResource: Int?) {
    imageResource?.let {
        this.setImageResource(it)
    }
}

@BindingAdapter("tintColor", requireAll = true)
fun ImageView.setTintToImage(tintColor: Int?) {
    tintColor?.let {
        this.imageTintList = ColorStateList.valueOf(tintColor)
    }
}

@BindingAdapter("textUpperCase", requireAll = true)
fun TextView.textUpperCase(textUpperCase: String?) {
    textUpperCase ?: return
    // Locale.ROOT keeps the casing the same on every device locale, so "vat" shows as "VAT:".
    this.text = "${textUpperCase.uppercase(Locale.ROOT)}:"
}

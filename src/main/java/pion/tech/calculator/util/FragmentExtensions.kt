package pion.tech.calculator.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A short toast of resId; nothing when the fragment is not attached. */
fun Fragment.displayToast(@StringRes resId: Int) {
    val context = context ?: return
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

/**
 * Runs action on the main thread after delayMs, only while the fragment's view is alive: nothing
 * happens when there is no view now, and the wait is dropped when the view is destroyed first.
 */
fun Fragment.safeDelay(delayMs: Long, action: () -> Unit) {
    val viewOwner = viewLifecycleOwnerLiveData.value ?: return
    viewOwner.lifecycleScope.launch {
        delay(delayMs)
        action()
    }
}

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

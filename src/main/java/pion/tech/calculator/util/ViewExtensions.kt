package pion.tech.calculator.util

import android.os.SystemClock
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Click listener that ignores taps coming within delay ms of the last accepted one. */
fun View.setPreventDoubleClick(delay: Long = 500L, action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= delay) {
            lastClick = now
            action()
        }
    }
}

/** The same guard as setPreventDoubleClick, plus a short press-and-release scale of the view. */
fun View.setPreventDoubleClickScaleView(action: () -> Unit) {
    setPreventDoubleClick {
        animate().cancel()
        animate().scaleX(0.9f).scaleY(0.9f).setDuration(80L).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(80L).start()
        }.start()
        action()
    }
}

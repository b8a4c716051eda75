package pion.tech.calculator

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import pion.tech.calculator.framework.MainActivity

/** Opens a calculator from home's Math tab and presses its keys as a user would. */
object CalculatorKeys {
    /** One character per key: D is 00, ( and ) the parentheses key, < backspace, C clear, U undo. */
    private val ids = mapOf(
        '0' to R.id.btn0, '1' to R.id.btn1, '2' to R.id.btn2, '3' to R.id.btn3, '4' to R.id.btn4,
        '5' to R.id.btn5, '6' to R.id.btn6, '7' to R.id.btn7, '8' to R.id.btn8, '9' to R.id.btn9,
        'D' to R.id.btn00, '.' to R.id.btnDecimalPoint, '%' to R.id.btnPercent, '/' to R.id.btnDivision,
        '*' to R.id.btnMultiplication, '-' to R.id.btnSubtraction, '+' to R.id.btnAddition,
        '^' to R.id.btnCaret, '(' to R.id.btnParentheses, ')' to R.id.btnParentheses, '=' to R.id.btnEqual,
        '<' to R.id.btnDelChar, 'C' to R.id.btnClear, 'U' to R.id.btnUndo,
    )

    fun open(button: Int, destination: Int): Pair<MainActivity, Fragment> {
        val activity = AppHarness.launch(premium = true).get()
        assertTrue(AppHarness.waitFor(activity, R.id.homeFragment))
        AppHarness.click(activity.findViewById<View>(R.id.btnMath)!!)
        AppHarness.click(activity.findViewById<View>(button)!!)
        assertTrue(AppHarness.waitFor(activity, destination, 3000))
        return activity to AppHarness.screen(activity)!!
    }

    /** Clicks [view], waits for the work it started on [screen]'s lifecycleScope, then lets 600 ms pass. */
    fun press(screen: Fragment, view: View) {
        view.performClick()
        val job = screen.lifecycleScope.coroutineContext.job
        for (i in 0 until 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (job.children.none { it.isActive }) break
            Thread.sleep(2)
        }
        AppHarness.settle(600)
    }

    fun type(screen: Fragment, pad: View, keys: String) =
        keys.forEach { press(screen, pad.findViewById(ids.getValue(it))!!) }

    fun assertShows(input: TextView, result: TextView, expectedInput: String, expectedResult: String) {
        assertEquals(expectedInput, input.text.toString())
        assertEquals(expectedResult, result.text.toString())
    }

    /** Whether both views have the error colour (true) or their normal colours (false). */
    fun assertErrorColour(error: Boolean, input: TextView, result: TextView) {
        val c = { id: Int -> ContextCompat.getColor(input.context, id) }
        assertEquals(c(if (error) R.color.calculation_error_color else R.color.text_color), input.currentTextColor)
        assertEquals(c(if (error) R.color.calculation_error_color else R.color.text_second_color), result.currentTextColor)
    }
}

/*
 * Robolectric tests for the double calculator screen, opened afresh as a premium user before each
 * test. Each key press goes through CalculatorKeys.press, which waits for the coroutines the click
 * started and then lets 600 ms of app time pass, so every assertion sees settled text. A panel's
 * input and result views are checked as exact strings. The tests also check which containers and
 * pads are visible. Toasts and text colours are checked through Robolectric's shadows and the
 * app's colour resources.
 */
package pion.tech.calculator

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import pion.tech.calculator.CalculatorKeys.assertErrorColour
import pion.tech.calculator.databinding.LayoutDoubleCalculatorView1Binding as Panel1
import pion.tech.calculator.databinding.LayoutDoubleCalculatorView2Binding as Panel2
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.doublecalculator.DoubleCalculatorFragment

/**
 * The double calculator, reached from home's Math tab. A panel's calculator button shows the other
 * panel's pad, and that pad edits the first panel's expression.
 */
@RunWith(RobolectricTestRunner::class)
class DoubleCalculatorTest {
    private lateinit var activity: MainActivity
    private lateinit var screen: DoubleCalculatorFragment
    /**
     * Read through the binding on each use, so these are only valid after open() has set screen.
     */
    private val view1: Panel1 get() = screen.binding.view1
    private val view2: Panel2 get() = screen.binding.view2

    /**
     * Fails the test if the double calculator fragment is not reached within 3000 ms of tapping
     * its button.
     */
    @Before fun open() {
        val (a, s) = CalculatorKeys.open(R.id.btnDoubleCalculator, R.id.doubleCalculatorFragment)
        activity = a
        screen = s as DoubleCalculatorFragment
    }

    private fun press(view: View) = CalculatorKeys.press(screen, view)
    /** Panel 1's expression, typed on panel 2's pad. */
    private fun type1(keys: String) = CalculatorKeys.type(screen, view2.numberPad, keys)
    /**
     * Panel 2's expression, typed on panel 1's pad.
     */
    private fun type2(keys: String) = CalculatorKeys.type(screen, view1.numberPad, keys)
    private fun shows1(input: String, result: String) = CalculatorKeys.assertShows(view1.edtInput, view1.txvResult, input, result)
    private fun shows2(input: String, result: String) = CalculatorKeys.assertShows(view2.edtInput, view2.txvResult, input, result)
    /**
     * Only VISIBLE counts as true, so INVISIBLE and GONE both give false.
     */
    private fun visible(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    @Test fun eachPanelsCalculatorButtonShowsTheOtherPanelsPad() {
        // At start both panels show their text and buttons, and neither pad is shown.
        assertEquals(listOf(true, true, false, true, true, false),
            visible(view1.textContainer, view1.btnContainer, view1.numberPad, view2.textContainer, view2.btnContainer, view2.numberPad))
        press(view1.btnCalculator)
        assertEquals(listOf(true, false, false, true), visible(view1.textContainer, view2.textContainer, view1.numberPad, view2.numberPad))
        // A second press hides panel 2's pad again, so panel 2's own button starts from the first
        // layout.
        press(view1.btnCalculator)
        press(view2.btnCalculator)
        assertEquals(listOf(false, true, true, false), visible(view1.textContainer, view2.textContainer, view1.numberPad, view2.numberPad))
    }

    @Test fun eachPadEditsItsExpressionWithALiveResult() {
        press(view1.btnCalculator)
        type1("(1.5+2)*4-6/3"); shows1("(1.5+2)*4-6/3", "12")
        // Here the percent key divides by 100 on its own: 2^3 is 8, and 8 − 0.5 gives 7.5.
        type1("C2^3-50%"); shows1("2^3-50%", "7.5")
        shows2("", "")
        press(view1.btnCalculator)
        press(view2.btnCalculator)
        type2("7*6"); shows2("7*6", "42")
        shows1("2^3-50%", "7.5")
    }

    @Test fun equalsClearClearResultAndBackspaceWorkPerPanel() {
        press(view1.btnCalculator)
        // Backspace drops the 4, so 12+3 gives 15.
        type1("12+34<"); shows1("12+3", "15")
        type1("="); shows1("15", "15") // the live result of the new input
        type1("<"); shows1("1", "1")
        type1("C"); shows1("", "")
        press(view1.btnCalculator)
        press(view2.btnCalculator)
        type2("8-3="); shows2("5", "5")
        type2("<4*9"); shows2("4*9", "36")
        press(view2.btnClearResult); shows2("", "")
        type2("9"); type2("C"); shows2("", "")
        // Clearing panel 2 leaves panel 1 as it was.
        shows1("", "")
    }

    @Test fun keysPressedTogetherAllCount() {
        press(view1.btnCalculator)
        type1("7*")
        // This click skips press, so it is not waited for; the press of 0 afterwards waits for
        // both.
        view2.numberPad.findViewById<View>(R.id.btn6)!!.performClick() // the next key comes before this one is shown
        type1("0"); shows1("7*60", "420")
    }

    @Test fun equalsOnAnEmptyPanelShowsTheEnterExpToast() {
        press(view1.btnCalculator)
        type1("=")
        assertEquals(activity.getString(R.string.enter_exp), ShadowToast.getTextOfLatestToast())
        shows1("", "")
    }

    @Test fun errorsShowTheirToastAndTheErrorColour() {
        press(view2.btnCalculator)
        type2("5/0")
        assertEquals(activity.getString(R.string.division_by_0), ShadowToast.getTextOfLatestToast())
        assertErrorColour(true, view2.edtInput, view2.txvResult)
        // Cleared so that the next assertion proves the = key raised its own toast.
        ShadowToast.reset()
        type2("=")
        assertEquals(activity.getString(R.string.division_by_0), ShadowToast.getTextOfLatestToast())
        type2("C"); assertErrorColour(false, view2.edtInput, view2.txvResult)
        type2("10^999")
        assertEquals(activity.getString(R.string.is_infinity), ShadowToast.getTextOfLatestToast())
        assertErrorColour(true, view2.edtInput, view2.txvResult)
        assertErrorColour(false, view1.edtInput, view1.txvResult)
    }
}

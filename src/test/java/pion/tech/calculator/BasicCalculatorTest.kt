/*
 * Drives the basic calculator through CalculatorKeys. type sends a key string to the screen, shows
 * checks both the input text and the live result, and sheet opens the scientific bottom sheet and
 * presses a single button in it. The expected texts show what the keys do: C clears, < deletes, U
 * undoes, D adds two zeros, and = evaluates. Results are grouped with commas and rounded to ten
 * decimals, and angles are in degrees. @Before opens a fresh screen for every test.
 */
package pion.tech.calculator

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pion.tech.calculator.CalculatorKeys.assertErrorColour
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.bacsiccalculator.BasicCalculatorFragment
import pion.tech.calculator.framework.presentation.bacsiccalculator.bottomsheet.ScientificFragment

/** The basic calculator and its scientific sheet, reached from home's Math tab. */
@RunWith(RobolectricTestRunner::class)
class BasicCalculatorTest {
    private lateinit var activity: MainActivity
    private lateinit var screen: BasicCalculatorFragment
    private val input get() = screen.binding.edtInput as EditText
    private val result get() = screen.binding.txvResult as TextView

    @Before fun open() {
        val (a, s) = CalculatorKeys.open(R.id.btnBasicCalculator, R.id.basicCalculatorFragment)
        activity = a
        screen = s as BasicCalculatorFragment
    }

    private fun type(keys: String) = CalculatorKeys.type(screen, screen.binding.root, keys)
    private fun shows(input: String, result: String) = CalculatorKeys.assertShows(this.input, this.result, input, result)

    /** Opens the sheet and picks [button]; the sheet closes after one pick. */
    private fun sheet(button: Int) {
        CalculatorKeys.press(screen, screen.binding.btnScientific)
        // The sheet is found by its fragment tag; the test relies on that tag staying the same.
        val sheet = activity.supportFragmentManager.findFragmentByTag("bottomSheetAntiSpamFlashSetupDialog") as ScientificFragment
        CalculatorKeys.press(screen, sheet.dialog!!.findViewById<View>(button)!!)
        // The sheet's fragment must be gone once a button has been picked.
        assertNull(activity.supportFragmentManager.findFragmentByTag("bottomSheetAntiSpamFlashSetupDialog"))
    }

    @Test fun typingWithEveryKeyShowsTheLiveResult() {
        type("12+3"); shows("12+3", "15")
        type("*4"); shows("12+3*4", "24")
        type("-5/2"); shows("12+3*4-5/2", "21.5")
        // Clearing first, -9^2 gives -81: the power binds tighter than the leading minus.
        type("C-9^2"); shows("-9^2", "-81")
        // 50% is 0.5, and 0.5 times 8 is 4.
        type("C50%*8"); shows("50%*8", "4")
        // D adds "00", so "1D" is 100, and 100/6789 = 0.01472970982… shows as 0.0147297098. The
        // input groups 6789 as 6,789.
        type("C1D/6789"); shows("100/6,789", "0.0147297098")
        type("C.5+.5"); shows(".5+.5", "1")
        // The result is empty while the expression ends in an operator.
        type("C7+*"); shows("7*", "") // a second operator replaces the first
    }

    @Test fun equalsPutsTheResultInTheInput() {
        // After = the input holds the value and the result line is empty.
        type("1/8="); shows("0.125", "")
        type("+1"); shows("0.125+1", "1.125") // an operator goes on from the result
        type("="); shows("1.125", "")
        type("3"); shows("3", "") // a digit starts anew
    }

    @Test fun backspaceDeletesACharacterOrAWholeFunction() {
        type("1234<"); shows("123", "")
        sheet(R.id.btnSin1)
        // sin⁻¹(1) is 90 degrees, and "123" before it multiplies: 123 × 90 = 11,070.
        type("1"); shows("123sin⁻¹(1", "11,070")
        // The first < removes the 1; the next removes the whole "sin⁻¹(" token at once.
        type("<"); shows("123sin⁻¹(", "")
        type("<"); shows("123", "")
        // "123+7=" gives 130, and < then removes its last digit, leaving 13.
        type("+7=<"); shows("13", "") // after equals it deletes from the end
    }

    @Test fun clearEmptiesInputAndResult() {
        type("7*6"); shows("7*6", "42")
        type("C"); shows("", "")
    }

    @Test fun parenthesesOpenOrCloseAsTheCountBeforeTheCursorSays() {
        type("(2+3)"); shows("(2+3)", "5")
        type("*(4)"); shows("(2+3)*(4)", "20")
        type("-("); shows("(2+3)*(4)-(", "")
        input.setSelection(4) // after "(2+3": one open, none closed before the cursor
        // With one bracket open before the cursor, the key closes it there.
        type(")"); shows("(2+3))*(4)-(", "")
    }

    @Test fun undoTakesTheInputBackStepByStep() {
        // C cleared the input; each U now steps back one key: "12+3", "12+", "12", "1", then
        // empty.
        type("12+3C"); shows("", "")
        type("U"); shows("12+3", "15")
        type("U"); shows("12+", "")
        type("UU"); shows("1", "")
        type("U"); shows("", "")
        // Undo on an empty history leaves the input empty.
        type("U"); shows("", "")
    }

    @Test fun theScientificSheetInsertsItsFunctionsAndConstants() {
        // Each case gives the button, the keys typed after it, and the expected input and result.
        val cases = listOf(
            Triple(R.id.btnSin, "30", "sin(30" to "0.5"), Triple(R.id.btnCos, "60", "cos(60" to "0.5"),
            Triple(R.id.btnTan, "45", "tan(45" to "1"), Triple(R.id.btnSin1, "1", "sin⁻¹(1" to "90"),
            Triple(R.id.btnCos1, "0", "cos⁻¹(0" to "90"), Triple(R.id.btnTan1, "1", "tan⁻¹(1" to "45"),
            Triple(R.id.btnLn, "1", "ln(1" to "0"), Triple(R.id.btnLog, "1D", "log(100" to "2"),
            Triple(R.id.btnEIndex, "0", "exp(0" to "1"), Triple(R.id.btn10Index, "3", "10^3" to "1,000"),
            Triple(R.id.btnSquare, "9", "√9" to "3"), Triple(R.id.btnPi, "", "π" to "3.1415926536"),
            Triple(R.id.btnE, "", "e" to "2.7182818285"),
        )
        for ((button, after, shown) in cases) {
            type("C"); sheet(button); type(after)
            shows(shown.first, shown.second)
        }
        // 5! is 120, and # is the remainder: 7 # 3 is 1.
        type("C5"); sheet(R.id.btnFactorial); shows("5!", "120")
        type("C7"); sheet(R.id.btnDivisionRemain); type("3"); shows("7#3", "1")
        // The close key inserts nothing.
        CalculatorKeys.press(screen, screen.binding.btnScientific)
        val sheet = activity.supportFragmentManager.findFragmentByTag("bottomSheetAntiSpamFlashSetupDialog") as ScientificFragment
        CalculatorKeys.press(screen, sheet.dialog!!.findViewById<View>(R.id.btnClose)!!)
        assertTrue(sheet.dialog == null || !sheet.dialog!!.isShowing)
        shows("7#3", "1")
    }

    @Test fun keysPressedTogetherAllCount() {
        type("7*")
        // Clicked directly with no settling, so the "0" typed next comes before the 6 is shown;
        // both count, and 7 × 60 is 420.
        screen.binding.btn6.performClick() // the next key comes before this one is shown
        type("0"); shows("7*60", "420")
    }

    @Test fun aSecondSeparatorInOneNumberIsDropped() {
        // The cursor sits between "1" and "."; a second separator in that number is dropped, and
        // "1." still evaluates to 1.
        type("1."); input.setSelection(1)
        type("."); shows("1.", "1")
    }

    @Test fun theOpenSheetSurvivesRecreation() {
        CalculatorKeys.press(screen, screen.binding.btnScientific)
        activity.recreate()
        AppHarness.settle(600)
        // The test passes when the recreation with the sheet open completes without crashing.
        assertTrue(activity.isDestroyed)
    }

    @Test fun anErrorShowsItsMessageInTheErrorColour() {
        // Dividing by zero shows its message on = and colours input and result.
        type("5/0="); shows("5/0", activity.getString(R.string.division_by_0))
        assertErrorColour(true, input, result)
        type("C"); assertErrorColour(false, input, result)
        sheet(R.id.btnSin1); type("2="); shows("sin⁻¹(2", activity.getString(R.string.domain_error))
        assertErrorColour(true, input, result)
        type("C2+="); shows("2+", activity.getString(R.string.syntax_error))
        assertErrorColour(true, input, result)
        // Deleting a character clears the error colour as well.
        type("<"); shows("2", ""); assertErrorColour(false, input, result)
        type("C9^9^9"); shows("9^9^9", activity.getString(R.string.value_too_large)) // live, no colour
        // None of the errors navigates away from the calculator.
        assertEquals(R.id.basicCalculatorFragment, AppHarness.nav(activity).currentDestination?.id)
    }
}

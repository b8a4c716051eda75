/*
 * Drives the percentage screen and the discount, saving, tax and loan screens on a Robolectric-run
 * MainActivity. Each number is entered by tapping a field and typing on the keypad sheet that the
 * field opens. open() launches the activity once per test and, when asked, walks a free user
 * through the start screens. It then picks the home tab and the tool button. type() finds the
 * sheet as the last PercentageCalculatorFragment in the fragment manager. Results are read back as
 * view text, so expected strings include the "= " prefix and the % or currency suffix that the
 * screens add.
 */
package pion.tech.calculator

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pion.tech.calculator.AppHarness.click
import pion.tech.calculator.AppHarness.waitFor
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.percentage.PercentageFragment
import pion.tech.calculator.framework.presentation.percentage.getDoubleNumber
import pion.tech.calculator.framework.presentation.percentage.bottomsheet.PercentageCalculatorFragment
import pion.tech.calculator.util.CurrencyAdapter

/** Percentage (five modes) and its number-entry sheet; the discount, saving, tax and loan screens. */
@RunWith(RobolectricTestRunner::class)
class PercentageAndFinancialTest {
    /**
     * Set by open() on its first call in a test, or beforehand by a test that keeps its own
     * controller; once set, open() skips the launch.
     */
    private lateinit var activity: MainActivity
    /**
     * Throws NullPointerException when the id is not in the current view tree, so being on the
     * wrong screen fails the test at once.
     */
    private fun v(id: Int): View = activity.findViewById(id)!!
    private fun t(id: Int) = (v(id) as TextView).text.toString()

    /**
     * button picks the tool and screen is the destination id to wait for; premium only matters on
     * the first call, because later calls reuse the launched activity.
     */
    private fun open(button: Int, screen: Int, premium: Boolean = true) {
        if (!::activity.isInitialized) {
            activity = AppHarness.launch(premium = premium).get()
            // A free user comes home through language, onboarding and choose version.
            if (!premium) for ((screen, next) in listOf(R.id.languageFragment to R.id.btnOk,
                    R.id.onboardFragment to R.id.btnConfirm, R.id.chooseVersionFragment to R.id.btnApply)) {
                // Inside the loop, screen is the loop's own variable, not the parameter: each pair
                // is a start screen to wait for and the button that leaves it.
                assertTrue(waitFor(activity, screen))
                click(v(next))
            }
            assertTrue(waitFor(activity, R.id.homeFragment))
        }
        // Only the percentage tool sits on the Math tab; every other button opened here is on the
        // Financial tab, so that tab is chosen before the tool button is clicked.
        click(v(if (button == R.id.btnPercentageCalculator) R.id.btnMath else R.id.btnFinancial))
        click(v(button))
        assertTrue(waitFor(activity, screen, 3000))
    }

    private fun percentage() = open(R.id.btnPercentageCalculator, R.id.percentageFragment)

    private fun back() {
        // From any tool screen in this class, the back button returns to home.
        click(v(R.id.btn_back))
        assertTrue(waitFor(activity, R.id.homeFragment, 3000))
    }

    /**
     * Returns null once the sheet is dismissed; type() and the tests use this to see that '='
     * closed it.
     */
    private fun sheet() =
        activity.supportFragmentManager.fragments.filterIsInstance<PercentageCalculatorFragment>().lastOrNull()

    /**
     * Maps each typed character to its key id; the digits come from mapIndexed, so for i = 3, '0'
     * + 3 is '3', which maps to btn3. getValue throws for a character with no entry, such as '-'.
     */
    private val keys = mapOf(
        '+' to R.id.btnAddition, '*' to R.id.btnMultiplication, '/' to R.id.btnDivision, '.' to R.id.btnDecimalPoint,
        'C' to R.id.btnClear, '<' to R.id.btnDelChar, '=' to R.id.btnEqual,
    ) + listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)
        .mapIndexed { i, id -> '0' + i to id }

    /**
     * Types [typed] on the open sheet's keys ('C' clear, '<' delete, '=' equals). The sheet's work is
     * posted to the main thread: each key waits for the sheet to change before the next.
     */
    private fun type(typed: String) = typed.forEach { key ->
        val before = sheetTexts()
        // The key is looked up in the sheet's dialog, not the activity, because the sheet's views
        // live in the dialog window.
        click(sheet()!!.dialog!!.findViewById(keys.getValue(key))!!)
        // Polls up to 11 rounds of a 30 ms sleep plus settle(100). Because && binds tighter than
        // ||, it stops when the sheet is gone, or when its texts changed and more than two rounds
        // have run. A key that changes nothing runs all 11 rounds.
        for (i in 0..10) {
            Thread.sleep(30)
            AppHarness.settle(100)
            if (sheet() == null || sheetTexts() != before && i > 1) break
        }
    }

    /** Taps [field], which opens the sheet, and types [typed] on it. */
    private fun enter(field: Int, typed: String) {
        click(v(field))
        type(typed)
    }

    /**
     * The pair is the input expression first, then the live result line.
     */
    private fun sheetTexts() = sheet()!!.binding.let { listOf(it.edtInput.text.toString(), it.txvResult.text.toString()) }

    @Test
    fun xPercentOfY() {
        percentage()
        // "10+10=" evaluates to 20 on the sheet and hands 20 back to the percentage field; with
        // the number still empty, the result stays blank.
        enter(R.id.edt1Percentage, "10+10=")
        assertEquals("20", t(R.id.edt1Percentage))
        assertEquals("", t(R.id.txvResult1))
        enter(R.id.edt1Number, "50=")
        // 20% of 50 is 10.
        assertEquals("= 10", t(R.id.txvResult1))
    }

    @Test
    fun aIsWhatPercentOfBAndBZeroClearsTheResult() {
        percentage()
        enter(R.id.edt2FirstNumber, "25=")
        enter(R.id.edt2SecondNumber, "200=")
        // 25 / 200 × 100 = 12.5.
        assertEquals("= 12.5 %", t(R.id.txvResult2))
        // C clears the seeded 200 before 0 is typed; with a zero second number, the result is
        // blank rather than a division by zero.
        enter(R.id.edt2SecondNumber, "C0=")
        assertEquals("0", t(R.id.edt2SecondNumber))
        assertEquals("", t(R.id.txvResult2))
    }

    @Test
    fun aNegativeFractionParses() {
        // Called on a bare fragment instance that is never attached to an activity.
        assertEquals(-1.5, PercentageFragment().getDoubleNumber("-1.5"), 0.0)
    }

    @Test
    fun percentChangeFromAToB() {
        percentage()
        enter(R.id.edt3FirstNumber, "100=")
        enter(R.id.edt3SecondNumber, "150=")
        // (150 − 100) / 100 × 100 = 50.
        assertEquals("= 50 %", t(R.id.txvResult3))
    }

    @Test
    fun increaseAGroupedNumberByAPercent() {
        percentage()
        enter(R.id.edt4Number, "1234=")
        enter(R.id.edt4Percent, "10=")
        // The field shows 1234 with a grouping mark, yet the result uses the plain value: 1234 ×
        // 1.10 = 1357.4, shown without grouping.
        assertEquals("1,234", t(R.id.edt4Number))
        assertEquals("= 1357.4", t(R.id.txvResult4))
    }

    @Test
    fun decreaseByAPercent() {
        percentage()
        enter(R.id.edt5Number, "200=")
        enter(R.id.edt5Percent, "5*2=")
        // The percent typed as 5*2 evaluates to 10, so 200 less 10% is 180.
        assertEquals("= 180", t(R.id.txvResult5))
    }

    @Test
    fun theSheetComputesWhatIsTypedAndHandsTheValueBack() {
        percentage()
        enter(R.id.edt1Number, "12*3")
        // Without '=', the sheet stays open and shows both the expression and its live result.
        assertEquals(listOf("12*3", "36"), sheetTexts())
        type("=")
        assertNull(sheet())
        assertEquals("36", t(R.id.edt1Number))
    }

    @Test
    fun sheetKeysStartFromTheFieldAndAnErrorHandsNothingBack() {
        percentage()
        enter(R.id.edt1Number, "36=")
        // Reopening the field seeds the sheet with the field's current value, so the input and the
        // result both start at 36.
        click(v(R.id.edt1Number))
        assertEquals(listOf("36", "36"), sheetTexts())
        // '<' deletes the 6, and '*' after '+' replaces the operator, leaving "3*".
        type("<+*")
        assertEquals("3*", sheetTexts()[0])
        type("0")
        assertEquals(listOf("3*0", "0"), sheetTexts())
        // The two deletes remove "0" and "*"; ".5/0" then gives 3.5/0, whose result shows the
        // error string.
        type("<<.5/0")
        assertEquals(listOf("3.5/0", activity.getString(R.string.txvError)), sheetTexts())
        type("=")
        // '=' on an error keeps the field's previous 36, and the sheet stays open, as the next
        // keys show.
        assertEquals("36", t(R.id.edt1Number))
        type("C.")
        // After a clear, a lone decimal point becomes "0.".
        assertEquals("0.", sheetTexts()[0])
    }

    @Test
    fun sheetKeysPressedTogetherAllCount() {
        percentage()
        click(v(R.id.edt1Number))
        // The key is clicked with no wait, so '0' arrives before the 6 is shown; both must count
        // for the input to read 60.
        sheet()!!.dialog!!.findViewById<View>(R.id.btn6)!!.performClick() // the next key comes before this one is shown
        type("0")
        assertEquals(listOf("60", "60"), sheetTexts())
    }

    @Test
    fun theOpenSheetSurvivesRecreation() {
        // Setting activity before percentage() makes open() skip its own launch, so this
        // controller is the one that gets recreated.
        val controller = AppHarness.launch(premium = true)
        activity = controller.get()
        percentage()
        click(v(R.id.edt1Number))
        controller.recreate()
        // recreate() builds a new MainActivity instance, so the reference is refreshed before any
        // view lookup.
        activity = controller.get()
        AppHarness.settle(600)
        assertTrue(waitFor(activity, R.id.percentageFragment))
        assertTrue(sheet() != null)
    }

    @Test
    fun discountForAFreeUserAndBackHome() {
        // premium = false sends the first launch through language, onboarding and choose version.
        open(R.id.btnDiscountCalculator, R.id.discountCalculatorFragment, premium = false)
        enter(R.id.txvOriginalPrice, "200=")
        enter(R.id.txvDiscountRate, "10=")
        enter(R.id.txvVatTax, "5=")
        // 10% of 200 is 20 off, and 5% VAT on the original 200 is 10, so 200 − 20 + 10 = 190.
        assertEquals(listOf("20 $", "10 $", "190 $"), listOf(R.id.txvDiscountAmount, R.id.txvVatAmount, R.id.txvFinalPrice).map(::t))
        back()
    }

    @Test
    fun saving() {
        open(R.id.btnSavingCalculator, R.id.savingCalculatorFragment)
        enter(R.id.txvDeposits, "1000=")
        enter(R.id.txvRate, "6=")
        enter(R.id.txvMonth, "12=")
        // The figures fit a 6% yearly rate: 1000 × 6% = 60 over 12 months, 60 / 12 = 5 a month,
        // and 1000 + 60 = 1060.
        assertEquals(listOf("12 month profit", "60 $", "5 $", "1060 $"),
            listOf(R.id.titleTotalProfit, R.id.txvTotalProfit, R.id.txv1MonthProfit, R.id.txvTotalMoney).map(::t))
    }

    @Test
    fun taxAsPercentAndAsAmount() {
        open(R.id.btnTaxCalculator, R.id.taxCalculatorFragment)
        enter(R.id.txvAmount, "200=")
        enter(R.id.txvTax1, "5=")
        // Switches the second tax to an amount, so 10 is read as 10 $ and its percent is derived:
        // 10 / 200 = 5%.
        click(v(R.id.btnTypeTax2))
        enter(R.id.txvTax2, "10=")
        // Tax 1 is 5% of 200 = 10 $, and tax 2 is 10 $ = 5%. The untouched taxes read 0. The
        // totals are 10% and 20 $, and 200 + 20 = 220 $.
        assertEquals(listOf("5 %", "10 $", "5 %", "10 $", "0 %", "0 $", "10 %", "20 $", "220 $"),
            listOf(R.id.txvPercentTax1, R.id.txvAmountTax1, R.id.txvPercentTax2, R.id.txvAmountTax2, R.id.txvPercentTax3,
                R.id.txvAmountTax4, R.id.txvPercentTaxTotal, R.id.txvAmountTotalTax, R.id.txvTotalAmount).map(::t))
    }

    @Test
    fun currencyPickerSetsTheUnitOnDiscountSavingAndTax() {
        for ((button, screen, total) in listOf(
            Triple(R.id.btnDiscountCalculator, R.id.discountCalculatorFragment, R.id.txvFinalPrice),
            Triple(R.id.btnSavingCalculator, R.id.savingCalculatorFragment, R.id.txvTotalMoney),
            Triple(R.id.btnTaxCalculator, R.id.taxCalculatorFragment, R.id.txvTotalAmount),
        )) {
            // Only the first pass launches; later passes start on home, because back() ends each
            // pass there.
            open(button, screen)
            assertEquals("USD", t(R.id.btnCurrencyUnit))
            click(v(R.id.btnCurrencyUnit))
            val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvDialogList)!!
            val at = (list.adapter as CurrencyAdapter).currentList.indexOfFirst { it.shortName == "EUR" }
            // Scrolling first binds the row, since findViewHolderForAdapterPosition returns null
            // for a position that has no bound view.
            list.scrollToPosition(at)
            AppHarness.settle(200)
            assertEquals(listOf("EUR", "EUR - European Union"), AppHarness.texts(list.findViewHolderForAdapterPosition(at)!!.itemView))
            click(list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.mLayout)!!)
            assertEquals("EUR", t(R.id.btnCurrencyUnit))
            // With nothing entered, the total shows 0 in the newly chosen unit.
            assertEquals("0 EUR", t(total))
            back()
        }
    }

    @Test
    fun loanOpensAndGoesBack() {
        open(R.id.btnLoanCalculator, R.id.loanCalculatorFragment)
        // The title is taken as the first text found in the current screen's view.
        assertEquals("Loan calculator", AppHarness.texts(AppHarness.screen(activity)!!.view)[0])
        back()
    }
}

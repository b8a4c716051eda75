package pion.tech.calculator

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pion.tech.calculator.AppHarness.click
import pion.tech.calculator.AppHarness.texts
import pion.tech.calculator.AppHarness.waitFor
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.converter.ConverterFragment
import pion.tech.calculator.framework.presentation.converter.updateListValue
import pion.tech.calculator.util.calculator.Calculator
import pion.tech.calculator.util.loadListFromAsset

/** Home → Unit tab → a kind: the unit converter, its entry through the number-entry sheet and its unit picker. */
@RunWith(RobolectricTestRunner::class)
class ConverterTest {
    private val kinds = listOf("Length" to "Meter (m)", "Mass" to "Kilogram (kg)", "Temperature" to "Celsius (°C)",
        "Times" to "Second (s)", "Speed" to "Meter per second (m/s)", "Volume" to "Liter (L)",
        "Area" to "Square meter (m²)", "Energy" to "Joule (J)", "Power" to "Watt (W)", "Pressure" to "Pascal (Pa)",
        "Fuel" to "Kilometer per liter (km/L)")

    private fun open(a: MainActivity, kind: String) {
        click(a.findViewById(R.id.btnUnit)!!)
        click(a.findViewById(a.resources.getIdentifier("btn${kind}Converter", "id", a.packageName))!!)
        assertTrue(waitFor(a, R.id.converterFragment, 5000))
    }

    private fun back(a: MainActivity) {
        click(a.findViewById(R.id.btn_back)!!)
        assertTrue(waitFor(a, R.id.homeFragment, 3000))
    }

    private fun row(a: MainActivity, i: Int): View = a.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(i)

    @Test
    fun eachKindOpensWithItsTitleAndFirstUnitForAFreeUser() {
        val a = home(premium = false)
        for ((kind, unit) in kinds) {
            open(a, kind)
            val title = if (kind == "Times") "Time" else kind
            assertEquals(listOf("$title converter", unit, "0", "Add"), shown(a))
            back(a)
        }
    }

    @Test
    fun aValueEnteredInOneRowConvertsIntoTheOthers() {
        val a = home()
        open(a, "Length")
        click(row(a, 1).findViewById(R.id.btnAddItem)!!)
        pick("Kilometer (km)")
        click(row(a, 1).findViewById(R.id.txvInputValue)!!)
        type(a, "2.5=")
        assertEquals(listOf("Length converter", "Meter (m)", "2500", "Kilometer (km)", "2.5", "Add"), shown(a))

        back(a)
        open(a, "Temperature")
        click(row(a, 1).findViewById(R.id.btnAddItem)!!)
        pick("Fahrenheit (°F)")
        click(row(a, 0).findViewById(R.id.txvInputValue)!!)
        type(a, "C100=")
        assertEquals(listOf("Celsius (°C)", "100", "Fahrenheit (°F)", "212"), shown(a).subList(1, 5))
        click(row(a, 1).findViewById(R.id.txvInputValue)!!)
        type(a, "C-40=")
        assertEquals(listOf("Celsius (°C)", "-40", "Fahrenheit (°F)", "-40"), shown(a).subList(1, 5))
    }

    @Test
    fun thePickerAddsAUnitNotShownAndRemovesOneShown() {
        val a = home()
        open(a, "Mass")
        click(row(a, 0).findViewById(R.id.txvInputValue)!!)
        type(a, "3=")
        click(row(a, 1).findViewById(R.id.btnAddItem)!!)
        assertEquals(listOf(true, false), marks().take(2))
        pick("Gram (g)")
        assertEquals(listOf("Kilogram (kg)", "3", "Gram (g)", "3000", "Add"), shown(a).drop(1))
        click(row(a, 1).findViewById(R.id.btnChangeUnit)!!)
        assertEquals(listOf(true, true, false), marks().take(3))
        pick("Kilogram (kg)")
        assertEquals(listOf("Gram (g)", "3000", "Add"), shown(a).drop(1))
    }

    /** A unit removed while the rows are being worked out (the main thread busy meanwhile) stays removed. */
    @Test
    fun aRemovalMadeWhileTheRowsAreWorkedOutHolds() {
        val a = home()
        open(a, "Length")
        val screen = AppHarness.screen(a) as ConverterFragment
        for (update in listOf({ screen.updateListValue() }, { screen.updateListValue("0", 0) })) {
            click(row(a, 1).findViewById(R.id.btnAddItem)!!)
            pick("Kilometer (km)")
            click(row(a, 1).findViewById(R.id.btnChangeUnit)!!)
            update()
            Thread.sleep(500)
            pick("Kilometer (km)")
            assertEquals(listOf("Meter (m)", "0", "Add"), shown(a).drop(1))
        }
    }

    /** One first unit in each kind's second unit, then the first unit through every other unit and back. */
    @Test
    fun everyAssetLoadsAndConvertsItsFirstUnitToEachOtherUnitAndBack() {
        val seconds = listOf("0.001", "1000", "33.8", "1000", "3.6", "1000", "0.000001", "0.001", "1000", "0.01", "100")
        for ((i, file) in listOf("length", "mass", "temperature", "time", "speed", "volume", "area", "energy",
            "power", "pressure", "fuel").withIndex()) {
            val units = AppHarness.context.loadListFromAsset("converter/${file}_converter.json", ConverterModel::class.java)
            val base = calc(units[0].rebase, "value", "1")
            assertEquals(file, seconds[i], calc(units[1].base, "baseValue", base))
            for (unit in units) {
                val back = calc(units[0].base, "baseValue", calc(unit.rebase, "value", calc(unit.base, "baseValue", base)))
                assertEquals(file + unit.name, 1.0, back.toDouble(), 1e-12)
            }
        }
    }

    /** The converters' rule: [formula] names [name], or else is a suffix to [number]. */
    private fun calc(formula: String, name: String, number: String) = Calculator.calculateInMainThread(
        if (formula.contains(name)) formula.replace(name, number) else number + formula, 30)

    companion object {
        /**
         * Starts the app and goes home: a free user through language, onboarding and version choice;
         * [meanwhile] runs once the first screen is up, before app time moves.
         */
        fun home(premium: Boolean = true, meanwhile: () -> Unit = {}): MainActivity {
            val a = AppHarness.launch(premium = premium).get()
            meanwhile()
            if (!premium) for ((screen, button) in listOf(R.id.languageFragment to R.id.btnOk,
                    R.id.onboardFragment to R.id.btnConfirm, R.id.chooseVersionFragment to R.id.btnApply)) {
                assertTrue(waitFor(a, screen))
                click(a.findViewById(button)!!)
            }
            assertTrue(waitFor(a, R.id.homeFragment))
            return a
        }

        /** The screen's texts, less the unit rows' arrows and the add row's "+". */
        fun shown(a: MainActivity) = texts(AppHarness.screen(a)?.view) - setOf("▾", "+")

        private val keys = mapOf('=' to R.id.btnEqual, '.' to R.id.btnDecimalPoint, '-' to R.id.btnSubtraction,
            'C' to R.id.btnClear)

        /** Types [input] on the number-entry sheet: digits, '.', '-', 'C' (clear) and '=' (equals). */
        fun type(a: MainActivity, input: String) {
            val sheet = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            for (c in input) { // each key is worked out in the background: let it finish before the next
                CalculatorKeys.press(sheet, sheet.dialog!!.findViewById(keys[c] ?: a.resources.getIdentifier("btn$c", "id", a.packageName))!!)
            }
            repeat(5) { Thread.sleep(30); AppHarness.settle(100) } // the result comes back through a background thread
        }

        private fun dialogRows(): List<View> = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvDialogList)!!
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

        /** Taps the open picker's row whose text holds [text]. */
        fun pick(text: String) = click(dialogRows().first { row -> texts(row).any { text in it } })

        /** Whether each shown row of the open picker is marked as on screen. */
        fun marks() = dialogRows().map { row ->
            val mark = ((row as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as ImageView
            shadowOf(mark.drawable).createdFromResId == R.drawable.ic_converter_select
        }
    }
}

/*
 * Maps a label chosen on the scientific sheet to the text inserted into the calculator input
 * through the scientific button. Function labels are expanded with an opening parenthesis,
 * constants and prefix operators are passed through as given, and factorial is handled differently
 * from the rest. Any label not listed is ignored.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

private fun BasicCalculatorFragment.scientificSymbolHandler(): (String) -> Unit = {
    when (it) {
        "e^" -> {
            // The e^ label inserts exp( rather than e^, so the expression text names the
            // exponential function.
            updateDisplay(binding.btnScientific, "exp(")
        }

        "sin" -> {
            updateDisplay(binding.btnScientific, "sin(")
        }

        "cos" -> {
            updateDisplay(binding.btnScientific, "cos(")
        }

        "tan" -> {
            updateDisplay(binding.btnScientific, "tan(")
        }

        "sin⁻¹" -> {
            updateDisplay(binding.btnScientific, "sin⁻¹(")
        }

        "cos⁻¹" -> {
            updateDisplay(binding.btnScientific, "cos⁻¹(")
        }

        "tan⁻¹" -> {
            updateDisplay(binding.btnScientific, "tan⁻¹(")
        }

        // These symbols are inserted exactly as chosen
        "√" -> updateDisplay(binding.btnScientific, it)
        "10^" -> updateDisplay(binding.btnScientific, it)
        "#" -> updateDisplay(binding.btnScientific, it)
        "!" -> {
            // Unlike every other label, ! is passed to addSymbol instead of updateDisplay.
            addSymbol(binding.btnScientific, it)
        }

        "ln" -> {
            updateDisplay(binding.btnScientific, "ln(")
        }

        "log" -> {
            updateDisplay(binding.btnScientific, "log(")
        }

        "π" -> updateDisplay(binding.btnScientific, it)
        "e" -> updateDisplay(binding.btnScientific, it)
        else -> {}
    }
}

/** The sheet's onClick: routes the chosen label through [scientificSymbolHandler]. */
internal fun scientificSymbolClick(fragment: BasicCalculatorFragment, label: String) =
    fragment.scientificSymbolHandler()(label)

package pion.tech.calculator.framework.presentation.percentage.bottomsheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import pion.tech.calculator.R
import pion.tech.calculator.databinding.FragmentPercentageCalculatorBinding

/**
 * The defaults give the no-argument constructor that the fragment manager restores a sheet with
 * after the activity is recreated; a restored sheet no longer has its caller's callbacks.
 */
class PercentageCalculatorFragment(val inputNumber: String = "", val onClose: (String) -> Unit = {}) : BottomSheetDialogFragment() {
    lateinit var binding: FragmentPercentageCalculatorBinding
    var errorStatusOld: Boolean = false
    var isEqualLastAction: Boolean = false
    /**
     * Both separators come from the default locale at the time the fragment is created.
     */
    val decimalSeparatorSymbol = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
    val groupingSeparatorSymbol = DecimalFormatSymbols.getInstance().groupingSeparator.toString()
    var isDegreeModeActivated: Boolean = true
    var calculationResult: BigDecimal = BigDecimal.ZERO

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialog

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.fragment_percentage_calculator, null)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)

        val window: Window? = dialog.window
        // The window paints no background behind the sheet content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (contentView.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // Must run before initView and initNumPad, because binding is lateinit and reading it
        // earlier throws.
        binding = FragmentPercentageCalculatorBinding.bind(contentView)

        initView()
        initNumPad()

        // The display starts with the number passed in.
        updateDisplay(binding.root, inputNumber)
    }
}

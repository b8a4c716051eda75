/*
 * A bottom sheet of scientific keys that reports the pressed key to its caller and then closes.
 * setupDialog inflates the layout, makes the window and the sheet's container transparent, binds
 * the views and then wires the keys and the close button. Each key sends a fixed string through
 * onClick and dismisses the sheet. The close button dismisses the sheet and then calls onClose.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator.bottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pion.tech.calculator.R
import pion.tech.calculator.databinding.FragmentScientificBinding
import pion.tech.calculator.util.setPreventDoubleClick
import pion.tech.calculator.util.setPreventDoubleClickScaleView

/**
 * The defaults give the no-argument constructor that the fragment manager restores a sheet with
 * after the activity is recreated; a restored sheet no longer has its caller's callbacks.
 */
class ScientificFragment(val onClose: () -> Unit = {}, val onClick: (String) -> Unit = {}) :
    BottomSheetDialogFragment() {
    // Assigned only in setupDialog; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var binding: FragmentScientificBinding

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    // setupDialog is a library-restricted override, so the lint warning is suppressed here.
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_scientific, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)


        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // After setContentView the view has a parent container. Clearing its color as well as the
        // window's leaves only the inflated layout's own background visible.
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)

        // Must come before the two wiring calls below, because both read binding.
        binding = FragmentScientificBinding.bind(view)

        initClickNumPad()
        doneEvent()
    }

    // The caller receives the token while the sheet is still showing. A key press never calls
    // onClose.
    private fun clickAndDone(string: String) {
        onClick(string)
        dialog?.dismiss()
    }

    // Each key sends one fixed token for the caller to interpret, for example btnSin sends "sin"
    // and btnSin1 sends "sin⁻¹".
    private fun initClickNumPad() = binding.run {
        btnSquare.setPreventDoubleClick { clickAndDone("√") }

        btnPi.setPreventDoubleClick { clickAndDone("π") }

        btnFactorial.setPreventDoubleClick { clickAndDone("!") }

        btnDivisionRemain.setPreventDoubleClick { clickAndDone("#") }

        btnLn.setPreventDoubleClick { clickAndDone("ln") }

        btnLog.setPreventDoubleClick { clickAndDone("log") }

        btnE.setPreventDoubleClick { clickAndDone("e") }

        btnEIndex.setPreventDoubleClick { clickAndDone("e^") }

        btn10Index.setPreventDoubleClick { clickAndDone("10^") }

        btnSin.setPreventDoubleClick { clickAndDone("sin") }

        btnCos.setPreventDoubleClick { clickAndDone("cos") }

        btnTan.setPreventDoubleClick { clickAndDone("tan") }

        btnSin1.setPreventDoubleClick { clickAndDone("sin⁻¹") }

        btnCos1.setPreventDoubleClick { clickAndDone("cos⁻¹") }

        btnTan1.setPreventDoubleClick { clickAndDone("tan⁻¹") }
    }

    // Only this button calls onClose. Because the dialog is cancelable, back or outside dismissals
    // close the sheet without calling either callback.
    private fun doneEvent() = binding.run {
        btnClose.setPreventDoubleClickScaleView {
            dialog?.dismiss()
            onClose.invoke()
        }
    }

}

/*
 * Runs a unit-converter screen. The home action picks a JSON asset and a title, and the asset's
 * first entry seeds `listConverter`. Each edit or row change rebuilds the rows and resubmits them
 * to `converterAdapter`, with one default item at the end. Editing a row opens a calculator sheet,
 * turns its result into the base-unit `baseValue` through that row's `rebase` formula, and then
 * recomputes the other rows from `baseValue` through their `base` formulas on the main thread.
 * `initView` must set `currentJsonFileName` before `initList` or the select dialog reads it.
 */
package pion.tech.calculator.framework.presentation.converter

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.calculator.R
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.databinding.FragmentConverterFragmentBinding
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.show3CollapsibleUsePriorityScript
import pion.tech.calculator.framework.presentation.common.show3LoadedInter
import pion.tech.calculator.framework.presentation.home.HomeFragment
import pion.tech.calculator.framework.presentation.percentage.bottomsheet.PercentageCalculatorFragment
import pion.tech.calculator.util.calculator.Calculator
import pion.tech.calculator.util.showDialogSelectConverter
import pion.tech.calculator.util.PrefUtil
import pion.tech.calculator.util.loadListFromAsset
import pion.tech.calculator.util.setPreventDoubleClickScaleView

fun ConverterFragment.backEvent() {
    // The callback is bound to this fragment's lifecycle, so it stops with the fragment. System
    // back and the on-screen button both take the same ad-then-pop path.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }

    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

/**
 * A new list is built on each call, so the adapter never holds the live `listConverter`, which the
 * update methods clear and refill. The default `ConverterModel()` always sits after the real rows.
 */
fun ConverterFragment.bindListToView() {
    val listTmp: MutableList<ConverterModel> = mutableListOf()
    listTmp.addAll(listConverter)
    listTmp.add(ConverterModel())
    converterAdapter.submitList(listTmp)
}

fun ConverterFragment.initList() {
    context?.let {
        // The asset is read on every call, but only its first entry is used, and only when the
        // list has no rows yet. A list that already has rows is never reseeded. The seed row shows
        // `baseValue` as its value.
        val firstConverter = it.loadListFromAsset(currentJsonFileName, ConverterModel::class.java).get(0)
        if (listConverter.isEmpty()) {
            listConverter.add(
                ConverterModel(
                    firstConverter.name,
                    firstConverter.label,
                    baseValue,
                    firstConverter.base,
                    firstConverter.rebase
                )
            )
        }
    }
}

fun ConverterFragment.initRecyclerView() {
    binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
    // Every recompute rebinds all rows, so with no item animator those rebinds play no change
    // animations.
    binding.recyclerView.itemAnimator = null
    binding.recyclerView.adapter = converterAdapter
}

fun ConverterFragment.initView() {
    // Any other action leaves `currentJsonFileName` as it was.
    when (MainActivity.lastActionHome) {
        HomeFragment.HomeAction.HOME_ACTION_LENGTH_CONVERTER -> {
            currentJsonFileName = "converter/length_converter.json"
            binding.txvNameScreen.text = getString(R.string.length_converter)
        }
        HomeFragment.HomeAction.HOME_ACTION_MASS_CONVERTER -> {
            currentJsonFileName = "converter/mass_converter.json"
            binding.txvNameScreen.text = getString(R.string.mass_converter)
        }
        HomeFragment.HomeAction.HOME_ACTION_TEMPERATURE_CONVERTER -> {
            currentJsonFileName = "converter/temperature_converter.json"
            binding.txvNameScreen.text = getString(R.string.temperature_converter)
        }
        HomeFragment.HomeAction.HOME_ACTION_TIME_CONVERTER -> {
            currentJsonFileName = "converter/time_converter.json"
            binding.txvNameScreen.text = getString(R.string.times_converter)
        }
        HomeFragment.HomeAction.HOME_ACTION_SPEED_CONVERTER -> {
            currentJsonFileName = "converter/speed_converter.json"
            binding.txvNameScreen.text = getString(R.string.speed_converter)
        }
        HomeFragment.HomeAction.HOME_ACTION_VOLUME_CONVERTER -> {
            currentJsonFileName = "converter/volume_converter.json"
            binding.txvNameScreen.text = getString(R.string.volume_converter)
        }
        HomeFragment.HomeAction.HOME_ACTION_AREA_CONVERTER -> {
            currentJsonFileName = "converter/area_converter.json"
            binding.txvNameScreen.text = getString(R.string.area_converter)
        }
        HomeFragment.HomeAction.HOME_ACTION_ENERGY_CONVERTER -> {
            currentJsonFileName = "converter/energy_converter.json"
            binding.txvNameScreen.text = getString(R.string.energy_converter)
        }
        HomeFragment.HomeAction.HOME_ACTION_POWER_CONVERTER -> {
            currentJsonFileName = "converter/power_converter.json"
            binding.txvNameScreen.text = getString(R.string.power_converter)
        }
        HomeFragment.HomeAction.HOME_ACTION_PRESSURE_CONVERTER -> {
            currentJsonFileName = "converter/pressure_converter.json"
            binding.txvNameScreen.text = getString(R.string.pressure_converter)
        }
        HomeFragment.HomeAction.HOME_ACTION_FUEL_CONVERTER -> {
            currentJsonFileName = "converter/fuel_converter.json"
            binding.txvNameScreen.text = getString(R.string.fuel_converter)
        }
        else -> {}
    }

    // This must follow the `when`, because `initList` reads the asset path chosen above.
    initList()
    bindListToView()
}

fun ConverterFragment.onAddItem() {
    context?.let {
        // The dialog gets the live list and the asset path, so it can mark which converters are
        // already shown. The first callback does nothing.
        showDialogSelectConverter(it, lifecycle, {
        }, { converter ->
            // Selecting a converter that is not listed adds it; selecting a listed one removes it
            if (listConverter.any { it.name == converter.name } == false) {
                listConverter.add(ConverterModel(converter.name, converter.label, "0", converter.base, converter.rebase))
                // This recomputes every row in a later main-thread turn and rebinds when done.
                // The `bindListToView` below shows the new row at "0" until then.
                updateListValue()
            } else {
                listConverter.removeIf { it.name == converter.name }
            }
            bindListToView()
        }, listConverter, currentJsonFileName)
    }
}

fun ConverterFragment.onBackPressed() {
    // The back-stack pop runs only inside the completion callback, after the interstitial step has
    // finished.
    show3LoadedInter(
        "Function-back",
        "AM_Function-Back_interstitial",
        "AM_Function-Back_interstitial2",
        "AM_Function-Back_interstitial3",
        true,
        500L,
        R.id.converterFragment,
        false
    ) {
        findNavController().popBackStack()
    }
}

fun ConverterFragment.onChangeValue(converter: ConverterModel, position: Int) {
    // The sheet opens with the row's current value. Its result becomes an expression in the base
    // unit: if `rebase` holds the "value" placeholder, the typed value is substituted into it;
    // otherwise it is appended. For example, "5" with rebase "*1000" gives "5*1000".
    openCalculator(converter.value) { value ->
        val expression = if (converter.rebase.contains("value")) {
            converter.rebase.replace("value", value)
        } else {
            "$value${converter.rebase}"
        }
        // The first callback stores the result as the new `baseValue`. The two-argument callback
        // then refreshes the rows, keeping the typed text at `position`.
        Calculator.calculate(
            expression,
            PrefUtil.numberPrecision,
            { baseValue = it },
            {},
            { _, _ ->
                updateListValue(value, position)
            })
    }
}

fun ConverterFragment.openCalculator(oldValue: String, onDone: (String) -> Unit) {
    activity?.let {
        val bottomSheetDialog = PercentageCalculatorFragment(oldValue) { value ->
            onDone(value)
        }
        // If the fragment has no activity, the sheet is never shown and `onDone` never runs.
        bottomSheetDialog.show(it.supportFragmentManager, "bottomSheetAntiSpamFlashSetupDialog")
    }
}

fun ConverterFragment.showBanner() {
    show3CollapsibleUsePriorityScript("Function",
        "AM_Function_collapsible1",
        "AM_Function_collapsible2",
        "AM_Function_collapsible3",
        MainActivity.timeDelayNative,
        layoutContainAds = binding.layoutAds,
        layoutToAttachAds = binding.viewGroupAds
    )
}

fun ConverterFragment.updateListValue() {
    // Values are computed on Main, the one thread that changes `listConverter`, so no add or
    // removal comes between the read and the replace, and runs keep their order. Rows are copied
    // with the new value, never mutated in place.
    CoroutineScope(Dispatchers.Main).launch {
        val listTmp: MutableList<ConverterModel> = mutableListOf()

        // Each row is rebuilt from the current `baseValue`, including a row just added at "0".
        for (i in 0..<listConverter.size) {
            // `base` turns the base unit into this row's unit. "baseValue/1000" with `baseValue`
            // "5000" becomes "5000/1000"; a formula without the placeholder, such as "*100", gives
            // "5000*100".
            val expression = if (listConverter[i].base.contains("baseValue")) {
                listConverter[i].base.replace("baseValue", baseValue)
            } else {
                "$baseValue${listConverter[i].base}"
            }
            val newValue = Calculator.calculateInMainThread(expression, PrefUtil.numberPrecision)
            listTmp.add(ConverterModel(listConverter[i].name, listConverter[i].label, newValue, listConverter[i].base, listConverter[i].rebase))
        }

        // The coroutine already runs on Main, so this block continues on the same thread. It swaps
        // the whole list in one step and then resubmits it.
        withContext(Dispatchers.Main) {
            listConverter.clear()
            listConverter.addAll(listTmp)
            bindListToView()
        }
    }
}

fun ConverterFragment.updateListValue(targetValue: String, position: Int) {
    // On Main, as `updateListValue()` above.
    CoroutineScope(Dispatchers.Main).launch {
        val listTmp: MutableList<ConverterModel> = mutableListOf()

        for (i in 0..<listConverter.size) {
            // Only rows other than the edited one are recomputed. If `position` matches no row,
            // every row is recomputed.
            if (i != position) {
                val expression = if (listConverter[i].base.contains("baseValue")) {
                    listConverter[i].base.replace("baseValue", baseValue)
                } else {
                    "$baseValue${listConverter[i].base}"
                }
                val newValue = Calculator.calculateInMainThread(expression, PrefUtil.numberPrecision)
                listTmp.add(ConverterModel(listConverter[i].name, listConverter[i].label, newValue, listConverter[i].base, listConverter[i].rebase))
            } else {
                // The edited row keeps exactly what the user typed, instead of a value sent
                // through `rebase` and back through `base`, which could come back rounded to
                // `numberPrecision`.
                listTmp.add(ConverterModel(listConverter[i].name, listConverter[i].label, targetValue, listConverter[i].base, listConverter[i].rebase))
            }
        }

        withContext(Dispatchers.Main) {
            listConverter.clear()
            listConverter.addAll(listTmp)
            bindListToView()
        }
    }
}

/*
 * Extension functions connect the currency converter screen's buttons, selection dialogs and
 * two-page ViewPager2 to the fragment. Page 0 shows the list view and page 1 the single converter.
 * Each handler gets the page on screen by treating the pager's first child as its RecyclerView and
 * fetching the view holder at currentItem, then casting it to the holder type for that page.
 * currentMode and binding.mode change together, both from the mode buttons and from the
 * page-change callback. Value edits open a calculator bottom sheet whose closing text is passed
 * back to the holder.
 */
package pion.tech.calculator.framework.presentation.currencyconverter

import androidx.activity.addCallback
import androidx.core.view.get
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import pion.tech.calculator.R
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.show3CollapsibleUsePriorityScript
import pion.tech.calculator.framework.presentation.common.show3LoadedInter
import pion.tech.calculator.framework.presentation.currencyconverter.CurrencyConverterFragment.CurrencyConverterMode
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.adapter.CurrencyConverterTabViewPagerAdapter
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.onAddItem
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.updateListValue
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.changeConverter1
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.changeConverter2
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.changeRate
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.changeValue1
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.changeValue2
import pion.tech.calculator.framework.presentation.percentage.bottomsheet.PercentageCalculatorFragment
import pion.tech.calculator.util.PrefUtil
import pion.tech.calculator.util.setPreventDoubleClickScaleView
import pion.tech.calculator.util.showDialogSelectCurrencyConverter
import pion.tech.calculator.util.calculator.Calculator

fun CurrencyConverterFragment.refreshEvent() {
    binding.btnRefresh.setPreventDoubleClickScaleView {
        // The cast depends on currentMode matching the page on screen, because page 0 holds a
        // ListViewViewHolder and page 1 a OneViewViewHolder.
        if (currentMode == CurrencyConverterMode.LIST_VIEW_MODE) {
            ((binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.viewPager.currentItem)
                    as CurrencyConverterTabViewPagerAdapter.ListViewViewHolder).refresh()
        } else {
            ((binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.viewPager.currentItem)
                    as CurrencyConverterTabViewPagerAdapter.OneViewViewHolder).refresh()
        }
    }
}

fun CurrencyConverterFragment.oneViewEvent() {
    binding.btnOneView.setPreventDoubleClickScaleView {
        // The mode is set before scrolling, and onPageSelected then sets the same value for page
        // 1, so both paths agree.
        currentMode = CurrencyConverterMode.ONE_VIEW_MODE
        binding.mode = currentMode
        binding.viewPager.setCurrentItem(1, true)
    }
}


fun CurrencyConverterFragment.showBanner() {
    // The ad helper gets three ad ids under one key, the native delay from MainActivity and the
    // two layouts that hold the ad.
    show3CollapsibleUsePriorityScript(
        "Function",
        "AM_Function_collapsible1",
        "AM_Function_collapsible2",
        "AM_Function_collapsible3",
        MainActivity.timeDelayNative,
        layoutToAttachAds = binding.viewGroupAds,
        layoutContainAds = binding.layoutAds
    )
}


fun CurrencyConverterFragment.addItemConverter(converterModels: List<ConverterModel>) {
    // With no context no dialog opens, and cancelling does nothing. The chosen model is added to
    // the list page.
    context?.showDialogSelectCurrencyConverter(lifecycle, onCancel = {

    }, onSelected = {
        val holder = (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.viewPager.currentItem)
                as CurrencyConverterTabViewPagerAdapter.ListViewViewHolder
        holder.onAddItem(it)
    }, converterModels)
}


fun CurrencyConverterFragment.listViewEvent() {
    binding.btnListView.setPreventDoubleClickScaleView {
        currentMode = CurrencyConverterMode.LIST_VIEW_MODE
        binding.mode = currentMode
        binding.viewPager.setCurrentItem(0, true)
    }
}


/**
 * This is the same dialog flow as addItemConverter, but it targets the second converter of the
 * one-view page.
 */
fun CurrencyConverterFragment.onChangeConverter2(listConverter: List<ConverterModel>) {
    context?.showDialogSelectCurrencyConverter(lifecycle, onCancel = {

    }, onSelected = {
        val holder = (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.viewPager.currentItem)
                as CurrencyConverterTabViewPagerAdapter.OneViewViewHolder
        holder.changeConverter2(it)

    }, listConverter)
}


fun CurrencyConverterFragment.initView() {
    binding.mode = currentMode
    binding.viewPager.adapter = adapter
    // The pager starts on the list page, matching position 0 in the callback below.
    binding.viewPager.setCurrentItem(0)

    // Swipes also change the mode. Position 0 maps to list mode and any other position to one-view
    // mode, so binding.mode follows the page however it was reached.
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentMode = if (position == 0) {
                CurrencyConverterMode.LIST_VIEW_MODE
            } else {
                CurrencyConverterMode.ONE_VIEW_MODE
            }
            binding.mode = currentMode
        }
    })
}


fun CurrencyConverterFragment.backEvent() {

    // Tying the callback to this fragment's lifecycle removes it when the fragment is destroyed.
    // System back and btnBack both lead to onBackPressed.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}


/**
 * Unlike the other dialogs, this one passes the list as the named converterList argument, and the
 * chosen model goes to changeConverter1.
 */
fun CurrencyConverterFragment.onChangeConverter1(listConverter: List<ConverterModel>) {
    context?.showDialogSelectCurrencyConverter(
        lifecycle,
        onCancel = {},
        onSelected = {
            val holder = (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.viewPager.currentItem)
                    as CurrencyConverterTabViewPagerAdapter.OneViewViewHolder
            holder.changeConverter1(it)
        },
        converterList = listConverter
    )
}


fun CurrencyConverterFragment.onChangeValue1(oldValue: String) {
    // The holder is captured before the calculator opens, so the result goes to the page that was
    // on screen when the user tapped.
    val holder = (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.viewPager.currentItem)
            as CurrencyConverterTabViewPagerAdapter.OneViewViewHolder
    openCalculator(oldValue) {
        holder.changeValue1(it)
    }
}

/**
 * The rate follows the same capture-then-edit flow, and the calculator opens with the current
 * rate.
 */
fun CurrencyConverterFragment.onChangeRate(oldRate: String) {
    val holder = (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.viewPager.currentItem)
            as CurrencyConverterTabViewPagerAdapter.OneViewViewHolder
    openCalculator(oldRate) {
        holder.changeRate(it)
    }
}

fun CurrencyConverterFragment.onChangeValue2(oldValue: String) {
    val holder = (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.viewPager.currentItem)
            as CurrencyConverterTabViewPagerAdapter.OneViewViewHolder
    openCalculator(oldValue) {
        holder.changeValue2(it)
    }
}


/**
 * Edits one row of the list page. The entered text goes through the row's rebase before it becomes
 * the holder's base value.
 */
fun CurrencyConverterFragment.onChangeValue(converter: ConverterModel, position: Int) {
    val holder = (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.viewPager.currentItem)
            as CurrencyConverterTabViewPagerAdapter.ListViewViewHolder

    openCalculator(converter.value) {
        // A rebase containing "value" is a formula for the input, otherwise the input is divided by it
        val expression: String = if (converter.rebase.contains("value")) {
            // For example, input "10" with rebase "value * 3" gives "10 * 3", and with rebase "2"
            // gives "10 / 2". replace swaps every occurrence of "value".
            converter.rebase.replace("value", it)
        } else {
            "$it / ${converter.rebase}"
        }

        // onSuccess stores the computed result as baseValue, and errors are ignored. Both onDone
        // parameters are discarded, so the `it` passed to updateListValue is still the raw
        // calculator input, not the result.
        Calculator.calculate(
            expression,
            PrefUtil.numberPrecision,
            onSuccess = {
                holder.baseValue = it
            },
            onError = {},
            onDone = { _: Boolean, _: String ->
                holder.updateListValue(it, position)
            }
        )
    }
}

/**
 * Nothing opens when the fragment has no activity. The bottom sheet starts with oldValue, and its
 * closing text is passed to onDone.
 */
fun CurrencyConverterFragment.openCalculator(oldValue: String, onDone: (String) -> Unit) {
    activity?.let {
        PercentageCalculatorFragment(inputNumber = oldValue, onClose = {
            onDone(it)
        }).show(
            it.supportFragmentManager,
            "bottomSheetAntiSpamFlashSetupDialog"
        )
    }
}


/**
 * Every way of leaving this screen goes through here, with the back stack popped inside the
 * navOrBack lambda given to show3LoadedInter.
 */
fun CurrencyConverterFragment.onBackPressed() {
    // The back stack is popped only from navOrBack.
    show3LoadedInter(
        "Function-back",
        "AM_Function-Back_interstitial",
        "AM_Function-Back_interstitial2",
        "AM_Function-Back_interstitial3",
        isShowLoadingView = true,
        500L,
        R.id.currencyConverterFragment,
        false,
        navOrBack = {
            findNavController().popBackStack()
        }
    )
}

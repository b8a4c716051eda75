/*
 * Extension functions on the view holder keep a two-currency converter in step: the chosen pair,
 * their flags, the exchange rate and the two amounts, all held as fields on the holder. Picking a
 * currency (changeConverter1, changeConverter2, or initView through updateConverter) loads flags
 * with Glide and asks GetCurrencyUtils.getRate for the rate. That rate is formatted on an IO
 * coroutine, stored as both baseRate and rate, and written to the views on the main thread. Edits
 * to an amount or the rate rebuild a text expression for Calculator, where second = first * rate
 * and first = second / rate. inputEvent turns taps into the holder's callbacks, passing the shown
 * text or the current pair.
 */
package pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension

import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.calculator.R
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.adapter.CurrencyConverterTabViewPagerAdapter
import pion.tech.calculator.util.calculator.Calculator
import pion.tech.calculator.util.currency.GetCurrencyUtils
import pion.tech.calculator.util.setPreventDoubleClick

/**
 * Ignores a currency whose label already sits on either side. Otherwise it replaces the first
 * currency, fetches the new first-to-second rate, and recomputes value2 from value1, so value1
 * stays fixed.
 */
fun CurrencyConverterTabViewPagerAdapter.OneViewViewHolder.changeConverter1(converter: ConverterModel) {
    //Reject if converter1 = converter || converter = converter2
    if (!arrayOf(mFirstConverter, mSecondConverter).any { it.label == converter.label }) {
        mFirstConverter = converter

        binding.firstConverter = mFirstConverter
        // Flags are keyed by the upper-cased label. A label with no entry shows ic_error instead.
        GetCurrencyUtils.mapFlags[mFirstConverter.label.uppercase()]?.let {
            Glide.with(context).load(it).into(binding.imvFlag1)
        } ?: Glide.with(context).load(R.drawable.ic_error).into(binding.imvFlag1)

        GetCurrencyUtils.getRate(context,
            mFirstConverter.label,
            mSecondConverter.label) { input ->
            CoroutineScope(Dispatchers.IO).launch {
                // toPlainString keeps the rate out of scientific notation, so 1E-7 becomes
                // "0.0000001". The dot is then swapped for decimalSeparatorSymbol, turning "0.92"
                // into "0,92" when the symbol is a comma. Resetting rate here drops any rate typed
                // through changeRate.
                baseRate = input.toBigDecimal().toPlainString()
                    .replace(".", decimalSeparatorSymbol)
                rate = baseRate

                // Views are only touched inside this Main-dispatcher block.
                withContext(Dispatchers.Main) {
                    // With value1 "5" and rate "0.92" the expression is "5 * 0.92", and its result
                    // replaces value2.
                    val expression = "$value1 * $rate"

                    binding.txvRate.text = baseRate
                    Calculator.calculate(expression, 2, {
                        value2 = it
                        binding.txvSecondValue.text = value2
                    }, {}, { _, _ -> })
                }
            }
        }
    }
}

/**
 * Mirrors changeConverter1, but keeps value2 fixed and derives value1 by dividing.
 */
fun CurrencyConverterTabViewPagerAdapter.OneViewViewHolder.changeConverter2(converter: ConverterModel) {
    //Reject if converter2 = converter || converter = converter1
    if (!arrayOf(mFirstConverter, mSecondConverter).any { it.label == converter.label }) {
        mSecondConverter = converter

        binding.secondConverter = mSecondConverter

        GetCurrencyUtils.mapFlags[mSecondConverter.label.uppercase()]?.let {
            Glide.with(context).load(it).into(binding.imvFlag2)
        } ?: Glide.with(context).load(R.drawable.ic_error).into(binding.imvFlag2)

        GetCurrencyUtils.getRate(context,
            mFirstConverter.label,
            mSecondConverter.label) { input ->
            CoroutineScope(Dispatchers.IO).launch {
                baseRate = input.toBigDecimal().toPlainString()
                    .replace(".", decimalSeparatorSymbol)
                rate = baseRate

                withContext(Dispatchers.Main) {
                    // With value2 "10" and rate "2" the expression is "10 / 2", giving value1 "5".
                    val expression = "$value2 / $rate"

                    binding.txvRate.text = baseRate

                    Calculator.calculate(expression, 2, {
                        value1 = it
                        binding.txvFirstValue.text = value1
                    }, {}, { _, _ -> })
                }
            }
        }
    }
}

/**
 * Only rate changes here, not baseRate, so refreshAll can bring back the fetched rate.
 */
fun CurrencyConverterTabViewPagerAdapter.OneViewViewHolder.changeRate(newRate: String) {
    rate = newRate
    val expression = "$value1 * $rate"

    binding.txvRate.text = rate

    Calculator.calculate(expression, 2, {
        value2 = it
        binding.txvSecondValue.text = value2
    }, {}, { _, _ -> })
}

/**
 * The new first amount drives the second through the current rate.
 */
fun CurrencyConverterTabViewPagerAdapter.OneViewViewHolder.changeValue1(newValue: String) {
    value1 = newValue
    val expression = "$value1 * $rate"

    binding.txvFirstValue.text = value1

    Calculator.calculate(expression, 2, {
        value2 = it
        binding.txvSecondValue.text = value2
    }, {}, { _, _ -> })
}

/**
 * The new second amount drives the first by dividing by the current rate.
 */
fun CurrencyConverterTabViewPagerAdapter.OneViewViewHolder.changeValue2(newValue: String) {
    value2 = newValue
    val expression = "$value2 / $rate"

    binding.txvSecondValue.text = value2

    Calculator.calculate(expression, 2, {
        value1 = it
        binding.txvFirstValue.text = value1
    }, {}, { _, _ -> })
}

fun CurrencyConverterTabViewPagerAdapter.OneViewViewHolder.initView() {
    // The whole list is scanned, so a later duplicate label wins. If "usd" or "eur" is absent,
    // that field keeps whatever it held before.
    GetCurrencyUtils.listCurrencyConverter.forEach {
        if (it.label == "usd") mFirstConverter = it
        if (it.label == "eur") mSecondConverter = it
    }
    updateConverter()
}

fun CurrencyConverterTabViewPagerAdapter.OneViewViewHolder.inputEvent() {
    //Change value event
    binding.txvFirstValue.setPreventDoubleClick {
        // An empty field is reported as "0", so the callback never gets an empty string.
        val oldValue =
            if (binding.txvFirstValue.text.isEmpty()) "0" else binding.txvFirstValue.text.toString()

        onChangeValue1.invoke(oldValue)
    }

    binding.txvSecondValue.setPreventDoubleClick {
        val oldValue =
            if (binding.txvSecondValue.text.isEmpty()) "0" else binding.txvSecondValue.text.toString()

        onChangeValue2.invoke(oldValue)
    }

    binding.txvRate.setPreventDoubleClick {
        val oldRate = if (binding.txvRate.text.isEmpty()) "0" else binding.txvRate.text.toString()

        onChangeRate.invoke(oldRate)
    }

    //Change converter1&2
    binding.imvFlag1.setPreventDoubleClick {
        // Both current currencies are passed, so the handler knows the whole pair.
        // changeConverter1 rejects either label anyway.
        onChangeConverter1.invoke(
            listOf(
                mFirstConverter,
                mSecondConverter
            )
        )
    }

    binding.imvFlag2.setPreventDoubleClick {
        onChangeConverter2.invoke(
            listOf(
                mFirstConverter,
                mSecondConverter
            )
        )
    }

}

/**
 * Restores the last fetched rate, undoing any changeRate edit, then recomputes value2 from value1.
 */
fun CurrencyConverterTabViewPagerAdapter.OneViewViewHolder.refreshAll() {
    rate = baseRate
    val expression = "$value1 * $rate"

    binding.txvRate.text = rate

    Calculator.calculate(expression, 2, {
        value2 = it
        binding.txvSecondValue.text = value2
    }, {}, { _, _ -> })
}

/**
 * Rebinds both currencies and refetches the rate. Unlike the changeConverter functions, it does
 * not recompute either amount and just redisplays value1 and value2 as stored.
 */
fun CurrencyConverterTabViewPagerAdapter.OneViewViewHolder.updateConverter() {
    binding.firstConverter = mFirstConverter
    binding.secondConverter = mSecondConverter

    GetCurrencyUtils.mapFlags[mFirstConverter.label.uppercase()]?.let {
        Glide.with(context).load(it).into(binding.imvFlag1)
    } ?: Glide.with(context).load(R.drawable.ic_error).into(binding.imvFlag1)

    GetCurrencyUtils.mapFlags[mSecondConverter.label.uppercase()]?.let {
        Glide.with(context).load(it).into(binding.imvFlag2)
    } ?: Glide.with(context).load(R.drawable.ic_error).into(binding.imvFlag2)

    GetCurrencyUtils.getRate(context,
        mFirstConverter.label,
        mSecondConverter.label) { input ->
        CoroutineScope(Dispatchers.IO).launch {
            baseRate = input.toBigDecimal().toPlainString().replace(".", decimalSeparatorSymbol)
            rate = baseRate

            withContext(Dispatchers.Main) {
                binding.txvRate.text = baseRate
                binding.txvFirstValue.text = value1
                binding.txvSecondValue.text = value2
            }
        }
    }
}

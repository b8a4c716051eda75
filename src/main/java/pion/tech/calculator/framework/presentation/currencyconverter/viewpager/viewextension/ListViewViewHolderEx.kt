/*
 * Extension functions for the currency list page keep listConverter, a list of converter rows, in
 * step with the on-screen RecyclerView. initView seeds the list with one row copied from the "usd"
 * entry of GetCurrencyUtils.listCurrencyConverter, attaches converterAdapter and shows the rows.
 * onAddItem toggles rows in or out, and each updateListValue overload recomputes every row's value
 * from the shared baseValue string. Each change to listConverter is followed by bindListToView,
 * which hands the rows to the adapter.
 */
package pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.adapter.CurrencyConverterTabViewPagerAdapter
import pion.tech.calculator.util.calculator.Calculator
import pion.tech.calculator.util.currency.GetCurrencyUtils

/**
 * initList must run before bindListToView so that the first list submitted already holds the seed
 * row.
 */
fun CurrencyConverterTabViewPagerAdapter.ListViewViewHolder.initView(){
    initList()
    initRecyclerView()
    bindListToView()
}

fun CurrencyConverterTabViewPagerAdapter.ListViewViewHolder.initList(){
    // If no entry has label "usd", the default ConverterModel stays and its fields are copied; if
    // several entries match, the last one wins.
    var model = ConverterModel()
    for(element in GetCurrencyUtils.listCurrencyConverter){
        if(element.label == "usd"){
            model = element
        }
    }
    // Only an empty list is seeded, so calling this again keeps any rows already added.
    if(listConverter.isEmpty()) {
        listConverter.add(
            ConverterModel(
                name = model.name,
                label = model.label,
                value = baseValue,
                base = model.base,
                rebase = model.rebase
            )
        )
    }
}

fun CurrencyConverterTabViewPagerAdapter.ListViewViewHolder.initRecyclerView(){
    binding.apply {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@initRecyclerView.context)
            // Item animations are off, so the full resubmit done after every change does not
            // animate rows.
            itemAnimator = null
            adapter = converterAdapter
        }
    }
}

fun CurrencyConverterTabViewPagerAdapter.ListViewViewHolder.bindListToView(){
    // A fresh list is built on each call so the adapter never holds listConverter itself, whose
    // contents the functions here clear and refill.
    val list: MutableList<ConverterModel> = mutableListOf()
    list.addAll(listConverter)
    // An extra empty item is always shown after the converter entries
    list.add(ConverterModel())
    converterAdapter.submitList(list)
}

fun CurrencyConverterTabViewPagerAdapter.ListViewViewHolder.onAddItem(model: ConverterModel){
    // Acts as a toggle keyed by name: an unknown currency is added with value "0", and one already
    // present is removed, along with every other row of that name.
    if(listConverter.none { it.name == model.name }){
        listConverter.add(ConverterModel(model.name, model.label,
            "0", model.base, model.rebase))
        // updateListValue only queues its work on the main dispatcher, so the bindListToView below
        // first shows the new row as "0"; the recomputed values are bound once the coroutine runs.
        updateListValue()
    }else{
        listConverter.removeIf { it.name == model.name }
    }
    bindListToView()
}

fun CurrencyConverterTabViewPagerAdapter.ListViewViewHolder.updateListValue(){
    // Runs on the main thread, which alone changes listConverter: no add or removal comes between
    // the read and the write-back, and runs keep the order they were started in.
    CoroutineScope(Dispatchers.Main).launch {
        val tempList = arrayListOf<ConverterModel>()
        for (i in listConverter.indices){
            val expression = StringBuilder()
            // A base holding the token "baseValue" is a full expression with the token
            // substituted; any other base is a multiplier. For baseValue "10" and base "0.9" the
            // expression is "10 * 0.9"; for base "baseValue / 2" it is "10 / 2".
            if (listConverter[i].base.contains("baseValue")) {
                expression.append(listConverter[i].base.replace("baseValue", baseValue))
            } else {
                expression.append("$baseValue * ${listConverter[i].base}")
            }
            val newValue = Calculator.calculateInMainThread(expression.toString(), 2)
            tempList.add(
                ConverterModel(
                    name = listConverter[i].name,
                    label = listConverter[i].label,
                    value = newValue,
                    base = listConverter[i].base,
                    rebase = listConverter[i].rebase
                )
            )
        }
        // The list is replaced only after every row is computed, then rebound, so the adapter
        // never sees a half-updated list.
        withContext(Dispatchers.Main){
            listConverter.clear()
            listConverter.addAll(tempList)
            bindListToView()
        }
    }
}

/**
 * Same recomputation as updateListValue(), except that the row at position keeps inputValue
 * exactly as given; a position outside the list's indices leaves every row recomputed.
 */
fun CurrencyConverterTabViewPagerAdapter.ListViewViewHolder.updateListValue(inputValue: String, position: Int){
    // On the main thread, as updateListValue() above.
    CoroutineScope(Dispatchers.Main).launch {
        val tempList = arrayListOf<ConverterModel>()
        for (i in listConverter.indices) {
            val newValue: String
            if (i != position) {
                val expression = StringBuilder()
                if (listConverter[i].base.contains("baseValue")) {
                    expression.append(listConverter[i].base.replace("baseValue", baseValue))
                } else {
                    expression.append("$baseValue * ${listConverter[i].base}")
                }
                newValue = Calculator.calculateInMainThread(expression.toString(), 2)
            } else {
                // The edited row shows the caller's text rather than a value recalculated from
                // baseValue.
                newValue = inputValue
            }
            tempList.add(
                ConverterModel(
                    name = listConverter[i].name,
                    label = listConverter[i].label,
                    value = newValue,
                    base = listConverter[i].base,
                    rebase = listConverter[i].rebase
                )
            )
        }
        withContext(Dispatchers.Main){
            listConverter.clear()
            listConverter.addAll(tempList)
            bindListToView()
        }
    }
}

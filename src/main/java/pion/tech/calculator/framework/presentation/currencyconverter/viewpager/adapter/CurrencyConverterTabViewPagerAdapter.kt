/*
 * Serves two fixed pages from one RecyclerView adapter: page 0 is a list of converters shown
 * through a nested ConvertModelAdapter, and page 1 is a single pair of converters with values and
 * a rate. The constructor callbacks are not called here. Each one is handed to the holder for its
 * page, and only those holders or their imported view extensions use them. Each holder keeps its
 * own state in public fields, and the extension functions it calls (initView, inputEvent,
 * refreshAll and the list helpers) can reach those fields.
 */
package pion.tech.calculator.framework.presentation.currencyconverter.viewpager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormatSymbols
import pion.tech.calculator.R
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.databinding.ViewPagerCurrecyConverterListViewBinding
import pion.tech.calculator.databinding.ViewPagerCurrecyConverterOneViewBinding
import pion.tech.calculator.framework.presentation.converter.ConvertModelAdapter
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.initList
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.initRecyclerView
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.bindListToView
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.initView
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.inputEvent
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.refreshAll

class CurrencyConverterTabViewPagerAdapter(
    private val onAddItem: (List<ConverterModel>) -> Unit,
    private val onChangeValue: (ConverterModel, Int) -> Unit,
    private val onChangeConverter1: (List<ConverterModel>) -> Unit,
    private val onChangeConverter2: (List<ConverterModel>) -> Unit,
    private val onChangeValue1: (String) -> Unit,
    private val onChangeValue2: (String) -> Unit,
    private val onChangeRate: (String) -> Unit,
) :
    RecyclerView.Adapter<CurrencyConverterTabViewPagerAdapter.CurrencyConverterViewHolder>() {

    /**
     * bind is called from onBindViewHolder. refresh is never called inside this adapter, so
     * something outside must trigger it on a holder it has obtained.
     */
    abstract class CurrencyConverterViewHolder(viewItem: View) :
        RecyclerView.ViewHolder(viewItem) {
        abstract fun bind()
        abstract fun refresh()
    }

    inner class ListViewViewHolder(
        val binding: ViewPagerCurrecyConverterListViewBinding,
        val context: Context,
        val onAddItem: (List<ConverterModel>) -> Unit,
        val onChangeValue: (converter: ConverterModel, position: Int) -> Unit
    ) :
        CurrencyConverterViewHolder(binding.root) {
        /**
         * The same mutable list object is passed to onAddItem. The receiver therefore sees later
         * changes to it, including the clear in refresh.
         */
        val listConverter = mutableListOf<ConverterModel>()
        /**
         * The first callback forwards a value change with its position. The second and third
         * ignore their arguments and both report the whole current listConverter through
         * onAddItem.
         */
        val converterAdapter =
            ConvertModelAdapter({ converter: ConverterModel, position: Int ->
                onChangeValue(converter, position)
            }, { _: ConverterModel, _: Int ->
                onAddItem(listConverter)
            }, {
                onAddItem(listConverter)
            })
        var baseValue: String = "0"

        override fun bind() {
            initView()
        }

        override fun refresh() {
            // Clearing first means initList always starts from an empty list, so repeated
            // refreshes do not build on earlier contents. The recycler is then set up before the
            // list is bound to it.
            listConverter.clear()
            initList()
            initRecyclerView()
            bindListToView()
        }
    }

    inner class OneViewViewHolder(
        val binding: ViewPagerCurrecyConverterOneViewBinding,
        val context: Context,
        val onChangeConverter1: (List<ConverterModel>) -> Unit,
        val onChangeConverter2: (List<ConverterModel>) -> Unit,
        val onChangeValue1: (String) -> Unit,
        val onChangeValue2: (String) -> Unit,
        val onChangeRate: (String) -> Unit,
    ) : CurrencyConverterViewHolder(binding.root) {
        /**
         * getInstance() reads the default locale once, when the holder is created. A later locale
         * change is not picked up by an existing holder.
         */
        val decimalSeparatorSymbol =
            DecimalFormatSymbols.getInstance().decimalSeparator.toString()
        val groupingSeparatorSymbol =
            DecimalFormatSymbols.getInstance().groupingSeparator.toString()
        /**
         * Both converters start as default ConverterModel instances until the holder's view code
         * replaces them.
         */
        var mFirstConverter: ConverterModel = ConverterModel()
        var mSecondConverter: ConverterModel = ConverterModel()

        /**
         * Rates and values are kept as strings, starting at "1" and "0", so they can hold text
         * formatted with the separators above.
         */
        var baseRate: String = "1"
        var rate: String = "1"
        var value1: String = "0"
        var value2: String = "0"

        /**
         * Runs on every bind, so initView and inputEvent run again each time this holder is bound.
         */
        override fun bind() {
            initView()
            inputEvent()
        }

        override fun refresh() {
            refreshAll()
        }

    }

    /**
     * The view type equals the position, so page 0 gets type 0 and page 1 gets type 1. Holders are
     * therefore never reused across the two pages.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The page count is fixed at 2 and does not depend on any data.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CurrencyConverterViewHolder {
        // Only viewType 0 builds the list page; every other value builds the single-pair page.
        return when (viewType) {
            0 -> ListViewViewHolder(
                binding = ViewPagerCurrecyConverterListViewBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.view_pager_currecy_converter_list_view,
                            parent,
                            false
                        )
                ),
                context = parent.context,
                onAddItem = onAddItem,
                onChangeValue = onChangeValue
            )

            else -> OneViewViewHolder(
                binding = ViewPagerCurrecyConverterOneViewBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.view_pager_currecy_converter_one_view,
                            parent,
                            false
                        )
                ),
                context = parent.context,
                onChangeConverter1 = onChangeConverter1,
                onChangeConverter2 = onChangeConverter2,
                onChangeValue1 = onChangeValue1,
                onChangeValue2 = onChangeValue2,
                onChangeRate = onChangeRate

            )
        }
    }

    /**
     * Only bind is called here; the position is not used, since each holder type already matches
     * one page.
     */
    override fun onBindViewHolder(holder: CurrencyConverterViewHolder, position: Int) {
        holder.bind()

    }

}

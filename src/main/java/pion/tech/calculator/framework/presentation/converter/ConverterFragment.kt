/*
 * Sets up the converter screen: init calls backEvent, initView, initList, initRecyclerView and
 * showBanner in that order. converterAdapter sends value taps, with the row position, to
 * onChangeValue and footer taps to onAddItem.
 */
package pion.tech.calculator.framework.presentation.converter

import android.view.View
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.databinding.FragmentConverterFragmentBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment

class ConverterFragment :
    BaseFragment<FragmentConverterFragmentBinding>(FragmentConverterFragmentBinding::inflate) {

    var currentJsonFileName = "converter/length_converter.json"
    val listConverter = mutableListOf<ConverterModel>()

    override fun init(view: View) {
        backEvent()

        initView()
        initList()
        initRecyclerView()
        showBanner()
    }

    override fun subscribeObserver(view: View) {

    }

    /**
     * This initializer runs when the fragment object is constructed, so the adapter already exists
     * when init runs.
     */
    val converterAdapter =
        ConvertModelAdapter(
            { converter: ConverterModel, pos: Int ->
                onChangeValue(converter, pos)
            },
            { _: ConverterModel, _: Int ->
                onAddItem()
            },
            {
                onAddItem()
            }
        )

    var baseValue = "0"

}

package pion.tech.calculator.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pion.tech.calculator.R
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.business.domain.CurrencyModel
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.show3Native
import pion.tech.calculator.framework.presentation.common.showLoadedBanner
import pion.tech.calculator.util.currency.GetCurrencyUtils

/**
 * Shows content in a dialog that is dismissed when lifecycle is destroyed: 90 % of the screen wide
 * (and heightFraction of its height when given), or the whole screen when fullScreen. A content
 * that draws its own background gets a transparent window behind it. setUp wires the views before
 * the dialog shows. Returns null, showing nothing, when lifecycle is already destroyed or the
 * window can no longer be shown.
 */
internal fun Context.showLifecycleDialog(
    lifecycle: Lifecycle,
    content: View,
    heightFraction: Float? = null,
    fullScreen: Boolean = false,
    setUp: (Dialog) -> Unit,
): Dialog? {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return null
    val dialog = if (fullScreen) Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) else Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(content)
    if (content.background != null) dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setUp(dialog)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
    }
    lifecycle.addObserver(observer)
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }
    try {
        dialog.show()
    } catch (e: WindowManager.BadTokenException) {
        lifecycle.removeObserver(observer)
        return null
    }
    val metrics = resources.displayMetrics
    dialog.window?.setLayout(
        if (fullScreen) WindowManager.LayoutParams.MATCH_PARENT else (metrics.widthPixels * 0.9f).toInt(),
        if (fullScreen) WindowManager.LayoutParams.MATCH_PARENT
        else heightFraction?.let { (metrics.heightPixels * it).toInt() } ?: WindowManager.LayoutParams.WRAP_CONTENT
    )
    return dialog
}

internal fun Context.inflateLayout(@LayoutRes layout: Int): View =
    LayoutInflater.from(this).inflate(layout, null, false)

/** The view with id in the dialog's layout; every id asked for is in that layout. */
private fun <T : View> Dialog.child(id: Int): T = findViewById<T>(id)!!

/** A wait dialog the user cannot close; the caller dismisses the returned dialog. */
fun Context.showDialogChangingLanguage(lifecycle: Lifecycle): Dialog? =
    showLifecycleDialog(lifecycle, inflateLayout(R.layout.dialog_changing_language)) { it.setCancelable(false) }

fun showDialogDeveloperInfo(context: Context, lifecycle: Lifecycle) {
    context.showLifecycleDialog(lifecycle, context.inflateLayout(R.layout.dialog_developer_info)) { dialog ->
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull().orEmpty()
        dialog.child<TextView>(R.id.txvDeveloperName).text =
            context.getString(R.string.dialog_developer_name, context.getString(R.string.app_name))
        dialog.child<TextView>(R.id.txvDeveloperVersion).text =
            context.getString(R.string.dialog_developer_version, version)
        dialog.child<View>(R.id.btnDialogClose).setOnClickListener { dialog.dismiss() }
    }
}

/**
 * Exit confirmation. Its layoutAdsExit shows, through fragment's ad helpers, the "exitapp" slot
 * that HomeFragment.preloadExitApp prepares: a native ad, or the banner when the config says
 * banner. Back, a tap outside and the cancel button all call onCancel.
 */
fun showDialogExitApp(
    context: Context,
    lifecycle: Lifecycle,
    fragment: Fragment,
    onExit: () -> Unit,
    onCancel: () -> Unit,
) {
    context.showLifecycleDialog(lifecycle, context.inflateLayout(R.layout.dialog_exit_app)) { dialog ->
        val layoutAdsExit = dialog.child<ViewGroup>(R.id.layoutAdsExit)
        val type = MainActivity.listConfigAds["exitapp"]?.type ?: "native"
        if (type == "native") {
            fragment.show3Native(
                spaceNameConfig = "exitapp",
                spaceName1 = "Am_Exit_native1",
                spaceName2 = "Am_Exit_native2",
                spaceName3 = "Am_Exit_native3",
                layoutToAttachAds = layoutAdsExit,
                viewAdsInflateFromXml = context.inflateLayout(R.layout.layout_native_medium_logotop_ctabot)
            )
        } else if (type == "banner") {
            fragment.showLoadedBanner(
                spaceNameConfig = "exitapp",
                spaceName = "Am_Exit_banner_300x250",
                layoutToAttachAds = layoutAdsExit
            )
        } else {
            layoutAdsExit.gone()
        }
        dialog.setOnCancelListener { onCancel() }
        dialog.child<View>(R.id.btnDialogExit).setOnClickListener {
            dialog.dismiss()
            onExit()
        }
        dialog.child<View>(R.id.btnDialogCancel).setOnClickListener { dialog.cancel() }
    }
}

/** Sets up dialog_select_list: title, rows, empty text when no rows, and a cancel button. */
private fun Dialog.setUpList(
    @StringRes title: Int,
    adapter: RecyclerView.Adapter<*>,
    isEmpty: Boolean,
    onCancel: () -> Unit,
) {
    child<TextView>(R.id.txvDialogTitle).setText(title)
    child<RecyclerView>(R.id.rcvDialogList).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }
    if (isEmpty) child<View>(R.id.txvDialogEmpty).show()
    setOnCancelListener { onCancel() }
    child<View>(R.id.btnDialogCancel).setOnClickListener { cancel() }
}

/** Lists the currencies of currency_unit.txt; a tap passes the currency to onSelect and closes. */
fun Context.showDialogListCurrency(
    lifecycle: Lifecycle,
    onSelect: (CurrencyModel) -> Unit,
    onCancel: () -> Unit,
) {
    val currencies = getListCurrency()
    showLifecycleDialog(lifecycle, inflateLayout(R.layout.dialog_select_list), 0.7f) { dialog ->
        val adapter = CurrencyAdapter { currency ->
            dialog.dismiss()
            onSelect(currency)
        }
        adapter.submitList(currencies)
        dialog.setUpList(R.string.dialog_title_currency, adapter, currencies.isEmpty(), onCancel)
    }
}

/**
 * Lists the units of jsonFileName; units whose name is in current are marked. A tap passes the
 * unit to onSelect (the caller adds or removes it) and closes.
 */
fun showDialogSelectConverter(
    context: Context,
    lifecycle: Lifecycle,
    onCancel: () -> Unit,
    onSelect: (ConverterModel) -> Unit,
    current: List<ConverterModel>,
    jsonFileName: String,
) {
    val units = context.loadListFromAsset(jsonFileName, ConverterModel::class.java)
    context.showLifecycleDialog(lifecycle, context.inflateLayout(R.layout.dialog_select_list), 0.7f) { dialog ->
        val adapter = ConverterAdapter(current) { unit ->
            dialog.dismiss()
            onSelect(unit)
        }
        adapter.submitList(units)
        dialog.setUpList(R.string.dialog_title_unit, adapter, units.isEmpty(), onCancel)
    }
}

/**
 * Lists the downloaded currencies; those in converterList are marked. A tap passes the currency
 * to onSelected, which decides whether to take it, and closes.
 */
fun Context.showDialogSelectCurrencyConverter(
    lifecycle: Lifecycle,
    onCancel: () -> Unit,
    onSelected: (ConverterModel) -> Unit,
    converterList: List<ConverterModel>,
) {
    // The list is refilled from a download thread, so a copy taken mid-refill counts as empty.
    val currencies = runCatching { GetCurrencyUtils.listCurrencyConverter.toList() }.getOrDefault(emptyList())
    showLifecycleDialog(lifecycle, inflateLayout(R.layout.dialog_select_list), 0.7f) { dialog ->
        val adapter = ConverterAdapter(converterList) { currency ->
            dialog.dismiss()
            onSelected(currency)
        }
        adapter.submitList(currencies)
        dialog.setUpList(R.string.dialog_title_currency, adapter, currencies.isEmpty(), onCancel)
    }
}

/*
 * Supplies the four pages of a home-screen pager as RecyclerView items, each built from its own
 * layout binding and holder class. The page index doubles as the view type, so onCreateViewHolder
 * picks the holder class straight from the position, and each holder's bind hands off to the
 * imported initView extension. Three pages can show native ads: loadAdsNative takes the holder's
 * ad config, read from MainActivity.listConfigAds when the holder was made, and fills the page's
 * ad slots through showLoadedNative. When an ad is done, reloadNative asks safePreloadAds to
 * preload the three home ad spaces. The favorites page has no ad slot.
 */
package pion.tech.calculator.framework.presentation.home.viewpager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import pion.tech.calculator.R
import pion.tech.calculator.databinding.ViewPagerHomeAllCalculatorBinding
import pion.tech.calculator.databinding.ViewPagerHomeFavoriteBinding
import pion.tech.calculator.databinding.ViewPagerHomeFinalcialCalculatorBinding
import pion.tech.calculator.databinding.ViewPagerHomeUnitConverterBinding
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.safePreloadAds
import pion.tech.calculator.framework.presentation.common.showLoadedNative
import pion.tech.calculator.framework.presentation.home.HomeFragment
import pion.tech.calculator.framework.presentation.home.viewpager.viewextension.initView
import pion.tech.libads.model.ConfigAds
import pion.tech.libads.model.ConfigNative

/**
 * The fragment is handed to every holder so that it can show native ads, and onClickAction is
 * passed to every holder as it is.
 */
class HomeTabViewPagerAdapter(
    val fragment: Fragment,
    val onClickAction: (HomeFragment.HomeAction) -> Unit,
) : RecyclerView.Adapter<HomeTabViewPagerAdapter.HomeViewPagerHolder>() {
    /**
     * View type codes. Value 2 has no constant and is handled by the else branch in
     * onCreateViewHolder, which builds the unit converter page.
     */
    companion object {
        const val ALL_CALCULATOR_VIEW_HOLDER = 0
        const val FINANCIAL_CALCULATOR_VIEW_HOLDER = 1
        const val FAVORITE_VIEW_HOLDER = 3
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the page index, so the same index always gets the same holder type and
        // ALL_CALCULATOR_VIEW_HOLDER and FINANCIAL_CALCULATOR_VIEW_HOLDER also serve as page
        // positions, as FAVORITE_VIEW_HOLDER does.
        return position
    }

    /**
     * Fixed at four pages, positions 0 to 3: 0 is all calculators, 1 is financial, 2 is the unit
     * converter through the else branch, and 3 is favorites.
     */
    override fun getItemCount(): Int = 4

    override fun onBindViewHolder(holder: HomeViewPagerHolder, position: Int) {
        // The position is forwarded, but each bind shown here ignores it and only calls initView.
        holder.bind(position)
    }

    /**
     * Each layout is inflated with attachToRoot false because the RecyclerView attaches the item
     * view itself. parent.context becomes the holder's context, which is later used to inflate ad
     * layouts and to request native ad config.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewPagerHolder {
        return when (viewType) {
            ALL_CALCULATOR_VIEW_HOLDER -> {
                AllCalculatorViewHolder(
                    fragment,
                    ViewPagerHomeAllCalculatorBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_pager_home_all_calculator, parent, false)
                    ),
                    parent.context,
                    onClickAction
                )
            }

            FINANCIAL_CALCULATOR_VIEW_HOLDER -> {
                FinancialCalculatorViewHolder(
                    fragment,
                    ViewPagerHomeFinalcialCalculatorBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_pager_home_finalcial_calculator, parent, false)
                    ),
                    parent.context,
                    onClickAction
                )
            }

            FAVORITE_VIEW_HOLDER -> {
                FavoriteViewHolder(
                    fragment,
                    ViewPagerHomeFavoriteBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_pager_home_favorite, parent, false)
                    ),
                    parent.context,
                    onClickAction
                )
            }

            else -> {
                // Reached for position 2 and for any view type not matched above.
                UnitConverterViewHolder(
                    fragment,
                    ViewPagerHomeUnitConverterBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_pager_home_unit_converter, parent, false)
                    ),
                    parent.context,
                    onClickAction
                )
            }
        }
    }

    /**
     * Base type for the four page holders. context is open so that subclasses can redeclare it
     * from their own constructor parameter, which is the same value passed up here.
     */
    abstract class HomeViewPagerHolder(
        val view: View,
        open val context: Context
    ) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int)

        /**
         * Fills the holder's ad slots. The favorites holder implements it as a no-op.
         */
        abstract fun loadAdsNative()

        // Preloads the native ads of all home tabs
        fun reloadNative() {
            // Each of the three blocks does the same for one ad space: it looks up the config by
            // key, requests the native config, and preloads only if both results are non-null. A
            // missing key skips that space without affecting the others. The keys must match the
            // holders' spaceNameConfig strings exactly, spelling included, such as "home-finacial"
            // and "home-Unit".
            MainActivity.listConfigAds["home-math"]?.let {
                it.getConfigNative(
                    context = context,
                    ConfigNative("360:94", 1)
                )?.let {
                    // The ads space name sent here is the same one that holder's loadAdsNative
                    // uses for showLoadedNative, so the preload targets the space that the page
                    // shows.
                    safePreloadAds(
                        spaceNameConfig = "home-math",
                        spaceNameAds = "Am_Home_Math_native",
                        adChoice = it.adChoice
                    )
                }
            }

            MainActivity.listConfigAds["home-finacial"]?.let {
                it.getConfigNative(
                    context = context,
                    ConfigNative("360:94", 1)
                )?.let {
                    safePreloadAds(
                        spaceNameConfig = "home-finacial",
                        spaceNameAds = "Am_Home_finacial_native",
                        adChoice = it.adChoice
                    )
                }
            }

            MainActivity.listConfigAds["home-Unit"]?.let {
                it.getConfigNative(
                    context = context,
                    ConfigNative("360:94", 1)
                )?.let {
                    safePreloadAds(
                        spaceNameConfig = "home-Unit",
                        spaceNameAds = "Am_Home_Unitconvert_native",
                        adChoice = it.adChoice
                    )
                }
            }

        }
    }

    inner class UnitConverterViewHolder(
        val fragment: Fragment,
        val binding: ViewPagerHomeUnitConverterBinding,
        override val context: Context,
        val onClickAction: (HomeFragment.HomeAction) -> Unit
    ) :
        HomeViewPagerHolder(binding.root, context) {
        /**
         * Matches the key used to read config below and the key reloadNative uses for this page.
         */
        private val spaceNameConfig = "home-Unit"
        /**
         * Read once when the holder is created. If the key is absent at that moment, loadAdsNative
         * does nothing for this holder's lifetime, even if the map is filled later.
         */
        private val config: ConfigAds? = MainActivity.listConfigAds["home-Unit"]
        override fun bind(position: Int) {
            initView()
        }

        override fun loadAdsNative() {
            // Fills two ad slots from two separate getConfigNative calls. Each call inflates its
            // own copy of the native layout, because one view can have only one parent. Both slots
            // use the same ads space name, and either one finishing triggers reloadNative.
            config?.let { ads ->
                ads.getConfigNative(context, ConfigNative("360:94", 1, nativeLayoutCustomNoMedia = LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctatop, null))).let {
                    fragment.showLoadedNative(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = "Am_Home_Unitconvert_native",
                        layoutToAttachAds = binding.viewGroupAds,
                        layoutContainAds = binding.layoutAds,
                        viewAdsInflateFromXml = it.viewAds!!,
                        ratioView = it.ratio,
                        adChoice = it.adChoice,
                        onAdsDone = { reloadNative() }
                    )
                }
                // config can be used directly here. It is a private val already checked by the
                // enclosing ?.let, so Kotlin smart-casts it to non-null.
                config.getConfigNative(context, ConfigNative("360:94", 1, nativeLayoutCustomNoMedia = LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctatop, null))).let {
                    fragment.showLoadedNative(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = "Am_Home_Unitconvert_native",
                        layoutToAttachAds = binding.viewGroupAds2,
                        layoutContainAds = binding.layoutAds2,
                        viewAdsInflateFromXml = it.viewAds!!,
                        ratioView = it.ratio,
                        adChoice = it.adChoice,
                        onAdsDone = { reloadNative() }

                    )
                }
            }
        }
    }

    inner class AllCalculatorViewHolder(
        val fragment: Fragment,
        val binding: ViewPagerHomeAllCalculatorBinding,
        override val context: Context,
        val onClickAction: (HomeFragment.HomeAction) -> Unit
    ) :
        HomeViewPagerHolder(binding.root, context) {
        private val spaceNameConfig = "home-math"
        /**
         * Same one-time read as in the unit converter holder. A null value leaves this page
         * without an ad.
         */
        private val config: ConfigAds? = MainActivity.listConfigAds["home-math"]
        override fun bind(position: Int) {
            initView()
        }

        override fun loadAdsNative() {
            config?.let {
                // A fresh native layout is inflated on every call, so each showLoadedNative gets
                // an unattached view.
                it.getConfigNative(context, ConfigNative("360:94", 1, nativeLayoutCustomNoMedia = LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctatop, null))).let {
                    fragment.showLoadedNative(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = "Am_Home_Math_native",
                        layoutToAttachAds = binding.viewGroupAds,
                        layoutContainAds = binding.layoutAds,
                        viewAdsInflateFromXml = it.viewAds!!,
                        ratioView = it.ratio,
                        adChoice = it.adChoice,
                        onAdsDone = { reloadNative() }
                    )
                }
            }
        }
    }

    inner class FinancialCalculatorViewHolder(
        val fragment: Fragment,
        val binding: ViewPagerHomeFinalcialCalculatorBinding,
        override val context: Context,
        val onClickAction: (HomeFragment.HomeAction) -> Unit
    ) :
        HomeViewPagerHolder(binding.root, context) {
        private val spaceNameConfig = "home-finacial"
        /**
         * The key keeps the "finacial" spelling. It must stay identical to the string in
         * reloadNative and in the config map.
         */
        private val config: ConfigAds? = MainActivity.listConfigAds["home-finacial"]
        override fun bind(position: Int) {
            initView()
        }

        override fun loadAdsNative() {
            config?.let {
                // Same steps as the all-calculator holder, with the financial ads space name.
                it.getConfigNative(context, ConfigNative("360:94", 1, nativeLayoutCustomNoMedia = LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctatop, null))).let {
                    fragment.showLoadedNative(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = "Am_Home_finacial_native",
                        layoutToAttachAds = binding.viewGroupAds,
                        layoutContainAds = binding.layoutAds,
                        viewAdsInflateFromXml = it.viewAds!!,
                        ratioView = it.ratio,
                        adChoice = it.adChoice,
                        onAdsDone = { reloadNative() }
                    )
                }
            }
        }
    }

    inner class FavoriteViewHolder(
        val fragment: Fragment,
        val binding: ViewPagerHomeFavoriteBinding,
        override val context: Context,
        val onClickAction: (HomeFragment.HomeAction) -> Unit
    ) :
        HomeViewPagerHolder(binding.root, context) {
        /**
         * Like the other holders, this ignores the position and only calls initView.
         */
        override fun bind(position: Int) {
            initView()
        }

        /**
         * The favorites page shows no native ad, so this holder does nothing here.
         */
        override fun loadAdsNative() {
        }
    }
}

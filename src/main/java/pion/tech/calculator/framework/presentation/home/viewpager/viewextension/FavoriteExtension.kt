/*
 * Gives the favorite page's view holder an initView that sets up nothing.
 */
package pion.tech.calculator.framework.presentation.home.viewpager.viewextension

import pion.tech.calculator.framework.presentation.home.viewpager.adapter.HomeTabViewPagerAdapter

fun HomeTabViewPagerAdapter.FavoriteViewHolder.initView() {
}

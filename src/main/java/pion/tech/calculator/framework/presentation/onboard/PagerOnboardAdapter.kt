/*
 * Gives the onboarding ViewPager2 three fixed pages, each inflated from its own layout, with
 * nothing bound into them.
 */
package pion.tech.calculator.framework.presentation.onboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pion.tech.calculator.R

class PagerOnboardAdapter : RecyclerView.Adapter<PagerOnboardAdapter.OnboardViewHolder>() {
    /**
     * Using the position as the view type gives each page its own type, so a holder made for one
     * layout is never reused for another: 0 and 1 get the first two layouts, and 2 falls to else.
     */
    override fun getItemViewType(position: Int) = position
    override fun getItemCount() = 3
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardViewHolder {
        val view = when (viewType) {
            0 -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.pager_onboarding_view_1, parent, false)
            }

            1 -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.pager_onboarding_view_2, parent, false)
            }

            else -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.pager_onboarding_view_3, parent, false)
            }
        }

        return OnboardViewHolder(
            view
        )
    }

    /**
     * There is nothing to bind here, because each holder's content comes entirely from its
     * inflated layout.
     */
    override fun onBindViewHolder(holder: OnboardViewHolder, position: Int) {

    }

    inner class OnboardViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

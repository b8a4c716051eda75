package pion.tech.calculator.framework.presentation.common

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The app's NavHostFragment (activity_main's fragmentContainerMain). Its child fragment manager
 * builds the screens through [MainFragmentFactory], installed as soon as the fragment is attached
 * and injected, before NavHostFragment.onCreate creates or restores any screen.
 */
@AndroidEntryPoint
class MainNavHostFragment : Hilt_MainNavHostFragment() {

    @Inject
    lateinit var mainFragmentFactory: MainFragmentFactory

    override fun onAttach(context: Context) {
        // Hilt_MainNavHostFragment injects mainFragmentFactory here.
        super.onAttach(context)
        childFragmentManager.fragmentFactory = mainFragmentFactory
    }
}

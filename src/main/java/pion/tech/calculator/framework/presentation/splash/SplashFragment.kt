/*
 * Runs the splash screen. It starts a loading animation, then checks network connectivity. With a
 * connection it runs the purchase check; without one it moves straight to the next screen.
 */
package pion.tech.calculator.framework.presentation.splash

import android.view.View
import com.bumptech.glide.RequestManager
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.calculator.databinding.FragmentSplashBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment
import pion.tech.calculator.util.haveNetworkConnection

@AndroidEntryPoint
class SplashFragment(private val glide: RequestManager) :
    Hilt_SplashFragment(FragmentSplashBinding::inflate) {

    override fun init(view: View) {
        with(binding) {
            backEvent()
            // The empty completion lambda means the end of the 15000 ms animation triggers nothing
            // by itself.
            loadingView.startAnim(15000L) {}
            // Without a context, neither the check nor the navigation starts.
            context?.let {
                if (it.haveNetworkConnection()) {
                    checkIap()
                } else {
                    goToNextScreen()
                }
            }
        }
    }

    override fun subscribeObserver(view: View) {}
}

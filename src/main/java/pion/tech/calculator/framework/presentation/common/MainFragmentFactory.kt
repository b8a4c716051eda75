package pion.tech.calculator.framework.presentation.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import pion.tech.calculator.framework.presentation.splash.SplashFragment

/**
 * Builds the screens of the main nav host. SplashFragment takes the app's Glide RequestManager in
 * its constructor, which the default factory cannot supply; every other screen is built as usual.
 */
class MainFragmentFactory @Inject constructor(
    private val glide: RequestManager
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            SplashFragment::class.java.name -> SplashFragment(glide)
            else -> super.instantiate(classLoader, className)
        }
    }
}

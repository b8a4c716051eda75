package pion.tech.calculator.framework.presentation.common

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import pion.tech.libads.AdsController

/**
 * Base of every screen: inflates the screen's binding with [inflate] (a `XBinding::inflate`
 * reference, view binding or data binding alike), then calls [init] and [subscribeObserver] once
 * the view exists.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null

    /** The screen's binding, valid from onCreateView to onDestroyView. */
    val binding: VB
        get() = _binding
            ?: throw IllegalStateException("${javaClass.simpleName}: binding used outside its view's lifetime")

    /** The NavController of the nav host holding this screen. */
    val navController: NavController
        get() = findNavController()

    /** Sets up the views and their listeners. Called from onViewCreated. */
    abstract fun init(view: View)

    /** Starts observing data for the view. Called from onViewCreated, after [init]. */
    abstract fun subscribeObserver(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = inflate(inflater, container, false)
        _binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        subscribeObserver(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Navigates with [action] only while this screen's destination [currentId] is the current one,
     * so a second tap, or a callback arriving after the screen was left, does not navigate twice
     * (or crash on an action unknown to the destination now shown).
     */
    fun safeNav(currentId: Int, action: NavDirections) {
        if (!isAdded) return
        val controller = runCatching { findNavController() }.getOrNull() ?: return
        if (controller.currentDestination?.id != currentId) return
        try {
            controller.navigate(action)
        } catch (e: IllegalArgumentException) {
            // The action or its destination is not in the graph.
            Log.w(TAG, "navigation from $currentId failed", e)
        }
    }

    /**
     * As [safeNav], and it also blocks the app-open ad that would show when the app resumes next
     * (AdsController.isBlockOpenAds, the flag the ad library's resume ad checks; BaseAds sets it the
     * same way when an ad is clicked).
     */
    fun safeNavNoResume(currentId: Int, action: NavDirections) {
        if (!isAdded) return
        val controller = runCatching { findNavController() }.getOrNull() ?: return
        if (controller.currentDestination?.id != currentId) return
        AdsController.isBlockOpenAds = true
        safeNav(currentId, action)
    }

    private companion object {
        const val TAG = "BaseFragment"
    }
}

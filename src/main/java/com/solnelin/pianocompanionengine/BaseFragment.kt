/*
 * Gives fragments orientation and device-class checks read from the current resource configuration
 * and the hosting activity, plus a helper that sends lite-version warnings to BaseActivity.
 */
package com.solnelin.pianocompanionengine

import android.content.res.Configuration
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    protected val isOrientationLandScape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    protected val isOrientationPortrait: Boolean
        get() = !isOrientationLandScape

    /**
     * True only for a non-tablet device in portrait, so a tablet in portrait gives false.
     */
    protected val isPhoneInPortrait: Boolean
        get() = !isTablet && isOrientationPortrait

    protected val isTablet: Boolean
        get() {
            if (VersionCheck.isSdkAbove4()) {
                val activity = activity!!
                if (UiUtils.isTablet(activity)) {
                    return true
                }

            }
            return false
        }

    protected fun warnLiteVersion(type: Int): Boolean {
        return BaseActivity.showLiteWarning(type, activity!!)
    }

    /**
     * Does nothing here, and subclasses may override it.
     */
    protected open fun Log(message: String) {
    }
}

/*
 * Small Android UI helpers: thin wrappers over MotionEvent, View, ListView and Activity calls, a
 * tablet check based on screen size and density, and a helper that gives all users read permission
 * on a file.
 */
package com.solnelin.pianocompanionengine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import java.io.File

@SuppressLint("NewApi")
object UiUtils {

    fun overrideTransition(activity: Activity, enterAnim: Int, exitAnim: Int) {
        activity.overridePendingTransition(enterAnim, exitAnim)
    }

    /**
     * pointerIndex must be below getPointerCount(event).
     */
    fun getPointerY(event: MotionEvent, pointerIndex: Int): Float {
        return event.getY(pointerIndex)
    }

    fun showFastScrollAlways(listView: ListView) {
        listView.isFastScrollAlwaysVisible = true
    }

    fun getPointerCount(event: MotionEvent): Int {
        return event.pointerCount
    }

    fun getPointerX(event: MotionEvent, pointerIndex: Int): Float {
        return event.getX(pointerIndex)
    }

    fun setLayerType(view: View, layerType: Int, paint: Paint?) {
        view.setLayerType(layerType, paint)
    }

    fun isTablet(activityContext: Context): Boolean {
        // Keeps only the screen size bits of screenLayout, so other layout flags do not affect the
        // comparison.
        val screenLayout = (activityContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
        val isLargeScreen = (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE
                || screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        if (isLargeScreen) {
            val defaultDisplay = DisplayMetrics()
            // The cast requires an Activity context; any other Context throws ClassCastException
            // here.
            val windowManager = (activityContext as Activity).windowManager
            windowManager.defaultDisplay.getMetrics(defaultDisplay)
            val dpi = defaultDisplay.densityDpi
            // Only large or xlarge screens with one of these listed densities count as tablets;
            // any other density returns false.
            if (dpi == DisplayMetrics.DENSITY_HIGH || dpi == DisplayMetrics.DENSITY_MEDIUM || dpi == DisplayMetrics.DENSITY_MEDIUM
                || dpi == DisplayMetrics.DENSITY_TV || dpi == DisplayMetrics.DENSITY_XHIGH) {
                return true
            }
        }
        return false
    }
    fun makeReadable(pathToFile: File) {
        pathToFile.setReadable(true, false                     /* false => applies to all users */)
    }
}

/*
 * Loads fonts by resource id through ResourcesCompat and caches them in a Hashtable, so each id is
 * loaded once; the shared companion instance lets callers reuse one cache.
 */
package com.solnelin.pianocompanionengine

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import java.util.Hashtable

class TypefaceHelper {
    private val tag = "TypefaceHelper"
    private val typefaceCache: Hashtable<Int, Typeface?> = Hashtable()

    fun getTypeface(context: Context, resourceId: Int): Typeface? {
        // A failed load is logged and returns null but is not cached, so the next call tries
        // again.
        if (!typefaceCache.containsKey(resourceId)) {
            try {
                val typeface = ResourcesCompat.getFont(context, resourceId)
                typefaceCache[resourceId] = typeface
            } catch (e: Exception) {
                Log.e(tag, "Could not get typeface '$resourceId' because ${e.message}")
                return null
            }
        }
        return typefaceCache[resourceId]
    }

    companion object {
        val shared: TypefaceHelper = TypefaceHelper()
        val instance: TypefaceHelper
            get() = shared
    }
}

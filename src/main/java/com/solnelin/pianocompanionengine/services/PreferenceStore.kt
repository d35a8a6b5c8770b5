/*
 * Keeps plain strings in the app's default shared preferences and whole objects as JSON, each
 * object in its own private preferences file named by the key under the single entry "data".
 * getObject and getObjectByType read that entry back through JsonUtils and return null when
 * nothing was saved under the key. Both object reads and setObject dereference the context with
 * !!, so they throw when it is null.
 */
package com.solnelin.pianocompanionengine.services

import android.content.Context
import android.preference.PreferenceManager
import java.lang.reflect.Type

class PreferenceStore(private val context: Context?) : KeyValueStore {
    override fun setString(key: String, value: String?) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(key, value)
        // commit writes synchronously, so the value is on disk before setString returns.
        editor.commit()
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue)
    }

    /**
     * Pass a Class here; for generic containers such as a list of DTOs use getObjectByType with a
     * reflected Type instead.
     */
    override fun <T> getObject(key: String, c: Class<T>): T? {
        val prefs = context!!.getSharedPreferences(key, Context.MODE_PRIVATE)
        val data = prefs.getString("data", null)
        if (data != null) {
            return JsonUtils.fromJson(data, c)
        }
        return null
    }

    override fun <T> getObjectByType(key: String, type: Type): T? {
        val prefs = context!!.getSharedPreferences(key, Context.MODE_PRIVATE)
        val data = prefs.getString("data", null)
        if (data != null) {
            return JsonUtils.fromJson(data, type)
        }
        return null
    }

    override fun setObject(key: String, obj: Any?) {
        val data = JsonUtils.toJson(obj)
        val prefs = context!!.getSharedPreferences(key, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("data", data)
        editor.commit()
    }
}

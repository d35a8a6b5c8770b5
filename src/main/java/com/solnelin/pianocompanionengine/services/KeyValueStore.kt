/*
 * Declares a keyed store whose objects are read back by Class or reflective Type, plus nullable
 * strings with caller-given defaults.
 */
package com.solnelin.pianocompanionengine.services

import java.lang.reflect.Type

interface KeyValueStore {
    fun <T> getObject(key: String, clazz: Class<T>): T?
    fun <T> getObjectByType(key: String, type: Type): T?
    fun setObject(key: String, value: Any?)
    fun setString(key: String, value: String?)
    fun getString(key: String, defaultValue: String?): String?
}

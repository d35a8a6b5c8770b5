package com.solnelin.pianocompanionengine

/**
 * Represents a symbol tab
 */
data class SymbolTabInfo(val tabTitle: Int, val cellLayoutId: Int, val tabContent: ArrayList<Any>)

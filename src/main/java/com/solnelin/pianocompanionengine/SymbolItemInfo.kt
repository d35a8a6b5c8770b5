/*
 * Holds the text and drawing options that SymbolViewHolder shows for one list row.
 */
package com.solnelin.pianocompanionengine

data class SymbolItemInfo(val titleString: String, val symbolUnicode: String, val needsLines: Boolean = false, val numberString: String = "", val linesOffset: Int = 0)

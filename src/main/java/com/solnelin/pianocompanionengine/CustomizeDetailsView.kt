/*
 * Fills itself with the customize_details_view layout and a settings icon of size 50, but only
 * when setupImage is called; both constructors just fetch the inflater, so the view stays empty
 * until then.
 */
package com.solnelin.pianocompanionengine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.solnelin.pianocompanion.R

class CustomizeDetailsView : LinearLayout {
    constructor(context: Context) : super(context) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflater = LayoutInflater.from(context)
    }

    private val inflater: LayoutInflater

    fun setupImage() {
        // Attaching to this view makes inflate return this view, so the lookup below searches the
        // newly added children.
        val view = inflater.inflate(R.layout.customize_details_view, this, true)
        val imageView = view.findViewById<ImageView>(R.id.settings_iv)
        imageView.setImageDrawable(IconProvider.settingsIcon(50))
    }
}

/*
 * Builds the intro pages for a ViewPager, one per ScreenItem, each an inflated layout with a
 * title, description, image and optional spinner. instantiateItem adds the page to the container
 * and returns the view itself as the page key. isViewFromObject therefore compares by identity,
 * and destroyItem removes that same view.
 */
package com.solnelin.pianocompanionengine

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.solnelin.pianocompanion.R

class IntroPagerAdapter(private val context: Context, private val screens: List<ScreenItem>) : PagerAdapter() {


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, because the view is added to the container explicitly below.
        val introScreen = inflater.inflate(R.layout.content_intro, null)
        val img = introScreen.findViewById<ImageView>(R.id.intro_img)
        val title = introScreen.findViewById<TextView>(R.id.intro_title)
        val description = introScreen.findViewById<TextView>(R.id.intro_description)
        val spinner = introScreen.findViewById<Spinner>(R.id.notation_spinner)
        val spinnerLayout = introScreen.findViewById<RelativeLayout>(R.id.spinner_layout)

        title.text = context.resources.getString(screens[position].titleId)
        description.text = context.resources.getString(screens[position].descriptionId)
        img.setImageDrawable(screens[position].screenImg)
        val spinnerDetails = screens[position].spinnerDetails
        // INVISIBLE rather than GONE keeps the spinner's space in the layout.
        spinnerLayout.visibility = if (spinnerDetails == null) View.INVISIBLE else View.VISIBLE
        if (spinnerDetails != null) {
            val adapter = ArrayAdapter<String>(context, R.layout.intro_spinner_item, spinnerDetails.items)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_custom_item_white)
            spinner.adapter = adapter
            // selectedItem is a position in items, not one of the indexes values.
            spinner.setSelection(spinnerDetails.selectedItem)
            spinner.onItemSelectedListener = SpinnerItemSelectedListener(spinnerDetails)
        }
        container.addView(introScreen)
        return introScreen

    }

    override fun getCount(): Int {
        return screens.size
    }

    override fun isViewFromObject(v: View, `object`: Any): Boolean {
        return v === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Represents a spinner in the intro view
     */
    data class SpinnerDetails(val items: Array<String>,
                              val indexes: Array<Int>,
                              val selectedItem: Int,
                              val action: (selected: Int) -> Unit)

    /**
     * Represents an intro screen
     */
    data class ScreenItem(
            val titleId: Int,
            val descriptionId: Int,
            val screenImg: Drawable,
            val spinnerDetails: SpinnerDetails? = null)


    class SpinnerItemSelectedListener(private val spinnerDetails: SpinnerDetails) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Maps the chosen row through indexes before calling action. With indexes [3, 7],
            // picking the second row calls action(7). indexes needs at least as many entries as
            // items.
            spinnerDetails.action(spinnerDetails.indexes[position])
        }

        /**
         * Nothing is done when the selection is cleared.
         */
        override fun onNothingSelected(adapterView: AdapterView<*>?) {
        }
    }
}

/*
 * Runs a full-screen onboarding pager of four pages: three feature pages with note-colored icons
 * and a last page whose spinner picks the note notation. The chosen notation is only held in the
 * notation field until the Get Started button commits it through logNotationChange. Tab selections
 * mark pages as visited and switch between the Next and Skip controls and the Get Started button.
 * Pressing Get Started records the intro as completed only if every page was visited, otherwise as
 * skipped along with the page where Skip was pressed.
 */
package com.solnelin.pianocompanionengine

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.piano.NoteColors
import com.solnelin.pianocompanionengine.services.NotationLanguage
import com.solnelin.pianocompanionengine.services.NoteNameFormatter
import com.solnelin.pianocompanionengine.services.Semitone
import com.google.android.material.tabs.TabLayout

class IntroActivity : AppCompatActivity() {
    private var viewPager: ViewPager? = null
    private var pagerAdapter: IntroPagerAdapter? = null
    private var tabIndicator: TabLayout? = null
    private var nextButton: Button? = null
    private var currentStep = 0
    private var getStartedButton: Button? = null
    private var buttonAnimation: Animation? = null
    private var skipView: TextView? = null
    private var skipStep = 0
    /**
     * Pending notation choice, read from the current settings when the activity is created and
     * replaced by setNotation from the spinner.
     */
    private var notation: NotationLanguage =  Settings2.getInstance().notation

    private fun logNotationChange() {
        // The parameters are gathered before the comparison so that "from" still holds the
        // notation that was active before the settings are reloaded below.
        val param = Bundle();
        param.putString("app_language", PreferenceManager.getDefaultSharedPreferences(this).getString("language",""));
        param.putString("system_language", Settings2.localeToString(Resources.getSystem().configuration.locale));
        param.putString("from", Settings2.getInstance().notation.name);
        param.putString("to", notation.name);

        // Nothing is logged or written when the user kept the current notation; otherwise the new
        // value is stored under key_notation and Settings2 reloads from preferences.
        if (notation.value != Settings2.getInstance().notation.value){
            AnalyticsHelper.getInstance().logObjectEventWithParams(this, "intro_notation_changed",param)
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
            val editor = sharedPref.edit()
            editor.putString("key_notation", notation.value.toString())
            editor.apply()
            Settings2.getInstance().loadSettings(this)
        }
    }

    public fun setCurrentStep(h: Int){
        currentStep = h
    }
    public fun setSkipStep(m: Int){
        skipStep = m
    }
    public fun getCurrentStep(): Int{
        return currentStep;
    }
    public fun getSkipStep(): Int{
        return skipStep;
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to be called before setContentView, which is why it comes first
        // here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AnalyticsHelper.getInstance().logObjectEvent(this, "intro_shown")
        setContentView(R.layout.activity_intro)
        supportActionBar?.hide()
        nextButton = findViewById<Button>(R.id.btn_next)
        getStartedButton = findViewById<Button>(R.id.btn_get_started)
        tabIndicator = findViewById<TabLayout>(R.id.tab_indicator)
        buttonAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.button_animation)
        skipView = findViewById<TextView>(R.id.tv_skip)
        val screens = ArrayList<IntroPagerAdapter.ScreenItem>()

        var drawable: Drawable = IconProvider.createChordLookupColorIcon(400, toColor(Semitone.C))
        screens.add(IntroPagerAdapter.ScreenItem(R.string.chord_lookup,R.string.chord_lookup_description, drawable ));
        drawable = IconProvider.scaleLookupColorIcon(400, toColor(Semitone.F))
        screens.add(IntroPagerAdapter.ScreenItem(R.string.scale_lookup,R.string.scale_lookup_description, drawable ));
        drawable = IconProvider.chordProgressionColorIcon(400, toColor(Semitone.G))
        screens.add(IntroPagerAdapter.ScreenItem(R.string.chord_progression,R.string.chord_progression_description, drawable ));
        val notationNames = resources.getStringArray(R.array.notation_names)
        // Values are parsed to ints so they can be compared with NotationLanguage.value; current
        // becomes -1 if the active notation is not in the list.
        val notations = resources.getStringArray(R.array.notation_values).map { it.toInt() }.toTypedArray()

        val current = notations.indexOf(Settings2.getInstance().notation.value)

        // Each label is the notation name, a colon and the scale names written in that notation;
        // names and values are paired by position, so both arrays must be in the same order.
        val spinner = IntroPagerAdapter.SpinnerDetails(notationNames.map {
            "$it${": "}${NoteNameFormatter.getScaleNames(NotationLanguage.parse(notations[notationNames.indexOf(it)]))}"
        }.toTypedArray(), notations, current, object :(Int) -> Unit {
            // A spinner choice only updates the pending notation; preferences change later, in
            // logNotationChange.
            override fun invoke(p1: Int){
                setNotation(NotationLanguage.parse(p1))
            }
        })
        drawable = IconProvider.settingsIcon(400)
        screens.add(IntroPagerAdapter.ScreenItem(R.string.key_notation,R.string.empty_text, drawable, spinner));


        // The first page is shown without a tab selection event, so it is marked visited up front.
        val stepsVisited = BooleanArray(screens.size) { false }
        stepsVisited[0] = true

        viewPager = findViewById<ViewPager>(R.id.screen_viewpager)
        pagerAdapter = IntroPagerAdapter(this, screens)
        viewPager!!.adapter = pagerAdapter
        tabIndicator!!.setupWithViewPager(viewPager)
        nextButton!!.setOnClickListener {
            // The step is read from the pager because swiping also changes the page without
            // updating currentStep.
            currentStep = viewPager!!.currentItem
            if (currentStep < screens.size) {
                currentStep++
                viewPager!!.currentItem = currentStep
            }
            // With four screens the button reaches index 3 and switches to the Get Started
            // controls; the tab listener below also does this whenever the page changes.
            if (currentStep == screens.size - 1) {
                updateButtons(true)
            }
        }

        tabIndicator!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                stepsVisited[tab.position] = true;
                val isLast = tab.position == screens.size - 1
                updateButtons(isLast)
            }
        })

        getStartedButton!!.setOnClickListener {
            logNotationChange()
            // Any page never selected, for example pages 1 and 2 after Skip from page 0, makes the
            // run count as skipped.
            if (stepsVisited.contains(false))
            {
                val param = Bundle();
                param.putInt("step", skipStep);
                AnalyticsHelper.getInstance().logObjectEventWithParams(this, "intro_skipped",param );
                saveIntroStatus("skipped")
            } else{
                AnalyticsHelper.getInstance().logObjectEvent(this, "intro_completed")
                saveIntroStatus("completed")
            }
            // Runs only after the notation and the intro status have been saved.
            SplashScreen.SplashScreenController(this)
        }

        skipView!!.setOnClickListener {
            // screens.size is one past the last index; ViewPager clamps it to the last page, so
            // the pages jumped over are not marked visited. Skip from page 0 gives skipStep 0 and
            // moves the pager to page 3.
            skipStep = viewPager!!.currentItem
            viewPager!!.currentItem = screens.size
        }
    }

    fun setNotation(notation: NotationLanguage){
        this.notation = notation
    }
    private fun saveIntroStatus(status: String) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPref.edit()
        // apply writes asynchronously; the same status is then passed to AnalyticsHelper and the
        // user properties are refreshed.
        editor.putString("intro_status", status)
        editor.apply()
        AnalyticsHelper.getInstance().setIntroStatus(status);
        AnalyticsHelper.getInstance().updateUserProperties();
    }

    private fun toColor(semitone: Semitone): Int {
        val color = NoteColors.colorForSemitone(semitone)
        // Blends the note color halfway with a copy of itself at alpha 80; for an opaque color the
        // RGB stays the same and alpha becomes about 167.
        return ColorUtils.blendARGB(color, ColorUtils.setAlphaComponent(color, 80), 0.5f)
    }

    private fun updateButtons(isLast: Boolean) {
        // The last page shows only the Get Started button, while every other page shows Next, Skip
        // and the tab indicator.
        nextButton!!.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        getStartedButton!!.visibility = if (isLast) View.VISIBLE else View.INVISIBLE
        skipView!!.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        tabIndicator!!.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        if (isLast) {
            getStartedButton!!.animation = buttonAnimation
        }
    }
}

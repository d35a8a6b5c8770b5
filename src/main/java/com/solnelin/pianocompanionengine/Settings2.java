/*
 * Holds the app's user settings in one shared instance and mirrors most of them to the default
 * SharedPreferences of the context that AppServices provides. loadSettings reads every stored key
 * at once and fills the fields, using built-in defaults for missing keys; most setters then change
 * a field and write its key straight away, while a few change only memory. Language comes first
 * during loading because the locale, the default note notation and the default parallel notation
 * are all derived from it. Getters show stored values only after loadSettings has run; before that
 * they return the constructor's and field initializers' defaults. When the theory service reports
 * itself unlocked, the chord, scale and progression checks return true whatever their flags hold.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import com.solnelin.pianocompanionengine.dto.Profile;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.ChordGroup;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.NotationLanguage;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Settings2 {
    private boolean show9thChords;
    private boolean show11thChords;
    private boolean show13thChords;
    private Profile profile;
    private boolean compactMode;
    /**
     * Created eagerly when the class loads, so getInstance never returns null; it still has no
     * stored values until loadSettings is called on it.
     */
    private static Settings2 instance = new Settings2();

    static {
        if (!isPremiumUnlocked()) {
            isFreeVersion();
        }
    }

    private int instrument;
    private NotationLanguage notation;
    /**
     * Zero means no value is stored; loadSettings maps an empty stored string to 0, and the
     * setters store the number as a string.
     */
    private int sampleRate = 0;
    private int bufferSize = 0;
    private boolean progressionsEnabled;
    private boolean scalesEnabled;

    private boolean resolveAmbiguityWithSharp;
    private int parallelNotation = 0;
    private int transposing = 0;
    private boolean dontPlayChords;
    private boolean dontPlayScales;
    private boolean showOnlyPopularScales;

    private boolean simplifiedDegrees;

    private boolean chordsEnabled;

    private boolean transposeEnabled;

    public boolean isShow9thChords() {
        return show9thChords;
    }

    public boolean isProgressionsEnabled() {
        // An unlocked theory service overrides the flag, so setProgressionsEnabled(false) has no
        // visible effect while it is unlocked.
        if(AppServices.getInstance().getTheory().isUnlocked())
            return true;
        else
            return progressionsEnabled;
    }

    public boolean isReverseModeWithoutInversions() {
        return reverseModeWithoutInversions;
    }

    public boolean isScalesEnabled() {
        if(AppServices.getInstance().getTheory().isUnlocked())
            return true;
        else
            return scalesEnabled;
    }

    public boolean isShowOnlyPopularScales() {
        return showOnlyPopularScales;
    }

    public boolean isSimplifiedDegrees() {
        return simplifiedDegrees;
    }

    public boolean isSlowDeviceSupport() {
        return slowDeviceSupport;
    }

    public boolean isStayAwake() {
        return stayAwake;
    }

    public boolean isTransposeEnabled() {
        return transposeEnabled;
    }

    public boolean isShow11thChords() {
        return show11thChords;
    }

    public boolean isShow13thChords() {
        return show13thChords;
    }

    private int currentOctave = 4;

    private int tempo;
    /**
     * Field initializers run before the constructor body, so the constructor's copy into tempo
     * sees 140; loadSettings also uses it when current_tempo is missing or empty.
     */
    private int defaultTempo = 140;
    private int currentChordGroup = ChordGroup.CommonChords.getValue();
    private String languagePref;
    private Locale locale;
    private boolean arpeggio;
    private boolean reverseModeWithoutInversions = false;
    private boolean isFirstRun = true;
    private boolean slowDeviceSupport;
    private boolean stayAwake;

    public static Settings2 getInstance() {
        return instance;
    }

    /**
     * Sets the three feature flags to true and playback to false; loadSettings does not read these
     * flags, so they change only through setLite and the feature setters.
     */
    public Settings2() {
        tempo = defaultTempo; //default value
        profile = null;
        playbackEnabled = false;
        chordsEnabled = true;
        scalesEnabled = true;
        progressionsEnabled = true;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AppServices.getInstance().getAppContext());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // The profile is stored as JSON with apply, which writes asynchronously, unlike the commit
        // used by most other setters here.
        editor.putString("profile", JsonUtils.toJson(profile));
        editor.apply();
    }

    public int getCurrentChordGroup() {
        return currentChordGroup;
    }

    public int getCurrentOctave() {
        return currentOctave;
    }

    public void setAcademicNotation(boolean academicNotation) {
        NoteNameFormatter.reserved(academicNotation);
    }

    public void setTempo(int tempo) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AppServices.getInstance().getAppContext());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Tempo is stored as a string, not an int, and loadSettings reads it back with getString
        // and parseInt. A key must be read with the same type it was written with, or
        // SharedPreferences throws ClassCastException.
        editor.putString("current_tempo", String.valueOf(tempo));
        this.tempo = tempo;
        editor.commit();
    }

    public int getInstrument() {
        return instrument;
    }

    private boolean loop;

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        putBooleanPref("isLoop", loop);
    }

    public void setParallelNotation(int parallelNotation) {
        // Changes memory only; the stored parallel_notation_value key is read by loadSettings but
        // never written here.
        this.parallelNotation = parallelNotation;
    }

    public void setResolveAmbiguityWithSharp(boolean resolveAmbiguityWithSharp) {
        this.resolveAmbiguityWithSharp = resolveAmbiguityWithSharp;
        putBooleanPref("resolve_ambiguity_with_sharp", resolveAmbiguityWithSharp);
    }

    public int getParallelNotation() {
        return parallelNotation;
    }

    public int getPaymentShown() {
        return getIntPref("paymentShown", 0);
    }

    public Accidental getAccidental() {
        // The sharp flag defaults to true at load, so a fresh install resolves ambiguous notes as
        // Sharp.
        return resolveAmbiguityWithSharp ? Accidental.Sharp : Accidental.Flat;
    }

    public Profile getProfile() {
        return profile;
    }

    public boolean isResolveAmbiguityWithSharp() {
        return resolveAmbiguityWithSharp;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getTransposing() {
        return transposing;
    }

    public void incrementPaymentShown() {
        // A read, add one and write sequence with no locking: a missing key counts as 0, so the
        // first call stores 1.
        int paymentShown = getIntPref("paymentShown", 0);
        paymentShown++;
        putIntPref("paymentShown", paymentShown);
    }

    /**
     * Each part goes through its own getter, so an unlocked theory service makes this true as
     * well.
     */
    public boolean isAllEnabled() {
        return isChordsEnabled() && isScalesEnabled() && isProgressionsEnabled();
    }

    public boolean isArpeggio() {
        return arpeggio;
    }

    public boolean hasProfileToken() {
        // Both the profile and its token must be non-null; a loaded profile without a token counts
        // as having none.
        return profile != null && profile.getToken() != null;
    }

    public boolean isChordsEnabled() {
        if(AppServices.getInstance().getTheory().isUnlocked())
            return true;
        else
            return chordsEnabled;
    }

    public boolean isCompactMode() {
        return compactMode;
    }

    public boolean isDontPlayChords() {
        return dontPlayChords;
    }

    public boolean isDontPlayScales() {
        return dontPlayScales;
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isHiddenKeyboard() {
        return hiddenKeyboard;
    }

    private boolean hiddenKeyboard;

    public boolean isPlaybackEnabled() {
        return playbackEnabled;
    }

    private boolean playbackEnabled;

    /**
     * The lite build turns the purchase check on and starts with the paid features locked until a
     * purchase or a trial unlocks them; nothing is stored.
     */
    public void setLite(boolean lite) {
        // A true argument turns playback on and clears all three feature flags through
        // setAllPlaybackEnabled; false does the reverse. None of these values is written to
        // preferences.
        playbackEnabled = lite;
        setAllPlaybackEnabled(!lite);
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * Must run before the getters reflect stored values, and before applyLocale is called on its
     * own, because it sets languagePref. Every numeric setting stored as a string must hold a
     * decimal integer, or Integer.parseInt throws NumberFormatException and loading stops partway.
     */
    public void loadSettings(Context context) {

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        hiddenKeyboard = sharedPrefs.getBoolean("hidden_keyboard", false);

        dontPlayChords = sharedPrefs.getBoolean("dont_play_chords", false);
        dontPlayScales = sharedPrefs.getBoolean("dont_play_scales", false);
        resolveAmbiguityWithSharp =
                sharedPrefs.getBoolean("resolve_ambiguity_with_sharp", true);
        showOnlyPopularScales =
                sharedPrefs.getBoolean("show_only_popular_scales", false);

        compactMode = sharedPrefs.getBoolean("compact_mode", false);
        defaultEmail = sharedPrefs.getString("default_email", "");
        // The stay_awake key is read here, but setStayAwake only changes the field and never
        // writes it back.
        setStayAwake(sharedPrefs.getBoolean("stay_awake", false));
        languagePref = sharedPrefs.getString("language", "");
        // With no stored language, the system locale is used, e.g. "fr_CA". Only the matched form
        // ("fr") is saved. The field takes the matched form for the rest of this load.
        if (languagePref.isEmpty()) {
            languagePref = localeToString(Resources.getSystem().getConfiguration().locale);
            String languagePref2 = matchLanguage(languagePref);
            sharedPrefs.edit().putString("language", languagePref2).apply();
            languagePref = languagePref2;
        }
        // Runs after the language is settled, so the resource configuration matches the stored
        // language before any notation is derived from it.
        applyLocale(context);

        String currentNotation = sharedPrefs.getString("key_notation", "");
        // An empty key_notation falls back to the notation derived from the language: for a stored
        // language of "de", getNotationFromLanguage gives German, and its value is turned into a
        // string and parsed back before NotationLanguage.parse receives it.
        setNotation(NotationLanguage.parse(Integer.parseInt(currentNotation.equals("")
                ? "" + getNotationFromLanguage(languagePref).getValue() : currentNotation)));

        String instrument = sharedPrefs.getString("instrument", "0");
        // An empty stored instrument string counts as 0, which is also the default when the key is
        // missing.
        this.instrument = instrument.equals("") ? 0 : Integer.parseInt(instrument);

        String sampleRate = sharedPrefs.getString("sampleRate", "");
        this.sampleRate = sampleRate.equals("") ? 0 : Integer.parseInt(sampleRate);

        String bufferSize = sharedPrefs.getString("bufferSize", "");
        this.bufferSize = bufferSize.equals("") ? 0 : Integer.parseInt(bufferSize);

        String tempo = sharedPrefs.getString("current_tempo", "" + defaultTempo);
        // A missing key gives "140" from the default, and an empty stored string also gives 140.
        this.tempo = tempo.equals("") ? defaultTempo : Integer.parseInt(tempo);

        show9thChords = sharedPrefs.getBoolean("show_9th_chords", true);

        show11thChords = sharedPrefs.getBoolean("show_11th_chords", true);
        show13thChords = sharedPrefs.getBoolean("show_13th_chords", true);

        // Octave and chord group are stored as ints through putIntPref, so they are read with
        // getInt, unlike tempo and instrument.
        currentOctave = sharedPrefs.getInt("currentOctave", 4);

        currentChordGroup = sharedPrefs.getInt("currentChordGroup", ChordGroup.CommonChords.getValue());

        reverseModeWithoutInversions = sharedPrefs.getBoolean("reverse_mode_without_inversions", false);

        slowDeviceSupport = sharedPrefs.getBoolean("slow_device_support", false);
        loop = sharedPrefs.getBoolean("isLoop", false);
        arpeggio = sharedPrefs.getBoolean("isArpeggio", false);

        String parallelNotation = sharedPrefs.getString("parallel_notation_value", "");
        // Without a stored value, the default comes from the language: "hi" gives 1 and every
        // other language gives 0.
        setParallelNotation(Integer.parseInt(parallelNotation.equals("") ? "" + getHindiIndex(languagePref) : parallelNotation));

        String sarPosition = sharedPrefs.getString("sar_position_value", "0");
        // Passed straight to NoteNameFormatter and not kept in a field; the default is 0 when the
        // key is missing.
        setSarPosition(Integer.parseInt(sarPosition));

        setAcademicNotation(sharedPrefs.getBoolean("academic_notation", false));

        profile = JsonUtils.fromJson(sharedPrefs.getString("profile", ""), Profile.class);

        simplifiedDegrees = sharedPrefs.getBoolean("simplified_degrees", true);

        String transposing = sharedPrefs.getString("transposing", "0");
        // Unlike sampleRate and bufferSize, an empty stored string is not checked for here, so the
        // value must be numeric.
        this.transposing = Integer.parseInt(transposing);

        isFirstRun = false;
    }

    public void setChordsEnabled(boolean chordsEnabled) {
        this.chordsEnabled = chordsEnabled;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        putStringPref("bufferSize", "" + bufferSize);
    }

    /**
     * Returns a full language_country code only for the three listed English regions; any other
     * input is reduced to a language code by prefix, so "en_CA" gives "en" and "pt_BR" gives "pt".
     */
    public String matchLanguage(String locale) {
        ArrayList<String> exactMatches = new ArrayList<String>(Arrays.asList("en_GB","en_AU","en_US"));
        for(String l : exactMatches) {
            if (l.equals(locale)) {
                return l;
            }
        }
        // The first prefix that matches wins, and a language missing from the list, such as
        // "sv_SE", falls through to "en".
        ArrayList<String> languages = new ArrayList<String>(Arrays.asList("en","ar","da","de","es","fr","hi","it","ja","ko","nl","no","pt","ru","zh"));
        for(String l : languages) {
            if (locale.startsWith(l)) {
                return l;
            }
        }

        return "en";
    }

    public void setNotation(NotationLanguage value) {
        this.notation = value;
        // The formatter is updated along with the field, so note names change as soon as the
        // notation is set.
        NoteNameFormatter.setNotation(value);
    }

    public static final boolean isDemoMode() {
        return false;
    }

    public static final boolean isFreeVersion() {
        return false;
    }

    public static final boolean isPremiumUnlocked() {
        return false;
    }

    public static String getProductName(int productId) {
        // Product ids match the feature ids in isFeatureEnabled: 1 to 3 are the single features, 4
        // is all three and 5 is chords plus scales; any other id gives null.
        switch (productId) {
            case 1:
                return "ChordsPro";
            case 2:
                return "ScalesPro";
            case 3:
                return "ProgressionPro";
            case 4:
                return "AllInOne";
            case 5:
                return "ChordsScalesPro";
            default:
                return null;
        }
    }

    public String getDefaultEmail() {
        return defaultEmail;
    }

    private String defaultEmail;

    /**
     * Only the preference is written; languagePref and the locale keep their current values until
     * loadSettings runs again.
     */
    public void setLanguagePreference(String lang) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AppServices.getInstance().getAppContext());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("language", lang);
        editor.commit();
    }

    public void setCurrentOctave(int octave) {
        currentOctave = octave;
        putIntPref("currentOctave", octave);
    }

    public void setCurrentChordGroup(int value) {
        currentChordGroup = value;
        putIntPref("currentChordGroup", value);
    }

    public int getTempo() {
        return tempo;
    }

    public void setInstrument(int value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AppServices.getInstance().getAppContext());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("instrument", "" + value);
        instrument = value;
        editor.commit();
    }

    public void setAllPlaybackEnabled(boolean value) {
        // Goes through the setters, which change memory only, so the flags go back to the
        // constructor's true values on each new process.
        setChordsEnabled(value);
        setScalesEnabled(value);
        setProgressionsEnabled(value);
    }

    public void setChordsAndScalesEnabled(boolean value) {
        setChordsEnabled(value);
        setScalesEnabled(value);
    }

    public int getHindiIndex(String language) {
        // The comparison ignores case and needs the bare code, so "HI" gives 1 but "hi_IN" gives
        // 0.
        return "hi".equalsIgnoreCase(language) ? 1 : 0;
    }

    public NotationLanguage getNotation() {
        return notation;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setProgressionsEnabled(boolean progressionsEnabled) {
        this.progressionsEnabled = progressionsEnabled;
    }

    public void setScalesEnabled(boolean scalesEnabled) {
        this.scalesEnabled = scalesEnabled;
    }

    public void setSarPosition(int position) {
        // Only forwards the position; this class keeps no copy of it.
        NoteNameFormatter.setTransposition(position);
    }

    public void setSimplifiedDegrees(boolean flag) {
        putBooleanPref("simplified_degrees", flag);
        this.simplifiedDegrees = flag;
    }

    public void setStayAwake(boolean stayAwake) {
        this.stayAwake = stayAwake;
    }

    public void setTransposeEnabled(boolean transposeEnabled) {
        this.transposeEnabled = transposeEnabled;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        putStringPref("sampleRate", "" + sampleRate);
    }

    public boolean isFeatureEnabled(int featureId) {
        // Feature ids match the product ids of getProductName; an unknown id gives false rather
        // than an error.
        switch (featureId) {
            case 1:
                return isChordsEnabled();
            case 2:
                return isScalesEnabled();
            case 3:
                return isProgressionsEnabled();
            case 4:
                return isAllEnabled();
            case 5:
                return isChordsEnabled() && isScalesEnabled();
            default:
                return false;
        }
    }

    public Context applyLocale(Context context) {
        // Needs languagePref to be set, so it runs after loadSettings or with the field filled; an
        // empty value falls back to the JVM default language, such as "fr".
        if (languagePref.equals("")) {
            languagePref = Locale.getDefault().getLanguage();
        }

        Configuration config = context.getResources().getConfiguration();
        // "en_GB" splits into a language and a country, giving Locale("en", "GB"), while "fr"
        // gives a locale with only a language and an empty country.
        String[] parts = languagePref.split("_");
        if (parts.length > 1) {
            locale = new Locale(parts[0], parts[1]);
        } else {
            locale = new Locale(parts[0]);
        }

        // Both sides are compared as language_country strings, so Locale("fr") gives "fr_" and
        // does not match a configuration of "fr_FR", which triggers the update.
        if (!localeToString(config.locale).equals(localeToString(locale))) {
            Locale.setDefault(locale);
            // setLocale is used only on API 17 and newer, and the locale field is assigned on
            // every version so that older platforms see it too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(locale);
            }
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

        }
        // Returns the same context it was given; only its resources' configuration has changed.
        return context;
    }

    public void setArpeggio(boolean value) {
        this.arpeggio = value;
        putBooleanPref("isArpeggio", value);
    }

    /**
     * Writes synchronously with commit, so the value is on disk when the call returns; the other
     * put helpers work the same way.
     */
    private void putStringPref(String key, String value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AppServices.getInstance().getAppContext());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private void putIntPref(String key, int value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AppServices.getInstance().getAppContext());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private int getIntPref(String key, int defaultValue) {
        // Reads with getInt, so it works only for keys written through putIntPref.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AppServices.getInstance().getAppContext());
        return sharedPrefs.getInt(key, defaultValue);
    }

    private void putBooleanPref(String key, boolean value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AppServices.getInstance().getAppContext());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public NotationLanguage getNotationFromLanguage(String language) {
        NotationLanguage notation = NotationLanguage.English;

        // Only the part before the first underscore is matched, after lowercasing: "pt_BR" gives
        // Italian, and any code not listed, such as "en" or "hi", keeps the English default.
        switch (language.toLowerCase().split("_")[0]) {
            case "ru":
            case "ua":
            case "by":
            case "be":
                notation = NotationLanguage.Russian;
                break;
            case "de":
            case "no":
            case "da":
            case "fi":
            case "cz":
            case "pl":
            case "hu":
            case "ee":

                notation = NotationLanguage.German;

                break;
            case "nl":
            case "fr":
                notation = NotationLanguage.French;
                break;
            case "it":
            case "es":
            case "pt":
                notation = NotationLanguage.Italian;
                break;
            case "ko":
                notation = NotationLanguage.Korean;
                break;
            case "ja":
            case "jp":
                notation = NotationLanguage.Japanese;
                break;
        }
        return notation;

    }

    public static String localeToString(Locale locale) {
        // The country part is empty when the locale has none, so the result keeps a trailing
        // underscore, as in "fr_" for a language-only locale.
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}

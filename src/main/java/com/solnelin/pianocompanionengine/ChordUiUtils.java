/*
 * Helpers for chord screens: starting activities with a zoom transition when the version check
 * passes, turning an inversion number into a localized suffix, and turning a name that has one
 * superscript section into styled text. formatSuperscript removes the markers and places
 * superscript and size spans over the characters they enclosed.
 */
package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import com.solnelin.pianocompanion.R;

public class ChordUiUtils {
    public static void startActivityWithAnim(Context context, Intent intent, Activity currentActivity) {
        context.startActivity(intent);
        // The zoom transition is applied only when isSdkAbove4 returns true; otherwise the
        // activity starts with the default animation.
        if (VersionCheck.isSdkAbove4())
            UiUtils.INSTANCE.overrideTransition(currentActivity, R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public static void startActivityForResultWithAnim(Intent intent, Activity currentActivity, int requestCode) {
        currentActivity.startActivityForResult(intent, requestCode);
        if (VersionCheck.isSdkAbove4())
            UiUtils.INSTANCE.overrideTransition(currentActivity, R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public static void applyFormatting(SpannableStringBuilder shortNameMd) {
    }

    /**
     * 0 gives an empty string and 1 to 6 give the localized name wrapped as " (name)"; for example
     * 2 gives " (" plus the second_inversion text plus ")". Any other value throws
     * IllegalArgumentException.
     */
    public static String getInversionSuffix(Context context, int inversion) {
        String suffix;

        switch (inversion) {
            case 0:
                suffix = "";
                break;
            case 1:
                suffix = context.getString(R.string.first_inversion);
                break;
            case 2:
                suffix = context.getString(R.string.second_inversion);
                break;
            case 3:
                suffix = context.getString(R.string.third_inversion);
                break;
            case 4:
                suffix = context.getString(R.string.fourth_inversion);
                break;
            case 5:
                suffix = context.getString(R.string.fifth_inversion);
                break;
            case 6:
                suffix = context.getString(R.string.sixth_inversion);
                break;
            default:
                throw new IllegalArgumentException("Inversion:" + inversion);
        }

        if (!suffix.equals(""))
            suffix = " (" + suffix + ")";

        return suffix;
    }

    /**
     * Example: "m<sup>7</sup>" gives start 1 and end 7; after the tags are removed the text is
     * "m7", end becomes 2, and the span [1,2) covers "7". "m<7>" takes the fallback branch with
     * start 1 and end 3-1=2, giving the same result. Every marker is removed, but only the first
     * pair is styled.
     */
    public static SpannableStringBuilder formatSuperscript(String name) {

        int start = name.indexOf("<sup>");
        int end = name.indexOf("</sup>");

        boolean hasSuperscript = (start != -1 && end != -1);

        if (hasSuperscript) {
            name = name.replace("<sup>", "");
            name = name.replace("</sup>", "");
            // end was measured before the five characters of "<sup>" in front of it were removed.
            end -= 5;
        } else {
            start = name.indexOf("<");
            // Subtracting one accounts for the "<" removed before the closing bracket.
            end = name.indexOf(">") - 1;
            hasSuperscript = (start != -1 && end != -1);
            if (hasSuperscript) {
                name = name.replace("<", "");
                name = name.replace(">", "");
            }
        }

        SpannableStringBuilder spannable = null;
        if (start == -1 || end == -1) {
            spannable = new SpannableStringBuilder(name);
        } else {
            spannable = new SpannableStringBuilder(name);
            spannable.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.66f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ChordUiUtils.applyFormatting(spannable);
        return spannable;
    }
}

/*
 * Display contract used by AnnouncementManager: one dialog per announcement type, each receiving
 * Runnables that log the user's choice and, for video, run the follow-up action.
 */
package com.solnelin.pianocompanionengine.services

import android.content.Context

interface AnnouncementView {
    fun showLearnMoreDialog(activityContext: Context,
                            titleId: Int, messageId: Int,
                            learnMoreUrl: String, okAction: Runnable, cancelAction: Runnable, shareAction: Runnable)

    fun showVideoDialog(activityContext: Context, youtubeUrl: String,
                           okAction: Runnable, cancelAction: Runnable)
}

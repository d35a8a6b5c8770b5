/*
 * Decides when to show the next queued announcement and hands it to a view. Two persisted values
 * choose what comes next and keep a three-day gap: the count already shown and the time of the
 * last one. maybeShowAnnouncement reads and updates them, builds logging callbacks and asks
 * AnnouncementView for a learn-more or video dialog.
 */
package com.solnelin.pianocompanionengine.services

import android.content.Context
import android.os.Bundle
import com.solnelin.pianocompanionengine.AnalyticsHelper
import com.solnelin.pianocompanionengine.dto.AnnouncementDto
import java.util.concurrent.TimeUnit

class AnnouncementManager(
        private val settingsManager: KeyValueStore,
        private val networkService: SessionCheck,
        private val view: AnnouncementView?,
        private val trackingEnabled: Boolean) {
    /**
     * The stored count indexes into this list, so the order of addAnnouncement calls decides which
     * announcement appears next.
     */
    private val announcements = arrayListOf<AnnouncementDto>()

    //number of announcements shown
    var numberShown: Int
        get() = settingsManager.getString("announcement_number_shown", "0")!!.toInt()
        set(value) {
            settingsManager.setString("announcement_number_shown", value.toString())
        }

    //time when the last announcement was shown, 0 if the cycle has not started yet
    var shownDate: Long
        get() = settingsManager.getString("announcement_shown_date", "0")!!.toLong()
        set(value) {
            settingsManager.setString("announcement_shown_date", value.toString())
        }

    /**
     * Whole days since shownDate, rounded down: 71 hours gives 2, which still fails the three-day
     * check.
     */
    private val daysSinceShown: Int
        get() {
            val l: Long = System.currentTimeMillis() - shownDate
            return TimeUnit.MILLISECONDS.toDays(l).toInt()
        }

    /**
     * Does nothing unless trackingEnabled; otherwise logs the event with the day gap and queue
     * position as parameters.
     */
    private fun logEvent(eventName: String, daysSince: Int, position: Int) {
        if (!trackingEnabled) {
            return
        }
        val params = Bundle()
        params.putInt("days_since", daysSince)
        params.putInt("position", position)
        AnalyticsHelper.getInstance().logObjectEventWithParams(this, eventName, params)
    }

    fun addAnnouncement(announcement: AnnouncementDto) {
        announcements.add(announcement)
    }

    // announcement type 0 is a learn more dialog, type 1 is a video
    fun maybeShowAnnouncement(context: Context?): Boolean {
        if (this.shownDate == 0L) { // mark announcement cycle start when user does first launch of the app
            this.shownDate = System.currentTimeMillis()
            return false
        }
        // Because shownDate is stamped on the first call, the first announcement waits three full
        // days; once numberShown reaches the list size, nothing more is shown.
        if (this.numberShown >= this.announcements.size || this.daysSinceShown < 3) {
            //only 1 announcement per cycle is allowed and shown only each 3 days
            return false
        }
        val announcement = this.announcements[this.numberShown] //get announcement to show
        if (announcement.type != null && announcement.type == 1 && !networkService.isNetworkAvailable()) {
            //we need network session for video announcement to show
            return false
        }
        // Position and day gap are captured before the counter and date change below, so every
        // logged event reports this announcement's values.
        val position = this.numberShown
        val days = this.daysSinceShown
        // For video announcements, confirming also runs learnMoreAction with the caller's context,
        // which must then be non-null.
        val okAction = Runnable {
            logEvent("announcement_ok", days, position)
            if (announcement.type == 1) {
                val action = announcement.learnMoreAction
                if (action != null) action(context!!)
            }
        }
        val cancelAction = Runnable {
            logEvent("announcement_cancel", days, position)
        }
        val shareAction = Runnable {
            logEvent("announcement_share",days, position)
        }
        logEvent("announcement_shown", days, position)
        // Counter and date advance before any dialog is requested, so the announcement counts as
        // shown and true is returned even when view is null.
        this.numberShown = this.numberShown + 1
        this.shownDate = System.currentTimeMillis()
        if (announcement.type == 0) {
            view?.showLearnMoreDialog(context!!, announcement.titleLocId!!,
                    announcement.descriptionLocId!!,
                    announcement.learnMoreUrl!!,
                    okAction, cancelAction, shareAction)
        } else if (announcement.type == 1) {
            view?.showVideoDialog(context!!, announcement.youtubeUrl!!, okAction, cancelAction)
        }
        return true
    }

    companion object {
        /**
         * Builds a type 1 announcement whose learnMoreAction runs when the user confirms the video
         * dialog.
         */
        fun createYoutubeAnnouncement(youtubeUrl: String, learnMoreAction: (Context) -> Unit): AnnouncementDto {
            val dto = AnnouncementDto()
            dto.type = 1
            dto.learnMoreAction = learnMoreAction
            dto.youtubeUrl = youtubeUrl
            return dto
        }
    }
}

/*
 * Shows announcements as AlertDialogs for AnnouncementManager. The video dialog embeds the URL in
 * an iframe inside a WebView. That view is sized to 16:9 and loaded only once the dialog is shown,
 * with a progress bar visible until loading finishes. The learn-more dialog offers three buttons,
 * each running its callback before any browser or share chooser opens. One shared instance comes
 * from getInstance.
 */
package com.solnelin.pianocompanionengine.services

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.BaseApplication

class DialogAnnouncementView : AnnouncementView {
    override fun showVideoDialog(activityContext: Context, youtubeUrl: String, okAction: Runnable, cancelAction: Runnable) {
        val inflater = LayoutInflater.from(BaseApplication.holder.getAppContext())
        val contentView = inflater.inflate(R.layout.announcement_web_view, null)!!
        val webView = contentView.findViewById<WebView>(R.id.announcementWebView)
        val activityIndicator = contentView.findViewById<ProgressBar>(R.id.ctrlActivityIndicator)
        webView.webChromeClient = object : WebChromeClient() {
            // Falls back to the launcher icon as the video poster when the default poster is null.
            override fun getDefaultVideoPoster(): Bitmap? {
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(activityContext.resources, R.drawable.ic_launcher)
                }
                return super.getDefaultVideoPoster()
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Hides the spinner only at full progress; the show listener makes it visible
                // before loading starts.
                if (newProgress == 100) {
                    activityIndicator.visibility = View.INVISIBLE
                }
            }
        }

        val dialogBuilder = AlertDialog.Builder(activityContext)
        dialogBuilder.setView(contentView)
        // This dialog stays cancelable, so closing it with back or an outside tap runs neither
        // callback.
        dialogBuilder.setPositiveButton(R.string.learn_more) { dialog, which -> okAction.run() }
        dialogBuilder.setNeutralButton(R.string.cancel) { dialog, which -> cancelAction.run() }
        val alertDialog = dialogBuilder.create()
        // Runs once the dialog has been laid out, when measuredWidth is known; before showing it
        // would still be 0.
        alertDialog.setOnShowListener {
            // keep a 16:9 frame for the embedded video
            val width = webView.measuredWidth
            // Integer division happens first: a width of 1000 gives 1000 / 16 = 62, then 62 * 9 =
            // 558, slightly under a true 16:9 height of 562.
            val height = width / 16 * 9
            val layoutParams = webView.layoutParams
            layoutParams.height = height
            layoutParams.width = width
            webView.layoutParams = layoutParams
            val html = "<html><body\"><iframe style=\"border: 0; width: 100%; height: 100%; padding:0px; margin:0px\"  class=\"youtube-player\" scrolling=no type=\"text/html\" src=\"" + youtubeUrl + "\" frameborder=\"0\"></body></html>"
            // JavaScript is switched on just before loadData; the URL is inserted into the markup
            // as given.
            webView.settings.javaScriptEnabled = true
            activityIndicator.visibility = View.VISIBLE
            webView.loadData(html, "text/html", "utf-8")
        }
        alertDialog.show()
    }

    override fun showLearnMoreDialog(activityContext: Context, titleId: Int, messageId: Int, learnMoreUrl: String, okAction: Runnable, cancelAction: Runnable, shareAction: Runnable) {
        val dialogBuilder = AlertDialog.Builder(activityContext)
        dialogBuilder.setTitle(titleId)
        dialogBuilder.setMessage(messageId)
        // Back and outside taps don't close it, so it closes through a button, and each button
        // runs its callback.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(R.string.learn_more) { dialog, which ->
            okAction.run()
            // okAction runs first, so the tap is logged before the browser is launched.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(learnMoreUrl))
            activityContext.startActivity(intent)
        }
        dialogBuilder.setNeutralButton(R.string.share) { dialog, which ->
            shareAction.run()
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // Shared text is the message string, a newline, then the URL.
            intent.putExtra(Intent.EXTRA_TEXT, activityContext.resources.getString(messageId) + "\n" + learnMoreUrl)
            intent.type = "text/plain"
            val shareIntent = Intent.createChooser(intent, null)
            activityContext.startActivity(shareIntent)
        }
        dialogBuilder.setNegativeButton(R.string.cancel) { dialog, which -> cancelAction.run() }
        dialogBuilder.create().show()
    }

    companion object {
        private var instance: DialogAnnouncementView? = null

        /**
         * Lazily creates the single instance; locking on the companion stops concurrent first
         * calls from building two.
         */
        fun getInstance(): DialogAnnouncementView {
            synchronized(this) {
                if (instance == null) {
                    instance = DialogAnnouncementView()
                }
                return instance!!
            }
        }
    }
}

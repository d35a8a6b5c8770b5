/*
 * Base for app dialogs that reports a screen view to analytics when the dialog is created. It uses
 * a name a subclass may set, or else the runtime class name, plus any extra parameters the
 * subclass adds through addAnalyticsParams.
 */
package com.solnelin.pianocompanionengine

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog

abstract class BaseDialog : AppCompatDialog {
    private var screenName: String? = null
    protected fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    open fun trackScreen() {
        val params = Bundle()
        addAnalyticsParams(params)
        val s = screenName ?: javaClass.name
        AnalyticsHelper.getInstance().logScreenWithParams(s, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen()
    }

    open fun addAnalyticsParams(params: Bundle) {}

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}

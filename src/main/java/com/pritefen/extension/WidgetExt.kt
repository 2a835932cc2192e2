/*
 * Widget helpers built on AppWidgetManager.
 */
package com.pritefen.extension

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import com.pritefen.widget.NetBinnenWidget

/**
 * Holds the widget helpers.
 */
object WidgetExt {
    /** Asks the launcher to pin the "net binnen" widget; launchers (or versions) without pinning do nothing. */
    fun requestWidgetPin(context: Context) {
        // Pin requests need API 26 (O).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Returns early when the system provides no AppWidgetManager.
        val manager = context.getSystemService(AppWidgetManager::class.java) ?: return
        // Not every launcher supports pinning, so the request is made only when the manager
        // reports support.
        if (manager.isRequestPinAppWidgetSupported) {
            // No configuration bundle or success callback is passed, so the app is not told
            // whether the user placed the widget.
            manager.requestPinAppWidget(ComponentName(context, NetBinnenWidget::class.java), null, null)
        }
    }
}

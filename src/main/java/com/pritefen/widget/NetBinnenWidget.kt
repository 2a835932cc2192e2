/*
 * Home-screen widget provider. Each update makes the widget's title tappable, and the tap comes
 * back to this same provider as a broadcast. The provider then asks the application, when it is an
 * AppSettings, to call openArticle with null.
 */
package com.pritefen.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.pritefen.R
import drawable.AppSettings

/** The "net binnen" (just in) home-screen widget: a tap opens the latest news through AppSettings.openArticle. */
class NetBinnenWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        // An explicit target plus this class's own action means the tap reaches only this
        // receiver.
        val open = Intent(context, NetBinnenWidget::class.java).setAction(ACTION_OPEN)
        val views = RemoteViews(context.packageName, R.layout.widget_net_binnen).apply {
            setOnClickPendingIntent(R.id.widget_net_binnen_title, PendingIntent.getBroadcast(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
        }
        manager.updateAppWidget(appWidgetIds, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // super.onReceive has already handled the framework's update broadcasts. With any other
        // application class, the tap does nothing.
        if (intent.action == ACTION_OPEN) (context.applicationContext as? AppSettings)?.openArticle(null)
    }

    private companion object {
        const val ACTION_OPEN = "com.pritefen.widget.OPEN_NET_BINNEN"
    }
}

/*
 * Refreshes every placed FlashlightWidget instance. Each one gets the given image resource and a
 * tap action that opens FlashActivity without keeping it in history.
 */
package com.aldalio.flashlight.adfree.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldalio.flashlight.adfree.FlashActivity;
import com.aldalio.flashlight.adfree.R;
import com.aldalio.flashlight.adfree.widgets.FlashlightWidget;

public class WidgetUtil {
	
	public static void updateBlackLargeWidgets(String pack, Context context,
			int id) {
		AppWidgetManager widgetManager = AppWidgetManager
				.getInstance(context);
		ComponentName thisWidget = new ComponentName(context,
				FlashlightWidget.class);
		// Empty when no widget of this provider is placed, and then the loop does nothing.
		int[] allWidgetIds = widgetManager.getAppWidgetIds(thisWidget);

		for (int widgetId : allWidgetIds) {
			// A new RemoteViews for each widget, built from the package name passed in.
			RemoteViews remoteViews = new RemoteViews(pack,
					R.layout.flashlightwidget);
			remoteViews.setImageViewResource(R.id.flashlightW, id);
			Intent intent = new Intent(context, FlashActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// Request code 0 and flags 0, so a matching PendingIntent the system already holds is
			// returned rather than a new one.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					intent, 0);
			remoteViews.setOnClickPendingIntent(R.id.flashlightW,
					pendingIntent);
			widgetManager.updateAppWidget(widgetId, remoteViews);
		}
	}

}

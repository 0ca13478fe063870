/*
 * Serves the light-bulb home-screen widget. On any broadcast it builds lightbulbwidget so that a
 * tap opens LightbulbAtivity, then updates the widget ids listed in the intent.
 */
package com.aldalio.flashlight.adfree.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldalio.flashlight.adfree.LightbulbAtivity;
import com.aldalio.flashlight.adfree.R;

public class LightBulbWidget extends AppWidgetProvider {
	@Override
	public void onReceive(Context context, Intent intent) {

		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.lightbulbwidget);
		Intent launchIntent = new Intent(context, LightbulbAtivity.class);
		// Request code 0 and flags 0, so if the system already holds a matching PendingIntent,
		// that one is reused unchanged.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				launchIntent, 0);
		widgetView.setOnClickPendingIntent(R.id.lightbulbW,
				pendingIntent);

		AppWidgetManager.getInstance(context).updateAppWidget(
				intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),
				widgetView);
	}
}

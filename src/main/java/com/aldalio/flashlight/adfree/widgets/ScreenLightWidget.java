/*
 * Serves the screen-light home-screen widget. On every broadcast it builds screenlightwidget,
 * whose tap opens ScreenLightActivity with a widget flag, and applies it to the ids carried by the
 * intent.
 */
package com.aldalio.flashlight.adfree.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldalio.flashlight.adfree.R;
import com.aldalio.flashlight.adfree.ScreenLightActivity;

public class ScreenLightWidget extends AppWidgetProvider {
	@Override
	public void onReceive(Context context, Intent intent) {

		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.screenlightwidget);
		Intent launchIntent = new Intent(context, ScreenLightActivity.class);
		// Stored in the PendingIntent, so every launch from this widget carries widget=true;
		// unlike FlashlightWidget, no NO_HISTORY flag is set.
		launchIntent.putExtra("widget", true);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				launchIntent, 0);
		widgetView.setOnClickPendingIntent(R.id.screenlightW, pendingIntent);

		AppWidgetManager.getInstance(context).updateAppWidget(
				intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),
				widgetView);
	}
}

/*
 * Serves the strobe-light home-screen widget. Every received broadcast rebuilds strobelightwidget
 * so that a tap launches StrobeLightActivity with a widget flag, then updates the widget ids in
 * the broadcast.
 */
package com.aldalio.flashlight.adfree.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldalio.flashlight.adfree.R;
import com.aldalio.flashlight.adfree.StrobeLightActivity;

public class StrobeLightWidget extends AppWidgetProvider {
	@Override
	public void onReceive(Context context, Intent intent) {

		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.strobelightwidget);
		Intent launchIntent = new Intent(context, StrobeLightActivity.class);
		// The extra rides inside the PendingIntent, so each tap on this widget delivers
		// widget=true to the activity.
		launchIntent.putExtra("widget", true);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				launchIntent, 0);
		widgetView.setOnClickPendingIntent(R.id.strobelightW, pendingIntent);

		AppWidgetManager.getInstance(context).updateAppWidget(
				intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),
				widgetView);
	}
}

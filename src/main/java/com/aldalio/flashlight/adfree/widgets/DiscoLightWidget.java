/*
 * Serves a home-screen widget. Every broadcast it receives rebuilds the discowidget layout with a
 * tap action that opens DiscoActivity, then pushes it to the widget ids the broadcast carries.
 */
package com.aldalio.flashlight.adfree.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldalio.flashlight.adfree.DiscoActivity;
import com.aldalio.flashlight.adfree.R;

public class DiscoLightWidget extends AppWidgetProvider {
	@Override
	public void onReceive(Context context, Intent intent) {

		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.discowidget);
		Intent launchIntent = new Intent(context, DiscoActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				launchIntent, 0);
		widgetView.setOnClickPendingIntent(R.id.discoW,
				pendingIntent);

		// onReceive is overridden without calling super, so AppWidgetProvider callbacks such as
		// onUpdate are never dispatched; the ids come only from EXTRA_APPWIDGET_IDS.
		AppWidgetManager.getInstance(context).updateAppWidget(
				intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),
				widgetView);
	}
}

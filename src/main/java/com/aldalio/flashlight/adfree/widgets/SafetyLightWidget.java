/*
 * Serves the safety-light home-screen widget. Each broadcast rebuilds safetylightwidget so that a
 * tap on safetylightW opens SafetyLightActivity, then applies the views to the ids that came with
 * the intent.
 */
package com.aldalio.flashlight.adfree.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldalio.flashlight.adfree.R;
import com.aldalio.flashlight.adfree.SafetyLightActivity;

public class SafetyLightWidget extends AppWidgetProvider {
	@Override
	public void onReceive(Context context, Intent intent) {

		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.safetylightwidget);
		Intent launchIntent = new Intent(context, SafetyLightActivity.class);

		// Request code 0 and flags 0, so an equal PendingIntent already held by the system is
		// handed back as it is.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				launchIntent, 0);
		widgetView.setOnClickPendingIntent(R.id.safetylightW, pendingIntent);

		AppWidgetManager.getInstance(context).updateAppWidget(
				intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),
				widgetView);
	}
}

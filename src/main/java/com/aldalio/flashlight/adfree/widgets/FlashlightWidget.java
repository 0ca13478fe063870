/*
 * Serves the flashlight home-screen widget. Every received broadcast rebuilds flashlightwidget so
 * that a tap opens FlashActivity with a widget flag, then applies the view to the ids in the
 * broadcast.
 */
package com.aldalio.flashlight.adfree.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldalio.flashlight.adfree.FlashActivity;
import com.aldalio.flashlight.adfree.R;

public class FlashlightWidget extends AppWidgetProvider {

	@Override
	public void onReceive(Context context, Intent intent) {

		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.flashlightwidget);
		Intent launchIntent = new Intent(context, FlashActivity.class);
		// The extra travels inside the PendingIntent, so each launch from this widget carries
		// widget=true; NO_HISTORY keeps FlashActivity out of the back stack once the user leaves
		// it.
		launchIntent.putExtra("widget", true);
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				launchIntent, 0);
		widgetView.setOnClickPendingIntent(R.id.flashlightW, pendingIntent);

		AppWidgetManager.getInstance(context).updateAppWidget(
				intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),
				widgetView);
	}
}

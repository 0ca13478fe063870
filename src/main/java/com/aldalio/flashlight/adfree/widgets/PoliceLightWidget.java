/*
 * Serves the police-light home-screen widget. For every received broadcast it builds
 * policelightswidget with a tap that opens PoliceLightActivity, then applies it to the broadcast's
 * widget ids.
 */
package com.aldalio.flashlight.adfree.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldalio.flashlight.adfree.PoliceLightActivity;
import com.aldalio.flashlight.adfree.R;

public class PoliceLightWidget extends AppWidgetProvider {
	@Override
	public void onReceive(Context context, Intent intent) {

		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.policelightswidget);
		Intent launchIntent = new Intent(context,
				PoliceLightActivity.class);

		PendingIntent pendingIntent = PendingIntent.getActivity(
				context, 0, launchIntent, 0);
		widgetView.setOnClickPendingIntent(R.id.policelightW,
				pendingIntent);

		// Without a super call, no onUpdate or onDeleted callbacks run; this single update is all
		// the provider does.
		AppWidgetManager.getInstance(context).updateAppWidget(
				intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),
				widgetView);
	}
}

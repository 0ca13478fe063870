/*
 * Serves the taser home-screen widget. Each broadcast it receives builds taserwidget with a tap
 * that opens TaserActivity, then pushes it to the widget ids found in the intent.
 */
package com.aldalio.flashlight.adfree.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldalio.flashlight.adfree.R;
import com.aldalio.flashlight.adfree.TaserActivity;

public class TaserWidget extends AppWidgetProvider {
	@Override
	public void onReceive(Context context, Intent intent) {

		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.taserwidget);
		Intent launchIntent = new Intent(context, TaserActivity.class);

		PendingIntent pendingIntent = PendingIntent.getActivity(
				context, 0, launchIntent, 0);
		widgetView.setOnClickPendingIntent(R.id.taserW,
				pendingIntent);

		// All ids listed in EXTRA_APPWIDGET_IDS get the same view; because super is not called, no
		// other AppWidgetProvider callback runs.
		AppWidgetManager.getInstance(context).updateAppWidget(
				intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),
				widgetView);
	}
}

/*
 * Serves the personal-alarm home-screen widget. On each broadcast it wires a tap on personalalarmW
 * to open PersonalAlarmActivity, then updates the widgets named in the intent.
 */
package com.aldalio.flashlight.adfree.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldalio.flashlight.adfree.PersonalAlarmActivity;
import com.aldalio.flashlight.adfree.R;

public class PersonalAlarmWidget extends AppWidgetProvider {
	@Override
	public void onReceive(Context context, Intent intent) {

		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.personalalarmwidget);
		Intent launchIntent = new Intent(context,
				PersonalAlarmActivity.class);

		PendingIntent pendingIntent = PendingIntent.getActivity(
				context, 0, launchIntent, 0);
		widgetView.setOnClickPendingIntent(R.id.personalalarmW,
				pendingIntent);

		// Every broadcast reaches this call, not only updates, and the target ids are exactly
		// those in EXTRA_APPWIDGET_IDS, which is null when the broadcast has none.
		AppWidgetManager.getInstance(context).updateAppWidget(
				intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),
				widgetView);
	}
}

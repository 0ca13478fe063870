/*
 * Checks the menu and the home-screen widgets under Robolectric. Each menu row must carry its
 * label and open its screen. Each widget provider must be in the manifest and, once placed and
 * updated, open its screen with the right extra and flags. The flashlight widgets must keep their
 * click after a redraw.
 */
package com.aldalio.flashlight.adfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;
import android.widget.ListView;

import com.aldalio.flashlight.adfree.util.WidgetUtil;
import com.aldalio.flashlight.adfree.widgets.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuAndWidgetsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void eachMenuEntryOpensItsScreen() {
		// Rows are in the order MenuActivity shows them, with the labels of the default string
		// array.
		Object[][] entries = { { "Flashlight", FlashActivity.class },
				{ "Screen light", ScreenLightActivity.class }, { "Strobe light", StrobeLightActivity.class },
				{ "Police light", PoliceLightActivity.class }, { "Disco light", DiscoActivity.class },
				{ "Safety light", SafetyLightActivity.class }, { "Light bulb", LightbulbAtivity.class },
				{ "Personal alarm", PersonalAlarmActivity.class }, { "Taser", TaserActivity.class } };
		MenuActivity menu = Screens.open(MenuActivity.class, null).get();
		ListView list = menu.getListView();
		assertEquals(entries.length, list.getCount());
		for (int i = 0; i < entries.length; i++) {
			assertEquals(entries[i][0], list.getItemAtPosition(i));
			// Each click is checked against the next started activity, which the shadow hands out
			// only once, so no check sees an earlier start.
			shadowOf(list).performItemClick(i);
			assertEquals(((Class<?>) entries[i][1]).getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eachWidgetOpensItsScreen() throws Exception {
		// Each row holds the provider, the screen its click opens and the expected widget extra.
		// Only the flashlight, screen light and strobe widgets send that extra as true.
		Object[][] widgets = { { FlashlightWidget.class, FlashActivity.class, true },
				{ ScreenLightWidget.class, ScreenLightActivity.class, true },
				{ StrobeLightWidget.class, StrobeLightActivity.class, true },
				{ PoliceLightWidget.class, PoliceLightActivity.class, false },
				{ DiscoLightWidget.class, DiscoActivity.class, false },
				{ SafetyLightWidget.class, SafetyLightActivity.class, false },
				{ LightBulbWidget.class, LightbulbAtivity.class, false },
				{ PersonalAlarmWidget.class, PersonalAlarmActivity.class, false },
				{ TaserWidget.class, TaserActivity.class, false } };
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		// the providers that a home screen finds in the manifest
		Set<String> registered = new HashSet<>();
		// A receiver counts only when its provider meta-data names a resource, that is, when it is
		// not 0.
		for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(
				new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE), PackageManager.GET_META_DATA))
			if (receiver.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) != 0)
				registered.add(receiver.activityInfo.name);
		// Widget ids are the row indexes, so each provider gets its own id.
		for (int id = 0; id < widgets.length; id++) {
			Class<?> provider = (Class<?>) widgets[id][0];
			assertTrue(registered.contains(provider.getName()));
			// placed, then sent its update as the host does
			shadowOf(manager).bindAppWidgetId(id, new ComponentName(app, provider));
			((AppWidgetProvider) provider.newInstance()).onReceive(app, new Intent(
					AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { id }));
			// Clicks the view the provider has just set for this id.
			shadowOf(manager).getViewFor(id).performClick();
			Intent started = shadowOf(app).getNextStartedActivity();
			assertEquals(((Class<?>) widgets[id][1]).getName(), started.getComponent().getClassName());
			assertEquals(widgets[id][2], started.getBooleanExtra("widget", false));
			// Only the flashlight widget's intent must carry FLAG_ACTIVITY_NO_HISTORY.
			assertEquals(provider == FlashlightWidget.class,
					(started.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
		}
	}

	@Test
	public void flashlightWidgetsAreRedrawnAndStillOpenTheFlashlight() {
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		int[] ids = { 1, 2 };
		for (int id : ids)
			shadowOf(manager).bindAppWidgetId(id, new ComponentName(app, FlashlightWidget.class));
		// Redraws every placed flashlight widget with the on image. Both ids must show it and
		// still open FlashActivity, so the redraw must keep the click.
		WidgetUtil.updateBlackLargeWidgets(app.getPackageName(), app, R.drawable.flashlight_on);
		for (int id : ids) {
			ImageView view = (ImageView) shadowOf(manager).getViewFor(id);
			assertEquals(R.drawable.flashlight_on, Screens.drawableId(view));
			view.performClick();
			assertEquals(FlashActivity.class.getName(),
					shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}
}

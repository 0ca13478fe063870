/*
 * Lists the entries of the screens string array and opens the activity at the same position in
 * SCREENS.
 */
package com.aldalio.flashlight.adfree;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The list of the light screens; choosing one opens it.
 */
public class MenuActivity extends ListActivity {

	// In the order of the "screens" string array.
	private static final Class<?>[] SCREENS = { FlashActivity.class,
			ScreenLightActivity.class, StrobeLightActivity.class,
			PoliceLightActivity.class, DiscoActivity.class,
			SafetyLightActivity.class, LightbulbAtivity.class,
			PersonalAlarmActivity.class, TaserActivity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, getResources()
						.getStringArray(R.array.screens)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The position picks the class directly. The string array and SCREENS must have the same
		// length and order: a longer array throws for its extra rows, and a reordered one opens
		// the wrong screen.
		startActivity(new Intent(this, SCREENS[position]));
	}
}

/*
 * Runs MainActivity under Robolectric and checks that GO passes the picked month and day to
 * DetailsActivity, that the about and privacy menu items behave as expected, and that
 * getOptimalSlotSize picks its size from the screen. JUnit makes a new test instance for each
 * test, so every test starts from a fresh activity.
 */
package com.obrinex.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	@Test
	public void goStartsDetailsForThePickedMonthAndDay() {
		assertEquals(activity.getString(R.string.txt_please_dob),
				((TextView) activity.findViewById(R.id.txt_dob)).getText().toString());
		DatePicker picker = activity.findViewById(R.id.datePicker);
		int[][] dates = { { 2, 15 }, { 11, 31 } };
		for (int[] date : dates) {
			// The year is not checked; only the zero-based month and the day travel in the extras,
			// and 11/31 is the last day of the year.
			picker.updateDate(1990, date[0], date[1]);
			activity.findViewById(R.id.buttonGO).performClick();
			// Each click queues one started intent, which is taken here so the next pass sees only
			// its own.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(date[0], started.getIntExtra("MONTH", -1));
			assertEquals(date[1], started.getIntExtra("DAY", -1));
		}
	}

	@Test
	public void aboutShowsTheVersionAndCloses() {
		shadowOf(activity).clickMenuItem(R.id.menu_about);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.dialog_about_detial, "1.11"),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the queued dismissal before the dialog is checked.
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void privacyOpensThePolicyPage() {
		shadowOf(activity).clickMenuItem(R.id.menu_privacy);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://apps.example/privacy_policy.php?appCode=6&Ver=2"), started.getData());
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-hdpi")
	public void slotSizeIsTheFirstBannerThatFits() {
		// 720 px wide at density 1.5: 728 dp needs 1092 px, 468 x 60 dp fits.
		assertEquals(90, (int) MainActivity.getOptimalSlotSize(activity));
		// Both activities are expected to give the same slot size for the same screen.
		assertEquals(90, (int) DetailsActivity.getOptimalSlotSize(activity));
	}

	@Test
	@Config(qualifiers = "w300dp-h500dp-mdpi")
	public void slotSizeFallsBackTo50dpWhenNoBannerFits() {
		// At density 1 the screen is 300 px wide, and with no banner fitting, 50 is returned.
		assertEquals(50, (int) MainActivity.getOptimalSlotSize(activity));
	}
}

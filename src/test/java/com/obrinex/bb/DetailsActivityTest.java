/*
 * Runs DetailsActivity under Robolectric for a given month and day and checks its tab strip, the
 * pager page texts and where tapping a text sends it. Each test calls start first, and the helpers
 * then read views from the activity that start built. tabs returns the strip's row of tab views,
 * and pageText finds a page's text view by walking its fragment's view tree.
 */
package com.obrinex.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

	private static final String TRANSLATE = "com.google.android.apps.translate";
	private final Application app = RuntimeEnvironment.getApplication();
	private DetailsActivity activity;

	/** Starts DetailsActivity with the extras that MainActivity's GO puts in. */
	private void start(int month, int day) {
		Intent intent = new Intent(app, DetailsActivity.class).putExtra("MONTH", month).putExtra("DAY", day);
		activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
	}

	private ViewGroup tabs() {
		// Child 0 of the tab strip is the LinearLayout that holds one TextView per tab.
		return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
	}

	/** The text view of the page shown at position. */
	private TextView pageText(int position) {
		// The tag follows the pattern FragmentPagerAdapter uses for its fragments, built from the
		// pager id and the position, so only pages the pager has already created can be found.
		ViewGroup page = (ViewGroup) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
		ViewGroup column = (ViewGroup) page.getChildAt(0);
		return (TextView) ((ScrollView) column.getChildAt(1)).getChildAt(0);
	}

	@Test
	public void showsTheTwelveTitlesAndTheCharaEntryForTheDate() {
		start(2, 15);
		String[] titles = { "性格", "愛情運", "金錢運", "事業運", "健康運", "幸運數位", "生日花", "花語",
				"誕生石", "誕生石的傳說", "適合你的戀愛對象", "適合你的朋友對象" };
		assertEquals(titles.length, tabs().getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) tabs().getChildAt(i)).getText().toString());
		}
		// Month 2 is shown as 3, so the page reads the month one higher than the extra it was
		// given.
		assertEquals("3/15\n\n\n", pageText(0).getText().toString());
	}

	@Test
	public void tappingATabShowsThatTopicsPage() {
		start(0, 31);
		tabs().getChildAt(10).performClick();
		assertEquals(10, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
		// Month 0 reads from the lover_M1 array, and day 31 reads its entry at index 30.
		assertEquals(activity.getResources().getStringArray(R.array.lover_M1)[30] + "\n\n\n",
				pageText(10).getText().toString());
	}

	@Test
	public void swipingPagesScrollsTheStripAlong() {
		start(2, 15);
		ViewPager pager = activity.findViewById(R.id.pager);
		for (int i = 0; i < 3; i++) { // three swipes to the next page
			pager.beginFakeDrag();
			// Dragging left by a full pager width moves one page forward, so the pager ends on
			// page 3 and the strip must have scrolled away from its start.
			pager.fakeDragBy(-pager.getWidth());
			pager.endFakeDrag();
		}
		assertTrue(activity.findViewById(R.id.tabs).getScrollX() > 0);
	}

	@Test
	public void aDayPastTheEndOfTheMonthIsEmpty() {
		start(1, 30);
		// Month 1 with day 30 gives a page holding only the three trailing newlines.
		assertEquals("\n\n\n", pageText(0).getText().toString());
	}

	@Test
	public void tappingTheTextSendsItToTheTranslateApp() {
		PackageInfo translate = new PackageInfo();
		translate.packageName = TRANSLATE;
		// Installing the package makes the translate app present, so the text is sent straight to
		// it.
		shadowOf(app.getPackageManager()).installPackage(translate);
		start(2, 15);
		pageText(0).performClick();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(TRANSLATE, sent.getPackage());
		assertEquals("text/plain", sent.getType());
		// The sent text is the tab title, a blank line, and then the page text.
		assertEquals("性格\n\n3/15\n\n\n", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void withoutTheTranslateAppTheStorePageOpens() {
		start(2, 15);
		pageText(0).performClick();
		// With no translate app installed, the click opens the store's market URI for that package
		// instead.
		assertEquals(Uri.parse("market://details?id=" + TRANSLATE),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void withoutAStoreAppTheWebStorePageOpens() {
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=" + TRANSLATE));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With checkActivities on, Robolectric fails any start whose intent has no resolver; only
		// the web URL has one, so the market intent fails and the web page opens.
		shadowOf(app).checkActivities(true);
		start(2, 15);
		pageText(0).performClick();
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}
}

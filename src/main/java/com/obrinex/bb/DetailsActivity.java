/*
 * DetailsActivity reads a month and day from its launching Intent and builds a pager of twelve
 * titled pages, each a fragment made from its page index and that date, with a tab strip linked to
 * the pager. It then applies a fixed colour to the tab indicator and, on Honeycomb and later, to
 * the action bar background, cross-fading from the previous background when there is one. A static
 * helper picks a banner height in pixels that fits the screen.
 */
package com.obrinex.bb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obrinex.bb.lib.extensions.PagerSlidingTabStrip;
import com.obrinex.bb.lib.extensions.SuperAwesomeCardFragment;

public class DetailsActivity extends FragmentActivity {
	private MyPagerAdapter adapter;
	private ViewPager pager;
	private PagerSlidingTabStrip tabs;
	private final Handler handler = new Handler();
	private Drawable oldBackground = null;
	/**
	 * Starting colour applied in onCreate; changeColor replaces it with each new colour.
	 */
	private int currentColor = 0xFF66AAFF;
	private int month = 1, day = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);

		Intent intent = getIntent();
		// Each extra falls back to 1 when the Intent does not carry it.
		month = intent.getIntExtra("MONTH", 1);
		day = intent.getIntExtra("DAY", 1);

		tabs = findViewById(R.id.tabs);
		pager = findViewById(R.id.pager);
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);

		tabs.setViewPager(pager);
		// This must run after tabs is assigned, because changeColor calls tabs.setIndicatorColor.
		changeColor(currentColor);
	}

	/**
	 * Returns, in pixels, the height of the first and largest banner whose width and height both
	 * fit the screen.
	 */
	public static Integer getOptimalSlotSize(Activity activity) {
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
	    // The screen may be in portrait or landscape, so both dimensions are checked

	    double density = outMetrics.density;
	    double widthPixels = outMetrics.widthPixels;
	    double heightPixels = outMetrics.heightPixels;

	    // Banner sizes as {width, height} pairs in dp, largest first
	    final double[] adMobBannerSizes = new double[]{728, 90, 468, 60, 320, 50};
	    // i takes the values 0, 2 and 4, one per pair. For example, with density 2 and a 1080 x
	    // 1920 screen, 728*2=1456 exceeds 1080, but 468*2=936 and 60*2=120 both fit, so the result
	    // is 120.
	    for (int i=0;i<=5;i+=2){
	        if (adMobBannerSizes[i]*density<=widthPixels
	                && adMobBannerSizes[i+1]*density<=heightPixels)
	        {
	            return (int)(adMobBannerSizes[i+1]*density);
	        }
	    }

	    //Goes with the default 320 x 50 px = 320dp x 50dp
	    return (int)(50*density);
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {
		private final String[] TITLES = { "性格", "愛情運", "金錢運", "事業運", "健康運",
				"幸運數位", "生日花", "花語", "誕生石", "誕生石的傳說", "適合你的戀愛對象", "適合你的朋友對象"};

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// position runs from 0 to getCount()-1, one title per page.
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public Fragment getItem(int position) {
			// Each page gets its own index and the same date passed into this activity.
			return SuperAwesomeCardFragment.newInstance(position, month, day);
		}

	}

	private void changeColor(int newColor) {
		tabs.setIndicatorColor(newColor);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			// 11 and above:
			// using transition drawable to make it look better on v11+ devices
			ColorDrawable colorDrawable = new ColorDrawable(newColor);
			Drawable actionBarDrawable = getResources().getDrawable(
					R.drawable.actionbar_bottom);
			LayerDrawable ld = new LayerDrawable(new Drawable[] { colorDrawable,
					actionBarDrawable });
			// On the first call there is no earlier background, so the layer is shown without a
			// fade.
			if (oldBackground == null) {
				// Below JELLY_BEAN_MR1, the drawable reaches the action bar only through
				// drawableCallback, whose invalidateDrawable sets it as the background.
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
					ld.setCallback(drawableCallback);
				else
					getActionBar().setBackgroundDrawable(ld);
			} else {
				TransitionDrawable td = new TransitionDrawable(new Drawable[] {
						oldBackground, ld });
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
					td.setCallback(drawableCallback);
				else
					getActionBar().setBackgroundDrawable(td);
				// Cross-fades from the old background to the new layer over 200 ms.
				td.startTransition(200);
			}
			// The layer is kept so that the next call can fade from it.
			oldBackground = ld;

			// Toggle the title so the action bar redraws its new background
			getActionBar().setDisplayShowTitleEnabled(false);
			getActionBar().setDisplayShowTitleEnabled(true);
		}
		currentColor = newColor;
	}

	private Drawable.Callback drawableCallback = new Drawable.Callback() {
		@Override
		public void invalidateDrawable(Drawable who) {
			getActionBar().setBackgroundDrawable(who);
		}

		@Override
		public void scheduleDrawable(Drawable who, Runnable what, long when) {
			// Frame steps of the transition are posted on the activity's handler at the requested
			// uptime, and removed again in unscheduleDrawable.
			handler.postAtTime(what, when);
		}

		@Override
		public void unscheduleDrawable(Drawable who, Runnable what) {
			handler.removeCallbacks(what);
		}
	};

}

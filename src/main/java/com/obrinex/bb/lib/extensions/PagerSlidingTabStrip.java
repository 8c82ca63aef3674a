/*
 * Shows a horizontally scrolling row of text tabs, one for each page of a ViewPager, and draws an
 * indicator bar, a full-width underline and dividers beneath and between them. setViewPager builds
 * the tabs from the adapter and registers a PageListener. As the pager scrolls, the listener
 * writes currentPosition and currentPositionOffset, scrolls the strip and invalidates it. onDraw
 * then reads those two fields to place the indicator between the current tab and the next. The tab
 * order in tabsContainer must match page order, since page positions are used as child indices
 * throughout.
 */
package com.obrinex.bb.lib.extensions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrinex.bb.R;

/**
 * A scrolling row of tabs, one per page of a ViewPager and titled by the adapter's page titles.
 * An indicator under the current tab follows the pager as it scrolls, over an underline along the
 * bottom, with a divider between tabs. Tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * The only child of this scroll view; child i is the tab for page i, an indexing that onDraw,
	 * scrollToChild and the listener all depend on.
	 */
	private final LinearLayout tabsContainer;
	/**
	 * Shared by the indicator and the underline, so its color is reset before each rectangle is
	 * drawn.
	 */
	private final Paint rectPaint = new Paint();
	private final Paint dividerPaint = new Paint();
	private ViewPager pager;

	// The page shown at the left of the pager, and how far (0 to 1) it has scrolled to the next.
	private int currentPosition = 0;
	private float currentPositionOffset = 0f;
	/**
	 * Last x passed to scrollTo, kept so repeated requests for the same position are skipped.
	 */
	private int lastScrollX = 0;

	/**
	 * Not final because setIndicatorColor can change it after construction.
	 */
	private int indicatorColor;
	private final int underlineColor, dividerColor;
	private final int indicatorHeight, underlineHeight, dividerPadding, tabPadding, scrollOffset;
	private final int tabBackgroundResId;
	private final boolean shouldExpand, textAllCaps;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill-viewport stretches the tab row to the strip's width when the tabs are narrower,
		// which lets the weighted tabs of shouldExpand share that width; a ViewGroup skips onDraw
		// unless will-not-draw is cleared.
		setFillViewport(true);
		setWillNotDraw(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		// Each attribute falls back to the default given beside it, and the TypedArray must be
		// recycled once read.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
		indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_indicatorColor, 0xFF666666);
		underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_underlineColor, 0x1A000000);
		dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_dividerColor, 0x1A000000);
		indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_indicatorHeight, dp(8));
		underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_underlineHeight, dp(2));
		dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_dividerPadding2, dp(12));
		tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_tabPaddingLeftRight, dp(24));
		scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_scrollOffset, dp(52));
		tabBackgroundResId = a.getResourceId(R.styleable.PagerSlidingTabStrip_tabBackground, R.drawable.background_tab);
		shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_shouldExpand, false);
		textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_textAllCaps2, true);
		a.recycle();

		rectPaint.setAntiAlias(true);
		dividerPaint.setStrokeWidth(dp(1));
	}

	/** Makes one tab per page of the pager's adapter and follows the pager from now on. */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new PageListener());

		// Clearing first makes a repeated call replace the tabs rather than append to them.
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// The pager must already have an adapter, because its result is used without a check.
		for (int i = 0; i < adapter.getCount(); i++) {
			// A final copy of the loop index for the click listener to capture.
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setAllCaps(textAllCaps);
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setBackgroundResource(tabBackgroundResId);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// With shouldExpand, zero width and weight 1 split the row equally among the tabs;
			// otherwise each tab is as wide as its text plus tabPadding on both sides.
			tabsContainer.addView(tab, shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// Puts the indicator under the pager's selected tab before any scroll event arrives.
		currentPosition = pager.getCurrentItem();
		invalidate();
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	/**
	 * Converts dp to whole pixels, truncating; for example, dp(8) at density 1.5 gives 12.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/** Scrolls the strip so the tab at position, moved on by offset pixels, stays in view. */
	private void scrollToChild(int position, int offset) {
		// Example: tab 2 with left edge 300, zero offset and a scrollOffset of 52 gives a scroll
		// of 248. Only page 0 at zero offset stays at its own left edge with nothing subtracted.
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		// onPageScrolled calls this on every frame of a swipe, so an unchanged position is not
		// scrolled again.
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		if (count == 0) {
			return;
		}
		int height = getHeight();

		// The indicator slides from the current tab towards the next one as the pages scroll.
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float left = currentTab.getLeft();
		float right = currentTab.getRight();
		// Example: offset 0.25 with the current tab's left at 0 and the next tab's left at 200
		// moves the left edge to 50; the last tab has no next tab to move towards.
		if (currentPositionOffset > 0f && currentPosition < count - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			left += currentPositionOffset * (nextTab.getLeft() - left);
			right += currentPositionOffset * (nextTab.getRight() - right);
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);

		rectPaint.setColor(underlineColor);
		// Drawn after the indicator, so it paints over the indicator's lowest underlineHeight
		// pixels; it spans the whole tab row, which can be wider than the visible strip.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		dividerPaint.setColor(dividerColor);
		// Draws count - 1 lines at the right edge of every tab except the last, each inset by
		// dividerPadding at the top and the bottom.
		for (int i = 0; i < count - 1; i++) {
			int x = tabsContainer.getChildAt(i).getRight();
			canvas.drawLine(x, dividerPadding, x, height - dividerPadding, dividerPaint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			// Turns the pager's fraction into pixels of the current tab's width; for example, 0.5
			// of a 240 px tab scrolls 120 px past its left edge.
			scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			invalidate();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// Once scrolling stops, snaps the strip to the selected tab with no partial
				// offset.
				scrollToChild(pager.getCurrentItem(), 0);
			}
		}

		@Override
		public void onPageSelected(int position) {
		}
	}
}

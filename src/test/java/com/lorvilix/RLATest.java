/*
 * Robolectric tests of the RLA app-wall activity. Each test seeds AdRequestManager with five ads
 * served two to a page, and sets whether a request fails. It then starts the activity and drives
 * the list's paging footer, an item click, the back button or the retry view.
 */
package com.lorvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorvilix.manage.ReDictory;
import com.lorvilix.model.ad.bean.AppWallAdInfo;
import com.lorvilix.request.AdRequestManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The app wall needs nothing of the game's application.
@Config(application = Application.class)
public class RLATest {
	private final List<AppWallAdInfo> ads = new ArrayList<AppWallAdInfo>();

	/**
	 * Five ads at two per page give pages of 2, 2 and 1. The manager is set before the activity is
	 * built because the first page is already shown when setup returns.
	 */
	private RLA start(boolean fail) {
		for (int i = 0; i < 5; i++) {
			this.ads.add(new AppWallAdInfo("Ad " + i, "http://ads.example/" + i));
		}
		AdRequestManager.getInstance().setAds(this.ads, 2);
		AdRequestManager.getInstance().setFail(fail);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RLA.class);
		return Robolectric.buildActivity(RLA.class, intent).setup().get();
	}

	private static void click(View v) {
		v.performClick();
		// Idling the main looper runs anything the click posted before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ViewGroup content(RLA rla) {
		// The child of the content frame is the activity's root layout; the title bar and the list
		// are looked up inside it.
		return (ViewGroup) ((ViewGroup) rla.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static ListView list(RLA rla) {
		ViewGroup content = content(rla);
		// Only direct children are scanned, and null is returned when no ListView is there, which
		// the failure test relies on.
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof ListView) {
				return (ListView) content.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void showsPagesOpensAnAdAndGoesBack() {
		RLA rla = start(false);
		ListView list = list(rla);
		// Footers are left out so only ads are counted: 2 after the first page.
		assertEquals(2, list.getCount() - list.getFooterViewsCount());
		// The footer asks for the next page; the last page removes it.
		click(list.getAdapter().getView(list.getCount() - 1, null, list));
		assertEquals(4, list.getCount() - list.getFooterViewsCount());
		click(list.getAdapter().getView(list.getCount() - 1, null, list));
		// 2 + 2 + 1 = 5 ads, and with no footer left the raw count equals the ad count.
		assertEquals(5, list.getCount());
		assertEquals(0, list.getFooterViewsCount());
		assertSame(this.ads.get(4), list.getAdapter().getItem(4));

		// A click on position 3 must open that ad's link with ACTION_VIEW and record the ad as the
		// newest entry of ReDictory's clicked list.
		list.performItemClick(null, 3, 3);
		Intent detail = shadowOf(rla).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, detail.getAction());
		assertEquals("http://ads.example/3", detail.getDataString());
		assertSame(this.ads.get(3), ReDictory.getInstance().clicked.get(ReDictory.getInstance().clicked.size() - 1));

		// The title bar's back button.
		click(((ViewGroup) content(rla).getChildAt(0)).getChildAt(0));
		assertTrue(rla.isFinishing());
	}

	@Test
	public void aFailedRequestShowsTheRetryViewThatLoadsAgain() {
		RLA rla = start(true);
		assertNull(list(rla));
		// Clearing the failure flag before the click lets the reload succeed; after it, the view
		// with id 222 is gone and the first page of 2 shows.
		View retry = rla.findViewById(222);
		AdRequestManager.getInstance().setFail(false);
		click(retry);
		assertNull(rla.findViewById(222));
		assertEquals(2, list(rla).getCount() - list(rla).getFooterViewsCount());
	}
}

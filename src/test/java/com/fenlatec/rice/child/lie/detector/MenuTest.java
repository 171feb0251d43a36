/*
 * Checks the main menu's buttons, and then the About screen's buttons, by the intents they start.
 * A fresh LoadingScreen is built before each test. click presses a view and returns the next
 * intent its activity started, so each assertion looks at that one intent. Only Tutorial and About
 * are actually built from their intents; the other targets are checked by component, action and
 * data alone.
 */
package com.fenlatec.rice.child.lie.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu and the screens and intents that its buttons reach.
 *
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	
	LoadingScreen menu;
	
	@Before
	public void setUp() {
		menu = Robolectric.buildActivity(LoadingScreen.class).setup().get();
	}
	
	/**Clicks the view and returns the intent that it started */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// This returns null when the click started nothing, and the caller's next call on it then
		// throws.
		return shadowOf(activity).getNextStartedActivity();
	}
	
	@Test
	public void buttonsOpenTheirScreens() {
		assertEquals(ChooseOutcome.class.getName(), click(menu, R.id.txt_begin).getComponent().getClassName());
		assertEquals(Settings.class.getName(), click(menu, R.id.btn_settings).getComponent().getClassName());
		assertEquals(About.class.getName(), click(menu, R.id.btn_about).getComponent().getClassName());
		// The menu puts an AdView first in its ad container.
		assertTrue(((LinearLayout) menu.findViewById(R.id.ll_adview)).getChildAt(0) instanceof AdView);
	}
	
	@Test
	public void tutorialTellsHowToUseTheDetector() {
		Intent intent = click(menu, R.id.btn_tutorial);
		assertEquals(Tutorial.class.getName(), intent.getComponent().getClassName());
		
		Tutorial tutorial = Robolectric.buildActivity(Tutorial.class, intent).setup().get();
		ViewGroup content = (ViewGroup) tutorial.findViewById(android.R.id.content);
		// This relies on the tutorial layout's root being the first child of the content view, and
		// on the text being that root's first child.
		TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(tutorial.getString(R.string.tutorial_text), text.getText().toString());
	}
	
	@Test
	public void moreAppsViewsTheStoreLink() {
		Intent intent = click(menu, R.id.btn_more);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The store link comes from the string resources and is parsed the same way here, so the
		// two Uri values compare equal.
		assertEquals(Uri.parse(menu.getString(R.string.android_market_link)), intent.getData());
	}
	
	@Test
	public void shareOffersAChooser() {
		Intent chooser = click(menu, R.id.btn_share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(menu.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
		
		// The send intent is carried inside the chooser as an extra, so its action, type and texts
		// are read from there.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(menu.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared text is the message string, then a space, then a fixed store address written
		// in the test.
		assertEquals(menu.getString(R.string.share_message) + " https://play.google.com/store/apps/developer?id=Sample+Developer",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}
	
	@Test
	public void aboutMailsAndOpensTheSite() {
		About about = Robolectric.buildActivity(About.class, click(menu, R.id.btn_about)).setup().get();
		
		Intent mail = click(about, R.id.btn_contactMe);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The mail address is carried in the mailto Uri itself, and the app name is used as the
		// subject.
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals(about.getString(R.string.about_email), mail.getData().getSchemeSpecificPart());
		assertEquals(about.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		
		Intent site = click(about, R.id.btn_site);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		// The site address is a literal in the test, not a resource.
		assertEquals("http://www.sample-site.example", site.getDataString());
	}
}

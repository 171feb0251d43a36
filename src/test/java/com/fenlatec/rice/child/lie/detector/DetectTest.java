/*
 * Drives the detector through Robolectric, from the menu's Begin button to the result screen, and
 * checks that saved settings reach that screen. The helpers chain the screens in the order the app
 * opens them. fromMenu builds LoadingScreen and clicks a button, and next takes the intent the
 * last screen started and builds the screen it names. detect taps an answer on ChooseOutcome and
 * hands the Waiting screen it reaches to result, which lets time pass and then opens
 * TrueFalseResult. Colors are read from ColorDrawable backgrounds and vibration from the shadow
 * vibrator, so each check sees what the screen itself set.
 */
package com.fenlatec.rice.child.lie.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/** The detector from Begin to the result, and the settings that it shows.
 *
 */
@RunWith(RobolectricTestRunner.class)
public class DetectTest {
	
	/**Checks that the activity started the screen and opens it */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// getNextStartedActivity hands back the intent the screen queued and takes it off the
		// queue, so each started screen can be taken only once. A null here means nothing was
		// started, and the next line then throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Building from the received intent, not from a bare class, keeps any extras the previous
		// screen put in it. setup runs the activity through create, start and resume, so its views
		// exist when the caller looks them up.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
	
	/**Opens the menu, presses the button and opens the screen it started */
	static <T extends Activity> T fromMenu(int button, Class<T> screen) {
		LoadingScreen menu = Robolectric.buildActivity(LoadingScreen.class).setup().get();
		menu.findViewById(button).performClick();
		return next(menu, screen);
	}
	
	static ChooseOutcome begin() {
		return fromMenu(R.id.txt_begin, ChooseOutcome.class);
	}
	
	/**Lets Waiting's timer fire and opens the result it started */
	static TrueFalseResult result(Waiting waiting) throws InterruptedException {
		// Real time passes here, and then the main looper runs whatever is queued on it. The check
		// below needs Waiting to have finished by then.
		Thread.sleep(3000);
		ShadowLooper.idleMainLooper();
		assertTrue(waiting.isFinishing());
		return next(waiting, TrueFalseResult.class);
	}
	
	/**Taps the area of ChooseOutcome and returns the result it leads to */
	static TrueFalseResult detect(ChooseOutcome choose, int area) throws InterruptedException {
		choose.findViewById(area).performClick();
		// Tapping an answer closes ChooseOutcome as well as starting Waiting.
		assertTrue(choose.isFinishing());
		Waiting waiting = next(choose, Waiting.class);
		// Waiting puts an AdView as the first child of its big ad container.
		assertTrue(((LinearLayout) waiting.findViewById(R.id.ll_big_ad)).getChildAt(0) instanceof AdView);
		return result(waiting);
	}
	
	static int color(View v) {
		// This works only for views whose background is a plain ColorDrawable; any other drawable
		// makes the cast throw.
		return ((ColorDrawable) v.getBackground()).getColor();
	}
	
	static long vibration(Activity activity) {
		// The shadow records the length in milliseconds of the last vibrate call, and gives 0 when
		// none was made.
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE));
		return vibrator.getMilliseconds();
	}
	
	@Test
	public void detectShowsTheBuiltInResults() throws InterruptedException {
		// With no saved settings, the true answer shows green with black text and the false answer
		// shows red with a 500 ms vibration.
		TrueFalseResult truth = detect(begin(), R.id.txt_true);
		TextView txt_result = truth.findViewById(R.id.txt_result);
		assertEquals(truth.getString(R.string.main_true), txt_result.getText().toString());
		assertEquals(Color.GREEN, color(txt_result));
		assertEquals(Color.BLACK, txt_result.getCurrentTextColor());
		
		TrueFalseResult lie = detect(begin(), R.id.txt_false);
		txt_result = lie.findViewById(R.id.txt_result);
		assertEquals(lie.getString(R.string.main_false), txt_result.getText().toString());
		assertEquals(Color.RED, color(txt_result));
		assertEquals(500, vibration(lie));
		
		// Tapping the result closes the screen.
		txt_result.performClick();
		assertTrue(lie.isFinishing());
	}
	
	@Test
	public void waitingWithoutResultLeavesTheScreenAsLaidOut() throws InterruptedException {
		// A Waiting screen built without an intent from ChooseOutcome leads to a result screen
		// that keeps its laid-out back text and does not vibrate.
		TrueFalseResult result = result(Robolectric.buildActivity(Waiting.class).setup().get());
		assertEquals(result.getString(R.string.result_back), ((TextView) result.findViewById(R.id.txt_result)).getText().toString());
		assertEquals(0, vibration(result));
	}
	
	/**Drags the seek bar to the fraction of its length as a finger does */
	static void drag(SeekBar bar, float fraction) {
		// x lies that fraction along the track between the paddings. A 200 px bar with 10 px
		// padding on each side and a fraction of 0.3 gives 10 + 0.3 * 180 = 64. All three events
		// share one time and one point, so the bar sees a finger land, stay and lift there.
		float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
		float y = bar.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}
	
	@Test
	public void savedSettingsChangeTheDetector() throws InterruptedException {
		Settings settings = fromMenu(R.id.btn_settings, Settings.class);
		
		((EditText) settings.findViewById(R.id.etxt_true)).setText("Honest");
		((EditText) settings.findViewById(R.id.etxt_false)).setText("Liar");
		
		SeekBar sb_true = (SeekBar) settings.findViewById(R.id.sb_true);
		drag(sb_true, 0.3f);
		int progress = sb_true.getProgress();
		// The drag must leave the bar at a nonzero value other than 50, and Settings must vibrate
		// for ten milliseconds per step when the value changes.
		assertTrue(progress > 0 && progress != 50);
		assertEquals(progress * 10, vibration(settings));
		
		View btn_true_color = settings.findViewById(R.id.btn_true_color);
		btn_true_color.performClick();
		ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
		ViewGroup picked = picker.findViewById(android.R.id.content);
		// The dialog's content holds its vertical layout. That layout's first child is the strip
		// showing the starting color, and its second child is the row of hues.
		ViewGroup hues = (ViewGroup) ((ViewGroup) picked.getChildAt(0)).getChildAt(1);
		// The ninth of twelve hues is 240 degrees round the wheel: blue
		hues.getChildAt(8).performClick();
		assertFalse(picker.isShowing());
		// The picked color goes back to Settings, which paints the button with it.
		assertEquals(Color.BLUE, color(btn_true_color));
		
		settings.findViewById(R.id.btn_save).performClick();
		// Saving shows a toast and closes Settings. The values must be stored by then, because the
		// next Begin builds a fresh ChooseOutcome that reads them.
		assertEquals(settings.getString(R.string.settings_save_toast), ShadowToast.getTextOfLatestToast());
		assertTrue(settings.isFinishing());
		
		ChooseOutcome choose = begin();
		TextView txt_true = choose.findViewById(R.id.txt_true);
		TextView txt_false = choose.findViewById(R.id.txt_false);
		assertEquals("Honest", txt_true.getText().toString());
		assertEquals("Liar", txt_false.getText().toString());
		assertEquals(Color.BLUE, color(txt_true));
		// Only the true color was changed, so the false area keeps its default red.
		assertEquals(Color.RED, color(txt_false));
		
		TrueFalseResult truth = detect(choose, R.id.txt_true);
		TextView txt_result = truth.findViewById(R.id.txt_result);
		assertEquals("Honest", txt_result.getText().toString());
		assertEquals(Color.BLUE, color(txt_result));
		// The result screen vibrates for the time that was set on the true slider.
		assertEquals(progress * 10, vibration(truth));
	}
	
	@Test
	public void emptySavedResponseGivesTheBuiltInText() throws InterruptedException {
		Settings settings = fromMenu(R.id.btn_settings, Settings.class);
		// Saving without typing anything leaves the answers empty, and the result must then fall
		// back to the built-in false text.
		settings.findViewById(R.id.btn_save).performClick();
		
		TrueFalseResult lie = detect(begin(), R.id.txt_false);
		assertEquals(lie.getString(R.string.main_false), ((TextView) lie.findViewById(R.id.txt_result)).getText().toString());
	}
}

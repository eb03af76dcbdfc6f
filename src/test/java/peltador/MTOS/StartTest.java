/*
 * Drives the Start activity under Robolectric through its language chooser, card deck, info
 * screen, invitation flipper and image saving, checking texts, visibility and the stored "Lang"
 * preference after clicks. launch builds a fresh activity and keeps its controller so a test can
 * tear it down; launchIn adds a click on a chooser button so a language gets stored. idle advances
 * the main looper so work posted with a delay, such as what a card tap schedules or the hiding of
 * the saved message, has run before the next assertion. Tests that relaunch rely on preferences
 * outliving the destroyed activity.
 */
package peltador.MTOS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import peltador.HelloAndroid.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static final String SWE_START = "MORE THAN ONE STORY är";
	static final String ENG_START = "MORE THAN ONE STORY is";

	ActivityController<Start> controller;

	Start launch() {
		controller = Robolectric.buildActivity(Start.class).setup();
		return controller.get();
	}

	/** Launches with a language stored, as after the chooser. */
	Start launchIn(String language) {
		Start start = launch();
		// On the chooser, button1 stores Swedish and button2 English; any name other than
		// "Svenska" picks English.
		start.findViewById(language.equals("Svenska") ? R.id.button1 : R.id.button2).performClick();
		return start;
	}

	static void idle() {
		// Five seconds of looper time is enough here for every delayed callback the tests wait on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String stored(Activity a) {
		// getPreferences is keyed by the activity class, so a later Start instance reads the same
		// value; null means nothing stored.
		return a.getPreferences(Activity.MODE_PRIVATE).getString("Lang", null);
	}

	@Test
	public void launchWithNothingStoredShowsChooserInSwedish() {
		Start start = launch();
		assertNotNull(start.findViewById(R.id.firstTimeView));
		assertTrue(text(start, R.id.cardTextView).startsWith(SWE_START));
		// The chooser is still showing, yet "Svenska" is already stored as the default.
		assertEquals("Svenska", stored(start));
	}

	@Test
	public void chooserStoresLanguageAndNextLaunchSkipsIt() {
		Start start = launchIn("English");
		assertNull(start.findViewById(R.id.firstTimeView));
		assertEquals("English", stored(start));
		assertTrue(text(start, R.id.cardTextView).startsWith(ENG_START));
		assertEquals("Press the card to get a new topic", text(start, R.id.helpTextCard));
		assertEquals("Invitation", text(start, R.id.invitBtn));
		assertTrue(((ToggleButton) start.findViewById(R.id.langToggle1)).isChecked());

		// The first activity is torn down so the second launch reads only what was persisted, and
		// skips the chooser.
		controller.pause().stop().destroy();
		Start again = launch();
		assertNull(again.findViewById(R.id.firstTimeView));
		assertTrue(text(again, R.id.cardTextView).startsWith(ENG_START));

		// Clearing the preferences removes "Lang", so the next launch shows the chooser again.
		again.getPreferences(Activity.MODE_PRIVATE).edit().clear().commit();
		Start swedish = launchIn("Svenska");
		assertEquals("Svenska", stored(swedish));
		assertEquals("Inbjudan", text(swedish, R.id.invitBtn));
	}

	@Test
	public void chooserGivenAnotherViewStoresEmptyLanguageAndReadsEnglish() {
		Start start = launch();
		// hej given a view that is neither chooser button stores an empty language, and the card
		// text falls back to English.
		start.hej(start.findViewById(R.id.firstTextViewSwe));
		assertEquals("", stored(start));
		assertNull(start.findViewById(R.id.firstTimeView));
		assertTrue(text(start, R.id.cardTextView).startsWith(ENG_START));
	}

	@Test
	public void tappingTheCardFlipsThroughEveryCardThenReshuffles() {
		Start start = launchIn("Svenska");
		View card = start.findViewById(R.id.layout);
		card.performClick();
		idle();
		for (int id : new int[] { R.id.helpTextInfo, R.id.helpTextCard, R.id.arrowUp, R.id.arrowRight })
			assertEquals(View.GONE, start.findViewById(id).getVisibility());
		assertEquals(View.VISIBLE, start.findViewById(R.id.layout1).getVisibility());
		// The first tap hides the four help hints and shows card 0 in Swedish.
		assertEquals(start.cardArray.get(0).getSwe(), text(start, R.id.cardTextView));

		int cards = start.cardArray.size();
		assertTrue(cards > 1);
		Set<String> shown = new HashSet<String>();
		shown.add(text(start, R.id.cardTextView));
		// Tapping cards minus one more times and collecting texts in a set proves each tap showed
		// a different card: with 5 cards, 1 plus 4 taps must give 5 distinct strings.
		for (int i = 1; i < cards; i++) {
			card.performClick();
			idle();
			shown.add(text(start, R.id.cardTextView));
		}
		assertEquals(cards, shown.size());

		// One tap past the last card resets counter to 0 and shows whatever is now first in
		// cardArray.
		card.performClick();
		idle();
		assertEquals(0, start.counter);
		assertEquals(start.cardArray.get(0).getSwe(), text(start, R.id.cardTextView));

		// Changing language rewrites the current card in place without advancing the counter.
		start.findViewById(R.id.langToggle1).performClick();
		assertEquals(start.cardArray.get(0).getEng(), text(start, R.id.cardTextView));
	}

	@Test
	public void infoButtonsSwitchScreensWithFlips() {
		Start start = launchIn("Svenska");
		ViewSwitcher switcher = start.findViewById(R.id.vSwitcher);
		start.findViewById(R.id.infoBtn).performClick();
		// Child 1 of the switcher is the info screen; animations are compared by identity with the
		// fields Start exposes.
		assertEquals(1, switcher.getDisplayedChild());
		assertSame(start.animationFlipIn, switcher.getInAnimation());
		start.findViewById(R.id.closeInfoBtn).performClick();
		assertEquals(0, switcher.getDisplayedChild());
		assertSame(start.animationFlipOut2, switcher.getOutAnimation());
	}

	@Test
	public void languageTogglesChangeEveryTextAndStoreIt() {
		Start start = launchIn("Svenska");
		ToggleButton swe = start.findViewById(R.id.langToggle0);
		ToggleButton eng = start.findViewById(R.id.langToggle1);
		eng.performClick();
		assertTrue(eng.isChecked());
		assertFalse(swe.isChecked());
		assertEquals("English", eng.getText().toString());
		assertEquals("English", stored(start));
		assertTrue(text(start, R.id.cardTextView).startsWith(ENG_START));
		assertEquals("Information, language settings and how to play", text(start, R.id.helpTextInfo));
		assertEquals(start.infoArray.get(0).getEng(), text(start, R.id.infoTextView));
		assertEquals("How to play", text(start, R.id.infoToggle1));
		assertTrue(text(start, R.id.invitTextView).startsWith("Press the invitation card"));

		swe.performClick();
		assertTrue(swe.isChecked());
		assertFalse(eng.isChecked());
		assertEquals("Svenska", stored(start));
		assertEquals("Hur man spelar", text(start, R.id.infoToggle1));
		assertEquals(start.infoArray.get(0).getSwe(), text(start, R.id.infoTextView));
	}

	@Test
	public void infoTogglesActAsRadioGroupAndShowTheirEntryFromTheTop() {
		Start start = launchIn("English");
		ToggleButton first = start.findViewById(R.id.infoToggle0);
		ToggleButton second = start.findViewById(R.id.infoToggle1);
		TextView info = start.findViewById(R.id.infoTextView);
		// Scrolling away from the top first makes the reset to 0 on a toggle observable.
		info.scrollTo(0, 50);
		second.performClick();
		assertTrue(second.isChecked());
		assertFalse(first.isChecked());
		assertEquals(start.infoArray.get(1).getEng(), info.getText().toString());
		assertEquals(0, info.getScrollY());
		// The two entries must differ, or the text checks could not tell which toggle is active.
		assertNotEquals(start.infoArray.get(0).getEng(), start.infoArray.get(1).getEng());

		first.performClick();
		// Clicking the other toggle unchecks the first, so exactly one stays checked.
		assertFalse(second.isChecked());
		assertEquals(start.infoArray.get(0).getEng(), info.getText().toString());
	}

	@Test
	public void invitationButtonShowsAndHidesTheInvitation() {
		Start start = launchIn("Svenska");
		ViewFlipper flipper = start.findViewById(R.id.flipper);
		View button = start.findViewById(R.id.invitBtn);
		button.performClick();
		assertEquals(1, flipper.getDisplayedChild());
		assertSame(start.invitIn, flipper.getInAnimation());
		// The button label switches to "Göm" while the invitation is shown, and back on the next
		// click.
		assertEquals("Göm", text(start, R.id.invitBtn));
		button.performClick();
		assertEquals(0, flipper.getDisplayedChild());
		assertSame(start.invitOut2, flipper.getOutAnimation());
		assertEquals("Inbjudan", text(start, R.id.invitBtn));
	}

	static void assertPng(File file) throws Exception {
		byte[] bytes = Files.readAllBytes(file.toPath());
		// A PNG file starts with one signature byte followed by the ASCII letters "PNG", so bytes
		// 1 to 3 identify the format.
		assertEquals("PNG", new String(bytes, 1, 3, "US-ASCII"));
	}

	@Test
	public void tappingAnInvitationCardSavesItAsPng() throws Exception {
		Start start = launchIn("Svenska");
		// Saved invitation images land in an "MTOS" folder under external storage, named by
		// language.
		File folder = new File(Environment.getExternalStorageDirectory(), "MTOS");
		start.findViewById(R.id.sweImage).performClick();
		assertPng(new File(folder, "ikort_swe.png"));
		assertEquals("Bild sparad", text(start, R.id.imageSavedText));
		assertEquals(View.VISIBLE, start.findViewById(R.id.imageSavedText).getVisibility());
		// The saved message is shown at once and hidden by delayed work, which idle lets run.
		idle();
		assertEquals(View.GONE, start.findViewById(R.id.imageSavedText).getVisibility());

		// After switching to English the message text follows the new language.
		start.findViewById(R.id.langToggle1).performClick();
		start.findViewById(R.id.engImage).performClick();
		assertPng(new File(folder, "ikort_eng.png"));
		assertEquals("Image saved", text(start, R.id.imageSavedText));
	}

	@Test
	public void failedWriteSaysImageNotSaved() throws Exception {
		Start start = launchIn("English");
		// A plain file where the folder should be: the stream cannot be opened.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "MTOS").createNewFile());
		start.findViewById(R.id.sweImage).performClick();
		assertEquals("Image NOT saved", text(start, R.id.imageSavedText));
	}

}

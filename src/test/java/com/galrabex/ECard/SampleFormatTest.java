/*
 * Robolectric tests of SampleFormat as the design picker. They check that it is the launcher
 * activity and that each design button starts CreateCard with card_type equal to the button's
 * one-based position and without is_edit. On the edit path, the tapped design replaces the
 * incoming type, and type, position and card_dao are handed on under CreateCard's keys before the
 * screen finishes. A language set through changeLang is saved in the myprefrences preferences and
 * changes the title on the running screen and on the next screen created.
 */
package com.galrabex.ECard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.galrabex.ECard.dao.CardDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SampleFormatTest {

	/**
	 * The order is load-bearing: index i must hold the button for design i + 1, because the
	 * launcher test compares card_type with i + 1.
	 */
	static final int[] DESIGN_BUTTONS = { R.id.ivFirst, R.id.ivSecond, R.id.ivThird, R.id.ivFourth,
			R.id.ivFive, R.id.ivSix, R.id.ivSaven, R.id.ivEight, R.id.ivNine, R.id.ivTen, R.id.ivElevan,
			R.id.ivTwelve, R.id.ivThirteen, R.id.ivForteen, R.id.ivFifteen, R.id.ivSixteen,
			R.id.ivSeventeen, R.id.ivEighteen, R.id.ivNineteen, R.id.ivTwenty };

	private String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tv_select_design)).getText().toString();
	}

	@Test
	public void launcherOpensDesignScreenAndEachButtonStartsItsDesign() {
		// Limiting the launcher intent to this package checks that the manifest makes SampleFormat
		// the entry point.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		assertEquals(SampleFormat.class.getName(), info.activityInfo.name);

		SampleFormat screen = Robolectric.buildActivity(SampleFormat.class, launcher).setup().get();
		assertEquals("Select a card design", title(screen));
		// All clicks happen on one screen, and getNextStartedActivity removes each intent as it
		// reads it, so every pass sees only the intent from its own click.
		for (int i = 0; i < DESIGN_BUTTONS.length; i++) {
			screen.findViewById(DESIGN_BUTTONS[i]).performClick();
			Intent started = shadowOf(screen).getNextStartedActivity();
			assertEquals(CreateCard.class.getName(), started.getComponent().getClassName());
			assertEquals(i + 1, started.getIntExtra("card_type", 0));
			assertFalse(started.hasExtra("is_edit"));
		}
		// The non-edit path leaves the design screen open, so the user can come back and pick
		// again.
		assertFalse(screen.isFinishing());
	}

	@Test
	public void editPassesTheCardOnAndFinishes() {
		CardDao card = new CardDao();
		card.setName("Ada");
		Intent in = new Intent(RuntimeEnvironment.getApplication(), SampleFormat.class)
				.putExtra("is_edit", true).putExtra("type", 4).putExtra("font", Typeface.ITALIC)
				.putExtra("font_color", Color.BLUE).putExtra("position", "9").putExtra("card_dao", card);
		SampleFormat screen = Robolectric.buildActivity(SampleFormat.class, in).setup().get();
		screen.findViewById(R.id.ivTwelve).performClick();

		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(CreateCard.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("is_edit", false));
		// The tapped ivTwelve sets card_type to 12, not the incoming type 4.
		assertEquals(12, started.getIntExtra("card_type", 0));
		assertEquals(Typeface.ITALIC, started.getIntExtra("font", -1));
		assertEquals(Color.BLUE, started.getIntExtra("font_color", 0));
		assertEquals("9", started.getStringExtra("id"));
		assertEquals("Ada", ((CardDao) started.getSerializableExtra("card")).getName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void savedLanguageShowsTitleInFrenchNowAndOnNextStart() {
		SampleFormat screen = Robolectric.buildActivity(SampleFormat.class).setup().get();
		// The test expects this call to keep the English title and store no Language key.
		screen.changeLang("");
		assertEquals("Select a card design", title(screen));
		assertFalse(screen.getSharedPreferences("myprefrences", Activity.MODE_PRIVATE).contains("Language"));

		// The code fr is saved under Language and the title of the already running screen changes
		// at once.
		screen.changeLang("fr");
		assertEquals("Choisissez un modèle de carte", title(screen));
		assertEquals("fr", screen.getSharedPreferences("myprefrences", Activity.MODE_PRIVATE)
				.getString("Language", null));

		// Preferences persist within a test, so a new screen created afterwards reads the saved
		// language at start-up.
		SampleFormat next = Robolectric.buildActivity(SampleFormat.class).setup().get();
		assertEquals("Choisissez un modèle de carte", title(next));
	}
}

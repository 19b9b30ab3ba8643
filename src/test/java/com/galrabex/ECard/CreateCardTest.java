/*
 * Robolectric tests that drive SampleFormat and CreateCard together. The pick helper builds a
 * design screen, taps one design and builds CreateCard from the intent that the tap queued, so
 * most tests check the hand-off between the two screens and not CreateCard alone. The tests cover
 * a new card's defaults, edit extras reaching the name field and the change-design intent, a round
 * trip that keeps the typed name, and an edit that carries no card. Each test builds its own
 * activities, so no state carries over between tests.
 */
package com.galrabex.ECard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import com.galrabex.ECard.dao.CardDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateCardTest {

	private String design(CreateCard card) {
		return ((TextView) card.findViewById(R.id.tv_card_design)).getText().toString();
	}

	private EditText name(CreateCard card) {
		return (EditText) card.findViewById(R.id.et_name);
	}

	/** Taps a design on a fresh design screen and opens the CreateCard that it starts. */
	private CreateCard pick(Intent toSampleFormat, int button) {
		SampleFormat screen = Robolectric.buildActivity(SampleFormat.class, toSampleFormat).setup().get();
		screen.findViewById(button).performClick();
		// Robolectric records a started activity instead of launching it, so the intent is taken
		// from the shadow and fed to a new CreateCard by hand.
		return Robolectric.buildActivity(CreateCard.class, shadowOf(screen).getNextStartedActivity()).setup().get();
	}

	@Test
	public void newCardShowsDesignWithEmptyBlackNormalName() {
		// A null intent puts SampleFormat on its non-edit path, which sends card_type alone, so
		// CreateCard falls back to NORMAL and BLACK and, with no card, leaves the name empty;
		// ivSaven is the seventh design button, which gives "Design 7".
		CreateCard card = pick(null, R.id.ivSaven);
		assertEquals("Design 7", design(card));
		assertEquals("", name(card).getText().toString());
		assertEquals(Color.BLACK, name(card).getCurrentTextColor());
		assertEquals(Typeface.NORMAL, name(card).getTypeface().getStyle());
	}

	@Test
	public void editShowsCardAndChangeDesignOpensEditPath() {
		CardDao dao = new CardDao();
		dao.setName("Grace Hopper");
		// This intent goes straight to CreateCard with the keys it reads on its edit path,
		// skipping SampleFormat.
		Intent in = new Intent(RuntimeEnvironment.getApplication(), CreateCard.class)
				.putExtra("is_edit", true).putExtra("card_type", 6).putExtra("font", Typeface.BOLD)
				.putExtra("font_color", Color.RED).putExtra("id", "3").putExtra("card", dao);
		CreateCard card = Robolectric.buildActivity(CreateCard.class, in).setup().get();
		assertEquals("Grace Hopper", name(card).getText().toString());
		assertEquals(Typeface.BOLD, name(card).getTypeface().getStyle());
		assertEquals(Color.RED, name(card).getCurrentTextColor());

		card.findViewById(R.id.btn_change_design).performClick();
		// onClick renames the keys for SampleFormat: card_type becomes type, id becomes position
		// and card becomes card_dao.
		Intent started = shadowOf(card).getNextStartedActivity();
		assertEquals(SampleFormat.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("is_edit", false));
		assertEquals(6, started.getIntExtra("type", 0));
		assertEquals(Typeface.BOLD, started.getIntExtra("font", -1));
		assertEquals(Color.RED, started.getIntExtra("font_color", 0));
		assertEquals("3", started.getStringExtra("position"));
		// The CardDao that is sent is a new object holding only the typed name, so only the name
		// is compared.
		assertEquals("Grace Hopper", ((CardDao) started.getSerializableExtra("card_dao")).getName());
		assertTrue(card.isFinishing());
	}

	@Test
	public void changeDesignRoundTripKeepsTheName() {
		CreateCard card = pick(null, R.id.ivSecond);
		name(card).setText("Alan Turing");
		card.findViewById(R.id.btn_change_design).performClick();

		// The typed name travels to SampleFormat in card_dao and comes back as card when ivFive is
		// tapped, so the new screen shows design 5 with the same name.
		CreateCard changed = pick(shadowOf(card).getNextStartedActivity(), R.id.ivFive);
		assertEquals("Design 5", design(changed));
		assertEquals("Alan Turing", name(changed).getText().toString());
	}

	@Test
	public void editWithoutCardOpensWithEmptyName() {
		// The edit intent has no card_dao, so the card that reaches CreateCard is null and its
		// null check leaves the name empty.
		Intent in = new Intent(RuntimeEnvironment.getApplication(), SampleFormat.class)
				.putExtra("is_edit", true).putExtra("type", 1).putExtra("position", "2");
		CreateCard card = pick(in, R.id.ivFirst);
		assertEquals("Design 1", design(card));
		assertEquals("", name(card).getText().toString());
	}
}

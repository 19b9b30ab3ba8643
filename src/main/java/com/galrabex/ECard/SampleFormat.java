/*
 * An activity that lets the user pick one of twenty card designs and then opens CreateCard with
 * that design. onCreate reads the launch extras into fields and looks up the buttons. It then
 * applies any saved language, and onClick later reads those same fields. A tap maps the pressed
 * button to a card_type from 1 to 20. In edit mode the font, font colour, position and card object
 * are passed on and this activity finishes. Otherwise only card_type is sent and the picker stays
 * on the back stack.
 */
package com.galrabex.ECard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galrabex.ECard.dao.CardDao;

import java.util.Locale;

/**
 * Shows the available card designs and opens {@link CreateCard} with the
 * design the user picks, either for a new card or for the card being edited.
 */
public class SampleFormat extends Activity implements View.OnClickListener {

	/**
	 * Name of the private preferences file; loadLocale and saveLocale both use it with the key
	 * "Language".
	 */
	private static final String PREFRENCES_NAME = "myprefrences";
	/**
	 * The twenty design buttons, in order. onClick maps each one to a card_type by this order, so
	 * ivFirst sends 1, ivSaven sends 7 and ivTwenty sends 20.
	 */
	Button ivFirst;
	Button ivSecond;
	Button ivThird;
	Button ivFourth;
	Button ivFive;
	Button ivSix;
	Button ivSaven;
	Button ivEight;
	Button ivNine;
	Button ivTen;
	Button ivElevan;
	Button ivTwelve;
	Button ivThirteen;
	Button ivFortheen;
	Button ivFifteen;
	Button ivSixteen;
	Button ivSeventeen;
	Button ivEighteen;
	Button ivNineteen;
	Button ivTwenty;
	/**
	 * Heading label; updateTexts rewrites it after a language change.
	 */
	TextView tv_select_design;
	private Locale myLocale;
	/**
	 * Stays false when the activity is started without extras, because the read in onCreate fails
	 * and the exception is caught.
	 */
	boolean is_edit = false;
	/**
	 * Filled from the launch intent in onCreate; type is not read again in this class.
	 */
	int type;
	/**
	 * Font values forwarded to CreateCard only when is_edit is true; they default to 0 without
	 * extras.
	 */
	int font, font_color;
	/**
	 * Sent on to CreateCard under the key "id" rather than "position".
	 */
	String position;
	/**
	 * Card object received as a Serializable extra and sent on under the key "card" in edit mode.
	 */
	CardDao cardDao;
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sample_screen);
		// getExtras() returns null when the intent carries no extras, for example a plain new-card
		// launch. The call on it then throws, the catch logs it and every field keeps its default
		// (is_edit false, font 0, position and cardDao null). Any fields assigned before a failing
		// read keep their new values.
		try {
			is_edit = getIntent().getExtras().getBoolean("is_edit");
			type = getIntent().getExtras().getInt("type");
			font = getIntent().getExtras().getInt("font");
			font_color = getIntent().getExtras().getInt("font_color");
			position = getIntent().getExtras().getString("position");
			cardDao = (CardDao) getIntent().getSerializableExtra("card_dao");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initializeScreen must run before loadLocale, because changeLang ends in updateTexts,
		// which writes to tv_select_design; before the lookup that field is still null.
		initializeScreen();
		loadLocale();

	}

	/**
	 * Looks up the design buttons and registers this activity as their click
	 * listener.
	 */
	private void initializeScreen() {
		ivFirst = (Button) findViewById(R.id.ivFirst);
		ivSecond = (Button) findViewById(R.id.ivSecond);
		ivThird = (Button) findViewById(R.id.ivThird);
		ivFourth = (Button) findViewById(R.id.ivFourth);
		ivFive = (Button) findViewById(R.id.ivFive);
		ivSix = (Button) findViewById(R.id.ivSix);
		ivSaven = (Button) findViewById(R.id.ivSaven);
		ivEight = (Button) findViewById(R.id.ivEight);
		ivNine = (Button) findViewById(R.id.ivNine);
		ivTen = (Button) findViewById(R.id.ivTen);
		ivElevan = (Button) findViewById(R.id.ivElevan);
		ivTwelve = (Button) findViewById(R.id.ivTwelve);
		ivThirteen = (Button) findViewById(R.id.ivThirteen);
		ivFortheen = (Button) findViewById(R.id.ivForteen);
		ivFifteen = (Button) findViewById(R.id.ivFifteen);
		ivSixteen = (Button) findViewById(R.id.ivSixteen);
		ivSeventeen = (Button) findViewById(R.id.ivSeventeen);
		ivEighteen = (Button) findViewById(R.id.ivEighteen);
		ivNineteen = (Button) findViewById(R.id.ivNineteen);
		ivTwenty = (Button) findViewById(R.id.ivTwenty);
		tv_select_design = (TextView) findViewById(R.id.tv_select_design);
		ivFirst.setOnClickListener(this);
		ivSecond.setOnClickListener(this);
		ivThird.setOnClickListener(this);
		ivFourth.setOnClickListener(this);
		ivFive.setOnClickListener(this);
		ivSix.setOnClickListener(this);
		ivSaven.setOnClickListener(this);
		ivEight.setOnClickListener(this);
		ivNine.setOnClickListener(this);
		ivTen.setOnClickListener(this);
		ivElevan.setOnClickListener(this);
		ivTwelve.setOnClickListener(this);
		ivThirteen.setOnClickListener(this);
		ivFortheen.setOnClickListener(this);
		ivFifteen.setOnClickListener(this);
		ivSixteen.setOnClickListener(this);
		ivSeventeen.setOnClickListener(this);
		ivEighteen.setOnClickListener(this);
		ivNineteen.setOnClickListener(this);
		ivTwenty.setOnClickListener(this);
	}

	/**
	 * Reads the saved language code, with "" meaning nothing was saved, and hands it to
	 * changeLang, which returns early on that empty value.
	 */
	public void loadLocale() {
		String langPref = "Language";
		SharedPreferences prefs = getSharedPreferences(PREFRENCES_NAME,
				Activity.MODE_PRIVATE);
		String language = prefs.getString(langPref, "");
		changeLang(language);
	}

	/**
	 * Switches this activity's resources to the given language code. An empty code leaves
	 * everything unchanged. Otherwise it saves the code, sets the process-wide default Locale and
	 * pushes a fresh Configuration carrying only that locale into the base context's resources. It
	 * then reloads the heading text.
	 */
	public void changeLang(String lang) {
		if (lang.equalsIgnoreCase(""))
			return;
		myLocale = new Locale(lang);
		// When called from loadLocale this stores back the same value just read, so the preference
		// is unchanged.
		saveLocale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		updateTexts();

	}

	/**
	 * Views inflated before updateConfiguration keep their old text. The heading is set again from
	 * its resource id so it is resolved in the new locale.
	 */
	private void updateTexts() {
		tv_select_design
				.setText(R.string.tv_select_card_design);

	}

	public void saveLocale(String lang) {
		String langPref = "Language";
		SharedPreferences prefs = getSharedPreferences(PREFRENCES_NAME,
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(langPref, lang);
		// commit() writes to storage before returning, so a following loadLocale sees the new
		// value.
		editor.commit();
	}

	/**
	 * Finds the pressed button by reference comparison against each field in turn. Any view that
	 * is not one of the twenty matches nothing and the tap does nothing. Every branch has the same
	 * shape, and only the card_type number differs. For example, tapping ivFive while editing
	 * sends card_type 5, is_edit true, font, font_color, id=position and card=cardDao.
	 */
	public void onClick(View v) {
		if (v == ivFirst) {
			// Edit path: CreateCard gets the existing card's values so it can reopen that card
			// with the new design.
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 1);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				// Finishing after the launch means that pressing back in CreateCard skips this
				// picker.
				SampleFormat.this.finish();
			} else {
				// New-card path: only the design number is sent, and this activity is not
				// finished, so back returns here to choose another design.
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 1);
				startActivity(in);
			}

		} else if (v == ivSecond) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 2);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 2);
				startActivity(in);
			}
		} else if (v == ivThird) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 3);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 3);
				startActivity(in);
			}

		} else if (v == ivFourth) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 4);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 4);
				startActivity(in);
			}

		} else if (v == ivFive) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 5);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 5);
				startActivity(in);				
			}

		} else if (v == ivSix) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 6);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 6);
				startActivity(in);				
			}

		} else if (v == ivSaven) {
			// ivSaven is the seventh button and so sends card_type 7.
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 7);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 7);
				startActivity(in);				
			}

		} else if (v == ivEight) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 8);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 8);
				startActivity(in);				
			}

		} else if (v == ivNine) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 9);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 9);
				startActivity(in);				
			}

		} else if (v == ivTen) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 10);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 10);
				startActivity(in);				
			}

		} else if (v == ivElevan) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 11);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 11);
				startActivity(in);				
			}

		} else if (v == ivTwelve) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 12);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 12);
				startActivity(in);				
			}

		} else if (v == ivThirteen) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 13);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 13);
				startActivity(in);				
			}

		} else if (v == ivFortheen) {
			// ivFortheen is bound to R.id.ivForteen in initializeScreen and sends card_type 14.
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 14);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 14);
				startActivity(in);				
			}

		} else if (v == ivFifteen) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 15);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 15);
				startActivity(in);				
			}

		} else if (v == ivSixteen) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 16);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 16);
				startActivity(in);				
			}

		} else if (v == ivSeventeen) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 17);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 17);
				startActivity(in);				
			}

		} else if (v == ivEighteen) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 18);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 18);
				startActivity(in);				
			}

		} else if (v == ivNineteen) {
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 19);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 19);
				startActivity(in);				
			}

		} else if (v == ivTwenty) {
			// Last match; a view that reaches past this branch leaves the method without starting
			// anything.
			if (is_edit) {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("is_edit", true);
				in.putExtra("card_type", 20);
				in.putExtra("font",font);
				in.putExtra("font_color", font_color);
				in.putExtra("id",position);
				in.putExtra("card",cardDao);
				startActivity(in);
				SampleFormat.this.finish();
			} else {
				Intent in = new Intent(SampleFormat.this, CreateCard.class);
				in.putExtra("card_type", 20);
				startActivity(in);				
			}

		}
	}

}

package com.galrabex.ECard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galrabex.ECard.dao.CardDao;

/**
 * Shows the design picked on {@link SampleFormat} and the card's name, and opens
 * SampleFormat again, on its edit path, to change the design of this card.
 */
public class CreateCard extends Activity implements View.OnClickListener {

	TextView tv_card_design;
	EditText et_name;
	Button btn_change_design;
	int card_type;
	int font, font_color;
	String id;
	CardDao card;
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_card);
		// A new card comes with card_type alone; the edit path also sends font, font_color, id
		// and card, where card may be null.
		card_type = getIntent().getIntExtra("card_type", 1);
		font = getIntent().getIntExtra("font", Typeface.NORMAL);
		font_color = getIntent().getIntExtra("font_color", Color.BLACK);
		id = getIntent().getStringExtra("id");
		card = (CardDao) getIntent().getSerializableExtra("card");
		tv_card_design = (TextView) findViewById(R.id.tv_card_design);
		et_name = (EditText) findViewById(R.id.et_name);
		btn_change_design = (Button) findViewById(R.id.btn_change_design);
		tv_card_design.setText(getString(R.string.card_design, card_type));
		if (card != null)
			et_name.setText(card.getName());
		et_name.setTypeface(Typeface.defaultFromStyle(font));
		et_name.setTextColor(font_color);
		btn_change_design.setOnClickListener(this);
	}

	/**
	 * Change design opens SampleFormat with the keys it reads on its edit path, holding the
	 * name typed so far, and finishes this screen.
	 */
	public void onClick(View v) {
		if (v == btn_change_design) {
			CardDao cardDao = new CardDao();
			cardDao.setName(et_name.getText().toString());
			Intent in = new Intent(CreateCard.this, SampleFormat.class);
			in.putExtra("is_edit", true);
			in.putExtra("type", card_type);
			in.putExtra("font", font);
			in.putExtra("font_color", font_color);
			in.putExtra("position", id);
			in.putExtra("card_dao", cardDao);
			startActivity(in);
			CreateCard.this.finish();
		}
	}
}

/*
 * Runs a rhombus calculator screen. The user fills one of four input pairs: side and height, both
 * diagonals, area and d1, or area and height. The handler for that pair checks both fields, parses
 * them, clears the other inputs and shows the derived values in a result panel. Each handler works
 * in the same order: empty check, zero check, parse, compute; any failure puts an error on one
 * TextInputLayout, hides the panel and returns. onCreate binds the views first, then restores the
 * saved language, which rewrites the labels, and then sets up the toolbar, the ad banner and the
 * fonts.
 */
package com.ralrilia.geometryforall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Holds all state in fields. The views are bound once by findViews, and each calculation mode
 * writes its own group of double fields, so the values stay set after the screen changes mode.
 */
public class Romb extends Activity {
	
	/**
	 * The layouts carry the error messages and error flags; the EditTexts beside them hold the raw
	 * text that the handlers read and parse.
	 */
	TextInputLayout sideLayout, d1Layout, d2Layout, heightLayout, areaLayout;
	EditText sideInput, d1Input, d2Input, areaInput, heightInput;
	/**
	 * Both fields end up pointing at the same view (id relativeLayout). They are assigned lazily
	 * by hideResultPanel and showResultPanel, so each stays null until that method has run once.
	 */
	LinearLayout resultPanel, resultPanelRef;
	ImageButton timedButton;
	/**
	 * Stays null until setLanguage receives a non-empty code; onConfigurationChanged reapplies it
	 * only when it is set.
	 */
	private Locale locale;
	
	/**
	 * Inputs and results of calculate_with_lh; the suffixes LH, D1D2, AD1 and AH mark which
	 * handler owns each field.
	 */
	double sideLH, heightLH;
	double areaLH;
	
	double d1D1D2, d2D1D2;
	double areaD1D2, sideD1D2, heightD1D2;
	
	double d1AD1, d2AD1;
	double sideAD1, areaAD1, heightAD1;
	
	double sideAH, areaAH, heightAH;
	
	/**
	 * One perimeter per mode, each computed as four times that mode's side.
	 */
	double perimeterLH, perimeterD1D2, perimeterAD1, perimeterAH;
	private TextView elementsTitle, formulaTitle, resultsTitle, d1Label, sideLabel, d2Label, heightLabel, areaLabel;
	private TextView sideResult, d1Result, d2Result, areaResult, heightResult, perimeterResult;
	
	/**
	 * Must run after setContentView, since every other method dereferences these fields. onCreate
	 * calls it before showTimedButton and loadSavedLanguage, which use timedButton and the label
	 * views.
	 */
	private void findViews() {
		
		this.formulaTitle = (TextView)findViewById(R.id.textView);
		this.elementsTitle = (TextView)findViewById(R.id.textView2);
		this.resultsTitle = (TextView)findViewById(R.id.textView11);
		
		this.d1Label = (TextView)findViewById(R.id.d1romb);
		this.sideLabel = (TextView)findViewById(R.id.latura_romb);
		this.d2Label = (TextView)findViewById(R.id.d2romb);
		this.heightLabel = (TextView)findViewById(R.id.h_romb);
		this.areaLabel = (TextView)findViewById(R.id.s_romb);
		
		this.sideInput = (EditText)findViewById(R.id.lromb);
		this.d1Input = (EditText)findViewById(R.id.diagonala_d1);
		this.d2Input = (EditText)findViewById(R.id.diagonala_d2);
		this.areaInput = (EditText)findViewById(R.id.romb_aria);
		this.heightInput = (EditText)findViewById(R.id.inaltimea_romb);
		
		
		this.timedButton = (ImageButton)findViewById(R.id.imageButton);	
	this.sideResult = (TextView)findViewById(R.id.latural_romb);
	this.d1Result = (TextView)findViewById(R.id.diagonala1);
	this.d2Result = (TextView)findViewById(R.id.diagonala2);	
	this.heightResult = (TextView)findViewById(R.id.H_romb);
	this.areaResult = (TextView)findViewById(R.id.aria_romb);
	this.perimeterResult = (TextView)findViewById(R.id.perimetru_romb);
	
		
	sideLayout = (TextInputLayout)findViewById(R.id.input_l_romb);
	d1Layout = (TextInputLayout)findViewById(R.id.input_d1_romb);
	d2Layout = (TextInputLayout)findViewById(R.id.input_d2_romb);
	areaLayout = (TextInputLayout)findViewById(R.id.input_s_romb);
	heightLayout = (TextInputLayout)findViewById(R.id.input_h_romb);
			
	}
	

	
	/**
	 * setText with a resource id resolves against the current Resources, so calling this after
	 * updateConfiguration shows the labels in the newly applied language.
	 */
	private void setLabels() {
		
		this.elementsTitle.setText(R.string.elements);
		this.formulaTitle.setText(R.string.formula);
		this.resultsTitle.setText(R.string.results);
		this.sideLabel.setText(R.string.latura_romb);
		this.d1Label.setText(R.string.d1_diagonala);
		this.d2Label.setText(R.string.d2_diagonala);
		this.heightLabel.setText(R.string.h_romb);
		this.areaLabel.setText(R.string.s_romb);
		
		getResources().getString(R.string.language);
		getResources().getString(R.string.romb);
		getResources().getString(R.string.delete_all);
	}
	
	/**
	 * Runs from the toolbar's delete item. It clears each field's text and inline error, hides the
	 * results, and turns off the error flag of all five layouts, so no stale message stays on
	 * screen.
	 */
	public void clearInputs() {
		
		sideInput.setError(null);
		d1Input.setError(null);
		d2Input.setError(null);
		areaInput.setError(null);
		heightInput.setError(null);
		sideInput.getText().clear();
		d1Input.getText().clear();
		d2Input.getText().clear();
		areaInput.getText().clear();
		heightInput.getText().clear();
		hideResultPanel();
		
		sideLayout.setErrorEnabled(false);
		d1Layout.setErrorEnabled(false);
		d2Layout.setErrorEnabled(false);
		areaLayout.setErrorEnabled(false);
		heightLayout.setErrorEnabled(false);
	}
	
	 /**
	  * An empty code returns at once, leaving locale null and the current configuration alone;
	  * this is the case on first launch, when no language has been stored yet.
	  */
	 public void setLanguage(String lang)
	    {	
	      	if(lang.equalsIgnoreCase(""))
	          	return;
	    	
	      	locale = new Locale(lang);
	      	// The code is saved before it is applied, so loading a stored language writes the same
	      	// value back to the preferences.
	      	saveLanguage(lang);
	      	Locale.setDefault(locale);
	      	Configuration config = new Configuration();
	      	config.locale = locale;
	      	// Updating the base context's resources means later getString and setText calls in
	      	// this activity resolve in the chosen locale.
	      	getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	      	
	      	setLabels();
	    }
	 
	 
	 /**
	  * Posted with a delay by showTimedButton; it runs on the UI thread through the view's message
	  * queue, so it can touch the view directly.
	  */
	 Runnable hideButtonTask = new Runnable() {
		    @Override
		    public void run() {
		        timedButton.setVisibility(View.GONE);
		    }
		};

		/**
		 * Shows the button and schedules it to disappear five seconds (5000 ms) later; each call
		 * posts another delayed hide.
		 */
		public void showTimedButton() {
		    timedButton.setVisibility(View.VISIBLE);
		    timedButton.postDelayed(hideButtonTask, 5000);
		}
	 
	 
	 /**
	  * Writes to the same "CommonPrefs" file and "Language" key that loadSavedLanguage reads.
	  * apply() commits in memory right away and writes to disk in the background.
	  */
	 public void saveLanguage(String language)
		{		
			SharedPreferences sharedPref = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = sharedPref.edit(); 
			
			ed.putString("Language", language);
			      	
	    	ed.apply();  
		}
		
		/**
		 * Looks the panel up again on each call rather than relying on an earlier lookup.
		 */
		public void hideResultPanel()
		{
			resultPanel = (LinearLayout)findViewById(R.id.relativeLayout);
			resultPanel.setVisibility(View.GONE);
		}
		
		/**
		 * Derives d2, side, height and perimeter from d1 and the area. Example: d1=6, S=24 gives
		 * d2=2*24/6=8, l=0.5*sqrt(36+64)=5, h=24/5=4.8 and P=20, shown as "d2=8", "l=5", "h=4.8",
		 * "P=20".
		 */
		public void calculate_with_Ad1(View view) {
			
			String d1 = d1Input.getText().toString();		
			String aria = areaInput.getText().toString();
			
			// "0.###" prints at most three decimals and drops trailing zeros, so 8.0 shows as "8"
			// and 10/3 as "3.333"; it uses the default HALF_EVEN rounding and the default locale's
			// decimal separator.
			DecimalFormat formatare = new DecimalFormat ("0.###");
		    
			String more_0 = getResources().getString(R.string.more_0_patrat);
		    String enter_valid = getResources().getString(R.string.insert_valid);
			
			if (TextUtils.isEmpty(d1)) {	
		    	
		    	d1Layout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	d1Layout.setError(enter_valid);	
		    	hideResultPanel();	    	
		    	return;
		    } else {
		    	// The panel is shown as soon as d1 is non-empty, and a later failing check hides
		    	// it again, so only a run that reaches the end leaves it visible.
		    	showResultPanel();
		    	sideLayout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    }
		    
		    // Any zero, "0.0" or "00" as well, is caught here and stops the calculation before
		    // the division below.
		    if (Inputs.isZero(d1)) {
		    	d1Layout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	d1Layout.setError(more_0);
		    	hideResultPanel();
		    	return;
		    } else {
		    	showResultPanel();	
		    }
		    
		    if (TextUtils.isEmpty(aria)) {	
		    	
		    	areaLayout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	areaLayout.setError(enter_valid);	
		    	hideResultPanel();	    	
		    	return;
		    } else {
		    	areaInput.setError(null);
		    }
		    
		    // Like the empty check, a zero area marks the error, hides the panel and returns.
		    if (Inputs.isZero(aria)) {
		    	areaLayout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	areaLayout.setError(more_0);
		    	hideResultPanel();
		    	return;
		    } else {
		    	showResultPanel();	
		    }
		
		    
		// Parse failures set the error on the layout and hide the panel before they return.
		try {
		    // The cast keeps only float precision (about seven significant digits) of the parsed
		    // value before it is stored in the double field.
		    d1AD1 = (float) Double.parseDouble(d1Input.getText().toString());
			} catch(NumberFormatException e){
				d1Layout.setError(enter_valid);
				hideResultPanel();
			return;
		}
		    
		try {
		    areaAD1 = (float) Double.parseDouble(areaInput.getText().toString());
			} catch(NumberFormatException e){
				areaLayout.setError(enter_valid);
				hideResultPanel();
			return;
		} 
		    
		// Clears the fields this mode does not read, so only the two inputs that produced the
		// shown results stay on screen.
		sideInput.getText().clear();
		sideInput.setError(null);
		d2Input.getText().clear();
		d2Input.setError(null);
		heightInput.getText().clear();
		heightInput.setError(null);
		
		// Shows only the values this mode derives; the entered d1 and area stay hidden in the
		// result panel.
		sideResult.setVisibility(View.VISIBLE);
		heightResult.setVisibility(View.VISIBLE);
		
		d1Result.setVisibility(View.GONE);
		d2Result.setVisibility(View.VISIBLE);
		areaResult.setVisibility(View.GONE);
		perimeterResult.setVisibility(View.VISIBLE);
					
		// From S = d1*d2/2, so d2 = 2S/d1; the zero check above ensures d1 is not zero here.
		d2AD1 = 2*areaAD1 / d1AD1;
		d2Result.setText("d2="+ formatare.format(d2AD1));
		
		// The diagonals bisect each other at right angles, so the side is the hypotenuse of a
		// triangle with legs d1/2 and d2/2.
		sideAD1 = 0.5 * Math.sqrt(d1AD1*d1AD1 + d2AD1*d2AD1);
		sideResult.setText("l="+ formatare.format(sideAD1));
		
		// From S = l*h; the side is positive because d1 is non-zero.
		heightAD1 = areaAD1 / sideAD1;
		heightResult.setText("h="+ formatare.format(heightAD1));
		
		perimeterAD1 = 4 * sideAD1;	
		perimeterResult.setText("P=" + formatare.format(perimeterAD1));
		}
		
		/**
		 * Derives the side and perimeter from the area and the height, using S = l*h. Example:
		 * S=24, h=4.8 gives l=24/4.8=5 and P=20.
		 */
		public void calculate_with_Ah(View view) {
			
			DecimalFormat formatare = new DecimalFormat ("0.###");
			
			String aria = areaInput.getText().toString();	
			String inaltime = heightInput.getText().toString();	
			
			String more_0 = getResources().getString(R.string.more_0_patrat);
		    String enter_valid = getResources().getString(R.string.insert_valid);
			
			if (TextUtils.isEmpty(aria)) {		    	
		    	areaLayout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	areaLayout.setError(enter_valid);	
		    	hideResultPanel();	    	
		    	return;
		    } else {
		    	showResultPanel();
		    	sideLayout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    }
		    
		    // Here the panel is hidden before the error flags are set, the reverse of the order in
		    // the d1 handlers; the result on screen is the same.
		    if (Inputs.isZero(aria)) {
		    	hideResultPanel();
		    	areaLayout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	areaLayout.setError(more_0);
		    	return;
		    } else {
		    	showResultPanel();
		    }
		    
		    // The non-empty branch has no else, so the panel stays as the area checks left it,
		    // visible, until a later step hides it.
		    if (TextUtils.isEmpty(inaltime)) {		    	
		    	heightLayout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setError(enter_valid);
		    	hideResultPanel();
		    	return;
		    }
		    
		    // A zero height marks the error and returns before the division below.
		    if (Inputs.isZero(inaltime)) {
		    	hideResultPanel();
		    	heightLayout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setError(more_0);
		    	return;
		    }
		    
		try {
			    // Parsed at full double precision, unlike the float-cast diagonal handlers.
			    areaAH = Double.parseDouble(areaInput.getText().toString());
		} catch(NumberFormatException e){
					areaLayout.setError(enter_valid);
					hideResultPanel();
		return;
			}
			    
		try {
			    heightAH = Double.parseDouble(heightInput.getText().toString());
		} catch(NumberFormatException e){
					heightLayout.setError(enter_valid);
					hideResultPanel();
		return;
			}

		sideInput.getText().clear();
		sideInput.setError(null);
		d1Input.getText().clear();
		d1Input.setError(null);
		d2Input.getText().clear();
		d2Input.setError(null);		
			    
		sideResult.setVisibility(View.VISIBLE);
		// Only the side and perimeter are new in this mode, so every other result line is hidden.
		heightResult.setVisibility(View.GONE);
		d1Result.setVisibility(View.GONE);
		d2Result.setVisibility(View.GONE);
		areaResult.setVisibility(View.GONE);			
		perimeterResult.setVisibility(View.VISIBLE);
		
		// The zero check on the height runs before this division, so a height of zero never
		// reaches it.
		sideAH = areaAH / heightAH;
		sideResult.setText("l="+ formatare.format(sideAH));
			
		perimeterAH = 4 * sideAH;
		perimeterResult.setText("P=" + formatare.format(perimeterAH));
		}
	
		/**
		 * Derives the area, side, height and perimeter from the two diagonals. Example: d1=6, d2=8
		 * gives S=24, l=5, h=4.8 and P=20.
		 */
		public void calculate_with_d1d2(View view) {
			
						
			DecimalFormat formatare = new DecimalFormat ("0.###");
			
			String d1 = d1Input.getText().toString();			
			String d2 = d2Input.getText().toString();	
			
			String more_0 = getResources().getString(R.string.more_0_patrat);
		    String enter_valid = getResources().getString(R.string.insert_valid);
			
			if (TextUtils.isEmpty(d1)) {	
		    	
		    	d1Layout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	d1Layout.setError(enter_valid);	
		    	hideResultPanel();	    	
		    	return;
		    } else {
		    	showResultPanel();
		    	sideLayout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    }
		    
		    // A zero d1 is flagged and stops the calculation.
		    if (Inputs.isZero(d1)) {
		    	d1Layout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	d1Layout.setError(more_0);
		    	hideResultPanel();
		    	return;
		    } else {
		    	showResultPanel();
		    }
		    
		    // When d2 is empty, d2Layout gets the error and the d1 flag set off by the branch
		    // above stays off.
		    if (TextUtils.isEmpty(d2)) {	
		    	
		    	d2Layout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	d2Layout.setError(enter_valid);	
		    	hideResultPanel();	    	
		    	return;
		    }
		    
		    if (Inputs.isZero(d2)) {
		    	d2Layout.setErrorEnabled(true);
		    	sideLayout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	d2Layout.setError(more_0);
		    	hideResultPanel();
		    	return;
		    } else {
		    	showResultPanel();
		    }
		    
		try {
	        // Stored at float precision, as in calculate_with_Ad1, so both diagonal modes round
	        // their inputs the same way.
	        d1D1D2 = (float) Double.parseDouble(d1Input.getText().toString());
	    	} catch(NumberFormatException e){
	    		d1Layout.setError(enter_valid);
	    		hideResultPanel();
	        return;
	    	}
	        
	        try {
	        d2D1D2 = (float) Double.parseDouble(d2Input.getText().toString());
		    } catch(NumberFormatException e){
		    	d2Layout.setError(enter_valid);
		    	hideResultPanel();
		    return;
		    }
	        	        			
			sideInput.getText().clear();
			sideInput.setError(null);
			areaInput.getText().clear();
			areaInput.setError(null);
			heightInput.getText().clear();
			heightInput.setError(null);
			
			sideResult.setVisibility(View.VISIBLE);
			heightResult.setVisibility(View.VISIBLE);
			// The area, side and height are all derived here, so all three lines are shown, while
			// the entered diagonals are hidden.
			areaResult.setVisibility(View.VISIBLE);
			
			d1Result.setVisibility(View.GONE);
			d2Result.setVisibility(View.GONE);
			perimeterResult.setVisibility(View.VISIBLE);						
			
			//S=(1/2)*d1*d2
			areaD1D2 = (d1D1D2 * d2D1D2) / 2;
			areaResult.setText("S="+ formatare.format(areaD1D2));
			
			//l=(1/2)*V(d1^2+d2^2)
			sideD1D2 = 0.5 * Math.sqrt(d1D1D2*d1D1D2 + d2D1D2*d2D1D2);
			sideResult.setText("l="+ formatare.format(sideD1D2));
			
			// The height comes from the computed area and side, not from the diagonals directly.
			heightD1D2 = areaD1D2 / sideD1D2;
			heightResult.setText("h="+ formatare.format(heightD1D2));
			
			perimeterD1D2 = 4 * sideD1D2;					
			perimeterResult.setText("P=" + formatare.format(perimeterD1D2));
		}
		
		/**
		 * Derives the area and perimeter from the side and height. Example: l=5, h=4.8 gives S=24
		 * and P=20.
		 */
		public void calculate_with_lh(View view) {
			
			DecimalFormat formatare = new DecimalFormat ("0.###");
			
			String laturaromb = sideInput.getText().toString();	
			
			String inaltime = heightInput.getText().toString();	
			
			String more_0 = getResources().getString(R.string.more_0_patrat);
		    String enter_valid = getResources().getString(R.string.insert_valid);
		    
			if (TextUtils.isEmpty(laturaromb)) {		    	
		    	sideLayout.setErrorEnabled(true);
		    	d1Layout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	sideLayout.setError(enter_valid);
		    	hideResultPanel();
		    	return;
		    } else {
		    	showResultPanel();
		    	sideLayout.setErrorEnabled(false);
		    	d1Layout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    }
		    
		    // A zero side or height is flagged and stops the calculation.
		    if (Inputs.isZero(laturaromb)) {
		    	hideResultPanel();
		    	sideLayout.setErrorEnabled(true);
		    	d1Layout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	heightLayout.setErrorEnabled(false);
		    	sideLayout.setError(more_0);
		    	return;
		    } else {
		    	showResultPanel();
		    }
		    
		    // A height is needed for the area, so an empty height stops the run even though the
		    // perimeter needs only the side.
		    if (TextUtils.isEmpty(inaltime)) {
		    	heightLayout.setErrorEnabled(true);
		    	d1Layout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	sideLayout.setErrorEnabled(false);
		    	heightLayout.setError(enter_valid);
		    	hideResultPanel();
		    	
		    	return;
		    }
		    
		    if (Inputs.isZero(inaltime)) {
		    	hideResultPanel();
		    	heightLayout.setErrorEnabled(true);
		    	d1Layout.setErrorEnabled(false);
		    	d2Layout.setErrorEnabled(false);
		    	areaLayout.setErrorEnabled(false);
		    	sideLayout.setErrorEnabled(false);
		    	heightLayout.setError(more_0);
		    	return;
		    }
		    
		    try {
			    sideLH = Double.parseDouble(sideInput.getText().toString());
				} catch(NumberFormatException e){
					sideLayout.setError(enter_valid);
					hideResultPanel();
				return;
			}
			        
			try {
			    heightLH = Double.parseDouble(heightInput.getText().toString());
				} catch(NumberFormatException e){
					heightLayout.setError(enter_valid);
					hideResultPanel();
				return;
			}

			d1Input.getText().clear();
			d1Input.setError(null);
			d2Input.getText().clear();
			d2Input.setError(null);
			areaInput.getText().clear();
			areaInput.setError(null);
			
			// The side and height are this mode's inputs, so only the area and perimeter result
			// lines are shown.
			sideResult.setVisibility(View.GONE);
			heightResult.setVisibility(View.GONE);
			
			d1Result.setVisibility(View.GONE);
			d2Result.setVisibility(View.GONE);
			areaResult.setVisibility(View.VISIBLE);
			perimeterResult.setVisibility(View.VISIBLE);
			
			//S=l*h
			areaLH = sideLH * heightLH;
			areaResult.setText("S="+ formatare.format(areaLH));
			
			//P=4*l
			perimeterLH = 4 * sideLH;
			perimeterResult.setText("P="+formatare.format(perimeterLH));
		}		
		
		/**
		 * An absent key yields "", which setLanguage treats as "no change", so with no stored
		 * language the device locale stays in effect.
		 */
		public void loadSavedLanguage()
		{
			SharedPreferences sharedPref = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
			String language = sharedPref.getString("Language", "");
			
			setLanguage(language);
		}
		
		/**
		 * Looks up the same panel as hideResultPanel; the two methods only toggle its visibility.
		 */
		public void showResultPanel()
		{
			resultPanelRef = (LinearLayout)findViewById(R.id.relativeLayout);
			resultPanelRef.setVisibility(View.VISIBLE);
		}
		
		
		/**
		 * Opens the store page with an ACTION_VIEW intent; whichever installed app handles that
		 * URI shows it.
		 */
		public void google_play(View v) {	    	
		   	Intent gplay = new Intent(Intent. ACTION_VIEW ,
		   			Uri. parse ( "https://play.google.com/store/apps/details?id=com.example.app" ));
		   			startActivity(gplay);
		   	}
		
		/**
		 * The system passes a configuration that reflects the device locale. Overwriting its
		 * locale with the stored one before updating the resources keeps the chosen language after
		 * the change.
		 */
		@Override
		public void onConfigurationChanged(Configuration newConfig)
		{
			super.onConfigurationChanged(newConfig);
			
			 // set language
		    if (locale != null) 
		    {
		    	newConfig.locale = locale;
		        Locale.setDefault(locale);
		    	getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
		    }
		}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before the ad lookup and findViews, because findViewById
		// returns null until the layout is inflated.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.romb);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Sends one ad request per creation of the activity.
	    mAdView.loadAd(adRequest);
	    
		// cast views
		this.findViews();
		
		this.showTimedButton();
		
		// Runs after findViews because setLanguage ends with setLabels, which writes to the label
		// views.
		this.loadSavedLanguage();
		
		Toolbar toolbar;
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.romb);
		toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
		// Back navigation starts MainActivity as a new activity instead of finishing this one.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		Intent toListActivity = new Intent(Romb.this, MainActivity.class);
		startActivity(toListActivity);
		}
		});
		// The toolbar holds its own delete menu, apart from the options menu inflated in
		// onCreateOptionsMenu.
		toolbar.inflateMenu(R.menu.delete_menu);
		
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

		    @Override
		    public boolean onMenuItemClick(MenuItem item) {
		        if (item.getItemId() == R.id.delete_input) {
		        	Romb.this.clearInputs();
		        }
		        // Returns false for every item, including the delete item after clearInputs has
		        // run.
		        return false;
		    }
		});
		
		/*
	 	 * Applying customized fonts on views
	 	 */
		Typeface sansSerifRegularTypeface = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");
		
		//set labels
		this.sideLabel.setTypeface(sansSerifRegularTypeface);
		this.d1Label.setTypeface(sansSerifRegularTypeface);
		this.d2Label.setTypeface(sansSerifRegularTypeface);
		this.heightLabel.setTypeface(sansSerifRegularTypeface);
		this.areaLabel.setTypeface(sansSerifRegularTypeface);
		this.formulaTitle.setTypeface(sansSerifRegularTypeface);
		this.resultsTitle.setTypeface(sansSerifRegularTypeface);
		this.elementsTitle.setTypeface(sansSerifRegularTypeface);

		this.sideResult.setTypeface(sansSerifRegularTypeface);
		this.d1Result.setTypeface(sansSerifRegularTypeface);
		this.d2Result.setTypeface(sansSerifRegularTypeface);
		this.areaLabel.setTypeface(sansSerifRegularTypeface);
		this.heightResult.setTypeface(sansSerifRegularTypeface);
		this.areaResult.setTypeface(sansSerifRegularTypeface);
		this.perimeterResult.setTypeface(sansSerifRegularTypeface);
	
		
	}

	/**
	 * Fills the activity's options menu with menu_main; returning true lets that menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	
	}

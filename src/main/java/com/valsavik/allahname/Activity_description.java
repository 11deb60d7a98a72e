/*
 * An activity with no layout of its own whose only behaviour is returning to the Allahname screen
 * when back is pressed.
 */
package com.valsavik.allahname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.ImageButton;
import android.widget.TextView;

public class Activity_description extends Activity{
	ImageButton back,play,share;
	TextView english,urdu,longdescription,sortdescription;
	Item_Nameofallah data;
	public TextToSpeech tts;
	
	 @Override 
     protected void onCreate(Bundle savedInstanceState) { 
          super.onCreate(savedInstanceState);
	}
    
	/**
	 * Starts Allahname before finishing, so the user lands there rather than on whatever sat below
	 * this activity.
	 */
	public void onBackPressed() {
	   	 callactivity();
	   	 finish();
		super.onBackPressed();
	}

	public void callactivity() {
		Intent intent = new Intent(getApplicationContext(), Allahname.class);
		startActivity(intent);
	}
}

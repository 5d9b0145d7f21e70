/*
 * Shows full-screen centred white text and, when given a positive duration, closes itself after
 * that time with RESULT_OK. onCreate reads the duration and text from intent extras, writes the
 * countdown marker into the shared "disturbing" preference so the screen resumed next can tell it
 * came from here, and builds its layout in code.
 */
package com.elberex.background.roadwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class bigger   extends Activity {

	
	  String resultExtraName; 
	  

	  SharedPreferences preferences;
	  long countdownMillis;
	  String countdownText;
	  Bundle extras;
	  
	  
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      
	      
	     
	      // Without extras the duration is 0 and the text empty, so no timer starts and the screen
	      // stays until the user leaves.
	      extras = getIntent().getExtras();
	      if(extras == null) {
	    	 countdownMillis = 0;
	    	 countdownText = "";
	    	  
	      } else {
	    	  countdownMillis = extras.getLong("chat");
	    	  countdownText = extras.getString("shaded");
	      }

	   
	      
	      		 preferences = getSharedPreferences("formed", MODE_PRIVATE);
	      		 
	      		// Name of the result extra set when the timer ends.
	      		resultExtraName = preferences.getString("struggle",  "");
	      		 
				

				preferences.edit()
			     .putString("disturbing", preferences.getString("entries",  "") )
			     .apply();
	    	
	        // requestWindowFeature must run before setContentView, or Android throws.
	        requestWindowFeature(Window.FEATURE_NO_TITLE); 
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        
	        RelativeLayout rl = new RelativeLayout(this);	        
	        
	        TextView textView = new TextView(this);
	      
	        
	        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	        
	        textView.setText(countdownText);
	        
	        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
	        
	        textView.setTextColor(Color.WHITE);
	        
	        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	       
	      
	        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	     
	        rl.addView(textView, params);
	        
	        setContentView(rl);
	        
	        if (countdownMillis > 0) {
	        	
	        	// The interval equals the total, so the empty onTick adds nothing and only
	        	// onFinish matters; e.g. "chat" = 3000 returns RESULT_OK with an empty extra named
	        	// by resultExtraName about 3 seconds later.
	        	CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, countdownMillis) {

        	     public void onTick(long millisUntilFinished) {
        	     }

        	     public void onFinish() {
        	    	 Intent output = new Intent();
        	          output.putExtra(resultExtraName, "");
        	          setResult(RESULT_OK, output);
        	         finish();
        	     }
        	  };

        	  countDownTimer.start();
	        	
	        }
	      
	    }
	  
	  
	  
	  
	  @Override
	  protected void onDestroy() {
	   
	    super.onDestroy();
	  }
	  
	  @Override
		protected void onResume() {
			super.onResume();
			
	  }
}

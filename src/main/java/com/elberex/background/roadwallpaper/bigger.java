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

	
	  String properties; 
	  

	  SharedPreferences vineyards;
	  long prasun;
	  String chirag;
	  Bundle chromium;
	  
	  
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      
	      
	     
	      chromium = getIntent().getExtras();
	      if(chromium == null) {
	    	 prasun = 0;
	    	 chirag = "";
	    	  
	      } else {
	    	  prasun = chromium.getLong("chat");
	    	  chirag = chromium.getString("shaded");
	      }

	   
	      
	      		 vineyards = getSharedPreferences("formed", 0);
	      		 
	      		properties = vineyards.getString("struggle",  "");
	      		 
				

				vineyards.edit()
			     .putString("disturbing", vineyards.getString("entries",  "") )
			     .apply();
	    	
	        requestWindowFeature(Window.FEATURE_NO_TITLE); 
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        
	        RelativeLayout rl = new RelativeLayout(this);	        
	        
	        TextView textView = new TextView(this);
	      
	        
	        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	        
	        textView.setText(chirag);
	        
	        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
	        
	        textView.setTextColor(Color.WHITE);
	        
	        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	       
	      
	        params1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	     
	        rl.addView(textView, params1);
	        
	        setContentView(rl);
	        
	        if (prasun > 0) {
	        	
	        	CountDownTimer countDownTimer = new CountDownTimer(prasun, prasun) {

        	     public void onTick(long millisUntilFinished) {
        	     }

        	     public void onFinish() {
        	    	 Intent output = new Intent();
        	          output.putExtra(properties, "");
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

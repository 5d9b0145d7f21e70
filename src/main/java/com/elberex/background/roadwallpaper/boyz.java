/*
 * Shows a more-apps screen of eight entries whose titles, labels and target package names all come
 * from the "formed" preferences; tapping an entry's image opens that package in the store through
 * openStorePage. onCreate also writes this screen's marker into "disturbing" so the exit screen
 * can see on resume where the user was, and loads an interstitial under the "points" ad key when
 * the compiled41 config limits allow. The options menu offers a share action that sends this app's
 * web store link.
 */
package com.elberex.background.roadwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class boyz extends Activity {
	String shareMimeType,storeLinkPrefix, storeWebLinkPrefix,promoLinkPrefix, autonomous, storePackage;
	String moreAppsMarker,emptyString, rapids,moreAppsAdKey;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;  

	/**
	 * Closes the screen; the View parameter is the shape Android requires for an XML onClick
	 * handler.
	 */
	public void exits(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sexy);
		

    	 // The back button closes the screen without any ad step.
    	 Button backButton  = findViewById(R.id.shipment);
		  backButton.setOnClickListener(new View.OnClickListener(){
			  public void onClick(View v) {
				  finish();
				   }
			     });
		  preferences = getSharedPreferences("formed", MODE_PRIVATE);
		  
		  // Every preference read below falls back to the empty string when its key is missing.
		  emptyString = "";
		  
		moreAppsMarker = preferences.getString("postgresql",  emptyString);
		moreAppsAdKey = preferences.getString("points",  emptyString);
		  
		storeLinkPrefix = preferences.getString("chairman",  emptyString);
		storeWebLinkPrefix = preferences.getString("prenatal",  emptyString);
		promoLinkPrefix = preferences.getString("starch", emptyString);
		autonomous = preferences.getString("barely",  emptyString);
		storePackage = preferences.getString("overweight",  emptyString);
		
		  
		shareMimeType = preferences.getString("abhimanyu",  emptyString);
		
rapids = preferences.getString("nucleic",  emptyString);	
// Marks this screen as the last visited, so the exit screen's onResume can compare it with the
// markers it keeps.
getSharedPreferences("formed", MODE_PRIVATE)
.edit()
.putString("disturbing",  moreAppsMarker)
.apply();
				
			  ((TextView) findViewById(R.id.horizon)).setText(preferences.getString("pelican", ""));
			  						((TextView) findViewById(R.id.gerard)).setText(preferences.getString("dhevan", ""));
	  						// Each of the eight entries pairs a title view, an image and a label
	  						// set to the shared "syamantak" text; each image's listener reads its
	  						// package name from preferences at click time, so a changed value is
	  						// used without reopening the screen.
	  						ImageView appImage1 = findViewById(R.id.maze);
	  					((TextView)findViewById(R.id.pornstars)).setText(preferences.getString("syamantak", ""));
	      				appImage1.setOnClickListener(new View.OnClickListener() {
	      					public void onClick(View v) {
	  							 	openStorePage(boyz.this, preferences.getString("traders", emptyString));
	  						}
	      				});
	      				
	      			

	      				((TextView) findViewById(R.id.judgement)).setText(preferences.getString("kudoz", ""));
		  			
		  			ImageView appImage2 = findViewById(R.id.tulsidas);
		  		((TextView)findViewById(R.id.mirza)).setText(preferences.getString("syamantak", ""));
		  			appImage2.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	openStorePage(boyz.this, preferences.getString("conserved", emptyString));
						}
		  			});

		  			((TextView) findViewById(R.id.assessment)).setText(preferences.getString("promotions", ""));
		  			
		  			ImageView appImage3 = findViewById(R.id.collateral);
		  		((TextView)findViewById(R.id.surge)).setText(preferences.getString("syamantak", ""));
		  			appImage3.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	openStorePage(boyz.this, preferences.getString("kick", emptyString));
						}
		  			});

		  			((TextView) findViewById(R.id.haynes)).setText(preferences.getString("generals", ""));
		  			
		  			ImageView appImage4 = findViewById(R.id.classical);
		  		((TextView)findViewById(R.id.closed)).setText(preferences.getString("syamantak", ""));
		  			appImage4.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	openStorePage(boyz.this, preferences.getString("rulings", emptyString));
						}
		  			});

		  			((TextView) findViewById(R.id.yajnesh)).setText(preferences.getString("evaluate", ""));
		  			
		  			ImageView appImage5 = findViewById(R.id.inception);
		  		((TextView)findViewById(R.id.ripunjya)).setText(preferences.getString("syamantak", ""));
		  			appImage5.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	openStorePage(boyz.this, preferences.getString("example", emptyString));
						}
		  			});

		  			((TextView) findViewById(R.id.newest)).setText(preferences.getString("listened", ""));
		  			
		  			ImageView appImage6 = findViewById(R.id.prithu);
		  		((TextView)findViewById(R.id.farm)).setText(preferences.getString("syamantak", ""));
		  			appImage6.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	openStorePage(boyz.this, preferences.getString("needles", emptyString));
						}
		  			});

		  			((TextView) findViewById(R.id.janis)).setText(preferences.getString("islands", ""));
		  			
		  		
		  			ImageView appImage7 = findViewById(R.id.usps);
		  		((TextView)findViewById(R.id.thangasami)).setText(preferences.getString("syamantak", ""));
		  			appImage7.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	openStorePage(boyz.this, preferences.getString("surviving", emptyString));
						}
		  			});

		  			((TextView) findViewById(R.id.senators)).setText(preferences.getString("brittany", ""));
		  			
		  			ImageView appImage8 = findViewById(R.id.unanswered);
		  		((TextView)findViewById(R.id.cookers)).setText(preferences.getString("syamantak", ""));
		  			appImage8.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	openStorePage(boyz.this, preferences.getString("cerevisiae", emptyString));
						}
		  			});

					
			  findViewById(R.id.mainLL).setBackgroundColor(Color.BLACK);
					
						
				
			 // A missing compiled41 string becomes empty before AdConfig parses it.
			 AppSettings settings = new Gson().fromJson(preferences.getString("samendra", emptyString), AppSettings.class);
							
							if (settings.compiled41 == null)
								settings.compiled41 = "";
							AdManager.init(this);
							AdConfig adConfig =new  AdConfig(settings.compiled41);
							
							// The ad loads only when today's shows and clicks under the more-apps
							// key are below count and mode, the user has not rated (satyankar
							// below 1), "pursuing" is true and shouldShowInterstitial agrees; any
							// failed check simply skips the ad.
							if (AdManager.getDailyShows(this, moreAppsAdKey) < adConfig.count && AdManager.getDailyClicks(this, moreAppsAdKey) < adConfig.mode)
							 {
								 if (preferences.getLong("satyankar",0)<1   && preferences.getBoolean("pursuing", false)   ) {
									 
									 if (AdManager.shouldShowInterstitial(
											 this, 
											 moreAppsAdKey, 
											 adConfig.start, 
											 adConfig.interval,
											 adConfig.limit
											 )) {
									 
									 // The network is chosen from the config before loading, as on
									 // the exit screen.
									 AdManager.setAdNetwork(adConfig.type);
									 AdManager.loadAdWithCallback(
																 adConfig.target,
																 this,
																 adConfig.offset,
																 moreAppsAdKey
																);
								 }
								 }
							 }
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.veera, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Share sends the web store prefix plus this package name, typed with the MIME string from
		// "abhimanyu"; other items go to the superclass.
		if (id == R.id.action_share) {
			Intent sharingIntent = new Intent();
			 sharingIntent.setAction(Intent.ACTION_SEND);
			
			 sharingIntent.putExtra(Intent.EXTRA_TEXT,storeWebLinkPrefix+getPackageName());
			 sharingIntent.setType(shareMimeType);
			 startActivity(sharingIntent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
	super.onResume();

		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards every activity result to AdManager.handleResult.
		AdManager.handleResult(
        		requestCode, 
        		 resultCode,
        		 data);
	}
	 
    /**
     * Same lookup as the exit screen: an activity from storePackage that can open the store link
     * is launched explicitly with new-task, multiple-task and clear-top flags; if none exists, a
     * plain VIEW intent opens the web link.
     */
    public void openStorePage(Context mContext, String packageName) {
 		 
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLinkPrefix + packageName));
		
		boolean found = false;
		
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> activitiesPM = packageManager.queryIntentActivities(intent, 0);

        // Only the first matching resolver is used; the loop stops after launching it.
        for (ResolveInfo app : activitiesPM) {
            if ((app.activityInfo.applicationInfo.packageName).equals(storePackage)) {
                ActivityInfo activity=app.activityInfo;
                ComponentName name=new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                mContext.startActivity(intent);
                found = true;
                break;
            }
        }
        if (!found) {
        	mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
					storeWebLinkPrefix + packageName
					)));
        	
        	
        }
    }
}

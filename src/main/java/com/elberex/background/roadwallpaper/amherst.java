/*
 * Runs an exit screen with a rate prompt or message, buttons to rate, exit and close, and
 * interstitial ads whose limits come from a JSON AppSettings string in the "formed" preferences.
 * onCreate reads string keys and counters from those preferences, decides whether an open ad loads
 * and whether the rating panel appears, then preloads the exit ad. The "disturbing" preference is
 * shared with other screens as a marker of where the user last went; onResume reads it to decide
 * whether to stay or finish. Once "satyankar" reaches 1 through a store launch from the rate
 * button, no ad is fetched or requested here.
 */
package com.elberex.background.roadwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class amherst extends Activity {

	private InterstitialAd interstitialAd;

	/**
	 * Counters copied from long preferences in onCreate: thanx from "cool", vatsal from "vatican",
	 * logical from "light", sniper from "sendmail", selective from "bulk".
	 */
	long thanx;
	long vatsal;
	/**
	 * Number of onResume calls since onCreate; the first one (value 1) follows creation directly
	 * and is ignored.
	 */
	long resumeCount;
	/**
	 * Mirrors the "satyankar" preference; the rate button increments both after opening the store,
	 * and any value of 1 or more stops the rating prompt and all ad fetching.
	 */
	long rateCount;
	long selective;
	long logical;
	/**
	 * Mirrors "nasal", the number of times onCreate hid the exit button to push rating; the rating
	 * panel only appears while it is below 5.
	 */
	long rateOnlyCount;
	long sniper;
	/**
	 * Strings read from preferences in onCreate; the markers are compared against "disturbing" in
	 * onResume, and the ad keys name the per-slot counters passed to AdManager.
	 */
	String errorSuffix,ramana,reef,jessie,hotjobs,exitScreenMarker,openAdKey,exitAdKey,countdownMarker,promoMarker,allAdsKey,promoEvenMode,promoAlwaysMode,storePackage,emptyString,warming,wings,storeLinkPrefix,storeWebLinkPrefix,promoLinkPrefix,autonomous,promoIntentFlagsFallback,rateMode,adMarker;
	/**
	 * Flags added to the promo link intent, parsed in onCreate.
	 */
	int promoIntentFlags;
	
	Button exitButton, rateButton;
	AppSettings settings;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;  
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With readAgain false the XML defaults are written into "formed" only on the first run,
		// so the empty-string fallbacks below matter only for keys the XML does not define.
		PreferenceManager.setDefaultValues(this, "formed", MODE_PRIVATE, R.xml.formed, false);
		
		resumeCount=0;
		settings = new AppSettings();
		preferences = getSharedPreferences("formed", MODE_PRIVATE);
		
		exitScreenMarker = preferences.getString("topaz",  "");
		openAdKey = preferences.getString("passionate",  "");
		exitAdKey = preferences.getString("readme",  "");
		countdownMarker = preferences.getString("entries",  "");
		adMarker = preferences.getString("synergy",  "");
		promoMarker = preferences.getString("crow",  "");
		allAdsKey = preferences.getString("denton",  "");
		promoEvenMode = preferences.getString("recon",  "");
		promoAlwaysMode = preferences.getString("unwanted",  "");
		storePackage = preferences.getString("overweight",  "");
		emptyString = "";
		errorSuffix = preferences.getString("krishnaroop",  "");
		ramana = preferences.getString("methane",  "");
		warming = preferences.getString("toddlers",  "");
		reef = preferences.getString("stockholm",  "");
		jessie = preferences.getString("elilarasan",  "");
		wings = preferences.getString("rails",  "");
		hotjobs = preferences.getString("colchester",  "");
		storeLinkPrefix = preferences.getString("chairman",  "");
		storeWebLinkPrefix = preferences.getString("prenatal",  "");
		promoLinkPrefix = preferences.getString("starch","");
		autonomous = preferences.getString("barely",  "");
		promoIntentFlagsFallback = preferences.getString("alchemy",  "");
		rateMode = preferences.getString("vibhishan",  "");
// Uses "coaches" when present, otherwise the "alchemy" string; parseInt throws
// NumberFormatException if the chosen string is not an integer, which aborts onCreate.
promoIntentFlags = Integer.parseInt(preferences.getString("coaches",  promoIntentFlagsFallback));
		
		
		
				
				// Marks this screen as the last one visited, so a later onResume that finds this
				// marker keeps the activity open.
				getSharedPreferences("formed", MODE_PRIVATE)
	    		.edit()
	    		.putString("disturbing",  exitScreenMarker)
	    		.apply();
				
				 // This local hides the settings field, so the null check and open-ad config below
				 // read the parsed JSON rather than the empty instance made above.
				 AppSettings settings = new Gson().fromJson(preferences.getString("samendra", ""), AppSettings.class);
				

				logical = preferences.getLong("light",  0);
				sniper = preferences.getLong("sendmail",  0);
				thanx = preferences.getLong("cool",  0);
				vatsal = preferences.getLong("vatican",  0);
				selective = preferences.getLong("bulk",  0);
				rateCount = preferences.getLong("satyankar",  0);
				rateOnlyCount = preferences.getLong("nasal",  0);
		
		setContentView(R.layout.contested); 
		
		// Button labels come from preferences rather than string resources.
		rateButton = findViewById(R.id.kulik);
		rateButton.setText(preferences.getString("applause", ""));
		

		
		exitButton = findViewById(R.id.bartlett);
		exitButton.setText(preferences.getString("ranges", ""));
		
		
		
		rateButton.setOnClickListener(new RateClickListener(this));
		
		exitButton.setOnClickListener(new ExitClickListener(this));
		
		
		Button closeButton = findViewById(R.id.salsa);
		RatingBar ratingBar = findViewById(R.id.ventura);
		
		// The rating bar starts hidden and is shown only by the rating-panel branch below.
		ratingBar.setVisibility(View.GONE);
	
		closeButton.setOnClickListener(new CloseClickListener(this));
		
		// A missing open-ad config string becomes empty before AdConfig parses it.
		if (settings.compiled31==null)
			settings.compiled31="";
		
		AdManager.init(this);
		
		 AdConfig openAdConfig = new AdConfig(settings.compiled31);
		 
		 boolean fetchOpenAd=false;
		 
		 // An open ad loads only while today's shows and clicks for its key are under the
		 // configured count and mode, the user has not rated, "pursuing" is true and
		 // shouldShowInterstitial agrees with the start, interval and limit values.
		 if (AdManager.getDailyShows(this,openAdKey)<openAdConfig.count && AdManager.getDailyClicks(this,openAdKey)<openAdConfig.mode) {
			 if (preferences.getLong("satyankar",0)<1 
					 && preferences.getBoolean("pursuing", false)   
					 && AdManager.shouldShowInterstitial(this, openAdKey,openAdConfig.start, openAdConfig.interval,openAdConfig.limit)
							 ) {
			 fetchOpenAd=true;}
		 }
		 
		 // The rating panel appears only when no ad was shown today under the all-ads key, no open
		 // ad is about to load, the user has not rated, and rateOnlyCount is below 5.
		 if (AdManager.getDailyShows(this,allAdsKey) == 0   && fetchOpenAd==false && rateCount <1 && rateOnlyCount <5  ) {
			 TextView message = findViewById(R.id.nets);
			 message.setText(preferences.getString("released", ""));
			 ratingBar.setVisibility(View.VISIBLE);
			 
			 AppSettings exitSettings = new Gson().fromJson(preferences.getString("samendra", ""), AppSettings.class);
	    		
	    		if (exitSettings.compiled32==null)
	    			exitSettings.compiled32="";
				
				AdConfig exitAdConfig =new  AdConfig(exitSettings.compiled32);
				
				// Inside this branch the all-ads daily count is already 0, so the first
				// alternative reduces to logical+sniper above collection with cecil equal to
				// rateMode; the second needs thanx+vatsal above 15 and logical+sniper above 1,
				// e.g. 10+6=16 with 1+1=2 qualifies.
				if(
						((!preferences.getBoolean("pursuing", false) || AdManager.getDailyShows(this,allAdsKey) == 0) &&
						logical+sniper > exitSettings.collection && exitSettings.cecil.equals(rateMode)) ||
						(thanx+vatsal > 15 && logical+sniper > 1 )
						) {
	    		
	    				 // Hides exit, clears the right-alignment rule and centres the rate
	    				 // button, then records this forced prompt in "nasal"; after five such
	    				 // prompts the outer check fails and the panel stops appearing.
	    				 exitButton.setVisibility(View.GONE);
	    				 
			 RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
	    		       params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
	    		       params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	    		       rateButton.setLayoutParams(params);
	    		       editor = preferences.edit();
							editor.putLong("nasal", preferences.getLong("nasal", 0)+1);
		    				editor.apply();
		    				// The preferences object is re-fetched and the in-memory count bumped
		    				// separately, so the rate listener's rateOnlyCount check in this
		    				// instance sees the new value.
		    				preferences = getSharedPreferences("formed", MODE_PRIVATE);
		    				rateOnlyCount=rateOnlyCount+1;
	    		       
						 }
						
						
				}else {
					// Without the rating panel, the message view shows a different preference
					// text.
					TextView message = findViewById(R.id.nets);
					 message.setText(preferences.getString("pockets", ""));
		
				}
		 
		 
		 ((TextView)findViewById(R.id.amitiyoti)).setText(preferences.getString("figures", ""));
		 
		 ((TextView)findViewById(R.id.tamas)).setText(preferences.getString("mania", ""));
		
		
		 // The network is set from the config before loading; the load passes the offset and the
		 // open-ad key.
		 if (fetchOpenAd) {
			 AdManager.setAdNetwork(openAdConfig.type);
			 AdManager.loadAdWithCallback(
					 openAdConfig.target,
					 this,
					 openAdConfig.offset,
					 openAdKey
					 );
		 }
		 
		 
		 
		 // The exit ad is preloaded at creation under the same show, click and not-rated checks as
		 // the open ad, but without the timing check, which the exit button applies later.
		 AppSettings exitSettings = new Gson().fromJson(preferences.getString("samendra", ""), AppSettings.class);
		 
			 if (exitSettings.compiled32==null)
				 exitSettings.compiled32="";
				
			 AdConfig exitAdConfig =new  AdConfig(exitSettings.compiled32);
			 boolean fetchExitAd = false;
				 if (AdManager.getDailyShows(this,exitAdKey) < exitAdConfig.count && AdManager.getDailyClicks(this,exitAdKey) < exitAdConfig.mode) {
					 if (preferences.getLong("satyankar",0)<1   && preferences.getBoolean("pursuing", false)   ) {
						 fetchExitAd=true;}
				 }
				 
				 
				 if (fetchExitAd) {
					 AdManager.setAdNetwork(exitAdConfig.type);
					 AdManager.preloadAd(
							 exitAdConfig.target,
							 this,
							 exitAdKey
							 );
				 }
		
		
	}
	
	@Override
	protected void onDestroy() {
	
		
		// Leaves this screen's marker in "disturbing" when it is destroyed.
		getSharedPreferences("formed", MODE_PRIVATE)
		.edit()
		.putString("disturbing",  exitScreenMarker)
		.apply();
		
		
		super.onDestroy();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards every activity result to AdManager.handleResult.
		AdManager.handleResult(
        		requestCode, 
        		 resultCode,
        		 data);
	}
	
	@Override
	protected void onResume() {
	super.onResume();
	
		
	// The first resume comes right after onCreate and is skipped; only later resumes, after
	// leaving for another screen or app, reach the marker check.
	resumeCount=resumeCount+1;
		
		
		if(resumeCount > 1) {
			
			
			boolean stayOnResume = false;
			
			
			
			
			if (resumeCount > 1) {
				
				
						
				// The countdown marker or this screen's own marker keeps the activity; the ad
				// marker keeps it only when the last shown ad used the open-ad key; a value
				// matching none of them finishes it.
				if (getSharedPreferences("formed", MODE_PRIVATE)
			    		.getString("disturbing", "").equals(countdownMarker) )
				{
					stayOnResume=true;
					
				}
				else if (getSharedPreferences("formed", MODE_PRIVATE)
			    		.getString("disturbing", "").equals(adMarker) )
				{
					if (AdManager.shownAdKey.equals(openAdKey) ) {
						stayOnResume=true;
						}else if (AdManager.shownAdKey.equals(exitAdKey) ) {
							// resuming from this screen's own ad does not keep the activity
						}
					
				}
				else if (getSharedPreferences("formed", MODE_PRIVATE)
			    		.getString("disturbing", "").equals(exitScreenMarker) )
				stayOnResume=true;
					
				
				
			}
			
			
			if (stayOnResume) {
				
				 // Before staying, the exit ad is made ready again under the same limits: a ready
				 // ad preloaded under another key is destroyed and replaced, and if none is ready
				 // a new one is preloaded.
				 AppSettings exitSettings = new Gson().fromJson(preferences.getString("samendra", ""), AppSettings.class);
				
					 if (exitSettings.compiled32==null)
						 exitSettings.compiled32="";
						
					 AdConfig exitAdConfig =new  AdConfig(exitSettings.compiled32);
						 if (AdManager.getDailyShows(this,exitAdKey) < exitAdConfig.count && AdManager.getDailyClicks(this,exitAdKey) < exitAdConfig.mode) {
							 if (preferences.getLong("satyankar",0)<1   && preferences.getBoolean("pursuing", false)   ) {
							 if (AdManager.isAdReady(this)) {
								 
								 if (!AdManager.preloadAdKey.equals(exitAdKey)) {
								AdManager.destroyAds(this);
								 	AdManager.setAdNetwork(exitAdConfig.type);
								 	AdManager.preloadAd(
										 exitAdConfig.target,
										 this,
										 exitAdKey
										 );
									
								 }
							 	}else
							 	{
									 AdManager.setAdNetwork(exitAdConfig.type);
									 AdManager.preloadAd(
											 exitAdConfig.target,
											 this,
											 exitAdKey
											 );
								
							 	}
							 }
						 }
						 

				
			} 
			
			
			// Both paths reset the marker to this screen's value, so the next resume without a
			// visit elsewhere stays; finish runs only when the marker check failed.
			if (!stayOnResume) {
				getSharedPreferences("formed", MODE_PRIVATE)
	    		.edit()
	    		.putString("disturbing",  exitScreenMarker)
	    		.apply();
					finish();
			} else {
				getSharedPreferences("formed", MODE_PRIVATE)
	    		.edit()
	    		.putString("disturbing",  exitScreenMarker)
	    		.apply();
			}
			
			
		}
		

		
		
		
	}
	

	
	
	
	/**
	 * Resolves the store-link intent and, if an activity from storePackage can take it, launches
	 * that component explicitly with new-task, multiple-task and clear-top flags; otherwise opens
	 * the web-link prefix plus packageName with a plain VIEW intent.
	 */
	public void openStorePage(Context mContext, String packageName) {
		 
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLinkPrefix + packageName));
		
		boolean found = false;
		
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> activitiesPM = packageManager.queryIntentActivities(intent, 0);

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
	
	 /**
	  * Handles the rate button: it opens the store for rating when allowed, else a promo link when
	  * the mode matches, else the more-apps screen.
	  */
	 class RateClickListener implements View.OnClickListener {
		 
			final amherst activity;
			
			
			RateClickListener(amherst activity) {
	      	    this.activity = activity;
	      	  }
			
			 /**
			  * Parsed once when the listener is built in onCreate, so later changes to "samendra"
			  * are not seen by clicks.
			  */
			 AppSettings settings = new Gson().fromJson(preferences.getString("samendra", ""), AppSettings.class);
			 
			@Override
			public void onClick(View v) {
				
			
				// Rating uses the same limits as the rating panel; after the store opens,
				// "satyankar" and rateCount each grow by one, which blocks this branch and all ad
				// fetching from then on.
				if (AdManager.getDailyShows(activity,allAdsKey) == 0  && rateCount <1 && rateOnlyCount <5 ) {
					
					
					try {
						openStorePage(activity, activity.getPackageName());
					
					
				        	
				        	
							editor = preferences.edit();
							editor.putLong("satyankar", preferences.getLong("satyankar", 0)+1);
		    				editor.apply();
		    				preferences = getSharedPreferences("formed", MODE_PRIVATE);
		    				rateCount = rateCount+1;
				
	          
	            } catch (ActivityNotFoundException anfe) {
	  			// If no activity can open either link the screen closes, and the rate count stays
	  			// unchanged because the increment comes after the launch.
	  			activity.finish();
				}
				
				
				}else
					
				if ((logical + sniper) % 2==0 && settings.devadyumna.toLowerCase().equals(promoEvenMode) ||
						settings.devadyumna.toLowerCase().equals(promoAlwaysMode)) {
					
					Intent i = new Intent(Intent.ACTION_VIEW, 
							Uri.parse( 
									    
									  	promoLinkPrefix + 
									  getSharedPreferences("formed", MODE_PRIVATE).getString("simpsons", "")
									
							));
					
					i.addFlags(promoIntentFlags);
					
					
					
			        try {
			        	
			        	
			        	// The promo marker is written before launching, so on return onResume
			        	// compares it against the markers it keeps.
			        	getSharedPreferences("formed", MODE_PRIVATE)
			    		.edit()
			    		.putString("disturbing",  promoMarker)
			    		.apply();
			        	
			        	activity.startActivity(i);
			            
			        } catch (ActivityNotFoundException anfe) {
						
			        	activity.finish();
					}
				}else {

					// Neither rating nor promo applies, so the more-apps screen opens; it writes
					// its own marker for onResume to compare.
					Intent moreApps = new Intent(activity, boyz.class);
					activity.startActivity(moreApps);
				}
			
			
				
			

				
			}
			
		 }
		 /**
		  * Handles the exit button: it finishes right away unless every exit-ad condition holds
		  * and an ad is ready, in which case it requests the ad instead of finishing.
		  */
		 class ExitClickListener implements View.OnClickListener {
		 	
			final amherst activity;
			
			ExitClickListener(amherst activity) {
	      	    this.activity = activity;
	      	  }
			
			@Override
			public void onClick(View v) {
				
				 AppSettings exitSettings = new Gson().fromJson(preferences.getString("samendra", ""), AppSettings.class);
				
				if (exitSettings.compiled32==null)
					exitSettings.compiled32="";
				
				AdConfig exitAdConfig =new  AdConfig(exitSettings.compiled32);
				
					 // Same show, click, not-rated and "pursuing" checks as the preload in
					 // onCreate, plus the shouldShowInterstitial timing check.
					 if (AdManager.getDailyShows(activity,exitAdKey) < exitAdConfig.count && AdManager.getDailyClicks(activity,exitAdKey) < exitAdConfig.mode) {
						 if (preferences.getLong("satyankar",0)<1   && preferences.getBoolean("pursuing", false)   ) {
						 if (
								 AdManager.shouldShowInterstitial(
										 activity, 
										 exitAdKey,
										 exitAdConfig.start, 
										 exitAdConfig.interval,
										 exitAdConfig.limit
										 ) ) {
						 // A passing check with no ready ad still finishes.
						 if (AdManager.isAdReady(activity)) {
						 AdManager.requestAd(activity, exitAdConfig.offset, exitAdKey);
					 }else {
			 						
		       				activity.finish();
							} 
					 }				      	
							else {
			 	activity.finish();
			 }
					 }					      	
						else {
		 	activity.finish();
		 }
				
}
					 else {
		 	activity.finish();
		 }
			
}

}
		 
		 /**
		  * Closes the screen with no ad request and no marker change.
		  */
		 class CloseClickListener implements View.OnClickListener {
			 
			final amherst activity;
			
			CloseClickListener(amherst activity) {
	      	    this.activity = activity;
	      	  }
			
			@Override
			public void onClick(View v) {
				activity.finish();
			}
			
		 }

}

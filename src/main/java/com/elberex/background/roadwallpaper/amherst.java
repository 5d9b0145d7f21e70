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

	private InterstitialAd making;

	long thanx;
	long vatsal;
	long hunks;
	long draft;
	long selective;
	long logical;
	long minors;
	long sniper;
	String tote,ramana,reef,jessie,hotjobs,bombers,sagar,shubhang,correct,rohanlal,staff,block,exceeded,lieutenant,boom,warming,wings,volvo,macdonald,bonus,autonomous,happens,ulhas,suparna;
	int mozilla;
	
	Button viswajit, mccartney;
	AppSettings k;
	SharedPreferences vineyards;
	SharedPreferences.Editor mobiles;  
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceManager.setDefaultValues(this, "formed", 0, R.xml.formed, false);
		
		hunks=0;
		k = new AppSettings();
		vineyards = getSharedPreferences("formed", 0);
		
		bombers = vineyards.getString("topaz",  "");
		sagar = vineyards.getString("passionate",  "");
		shubhang = vineyards.getString("readme",  "");
		correct = vineyards.getString("entries",  "");
		suparna = vineyards.getString("synergy",  "");
		rohanlal = vineyards.getString("crow",  "");
		staff = vineyards.getString("denton",  "");
		block = vineyards.getString("recon",  "");
		exceeded = vineyards.getString("unwanted",  "");
		lieutenant = vineyards.getString("overweight",  "");
		boom = "";
		tote = vineyards.getString("krishnaroop",  "");
		ramana = vineyards.getString("methane",  "");
		warming = vineyards.getString("toddlers",  "");
		reef = vineyards.getString("stockholm",  "");
		jessie = vineyards.getString("elilarasan",  "");
		wings = vineyards.getString("rails",  "");
		hotjobs = vineyards.getString("colchester",  "");
		volvo = vineyards.getString("chairman",  "");
		macdonald = vineyards.getString("prenatal",  "");
		bonus = vineyards.getString("starch","");
		autonomous = vineyards.getString("barely",  "");
		happens = vineyards.getString("alchemy",  "");
		ulhas = vineyards.getString("vibhishan",  "");
mozilla = Integer.parseInt(vineyards.getString("coaches",  happens));
		
		
		
				
				getSharedPreferences("formed", 0)
	    		.edit()
	    		.putString("disturbing",  bombers)
	    		.apply();
				
				 String json = vineyards.getString("samendra", "");
	    		 Gson gson = new Gson();
	    		 AppSettings k = gson.fromJson(json, AppSettings.class);
				

				logical = vineyards.getLong("light",  0);
				sniper = vineyards.getLong("sendmail",  0);
				thanx = vineyards.getLong("cool",  0);
				vatsal = vineyards.getLong("vatican",  0);
				selective = vineyards.getLong("bulk",  0);
				draft = vineyards.getLong("satyankar",  0);
				minors = vineyards.getLong("nasal",  0);
		
		setContentView(R.layout.contested); 
		
		mccartney = (Button) findViewById(R.id.kulik);
		mccartney.setText(vineyards.getString("applause", ""));
		

		
		viswajit = (Button) findViewById(R.id.bartlett);
		viswajit.setText(vineyards.getString("ranges", ""));
		
		
		
		mccartney.setOnClickListener(new bhuvanesh(this));
		
		viswajit.setOnClickListener(new corpse(this));
		
		
		Button salsa = (Button) findViewById(R.id.salsa);
		RatingBar ventura = (RatingBar)findViewById(R.id.ventura);
		
		ventura.setVisibility(View.GONE);
	
		salsa.setOnClickListener(new treaties(this));
		
		if (k.compiled31==null)
			k.compiled31="";
		
		AdManager.init(this);
		
		 AdConfig f = new AdConfig(k.compiled31);
		 
		 boolean dowefetch=false;
		 
		 if (AdManager.getDailyShows(this,sagar)<f.count && AdManager.getDailyClicks(this,sagar)<f.mode) {
			 if (vineyards.getLong("satyankar",0)<1 
					 && vineyards.getBoolean("pursuing", false)   
					 && AdManager.shouldShowInterstitial(this, sagar,f.start, f.interval,f.limit)
							 ) {
			 dowefetch=true;}
		 }
		 
		 if (AdManager.getDailyShows(this,staff) == 0   && dowefetch==false && draft <1 && minors <5  ) {
			 TextView nets = (TextView)findViewById(R.id.nets);
			 nets.setText(vineyards.getString("released", ""));
			 ventura.setVisibility(View.VISIBLE);
			 
			 String json2 = vineyards.getString("samendra", "");
			 Gson gson2 = new Gson();
	    		AppSettings kk = gson2.fromJson(json2, AppSettings.class);
	    		
	    		if (kk.compiled32==null)
	    			kk.compiled32="";
				
				AdConfig mylisa2 =new  AdConfig(kk.compiled32);
				
				if(
						((!vineyards.getBoolean("pursuing", false) || AdManager.getDailyShows(this,staff) == 0) &&
						logical+sniper > kk.collection && kk.cecil.equals(ulhas)) ||
						(thanx+vatsal > 15 && logical+sniper > 1 )
						) {
	    		
	    				 Button btn = (Button) findViewById(R.id.bartlett);
	    				 btn.setVisibility(View.GONE);
	    				 
	    				 Button btn1 = (Button) findViewById(R.id.kulik);
			 RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn1.getLayoutParams();
	    		       params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
	    		       params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	    		       btn1.setLayoutParams(params);
	    		       mobiles = vineyards.edit();
							mobiles.putLong("nasal", vineyards.getLong("nasal", 0)+1);
		    				mobiles.apply();
		    				vineyards = getSharedPreferences("formed", 0);
		    				minors=minors+1;
	    		       
						 }
						
						
				}else {
					TextView nets = (TextView)findViewById(R.id.nets);
					 nets.setText(vineyards.getString("pockets", ""));
		
				}
		 
		 
		 ((TextView)findViewById(R.id.amitiyoti)).setText(vineyards.getString("figures", ""));
		 
		 ((TextView)findViewById(R.id.tamas)).setText(vineyards.getString("mania", ""));
		
		
		 if (dowefetch) {
			 AdManager.setAdNetwork(f.type);
			 AdManager.loadAdWithCallback(
					 f.target,
					 this,
					 f.offset,
					 sagar
					 );
		 }
		 
		 
		 
		 String json2 = vineyards.getString("samendra", "");
		 Gson gson2 = new Gson();
    		AppSettings kk = gson2.fromJson(json2, AppSettings.class);
		 
			 if (kk.compiled32==null)
				 kk.compiled32="";
				
			 AdConfig mylisa2 =new  AdConfig(kk.compiled32);
			 boolean dowefetch2 = false;
				 if (AdManager.getDailyShows(this,shubhang) < mylisa2.count && AdManager.getDailyClicks(this,shubhang) < mylisa2.mode) {
					 if (vineyards.getLong("satyankar",0)<1   && vineyards.getBoolean("pursuing", false)   ) {
						 dowefetch2=true;}
				 }
				 
				 
				 if (dowefetch2) {
					 AdManager.setAdNetwork(mylisa2.type);
					 AdManager.preloadAd(
							 mylisa2.target,
							 this,
							 shubhang
							 );
				 }
		
		
	}
	
	@Override
	protected void onDestroy() {
	
		
		getSharedPreferences("formed", 0)
		.edit()
		.putString("disturbing",  bombers)
		.apply();
		
		
		super.onDestroy();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AdManager.handleResult(
        		requestCode, 
        		 resultCode,
        		 data);
	}
	
	@Override
	protected void onResume() {
	super.onResume();
	
		
	hunks=hunks+1;
		
		
		if(hunks > 1) {
			
			
			boolean doweresume = false;
			
			
			
			
			if (hunks > 1) {
				
				
						
				if (getSharedPreferences("formed", 0)
			    		.getString("disturbing", "").equals(correct) )
				{
					doweresume=true;
					
				}
				else if (getSharedPreferences("formed", 0)
			    		.getString("disturbing", "").equals(suparna) )
				{
					if (AdManager.shownAdKey.equals(sagar) ) {
						doweresume=true;
						}else if (AdManager.shownAdKey.equals(shubhang) ) {
							// resuming from this screen's own ad does not keep the activity
						}
					
				}
				else if (getSharedPreferences("formed", 0)
			    		.getString("disturbing", "").equals(bombers) )
				doweresume=true;
					
				
				
			}
			
			
			if (doweresume) {
				
				 String json2 = vineyards.getString("samendra", "");
				 Gson gson2 = new Gson();
		    		AppSettings kk = gson2.fromJson(json2, AppSettings.class);
				
					 if (kk.compiled32==null)
						 kk.compiled32="";
						
					 AdConfig mylisa2 =new  AdConfig(kk.compiled32);
						 if (AdManager.getDailyShows(this,shubhang) < mylisa2.count && AdManager.getDailyClicks(this,shubhang) < mylisa2.mode) {
							 if (vineyards.getLong("satyankar",0)<1   && vineyards.getBoolean("pursuing", false)   ) {
							 if (AdManager.isAdReady(this)) {
								 
								 if (!AdManager.stabAdKey.equals(shubhang)) {
								AdManager.destroyAds(this);
								 	AdManager.setAdNetwork(mylisa2.type);
								 	AdManager.preloadAd(
										 mylisa2.target,
										 this,
										 shubhang
										 );
									
								 }
							 	}else
							 	{
									 AdManager.setAdNetwork(mylisa2.type);
									 AdManager.preloadAd(
											 mylisa2.target,
											 this,
											 shubhang
											 );
								
							 	}
							 }
						 }
						 

				
			} 
			
			
			if (!doweresume) {
				getSharedPreferences("formed", 0)
	    		.edit()
	    		.putString("disturbing",  bombers)
	    		.apply();
					finish();
			} else {
				getSharedPreferences("formed", 0)
	    		.edit()
	    		.putString("disturbing",  bombers)
	    		.apply();
			}
			
			
		}
		

		
		
		
	}
	

	
	
	
	public void workplace(Context mContext, String packageName) {
		 
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(volvo + packageName));
		
		boolean found = false;
		
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> activitiesPM = packageManager.queryIntentActivities(intent, 0);

        for (ResolveInfo app : activitiesPM) {
            if ((app.activityInfo.applicationInfo.packageName).equals(lieutenant)) {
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
					macdonald + packageName
					)));
        	
        	
        }
    }
	
	 class bhuvanesh implements View.OnClickListener {
		 
			final amherst baladhitya;
			Gson gson = new Gson();
			
			
			bhuvanesh(amherst baladhitya) {
	      	    this.baladhitya = baladhitya;
	      	  }
			
			 AppSettings k = gson.fromJson(vineyards.getString("samendra", ""), AppSettings.class);
			 
			@Override
			public void onClick(View v) {
				
			
				if (AdManager.getDailyShows(baladhitya,staff) == 0  && draft <1 && minors <5 ) {
					
					
					try {
						workplace(baladhitya, baladhitya.getPackageName());
					
					
				        	
				        	
							mobiles = vineyards.edit();
							mobiles.putLong("satyankar", vineyards.getLong("satyankar", 0)+1);
		    				mobiles.apply();
		    				vineyards = getSharedPreferences("formed", 0);
		    				draft = draft+1;
				
	          
	            } catch (ActivityNotFoundException anfe) {
	  			baladhitya.finish();
				}
				
				
				}else
					
				if ((logical + sniper) % 2==0 && k.devadyumna.toLowerCase().equals(block) ||
						k.devadyumna.toLowerCase().equals(exceeded)) {
					
					Intent i = new Intent(android.content.Intent.ACTION_VIEW, 
							Uri.parse( 
									    
									  	bonus + 
									  getSharedPreferences("formed", 0).getString("simpsons", "")
									
							));
					
					i.addFlags(mozilla);
					
					
					
			        try {
			        	
			        	
			        	getSharedPreferences("formed", 0)
			    		.edit()
			    		.putString("disturbing",  rohanlal)
			    		.apply();
			        	
			        	baladhitya.startActivity(i);
			            
			        } catch (ActivityNotFoundException anfe) {
						
			        	baladhitya.finish();
					}
				}else {

					Intent i2 = new Intent(baladhitya, boyz.class);
					baladhitya.startActivity(i2);
				}
			
			
				
			

				
			}
			
		 }
		 class corpse implements View.OnClickListener {
		 	
			final amherst baladhitya;
			
			corpse(amherst baladhitya) {
	      	    this.baladhitya = baladhitya;
	      	  }
			
			@Override
			public void onClick(View v) {
				
				 String json2 = vineyards.getString("samendra", "");
				 Gson gson2 = new Gson();
		    		AppSettings kk = gson2.fromJson(json2, AppSettings.class);
				
				if (kk.compiled32==null)
					kk.compiled32="";
				
				AdConfig mylisa2 =new  AdConfig(kk.compiled32);
				
					 if (AdManager.getDailyShows(baladhitya,shubhang) < mylisa2.count && AdManager.getDailyClicks(baladhitya,shubhang) < mylisa2.mode) {
						 if (vineyards.getLong("satyankar",0)<1   && vineyards.getBoolean("pursuing", false)   ) {
						 if (
								 AdManager.shouldShowInterstitial(
										 baladhitya, 
										 shubhang,
										 mylisa2.start, 
										 mylisa2.interval,
										 mylisa2.limit
										 ) ) {
						 if (AdManager.isAdReady(baladhitya)) {
						 AdManager.requestAd(baladhitya, mylisa2.offset, shubhang);
					 }else {
			 						
		       				baladhitya.finish();
							} 
					 }				      	
							else {
			 	baladhitya.finish();
			 }
					 }					      	
						else {
		 	baladhitya.finish();
		 }
				
}
					 else {
		 	baladhitya.finish();
		 }
			
}

}
		 
		 class treaties implements View.OnClickListener {
			 
			final amherst baladhitya;
			
			treaties(amherst baladhitya) {
	      	    this.baladhitya = baladhitya;
	      	  }
			
			@Override
			public void onClick(View v) {
				baladhitya.finish();
			}
			
		 }

}

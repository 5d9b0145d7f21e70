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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class boyz extends Activity {
	String though,volvo, macdonald,bonus, autonomous, lieutenant;
	String peaks,boom, rapids,kosher;
	SharedPreferences vineyards;
	SharedPreferences.Editor mobiles;  

	public void exits(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sexy);
		

    	 Button BackButton  = (Button)findViewById(R.id.shipment);
		  BackButton.setOnClickListener(new View.OnClickListener(){
			  public void onClick(View v) {
				  finish();
				   }
			     });
		  vineyards = getSharedPreferences("formed", 0);
		  
		  boom = "";
		  
		peaks = vineyards.getString("postgresql",  boom);
		kosher = vineyards.getString("points",  boom);
		  
		volvo = vineyards.getString("chairman",  boom);
		macdonald = vineyards.getString("prenatal",  boom);
		bonus = vineyards.getString("starch", boom);
		autonomous = vineyards.getString("barely",  boom);
		lieutenant = vineyards.getString("overweight",  boom);
		
		  
		though = vineyards.getString("abhimanyu",  boom);
		
rapids = vineyards.getString("nucleic",  boom);	
getSharedPreferences("formed", 0)
.edit()
.putString("disturbing",  peaks)
.apply();
				
			  ((TextView) findViewById(R.id.horizon)).setText(vineyards.getString("pelican", ""));
			  						((TextView) findViewById(R.id.gerard)).setText(vineyards.getString("dhevan", ""));
	  						ImageView rna = (ImageView)findViewById(R.id.maze);
	  					((TextView)findViewById(R.id.pornstars)).setText(vineyards.getString("syamantak", ""));
	      				rna.setOnClickListener(new View.OnClickListener() {
	      					public void onClick(View v) {
	  							 	workplace(boyz.this, vineyards.getString("traders", boom));
	  						}
	      				});
	      				
	      			

	      				((TextView) findViewById(R.id.judgement)).setText(vineyards.getString("kudoz", ""));
		  			
		  			ImageView cvs = (ImageView)findViewById(R.id.tulsidas);
		  		((TextView)findViewById(R.id.mirza)).setText(vineyards.getString("syamantak", ""));
		  			cvs.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	workplace(boyz.this, vineyards.getString("conserved", boom));
						}
		  			});

		  			((TextView) findViewById(R.id.assessment)).setText(vineyards.getString("promotions", ""));
		  			
		  			ImageView klm = (ImageView)findViewById(R.id.collateral);
		  		((TextView)findViewById(R.id.surge)).setText(vineyards.getString("syamantak", ""));
		  			klm.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	workplace(boyz.this, vineyards.getString("kick", boom));
						}
		  			});

		  			((TextView) findViewById(R.id.haynes)).setText(vineyards.getString("generals", ""));
		  			
		  			ImageView aircars = (ImageView)findViewById(R.id.classical);
		  		((TextView)findViewById(R.id.closed)).setText(vineyards.getString("syamantak", ""));
		  			aircars.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	workplace(boyz.this, vineyards.getString("rulings", boom));
						}
		  			});

		  			((TextView) findViewById(R.id.yajnesh)).setText(vineyards.getString("evaluate", ""));
		  			
		  			ImageView cfo = (ImageView)findViewById(R.id.inception);
		  		((TextView)findViewById(R.id.ripunjya)).setText(vineyards.getString("syamantak", ""));
		  			cfo.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	workplace(boyz.this, vineyards.getString("example", boom));
						}
		  			});

		  			((TextView) findViewById(R.id.newest)).setText(vineyards.getString("listened", ""));
		  			
		  			ImageView cro = (ImageView)findViewById(R.id.prithu);
		  		((TextView)findViewById(R.id.farm)).setText(vineyards.getString("syamantak", ""));
		  			cro.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	workplace(boyz.this, vineyards.getString("needles", boom));
						}
		  			});

		  			((TextView) findViewById(R.id.janis)).setText(vineyards.getString("islands", ""));
		  			
		  		
		  			ImageView usps = (ImageView)findViewById(R.id.usps);
		  		((TextView)findViewById(R.id.thangasami)).setText(vineyards.getString("syamantak", ""));
		  			usps.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	workplace(boyz.this, vineyards.getString("surviving", boom));
						}
		  			});

		  			((TextView) findViewById(R.id.senators)).setText(vineyards.getString("brittany", ""));
		  			
		  			ImageView excel = (ImageView)findViewById(R.id.unanswered);
		  		((TextView)findViewById(R.id.cookers)).setText(vineyards.getString("syamantak", ""));
		  			excel.setOnClickListener(new View.OnClickListener() {
		  				public void onClick(View v) {
							 	workplace(boyz.this, vineyards.getString("cerevisiae", boom));
						}
		  			});

					
			  ((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0, 0, 0));
					
						
				
			 String json = vineyards.getString("samendra", boom);
		 Gson gson = new Gson();
		AppSettings k = gson.fromJson(json, AppSettings.class);
							
							if (k.compiled41 == null)
								k.compiled41 = "";
							AdManager.init(this);
							AdConfig mylisa =new  AdConfig(k.compiled41);
							
							if (AdManager.getDailyShows(this, kosher) < mylisa.count && AdManager.getDailyClicks(this, kosher) < mylisa.mode)
							 {
								 if (vineyards.getLong("satyankar",0)<1   && vineyards.getBoolean("pursuing", false)   ) {
									 
									 if (AdManager.shouldShowInterstitial(
											 this, 
											 kosher, 
											 mylisa.start, 
											 mylisa.interval,
											 mylisa.limit
											 )) {
									 
									 AdManager.setAdNetwork(mylisa.type);
									 AdManager.loadAdWithCallback(
																 mylisa.target,
																 this,
																 mylisa.offset,
																 kosher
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
		if (id == R.id.action_share) {
			Intent sharingIntent = new Intent();
			 sharingIntent.setAction(Intent.ACTION_SEND);
			
			 sharingIntent.putExtra(Intent.EXTRA_TEXT,macdonald+getPackageName());
			 sharingIntent.setType(though);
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
		AdManager.handleResult(
        		requestCode, 
        		 resultCode,
        		 data);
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
}

package com.elberex.background.roadwallpaper;

// The JSON of the "samendra" setting, read with Gson: each field name is a key of that JSON.
public class AppSettings {


	public long yours;
	public long hands;
	
	
	public String vimal;
	public String cecil;
	public String smiley;
	
	
	public String compiled11;
	
	
	public long network;
	public long collection;
	public long clam;
	
	
	public String devadyumna;
	public String compiled21;
	
	
	public String compiled22;
	public String compiled12;
	
	
	public String compiled31;
	public String compiled32;
	
	
	
	public String compiled41;
	public String compiled42;
	
}

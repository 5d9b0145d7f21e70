package com.elberex.background.roadwallpaper;

public class abhyagni {

	public akon humanity;
	public long ringing;

}

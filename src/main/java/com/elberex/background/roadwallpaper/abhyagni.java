/*
 * Holds an AppSettings reference alongside a long value; no behavior.
 */
package com.elberex.background.roadwallpaper;

public class abhyagni {

	public AppSettings humanity;
	public long ringing;

}

// Stand-in for the Facebook Audience Network SDK, which can't be had here: what an ad is.
package com.facebook.ads;

public interface Ad {
}

// Stand-in for the Audience Network SDK (no ad service is reachable here): any ad.
package com.facebook.ads;

public interface Ad {
}

// Stand-in for Google's ad library (AdMob), which no reachable registry serves: the request that
// loadAd takes. It carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

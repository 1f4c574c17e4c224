/*
 * Plain stand-in for the Google Mobile Ads SDK's AdRequest (an ad service: not rebuilt here).
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

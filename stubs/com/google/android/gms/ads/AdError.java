// Stand-in for the Mobile Ads SDK's error (see MobileAds); the stand-in never fails.
package com.google.android.gms.ads;

public class AdError {
}

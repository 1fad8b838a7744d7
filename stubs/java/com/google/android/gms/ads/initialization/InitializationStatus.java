// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: no ad ever loads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

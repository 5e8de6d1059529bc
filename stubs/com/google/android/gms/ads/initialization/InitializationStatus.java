// Stand-in for AdMob's InitializationStatus: no adapter details.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

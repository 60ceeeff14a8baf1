// Stand-in for Google's ad library (AdMob): the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

/**
 * Lacks AdMob's getType and getAmount.
 */
public interface RewardItem {
}

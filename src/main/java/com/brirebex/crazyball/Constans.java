/*
 * App and ad-position identifiers that AdsManager passes to the ad SDK when it builds banner and
 * interstitial ads.
 */
package com.brirebex.crazyball;

public class Constans {
    public static String APP_ID = "YOUR_APP_ID";
    public static String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    public static String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static String INTERSTIAL_ID = "YOUR_INTERSTITIAL_POS_ID";
}

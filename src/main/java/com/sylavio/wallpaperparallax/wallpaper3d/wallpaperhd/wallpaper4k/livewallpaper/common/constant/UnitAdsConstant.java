/*
 * Groups ad unit ID strings by ad format in nested classes: two banner IDs and one interstitial
 * ID, each a compile-time constant.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.constant;

public class UnitAdsConstant {

    public static class BannerId {
        public static final String MAIN_ID = "YOUR_BANNER_MAIN_AD_UNIT_ID";
        public static final String CATE_DETAIL_ID = "YOUR_BANNER_CATE_DETAIL_AD_UNIT_ID";
    }

    public static class InterstitialId {
        public static final String MAIN_ID = "YOUR_INTERSTITIAL_MAIN_AD_UNIT_ID";
    }

}

/*
 * Declares ten callbacks for screens: error reports, logging, adding fragments, loading, keyboard
 * and toast display; BaseFragment implements them all, seven with empty bodies.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base;

public interface BaseView {
    void onNetworkError();

    void logE(String s);

    void addFragment(BaseFragment fragment);

    void addFragmentWithTag(BaseFragment fragment, String tag);

    void onCannotDetectLocation();

    void showLoading();

    void hideLoading();

    void hideKeyboard();

    void showToast(String message);

    void onRequestFailure(String message);
}

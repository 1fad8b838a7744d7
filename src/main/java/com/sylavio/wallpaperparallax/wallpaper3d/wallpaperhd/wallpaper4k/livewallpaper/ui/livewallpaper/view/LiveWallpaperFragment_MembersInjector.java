/*
 * Fills the retrofit field of a LiveWallpaperFragment for Dagger. create wraps a Retrofit
 * provider, and each injectMembers call asks that provider for an instance and hands it to
 * injectRetrofit.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveWallpaperFragment_MembersInjector implements MembersInjector<LiveWallpaperFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public LiveWallpaperFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<LiveWallpaperFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new LiveWallpaperFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(LiveWallpaperFragment instance) {
    // A fresh get() runs on each injection, so whether fragments share one Retrofit depends on how
    // the provider is scoped.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(LiveWallpaperFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

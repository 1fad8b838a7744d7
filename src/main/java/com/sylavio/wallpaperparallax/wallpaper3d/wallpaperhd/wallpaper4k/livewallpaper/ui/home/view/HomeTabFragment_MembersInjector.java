/*
 * Dagger members injector for HomeTabFragment. It wraps a Retrofit Provider; each injectMembers
 * call pulls one client from it and stores it in the fragment's retrofit field through the static
 * injectRetrofit, which can also be called on its own.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeTabFragment_MembersInjector implements MembersInjector<HomeTabFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeTabFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<HomeTabFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new HomeTabFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(HomeTabFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(HomeTabFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

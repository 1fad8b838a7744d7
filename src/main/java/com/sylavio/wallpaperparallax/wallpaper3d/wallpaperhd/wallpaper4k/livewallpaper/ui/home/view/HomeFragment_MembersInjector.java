/*
 * Dagger members injector for HomeFragment. injectMembers takes a Retrofit from the stored
 * provider and hands it to the static injectRetrofit, which assigns it to the fragment's retrofit
 * field. That field must be reachable from this package for the assignment to compile.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new HomeFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(HomeFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

/*
 * Dagger members injector for DoubleFragment. It keeps a Retrofit Provider, and on injectMembers
 * it takes one instance from it and writes that instance into the fragment's retrofit field. The
 * static injectRetrofit performs only the field assignment, for a caller that already holds a
 * client.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DoubleFragment_MembersInjector implements MembersInjector<DoubleFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public DoubleFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<DoubleFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new DoubleFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(DoubleFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(DoubleFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

/*
 * Sets a CategoryDetailTabFragment's retrofit field from a Provider held by the injector, so the
 * fragment receives its Retrofit instance from outside rather than building it.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.categorydetail.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryDetailTabFragment_MembersInjector implements MembersInjector<CategoryDetailTabFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public CategoryDetailTabFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<CategoryDetailTabFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new CategoryDetailTabFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(CategoryDetailTabFragment instance) {
    // Asks the provider on each injection, so the fragment gets whatever the provider returns at
    // that moment.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(CategoryDetailTabFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

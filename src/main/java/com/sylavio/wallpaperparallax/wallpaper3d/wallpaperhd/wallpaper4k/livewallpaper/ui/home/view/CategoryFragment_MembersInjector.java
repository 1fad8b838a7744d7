/*
 * Dagger members injector for CategoryFragment. It holds a Provider of the Retrofit client, and
 * injectMembers asks that provider for an instance and assigns it to the fragment's retrofit
 * field. The static injectRetrofit lets a caller set that field directly with a Retrofit it
 * already has.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public CategoryFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new CategoryFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // The provider is queried once per injected fragment, so whether fragments share one client
    // depends on how the provider is bound.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(CategoryFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

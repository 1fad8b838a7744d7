/*
 * Sets the retrofit field of a SearchFragment. injectMembers pulls one Retrofit from the stored
 * provider and passes it to the static injectRetrofit, which writes the field directly.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<Retrofit> retrofitProvider) {
    return new SearchFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(SearchFragment instance, Retrofit retrofit) {
    // Writes the field as given, so a null Retrofit from the provider is stored unchanged.
    instance.retrofit = retrofit;
  }
}

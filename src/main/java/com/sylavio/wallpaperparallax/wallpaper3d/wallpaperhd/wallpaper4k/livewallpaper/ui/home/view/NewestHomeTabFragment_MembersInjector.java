/*
 * Dagger members injector for NewestHomeTabFragment. The create factory and the constructor both
 * just store the Retrofit Provider, and injectMembers later obtains a client from it and assigns
 * it to the fragment's retrofit field through the static injectRetrofit helper.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewestHomeTabFragment_MembersInjector implements MembersInjector<NewestHomeTabFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public NewestHomeTabFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<NewestHomeTabFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new NewestHomeTabFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(NewestHomeTabFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(NewestHomeTabFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

/*
 * Fills a DownloadedImageDetailFragment's retrofit field with a Retrofit instance from a Provider
 * kept in the injector; create and the constructor build the same kind of object.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DownloadedImageDetailFragment_MembersInjector implements MembersInjector<DownloadedImageDetailFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public DownloadedImageDetailFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<DownloadedImageDetailFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new DownloadedImageDetailFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(DownloadedImageDetailFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Static so a caller that already holds a Retrofit can set the field directly without a
   * provider; the direct write from this class means the field cannot be private.
   */
  public static void injectRetrofit(DownloadedImageDetailFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

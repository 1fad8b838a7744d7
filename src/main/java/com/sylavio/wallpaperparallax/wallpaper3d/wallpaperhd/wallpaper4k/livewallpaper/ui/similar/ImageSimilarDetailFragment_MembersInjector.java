/*
 * Injects a Retrofit into ImageSimilarDetailFragment for Dagger. The instance keeps the Retrofit
 * provider given to create or the constructor. injectMembers fetches one value from it per call
 * and stores it through injectRetrofit.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.similar;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ImageSimilarDetailFragment_MembersInjector implements MembersInjector<ImageSimilarDetailFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public ImageSimilarDetailFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ImageSimilarDetailFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new ImageSimilarDetailFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(ImageSimilarDetailFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Static, so a caller that already holds a Retrofit can set the field without going through a
   * provider.
   */
  public static void injectRetrofit(ImageSimilarDetailFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

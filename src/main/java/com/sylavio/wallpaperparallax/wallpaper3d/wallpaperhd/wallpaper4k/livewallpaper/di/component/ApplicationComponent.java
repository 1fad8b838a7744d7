/*
 * Dagger component, scoped @Singleton, that builds its graph from NetworkModule and MyAppModule
 * and fills the @Inject fields of the listed fragments. Both modules take constructor arguments,
 * so whoever builds the component must hand in instances of them. Within one component instance
 * the @Singleton providers yield a single Retrofit and a single MyApplication, which every
 * injected fragment shares. A fragment gets its fields only if its own inject() calls the matching
 * method here.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.di.component;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.di.modules.MyAppModule;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.di.modules.NetworkModule;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.categorydetail.view.CategoryDetailTabFragment;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.view.DownloadedImageDetailFragment;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.CategoryFragment;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.DoubleFragment;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.HomeFragment;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.HomeTabFragment;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.NewestHomeTabFragment;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view.LiveWallpaperFragment;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.view.SearchFragment;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.similar.ImageSimilarDetailFragment;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.ImageDetailFragment;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {NetworkModule.class, MyAppModule.class})
public interface ApplicationComponent {
    // Member injection resolves by the declared parameter type, so each fragment class needs its
    // own overload; passing a subclass here would fill only HomeFragment's fields.
    void inject(HomeFragment fragment);

    void inject(HomeTabFragment fragment);

    void inject(NewestHomeTabFragment fragment);

    void inject(CategoryFragment fragment);

    void inject(DoubleFragment fragment);

    // CategoryDetailTabFragment calls this from its inject() to receive its Retrofit.
    void inject(CategoryDetailTabFragment fragment);

    void inject(ImageDetailFragment fragment);

    void inject(ImageSimilarDetailFragment fragment);

    void inject(SearchFragment fragment);

    void inject(LiveWallpaperFragment fragment);

    void inject(DownloadedImageDetailFragment fragment);
}

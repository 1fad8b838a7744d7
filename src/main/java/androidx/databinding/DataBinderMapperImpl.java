// Replacement for the class the data binding compiler generates per app; that compiler does not run here.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app package's mapper, so layout lookups made through this merged mapper reach
    // it.
    addMapper(new com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.DataBinderMapperImpl());
  }
}

// Robolectric 4.18.1's WallpaperManager shadow names this API 36 class; on SDK 35 it must exist to load.
package android.app.wallpaper;

/**
 * Has no members; the shadow only needs the class name to resolve.
 */
public final class WallpaperDescription {
}

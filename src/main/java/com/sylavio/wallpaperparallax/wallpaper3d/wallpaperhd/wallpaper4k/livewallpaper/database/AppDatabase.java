/*
 * Declares the Room database holding Favorite, Recent and Image rows and hands out its one DAO.
 * The two converter classes translate field types that Room cannot store directly.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Favorite;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Recent;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.DataConverter;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.TagDataConverter;

/**
 * Raising the version without a matching migration makes Room fail when it opens an older file;
 * exportSchema false keeps no schema file.
 */
@Database(entities = {Favorite.class, Recent.class, Image.class}, version = 14, exportSchema = false)
@TypeConverters({DataConverter.class, TagDataConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    public abstract WallpaperDao wallpaperDao();

    public static AppDatabase getDatabase(Context context) {
        // Each call builds a new database object over wallpaper.db; allowMainThreadQueries lets
        // the DAO's plain, non-Single methods run on the UI thread.
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "wallpaper.db")
                .allowMainThreadQueries()
                .build();
    }
}

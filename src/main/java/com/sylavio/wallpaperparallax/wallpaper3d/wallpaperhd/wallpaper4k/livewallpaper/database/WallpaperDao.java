/*
 * Room DAO for the Favorite and Recent tables, covering inserts, deletes, clears and lookups. List
 * reads come back as RxJava Singles and single-row reads are returned directly.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Favorite;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Recent;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface WallpaperDao {
    /**
     * REPLACE makes an insert whose primary key already exists overwrite the old row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(Favorite favorite);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecent(Recent recent);

    @Delete
    void deleteFavorite(Favorite favorite);

    @Delete
    void deleteRecent(Recent recent);

    @Query("DELETE FROM Favorite")
    void clearFavorite();

    @Query("DELETE FROM Recent")
    void clearRecent();

    /**
     * The query runs when the Single is subscribed and emits the whole table once; an empty table
     * gives an empty list.
     */
    @Query("SELECT * FROM Favorite")
    Single<List<Favorite>> getAllFavorite();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM Favorite Where id = :id")
    Favorite getFavoriteFromId(String id);

    @Query("SELECT * FROM Recent")
    Single<List<Recent>> getAllRecent();

    @Query("SELECT * FROM Recent Where id = :id")
    Favorite getRecentFromId(String id);
}

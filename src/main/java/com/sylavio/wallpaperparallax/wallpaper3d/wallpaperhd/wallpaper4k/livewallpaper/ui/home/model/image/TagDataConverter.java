/*
 * Room type converters that turn a list of tag strings into a JSON array string using Gson and
 * parse it back, with null passed through unchanged in both directions.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TagDataConverter {
    @TypeConverter
    public String fromTagList(List<String> tags) {
        if (tags == null) {
            return (null);
        }
        Gson gson = new Gson();
        return gson.toJson(tags);
    }

    @TypeConverter
    public List<String> toTagList(String json) {
        if (json == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<String> type argument, which a plain
        // List.class would lose to erasure.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}

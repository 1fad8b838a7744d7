/*
 * Room type converters that store a Variation as a JSON string using Gson and read it back, with
 * null mapped to null in both directions so an absent value survives the round trip.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

public class DataConverter {
    @TypeConverter
    public String fromVariation(Variation variation) {
        if (variation == null) {
            return (null);
        }
        Gson gson = new Gson();
        return gson.toJson(variation);
    }

    @TypeConverter
    public Variation toVariation(String json) {
        if (json == null) {
            return (null);
        }
        Gson gson = new Gson();
        return gson.fromJson(json, Variation.class);
    }
}

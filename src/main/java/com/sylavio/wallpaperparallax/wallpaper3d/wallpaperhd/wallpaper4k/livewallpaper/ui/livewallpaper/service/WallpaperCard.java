/*
 * Value type for one live-wallpaper video. The service reads it to choose a data source, and
 * CardStore uses it to save and merge entries. toJSON writes name, path and type, the same fields
 * CardStore.load reads back. equals and hashCode both use path and type, so list checks and
 * hashing agree.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.service;

import android.graphics.Bitmap;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * A video the live wallpaper can play: an asset (INTERNAL) or a file on the device (EXTERNAL).
 * Two cards are equal when path and type are.
 */
public class WallpaperCard {
    public enum Type { INTERNAL, EXTERNAL }

    private final String name;
    private final String path;
    private final Type type;
    private final Bitmap thumbnail;

    public WallpaperCard(String name, String path, Uri uri, Type type, Bitmap thumbnail) {
        this.name = name;
        this.path = path;
        this.type = type;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Type getType() {
        return type;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("path", path);
        // The enum name is stored so that Type.valueOf can restore it; an unknown name throws
        // there.
        json.put("type", type.name());
        return json;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WallpaperCard && Objects.equals(path, ((WallpaperCard) o).path) && type == ((WallpaperCard) o).type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, type);
    }
}

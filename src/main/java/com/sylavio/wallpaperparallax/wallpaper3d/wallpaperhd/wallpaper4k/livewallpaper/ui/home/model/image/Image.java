/*
 * Models one wallpaper image, both as a Serializable value passed between screens and as a Room
 * entity keyed by id. Most of its metadata is held as plain strings, including counts and costs,
 * and nothing here parses or checks those values. The adapters read only variations, and through
 * it the URL of the size they need.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;
import java.util.List;

/**
 * As a Room entity every field becomes a column. The List and Variation fields therefore need Room
 * type converters before they can be stored.
 */
@Entity
public class Image implements Serializable {
    private String uploaded_at;
    private List<String> tags;
    private String source_link;
    private String rating;
    private String min_cost_ends_at;
    private String license;
    /**
     * As the NonNull primary key, id must be set before the image is stored, and two images with
     * the same id map to the same row.
     */
    @PrimaryKey
    @NonNull
    private String id;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean for_adult_only;
    private String downloads;
    private String description;
    private String cost;
    private String content_type;
    private String category_id;
    private String author;
    /**
     * Holds the URL for each size. The grids read preview_small and the pair pager reads adapted.
     */
    private Variation variations;

    public String getUploaded_at() {
        return uploaded_at;
    }

    public void setUploaded_at(String uploaded_at) {
        this.uploaded_at = uploaded_at;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getSource_link() {
        return source_link;
    }

    public void setSource_link(String source_link) {
        this.source_link = source_link;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getMin_cost_ends_at() {
        return min_cost_ends_at;
    }

    public void setMin_cost_ends_at(String min_cost_ends_at) {
        this.min_cost_ends_at = min_cost_ends_at;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFor_adult_only() {
        return for_adult_only;
    }

    public void setFor_adult_only(boolean for_adult_only) {
        this.for_adult_only = for_adult_only;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Variation getVariations() {
        return variations;
    }

    public void setVariations(Variation variations) {
        this.variations = variations;
    }
}

/*
 * Retrofit interface for the wallpaper backend; NetworkModule's Retrofit turns each method into a
 * GET on a path relative to the base URL and returns a Single that emits the parsed body once or
 * an error. Every call sends the screen width and height as strings. Paging works by limit and
 * offset, so the next page starts at the previous offset plus the items received, for example
 * offset 30 after a first page of 30.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.DataResponse;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.CategoryResponse;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage.DoubleImageDataResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIService {

    @GET("images")
    Single<DataResponse> getImagesByCategoryId(@Query("width") String width, @Query("height") String height,
                                               @Query("category_id") String catId, @Query("sort") String sort,
                                               @Query("types[]") String[] types, @Query("limit") String limit,
                                               @Query("offset") int offset);

    @GET("images/double")
    Single<DoubleImageDataResponse> getDoubleImages(@Query("width") String width, @Query("height") String height,
                                                    @Query("category_id") String catId, @Query("types[]") String[] types,
                                                    @Query("limit") String limit, @Query("offset") int offset);

    @GET("categories")
    Single<CategoryResponse> getAllCategories(@Query("width") String width, @Query("height") String height,
                                              @Query("limit") String limit);

    @GET("images/live")
    Single<DataResponse> getLiveWallpaper(@Query("width") String width, @Query("height") String height,
                                          @Query("category_id") String catId, @Query("sort") String sort,
                                          @Query("limit") String limit, @Query("offset") int offset);

    /**
     * Pages through images similar to the one named by image_id.
     */
    @GET("images/similar")
    Single<DataResponse> getSimilar(@Query("width") String width, @Query("height") String height,
                                    @Query("limit") String limit, @Query("offset") int offset,
                                    @Query("image_id") String imageId);

    /**
     * Fetches specific images in one call, sending each id as its own ids[] parameter, so
     * {"4","9"} gives ids[]=4&ids[]=9.
     */
    @GET("images/ids")
    Single<DataResponse> getImagesByIds(@Query("width") String width, @Query("height") String height,
                                        @Query("ids[]") String[] ids);

    @GET("images/search")
    Single<DataResponse> search(@Query("width") String width, @Query("height") String height,
                                @Query("category_id") String catId, @Query("sort") String sort,
                                @Query("types[]") String[] types, @Query("limit") String limit,
                                @Query("offset") int offset, @Query("query") String keyword);
}

/*
 * Runs the home screen's network requests and publishes their results. Each fetch method calls the
 * APIService, runs the Single on the io scheduler, delivers it on the Android main thread and sets
 * it into one LiveData stream that views read through the getters. Every subscription goes into
 * one CompositeDisposable, which onCleared clears. Only getImagesByCatId, getSimilar and
 * getImagesByIds post a BaseFailResponse to failRepos on error. The other four have empty error
 * handlers, so a failure changes no LiveData. Request context such as offset, position, category
 * and slide flag is copied onto each reply before it is published.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFailResponse;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.DataResponse;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.CategoryResponse;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage.DoubleImageDataResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class MainViewModel extends ViewModel {
    /**
     * Holds every request subscription so onCleared can dispose them together. onCleared nulls
     * this field, so no fetch may be started after clearing.
     */
    private CompositeDisposable disposable;
    /**
     * Fed by both category-image methods, so a value here may come from either an offset-tagged or
     * a position-tagged request.
     */
    private MutableLiveData<DataResponse> repos = new MutableLiveData<>();
    private MutableLiveData<DataResponse> similarRepos = new MutableLiveData<>();
    private MutableLiveData<DataResponse> specificRepos = new MutableLiveData<>();
    private MutableLiveData<DoubleImageDataResponse> doubleImageRepos = new MutableLiveData<>();
    private MutableLiveData<CategoryResponse> catRepos = new MutableLiveData<>();
    private MutableLiveData<DataResponse> liveRepos = new MutableLiveData<>();
    /**
     * Receives a BaseFailResponse carrying the failing method's name, letting one observer tell
     * the three reporting sources apart.
     */
    private MutableLiveData<BaseFailResponse> failRepos = new MutableLiveData<>();

    private APIService apiService;

    public MainViewModel(APIService apiService) {
        this.apiService = apiService;
        disposable = new CompositeDisposable();
    }

    /**
     * The getters return the MutableLiveData itself, so callers can also set values on it, not
     * only observe it.
     */
    public MutableLiveData<DataResponse> getRepos() {
        return repos;
    }

    public MutableLiveData<DataResponse> getSpecificRepos() {
        return specificRepos;
    }

    public MutableLiveData<DataResponse> getSimilarRepos() {
        return similarRepos;
    }

    public MutableLiveData<CategoryResponse> getCatRepos() {
        return catRepos;
    }

    public MutableLiveData<DataResponse> getLiveRepos() {
        return liveRepos;
    }

    public MutableLiveData<BaseFailResponse> getFailRepos() {
        return failRepos;
    }

    public MutableLiveData<DoubleImageDataResponse> getDoubleImageRepos() {
        return doubleImageRepos;
    }

    public void getImagesByCatId(String width, String height, String catId, String sort, String[] types, String limit, int offset) {
        // The subscription is added to disposable so onCleared can cancel it. subscribeOn keeps
        // the network call off the main thread, and observeOn brings the callbacks back to it,
        // which setValue requires.
        disposable.add(apiService.getImagesByCategoryId(width, height, catId, sort, types, limit, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse t) {
                        // The requested offset is written back onto the response, so a reply for
                        // offset 30 carries offset 30. Observers can then place results even when
                        // replies arrive out of order.
                        t.setOffset(offset);
                        repos.setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The tag is the method's own name, which is how a failure observer knows
                        // which request failed.
                        failRepos.setValue(new BaseFailResponse("getImagesByCatId"));
                    }
                }));
    }
    /**
     * Same request as getImagesByCatId, but the reply is tagged with caller context. For position
     * 2 and catId "7", the repos value carries position 2 and categoryId "7", and this method does
     * not set its offset.
     */
    public void getImagesByCatIdWithPosition(String width, String height, String catId, String sort, String[] types, String limit, int offset,int position) {
        disposable.add(apiService.getImagesByCategoryId(width, height, catId, sort, types, limit, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse t) {
                        // This variant tags the response with the caller's position and category
                        // (catId) instead of the offset, so repos observers must read whichever
                        // field applies.
                        t.setPosition(position);
                        t.setCategoryId(catId);
                        repos.setValue(t);
                    }

                    // Empty handler: on failure neither repos nor failRepos changes, so the caller
                    // waiting on this position gets no reply.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
    /**
     * Pages of paired images into doubleImageRepos; unlike the category fetch, it sends no sort
     * argument.
     */
    public void getDoubleImages(String width, String height, String catId, String[] types, String limit, int offset) {
        disposable.add(apiService.getDoubleImages(width, height, catId, types, limit, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<DoubleImageDataResponse>() {
                    @Override
                    public void onSuccess(DoubleImageDataResponse t) {
                        // The requested offset is recorded, as for single images.
                        t.setOffset(offset);
                        doubleImageRepos.setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
    public void getAllCat(String width, String height) {
        // The limit argument is fixed at "100" instead of coming from the caller, and no offset is
        // sent, so each call is a single request.
        disposable.add(apiService.getAllCategories(width, height, "100")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CategoryResponse>() {
                    @Override
                    public void onSuccess(CategoryResponse t) {
                        catRepos.setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Paged live-wallpaper fetch into liveRepos; unlike getImagesByCatId, it sends no types
     * filter.
     */
    public void getLiveWallpaper(String width, String height, String catId, String sort, String limit, int offset) {
        disposable.add(apiService.getLiveWallpaper(width, height, catId, sort, limit, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse t) {
                        // The requested offset is recorded so paged live results can be ordered.
                        t.setOffset(offset);
                        liveRepos.setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Fetches images similar to imageId into similarRepos, marking each reply with the offset and
     * with whether it was requested for a slide.
     */
    public void getSimilar(String width, String height, String limit, int offset, String imageId, boolean isLoadForSlide) {
        disposable.add(apiService.getSimilar(width, height, limit, offset, imageId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse t) {
                        // Both fields are set before setValue, because LiveData notifies active
                        // observers during that call and they must already see the tags.
                        t.setOffset(offset);
                        t.setLoadForSlide(isLoadForSlide);
                        similarRepos.setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        failRepos.setValue(new BaseFailResponse("getSimilar"));
                    }
                }));
    }

    /**
     * Fetches the given ids into specificRepos, a stream kept apart from repos so these replies
     * never mix with paged category results.
     */
    public void getImagesByIds(String width, String height, String[] ids) {
        disposable.add(apiService.getImagesByIds(width, height, ids)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse t) {
                        // No offset is set here, because results are fetched by explicit ids
                        // rather than by offset.
                        specificRepos.setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {

                        failRepos.setValue(new BaseFailResponse("getImagesByIds"));
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null) {
            disposable.clear();
            disposable = null;
        }
    }
}

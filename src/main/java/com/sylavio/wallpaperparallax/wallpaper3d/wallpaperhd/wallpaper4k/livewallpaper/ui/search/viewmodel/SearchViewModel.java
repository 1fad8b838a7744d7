/*
 * Runs wallpaper searches and publishes their outcome as LiveData. search sends the query through
 * APIService on the io scheduler and switches to the main thread. On success it posts the
 * response, tagged with the request's offset, to repos; on error it posts a failure marker to
 * failRepos. Each subscription is kept in one CompositeDisposable, which onCleared clears so
 * callbacks stop once the ViewModel is discarded.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFailResponse;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.DataResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class SearchViewModel extends ViewModel {
    private MutableLiveData<DataResponse> repos = new MutableLiveData<>();
    private MutableLiveData<String> tags = new MutableLiveData<>();
    private MutableLiveData<BaseFailResponse> failRepos = new MutableLiveData<>();

    private APIService apiService;
    private CompositeDisposable disposable;

    public SearchViewModel(APIService apiService) {
        this.apiService = apiService;
        disposable = new CompositeDisposable();
    }

    public MutableLiveData<BaseFailResponse> getFailRepos() {
        return failRepos;
    }

    public MutableLiveData<DataResponse> getRepos() {
        return repos;
    }

    public MutableLiveData<String> getListTags() {
        return tags;
    }

    public void search(String width, String height, String catId, String sort, String[] types, String limit, int offset, String keyword) {
        disposable.add(
                apiService.search(width, height, catId, sort, types, limit, offset, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse reposResponse) {
                        // The offset is captured from this call's arguments, so each response
                        // carries the offset of its own request even when several searches
                        // overlap.
                        reposResponse.setOffset(offset);
                        repos.setValue(reposResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is dropped. Observers get only the tag "search" to
                        // identify which call failed.
                        failRepos.setValue(new BaseFailResponse("search"));
                    }
                }));
    }

    public void getTags() {

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Because the field is set to null after clearing, this check makes a second onCleared do
        // nothing.
        if (disposable != null){
            disposable.clear();
            disposable = null;
        }
    }
}

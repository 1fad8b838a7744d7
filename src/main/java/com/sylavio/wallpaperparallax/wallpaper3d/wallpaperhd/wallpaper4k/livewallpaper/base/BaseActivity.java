/*
 * Base for data-bound activities: onCreate runs a fixed chain of hooks around inflating the
 * getLayoutRes layout, then puts the initFragment fragment into the getFrame container. Subclasses
 * supply those three plus getDataFromIntent and doAfterOnCreate, while the other hooks default to
 * empty. Later fragments go into R.id.mainFrame, logEvent reports to Firebase Analytics, and pause
 * and resume are passed on to MyApplication.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    private T binding;
    /**
     * Null if getInstance throws; each logEvent then fails inside its own try and only prints the
     * trace.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. Firebase is set up first, so every hook can log events. The first three
        // hooks run before setContentView, so getBinding() is still null there. Any exception
        // skips every later step and fails the screen instead of leaving it blank.
        try {
            initFirebase();
            doFirstMethod();
            inject();
            setObserver();
            binding = DataBindingUtil.setContentView(this, getLayoutRes());
            doForAds();
            getDataFromIntent();
            doAfterOnCreate();
            // The first fragment replaces whatever is in getFrame() with no back stack entry, so
            // Back leaves the activity rather than returning to an empty container.
            getSupportFragmentManager().beginTransaction().replace(getFrame(), initFragment()).commit();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Errors are printed, not thrown, so onCreate goes on with analytics unset.
     */
    private void initFirebase() {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void inject() {

    }

    public void doFirstMethod() {

    }

    public void setObserver() {

    }

    /**
     * Runs right after the layout is inflated, so an override can already use getBinding().
     */
    public void doForAds() {

    }

    public T getBinding() {
        return binding;
    }

    public void addFragment(@NonNull BaseFragment fragment) {
        try {
            // Stacks the fragment over R.id.mainFrame with a back stack entry named after its
            // class, so Back removes it; exceptions are swallowed.
            getSupportFragmentManager().beginTransaction().add(R.id.mainFrame, fragment).addToBackStack(fragment.getClass().getSimpleName()).commit();
        } catch (Exception ignored) {

        }
    }

    public void replaceFragment(BaseFragment fragment) {
        try {
            // No back stack entry, so Back does not bring the previous fragment back.
            getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, fragment).commit();
        } catch (Exception ignored) {

        }
    }

    public FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    public void logEvent(String event) {
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logEvent(String event, String ...param ) {
        try {
            Bundle bundle = new Bundle();
            for (int i = 0; i < param.length; i++) {
                // Each string is both key and value, so logEvent("share", "a", "b") sends a bundle
                // holding a=a and b=b.
                bundle.putString(param[i], param[i]);
            }
            mFirebaseAnalytics.logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract int getLayoutRes();

    public abstract int getFrame();

    public abstract BaseFragment initFragment();

    public abstract void getDataFromIntent();

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("Ticket", "onPause");
        MyApplication.get().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Ticket", "onResume");
        MyApplication.get().onResume();
    }


    public abstract void doAfterOnCreate();

}

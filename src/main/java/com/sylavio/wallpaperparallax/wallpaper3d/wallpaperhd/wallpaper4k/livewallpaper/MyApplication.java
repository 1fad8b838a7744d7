/*
 * Application subclass that holds process-wide state: a lazily built wallpaper card list, the
 * current and preview cards, the database, the dependency component and one interstitial ad.
 * onCreate stores the singleton, opens the database, builds the component, asks Firebase Messaging
 * for a token, initializes PRDownloader and schedules ad setup 100 ms later. The current card is
 * cached in a static field and also written to a private SharedPreferences file, so it can be
 * restored on first read after a restart. Ads load only when a 36-second countdown finishes while
 * isActivityRunning is true, and the plain onPause and onResume methods here flip that flag.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.database.AppDatabase;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.di.component.ApplicationComponent;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.di.component.DaggerApplicationComponent;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.di.modules.MyAppModule;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.di.modules.NetworkModule;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.CloseAds;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.service.WallpaperCard;
import com.downloader.PRDownloader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class MyApplication extends Application {
    /**
     * Set to false when a countdown finishes and back to true by onTick; onResume reads it to
     * decide whether a new countdown is needed.
     */
    private Boolean isTimerRunning = true;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    public static final String SLIDE_WALLPAPER_KEY = "slideWallpaper";
    public static final String OPTIONS_PREF = "options";
    private static final String INTERNAL_WALLPAPER_IMAGE_PATH = "wallpapers/fire-rain/fire-rain-512x384.webp";
    private static final String INTERNAL_WALLPAPER_VIDEO_PATH = "wallpapers/fire-rain/fire-rain-720x720.mp4";
    public InterstitialAd mInterstitialAd;
    private CloseAds closeAds;
    private static MyApplication instance;
    private ApplicationComponent applicationComponent;
    /**
     * The defaults "1" and "0" hold until the remote-config fetch in getData completes and
     * overwrites all three.
     */
    private String isShowAds = "1", version, isRequireUpdate = "0";
    private CountDownTimer countDownTimer;
    private AppDatabase database;
    /**
     * Gates the timer-driven ad load; onPause clears it and onResume sets it.
     */
    public Boolean isActivityRunning = true;
    private static WallpaperCard previewWallpaperCard;
    private static final String CURRENT_CARD_PREF = "currentWallpaperCard";
    public static final String JSON_FILE_NAME = "data.json";
    private static final String TAG = "LWApplication";
    private static WallpaperCard currentWallpaperCard;
    /**
     * Built on the first getCards call and not rebuilt afterwards; initCards fills it with only
     * the bundled INTERNAL card.
     */
    private static List<WallpaperCard> cards;

    /**
     * Lazy and unsynchronized: the first caller's Context builds the list, and later calls return
     * that same list object whatever Context they pass.
     */
    public static List<WallpaperCard> getCards(Context context) {
        if (cards == null) {
            initCards(context);
        }
        return cards;
    }

    /**
     * A null result, meaning nothing was saved, leaves the cache null, so the next call reads the
     * preferences again.
     */
    public static WallpaperCard getCurrentWallpaperCard(Context context) {
        if (currentWallpaperCard == null) {
            currentWallpaperCard = loadWallpaperCardPreference(context);
        }
        return currentWallpaperCard;
    }

    /**
     * Passing null clears only the in-memory card; the saved preference stays, so after a restart
     * getCurrentWallpaperCard restores the old card.
     */
    public static void setCurrentWallpaperCard(Context context, WallpaperCard wallpaperCard) {
        currentWallpaperCard = wallpaperCard;
        if (wallpaperCard != null) {
            saveWallpaperCardPreference(context, wallpaperCard);
        }
    }

    /**
     * Returns false when no card is current; otherwise the result depends on how WallpaperCard
     * defines equals.
     */
    public static boolean isCurrentWallpaperCard(WallpaperCard wallpaperCard) {
        return currentWallpaperCard != null && wallpaperCard.equals(currentWallpaperCard);
    }

    public static WallpaperCard getPreviewWallpaperCard() {
        return previewWallpaperCard;
    }

    public static void setPreviewWallpaperCard(WallpaperCard wallpaperCard) {
        previewWallpaperCard = wallpaperCard;
    }

    /**
     * Serializes every non-INTERNAL card through toJSON, skipping bundled asset cards that
     * initCards recreates; returns an empty array if the list has not been built yet.
     */
    public static JSONArray getCardsJSONArray() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (cards != null) {
            for (WallpaperCard wallpaperCard : cards) {
                if (wallpaperCard.getType() != WallpaperCard.Type.INTERNAL) {
                    jsonArray.put(wallpaperCard.toJSON());
                }
            }
        }
        return jsonArray;
    }

    /**
     * Stores name, path and a type string, and apply writes asynchronously. Only INTERNAL and
     * EXTERNAL are mapped, so any other type leaves the earlier "type" value in the file.
     */
    private static void saveWallpaperCardPreference(Context context, WallpaperCard wallpaperCard) {
        SharedPreferences.Editor preferences = context.getSharedPreferences(CURRENT_CARD_PREF, Context.MODE_PRIVATE).edit();
        preferences.putString("name", wallpaperCard.getName());
        preferences.putString("path", wallpaperCard.getPath());
        switch (wallpaperCard.getType()) {
            case INTERNAL -> preferences.putString("type", "INTERNAL");
            case EXTERNAL -> preferences.putString("type", "EXTERNAL");
        }
        preferences.apply();
    }

    private static WallpaperCard loadWallpaperCardPreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CURRENT_CARD_PREF, Context.MODE_PRIVATE);
        String name = sharedPreferences.getString("name", null);
        String path = sharedPreferences.getString("path", null);
        if (name != null && path != null) {
            WallpaperCard.Type type = WallpaperCard.Type.EXTERNAL;
            Uri uri;
            if (Objects.equals(sharedPreferences.getString("type", null), "INTERNAL")) {
                type = WallpaperCard.Type.INTERNAL;
                uri = Uri.parse("file:///android_asset/" + path);
            } else {
                uri = Uri.parse(path);
            }
            return new WallpaperCard(name, path, uri, type, null);
        }
        return null;
    }

    private static void initCards(Context context) {
        cards = new ArrayList<>();
        Bitmap internalWallpaperImage = null;
        try (InputStream inputStream = context.getAssets().open(INTERNAL_WALLPAPER_IMAGE_PATH)) {
            internalWallpaperImage = BitmapFactory.decodeStream(inputStream);
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        cards.add(new WallpaperCard(context.getResources().getString(R.string.fire_rain), INTERNAL_WALLPAPER_VIDEO_PATH, Uri.parse("file:///android_asset/" + INTERNAL_WALLPAPER_VIDEO_PATH), WallpaperCard.Type.INTERNAL, internalWallpaperImage));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first so that get() works for anything called afterwards; getAppDatabase
        // still returns null until initDatabase finishes.
        instance = this;
        initDatabase();
        // The api.base.url system property overrides the API base URL; without it the built-in
        // default is used.
        applicationComponent = DaggerApplicationComponent.builder()
                .networkModule(new NetworkModule(System.getProperty("api.base.url", "https://api.wallpaperscraft.com/")))
                .myAppModule(new MyAppModule(this))
                .build();
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // On failure the exception is only logged and the listener returns early.
                    if (!task.isSuccessful()) {
                        Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();
                });
        PRDownloader.initialize(this);
        // setup ads
        final Handler handler = new Handler();
        // A Handler with no looper argument uses the calling thread's looper, so setupAdsFull runs
        // 100 ms later on that thread rather than inside onCreate.
        handler.postDelayed(this::setupAdsFull, 100);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    private void initDatabase() {
        database = AppDatabase.getDatabase(this);
    }

    /**
     * Goes through the singleton, so it fails on a null instance if called before onCreate.
     */
    public static AppDatabase getAppDatabase() {
        return MyApplication.get().getDatabase();
    }

    public static synchronized MyApplication get() {
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }

    public void setUpRemote() {
        // setup remote config
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a minimum fetch interval of 3600 seconds, fetchAndActivate reuses values fetched
        // less than an hour earlier.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        getData();
    }

    private void getData() {
        // The listener copies all three values whether or not the task succeeded, taking whatever
        // values are active at that moment.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            isShowAds = mFirebaseRemoteConfig.getString("IS_SHOW_ADS");
            version = mFirebaseRemoteConfig.getString("VERSION");
            isRequireUpdate = mFirebaseRemoteConfig.getString("NEED_REQUIRE_UPDATE");
        });

    }

    /**
     * Shows the ad only when one is loaded and keeps the callback for onAdClosed; otherwise the
     * callback runs at once, so the caller continues in either case.
     */
    public void showFullAds(CloseAds closeAds) {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            this.closeAds = closeAds;
            mInterstitialAd.show();
        } else {
            closeAds.onCloseAds();
        }
    }

    private void setupAdsFull() {
        Log.e("Ticket", "setup");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The first load waits for this countdown to finish, so the listener below is attached
        // before any ad can load.
        loadAdsWithTimer();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing starts a new countdown for the next ad and then hands control back to
                // the callback saved by showFullAds.
                loadAdsWithTimer();
                closeAds.onCloseAds();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("Ticket", "Loaded ad");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    public void loadAdsWithTimer() {
        // Duration and tick interval are both 36000 ms, so in effect the timer is a single
        // 36-second delay before onFinish.
        countDownTimer = new CountDownTimer(36000, 36000) {
            @Override
            public void onTick(long l) {
                isTimerRunning = true;
                Log.e("Ticket", "ok");
            }

            @Override
            public void onFinish() {
                isTimerRunning = false;
                // Loads only while the flag is set and no ad is loaded or loading; a skipped load
                // is not retried until onResume or onAdClosed starts another countdown.
                if (isActivityRunning && mInterstitialAd != null && !mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    Log.e("Ticket", "Load ad");
                } else {
                    Log.e("Ticket", "Don't Load ad");
                }
            }
        }.start();
    }

    public void onPause() {
        // This is not an Application lifecycle callback; it only clears the flag, so a countdown
        // that finishes afterwards skips the load.
        isActivityRunning = false;
    }

    /**
     * A null countdownTimer means setupAdsFull has not run yet. A countdown that is still running
     * is left alone, and a new one starts only when the last one has finished and no ad is loaded
     * or loading.
     */
    public void onResume() {
        isActivityRunning = true;
        if (countDownTimer != null) {
            if (!isTimerRunning) {
                if (mInterstitialAd != null && !mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                    loadAdsWithTimer();
                }
            }
        }
    }
}

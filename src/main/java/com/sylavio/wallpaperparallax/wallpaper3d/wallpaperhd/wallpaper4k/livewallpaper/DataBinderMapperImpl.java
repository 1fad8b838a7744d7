/*
 * Resolves the app's 38 data-binding layouts to their binding classes and back. getDataBinder
 * takes an Android layout resource id, turns it into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, switches on that index, checks that the root view's tag is the exact
 * expected string, and only then constructs the matching BindingImpl. getLayoutId runs the other
 * way, from a tag string to a resource id, through InnerLayoutIdLookup. convertBrIdToString names
 * binding variable ids, and collectDependencies adds the base adapters mapper alongside this one.
 * All tables are static, filled once when their class is initialised, and only read afterwards.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityAutoChangeWallpaperBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityCategoryDetailBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityDetailDoubleImageBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityDetailImageBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityDetailLiveWallpaperBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityDownloadedBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityLiveWallpaperBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityMainBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityMyWallpaperBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivitySearchBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivitySplashBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.DialogDownloadingBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.DialogInformationBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.DialogLiveDownloadingBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.DialogNotifyBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.DialogNotifyLiveBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.DialogOptionBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.DialogOptionDownloadBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.DialogRatingBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.DialogUpdateBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentAutoChangeWallpaperBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentCategoryBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentCategoryDetailBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentCategoryTabDetailBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDetailDoubleImageBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDetailDownloadedImageBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDetailImageBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDetailLiveWallpaperBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDoubleBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDownloadedBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentHomeBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentHomeTabBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentLiveWallpaperBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentMyWallpaperBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentSearchBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentSplashBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ItemTabBindingImpl;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ItemTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the four lookup hooks of androidx DataBinderMapper for this module's layouts. No
 * instance state exists: every answer comes from the static tables below. The per-layout data is
 * therefore kept in three places that must agree: the index constants with
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in getDataBinder, and the tag strings in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout indices run densely from 1 to 38, one per layout and in the same order as the
   * imports. Zero is deliberately unused, because SparseIntArray.get(int) answers 0 for a key it
   * does not hold, and getDataBinder relies on that 0 to mean an unknown layout. A new layout
   * needs the next free positive number here, plus a put below, a case in the switch and an entry
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAUTOCHANGEWALLPAPER = 1;

  private static final int LAYOUT_ACTIVITYCATEGORYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYDETAILDOUBLEIMAGE = 3;

  private static final int LAYOUT_ACTIVITYDETAILIMAGE = 4;

  private static final int LAYOUT_ACTIVITYDETAILLIVEWALLPAPER = 5;

  private static final int LAYOUT_ACTIVITYDOWNLOADED = 6;

  private static final int LAYOUT_ACTIVITYLIVEWALLPAPER = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMYWALLPAPER = 9;

  private static final int LAYOUT_ACTIVITYSEARCH = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_DIALOGDOWNLOADING = 12;

  private static final int LAYOUT_DIALOGINFORMATION = 13;

  private static final int LAYOUT_DIALOGLIVEDOWNLOADING = 14;

  private static final int LAYOUT_DIALOGNOTIFY = 15;

  private static final int LAYOUT_DIALOGNOTIFYLIVE = 16;

  private static final int LAYOUT_DIALOGOPTION = 17;

  private static final int LAYOUT_DIALOGOPTIONDOWNLOAD = 18;

  private static final int LAYOUT_DIALOGRATING = 19;

  private static final int LAYOUT_DIALOGUPDATE = 20;

  private static final int LAYOUT_FRAGMENTAUTOCHANGEWALLPAPER = 21;

  private static final int LAYOUT_FRAGMENTCATEGORY = 22;

  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 23;

  private static final int LAYOUT_FRAGMENTCATEGORYTABDETAIL = 24;

  private static final int LAYOUT_FRAGMENTDETAILDOUBLEIMAGE = 25;

  private static final int LAYOUT_FRAGMENTDETAILDOWNLOADEDIMAGE = 26;

  private static final int LAYOUT_FRAGMENTDETAILIMAGE = 27;

  private static final int LAYOUT_FRAGMENTDETAILLIVEWALLPAPER = 28;

  private static final int LAYOUT_FRAGMENTDOUBLE = 29;

  private static final int LAYOUT_FRAGMENTDOWNLOADED = 30;

  private static final int LAYOUT_FRAGMENTHOME = 31;

  private static final int LAYOUT_FRAGMENTHOMETAB = 32;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPER = 33;

  private static final int LAYOUT_FRAGMENTMYWALLPAPER = 34;

  private static final int LAYOUT_FRAGMENTSEARCH = 35;

  private static final int LAYOUT_FRAGMENTSPLASH = 36;

  private static final int LAYOUT_ITEMTAB = 37;

  private static final int LAYOUT_ITEMTAG = 38;

  /**
   * Maps an R.layout resource id, which is a large resource integer, to the dense index above. The
   * 38 is only the initial capacity, matching the number of puts, so a further entry would still
   * fit. The array grows as needed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put pairs one resource id with its index. If two layouts somehow shared a resource id,
    // the later put would replace the earlier one. In that case the first layout could no longer
    // be bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_change_wallpaper, LAYOUT_ACTIVITYAUTOCHANGEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_detail, LAYOUT_ACTIVITYCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_double_image, LAYOUT_ACTIVITYDETAILDOUBLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_image, LAYOUT_ACTIVITYDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_live_wallpaper, LAYOUT_ACTIVITYDETAILLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloaded, LAYOUT_ACTIVITYDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_wallpaper, LAYOUT_ACTIVITYLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallpaper, LAYOUT_ACTIVITYMYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_downloading, LAYOUT_DIALOGDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_information, LAYOUT_DIALOGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_downloading, LAYOUT_DIALOGLIVEDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify, LAYOUT_DIALOGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_live, LAYOUT_DIALOGNOTIFYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_option, LAYOUT_DIALOGOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_option_download, LAYOUT_DIALOGOPTIONDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_change_wallpaper, LAYOUT_FRAGMENTAUTOCHANGEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_detail, LAYOUT_FRAGMENTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_tab_detail, LAYOUT_FRAGMENTCATEGORYTABDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_double_image, LAYOUT_FRAGMENTDETAILDOUBLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_downloaded_image, LAYOUT_FRAGMENTDETAILDOWNLOADEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_image, LAYOUT_FRAGMENTDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_live_wallpaper, LAYOUT_FRAGMENTDETAILLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_double, LAYOUT_FRAGMENTDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_wallpaper, LAYOUT_FRAGMENTLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_wallpaper, LAYOUT_FRAGMENTMYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab, LAYOUT_ITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
  }

  /**
   * Single-root lookup: returns a new binding wired to the given root view. It returns null when
   * the layout id belongs to no layout of this module. It throws when the id is known but the
   * root's tag is missing or differs from the one string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(int) yields 0 for an absent key. For example, a layout id from another
    // module gives 0, so the if below fails and the method falls through to return null without
    // ever reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of ours. This way an unknown layout
      // never causes a check on its view.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is treated as an error and throws a
      // RuntimeException, rather than returning null. A null result here would look like "not my
      // layout" to the caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP, 1 through 38,
      // has a case of its own, and each case either returns or throws. A new index added to the
      // table without a case would fall out of the switch and reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTOCHANGEWALLPAPER: {
          // equals is called on the literal, so the tag's type does not matter. A non-String tag,
          // or a String that differs even in its trailing "_0", just compares false and leads to
          // the throw below. It never causes a ClassCastException.
          if ("layout/activity_auto_change_wallpaper_0".equals(tag)) {
            return new ActivityAutoChangeWallpaperBindingImpl(component, view);
          }
          // Reached only when the tag is present but wrong for this layout. The message carries
          // the received tag via string concatenation, which calls its toString, so the
          // mismatching value is visible in the failure.
          throw new IllegalArgumentException("The tag for activity_auto_change_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYDETAIL: {
          if ("layout/activity_category_detail_0".equals(tag)) {
            return new ActivityCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILDOUBLEIMAGE: {
          if ("layout/activity_detail_double_image_0".equals(tag)) {
            return new ActivityDetailDoubleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_double_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILIMAGE: {
          if ("layout/activity_detail_image_0".equals(tag)) {
            return new ActivityDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILLIVEWALLPAPER: {
          if ("layout/activity_detail_live_wallpaper_0".equals(tag)) {
            return new ActivityDetailLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_live_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADED: {
          if ("layout/activity_downloaded_0".equals(tag)) {
            return new ActivityDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEWALLPAPER: {
          if ("layout/activity_live_wallpaper_0".equals(tag)) {
            return new ActivityLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_wallpaper is invalid. Received: " + tag);
        }
        // Same pattern as every case: the expected tag is "layout/" + layout name + "_0". It must
        // match the key stored for R.layout.activity_main in InnerLayoutIdLookup, or getLayoutId
        // and getDataBinder would disagree about this layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLPAPER: {
          if ("layout/activity_my_wallpaper_0".equals(tag)) {
            return new ActivityMyWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADING: {
          if ("layout/dialog_downloading_0".equals(tag)) {
            return new DialogDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFORMATION: {
          if ("layout/dialog_information_0".equals(tag)) {
            return new DialogInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEDOWNLOADING: {
          if ("layout/dialog_live_downloading_0".equals(tag)) {
            return new DialogLiveDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFY: {
          if ("layout/dialog_notify_0".equals(tag)) {
            return new DialogNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFYLIVE: {
          if ("layout/dialog_notify_live_0".equals(tag)) {
            return new DialogNotifyLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notify_live is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTION: {
          if ("layout/dialog_option_0".equals(tag)) {
            return new DialogOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIONDOWNLOAD: {
          if ("layout/dialog_option_download_0".equals(tag)) {
            return new DialogOptionDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_option_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        // Fragment layouts follow exactly the same check-then-construct step as the activity and
        // dialog layouts above. Each binding constructor receives the caller's component and the
        // root view, unchanged.
        case  LAYOUT_FRAGMENTAUTOCHANGEWALLPAPER: {
          if ("layout/fragment_auto_change_wallpaper_0".equals(tag)) {
            return new FragmentAutoChangeWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_change_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYDETAIL: {
          if ("layout/fragment_category_detail_0".equals(tag)) {
            return new FragmentCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYTABDETAIL: {
          if ("layout/fragment_category_tab_detail_0".equals(tag)) {
            return new FragmentCategoryTabDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_tab_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILDOUBLEIMAGE: {
          if ("layout/fragment_detail_double_image_0".equals(tag)) {
            return new FragmentDetailDoubleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_double_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILDOWNLOADEDIMAGE: {
          if ("layout/fragment_detail_downloaded_image_0".equals(tag)) {
            return new FragmentDetailDownloadedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_downloaded_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILIMAGE: {
          if ("layout/fragment_detail_image_0".equals(tag)) {
            return new FragmentDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILLIVEWALLPAPER: {
          if ("layout/fragment_detail_live_wallpaper_0".equals(tag)) {
            return new FragmentDetailLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_live_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUBLE: {
          if ("layout/fragment_double_0".equals(tag)) {
            return new FragmentDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_double is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADED: {
          if ("layout/fragment_downloaded_0".equals(tag)) {
            return new FragmentDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETAB: {
          if ("layout/fragment_home_tab_0".equals(tag)) {
            return new FragmentHomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWALLPAPER: {
          if ("layout/fragment_live_wallpaper_0".equals(tag)) {
            return new FragmentLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYWALLPAPER: {
          if ("layout/fragment_my_wallpaper_0".equals(tag)) {
            return new FragmentMyWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAB: {
          if ("layout/item_tab_0".equals(tag)) {
            return new ItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        }
        // Last case, index 38, the highest value any put stores in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
      }
    }
    // Only an id absent from INTERNAL_LAYOUT_ID_LOOKUP reaches this line, since each case either
    // returns or throws. The null tells a caller that combines several mappers that this one has
    // no binding for the id.
    return null;
  }

  /**
   * Multi-root lookup, for a layout whose top level is several views rather than one. A null or
   * empty array returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-root method: 0 means the layout is not one of ours.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. For a known layout id, a null tag there throws a
      // RuntimeException, while any non-null tag falls through.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so for any of the 38 layouts, and for any unknown id, this
    // overload returns null once the check passes. For example, a known id whose first view is
    // tagged "layout/item_tab_0" still yields null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the R.layout resource id, using the same
   * 0-for-unknown convention as the index table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that HashMap.get never sees a null key. HashMap would accept one, but it
    // holds no entry for null anyway, so the outcome is the same 0.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_tag_0" yields R.layout.item_tag, while "layout/unknown_0" yields
    // null from the map. The ternary below turns that null into 0. Returning tmpVal directly would
    // auto-unbox the null and throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. SparseArray.get(int) returns null for an absent key,
   * and the only stored key is 0. So 0 gives "_all", and every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to be consulted together with this one. A fresh list with one new
   * mapper instance is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is written with its full package name because it has the same simple name,
    // DataBinderMapperImpl, as this class. An import of it would clash with the class being
    // declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested class, its static block runs only when sKeys
   * is first read, which here happens inside convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with "_all", the only name this mapper can return from convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table read only by getLayoutId. It is initialised on first
   * access, like InnerBrLookup. It covers the same 38 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed
   * by the exact tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 38 becomes a table of 64
     * buckets with a resize threshold of 48. So all 38 puts below fit without a rehash, and ten
     * more could be added before the first one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Keys follow the "layout/<name>_0" form used in the switch, and values are the same
      // R.layout ids as in INTERNAL_LAYOUT_ID_LOOKUP. A key typed differently here than in its
      // case would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_auto_change_wallpaper_0", R.layout.activity_auto_change_wallpaper);
      sKeys.put("layout/activity_category_detail_0", R.layout.activity_category_detail);
      sKeys.put("layout/activity_detail_double_image_0", R.layout.activity_detail_double_image);
      sKeys.put("layout/activity_detail_image_0", R.layout.activity_detail_image);
      sKeys.put("layout/activity_detail_live_wallpaper_0", R.layout.activity_detail_live_wallpaper);
      sKeys.put("layout/activity_downloaded_0", R.layout.activity_downloaded);
      sKeys.put("layout/activity_live_wallpaper_0", R.layout.activity_live_wallpaper);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_wallpaper_0", R.layout.activity_my_wallpaper);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_downloading_0", R.layout.dialog_downloading);
      sKeys.put("layout/dialog_information_0", R.layout.dialog_information);
      sKeys.put("layout/dialog_live_downloading_0", R.layout.dialog_live_downloading);
      sKeys.put("layout/dialog_notify_0", R.layout.dialog_notify);
      sKeys.put("layout/dialog_notify_live_0", R.layout.dialog_notify_live);
      sKeys.put("layout/dialog_option_0", R.layout.dialog_option);
      sKeys.put("layout/dialog_option_download_0", R.layout.dialog_option_download);
      sKeys.put("layout/dialog_rating_0", R.layout.dialog_rating);
      // Keys are unique strings, so no put overwrites another. Had two layouts shared a tag,
      // HashMap.put would keep only the later resource id.
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_auto_change_wallpaper_0", R.layout.fragment_auto_change_wallpaper);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_detail_0", R.layout.fragment_category_detail);
      sKeys.put("layout/fragment_category_tab_detail_0", R.layout.fragment_category_tab_detail);
      sKeys.put("layout/fragment_detail_double_image_0", R.layout.fragment_detail_double_image);
      sKeys.put("layout/fragment_detail_downloaded_image_0", R.layout.fragment_detail_downloaded_image);
      sKeys.put("layout/fragment_detail_image_0", R.layout.fragment_detail_image);
      sKeys.put("layout/fragment_detail_live_wallpaper_0", R.layout.fragment_detail_live_wallpaper);
      sKeys.put("layout/fragment_double_0", R.layout.fragment_double);
      sKeys.put("layout/fragment_downloaded_0", R.layout.fragment_downloaded);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_live_wallpaper_0", R.layout.fragment_live_wallpaper);
      sKeys.put("layout/fragment_my_wallpaper_0", R.layout.fragment_my_wallpaper);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/item_tab_0", R.layout.item_tab);
      // Last of the 38 entries, mirroring index 38, LAYOUT_ITEMTAG, and its case in getDataBinder.
      // A new layout needs its tag added here as well.
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
    }
  }
}

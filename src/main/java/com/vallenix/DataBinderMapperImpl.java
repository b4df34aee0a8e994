/*
 * Maps this module's layout resources to their binding classes for Android data binding. A static
 * table turns each R.layout id into a local number from 1 to 31. getDataBinder switches on that
 * number, checks the root view's tag against the one exact string for that layout, and builds the
 * matching binding. getLayoutId goes the other way, from a tag string back to the R.layout id, and
 * convertBrIdToString turns a binding variable id into its name; both read holder classes that
 * fill their maps the first time they are used. Ids or tags not found here yield null or 0, and
 * collectDependencies returns the base adapters library's mapper as this mapper's one dependency.
 */
package com.vallenix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallenix.databinding.ActivityGuideBindingImpl;
import com.vallenix.databinding.ActivityMainBindingImpl;
import com.vallenix.databinding.ActivityPincodeBindingImpl;
import com.vallenix.databinding.ActivityPincodeSelectVideoBindingImpl;
import com.vallenix.databinding.ActivityPlayerBindingImpl;
import com.vallenix.databinding.ActivitySplashBindingImpl;
import com.vallenix.databinding.BookmarkRecyclerItemWebsiteBookmarkBindingImpl;
import com.vallenix.databinding.BrowserRecyclerItemWebsiteHistoryBindingImpl;
import com.vallenix.databinding.FragmentBrowserBindingImpl;
import com.vallenix.databinding.FragmentPlayerBindingImpl;
import com.vallenix.databinding.FragmentProgressBindingImpl;
import com.vallenix.databinding.FragmentSettingsBindingImpl;
import com.vallenix.databinding.FragmentVideoBindingImpl;
import com.vallenix.databinding.HomeIncludeDownloadedEditTitlebarBindingImpl;
import com.vallenix.databinding.HomeIncludeDownloadingEditTitlebarBindingImpl;
import com.vallenix.databinding.HomeIncludeDrawerLeftBindingImpl;
import com.vallenix.databinding.HomeIncludeDrawerRightBindingImpl;
import com.vallenix.databinding.ItemDownloadVideoInfoBindingImpl;
import com.vallenix.databinding.ItemPincodeSelectVideoBindingImpl;
import com.vallenix.databinding.ItemPincodeVideoBindingImpl;
import com.vallenix.databinding.ItemProgressBindingImpl;
import com.vallenix.databinding.ItemSuggestionBindingImpl;
import com.vallenix.databinding.ItemTopPageBindingImpl;
import com.vallenix.databinding.ItemVideoBindingImpl;
import com.vallenix.databinding.ItemYoutubeBindingImpl;
import com.vallenix.databinding.LayoutBookmarksActionBindingImpl;
import com.vallenix.databinding.LayoutCommonEmptyBindingImpl;
import com.vallenix.databinding.LayoutCommonTitlebarBindingImpl;
import com.vallenix.databinding.LayoutHomeDrawerLeftItemTabsActionBindingImpl;
import com.vallenix.databinding.LayoutImagebrowserBindingImpl;
import com.vallenix.databinding.TabsRecyclerItemWebsiteTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag string in getDataBinder, and a tag entry
 * in InnerLayoutIdLookup. Leaving one out makes that layout resolve to null or 0. A tag literal
 * that differs between places makes it fail with a tag error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 31 with no gaps and must stay above 0. SparseIntArray.get returns 0
     * for a key it does not hold, and getDataBinder treats 0 as an unknown layout, so a constant
     * of 0 could never be selected.
     */
    private static final int LAYOUT_ACTIVITYGUIDE = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_ACTIVITYPINCODE = 3;

    private static final int LAYOUT_ACTIVITYPINCODESELECTVIDEO = 4;

    private static final int LAYOUT_ACTIVITYPLAYER = 5;

    private static final int LAYOUT_ACTIVITYSPLASH = 6;

    private static final int LAYOUT_BOOKMARKRECYCLERITEMWEBSITEBOOKMARK = 7;

    private static final int LAYOUT_BROWSERRECYCLERITEMWEBSITEHISTORY = 8;

    private static final int LAYOUT_FRAGMENTBROWSER = 9;

    private static final int LAYOUT_FRAGMENTPLAYER = 10;

    private static final int LAYOUT_FRAGMENTPROGRESS = 11;

    private static final int LAYOUT_FRAGMENTSETTINGS = 12;

    private static final int LAYOUT_FRAGMENTVIDEO = 13;

    private static final int LAYOUT_HOMEINCLUDEDOWNLOADEDEDITTITLEBAR = 14;

    private static final int LAYOUT_HOMEINCLUDEDOWNLOADINGEDITTITLEBAR = 15;

    private static final int LAYOUT_HOMEINCLUDEDRAWERLEFT = 16;

    private static final int LAYOUT_HOMEINCLUDEDRAWERRIGHT = 17;

    private static final int LAYOUT_ITEMDOWNLOADVIDEOINFO = 18;

    private static final int LAYOUT_ITEMPINCODESELECTVIDEO = 19;

    private static final int LAYOUT_ITEMPINCODEVIDEO = 20;

    private static final int LAYOUT_ITEMPROGRESS = 21;

    private static final int LAYOUT_ITEMSUGGESTION = 22;

    private static final int LAYOUT_ITEMTOPPAGE = 23;

    private static final int LAYOUT_ITEMVIDEO = 24;

    private static final int LAYOUT_ITEMYOUTUBE = 25;

    private static final int LAYOUT_LAYOUTBOOKMARKSACTION = 26;

    private static final int LAYOUT_LAYOUTCOMMONEMPTY = 27;

    private static final int LAYOUT_LAYOUTCOMMONTITLEBAR = 28;

    private static final int LAYOUT_LAYOUTHOMEDRAWERLEFTITEMTABSACTION = 29;

    private static final int LAYOUT_LAYOUTIMAGEBROWSER = 30;

    /**
     * The highest local id equals the count of layouts and the capacity given to
     * INTERNAL_LAYOUT_ID_LOOKUP below; adding more entries than that only makes the array grow.
     */
    private static final int LAYOUT_TABSRECYCLERITEMWEBSITETAB = 31;

    /**
     * Keyed by R.layout resource id and valued by the local id. A sparse array suits this because
     * resource ids are large, scattered ints while only 31 keys are held. It is filled once in the
     * static block and only read afterwards.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(31);

    static {
        // Each put pairs one resource id with its constant. The order of the puts does not matter,
        // but a resource id put twice would keep only the last value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.activity_pincode, LAYOUT_ACTIVITYPINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.activity_pincode_select_video, LAYOUT_ACTIVITYPINCODESELECTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.bookmark_recycler_item_website_bookmark, LAYOUT_BOOKMARKRECYCLERITEMWEBSITEBOOKMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.browser_recycler_item_website_history, LAYOUT_BROWSERRECYCLERITEMWEBSITEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.home_include_downloaded_edit_titlebar, LAYOUT_HOMEINCLUDEDOWNLOADEDEDITTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.home_include_downloading_edit_titlebar, LAYOUT_HOMEINCLUDEDOWNLOADINGEDITTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.home_include_drawer_left, LAYOUT_HOMEINCLUDEDRAWERLEFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.home_include_drawer_right, LAYOUT_HOMEINCLUDEDRAWERRIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.item_download_video_info, LAYOUT_ITEMDOWNLOADVIDEOINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.item_pincode_select_video, LAYOUT_ITEMPINCODESELECTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.item_pincode_video, LAYOUT_ITEMPINCODEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.item_progress, LAYOUT_ITEMPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.item_suggestion, LAYOUT_ITEMSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.item_top_page, LAYOUT_ITEMTOPPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.item_video, LAYOUT_ITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.item_youtube, LAYOUT_ITEMYOUTUBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.layout_bookmarks_action, LAYOUT_LAYOUTBOOKMARKSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.layout_common_empty, LAYOUT_LAYOUTCOMMONEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.layout_common_titlebar, LAYOUT_LAYOUTCOMMONTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.layout_home_drawer_left_item_tabs_action, LAYOUT_LAYOUTHOMEDRAWERLEFTITEMTABSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.layout_imagebrowser, LAYOUT_LAYOUTIMAGEBROWSER);
        // Last put; once the static block ends, the table holds 31 keys and no code here writes to
        // it again.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.vallenix.video.downloader.R.layout.tabs_recycler_item_website_tab, LAYOUT_TABSRECYCLERITEMWEBSITETAB);
    }

    /**
     * Returns the mappers this one depends on, which here is just the base adapters library's
     * mapper, so that library's layouts and variable ids are handled by its own mapper rather than
     * by this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is built fresh on every call, so a caller may change it without affecting later
        // calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one root view, with three outcomes. A layout not in the table returns
     * null. A known layout whose root view has no tag throws RuntimeException. A known layout with
     * the wrong tag throws IllegalArgumentException naming the layout and the tag received. For
     * example, R.layout.item_video maps to 24 and selects the LAYOUT_ITEMVIDEO case; a root tag of
     * "layout/item_video_0" then yields a new ItemVideoBindingImpl built from bindingComponent and
     * view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layoutId from another module, or any unknown id, comes back as 0 here, which skips the
        // whole block.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A positive value means the layout is in this module's table, since every stored value
        // lies between 1 and 31.
        if(localizedLayoutId > 0) {
            // view must be non-null for a known layout, because getTag is called on it directly;
            // for an unknown layout the view is never touched.
            final Object tag = view.getTag();
            // For a known layout, a missing tag is treated as a hard error rather than a miss,
            // unlike an unknown layout id, which quietly returns null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has a case for each of the 31 local ids and no default. Every value in
            // the table has a case, so each known layout either returns a binding or throws, and
            // only unknown ids reach the final return null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYGUIDE: {
                    // equals is called on the literal. A tag that is not a String, or a String
                    // that differs in any character, therefore just fails the test and leads to
                    // the IllegalArgumentException below instead of a ClassCastException.
                    if ("layout/activity_guide_0".equals(tag)) {
                        // A new binding object is built on every call; nothing is cached by this
                        // mapper.
                        return new ActivityGuideBindingImpl(bindingComponent, view);
                    }
                    // Reached only when the view carries some other tag value; the message
                    // includes that tag so the mismatch can be traced to the view that supplied
                    // it.
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPINCODE: {
                    if ("layout/activity_pincode_0".equals(tag)) {
                        return new ActivityPincodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pincode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPINCODESELECTVIDEO: {
                    if ("layout/activity_pincode_select_video_0".equals(tag)) {
                        return new ActivityPincodeSelectVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pincode_select_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLAYER: {
                    if ("layout/activity_player_0".equals(tag)) {
                        return new ActivityPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_BOOKMARKRECYCLERITEMWEBSITEBOOKMARK: {
                    if ("layout/bookmark_recycler_item_website_bookmark_0".equals(tag)) {
                        return new BookmarkRecyclerItemWebsiteBookmarkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bookmark_recycler_item_website_bookmark is invalid. Received: " + tag);
                }
                case  LAYOUT_BROWSERRECYCLERITEMWEBSITEHISTORY: {
                    if ("layout/browser_recycler_item_website_history_0".equals(tag)) {
                        return new BrowserRecyclerItemWebsiteHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for browser_recycler_item_website_history is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBROWSER: {
                    if ("layout/fragment_browser_0".equals(tag)) {
                        return new FragmentBrowserBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYER: {
                    if ("layout/fragment_player_0".equals(tag)) {
                        return new FragmentPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROGRESS: {
                    if ("layout/fragment_progress_0".equals(tag)) {
                        return new FragmentProgressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEO: {
                    if ("layout/fragment_video_0".equals(tag)) {
                        return new FragmentVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEINCLUDEDOWNLOADEDEDITTITLEBAR: {
                    if ("layout/home_include_downloaded_edit_titlebar_0".equals(tag)) {
                        return new HomeIncludeDownloadedEditTitlebarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_include_downloaded_edit_titlebar is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEINCLUDEDOWNLOADINGEDITTITLEBAR: {
                    if ("layout/home_include_downloading_edit_titlebar_0".equals(tag)) {
                        return new HomeIncludeDownloadingEditTitlebarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_include_downloading_edit_titlebar is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEINCLUDEDRAWERLEFT: {
                    if ("layout/home_include_drawer_left_0".equals(tag)) {
                        return new HomeIncludeDrawerLeftBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_include_drawer_left is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEINCLUDEDRAWERRIGHT: {
                    if ("layout/home_include_drawer_right_0".equals(tag)) {
                        return new HomeIncludeDrawerRightBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_include_drawer_right is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDOWNLOADVIDEOINFO: {
                    if ("layout/item_download_video_info_0".equals(tag)) {
                        return new ItemDownloadVideoInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_download_video_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPINCODESELECTVIDEO: {
                    if ("layout/item_pincode_select_video_0".equals(tag)) {
                        return new ItemPincodeSelectVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pincode_select_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPINCODEVIDEO: {
                    if ("layout/item_pincode_video_0".equals(tag)) {
                        return new ItemPincodeVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pincode_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROGRESS: {
                    if ("layout/item_progress_0".equals(tag)) {
                        return new ItemProgressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSUGGESTION: {
                    if ("layout/item_suggestion_0".equals(tag)) {
                        return new ItemSuggestionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_suggestion is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTOPPAGE: {
                    if ("layout/item_top_page_0".equals(tag)) {
                        return new ItemTopPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEO: {
                    if ("layout/item_video_0".equals(tag)) {
                        return new ItemVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMYOUTUBE: {
                    if ("layout/item_youtube_0".equals(tag)) {
                        return new ItemYoutubeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBOOKMARKSACTION: {
                    if ("layout/layout_bookmarks_action_0".equals(tag)) {
                        return new LayoutBookmarksActionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bookmarks_action is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOMMONEMPTY: {
                    if ("layout/layout_common_empty_0".equals(tag)) {
                        return new LayoutCommonEmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_common_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOMMONTITLEBAR: {
                    if ("layout/layout_common_titlebar_0".equals(tag)) {
                        return new LayoutCommonTitlebarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_common_titlebar is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTHOMEDRAWERLEFTITEMTABSACTION: {
                    if ("layout/layout_home_drawer_left_item_tabs_action_0".equals(tag)) {
                        return new LayoutHomeDrawerLeftItemTabsActionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_home_drawer_left_item_tabs_action is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTIMAGEBROWSER: {
                    if ("layout/layout_imagebrowser_0".equals(tag)) {
                        return new LayoutImagebrowserBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_imagebrowser is invalid. Received: " + tag);
                }
                // Last case; a layout added to the table needs its own case like this one, or its
                // views fall through to return null despite having a local id.
                case  LAYOUT_TABSRECYCLERITEMWEBSITETAB: {
                    if ("layout/tabs_recycler_item_website_tab_0".equals(tag)) {
                        return new TabsRecyclerItemWebsiteTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tabs_recycler_item_website_tab is invalid. Received: " + tag);
                }
            }
        }
        // Only ids absent from INTERNAL_LAYOUT_ID_LOOKUP reach this line, so a null result means
        // the id belongs to no layout this mapper knows.
        return null;
    }

    /**
     * Variant for bindings whose root is an array of views. It returns null for a null or empty
     * array and for every layoutId, known or not. The only effect of a known layout is that a
     * missing tag on the first view throws RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This guard protects the views[0] read below; an empty array yields null before the table
        // is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same rule as the single-view overload: 0 means the layout is unknown here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is read; the tags of later entries in the array are not inspected.
            final Object tag = views[0].getTag();
            // This matches the single-view overload, so a known layout with a tagless first root
            // fails the same way whichever overload is called.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No known layout binds several root views, so only the tag is checked.
        return null;
    }

    /**
     * Holder class: Java initializes a nested class on first use, so this map is built the first
     * time getLayoutId reads sKeys, and callers that never ask for a layout id never build it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the exact root-view tag string and valued by the R.layout id. The keys match
         * the literals tested in getDataBinder one for one, so the two lists must change together.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

        static {
            // For example, the tag "layout/activity_main_0" maps to R.layout.activity_main, which
            // INTERNAL_LAYOUT_ID_LOOKUP then maps to local id 2, so feeding getLayoutId's result
            // to getDataBinder reaches the LAYOUT_ACTIVITYMAIN case.
            sKeys.put("layout/activity_guide_0", com.vallenix.video.downloader.R.layout.activity_guide);
            sKeys.put("layout/activity_main_0", com.vallenix.video.downloader.R.layout.activity_main);
            sKeys.put("layout/activity_pincode_0", com.vallenix.video.downloader.R.layout.activity_pincode);
            sKeys.put("layout/activity_pincode_select_video_0", com.vallenix.video.downloader.R.layout.activity_pincode_select_video);
            sKeys.put("layout/activity_player_0", com.vallenix.video.downloader.R.layout.activity_player);
            sKeys.put("layout/activity_splash_0", com.vallenix.video.downloader.R.layout.activity_splash);
            sKeys.put("layout/bookmark_recycler_item_website_bookmark_0", com.vallenix.video.downloader.R.layout.bookmark_recycler_item_website_bookmark);
            sKeys.put("layout/browser_recycler_item_website_history_0", com.vallenix.video.downloader.R.layout.browser_recycler_item_website_history);
            sKeys.put("layout/fragment_browser_0", com.vallenix.video.downloader.R.layout.fragment_browser);
            sKeys.put("layout/fragment_player_0", com.vallenix.video.downloader.R.layout.fragment_player);
            sKeys.put("layout/fragment_progress_0", com.vallenix.video.downloader.R.layout.fragment_progress);
            sKeys.put("layout/fragment_settings_0", com.vallenix.video.downloader.R.layout.fragment_settings);
            sKeys.put("layout/fragment_video_0", com.vallenix.video.downloader.R.layout.fragment_video);
            sKeys.put("layout/home_include_downloaded_edit_titlebar_0", com.vallenix.video.downloader.R.layout.home_include_downloaded_edit_titlebar);
            sKeys.put("layout/home_include_downloading_edit_titlebar_0", com.vallenix.video.downloader.R.layout.home_include_downloading_edit_titlebar);
            sKeys.put("layout/home_include_drawer_left_0", com.vallenix.video.downloader.R.layout.home_include_drawer_left);
            sKeys.put("layout/home_include_drawer_right_0", com.vallenix.video.downloader.R.layout.home_include_drawer_right);
            sKeys.put("layout/item_download_video_info_0", com.vallenix.video.downloader.R.layout.item_download_video_info);
            sKeys.put("layout/item_pincode_select_video_0", com.vallenix.video.downloader.R.layout.item_pincode_select_video);
            sKeys.put("layout/item_pincode_video_0", com.vallenix.video.downloader.R.layout.item_pincode_video);
            sKeys.put("layout/item_progress_0", com.vallenix.video.downloader.R.layout.item_progress);
            sKeys.put("layout/item_suggestion_0", com.vallenix.video.downloader.R.layout.item_suggestion);
            sKeys.put("layout/item_top_page_0", com.vallenix.video.downloader.R.layout.item_top_page);
            sKeys.put("layout/item_video_0", com.vallenix.video.downloader.R.layout.item_video);
            sKeys.put("layout/item_youtube_0", com.vallenix.video.downloader.R.layout.item_youtube);
            sKeys.put("layout/layout_bookmarks_action_0", com.vallenix.video.downloader.R.layout.layout_bookmarks_action);
            sKeys.put("layout/layout_common_empty_0", com.vallenix.video.downloader.R.layout.layout_common_empty);
            sKeys.put("layout/layout_common_titlebar_0", com.vallenix.video.downloader.R.layout.layout_common_titlebar);
            sKeys.put("layout/layout_home_drawer_left_item_tabs_action_0", com.vallenix.video.downloader.R.layout.layout_home_drawer_left_item_tabs_action);
            sKeys.put("layout/layout_imagebrowser_0", com.vallenix.video.downloader.R.layout.layout_imagebrowser);
            // Last entry; the map then holds 31 tags, the same layouts, in the same order, as
            // INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/tabs_recycler_item_website_tab_0", com.vallenix.video.downloader.R.layout.tabs_recycler_item_website_tab);
        }
    }

    /**
     * Converts a root-view tag back to its layout resource id. A null tag and a tag not in the map
     * both give 0, so a caller cannot tell the two cases apart from the result.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return keeps null out of the map lookup, so a null tag yields 0 just as an
        // unknown tag does.
        if (tag == null) {
            return 0;
        }
        // The result is kept as a boxed Integer so that a missing key shows up as null rather than
        // as a number that could pass for an id.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing happens only on the non-null branch, so an unknown tag returns 0 without a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name, using the numbering listed in InnerBrLookup; any
     * id outside 0 to 14 yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The two-argument get returns the supplied default, here null, for a key the array lacks.
        return InnerBrLookup.sKeys.get(localId, null);
    }

    /**
     * Holder class built on the first call to convertBrIdToString, in the same lazy way as
     * InnerLayoutIdLookup.
     */
    private static class InnerBrLookup {
        /**
         * Holds fifteen entries with ids 0 to 14. SparseArray keeps its keys sorted and finds them
         * by binary search, so the order of the puts below does not affect lookups.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            // Id 0 holds _all; the remaining names follow in alphabetical order with consecutive
            // ids from 1.
            sKeys.put(0, "_all");
            sKeys.put(1, "bookmark");
            sKeys.put(2, "includeViewModel");
            sKeys.put(3, "listener");
            sKeys.put(4, "localVideo");
            sKeys.put(5, "mainViewModel");
            sKeys.put(6, "pageInfo");
            sKeys.put(7, "progressInfo");
            sKeys.put(8, "suggestion");
            sKeys.put(9, "videoFormat");
            sKeys.put(10, "videoInfo");
            sKeys.put(11, "videoListener");
            sKeys.put(12, "viewModel");
            sKeys.put(13, "websiteHistory");
            // Last entry; its id, 14, is one less than the capacity of 15 given above, so the
            // array is exactly full.
            sKeys.put(14, "websiteTab");
        }
    }
}

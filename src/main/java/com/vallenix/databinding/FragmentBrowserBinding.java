/*
 * Holds typed references to the views of the browser fragment layout and the two view-model
 * variables, and leaves the binding logic to a subclass. The static inflate methods inflate
 * R.layout.fragment_browser through ViewDataBinding.inflateInternal and cast the result, so
 * callers get the concrete binding registered for that layout. The subclass passes every view to
 * the protected constructor, which stores each one in a final field. The subclass also implements
 * the abstract setters that store the view models and may schedule a rebind, while the getters
 * return whatever those setters last stored.
 */
package com.vallenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.ui.main.home.BrowserViewModel;
import com.vallenix.ui.main.home.MainViewModel;
import com.vallenix.video.downloader.R;

public abstract class FragmentBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView closeDeleteIcon;

  @NonNull
  public final AppCompatImageView closeRefreshIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatImageView searchEnterIcon;

  @NonNull
  public final AppCompatAutoCompleteTextView searchInput;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatAutoCompleteTextView urlInput;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView pageList;

  @NonNull
  public final ConstraintLayout navContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emptyHint;

  @Bindable
  protected MainViewModel mainViewModel;

  @Bindable
  protected BrowserViewModel browserViewModel;

  /**
   * Views arrive by position, not by name, and the argument order differs from the field order, so
   * a subclass must pass views in exactly this sequence. _localFieldCount tells the base class how
   * many observable registration slots to reserve.
   */
  protected FragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ImageView emptyIcon, TextView emptyText,
      AppCompatAutoCompleteTextView searchInput, ConstraintLayout panelLayout, TextView titleText,
      AppCompatAutoCompleteTextView urlInput, ImageView navIcon, FrameLayout frameContainer,
      AppCompatImageView closeDeleteIcon, AppCompatImageView closeRefreshIcon,
      ImageView deleteIcon, AppCompatImageView searchEnterIcon, ProgressBar progressBar,
      RecyclerView pageList, RecyclerView historyList, ConstraintLayout navContainer,
      Toolbar toolbar, TextView emptyHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.searchInput = searchInput;
    this.panelLayout = panelLayout;
    this.titleText = titleText;
    this.urlInput = urlInput;
    this.navIcon = navIcon;
    this.frameContainer = frameContainer;
    this.closeDeleteIcon = closeDeleteIcon;
    this.closeRefreshIcon = closeRefreshIcon;
    this.deleteIcon = deleteIcon;
    this.searchEnterIcon = searchEnterIcon;
    this.progressBar = progressBar;
    this.pageList = pageList;
    this.historyList = historyList;
    this.navContainer = navContainer;
    this.toolbar = toolbar;
    this.emptyHint = emptyHint;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, so both entry
   * points inflate the same layout the same way.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.fragment_browser. With a null root and attachToRoot false, the returned view tree
    // is not attached to any parent.
    return (FragmentBrowserBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_browser, root, attachToRoot, component);
  }

  @Nullable
  public MainViewModel getMainViewModel() {
    // Returns null until setMainViewModel has been called with a model.
    return mainViewModel;
  }

  /**
   * Implemented by the subclass, whose setter decides whether a rebind follows.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  public abstract void setBrowserViewModel(@Nullable BrowserViewModel browserViewModel);

    @Nullable
    public BrowserViewModel getBrowserViewModel() {
        // Returns null until setBrowserViewModel has stored a model.
        return browserViewModel;
    }
}

/*
 * Fills a VideoFragment's injected fields from four providers. injectMembers takes one value from
 * each provider at every call and assigns them in a fixed order. The Android injector goes first,
 * through DaggerFragment_MembersInjector, because that field belongs to the superclass. The view
 * model factory, AppUtil and MainActivity follow through this class's own static methods. Those
 * static methods take a ready value rather than a provider, so code holding an instance and a
 * value can set one field alone.
 */
package com.vallenix.ui.main.video;

import androidx.lifecycle.ViewModelProvider;
import com.vallenix.ui.main.home.MainActivity;
import com.vallenix.util.AppUtil;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Assigns VideoFragment's viewModelFactory, appUtil and mainActivity fields directly.
 */
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  /**
   * Supplies the value for the androidInjector field that VideoFragment inherits from
   * DaggerFragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<AppUtil> appUtilProvider;
  private final Provider<MainActivity> mainActivityProvider;

  public VideoFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppUtil> appUtilProvider, Provider<MainActivity> mainActivityProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appUtilProvider = appUtilProvider;
    this.mainActivityProvider = mainActivityProvider;
  }

  /**
   * Does the same as the constructor. The providers are only stored, not called, so nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<VideoFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppUtil> appUtilProvider, Provider<MainActivity> mainActivityProvider) {
    return new VideoFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appUtilProvider, mainActivityProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each get() runs at every injection, so two fragments injected by one injector share a value
    // only if the provider itself returns the same object.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppUtil(instance, appUtilProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
  }

  @InjectedFieldSignature("com.vallenix.ui.main.video.VideoFragment.viewModelFactory")
  public static void injectViewModelFactory(VideoFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.vallenix.ui.main.video.VideoFragment.appUtil")
  public static void injectAppUtil(VideoFragment instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }

  @InjectedFieldSignature("com.vallenix.ui.main.video.VideoFragment.mainActivity")
  public static void injectMainActivity(VideoFragment instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}

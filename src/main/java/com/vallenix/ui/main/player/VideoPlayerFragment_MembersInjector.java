package com.vallenix.ui.main.player;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Assigns VideoPlayerFragment.viewModelFactory directly, so the field must stay reachable from
 * this package.
 */
public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  @InjectedFieldSignature("com.vallenix.ui.main.player.VideoPlayerFragment.viewModelFactory")
  public static void injectViewModelFactory(VideoPlayerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

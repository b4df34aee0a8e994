/*
 * Gives typed access to the player layout's toolbar and video view and holds the
 * VideoPlayerViewModel that a concrete subclass binds into them. Callers inflate through the
 * static inflate methods, which load the fragment_player layout, and then hand a model to
 * setViewModel, which the subclass turns into the toolbar title and the video address.
 */
package com.vallenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallenix.ui.main.player.VideoPlayerViewModel;
import com.vallenix.video.downloader.R;

public abstract class FragmentPlayerBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final VideoView videoView;

    /**
     * Read back by getViewModel; it stays null until a subclass's setViewModel stores a model.
     */
    @Bindable
    protected VideoPlayerViewModel viewModel;

    protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.videoView = videoView;
    }

    /**
     * Implementations store the model and request a rebind, so the views change on the next
     * binding pass rather than inside this call.
     */
    public abstract void setViewModel(@Nullable VideoPlayerViewModel viewModel);

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    @Deprecated
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player,
                root, attachToRoot, component);
    }

    @Nullable
    public VideoPlayerViewModel getViewModel() {
        return viewModel;
    }
}

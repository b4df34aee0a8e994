/*
 * Binds a local-video row. The thumbnail is loaded from the video's info, the file name and size
 * fill two text views, and a click on actionIcon passes the clicked view and the current video to
 * the current listener. setVideo and setListener store values, set dirty bits and request a
 * rebind. executeBindings consumes the bits under the lock and refreshes only the covered views.
 * The duration text, red dot, delete frame and checkbox are exposed through the superclass but not
 * written here.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.generated.callback.OnClickListener;
import com.vallenix.ui.component.adapter.VideoAdapter;
import com.vallenix.video.downloader.R;

public class ItemVideoBindingImpl extends ItemVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to slots 5 to 8: red dot, duration, delete frame and checkbox. Slots 0 to 4
        // hold the root and the four bound views, and the constructor clears their tags.
        sViewsWithIds.put(R.id.v_red_dot, 5);
        sViewsWithIds.put(R.id.tv_video_total_time, 6);
        sViewsWithIds.put(R.id.fl_delete, 7);
        sViewsWithIds.put(R.id.cb_delete, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 is listener, 0x2 is video and 0x4 is a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match ItemVideoBinding's constructor. For example, bindings[8]
        // is the checkbox and bindings[4] is the action icon.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.actionIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The value 4 meets both the 0x6 and 0x4 masks, so all bound views and the click
                // listener are set.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVideo(@Nullable com.vallenix.data.local.model.LocalVideo video) {
        this.video = video;
        synchronized(this) {
            // Example: the flags become 0x2. Since 0x2 & 0x6 = 2, the thumbnail and texts refresh,
            // and since 0x2 & 0x4 = 0, the listener attachment is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable VideoAdapter.VideoListener listener) {
        this.listener = listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x1. onClicked reads the field at click time, so
            // a new listener needs no view update.
            mDirtyFlags |= 0x1L;
        }
        // Property id 11, which setVariable also accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallenix.data.local.model.LocalVideo video = this.video;
        com.vallenix.data.local.room.entity.VideoInfo videoVideoInfo = null;
        java.lang.String videoVideoInfoThumbnail = null;
        java.io.File videoFile = null;
        java.lang.String videoFileName = null;
        java.lang.String videoSize = null;

        // Each value stays null unless every link in its chain is non-null. A null video, file or
        // video info gives null for the value read from it.
        if ((dirtyFlags & 0x6L) != 0) {

                if (video != null) {
                    // read video.videoInfo
                    videoVideoInfo = video.getVideoInfo();
                    // read video.file
                    videoFile = video.getFile();
                    // read video.size
                    videoSize = video.getSize();
                }

                if (videoVideoInfo != null) {
                    // read video.videoInfo.thumbnail
                    videoVideoInfoThumbnail = videoVideoInfo.getThumbnail();
                }
                // Only the file's name, not its full path, becomes the title.
                if (videoFile != null) {
                    // read video.file.name
                    videoFileName = videoFile.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Nulls are passed on, so a missing video gives null title and size text. What happens
            // to the thumbnail view on null depends on ImageBinding.loadImage.
            com.vallenix.ui.component.binding.ImageBinding.loadImage(this.thumbnail, videoVideoInfoThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, videoSize);
        }
    }

    @Override
    public final void onClicked(int sourceIndex, android.view.View callbackArg_0) {
        // localize variables for thread safety
        VideoAdapter.VideoListener listener = this.listener;
        com.vallenix.data.local.model.LocalVideo video = this.video;

        // The clicked view is forwarded along with the video. sourceIndex is unused, and a null
        // listener drops the click.
        if (listener != null) {
            listener.onItemClick(callbackArg_0, video);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 selects the video and id 11 the listener; any other id returns false. A value of
        // the wrong type throws ClassCastException.
        if (4 == variableId) {
            setVideo((com.vallenix.data.local.model.LocalVideo) variable);
        }
        else if (11 == variableId) {
            setListener((VideoAdapter.VideoListener) variable);
        }
        else {
            return false;
        }
        return true;
    }
}

/*
 * Finds the row's check box and two text views by id, and stores videoInfo and videoFormat when
 * they are set, but binds nothing. The setters set no dirty bit and request no rebind, and
 * executeBindings reads neither value. Any text or check state on these views therefore comes from
 * outside this binding.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.video.downloader.R;

public class ItemDownloadVideoInfoBindingImpl extends ItemDownloadVideoInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the check box, the file name view and the file size view; slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_select, 1);
        sViewsWithIds.put(R.id.tv_filename, 2);
        sViewsWithIds.put(R.id.tv_filesize, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDownloadVideoInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDownloadVideoInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots. The check box is slot 1, the name is 2 and the size is 3, in the
        // same order as the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit this binding ever sets after construction.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is registered, so no field change can lead to a rebind.
        return false;
    }


    @Override
    public void setVideoFormat(@Nullable com.vallenix.data.local.room.entity.VideoFormat VideoFormat) {
        // Only the reference is kept. The views keep their current content until something else
        // updates them.
        this.videoFormat = VideoFormat;
    }
    @Override
    public void setVideoInfo(@Nullable com.vallenix.data.local.room.entity.VideoInfo VideoInfo) {
        this.videoInfo = VideoInfo;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 9 selects the format and id 10 the info, and any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setVideoFormat((com.vallenix.data.local.room.entity.VideoFormat) variable);
        }
        else if (10 == variableId) {
            setVideoInfo((com.vallenix.data.local.room.entity.VideoInfo) variable);
        }
        else {
            return false;
        }
        return true;
    }
}

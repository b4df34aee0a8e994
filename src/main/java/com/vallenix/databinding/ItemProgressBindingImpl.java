/*
 * Binds one progress row to a ProgressInfo entity. The constructor maps the inflated views into
 * slots, passes them to ItemProgressBinding and marks everything dirty. setProgressInfo stores the
 * entity, sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under
 * the lock, then loads the thumbnail of the entity's video info into cancelImage. mDirtyFlags is
 * shared by the setters and executeBindings, so every read or change of it holds the binding's
 * monitor.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.video.downloader.R;

public class ItemProgressBindingImpl extends ItemProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed, so
        // the root and the view at slot 1 are not placed through this table, and the constructor
        // clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_media_duration, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_remove, 4);
        sViewsWithIds.put(R.id.fl_select, 5);
        sViewsWithIds.put(R.id.cb_select, 6);
        sViewsWithIds.put(R.id.pb_container, 7);
        sViewsWithIds.put(R.id.tv_progress, 8);
        sViewsWithIds.put(R.id.tv_speed, 9);
        sViewsWithIds.put(R.id.download_operation_container, 10);
        sViewsWithIds.put(R.id.iv_download_operation, 11);
        sViewsWithIds.put(R.id.preview_container, 12);
        sViewsWithIds.put(R.id.iv_preview, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means progressInfo changed and 0x2 means a full rebind. It starts at -1 (all bits
     * set) until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0 plus views 1 to 13, matching the highest index read
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order.
        // bindings[1], the only view slot missing from sViewsWithIds, becomes cancelImage.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.cancelImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings reads the current progressInfo
        // even while it is still null.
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
                // This is an assignment, not an OR, so it drops bit 0x1. Nothing is lost, because
                // 0x2 on its own still passes the 0x3 mask.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProgressInfo(@Nullable com.vallenix.data.local.room.entity.ProgressInfo progressInfo) {
        this.progressInfo = progressInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 7, the same id setVariable accepts, before the rebind
        // is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs after this point
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallenix.data.local.room.entity.ProgressInfo progressInfo = this.progressInfo;
        java.lang.String progressInfoVideoInfoThumbnail = null;
        com.vallenix.data.local.room.entity.VideoInfo progressInfoVideoInfo = null;

        // Example: after setProgressInfo alone, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so
        // the thumbnail is read. With flags of 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (progressInfo != null) {
                    // read progressInfo.videoInfo
                    progressInfoVideoInfo = progressInfo.getVideoInfo();
                }

                // A null entity or null video info leaves the thumbnail null, and that null is
                // still passed to loadImage below.
                if (progressInfoVideoInfo != null) {
                    // read progressInfo.videoInfo.thumbnail
                    progressInfoVideoInfoThumbnail = progressInfoVideoInfo.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.vallenix.ui.component.binding.ImageBinding.loadImage(this.cancelImage, progressInfoVideoInfoThumbnail);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for id 7 and false for any other id. A value of the wrong type throws
        // ClassCastException at the cast, while null passes through.
        if (7 == variableId) {
            setProgressInfo((com.vallenix.data.local.room.entity.ProgressInfo) variable);
        }
        else {
            return false;
        }
        return true;
    }
}

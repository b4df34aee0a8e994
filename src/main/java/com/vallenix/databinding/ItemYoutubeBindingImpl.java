/*
 * Binds a page row for YoutubeAdapter. The page name is shown in the name view, and a click on the
 * root layout hands the current PageInfo to the current listener. Setters record dirty bits and
 * request a rebind. executeBindings snapshots and clears those bits under the lock and applies
 * only what they cover. The icon is found by id but never bound.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.generated.callback.OnClickListener;
import com.vallenix.ui.component.adapter.YoutubeAdapter;
import com.vallenix.video.downloader.R;

public class ItemYoutubeBindingImpl extends ItemYoutubeBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only img_icon needs an id entry, and it goes to slot 2. The root at 0 and name at 1 are
        // not in this table, and the constructor clears their tags.
        sViewsWithIds.put(R.id.img_icon, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 is pageInfo, 0x2 is listener and 0x4 is a full rebind. The initial -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemYoutubeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, name and icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemYoutubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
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
                // A full rebind sets only bit 4, which still passes both the 0x5 and 0x4 masks, so
                // the name text and the row's click listener are both applied.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable YoutubeAdapter.TopPagesListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask, because the click handler reads listener at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPageInfo(@Nullable com.vallenix.data.local.room.entity.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallenix.data.local.room.entity.PageInfo pageInfo = this.pageInfo;
        java.lang.String pageInfoName = null;

        // Example: with only setListener called, dirtyFlags is 0x2, and 0x2 & 0x5 = 0, so the name
        // is not re-read or reset.
        if ((dirtyFlags & 0x5L) != 0) {

                if (pageInfo != null) {
                    // read pageInfo.name
                    pageInfoName = pageInfo.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The row's click listener is set only on a full rebind.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null pageInfo or name gives null text. The library adapter leaves the view
            // untouched when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, pageInfoName);
        }
    }

    @Override
    public final void onClicked(int sourceIndex, android.view.View callbackArg_0) {
        // localize variables for thread safety
        YoutubeAdapter.TopPagesListener listener = this.listener;
        com.vallenix.data.local.room.entity.PageInfo pageInfo = this.pageInfo;

        // sourceIndex is unused. Without a listener the click is ignored, and a null pageInfo is
        // forwarded as is.
        if (listener != null) {
            listener.onPageClicked(pageInfo);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 maps to setListener and id 6 to setPageInfo; any other id returns false. A value of
        // the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setListener((YoutubeAdapter.TopPagesListener) variable);
        }
        else if (6 == variableId) {
            setPageInfo((com.vallenix.data.local.room.entity.PageInfo) variable);
        }
        else {
            return false;
        }
        return true;
    }
}

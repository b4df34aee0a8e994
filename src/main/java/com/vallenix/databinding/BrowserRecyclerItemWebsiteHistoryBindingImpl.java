/*
 * Binds a WebsiteHistory item and a HistoryListener to a history row: the item's title and URL
 * fill two text views, and two click callbacks forward taps to the listener. Setters store a
 * variable, set its dirty bit and request a rebind. executeBindings rewrites the texts when the
 * item or invalidateAll bit is set, and attaches the click listeners only on an invalidateAll
 * pass. Each click reads the current listener and item at tap time in onClicked, so later setters
 * take effect without re-attaching anything.
 */
package com.vallenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Acting as the callback target lets both click listeners route through onClicked with a source
 * id.
 */
public class BrowserRecyclerItemWebsiteHistoryBindingImpl extends BrowserRecyclerItemWebsiteHistoryBinding implements com.vallenix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the divider, which has no expression, is mapped by id into slot 5; slots 0 to 4
        // hold the views set up in the constructor.
        viewIdMap.put(com.vallenix.video.downloader.R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BrowserRecyclerItemWebsiteHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private BrowserRecyclerItemWebsiteHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.urlText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.vallenix.generated.callback.OnClickListener(this, 1);
        // Source ids tell onClicked which view was tapped: 1 for the content layout, 2 for the
        // icon.
        mCallback2 = new com.vallenix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here, and it is the only bit that attaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        super.requestRebind();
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
    public void setListener(@Nullable com.vallenix.ui.component.adapter.WebsiteHistoryAdapter.HistoryListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings checks. The click callbacks read
            // this.listener when tapped, so no view needs rewriting.
            mDirtyFlags |= 0x1L;
        }
        // Property ids 3 and 13 match the ids setVariable accepts for the listener and the
        // history.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHistory(@Nullable com.vallenix.data.local.room.entity.WebsiteHistory History) {
        this.history = History;
        synchronized(this) {
            // Bit 0x2 falls within the 0x6 mask, so the next pass rewrites the title and URL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter called during the pass leads to a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyTitle = null;
        java.lang.String historyUrl = null;
        com.vallenix.data.local.room.entity.WebsiteHistory history = this.history;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null history both texts are set to null, which clears the values of a
                // previously bound item.
                if (history != null) {
                    // read history.url
                    historyUrl = history.getUrl();
                    // read history.title
                    historyTitle = history.getTitle();
                }
        }
        // The listeners are fixed objects, so attaching them on a full pass is enough. A pass
        // after setHistory alone, with flags 0x2, skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(mCallback1);
            this.iconImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, historyTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlText, historyUrl);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // Id 1 comes from the content layout and calls onHistoryLoad; id 2 comes from the icon and
        // calls onHistoryClick with the tapped view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.vallenix.ui.component.adapter.WebsiteHistoryAdapter.HistoryListener listener = this.listener;
                com.vallenix.data.local.room.entity.WebsiteHistory history = this.history;

                // Only the listener is checked; a null listener makes the tap do nothing, while
                // the history is passed on as stored, possibly null.
                if (listener != null) {
                    listener.onHistoryLoad(history);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.vallenix.ui.component.adapter.WebsiteHistoryAdapter.HistoryListener listener = this.listener;
                com.vallenix.data.local.room.entity.WebsiteHistory history = this.history;

                if (listener != null) {
                    listener.onHistoryClick(callbackArg_0, history);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): history
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows the variable is not part of this layout.
        if (3 == variableId) {
            setListener((com.vallenix.ui.component.adapter.WebsiteHistoryAdapter.HistoryListener) variable);
        }
        else if (13 == variableId) {
            setHistory((com.vallenix.data.local.room.entity.WebsiteHistory) variable);
        }
        else {
            return false;
        }
        return true;
    }
}

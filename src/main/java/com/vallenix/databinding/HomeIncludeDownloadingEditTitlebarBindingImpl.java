/*
 * Keeps the downloading edit title bar in step with a ProgressViewModel. setViewModel, or a change
 * in either of the model's two observables, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values the bits touch, and
 * pushes them into actionButton and titleText. Each pass re-attaches the listeners through
 * updateRegistration, so replacing the model moves the listeners onto the new model's observables.
 * Every change to mDirtyFlags after construction is made while holding the binding's own lock.
 */
package com.vallenix.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.vallenix.video.downloader.R;

/**
 * Binds the downloading edit title bar to a ProgressViewModel. Bit 0x1 of mDirtyFlags means the
 * select-all observable changed, 0x2 means the title observable changed, 0x4 means a new model was
 * set and 0x8 means a full refresh.
 */
public class HomeIncludeDownloadingEditTitlebarBindingImpl extends HomeIncludeDownloadingEditTitlebarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions go to fixed slots: R.id.iv_back to index
        // 3 and R.id.iv_delete to index 4 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;

    public HomeIncludeDownloadingEditTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views into one array. Index 0 is the root layout, 1 and 2 are the views
        // written by executeBindings, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeIncludeDownloadingEditTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 tracks the select-all flag and 1 tracks the title.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // The bound views' tags are cleared once the views have been captured into fields.
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit, so both views are filled before any
        // model is set; with no model they get the off icon and null text.
        invalidateAll();
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with just 0x8.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: 0x8 alone already falls inside both masks that
            // executeBindings tests (0xd and 0xe), so other bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the flags, for example right after
            // setViewModel sets 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: slot 0 holds
        // the select-all observable and slot 1 the title observable. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll(((androidx.databinding.ObservableBoolean) variable), fieldId);
            case 1 :
                return onChangeSelectionText(((androidx.databinding.ObservableField<java.lang.String>) variable), fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(androidx.databinding.ObservableBoolean SelectAll, int fieldId) {
        // Only fieldId 0 marks the select-all bit. Returning true tells the base class to schedule
        // a rebind, while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionText(androidx.databinding.ObservableField<java.lang.String> SelectionText, int fieldId) {
        // Same rule as for select-all, but it sets bit 0x2, so only the title text is refreshed on
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable com.vallenix.ui.main.progress.ProgressViewModel Model) {
        this.mViewModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model (or null) refreshes the icon and the title
            // and re-points both observable registrations.
            mDirtyFlags |= 0x4L;
        }
        // Id 2 is the same id setVariable accepts for the model, so listeners on this binding
        // learn that the model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A change that arrives while the views
            // are being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String SelectionTextGet = null;
        boolean SelectAllGet = false;
        androidx.databinding.ObservableField<java.lang.String> SelectionText = null;
        Drawable selectAllDrawable = null;
        com.vallenix.ui.main.progress.ProgressViewModel model = this.mViewModel;
        androidx.databinding.ObservableBoolean SelectAll = null;

        // 0xd = 0x1 | 0x4 | 0x8, meaning the select-all observable changed, a model was set, or a
        // full refresh was asked for. A title change alone (0x2) skips this block and leaves the
        // icon as it is.
        if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    // read model.getSelectAll()
                    SelectAll = model.getSelectAll();
                }
            // Passing the current observable, or null when there is no model, re-points slot 0, so
            // the listener always follows the model that is now set.
            updateRegistration(0, SelectAll);


                if (SelectAll != null) {
                    // read model.getSelectAll().get()
                    SelectAllGet = SelectAll.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(SelectAllGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // With no model or no flag, SelectAllGet stays false, so the "off" icon is shown.
                selectAllDrawable = AppCompatResources.getDrawable(actionButton.getContext(), SelectAllGet ? R.drawable.ic_edit_mode_on : R.drawable.ic_edit_mode_off);
        }
        // 0xe = 0x2 | 0x4 | 0x8, so a select-all toggle alone (0x1) leaves the title untouched.
        // Flags of 0x4 after setViewModel pass both masks, so both blocks run.
        if ((dirtyFlags & 0xeL) != 0) {


                if (model != null) {
                    // read model.getSelectionText()
                    SelectionText = model.getSelectionText();
                }
            // Same re-pointing for slot 1, using the title observable.
            updateRegistration(1, SelectionText);


                if (SelectionText != null) {
                    // read model.getSelectionText().get()
                    SelectionTextGet = SelectionText.get();
                }
        }
        // Views are written only after both values have been read, using the same masks as above.
        if ((dirtyFlags & 0xdL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.actionButton, selectAllDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // SelectionTextGet is null whenever the model or its title observable is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, SelectionTextGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setViewModel((com.vallenix.ui.main.progress.ProgressViewModel) variable);
        }
        else {
            // Ids other than 2 are not variables of this layout, so false is returned and nothing
            // changes.
            return false;
        }
        return true;
    }
}

/*
 * Binds a suggestion row. The suggestion's content is shown in suggestionText, and one click
 * listener on that text forwards the current suggestion to the current listener. Setters store a
 * value, set a dirty bit and request a rebind. executeBindings consumes the bits under the lock
 * and updates only the views those bits cover. The click listener is attached on a full rebind and
 * reads the fields at click time, so changing the listener needs no view update.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.generated.callback.OnClickListener;
import com.vallenix.ui.component.adapter.SuggestionAdapter;

public class ItemSuggestionBindingImpl extends ItemSuggestionBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the root (slot 0) and suggestionText (slot 1) are not placed
        // through an id table.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 is suggestion, 0x2 is listener and 0x4 is a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.suggestionText.setTag(null);
        setRootTag(root);
        // Must exist before the first executeBindings, which attaches it on the full-rebind pass.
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
                // Sets only the full-rebind bit. The value 4 passes both the 0x5 and 0x4 masks, so
                // the text and the click listener are both applied.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable SuggestionAdapter.SuggestionListener listener) {
        this.listener = listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2. A new listener takes effect because
            // onClicked reads the field, not through a view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSuggestion(@Nullable com.vallenix.data.local.model.Suggestion suggestion) {
        this.suggestion = suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallenix.data.local.model.Suggestion suggestion = this.suggestion;
        java.lang.String suggestionContent = null;

        // Example: setSuggestion gives 0x1, and 0x1 & 0x5 is non-zero, so the text updates.
        // setListener alone gives 0x2, both masks yield 0, and no view changes.
        if ((dirtyFlags & 0x5L) != 0) {

                if (suggestion != null) {
                    // read suggestion.content
                    suggestionContent = suggestion.getContent();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null suggestion passes null, which TextView shows as empty text instead of keeping
            // the previous content.
            this.suggestionText.setText(suggestionContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind. The same mCallback1 instance serves for the whole
            // life of the binding.
            this.suggestionText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClicked(int sourceIndex, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.vallenix.data.local.model.Suggestion suggestion = this.suggestion;
        SuggestionAdapter.SuggestionListener listener = this.listener;

        // sourceIndex is ignored because this binding creates only one callback. A null listener
        // drops the click, while a null suggestion is still passed on.
        if (listener != null) {
            listener.onSuggestionSelected(suggestion);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 selects the listener and id 8 the suggestion; any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setListener((SuggestionAdapter.SuggestionListener) variable);
        }
        else if (8 == variableId) {
            setSuggestion((com.vallenix.data.local.model.Suggestion) variable);
        }
        else {
            return false;
        }
        return true;
    }
}

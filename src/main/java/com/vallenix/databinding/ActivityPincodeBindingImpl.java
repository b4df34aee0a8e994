/*
 * Keeps the pin code screen's views in step with a PinCodeViewModel: the four pin slots with their
 * icons and labels, the locked and keypad layouts, the toolbar, a keyboard toggle icon, the
 * encrypted video list with its empty card, and two text views. A change on any of twelve
 * observables reaches onFieldChange, which sends its local field id to a handler that only sets
 * that field's dirty bit under the object's lock. setViewModel and invalidateAll set a bit found
 * in every mask instead, so each observable is read again. executeBindings then takes and clears
 * the whole mask in one locked step, reads and re-registers only the observables whose bits are
 * set, and writes a view only when a bit it depends on is set. Higher bits added during the pass
 * record which branch each value took, so later steps can skip work such as reading hintText.
 */
package com.vallenix.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.vallenix.data.local.model.LocalVideo;
import com.vallenix.ui.component.binding.RecyclerViewBinding;
import com.vallenix.ui.main.pin.PinCodeViewModel;
import com.vallenix.video.downloader.R;

/**
 * Binds PinCodeViewModel to the pin code screen. Each observable owns local field id n and dirty
 * bit 1 << n: selectionText 0x1, digit1 0x2, confirmMode 0x4, editMode 0x8, digit4 0x10,
 * pinText 0x20, hintText 0x40, digit3 0x80, digit2 0x100, videos 0x200, loading 0x400,
 * locked 0x800. Bit 0x1000 (view model replaced) and 0x2000 (invalidate all) are in every mask, so
 * either one forces a full pass.
 */
public class ActivityPincodeBindingImpl extends ActivityPincodeBinding {

    //-----------------------------------------------------------------
    // Includes
    //-----------------------------------------------------------------

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    //-----------------------------------------------------------------
    // Views
    //-----------------------------------------------------------------

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    //-----------------------------------------------------------------
    // Dirty Flags
    //-----------------------------------------------------------------

    private long mDirtyFlags = -1L;

    //-----------------------------------------------------------------
    // Root Layout
    //-----------------------------------------------------------------
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    //-----------------------------------------------------------------
    // Binding Fields
    //-----------------------------------------------------------------
    @NonNull
    private final ImageView mIcon1;

    /**
     * Shows the first digit as text when it is positive and hintText otherwise; it is rewritten
     * whenever bit 0x2 or 0x40 is set.
     */
    @NonNull
    private final TextView mLabel1;

    /**
     * Shown only in confirm mode; it always shares its visibility with the other three containers.
     */
    @NonNull
    private final FrameLayout mContainer1;

    /**
     * Gone while the second digit is positive and visible for 0 or any negative value.
     */
    @NonNull
    private final ImageView mIcon2;

    /**
     * Second slot label: the digit as text when positive, otherwise hintText.
     */
    @NonNull
    private final TextView mLabel2;

    @NonNull
    private final FrameLayout mContainer2;

    /**
     * Gone while the third digit is positive, visible otherwise.
     */
    @NonNull
    private final ImageView mIcon3;

    /**
     * Third slot label, built from digit3 and, when that is not positive, from hintText.
     */
    @NonNull
    private final TextView mLabel3;

    @NonNull
    private final FrameLayout mContainer3;

    /**
     * Gone while the fourth digit is positive, visible otherwise.
     */
    @NonNull
    private final ImageView mIcon4;

    /**
     * Fourth slot label, rewritten on bit 0x10 or 0x40 or a full pass.
     */
    @NonNull
    private final TextView mLabel4;

    /**
     * Visible only when the encrypted video list is empty, so it always has the opposite
     * visibility to recyclerView.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mCardLayout;

    /**
     * Visible while pinSetupRequired is true and gone otherwise, always the opposite of the
     * toolbar.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mKeyboardLayout;

    /**
     * Shows pinText; it is written only when bit 0x20 or a full-pass bit is set.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTitleText;

    /**
     * Taken from binding index 9 and toggled by confirmMode together with the other three
     * containers.
     */
    @NonNull
    private final FrameLayout mContainer4;

    //-----------------------------------------------------------------
    // Static Initializer
    //-----------------------------------------------------------------

    static {
        // These views are found by id, and mapBindings stores each at the index given here.
        // Indices 27 to 43 are only passed to the superclass and never written in executeBindings.
        sViewsWithIds.put(R.id.iv_back, 27);
        sViewsWithIds.put(R.id.iv_delete, 28);
        sViewsWithIds.put(R.id.iv_encrypted, 29);
        sViewsWithIds.put(R.id.cl_pin_code, 30);
        sViewsWithIds.put(R.id.cl_keyboard_number, 31);
        sViewsWithIds.put(R.id.tv_number1, 32);
        sViewsWithIds.put(R.id.tv_number2, 33);
        sViewsWithIds.put(R.id.tv_number3, 34);
        sViewsWithIds.put(R.id.tv_number4, 35);
        sViewsWithIds.put(R.id.tv_number5, 36);
        sViewsWithIds.put(R.id.tv_number6, 37);
        sViewsWithIds.put(R.id.tv_number7, 38);
        sViewsWithIds.put(R.id.tv_number8, 39);
        sViewsWithIds.put(R.id.tv_number9, 40);
        sViewsWithIds.put(R.id.tv_number0, 41);
        sViewsWithIds.put(R.id.iv_number_delete, 42);
        sViewsWithIds.put(R.id.iv_add_video, 43);
    }

    //-----------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------

    public ActivityPincodeBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 44 is the length of the array mapBindings fills, which covers every index used below,
        // from 0 up to 43.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    //-----------------------------------------------------------------
    // Binding Constructor
    //-----------------------------------------------------------------
    private ActivityPincodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local field ids, 0 to 11, that onFieldChange and
        // updateRegistration use. The casts hand the superclass its views by binding index, so
        // each index must match the view type at that position.
        super(bindingComponent, root, 12
                , (android.widget.LinearLayout) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.widget.ImageView) bindings[43]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[7]);
        // Every view this class writes is held in a final field from here on, so executeBindings
        // never looks views up again.
        this.pinLayout.setTag(null);
        this.keypadLayout.setTag(null);
        this.dot1Image.setTag(null);
        this.dot3Image.setTag(null);
        this.dot4Image.setTag(null);
        this.dot5Image.setTag(null);
        this.dot6Image.setTag(null);
        this.helpImage.setTag(null);
        // Views the superclass does not hold are cast from their binding index and kept in this
        // class's own fields.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIcon1 = (ImageView) bindings[10];
        this.mIcon1.setTag(null);
        this.mLabel1 = (TextView) bindings[11];
        this.mLabel1.setTag(null);
        this.mContainer1 = (FrameLayout) bindings[13];
        this.mContainer1.setTag(null);
        this.mIcon2 = (ImageView) bindings[14];
        this.mIcon2.setTag(null);
        this.mLabel2 = (TextView) bindings[15];
        this.mLabel2.setTag(null);
        this.mContainer2 = (FrameLayout) bindings[17];
        this.mContainer2.setTag(null);
        this.mIcon3 = (ImageView) bindings[18];
        this.mIcon3.setTag(null);
        this.mLabel3 = (TextView) bindings[19];
        this.mLabel3.setTag(null);
        this.mContainer3 = (FrameLayout) bindings[21];
        this.mContainer3.setTag(null);
        this.mIcon4 = (ImageView) bindings[22];
        this.mIcon4.setTag(null);
        this.mLabel4 = (TextView) bindings[23];
        this.mLabel4.setTag(null);
        this.mCardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[26];
        this.mCardLayout.setTag(null);
        this.mKeyboardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mKeyboardLayout.setTag(null);
        this.mTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mTitleText.setTag(null);
        this.mContainer4 = (FrameLayout) bindings[9];
        this.mContainer4.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.key7Text.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2000. Every update mask in executeBindings
        // contains that bit, so the first pass reads every observable and writes every view.
        invalidateAll();
    }

    //-----------------------------------------------------------------
    // Attribute Invalidation Checks
    //-----------------------------------------------------------------

    // Field id 0 means that every property of the observable changed.
    private boolean onChangeViewModelPinText(androidx.databinding.ObservableField<String> ViewModelPinText, int fieldId) {
        // Only the bit is set here. The views change in the next executeBindings, so several
        // changes before that pass are handled together. A true result tells the caller the change
        // was taken, while any other field id returns false and leads to no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of the label masks of all four slots, because any slot whose digit is not
     * positive shows this text.
     */
    private boolean onChangeViewModelHintText(androidx.databinding.ObservableField<String> ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only affects the keyboard toggle drawable on helpImage.
     */
    private boolean onChangeViewModelEditMode(androidx.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 switches the visibility of all four slots and all four containers at once.
     */
    private boolean onChangeViewModelConfirmMode(androidx.databinding.ObservableBoolean ViewModelConfirmMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the first slot's background, icon visibility and label.
     */
    private boolean onChangeViewModelDigit1(androidx.databinding.ObservableInt ViewModelDigit1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the second slot. Field ids for the digits do not follow slot order: digit2
     * is 8 and digit3 is 7.
     */
    private boolean onChangeViewModelDigit2(androidx.databinding.ObservableInt ViewModelDigit2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the third slot's background, icon and label.
     */
    private boolean onChangeViewModelDigit3(androidx.databinding.ObservableInt ViewModelDigit3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the fourth slot's background, icon and label.
     */
    private boolean onChangeViewModelDigit4(androidx.databinding.ObservableInt ViewModelDigit4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 only affects the text of key7Text.
     */
    private boolean onChangeViewModelSelectionText(androidx.databinding.ObservableField<String> ViewModelSelectionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-evaluates whether the list is empty and passes the list to setPinCodeVideos
     * again.
     */
    private boolean onChangeViewModelVideos(androidx.databinding.ObservableList<com.vallenix.data.local.model.LocalVideo> ViewModelVideos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives pinLayout, keypadLayout and, combined with loading, the action icon.
     */
    private boolean onChangeViewModelLocked(androidx.databinding.ObservableBoolean ViewModelLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the keyboard layout, the toolbar and the action icon.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers makes a bit set on another thread visible
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x2000 alone already selects every update in
            // executeBindings.
            mDirtyFlags = 0x2000L;
        }
        // The rebind is only requested here, and executeBindings runs later.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, so each case
        // must match the observable registered under that index. An id not listed returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectionText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDigit1((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDigit4((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelPinText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelHintText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelDigit3((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelDigit2((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelVideos((androidx.databinding.ObservableList<LocalVideo>) object, fieldId);
            case 10 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelLocked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.vallenix.ui.main.pin.PinCodeViewModel ViewModel) {
        // The field is written before the lock is taken. executeBindings copies it into a local
        // once, after it has taken the mask.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is in every update mask, so a new view model makes every observable be reread
            // and re-registered against the new instance. A null view model gives the default
            // values: null text, 0 digits and false flags.
            mDirtyFlags |= 0x1000L;
        }
        // property id of the view model variable
        notifyPropertyChanged(12);
        // The rebind is requested only after both the field and the bit are set, so the pass it
        // triggers sees the new view model.
        super.requestRebind();
    }

    //-----------------------------------------------------------------
    // Data Binding Logic
    //-----------------------------------------------------------------
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a bit in the fresh mask and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same instance. A null here makes every read below
        // fall back to null, 0 or false.
        PinCodeViewModel viewModel = this.viewModel;

        // Every local gets a value on each path, including the else branches, because Java
        // requires definite assignment before the guarded writes further down.
        boolean digit4Positive;
        int digit3Value;
        int digit2Value;
        boolean loadingValue;
        boolean digit2Positive;
        int rvVideosVisibility;
        int cardLayoutVisibility;
        int toolbarVisibility;
        int keyboardLayoutVisibility;
        String pinTextValue;
        boolean digit1Positive;
        int digit2IconVisibility;
        ObservableList<LocalVideo> videos;
        String selectionTextValue;
        int digit4IconVisibility;
        int lockedLayoutVisibility;
        boolean lockedValue;
        int digit4Value;
        Drawable keyboardToggleDrawable;
        int unlockedLayoutVisibility;
        int pinSlotVisibility;
        Drawable digit2Background;
        Drawable digit4Background;
        int digit1IconVisibility;
        boolean digit3Positive;
        int containerVisibility;
        Drawable digit3Background;
        int digit1Value;
        Drawable digit1Background;
        int digit3IconVisibility;
        ObservableBoolean loading;

        // 0x3fff covers the twelve field bits plus 0x1000 and 0x2000. When none is set, only the
        // defaults in the else branch apply, and every write below is skipped by its own mask.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // viewModel.selectionText
            if ((dirtyFlags & 0x3001L) != 0) {
                // The same three-bit pattern repeats for each observable: its own bit, 0x1000 for
                // a new view model and 0x2000 for a full pass.
                ObservableField<String> selectionText = viewModel != null ? viewModel.selectionText : null;
                // Ties local field 0 to the current observable, so a later set on it comes back
                // through onFieldChange with that id.
                updateRegistration(0, selectionText);
                selectionTextValue = selectionText != null ? selectionText.get() : null;
            } else {
                selectionTextValue = null;
            }

            // first pin slot
            if ((dirtyFlags & 0x3042L) != 0) {
                // The mask includes hintText (0x40) because the first label falls back to the
                // hint text when the first digit is not positive.
                ObservableInt digit1 = viewModel != null ? viewModel.getDigit1() : null;
                updateRegistration(1, digit1);
                // A missing observable reads as 0, which is not positive, so the label falls back
                // to hintText.
                digit1Value = digit1 != null ? digit1.get() : 0;
                long digit1Flags = dirtyFlags & 0x3002L;
                if (digit1Flags != 0) {
                    // Set means 0 or more. Example: -1 gets bg_pin_slot_inactive and 0 gets
                    // bg_pin_slot_active.
                    boolean digit1Set = digit1Value > -1;
                    if (digit1Flags != 0) {
                        dirtyFlags |= digit1Set ? 35184372088832L : 17592186044416L;
                    }
                    // The drawable is resolved against the context of dot3Image, the view it is
                    // later set on.
                    Context context = dot3Image.getContext();
                    if (digit1Set) {
                        digit1Background = AppCompatResources.getDrawable(context, R.drawable.bg_pin_slot_active);
                    } else {
                        digit1Background = AppCompatResources.getDrawable(context, R.drawable.bg_pin_slot_inactive);
                    }
                } else {
                    digit1Background = null;
                }
                // Positive is stricter than set: a digit of 0 counts as set for the background but
                // still shows the hint in the label.
                digit1Positive = digit1Value > 0;
                if ((dirtyFlags & 0x3042L) != 0) {
                    // Records which branch was taken. 0x2000000 (positive) lets the number text be
                    // formatted. 0x1000000 (not positive) is one of the flags that decide whether
                    // hintText must be read.
                    dirtyFlags |= digit1Positive ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    dirtyFlags |= digit1Positive ? 2199023255552L : 1099511627776L;
                }
                // Example: digit 3 hides the icon and labels the slot "3". Digit 0 keeps
                // the icon and shows the hint text.
                digit1IconVisibility = (dirtyFlags & 0x3002L) != 0 && digit1Positive ? View.GONE : View.VISIBLE;
            } else {
                digit1Background = null;
                digit1Value = 0;
                digit1Positive = false;
                // The 0 default equals View.VISIBLE, and the icon write below runs only when bit
                // 0x2 or a full-pass bit is set.
                digit1IconVisibility = 0;
            }

            // viewModel.confirmMode
            long confirmModeFlags = dirtyFlags & 0x3004L;
            if (confirmModeFlags != 0) {
                ObservableBoolean confirmMode = viewModel != null ? viewModel.confirmMode : null;
                updateRegistration(2, confirmMode);
                // A missing observable reads as false, so the slots stay visible and the
                // containers stay hidden.
                boolean confirmModeValue = confirmMode != null ? confirmMode.get() : false;
                if (confirmModeFlags != 0) {
                    if (confirmModeValue) {
                        dirtyFlags |= 0x20000L | 8589934592L;
                    } else {
                        dirtyFlags |= 0x10000L | 4294967296L;
                    }
                }
                // Example: confirmMode true gives containers VISIBLE and slots GONE, and false
                // gives the reverse, so exactly one of the two groups is visible after the write.
                containerVisibility = confirmModeValue ? View.VISIBLE : View.GONE;
                pinSlotVisibility = confirmModeValue ? View.GONE : View.VISIBLE;
            } else {
                pinSlotVisibility = 0;
                containerVisibility = 0;
            }

            // viewModel.editMode
            long editModeFlags = dirtyFlags & 0x3008L;
            if (editModeFlags != 0) {
                ObservableBoolean editMode = viewModel != null ? viewModel.editMode : null;
                updateRegistration(3, editMode);
                // With no view model this is false, so the hidden-keyboard icon is chosen.
                boolean editModeValue = editMode != null ? editMode.get() : false;
                if (editModeFlags != 0) {
                    dirtyFlags |= editModeValue ? 9007199254740992L : 4503599627370496L;
                }
                Context context = helpImage.getContext();
                // Example: editMode true sets ic_keyboard_shown on helpImage, and false sets
                // ic_keyboard_hidden.
                int drawableId = editModeValue ? R.drawable.ic_keyboard_shown : R.drawable.ic_keyboard_hidden;
                keyboardToggleDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                keyboardToggleDrawable = null;
            }

            // fourth pin slot
            long digit4Flags = dirtyFlags & 0x3050L;
            if (digit4Flags != 0) {
                ObservableInt digit4 = viewModel != null ? viewModel.getDigit4() : null;
                updateRegistration(4, digit4);
                digit4Value = digit4 != null ? digit4.get() : 0;
                // Same slot rule as the first slot: a positive value shows its number and hides
                // the icon, anything else shows the hint text.
                digit4Positive = digit4Value > 0;
                if (digit4Flags != 0) {
                    // 0x8000 lets the fourth digit's text be formatted. 0x4000 pulls hintText in.
                    dirtyFlags |= digit4Positive ? 0x8000L : 0x4000L;
                }
                // The background and icon depend on the digit alone, so they use 0x3010 without
                // the hint bit.
                if ((dirtyFlags & 0x3010L) != 0) {
                    dirtyFlags |= digit4Positive ? 140737488355328L : 70368744177664L;
                }
                long digit4IconFlags = dirtyFlags & 0x3010L;
                // Example: digit 5 hides mIcon4, while 0 or -1 leaves it visible.
                digit4IconVisibility = digit4IconFlags != 0 && digit4Positive ? View.GONE : View.VISIBLE;
                if (digit4IconFlags != 0) {
                    // As in the first slot, 0 counts as set: only a negative value gets the
                    // inactive background.
                    boolean digit4Set = digit4Value > -1;
                    if (digit4IconFlags != 0) {
                        dirtyFlags |= digit4Set ? 36028797018963968L : 18014398509481984L;
                    }
                    digit4Background = AppCompatResources.getDrawable(dot6Image.getContext(),
                            digit4Set ? R.drawable.bg_pin_slot_active : R.drawable.bg_pin_slot_inactive);
                } else {
                    digit4Background = null;
                }
            } else {
                digit4Background = null;
                digit4Value = 0;
                digit4Positive = false;
                digit4IconVisibility = 0;
            }

            // viewModel.pinText
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> pinText = viewModel != null ? viewModel.pinText : null;
                updateRegistration(5, pinText);
                pinTextValue = pinText != null ? pinText.get() : null;
            } else {
                pinTextValue = null;
            }

            // third pin slot
            if ((dirtyFlags & 0x30c0L) != 0) {
                ObservableInt digit3 = viewModel != null ? viewModel.getDigit3() : null;
                updateRegistration(7, digit3);
                digit3Value = digit3 != null ? digit3.get() : 0;
                long digit3Flags = dirtyFlags & 0x3080L;
                if (digit3Flags != 0) {
                    // Example: digit 0 gets the active background but still shows the error
                    // text. -1 gets the inactive background.
                    boolean digit3Set = digit3Value > -1;
                    if (digit3Flags != 0) {
                        dirtyFlags |= digit3Set ? 2251799813685248L : 1125899906842624L;
                    }
                    Context context = dot5Image.getContext();
                    int drawableId = digit3Set ? R.drawable.bg_pin_slot_active : R.drawable.bg_pin_slot_inactive;
                    digit3Background = AppCompatResources.getDrawable(context, drawableId);
                } else {
                    digit3Background = null;
                }
                // The positive test feeds both the icon, hidden when positive, and the label
                // choice.
                digit3Positive = digit3Value > 0;
                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= digit3Positive ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x30c0L) != 0) {
                    // 0x80000000 formats the third digit's text, 0x40000000 pulls hintText in.
                    dirtyFlags |= digit3Positive ? 0x80000000L : 0x40000000L;
                }
                // The icon is hidden only when a digit3 bit or a full-pass bit is set and the
                // digit is positive.
                digit3IconVisibility = (dirtyFlags & 0x3080L) != 0 && digit3Positive ? View.GONE : View.VISIBLE;
            } else {
                digit3Background = null;
                digit3Value = 0;
                digit3Positive = false;
                digit3IconVisibility = 0;
            }

            // second pin slot
            if ((dirtyFlags & 0x3140L) != 0) {
                ObservableInt digit2 = viewModel != null ? viewModel.getDigit2() : null;
                updateRegistration(8, digit2);
                digit2Value = digit2 != null ? digit2.get() : 0;
                long digit2Flags = dirtyFlags & 0x3100L;
                if (digit2Flags != 0) {
                    // Same slot rule: 0 keeps the active background yet shows the hint text. Only
                    // a negative value gets the inactive one.
                    boolean digit2Set = digit2Value > -1;
                    if (digit2Flags != 0) {
                        dirtyFlags |= digit2Set ? 562949953421312L : 281474976710656L;
                    }
                    if (digit2Set) {
                        digit2Background = AppCompatResources.getDrawable(dot4Image.getContext(), R.drawable.bg_pin_slot_active);
                    } else {
                        digit2Background = AppCompatResources.getDrawable(dot4Image.getContext(), R.drawable.bg_pin_slot_inactive);
                    }
                } else {
                    digit2Background = null;
                }
                // Example: digit 4 hides mIcon2 and labels the slot with "4".
                digit2Positive = digit2Value > 0;
                if ((dirtyFlags & 0x3100L) != 0) {
                    dirtyFlags |= digit2Positive ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x3140L) != 0) {
                    // 0x80000000000 formats the second digit's text, 0x40000000000 pulls hintText in.
                    dirtyFlags |= digit2Positive ? 8796093022208L : 4398046511104L;
                }
                digit2IconVisibility = (dirtyFlags & 0x3100L) != 0 && digit2Positive ? View.GONE : View.VISIBLE;
            } else {
                digit2Background = null;
                digit2Value = 0;
                digit2Positive = false;
                digit2IconVisibility = 0;
            }

            // viewModel.encryptedVideos
            long videosFlags = dirtyFlags & 0x3200L;
            // Runs on a list change, a new view model or a full pass.
            if (videosFlags != 0) {
                videos = viewModel != null ? viewModel.encryptedVideos : null;
                updateRegistration(9, videos);
                // A missing list counts as not empty, so recyclerView is shown and the empty card
                // is hidden.
                boolean videosEmpty = videos != null ? videos.isEmpty() : false;
                if (videosFlags != 0) {
                    if (videosEmpty) {
                        dirtyFlags |= 0x20000000L | 576460752303423488L;
                    } else {
                        dirtyFlags |= 0x10000000L | 288230376151711744L;
                    }
                }
                // Example: an empty list hides recyclerView and shows mCardLayout, and a list with
                // items does the reverse.
                rvVideosVisibility = videosEmpty ? View.GONE : View.VISIBLE;
                cardLayoutVisibility = videosEmpty ? View.VISIBLE : View.GONE;
            } else {
                videos = null;
                cardLayoutVisibility = 0;
                rvVideosVisibility = 0;
            }

            // viewModel.pinSetupRequired
            long loadingFlags = dirtyFlags & 0x3400L;
            // 0x3400 is the loading bit with the two full-pass bits.
            if (loadingFlags != 0) {
                // This block and the next both read viewModel.pinSetupRequired, registering it
                // under local fields 10 and 11.
                loading = viewModel != null ? viewModel.pinSetupRequired : null;
                updateRegistration(10, loading);
                loadingValue = loading != null ? loading.get() : false;
                if (loadingFlags != 0) {
                    if (loadingValue) {
                        dirtyFlags |= 0x200000L | 137438953472L;
                    } else {
                        dirtyFlags |= 0x100000L | 68719476736L;
                    }
                }
                // Example: true hides the toolbar and shows mKeyboardLayout, and false does the
                // reverse.
                toolbarVisibility = loadingValue ? View.GONE : View.VISIBLE;
                keyboardLayoutVisibility = !loadingValue ? View.GONE : View.VISIBLE;
            } else {
                loading = null;
                loadingValue = false;
                toolbarVisibility = 0;
                keyboardLayoutVisibility = 0;
            }

            // viewModel.pinSetupRequired
            long lockedFlags = dirtyFlags & 0x3c00L;
            // 0x3c00 includes the loading bit as well as the locked bit, so this block also runs
            // when only loading changed.
            if (lockedFlags != 0) {
                ObservableBoolean locked = viewModel != null ? viewModel.pinSetupRequired : null;
                updateRegistration(11, locked);
                lockedValue = locked != null ? locked.get() : false;
                if (lockedFlags != 0) {
                    // 17179869184 is 0x400000000, the not-locked flag. The loading reread further
                    // down tests exactly this flag.
                    dirtyFlags |= lockedValue ? 34359738368L : 17179869184L;
                }
                // The two layout visibilities depend on the locked value alone, so they need bit
                // 0x800 or a full-pass bit, not the loading bit.
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (lockedValue) {
                        dirtyFlags |= 0x8000000000L | 144115188075855872L;
                    } else {
                        dirtyFlags |= 0x4000000000L | 72057594037927936L;
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    // Example: locked true shows pinLayout and hides keypadLayout, and false does
                    // the reverse.
                    unlockedLayoutVisibility = lockedValue ? View.GONE : View.VISIBLE;
                    lockedLayoutVisibility = lockedValue ? View.VISIBLE : View.GONE;
                } else {
                    unlockedLayoutVisibility = 0;
                    lockedLayoutVisibility = 0;
                }
            } else {
                lockedValue = false;
                unlockedLayoutVisibility = 0;
                lockedLayoutVisibility = 0;
            }
        } else {
            // No relevant bit is set: every local takes a default so the code below compiles, and
            // each guarded write skips its view.
            digit2Background = null;
            digit3Background = null;
            digit1Background = null;
            selectionTextValue = null;
            pinTextValue = null;
            videos = null;
            keyboardToggleDrawable = null;
            digit4Background = null;
            loading = null;
            digit4Value = 0;
            lockedValue = false;
            digit3IconVisibility = 0;
            unlockedLayoutVisibility = 0;
            digit1IconVisibility = 0;
            digit2IconVisibility = 0;
            pinSlotVisibility = 0;
            containerVisibility = 0;
            lockedLayoutVisibility = 0;
            digit1Value = 0;
            digit3Positive = false;
            digit1Positive = false;
            cardLayoutVisibility = 0;
            digit2Positive = false;
            digit4Positive = false;
            digit4IconVisibility = 0;
            digit3Value = 0;
            digit2Value = 0;
            loadingValue = false;
            rvVideosVisibility = 0;
            toolbarVisibility = 0;
            keyboardLayoutVisibility = 0;
        }

        // Each number is turned into text only when its slot took the positive branch. Otherwise
        // the label uses hintText and this string stays null.
        String digit4Text = (dirtyFlags & 0x8000L) != 0 ? String.valueOf(digit4Value) : null;
        // 0x80000000 is set only when the third slot took the positive branch.
        String digit3Text = (dirtyFlags & 0x80000000L) != 0 ? String.valueOf(digit3Value) : null;
        // 0x80000000000 is set only when the second slot took the positive branch.
        String digit2Text = (dirtyFlags & 0x80000000000L) != 0 ? String.valueOf(digit2Value) : null;

        // viewModel.hintText, shown in every slot without a value
        String hintTextValue;
        // This mask is the four "not positive" branch flags, one per slot. hintText is read only
        // while at least one slot falls back to it.
        if ((dirtyFlags & 0x40041004000L) != 0) {
            // Read only when at least one slot's not-positive flag is set; otherwise hintTextValue
            // stays null and no label uses it.
            ObservableField<String> hintText = viewModel != null ? viewModel.hintText : null;
            // Registers hintText under local field 6 on each pass that reads it.
            updateRegistration(6, hintText);
            hintTextValue = hintText != null ? hintText.get() : null;
        } else {
            hintTextValue = null;
        }

        // 0x2000000 is the first slot's positive flag, so this string is null unless the digit is
        // above 0.
        String digit1Text = (dirtyFlags & 0x2000000L) != 0 ? String.valueOf(digit1Value) : null;

        // loading is needed for the action icon even when only locked changed
        if ((dirtyFlags & 0x400000000L) != 0) {
            // Bit 0x400000000 means locked is false, so the action icon depends on loading, and
            // this reads loading even when its own block was skipped. Example: only locked
            // changes, to false (bit 0x800), so loadingValue still holds its default false until
            // this read supplies the real value.
            if (viewModel != null) {
                loading = viewModel.pinSetupRequired;
            }
            updateRegistration(10, loading);
            if (loading != null) {
                loadingValue = loading.get();
            }
            // The branch flags are recorded again only when the loading bit or a full-pass bit is
            // set.
            if ((dirtyFlags & 0x3400L) != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x200000L | 137438953472L;
                } else {
                    dirtyFlags |= 0x100000L | 68719476736L;
                }
            }
        }

        // Fourth slot label: digit 2 gives "2", and digit 0 or a negative value gives the
        // hint text.
        String digit4Label = (dirtyFlags & 0x3050L) != 0 ? (digit4Positive ? digit4Text : hintTextValue) : null;
        // digit1Text already holds the number when positive. Only the fallback is swapped in
        // here.
        if ((dirtyFlags & 0x3042L) != 0) {
            // Example: a first digit of 0 replaces the null number text with hintTextValue, while
            // 6 keeps "6".
            if (!digit1Positive) {
                digit1Text = hintTextValue;
            }
        } else {
            // When no first-slot bit is set the label is not written, so null is never applied to
            // it.
            digit1Text = null;
        }
        // Example: digit 7 gives "7", and 0 or -1 gives hintTextValue.
        String digit3Label = (dirtyFlags & 0x30c0L) != 0 ? (!digit3Positive ? hintTextValue : digit3Text) : null;

        long lockedOrLoadingFlags = dirtyFlags & 0x3c00L;
        int actionVisibility;
        if (lockedOrLoadingFlags != 0) {
            // Example: locked false and loading true gives true, so dot1Image is hidden. The icon
            // is visible only when both are false.
            boolean lockedOrLoading = lockedValue || loadingValue;
            if (lockedOrLoadingFlags != 0) {
                dirtyFlags |= lockedOrLoading ? 524288L : 262144L;
            }
            actionVisibility = lockedOrLoading ? View.GONE : View.VISIBLE;
        } else {
            actionVisibility = 0;
        }

        long digit2LabelFlags = dirtyFlags & 0x3140L;
        // Uses the same mask as the write to mLabel2, so a label is never set from an uncomputed
        // value.
        String digit2Label = digit2LabelFlags != 0 ? (digit2Positive ? digit2Text : hintTextValue) : null;

        if ((dirtyFlags & 0x3800L) != 0) {
            // pinLayout follows locked directly, and keypadLayout gets the opposite value.
            this.pinLayout.setVisibility(lockedLayoutVisibility);
            this.keypadLayout.setVisibility(unlockedLayoutVisibility);
        }
        if ((dirtyFlags & 0x3c00L) != 0) {
            // Written whenever locked, loading or a full-pass bit is set, since either value can
            // change the result.
            this.dot1Image.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // Each slot write is guarded by the same mask that computed its value, so only fresh
            // values reach the views.
            ViewBindingAdapter.setBackground(this.dot3Image, digit1Background);
            this.mIcon1.setVisibility(digit1IconVisibility);
        }
        // confirmMode switches all four slots and all four containers together.
        if ((dirtyFlags & 0x3004L) != 0) {
            // The four dot images are the four pin slots, written in slot order: dot3Image,
            // dot4Image, dot5Image, dot6Image.
            this.dot3Image.setVisibility(pinSlotVisibility);
            this.dot4Image.setVisibility(pinSlotVisibility);
            this.dot5Image.setVisibility(pinSlotVisibility);
            this.dot6Image.setVisibility(pinSlotVisibility);
            this.mContainer1.setVisibility(containerVisibility);
            this.mContainer2.setVisibility(containerVisibility);
            this.mContainer3.setVisibility(containerVisibility);
            this.mContainer4.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // Second slot: background from digit2 on dot4Image, with icon visibility on mIcon2.
            ViewBindingAdapter.setBackground(this.dot4Image, digit2Background);
            this.mIcon2.setVisibility(digit2IconVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // Third slot: background from digit3 on dot5Image, with icon visibility on mIcon3.
            ViewBindingAdapter.setBackground(this.dot5Image, digit3Background);
            this.mIcon3.setVisibility(digit3IconVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // Fourth slot: background from digit4 on dot6Image, with icon visibility on mIcon4.
            ViewBindingAdapter.setBackground(this.dot6Image, digit4Background);
            this.mIcon4.setVisibility(digit4IconVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // helpImage carries the keyboard toggle icon chosen from editMode.
            ImageViewBindingAdapter.setImageDrawable(this.helpImage, keyboardToggleDrawable);
        }
        if ((dirtyFlags & 0x3042L) != 0) {
            // The first label is rewritten on a first-digit or hintText change, matching the mask
            // that built digit1Text.
            TextViewBindingAdapter.setText(this.mLabel1, digit1Text);
        }
        if (digit2LabelFlags != 0) {
            // Rewritten on a second-digit change, a hintText change or a full pass.
            TextViewBindingAdapter.setText(this.mLabel2, digit2Label);
        }
        if ((dirtyFlags & 0x30c0L) != 0) {
            // Rewritten on a third-digit change, a hintText change or a full pass.
            TextViewBindingAdapter.setText(this.mLabel3, digit3Label);
        }
        if ((dirtyFlags & 0x3050L) != 0) {
            // Rewritten on a fourth-digit change, a hintText change or a full pass.
            TextViewBindingAdapter.setText(this.mLabel4, digit4Label);
        }

        //-----------------------------------------------------------------
        // Set Recycler Visibility & Data Updates
        //-----------------------------------------------------------------
        if ((dirtyFlags & 0x3200L) != 0) {
            // The card and the list always get opposite visibilities from the same emptiness test.
            this.mCardLayout.setVisibility(cardLayoutVisibility);
            this.recyclerView.setVisibility(rvVideosVisibility);
            // The list is passed even when it is empty or null, so the adapter side decides what
            // to show.
            RecyclerViewBinding.setPinCodeVideos(this.recyclerView, videos);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // The keyboard layout and the toolbar always get opposite visibilities from the same
            // value.
            this.mKeyboardLayout.setVisibility(keyboardLayoutVisibility);
            this.toolbar.setVisibility(toolbarVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // A null pinText, or no view model, is passed straight to setText.
            TextViewBindingAdapter.setText(this.mTitleText, pinTextValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // key7Text shows selectionText and is written only when bit 0x1 or a full-pass bit is
            // set.
            TextViewBindingAdapter.setText(this.key7Text, selectionTextValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12 is the view model's variable id, the same one setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, which tells the caller the variable
        // is not bound here.
        if (12 == variableId) {
            setViewModel((com.vallenix.ui.main.pin.PinCodeViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }
}

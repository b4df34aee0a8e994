/*
 * Connects the settings screen's rows to a SettingsViewModel through click handling only. The
 * constructor lets mapBindings find 35 views and passes most of them to the
 * FragmentSettingsBinding base. It then builds eleven listeners, and each one carries a numeric id
 * back to this object. The first executeBindings pass after invalidateAll attaches those listeners
 * to the eleven settingsItemLayout rows. A tap reaches onClicked, which turns the id into one view
 * model request. No observable data is bound, so the only shared state is the viewModel variable,
 * which is read fresh on every click.
 */
package com.vallenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener interface so the eleven OnClickListener objects built in the constructor
 * can call back into onClicked.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.vallenix.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives slots 12 to 34 of the 35-slot bindings array to views found by resource id. Slot 0
        // is rootLayout3, and slots 1 to 11 are the ConstraintLayouts passed to the base.
        // Renumbering a slot here means changing the matching bindings[...] index in the
        // constructor, which casts each slot to a fixed view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.toolbar, 12);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.download_item, 13);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.tv_general, 14);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.iv_folder, 15);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.tv_folder_label, 16);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.tv_folder_path, 17);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.view_padding_2, 18);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.download_network_setting_switch, 19);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.browser_item, 20);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.tv_browser, 21);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.view_padding_3, 22);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.view_padding_5, 23);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.help_item, 24);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.tv_help, 25);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.view_padding_7, 26);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.tv_others, 27);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.view_padding_8, 28);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.view_padding_9, 29);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.view_padding_10, 30);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.user_experience_switch, 31);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.view_padding_11, 32);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.tv_version_label, 33);
        sViewsWithIds.put(com.vallenix.video.downloader.R.id.tv_version_name, 34);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2. Each
     * read and write happens inside a synchronized(this) block.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener11;
    @Nullable
    private final android.view.View.OnClickListener clickListener9;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener10;
    @Nullable
    private final android.view.View.OnClickListener clickListener8;
    @Nullable
    private final android.view.View.OnClickListener clickListener7;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 35-element array, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable slot count is zero because nothing in this binding is watched for
        // changes. That is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Switch) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.Switch) bindings[31]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        // Clears the tag that mapBindings used to locate each row. The rows receive their
        // listeners later, in executeBindings, not here.
        this.settingsItemLayout3.setTag(null);
        this.settingsItemLayout4.setTag(null);
        this.settingsItemLayout5.setTag(null);
        this.settingsItemLayout6.setTag(null);
        this.settingsItemLayout7.setTag(null);
        this.settingsItemLayout8.setTag(null);
        this.settingsItemLayout9.setTag(null);
        this.settingsItemLayout10.setTag(null);
        this.settingsItemLayout11.setTag(null);
        this.settingsItemLayout12.setTag(null);
        this.settingsItemLayout13.setTag(null);
        // Slot 0 is kept in a private field here instead of being handed to the base constructor.
        this.rootLayout3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout3.setTag(null);
        // Tags root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        clickListener11 = new com.vallenix.generated.callback.OnClickListener(this, 11);
        // The second constructor argument is the sourceId that onClicked switches on. Each field's
        // numeric suffix equals that id, so clickListener9 makes onClicked run case 9.
        clickListener9 = new com.vallenix.generated.callback.OnClickListener(this, 9);
        clickListener6 = new com.vallenix.generated.callback.OnClickListener(this, 6);
        clickListener4 = new com.vallenix.generated.callback.OnClickListener(this, 4);
        clickListener2 = new com.vallenix.generated.callback.OnClickListener(this, 2);
        clickListener10 = new com.vallenix.generated.callback.OnClickListener(this, 10);
        clickListener8 = new com.vallenix.generated.callback.OnClickListener(this, 8);
        clickListener7 = new com.vallenix.generated.callback.OnClickListener(this, 7);
        clickListener5 = new com.vallenix.generated.callback.OnClickListener(this, 5);
        clickListener3 = new com.vallenix.generated.callback.OnClickListener(this, 3);
        clickListener1 = new com.vallenix.generated.callback.OnClickListener(this, 1);
        // Must come after all eleven listeners are assigned, because the pass it schedules hands
        // them to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 bit is dropped. That
                // changes nothing, because executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true when only the 0x1 bit from setViewModel is set, even though the next pass
            // does nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.vallenix.ui.main.settings.SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1, so a new view model causes no rebinding. The
            // listeners read viewModel at click time, so the new model still takes effect on the
            // next click.
            mDirtyFlags |= 0x1L;
        }
        // 12 is the same variable id that setVariable accepts, so property-change callbacks on
        // this binding are told about the new model under that id.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observable slots, no field change can reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a bit set while this pass runs is kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaching again on a later invalidateAll does no harm, because the same eleven final
        // listener objects are reused each time.
        if ((dirtyFlags & 0x2L) != 0) {

            // Layout numbers and source ids do not line up. For example, settingsItemLayout8 gets
            // id 1 and so calls requestClearHistoryDialog, while settingsItemLayout3 gets id 5 and
            // calls requestClearWebCache.
            this.settingsItemLayout3.setOnClickListener(clickListener5);
            this.settingsItemLayout4.setOnClickListener(clickListener4);
            this.settingsItemLayout5.setOnClickListener(clickListener3);
            this.settingsItemLayout6.setOnClickListener(clickListener2);
            this.settingsItemLayout7.setOnClickListener(clickListener7);
            this.settingsItemLayout8.setOnClickListener(clickListener1);
            this.settingsItemLayout9.setOnClickListener(clickListener6);
            this.settingsItemLayout10.setOnClickListener(clickListener8);
            this.settingsItemLayout11.setOnClickListener(clickListener9);
            this.settingsItemLayout12.setOnClickListener(clickListener10);
            this.settingsItemLayout13.setOnClickListener(clickListener11);
        }
    }
    /**
     * Every row listener calls this with its own id. viewModel is copied to a local once, so the
     * null check and the call use the same object. A null view model makes every click a no-op.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.vallenix.ui.main.settings.SettingsViewModel viewModel = this.viewModel;



        // An id outside 1 to 11 matches no case, so the click does nothing.
        switch(sourceId) {
            // Reached only from settingsItemLayout13, the one row given clickListener11.
            case 11: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestSecondSwitch();
                }
                break;
            }
            // Reached from settingsItemLayout11, which holds clickListener9.
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestNoop();
                }
                break;
            }
            // Reached from settingsItemLayout9, which holds clickListener6.
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestPrivacy();
                }
                break;
            }
            // Reached from settingsItemLayout4, which holds clickListener4. This is one of the few
            // rows whose layout number matches its id.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestPickFile();
                }
                break;
            }
            // Reached from settingsItemLayout6, which holds clickListener2.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestFirstSwitch();
                }
                break;
            }
            // Reached from settingsItemLayout12, which holds clickListener10.
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestSendEmail();
                }
                break;
            }
            // Reached from settingsItemLayout10, which holds clickListener8.
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestOpenGuide();
                }
                break;
            }
            // Reached from settingsItemLayout7, which holds clickListener7.
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestTerms();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestClearWebCache();
                }
                break;
            }
            // Reached from settingsItemLayout5, which holds clickListener3.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestClearCacheDialog();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.requestClearHistoryDialog();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12 is the only variable id this layout accepts. The cast throws ClassCastException if
        // the object is not a SettingsViewModel.
        if (12 == variableId) {
            setViewModel((com.vallenix.ui.main.settings.SettingsViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            // Nothing is changed.
            return false;
        }
        return true;
    }
}

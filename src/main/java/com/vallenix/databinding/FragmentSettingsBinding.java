/*
 * Exposes the settings layout's views as typed final fields: the root, thirteen item rows, two
 * switches, an icon, eight text views, eight divider views and a toolbar. It also holds the
 * SettingsViewModel that a subclass binds to these views. Callers get an instance through the
 * static inflate methods, which load the fragment_settings layout, and then supply a model through
 * setViewModel.
 */
package com.vallenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallenix.ui.main.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Item rows are numbered 1 to 13 in the order they are passed to the constructor.
     */
    @NonNull
    public final ConstraintLayout settingsItemLayout1;

    /**
     * The two Switch fields are firstToggle and secondToggle; this class reads and sets nothing on
     * either.
     */
    @NonNull
    public final Switch firstToggle;

    @NonNull
    public final ConstraintLayout settingsItemLayout2;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final ConstraintLayout settingsItemLayout3;

    @NonNull
    public final ConstraintLayout settingsItemLayout4;

    @NonNull
    public final ConstraintLayout settingsItemLayout5;

    @NonNull
    public final ConstraintLayout settingsItemLayout6;

    @NonNull
    public final ConstraintLayout settingsItemLayout7;

    @NonNull
    public final ConstraintLayout settingsItemLayout8;

    @NonNull
    public final ConstraintLayout settingsItemLayout9;

    @NonNull
    public final ConstraintLayout settingsItemLayout10;

    @NonNull
    public final ConstraintLayout settingsItemLayout11;

    @NonNull
    public final ConstraintLayout settingsItemLayout12;

    @NonNull
    public final ConstraintLayout settingsItemLayout13;

    /**
     * Toolbar here is the androidx appcompat widget, not the platform android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar settingsToolbar;

    /**
     * The eight text views are numbered on their own; nothing in this class ties settingsTextN to
     * settingsItemLayoutN.
     */
    @NonNull
    public final TextView settingsText1;

    @NonNull
    public final TextView settingsText2;

    @NonNull
    public final TextView settingsText3;

    @NonNull
    public final TextView settingsText4;

    @NonNull
    public final TextView settingsText5;

    @NonNull
    public final TextView settingsText6;

    @NonNull
    public final TextView settingsText7;

    @NonNull
    public final TextView settingsText8;

    @NonNull
    public final Switch secondToggle;

    /**
     * Divider views are typed as plain View, so only generic View calls are available on them.
     */
    @NonNull
    public final View settingsDivider1;

    @NonNull
    public final View settingsDivider2;

    @NonNull
    public final View settingsDivider3;

    @NonNull
    public final View settingsDivider4;

    @NonNull
    public final View settingsDivider5;

    @NonNull
    public final View settingsDivider6;

    @NonNull
    public final View settingsDivider7;

    @NonNull
    public final View settingsDivider8;

    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns that reference as
     * is.
     */
    @Bindable
    protected SettingsViewModel viewModel;

    /**
     * Subclasses must pass views in exactly this parameter order; because many parameters share a
     * type, such as the thirteen ConstraintLayout rows, a swapped argument still compiles but
     * wires the wrong view to a field.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout settingsItemLayout1, Switch firstToggle,
            ConstraintLayout settingsItemLayout2, ImageView settingsIcon, ConstraintLayout settingsItemLayout3,
            ConstraintLayout settingsItemLayout4, ConstraintLayout settingsItemLayout5,
            ConstraintLayout settingsItemLayout6, ConstraintLayout settingsItemLayout7,
            ConstraintLayout settingsItemLayout8, ConstraintLayout settingsItemLayout9,
            ConstraintLayout settingsItemLayout10, ConstraintLayout settingsItemLayout11,
            ConstraintLayout settingsItemLayout12, ConstraintLayout settingsItemLayout13, Toolbar settingsToolbar,
            TextView settingsText1, TextView settingsText2, TextView settingsText3, TextView settingsText4,
            TextView settingsText5, TextView settingsText6, TextView settingsText7, TextView settingsText8,
            Switch secondToggle, View settingsDivider1, View settingsDivider2, View settingsDivider3,
            View settingsDivider4, View settingsDivider5, View settingsDivider6, View settingsDivider7,
            View settingsDivider8) {
        // _localFieldCount tells the base class how many observable fields a subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.settingsItemLayout1 = settingsItemLayout1;
        this.firstToggle = firstToggle;
        this.settingsItemLayout2 = settingsItemLayout2;
        this.settingsIcon = settingsIcon;
        this.settingsItemLayout3 = settingsItemLayout3;
        this.settingsItemLayout4 = settingsItemLayout4;
        this.settingsItemLayout5 = settingsItemLayout5;
        this.settingsItemLayout6 = settingsItemLayout6;
        this.settingsItemLayout7 = settingsItemLayout7;
        this.settingsItemLayout8 = settingsItemLayout8;
        this.settingsItemLayout9 = settingsItemLayout9;
        this.settingsItemLayout10 = settingsItemLayout10;
        this.settingsItemLayout11 = settingsItemLayout11;
        this.settingsItemLayout12 = settingsItemLayout12;
        this.settingsItemLayout13 = settingsItemLayout13;
        this.settingsToolbar = settingsToolbar;
        this.settingsText1 = settingsText1;
        this.settingsText2 = settingsText2;
        this.settingsText3 = settingsText3;
        this.settingsText4 = settingsText4;
        this.settingsText5 = settingsText5;
        this.settingsText6 = settingsText6;
        this.settingsText7 = settingsText7;
        this.settingsText8 = settingsText8;
        this.secondToggle = secondToggle;
        this.settingsDivider1 = settingsDivider1;
        this.settingsDivider2 = settingsDivider2;
        this.settingsDivider3 = settingsDivider3;
        this.settingsDivider4 = settingsDivider4;
        this.settingsDivider5 = settingsDivider5;
        this.settingsDivider6 = settingsDivider6;
        this.settingsDivider7 = settingsDivider7;
        this.settingsDivider8 = settingsDivider8;
    }

    /**
     * Implemented by the concrete binding, which decides how the model reaches these views.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the returned root
        // view still has to be added by the caller.
        return ViewDataBinding.inflateInternal(inflater, com.vallenix.video.downloader.R.layout.fragment_settings,
                root, attachToRoot, component);
    }

    @Nullable
    public SettingsViewModel getViewModel() {
        return viewModel;
    }
}

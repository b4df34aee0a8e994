/*
 * Declares the views and variables of a suggestion row. The text view is held in a final field,
 * and the listener and suggestion are stored by the concrete subclass's setters and read back by
 * the getters. inflate builds an instance from the item_suggestion layout.
 */
package com.vallenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallenix.data.local.model.Suggestion;
import com.vallenix.ui.component.adapter.SuggestionAdapter;
import com.vallenix.video.downloader.R;

public abstract class ItemSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView suggestionText;

  @Bindable
  protected SuggestionAdapter.SuggestionListener listener;

  @Bindable
  protected Suggestion suggestion;

  protected ItemSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView suggestionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionText = suggestionText;
  }

  public abstract void setListener(@Nullable SuggestionAdapter.SuggestionListener listener);

  public abstract void setSuggestion(@Nullable Suggestion suggestion);

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case no parent layout params apply. attachToRoot is passed
    // through unchanged, so true adds the row to root at once.
    return inflateInternal(inflater, R.layout.item_suggestion, root, attachToRoot, component);
  }

    @Nullable
    public SuggestionAdapter.SuggestionListener getListener() {
        return listener;
    }

    @Nullable
    public Suggestion getSuggestion() {
        return suggestion;
    }
}

/*
 * Holds the icon and name views of a page row and two bindable variables, a TopPageAdapter
 * listener and a PageInfo. The concrete subclass sets both variables, and these getters return the
 * last values set, null included.
 */
package com.vallenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallenix.data.local.room.entity.PageInfo;
import com.vallenix.ui.component.adapter.TopPageAdapter;

public abstract class ItemTopPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * The subclass's setListener and setPageInfo write these fields and mark the binding dirty.
   * Writing a field directly would not refresh the views.
   */
  @Bindable
  protected TopPageAdapter.TopPagesListener listener;

  @Bindable
  protected PageInfo pageInfo;

  protected ItemTopPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public abstract void setListener(@Nullable TopPageAdapter.TopPagesListener listener);

  public abstract void setPageInfo(@Nullable PageInfo pageInfo);

    @Nullable
    public TopPageAdapter.TopPagesListener getListener() {
        return listener;
    }

    @Nullable
    public PageInfo getPageInfo() {
        return pageInfo;
    }
}

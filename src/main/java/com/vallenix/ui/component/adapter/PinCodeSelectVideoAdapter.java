/*
 * Shows local videos as checkable rows and keeps a plural selected-count label in quantityText in
 * step with the selection. The checked state lives on each LocalVideo, so a bind copies it into
 * the checkbox and then attaches a listener that writes changes back and recounts. A tap on a row
 * only flips the checkbox, and the change goes through that same listener.
 */
package com.vallenix.ui.component.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.data.local.model.LocalVideo;
import com.vallenix.databinding.ItemPincodeSelectVideoBinding;
import com.vallenix.util.TimeUtil;
import com.vallenix.video.downloader.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PinCodeSelectVideoAdapter
    extends RecyclerView.Adapter<PinCodeSelectVideoAdapter.ViewHolder> {

  private List<LocalVideo> videos = new ArrayList<>();
  public ObservableField<String> quantityText = new ObservableField<>();

  /**
   * Stores the new state on the item first, so the count below includes it.
   */
  private void onItemCheckedChanged(
      LocalVideo item, ViewHolder holder, CompoundButton buttonView, boolean isChecked) {
    item.setChecked(isChecked);
    Resources resources = holder.binding.getRoot().getResources();

    // The count is passed twice: once to pick the plural form and once to fill in the number; with
    // 3 checked, 3 does both jobs.
    String quantityString =
        resources.getQuantityString(R.plurals.selected_count, getCheckedCount(), getCheckedCount());

    quantityText.set(quantityString);
  }

  /**
   * Flips the checkbox instead of the item, so the change reaches onItemCheckedChanged and the
   * label is updated.
   */
  private static void onItemClick(ViewHolder holder, View v) {
    holder.binding.selectBox.setChecked(!holder.binding.selectBox.isChecked());
  }

  /**
   * Scans every item, so each check change makes two full passes over the list.
   */
  public int getCheckedCount() {
    int checkedCount = 0;

    for (int idx = 0; idx < videos.size(); idx++) {
      if (videos.get(idx).isChecked()) {
        checkedCount++;
      }
    }

    return checkedCount;
  }

  @Override
  public int getItemCount() {
    return videos.size();
  }

  @Override
  public void onBindViewHolder(@NonNull PinCodeSelectVideoAdapter.ViewHolder holder, int position) {
    LocalVideo item = videos.get(position);

    // 先移除旧的监听，避免复用的ViewHolder把状态写回上一个条目
    holder.binding.selectBox.setOnCheckedChangeListener(null);
    // This runs while no listener is attached, so restoring the item's state does not call
    // onItemCheckedChanged.
    holder.binding.selectBox.setChecked(item.isChecked());
    Glide.with(holder.binding.getRoot().getContext())
        .load(item.getVideoInfo().getThumbnail())
        .into(holder.binding.thumbnailImage);

    holder.binding.nameText.setText(item.getFile().getName());
    holder.binding.sizeText.setText(item.getSize());

    // Video info duration is multiplied by 1000 to get milliseconds, so 90 becomes 90000; zero
    // stays zero and hides the label below.
    int duration; // 时长ms
    if (item.getVideoInfo().getDuration() == 0) {
      duration = 0;
    } else {
      duration = item.getVideoInfo().getDuration() * 1000;
    }

    TimeUtil.INSTANCE.formatDuration(duration);
    holder.binding.durationText.setText(TimeUtil.INSTANCE.formatDuration(duration));

    int visibility = duration > 0 ? View.VISIBLE : View.GONE;

    holder.binding.durationText.setVisibility(visibility);

    // Attached only after the state is restored. It captures this row's item, and each bind
    // replaces it on a recycled holder.
    holder.binding.selectBox.setOnCheckedChangeListener(
        (buttonView, isChecked) -> onItemCheckedChanged(item, holder, buttonView, isChecked));

    holder.binding.getRoot().setOnClickListener(v -> onItemClick(holder, v));

    holder.binding.executePendingBindings();
  }

  @NonNull
  @Override
  public PinCodeSelectVideoAdapter.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    ItemPincodeSelectVideoBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.item_pincode_select_video, parent, false);

    return new ViewHolder(binding);
  }

  /**
   * Rows rebind with their listeners detached, so neither selectAll nor deselectAll recounts
   * quantityText.
   */
  public void selectAll() {
    for (LocalVideo item : videos) {
      item.setChecked(true);
    }

    notifyDataSetChanged();
  }

  public void deselectAll() {
    for (LocalVideo item : videos) {
      item.setChecked(false);
    }

    notifyDataSetChanged();
  }

  /**
   * Replaces the object itself, so later counts go to the new field and any holder of the old one
   * sees no further updates.
   */
  public void setQuantityText(ObservableField<String> quantityText) {
    this.quantityText = quantityText;
  }

  /**
   * Keeps the caller's list, so checks stay on the same LocalVideo objects the caller holds.
   */
  public void setVideos(List<LocalVideo> videos) {
    this.videos = videos;
    notifyDataSetChanged();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    ItemPincodeSelectVideoBinding binding;

    public ViewHolder(@NonNull ItemPincodeSelectVideoBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}

/*
 * Lists local videos in two modes held in editMode. In normal mode a row tap opens
 * VLPlayerActivity on the whole list at that row, and the more button reports the item. In edit
 * mode rows show checkboxes and taps flip them. A long press checks the item and asks
 * toggleEditModeListener to switch modes. Checked state lives on each LocalVideo, and every check
 * change recomputes quantityText.
 */
package com.vallenix.ui.component.adapter;

import android.content.Intent;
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
import com.vallenix.databinding.ItemPincodeVideoBinding;
import com.vallenix.ui.main.player.gsyplayer.VLPlayerActivity;
import com.vallenix.ui.main.player.gsyplayer.VideoPlayerBean;
import com.vallenix.util.TimeUtil;
import com.vallenix.video.downloader.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PinCodeVideoAdapter extends RecyclerView.Adapter<PinCodeVideoAdapter.ViewHolder> {

  private List<LocalVideo> videos = new ArrayList<>();
  public ObservableField<String> quantityText = new ObservableField<>();
  /**
   * Package-private, so it can be set directly or through setMenuClickedListener; while it is
   * null, menu taps are ignored.
   */
  OnMenuClickedListener menuClickedListener;
  private ToggleEditModeListener toggleEditModeListener;
  /**
   * Read on every bind and every tap. Change it through setEditMode, which redraws the rows and
   * clears the selection when edit mode ends.
   */
  public boolean editMode = false;

  private void onItemClick(ViewHolder holder, LocalVideo item, int position, View v) {
    // Flips the checkbox from the item's stored state, which goes through onItemCheckedChanged to
    // store the change and recount.
    if (editMode) {
      // SelectBox选中状态取反
      holder.binding.selectBox.setChecked(!item.isChecked());
    } else {
      // 跳转到播放页
      Intent intent = new Intent(holder.binding.getRoot().getContext(), VLPlayerActivity.class);
      // Passes every video, not only this one, and position indexes the same order that
      // getVideoPlayerBeans builds; tapping row 2 starts at the third entry.
      intent.putExtra("video_urls", getVideoPlayerBeans());
      intent.putExtra("video_position", position);
      holder.binding.getRoot().getContext().startActivity(intent);
    }
  }

  /**
   * Checks the pressed item before the mode switch, so it is already selected when the rows
   * redraw. If no listener is set nothing changes, but the press is still consumed.
   */
  private boolean onItemLongClick(LocalVideo item, View view) {
    if (toggleEditModeListener != null) {
      item.setChecked(true);
      toggleEditModeListener.onEditModeToggled(true);
    }

    return true;
  }

  private void onMenuClick(LocalVideo item, View view) {
    if (menuClickedListener != null) {
      menuClickedListener.onMenuClicked(view, item);
    }
  }

  /**
   * Writes the state to the item and then recounts every item. The count is passed twice, once to
   * pick the plural form and once to fill in the number.
   */
  private void onItemCheckedChanged(
      LocalVideo item, ViewHolder holder, CompoundButton buttonView, boolean isChecked) {
    item.setChecked(isChecked);
    Resources resources = holder.binding.selectBox.getContext().getResources();

    String quantityString =
        resources.getQuantityString(R.plurals.selected_count, getCheckedCount(), getCheckedCount());

    quantityText.set(quantityString);
  }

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

  /**
   * Builds one entry per video in list order from the file path and name, which gives onItemClick
   * its match between row and player index.
   */
  public ArrayList<VideoPlayerBean> getVideoPlayerBeans() {
    ArrayList<VideoPlayerBean> videoUrls = new ArrayList<>();

    for (LocalVideo item : videos) {
      VideoPlayerBean videoPlayerBean =
            new VideoPlayerBean(item.getFile().getPath(), item.getFile().getName());
      videoUrls.add(videoPlayerBean);
    }

    return videoUrls;
  }

  @Override
  public void onBindViewHolder(@NonNull PinCodeVideoAdapter.ViewHolder holder, int position) {
    LocalVideo item = videos.get(position);

    // Edit mode shows the checkbox and hides the more button; normal mode does the reverse.
    holder.binding.selectBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
    holder.binding.moreButton.setVisibility(editMode ? View.GONE : View.VISIBLE);

    // 先移除旧的监听，避免复用的ViewHolder把状态写回上一个条目
    holder.binding.selectBox.setOnCheckedChangeListener(null);
    // Set while no listener is attached, so a rebind never writes back or recounts.
    holder.binding.selectBox.setChecked(item.isChecked());
    Glide.with(holder.binding.getRoot().getContext())
        .load(item.getVideoInfo().getThumbnail())
        .into(holder.binding.thumbnailImage);

    holder.binding.nameText.setText(item.getFile().getName());
    holder.binding.sizeText.setText(item.getSize());

    int duration; // 时长ms
    // The duration is multiplied by 1000 into milliseconds, so 90 gives 90000; zero stays zero and
    // hides the label.
    if (item.getVideoInfo().getDuration() == 0) {
      duration = 0;
    } else {
      duration = item.getVideoInfo().getDuration() * 1000;
    }

    holder.binding.durationText.setText(TimeUtil.INSTANCE.formatDuration(duration));

    int visibility = duration > 0 ? View.VISIBLE : View.GONE;

    holder.binding.durationText.setVisibility(visibility);

    // Captures position at bind time and uses it as the player's start index.
    holder.binding.getRoot().setOnClickListener(v -> onItemClick(holder, item, position, v));
    holder.binding.getRoot().setOnLongClickListener(v -> onItemLongClick(item, v));
    holder.binding.moreButton.setOnClickListener(v -> onMenuClick(item, v));
    holder.binding.selectBox.setOnCheckedChangeListener(
        (buttonView, isChecked) -> onItemCheckedChanged(item, holder, buttonView, isChecked));

    holder.binding.executePendingBindings();
  }

  @NonNull
  @Override
  public PinCodeVideoAdapter.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    ItemPincodeVideoBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.item_pincode_video, parent, false);

    return new ViewHolder(binding);
  }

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

  public void setQuantityText(ObservableField<String> quantityText) {
    this.quantityText = quantityText;
  }

  public void setVideos(List<LocalVideo> videos) {
    this.videos = videos;
    notifyDataSetChanged();
  }

  public void setMenuClickedListener(OnMenuClickedListener menuClickedListener) {
    this.menuClickedListener = menuClickedListener;
  }

  public void setToggleEditModeListener(ToggleEditModeListener toggleEditModeListener) {
    this.toggleEditModeListener = toggleEditModeListener;
  }

  /**
   * Clears selections only when edit mode ends, so an item checked by a long press keeps its check
   * on entry; all rows redraw either way.
   */
  public void setEditMode(boolean editMode) {
    this.editMode = editMode;

    if (!editMode) {
      // 退出编辑模式时清除之前的选择
      for (LocalVideo item : videos) {
        item.setChecked(false);
      }
    }

    notifyDataSetChanged();
  }

  /**
   * Gets the tapped more button and its video, which only happens outside edit mode because the
   * button is hidden in it.
   */
  public interface OnMenuClickedListener {
    void onMenuClicked(View view, LocalVideo video);
  }

  /**
   * Called only with true, on a long press; this adapter never passes false.
   */
  public interface ToggleEditModeListener {
    void onEditModeToggled(boolean isEditMode);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    ItemPincodeVideoBinding binding;

    public ViewHolder(@NonNull ItemPincodeVideoBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}

/*
 * Pages a ViewPager through a caller-supplied list of prebuilt Views, and each View is its own
 * page key: instantiateItem attaches and returns it, isViewFromObject compares by identity, and
 * destroyItem detaches it.
 */
package com.vallenix.ui.component.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends PagerAdapter {

  private List<View> pages = new ArrayList<>();

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(pages.get(position));
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(pages.get(position));

    return pages.get(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  /**
   * Keeps the given list itself rather than a copy, and asks the pager to reload; positions index
   * straight into this list.
   */
  public void setPages(List<View> pages) {
    this.pages = pages;
    notifyDataSetChanged();
  }
}

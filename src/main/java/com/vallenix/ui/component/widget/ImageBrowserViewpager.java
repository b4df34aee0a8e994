/*
 * Compound view that pairs a ViewPager of caller-supplied pages with a row of dots and one sliding
 * highlight dot. setViewList drives the setup: it adds one dot per page, adds the highlight, wires
 * dot taps and page scrolling, then hands the pages to the adapter. While scrolling, the
 * highlight's left margin becomes 98 px per page plus that share of the current swipe, and page
 * events are forwarded to an optional outside listener.
 */
package com.vallenix.ui.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.ui.component.adapter.GuideAdapter;
import com.vallenix.video.downloader.R;

import java.util.List;

public class ImageBrowserViewpager extends RelativeLayout {

    private Context context;
    private ViewPager viewPager;
    private GuideAdapter adapter;
    /**
     * Optional and read on every page event, so it may be set before or after setViewList.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    private LinearLayout defaultIndicators;
    private LinearLayout redIndicators;
    public ImageBrowserViewpager(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageBrowserViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_imagebrowser,this);
        this.defaultIndicators = findViewById(R.id.ll_indicator_default);
        this.redIndicators = findViewById(R.id.ll_indicator_red);
        this.viewPager = findViewById(R.id.vp_imageBrowser);
        adapter = new GuideAdapter();
        viewPager.setAdapter(adapter);
    }

    /**
     * Appends to any existing dots; nothing here clears earlier ones.
     */
    public void addDefaultIndicators(int size){

        for (int i = 0; i < size; i++) {
            ImageView indicator = getIndicatorDefault();
            indicator.setImageResource(R.drawable.cb);
            defaultIndicators.addView(indicator);
        }
    }

    /**
     * Each call adds another page-change listener to the pager, so it belongs once per instance,
     * as setViewList does it.
     */
    public void bindListeners(){
        int count = defaultIndicators.getChildCount();
        if (count!=0){
            for (int i = 0; i < count; i++) {
                // Copied into a final local so each anonymous listener keeps its own index.
                final int position = i;
                ImageView indicator = (ImageView) defaultIndicators.getChildAt(i);
                indicator.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // true makes the pager scroll smoothly to the tapped dot's page instead of
                        // jumping.
                        viewPager.setCurrentItem(position,true);
                    }
                });
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // the red indicator moves 98 px per page
                int offset = (int) Math.ceil(98*positionOffset) + position*98;
                // Example: position 1 with positionOffset 0.5 gives ceil(49.0) + 98 = 147 px of
                // left margin.
                moveRedIndicator(offset);
                if (pageChangeListener!=null){
                    pageChangeListener.onPageScrolled(position,positionOffset,positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener!=null){
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener!=null){
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });


    }

    public void addRedIndicator(){
        ImageView indicator = getIndicatorRed();
        indicator.setImageResource(R.drawable.cc);
        redIndicators.addView(indicator);
    }

    /**
     * Needs addRedIndicator to have run, since it moves child 0; fresh params each call leave only
     * the left margin set, so the highlight sits offset pixels from the left.
     */
    public void moveRedIndicator(int offset){
        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(offset,0,0,0);
        redIndicators.getChildAt(0).setLayoutParams(params);
    }

    public ImageView getIndicatorDefault(){
        ImageView imageView = new ImageView(context);
        // Padding and margins are raw pixels, not dp, so spacing varies with screen density; each
        // dot leaves 60 px to its right.
        imageView.setPadding(4,4,4,4);
        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,60, 0);
        imageView.setLayoutParams(params);
        return imageView;
    }

    public ImageView getIndicatorRed(){
        ImageView imageView = new ImageView(context);
        imageView.setPadding(4,4,4,4);
        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero margins here, so the highlight's position comes only from moveRedIndicator.
        params.setMargins(0,0,0, 0);
        imageView.setLayoutParams(params);
        return imageView;
    }

    public int getPageSize(){
        return adapter.getCount();
    }

    public void setCurrentItem(int position){
        viewPager.setCurrentItem(position);
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setViewList(List<View> viewList){
        addDefaultIndicators(viewList.size());
        addRedIndicator();
        bindListeners();
        // Pages go to the adapter last, so getPageSize reflects them only after this line.
        adapter.setPages(viewList);
    }

}

/*
 * Title bar view that inflates its own layout into itself and reads custom XML attributes to set a
 * title and two right-side icons. The title and each icon become visible once content is given,
 * from XML during construction or later through the setters; the visibility attributes can
 * override that. Click listeners are attached only when non-null, so passing null leaves any
 * earlier listener in place.
 */
package com.vallenix.ui.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallenix.video.downloader.R;

public class CommonTitleBar extends RelativeLayout {

    private AppCompatTextView titleView;
    private AppCompatImageView rightIcon;
    private AppCompatImageView subRightIcon;



    public CommonTitleBar(Context context) {
        this(context,null);
    }



    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here, so initView runs once per instance.
     */
    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children directly to this RelativeLayout,
        // which is why findViewById finds them on the next lines.
        inflater.inflate(R.layout.layout_common_titlebar,this);

        titleView = findViewById(R.id.tv_title);
        rightIcon = findViewById(R.id.iv_right);
        subRightIcon = findViewById(R.id.iv_sub_right);

        TypedArray array = context.obtainStyledAttributes(attrs, com.vallenix.R.styleable.x1);
        // getIndexCount covers only attributes actually present in the XML, so absent ones leave
        // the layout's defaults untouched.
        int count = array.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = array.getIndex(i);
            // attribute indexes within the styleable
            switch (attr) {
                case com.vallenix.R.styleable.x1_ctb_rightIcon:
                    // Giving an icon forces it visible, but a visibility attribute for the same
                    // icon can still hide it; whichever of the two is applied last decides.
                    rightIcon.setImageResource(array.getResourceId(attr, 0));
                    rightIcon.setVisibility(View.VISIBLE);
                    break;

                case com.vallenix.R.styleable.x1_ctb_rightIconVisibility:
                    // The value goes straight to setVisibility, so the XML must give 0 (VISIBLE),
                    // 4 (INVISIBLE) or 8 (GONE); GONE is also the fallback.
                    int rightIconVisibility = array.getInteger(attr, View.GONE);
                    rightIcon.setVisibility(rightIconVisibility);
                    break;

                case com.vallenix.R.styleable.x1_ctb_subRightIcon:
                    subRightIcon.setImageResource(array.getResourceId(attr, 0));
                    subRightIcon.setVisibility(View.VISIBLE);
                    break;

                case com.vallenix.R.styleable.x1_ctb_subRightIconVisibility:
                    // Same rule as the right icon: 0, 4 or 8, falling back to GONE.
                    int subRightIconVisibility = array.getInteger(attr, View.GONE);
                    subRightIcon.setVisibility(subRightIconVisibility);
                    break;

                case com.vallenix.R.styleable.x1_ctb_titleText:
                    titleView.setText(array.getString(attr));
                    titleView.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }
        // recycle returns the TypedArray to a shared pool, so it must not be read after this line.
        array.recycle();
    }

    /**
     * Returns the live view, so callers can change its image, visibility or listener directly.
     */
    public AppCompatImageView getIvRight() {
        return rightIcon;
    }

    public void setIvRightClickListener(OnClickListener listener) {
        // A null listener is ignored rather than clearing an existing one.
        if (listener != null) {
            rightIcon.setOnClickListener(listener);
        }
    }

    public void setIvRightDrawable(Drawable drawable) {
        rightIcon.setImageDrawable(drawable);
        rightIcon.setVisibility(VISIBLE);
    }

    public void setIvSubRightClickListener(OnClickListener subListener) {
        if (subListener != null) {
            subRightIcon.setOnClickListener(subListener);
        }
    }

    /**
     * resId must name a string resource; setText throws if it does not exist.
     */
    public void setTitleText(int resId) {
        titleView.setText(resId);
        titleView.setVisibility(VISIBLE);
    }

    public void setTitleText(String title){
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }
}

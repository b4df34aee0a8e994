/*
 * Configurable two-button dialog fragment. A Builder fills a CommonDialogParams, create() wraps
 * it, and when the base class inflates the layout, bindViews finds the views and bindParams copies
 * each given param onto them. Title, message and button labels appear only when supplied, with
 * text overriding a resource id when both are set; each button click asks for dismissal first and
 * then calls its listener. onViewCreated applies the bottom or the centered window style, and a
 * dialog re-created from saved state closes itself because its params cannot be restored.
 */
package com.vallenix.ui.component.dialog.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.vallenix.video.downloader.R;

public class CommonDialog extends BaseDialogFragment {

    private TextView titleView;
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;
    private ViewGroup customContainer;
    /**
     * True by default; each button click then calls dismiss() before its listener.
     */
    private boolean dismissOnClick = true;
    /**
     * The same object the Builder filled, kept by reference; bindParams reads it only when the
     * view is built.
     */
    private CommonDialogParams params;
    private LinearLayout bottomBar;


    /**
     * The system uses this no-argument constructor when it re-creates the fragment; it gets empty
     * params, and onCreate then dismisses it.
     */
    public CommonDialog() {
        this(new CommonDialogParams());
    }

    public CommonDialog(CommonDialogParams params) {
        this.params = params;
    }

    public static class Builder{
        public Context context;
        public CommonDialogParams params;


        public Builder(Context context) {
            this.context = context;
            params = new CommonDialogParams();
        }

        public CommonDialog create(){
            return  new CommonDialog(params);
        }

        public Builder hideBottomBar() {
            this.params.hideBottomBar = true;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.params.customView = customView;
            return this;
        }

        public Builder setLeftTextRes(@StringRes int leftTextRes) {
            this.params.leftTextRes = leftTextRes;
            return this;
        }

        public Builder setMessageRes(@StringRes int messageRes) {
            this.params.messageRes = messageRes;
            return this;
        }

        /**
         * The Builder has no setter for the left listener, so a left click on a built dialog only
         * dismisses unless params.leftListener is set directly.
         */
        public Builder setRightButton(@StringRes int rightTextRes, View.OnClickListener listener) {
            this.params.rightTextRes = rightTextRes;
            this.params.rightListener = listener;
            return this;
        }

        public Builder setTitleRes(@StringRes int titleRes) {
            this.params.titleRes = titleRes;
            return this;
        }

        public Builder setBottomStyle(){
            this.params.bottomStyle = true;
            return this;
        }
    }

    /**
     * Runs once from bindViews, after every view field is assigned; views with no content given
     * keep the visibility the layout declares.
     */
    private void bindParams(){
        if (params.customView!=null){
            // Replaces whatever the layout put in the container; the custom view must have no
            // parent yet, or addView throws.
            customContainer.removeAllViews();
            customContainer.addView(params.customView);
        }
        if (params.titleRes>0){
            titleView.setText(params.titleRes);
            titleView.setVisibility(View.VISIBLE);
        }

        // Checked after the resource, so text wins when both are set: titleRes set plus titleText
        // "Hi" shows "Hi".
        if (!TextUtils.isEmpty(params.titleText)){
            titleView.setText(params.titleText);
            titleView.setVisibility(View.VISIBLE);
        }
        if (params.leftBackground!=null){
            leftButton.setBackgroundDrawable(params.leftBackground);
        }

        if (params.rightBackground!=null){
            rightButton.setBackgroundDrawable(params.rightBackground);
        }
        if (params.messageRes>0){
            messageView.setText(params.messageRes);
            messageView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(params.messageText)){
            messageView.setText(params.messageText);
            messageView.setVisibility(View.VISIBLE);
        }
        if (params.leftTextRes>0){
            leftButton.setText(params.leftTextRes);
            leftButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(params.leftText)){
            leftButton.setText(params.leftText);
            leftButton.setVisibility(View.VISIBLE);
        }
        // Installed even if the button stays hidden; dismissal is requested before the caller's
        // listener runs.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnClick) {
                    dismiss();
                }
                if (params.leftListener != null) {
                    params.leftListener.onClick(v);
                }
            }
        });

        if (params.rightTextRes>0){
            rightButton.setText(params.rightTextRes);
            rightButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(params.rightText)){
            rightButton.setText(params.rightText);
            rightButton.setVisibility(View.VISIBLE);
        }
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnClick) {
                    dismiss();
                }
                if (params.rightListener != null) {
                    params.rightListener.onClick(v);
                }
            }
        });

        // Hiding the bar hides both buttons with it.
        bottomBar.setVisibility(params.hideBottomBar? View.GONE : View.VISIBLE);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The params hold views and listeners, which no state can keep, so a dialog that the
        // system re-creates (after a rotation or a restored process) closes instead of showing empty.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView, when the dialog window already exists, as the style methods
        // require.
        if (params.bottomStyle){
            applyBottomWindowStyle();
        }else {
            applyCenteredWindowStyle();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.b_;
    }

    @Override
    protected void bindViews(View v) {
        titleView = v.findViewById(R.id.tv_dialog_title);
        messageView = v.findViewById(R.id.tv_dialog_msg);
        leftButton = v.findViewById(R.id.tv_dialog_left);
        rightButton = v.findViewById(R.id.tv_dialog_right);
        customContainer = v.findViewById(R.id.fl_content);
        bottomBar = v.findViewById(R.id.ll_bottom_control);
        bindParams();
    }
}

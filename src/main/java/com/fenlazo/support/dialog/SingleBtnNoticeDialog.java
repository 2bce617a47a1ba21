/*
 * Shows a centered notice dialog with a title, a message and one confirm button, and forwards the
 * button click through a DialogInterface.OnClickListener. The private constructor stores the
 * nested Builder, and onCreate pushes its values into the views after inflating the layout. The
 * view setters likewise work only after onCreate. In landscape the window is set to half the
 * screen width.
 */
package com.fenlazo.support.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.fenlazo.support.R;
import com.fenlazo.support.utils.ScreenUtils;
import com.fenlazo.support.widget.LorlavexButton;

public class SingleBtnNoticeDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;
    private TextView tvTitle;
    private TextView tvMsg;
    private LorlavexButton btnConfirm;
    private DialogInterface.OnClickListener onClickListener;
    private boolean dismissWhenClick = true;
    private boolean dismissWhenBackClick = true;
    private Builder builder;

    public SingleBtnNoticeDialog(Context context) {
        super(context, R.style.Support_Dialog);
        this.context = context;
    }

    /**
     * Reachable only from Builder. The builder is kept and read in onCreate, so its values are
     * applied when the dialog is first created, not here.
     */
    private SingleBtnNoticeDialog(Builder builder) {
        this(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_dialog_single_btn_notice);
        this.tvTitle = (TextView) findViewById(R.id.tvTitle);
        this.tvMsg = (TextView) findViewById(R.id.tvMsg);
        this.btnConfirm = (LorlavexButton) findViewById(R.id.btnConfirm);
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(this);
        }
        // Every builder value, including the listener and dismiss flags, is applied only here. A
        // dialog built from a plain Context keeps the field defaults and the layout's own text.
        if (builder != null) {
            setTitle(builder.title);
            setMessage(builder.message);
            setButtonText(builder.buttonText);
            setDismissWhenBackClick(builder.dismissWhenBackClick);
            setDismissWhenClick(builder.dismissWhenClick);
            setOnClickListener(builder.onClickListener);
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        }

        final Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();//获取window的布局参数
        window.setGravity(Gravity.CENTER);
        int screeWidth = ScreenUtils.getScreenWidth(context);
        //横屏时设为屏宽的一半，竖屏走默认的宽度
        if(configuration.orientation==Configuration.ORIENTATION_LANDSCAPE){
            // For example, a 2400 px wide screen gives a 1200 px wide dialog.
            attributes.width = (int) ((double) screeWidth *0.5);
        }
        window.setAttributes(attributes);//设置修改值到window里
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty hides the title view, which is what the Builder's default null title leads
        // to.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        // The resource-id overload always shows the title.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(resId);
    }

    public void setMessage(String message) {
        tvMsg.setText(message);
    }

    public void setMessage(int res) {
        tvMsg.setText(res);
    }

    public void setButtonText(String text) {
        btnConfirm.setText(text);
    }

    public void setButtonText(int res) {
        btnConfirm.setText(res);
    }

    public void setDismissWhenClick(boolean value) {
        dismissWhenClick = value;
    }

    public void setDismissWhenBackClick(boolean value) {
        dismissWhenBackClick = value;
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClicklistener) {
        this.onClickListener = onClicklistener;
    }

    @Override
    public void onBackPressed() {
        // With dismissWhenBackClick false the back key is ignored and the dialog stays open.
        if (dismissWhenBackClick) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Dismissal happens before the callback, so the listener receives an already dismissed
        // dialog. The which argument carries the button's view id, not one of the DialogInterface
        // button constants.
        if (dismissWhenClick) {
            this.dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(this, R.id.btnConfirm);
        }
    }

    /**
     * Defaults: no title (hidden), empty message and button label, cancel on outside touch, and
     * dismiss on click and on back.
     */
    public static class Builder {
        private Context context;
        /**
         * Fixed at construction. setContext replaces only the context the dialog is built with, so
         * the resource-id setters keep resolving strings through the first context's resources.
         */
        private Resources resources;
        private String title;
        private String message = "";
        private String buttonText = "";
        private boolean canceledOnTouchOutside = true;
        private boolean dismissWhenClick = true;
        private boolean dismissWhenBackClick = true;
        private DialogInterface.OnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int resId) {
            this.title = resources.getString(resId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            this.message = resources.getString(resId);
            return this;
        }

        public Builder setButtonText(String text) {
            this.buttonText = text;
            return this;
        }

        public Builder setButtonText(int resId) {
            this.buttonText = resources.getString(resId);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean value) {
            this.canceledOnTouchOutside = value;
            return this;
        }

        public Builder setDismissWhenClick(boolean value) {
            dismissWhenClick = value;
            return this;
        }

        public Builder setDismissWhenBackClick(boolean value) {
            dismissWhenBackClick = value;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public SingleBtnNoticeDialog create() {
            return new SingleBtnNoticeDialog(this);
        }

        /**
         * Unlike create, this shows the dialog at once, and any exception from show reaches the
         * caller.
         */
        public SingleBtnNoticeDialog show() {
            SingleBtnNoticeDialog dialog = new SingleBtnNoticeDialog(this);
            dialog.show();
            return dialog;
        }
    }
}

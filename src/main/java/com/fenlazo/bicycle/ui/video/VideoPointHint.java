/*
 * Shows a temporary hint popup for a video progress checkpoint. The type passed to the constructor
 * selects the image, text and percentage label; the three constants double as the percentages
 * shown, and any other value leaves the inflated layout untouched. showPopupWindow toggles the
 * popup, and when it opens the popup it posts a delayed message whose handling closes it. dismiss
 * clears pending messages first, so a scheduled close from an earlier showing does not fire after
 * a manual close.
 */
package com.fenlazo.bicycle.ui.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lorlavex.yesoulmobile.R;

/**
 * 视频节点提示
 */
public class VideoPointHint extends PopupWindow {
    private static final String TAG = "VideoPointHint";
    /**
     * Used as switch labels below; each matches the percentage text it produces, so type2 shows
     * "50%".
     */
    public final static int type1 = 20;
    public final static int type2 = 50;
    public final static int type3 = 80;
    private View contentView;
    private DisplayMetrics dm = new DisplayMetrics();
    private List<String> mResolution = new ArrayList<>();

    private boolean isHint = true;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the popup; any message it receives closes the popup, whatever its what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    public VideoPointHint(final Activity context, int type) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_video_point_hint, null);
        //获取显示窗口的宽和高
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mResolution.clear();
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(android.R.style.Animation_Dialog);

        TextView pointHint = contentView.findViewById(R.id.point_hint);
        //进度百分比
        TextView pointPercent = contentView.findViewById(R.id.point_percent);

        ImageView pointImage = contentView.findViewById(R.id.iv_point);

        switch (type) {
            case type1:
                pointImage.setBackground(context.getResources().getDrawable(R.mipmap.first_point));
                pointHint.setText(context.getResources().getString(R.string.first_point));
                pointPercent.setText("20%");
                break;

            case type2:
                pointImage.setBackground(context.getResources().getDrawable(R.mipmap.middle_point));
                pointHint.setText(context.getResources().getString(R.string.middle_point));
                pointPercent.setText("50%");
                break;

            case type3:
                pointImage.setBackground(context.getResources().getDrawable(R.mipmap.last_point));
                pointHint.setText(context.getResources().getString(R.string.last_point));
                pointPercent.setText("80%");
                break;

            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        try {
            // A null token removes every pending message and callback, including the 10-second
            // auto-close.
            handler.removeCallbacksAndMessages(null);
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public void showPopupWindow(View parent) {
        if(!this.isShowing()){


            // 设置视图显示在左侧垂直居中
            this.showAtLocation(parent, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);

            //10秒后自动消失
            handler.sendEmptyMessageDelayed(1, 10000);


        }else{
            // A second call while showing closes the popup, which also cancels the pending
            // auto-close.
            dismiss();
        }
    }


}

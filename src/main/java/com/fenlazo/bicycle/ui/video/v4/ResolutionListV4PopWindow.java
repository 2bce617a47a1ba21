/*
 * Shows a drop-down list of video resolutions as a popup anchored under a given view. The
 * constructor inflates the list layout and fills it through ResolutionV4Adapter. It wraps the
 * caller's click listener so that any pick is passed on and then closes the popup. showPopupWindow
 * first marks the current choice in the adapter, then either shows the popup and notifies the
 * optional OnShowListener, or closes it if it is already open, so repeated calls toggle it.
 */
package com.fenlazo.bicycle.ui.video.v4;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenlazo.bicycle.adapter.ResolutionV4Adapter;
import com.fenlazo.support.bean.VideoResolution;
import com.fenlazo.support.utils.ScreenUtils;

import java.util.ArrayList;

import lorlavex.yesoulmobile.R;

public class ResolutionListV4PopWindow extends PopupWindow {
    private View contentView;
    private int screenWidth;
    private final ListView mResolutionSelector;
    private ResolutionV4Adapter adapter;
    /**
     * Optional callback, null until setOnShowListener is called; it is only invoked when the popup
     * actually opens.
     */
    private OnShowListener onShowListener;

    public ResolutionListV4PopWindow(final Context context, ArrayList<VideoResolution> availableResolution,
                                     final AdapterView.OnItemClickListener listener) {
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_video_resolution_list_v4, null);

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with the transparent background drawable set below, this lets a tap outside the
        // popup dismiss it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(android.R.style.Animation);
        // 初始化控件对象
        mResolutionSelector = (ListView) contentView.findViewById(R.id.resolution_selector);

        // Read once here and used in showPopupWindow to place the popup horizontally, so later
        // screen size changes are not picked up.
        screenWidth = ScreenUtils.getScreenWidth(context);
        adapter = new ResolutionV4Adapter(context, availableResolution);
        mResolutionSelector.setAdapter(adapter);
        // The caller's listener runs first, while the popup is still showing, and the popup closes
        // right after it returns.
        mResolutionSelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                listener.onItemClick(adapterView, view, position, id);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    public void showPopupWindow(View parent, int digSize, Boolean isOutdoorSceneRiding) {

        // Marked before the show/dismiss choice, so the adapter is updated even when this call
        // only closes the popup.
        if (adapter != null)
            adapter.setCurrentSelected(digSize);

        if (!this.isShowing()) {
            Rect anchorRect = new Rect();
            parent.getGlobalVisibleRect(anchorRect);
            // With RIGHT gravity the x offset counts in from the right edge; e.g. screenWidth 1080
            // and anchor right 1000 give (1080-1000)/2 = 40 px, and y puts the popup's top at the
            // anchor's bottom edge.
            showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, (screenWidth - anchorRect.right) / 2, anchorRect.bottom);
            if (onShowListener != null) {
                onShowListener.onShow();
            }
        } else {
            // A call while the popup is open closes it instead of showing it again.
            this.dismiss();
        }
    }

    public interface OnShowListener {
        void onShow();
    }
}

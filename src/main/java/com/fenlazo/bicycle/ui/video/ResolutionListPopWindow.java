/*
 * Shows a dropdown popup listing video resolutions and reports the user's pick. The constructor
 * turns each VideoResolution's title resource into a string in list order, so an adapter position
 * equals the index in the given list. It also wires item clicks to the caller's listener, followed
 * by dismiss. showPopupWindow refreshes the current-resolution label and the adapter selection on
 * each call, then toggles. It either opens the popup at the parent's visible top-left and notifies
 * the OnShowListener, or closes it if already showing.
 */
package com.fenlazo.bicycle.ui.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlazo.bicycle.adapter.ResolutionAdapter;
import com.fenlazo.support.bean.VideoResolution;

import java.util.ArrayList;

import lorlavex.yesoulmobile.R;

public class ResolutionListPopWindow extends PopupWindow {
    private View contentView;
    private TextView tvCurrentResolution;
    /**
     * Optional; while null, nothing is notified when the popup opens.
     */
    private OnShowListener onShowListener;
    private ResolutionAdapter adapter;

    public interface OnShowListener {
        void onShow();

    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    private final ListView mResolutionSelector;

    public ResolutionListPopWindow(final Context context, ArrayList<VideoResolution> resolutionList, final AdapterView.OnItemClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_video_resolution_list, null);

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
        this.setAnimationStyle(android.R.style.Animation);

        tvCurrentResolution = contentView.findViewById(R.id.tvCurrentResolution);

        mResolutionSelector = contentView.findViewById(R.id.resolution_selector);
        ArrayList<String> sourceList = new ArrayList<>();
        Resources resources = context.getResources();
        // getTitle is used as a string resource id; the loop keeps list order so adapter positions
        // line up with resolutionList indices.
        for (VideoResolution aVideoResolution : resolutionList) {
            sourceList.add(resources.getString(aVideoResolution.getTitle()));
        }
        adapter = new ResolutionAdapter(context, sourceList);
        mResolutionSelector.setAdapter(adapter);
        mResolutionSelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller's listener runs first with the unchanged position, then the popup
                // closes.
                listener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });

        // Tapping the label that shows the current resolution closes the popup without making a
        // selection.
        tvCurrentResolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showPopupWindow(View parent, String currentResolution, Boolean isChecked) {
        tvCurrentResolution.setText(currentResolution);
        // Only true changes the color; false leaves whatever color the label already has.
        if(isChecked){
            tvCurrentResolution.setTextColor(Color.parseColor("#6B001E"));
        }
        if(adapter!=null) {
            adapter.setCurrentSelected(currentResolution);
        }
        if(!this.isShowing()) {
            Rect visibleFrame = new Rect();
            // 获取视图在屏幕内的位置
            parent.getGlobalVisibleRect(visibleFrame);
            // 设置视图显示在起始点，注意Gravity属性是Top和Left
            this.showAtLocation(parent,
                    Gravity.TOP | Gravity.LEFT, visibleFrame.left, visibleFrame.top);
            if (onShowListener != null) {
                onShowListener.onShow();
            }
        }else{
            dismiss();
        }
    }
}

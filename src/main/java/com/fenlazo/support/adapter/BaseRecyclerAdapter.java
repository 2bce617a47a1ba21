package com.fenlazo.support.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.support.R;
import com.fenlazo.support.databinding.SupportItemDataEmptyBinding;
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder;

/**
 * The base of the app's list adapters. Subclasses give their own count, view types, holders and
 * binding (the getAdapter... and on...AdapterViewHolder methods). When the list is empty and the
 * empty view is on, the adapter shows one "no data" item (an image and a message) instead.
 *
 * @param <VH> the subclass's holder type
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of the "no data" item; subclasses use types of 0 and up. */
    public static final int VIEW_TYPE_EMPTY = -0x1000;

    private static final String DEFAULT_EMPTY_MSG = "暂无数据";

    /** Empty-notice status: data is loading, the "no data" item shows a spinner. */
    public static final int EMPTY_NOTICE_STATUS_LOADING = 1;

    /** Empty-notice status: loading is over, the "no data" item shows its image and message. */
    public static final int EMPTY_NOTICE_STATUS_EMPTY = 2;

    protected Context mContext;

    protected LayoutInflater mLayoutInflater;

    protected Resources mResources;

    private boolean showEmptyView;

    private int emptyImageResId;

    private String emptyMsg;

    private int emptyNoticeStatus = EMPTY_NOTICE_STATUS_EMPTY;

    /** Height in px of the empty image; 0 keeps the layout's own. */
    private int emptyImageViewHeight;

    public BaseRecyclerAdapter(Context context) {
        this(context, true);
    }

    public BaseRecyclerAdapter(Context context, boolean showEmptyView) {
        this(context, R.mipmap.ic_empty_course_live_list, DEFAULT_EMPTY_MSG);
        this.showEmptyView = showEmptyView;
    }

    /** With the empty view on, showing [emptyImageResId] and the string [emptyMsgResId]. */
    public BaseRecyclerAdapter(Context context, int emptyImageResId, int emptyMsgResId) {
        this(context, emptyImageResId, context.getString(emptyMsgResId));
    }

    /** With the empty view on, showing [emptyImageResId] and [emptyMsg]. */
    public BaseRecyclerAdapter(Context context, int emptyImageResId, String emptyMsg) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mResources = context.getResources();
        this.showEmptyView = true;
        this.emptyImageResId = emptyImageResId;
        this.emptyMsg = emptyMsg;
    }

    /** Turns the "no data" item on or off and redraws the list. */
    public void setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
        notifyDataSetChanged();
    }

    public String getEmptyMsg() {
        return emptyMsg;
    }

    /** The message of the "no data" item. */
    public void setEmptyMsg(String emptyMsg) {
        this.emptyMsg = emptyMsg;
        if (isShowingEmpty()) notifyDataSetChanged();
    }

    /** Same as setEmptyMsg. */
    public void updateEmptyMsg(String emptyMsg) {
        setEmptyMsg(emptyMsg);
    }

    /** Redraws the list with the "no data" item showing its message (loading is over). */
    public void notifyDataSetChangedAndUpdateEmptyNoticeStatus() {
        notifyDataSetChangedAndUpdateEmptyNoticeStatus(EMPTY_NOTICE_STATUS_EMPTY);
    }

    /** Redraws the list with the "no data" item in the given EMPTY_NOTICE_STATUS_ state. */
    public void notifyDataSetChangedAndUpdateEmptyNoticeStatus(int status) {
        updateEmptyNoticeStatus(status);
        notifyDataSetChanged();
    }

    /** Sets the EMPTY_NOTICE_STATUS_ state of the "no data" item without redrawing. */
    public void updateEmptyNoticeStatus(int status) {
        this.emptyNoticeStatus = status;
    }

    public int getEmptyImageViewHeight() {
        return emptyImageViewHeight;
    }

    /** The height in px of the "no data" image; 0 keeps the layout's own. */
    public void setEmptyImageViewHeight(int emptyImageViewHeight) {
        this.emptyImageViewHeight = emptyImageViewHeight;
        if (isShowingEmpty()) notifyDataSetChanged();
    }

    private boolean isShowingEmpty() {
        return showEmptyView && getAdapterItemCount() == 0;
    }

    /** The number of the subclass's own items. */
    public abstract int getAdapterItemCount();

    public abstract VH onCreateAdapterViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindAdapterViewHolder(VH holder, int position);

    /** The subclass's view type at [position]; 0 unless overridden. */
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return isShowingEmpty() ? 1 : getAdapterItemCount();
    }

    /** The item's stable id: its position, for subclasses that turn stable ids on. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return isShowingEmpty() ? VIEW_TYPE_EMPTY : getAdapterItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            SupportItemDataEmptyBinding binding = SupportItemDataEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmptyViewHolder(mContext, binding);
        }
        return onCreateAdapterViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind(emptyNoticeStatus == EMPTY_NOTICE_STATUS_LOADING, emptyImageResId, emptyImageViewHeight, emptyMsg);
            return;
        }
        onBindAdapterViewHolder((VH) holder, position);
    }

    /** The "no data" item. */
    static final class EmptyViewHolder extends BaseViewHolder {
        private final SupportItemDataEmptyBinding binding;

        EmptyViewHolder(Context context, SupportItemDataEmptyBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
        }

        void bind(boolean loading, int imageResId, int imageHeight, String msg) {
            binding.supportPbLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                binding.supportIvEmpty.setVisibility(View.GONE);
                binding.supportTvEmptyMsg.setVisibility(View.GONE);
                return;
            }
            if (imageResId != 0) {
                binding.supportIvEmpty.setVisibility(View.VISIBLE);
                binding.supportIvEmpty.setImageResource(imageResId);
                if (imageHeight > 0) {
                    ViewGroup.LayoutParams lp = binding.supportIvEmpty.getLayoutParams();
                    lp.height = imageHeight;
                    binding.supportIvEmpty.setLayoutParams(lp);
                }
            } else {
                binding.supportIvEmpty.setVisibility(View.GONE);
            }
            binding.supportTvEmptyMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
            binding.supportTvEmptyMsg.setText(msg);
        }
    }
}

/*
 * Holds typed references to the root and the seventeen child views of the shop_dialog layout: a
 * quantity EditText, add and remove icons, several price texts, a RecyclerView and a LinearLayout
 * under btnBuy. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing tree to bind. Both routes end in bind, which looks up every required child by id and
 * only then calls the private constructor. Because every field is final and set once, a binding
 * that is returned always holds all of these views.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.NoPaddingTextview;
import com.fenlazo.support.widget.RoundImageView;

import lorlavex.yesoulmobile.R;

public final class ShopDialogBinding implements ViewBinding {
    /**
     * The inflated top-level view that getRoot returns; bind casts whatever root it is given to
     * LinearLayout, so a root of another type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout btnBuy;
    
    @NonNull
    public final ImageView close;
    
    @NonNull
    public final NoPaddingTextview coinUnit;
    
    @NonNull
    public final TextView content;
    
    @NonNull
    public final View diver;
    
    @NonNull
    public final EditText etGoodNum;
    
    @NonNull
    public final ImageView icGoodsAdd;
    
    @NonNull
    public final ImageView icGoodsRemove;
    
    @NonNull
    public final RoundImageView ivGoods;
    
    @NonNull
    public final ImageView ivPriceUnit;
    
    @NonNull
    public final NoPaddingTextview priceUnit;
    
    @NonNull
    public final RelativeLayout rlPrice;
    
    @NonNull
    public final RecyclerView rvDetail;
    
    @NonNull
    public final NoPaddingTextview tvAdd;
    
    @NonNull
    public final NoPaddingTextview tvCoinPrice;
    
    @NonNull
    public final NoPaddingTextview tvPrice;
    
    @NonNull
    public final TextView tvRemain;
    
    /**
     * Private so that instances come only from bind, which has already found every argument; the
     * constructor stores the references without checking them again.
     */
    private ShopDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBuy,
        @NonNull ImageView close, @NonNull NoPaddingTextview coinUnit, @NonNull TextView content,
        @NonNull View diver, @NonNull EditText etGoodNum, @NonNull ImageView icGoodsAdd,
        @NonNull ImageView icGoodsRemove, @NonNull RoundImageView ivGoods,
        @NonNull ImageView ivPriceUnit, @NonNull NoPaddingTextview priceUnit,
        @NonNull RelativeLayout rlPrice, @NonNull RecyclerView rvDetail, @NonNull NoPaddingTextview tvAdd,
        @NonNull NoPaddingTextview tvCoinPrice, @NonNull NoPaddingTextview tvPrice,
        @NonNull TextView tvRemain) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.close = close;
        this.coinUnit = coinUnit;
        this.content = content;
        this.diver = diver;
        this.etGoodNum = etGoodNum;
        this.icGoodsAdd = icGoodsAdd;
        this.icGoodsRemove = icGoodsRemove;
        this.ivGoods = ivGoods;
        this.ivPriceUnit = ivPriceUnit;
        this.priceUnit = priceUnit;
        this.rlPrice = rlPrice;
        this.rvDetail = rvDetail;
        this.tvAdd = tvAdd;
        this.tvCoinPrice = tvCoinPrice;
        this.tvPrice = tvPrice;
        this.tvRemain = tvRemain;
    }
    
    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with no parent and without attaching, so the root gets no LayoutParams from a
     * parent and the caller decides where it goes.
     */
    @NonNull
    public static ShopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ShopDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches and always returns the inflated root; a
        // non-null parent only supplies LayoutParams. Attaching here would make the call return
        // parent, and bind would then get the wrong root.
        View root = inflater.inflate(R.layout.shop_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Checks the children in declaration order, from btnBuy to tvRemain, and builds the binding
     * only when all seventeen are present. id always holds the last id tried, so a break names the
     * missing view. For example, if btnBuy and close are found but coinUnit is not, the block
     * breaks with id equal to R.id.coinUnit and the later views are never looked up.
     */
    @NonNull
    public static ShopDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A labeled block gives one error path after it: each failed lookup jumps there, and the
        // success path returns from inside the block.
        missingId: {
            id = R.id.btnBuy;
            // findChildViewById returns null when no view under rootView has this id. The result
            // type is inferred from the variable, so a view of another class under this id throws
            // ClassCastException on assignment.
            LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }
    
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
    
            id = R.id.coinUnit;
            NoPaddingTextview coinUnit = ViewBindings.findChildViewById(rootView, id);
            if (coinUnit == null) {
                break missingId;
            }
    
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
    
            id = R.id.diver;
            View diver = ViewBindings.findChildViewById(rootView, id);
            if (diver == null) {
                break missingId;
            }
    
            id = R.id.etGoodNum;
            EditText etGoodNum = ViewBindings.findChildViewById(rootView, id);
            if (etGoodNum == null) {
                break missingId;
            }
    
            id = R.id.icGoodsAdd;
            ImageView icGoodsAdd = ViewBindings.findChildViewById(rootView, id);
            if (icGoodsAdd == null) {
                break missingId;
            }
    
            id = R.id.icGoodsRemove;
            ImageView icGoodsRemove = ViewBindings.findChildViewById(rootView, id);
            if (icGoodsRemove == null) {
                break missingId;
            }
    
            id = R.id.ivGoods;
            RoundImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }
    
            id = R.id.ivPriceUnit;
            ImageView ivPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceUnit == null) {
                break missingId;
            }
    
            id = R.id.priceUnit;
            NoPaddingTextview priceUnit = ViewBindings.findChildViewById(rootView, id);
            if (priceUnit == null) {
                break missingId;
            }
    
            id = R.id.rlPrice;
            RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlPrice == null) {
                break missingId;
            }
    
            id = R.id.rvDetail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }
    
            id = R.id.tvAdd;
            NoPaddingTextview tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }
    
            id = R.id.tvCoinPrice;
            NoPaddingTextview tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinPrice == null) {
                break missingId;
            }
    
            id = R.id.tvPrice;
            NoPaddingTextview tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
    
            id = R.id.tvRemain;
            TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
            if (tvRemain == null) {
                break missingId;
            }
    
            // The cast needs rootView itself to be a LinearLayout; any other root throws
            // ClassCastException even when all children were found.
            return new ShopDialogBinding((LinearLayout) rootView, btnBuy, close, coinUnit, content,
                diver, etGoodNum, icGoodsAdd, icGoodsRemove, ivGoods, ivPriceUnit, priceUnit,
                rlPrice, rvDetail, tvAdd, tvCoinPrice, tvPrice, tvRemain);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the view instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise on bind's result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

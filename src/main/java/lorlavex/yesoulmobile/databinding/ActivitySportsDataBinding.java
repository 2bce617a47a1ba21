/*
 * Wraps the activity_sports_data layout so callers reach its views through typed final fields
 * instead of repeated id lookups. A caller either inflates the layout with one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * listed id beneath the root and calls the private constructor only when all of them are present.
 * Apart from those view references and the root, an instance holds no state, and nothing here sets
 * text, images or listeners on the views. If the layout lacks any listed id, bind throws instead
 * of returning a partly filled binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumNewTextView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Final, with a private constructor, so bind is the only way an instance is created; it meets the
 * ViewBinding contract through getRoot.
 */
public final class ActivitySportsDataBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, kept as a RelativeLayout after the cast in bind;
   * getRoot exposes it and no public field duplicates it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, set once in the constructor and never reassigned; because
   * bind calls the constructor only after all lookups succeed, none of these fields is null on a
   * returned binding.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * btnMore and btnShare are typed RelativeLayout rather than a button widget, so the layout
   * element under each of these ids must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final RelativeLayout btnShare;

  /**
   * The item1, item2 and item3 fields form three parallel groups of seven views: three content
   * TextViews, two LorlavexNumNewTextViews, one AppImageView and one Time TextView, and bind looks
   * each group up in the same order.
   */
  @NonNull
  public final TextView item1Content1;

  @NonNull
  public final TextView item1Content2;

  @NonNull
  public final TextView item1Content3;

  @NonNull
  public final LorlavexNumNewTextView item1ContentNum;

  @NonNull
  public final LorlavexNumNewTextView item1ContentNum2;

  @NonNull
  public final AppImageView item1Image;

  @NonNull
  public final TextView item1Time;

  @NonNull
  public final TextView item2Content1;

  @NonNull
  public final TextView item2Content2;

  /**
   * This field is looked up under R.id.item2_content3, not item2Content3 like its neighbours, so
   * renaming that id in the layout also means changing the lookup in bind.
   */
  @NonNull
  public final TextView item2Content3;

  @NonNull
  public final LorlavexNumNewTextView item2ContentNum;

  @NonNull
  public final LorlavexNumNewTextView item2ContentNum2;

  @NonNull
  public final AppImageView item2Image;

  @NonNull
  public final TextView item2Time;

  @NonNull
  public final TextView item3Content1;

  @NonNull
  public final TextView item3Content2;

  @NonNull
  public final TextView item3Content3;

  @NonNull
  public final LorlavexNumNewTextView item3ContentNum;

  @NonNull
  public final LorlavexNumNewTextView item3ContentNum2;

  @NonNull
  public final AppImageView item3Image;

  @NonNull
  public final TextView item3Time;

  /**
   * Typed as CircleImageView; the layout element with this id must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The three ivHighLightNewRecord fields are plain ImageViews that share numbering with the item
   * groups only by name; nothing in this class links them.
   */
  @NonNull
  public final ImageView ivHighLightNewRecord1;

  @NonNull
  public final ImageView ivHighLightNewRecord2;

  @NonNull
  public final ImageView ivHighLightNewRecord3;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout layoutActionBar;

  /**
   * Declared as plain View, so the lookup accepts any view type under this id, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View layoutViewBottom;

  /**
   * The eleven fields from llNoPerfectMoment to llTotalKcal are all typed LinearLayout; changing
   * any of them to another ViewGroup type in the layout would make its assignment in bind fail.
   */
  @NonNull
  public final LinearLayout llNoPerfectMoment;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final LinearLayout llOnceCount;

  @NonNull
  public final LinearLayout llOnceKcal;

  @NonNull
  public final LinearLayout llOnceTime;

  @NonNull
  public final LinearLayout llPerfectCount;

  @NonNull
  public final LinearLayout llPerfectMoment;

  @NonNull
  public final LinearLayout llSportsHistory;

  @NonNull
  public final LinearLayout llTotalCount;

  @NonNull
  public final LinearLayout llTotalDays;

  @NonNull
  public final LinearLayout llTotalKcal;

  /**
   * Three RelativeLayout cards, each looked up separately; when several are absent, bind reports
   * only the first one.
   */
  @NonNull
  public final RelativeLayout perfectMomentCard1;

  @NonNull
  public final RelativeLayout perfectMomentCard2;

  @NonNull
  public final RelativeLayout perfectMomentCard3;

  /**
   * Uses LorlavexNumTextView, while the item number fields use LorlavexNumNewTextView. The two are
   * distinct declared types, so moving an id between them in the layout breaks the cast in bind().
   */
  @NonNull
  public final LorlavexNumTextView perfectMomentCount;

  /**
   * Only the RecyclerView reference is stored; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvRecord;

  /**
   * A view from the SmartRefreshLayout library, stored like the others; any refresh listener is
   * left to the caller.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The lookup searches the whole tree under the root, so this NestedScrollView and the views
   * nested inside it are all found by id regardless of depth.
   */
  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvBestResult;

  /**
   * The tv number fields use LorlavexNumTextView, the same type as perfectMomentCount, while
   * tvBestResult, tvTitle and tvTotalSports remain plain TextViews.
   */
  @NonNull
  public final LorlavexNumTextView tvOnceCount;

  @NonNull
  public final LorlavexNumTextView tvOnceKcal;

  @NonNull
  public final LorlavexNumTextView tvOnceTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LorlavexNumTextView tvTotalCount;

  @NonNull
  public final LorlavexNumTextView tvTotalDay;

  @NonNull
  public final LorlavexNumTextView tvTotalKcal;

  @NonNull
  public final TextView tvTotalSports;

  @NonNull
  public final LorlavexNumTextView tvTotalTime;

  /**
   * A RoundLinearLayout from the roundview library; it is the last id bind checks, so its absence
   * is reported only if every earlier id was found.
   */
  @NonNull
  public final RoundLinearLayout weekly;

  /**
   * Takes one argument per field, in declaration order, and stores each one unchanged. Fifteen
   * parameters are TextViews, so swapping two positions in the call from bind still compiles but
   * wires the wrong views; keep that call and this list in the same order.
   */
  private ActivitySportsDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout btnMore, @NonNull RelativeLayout btnShare,
      @NonNull TextView item1Content1, @NonNull TextView item1Content2,
      @NonNull TextView item1Content3, @NonNull LorlavexNumNewTextView item1ContentNum,
      @NonNull LorlavexNumNewTextView item1ContentNum2, @NonNull AppImageView item1Image,
      @NonNull TextView item1Time, @NonNull TextView item2Content1, @NonNull TextView item2Content2,
      @NonNull TextView item2Content3, @NonNull LorlavexNumNewTextView item2ContentNum,
      @NonNull LorlavexNumNewTextView item2ContentNum2, @NonNull AppImageView item2Image,
      @NonNull TextView item2Time, @NonNull TextView item3Content1, @NonNull TextView item3Content2,
      @NonNull TextView item3Content3, @NonNull LorlavexNumNewTextView item3ContentNum,
      @NonNull LorlavexNumNewTextView item3ContentNum2, @NonNull AppImageView item3Image,
      @NonNull TextView item3Time, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivHighLightNewRecord1, @NonNull ImageView ivHighLightNewRecord2,
      @NonNull ImageView ivHighLightNewRecord3, @NonNull ImageView ivShare,
      @NonNull FrameLayout layoutActionBar, @NonNull View layoutViewBottom,
      @NonNull LinearLayout llNoPerfectMoment, @NonNull LinearLayout llNoRecord,
      @NonNull LinearLayout llOnceCount, @NonNull LinearLayout llOnceKcal,
      @NonNull LinearLayout llOnceTime, @NonNull LinearLayout llPerfectCount,
      @NonNull LinearLayout llPerfectMoment, @NonNull LinearLayout llSportsHistory,
      @NonNull LinearLayout llTotalCount, @NonNull LinearLayout llTotalDays,
      @NonNull LinearLayout llTotalKcal, @NonNull RelativeLayout perfectMomentCard1,
      @NonNull RelativeLayout perfectMomentCard2, @NonNull RelativeLayout perfectMomentCard3,
      @NonNull LorlavexNumTextView perfectMomentCount, @NonNull RecyclerView rvRecord,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull NestedScrollView svContent,
      @NonNull TextView tvBestResult, @NonNull LorlavexNumTextView tvOnceCount,
      @NonNull LorlavexNumTextView tvOnceKcal, @NonNull LorlavexNumTextView tvOnceTime,
      @NonNull TextView tvTitle, @NonNull LorlavexNumTextView tvTotalCount,
      @NonNull LorlavexNumTextView tvTotalDay, @NonNull LorlavexNumTextView tvTotalKcal,
      @NonNull TextView tvTotalSports, @NonNull LorlavexNumTextView tvTotalTime,
      @NonNull RoundLinearLayout weekly) {
    // These are plain assignments with no null checks; the @NonNull guarantee depends on bind
    // having rejected every null lookup before calling here.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.item1Content1 = item1Content1;
    this.item1Content2 = item1Content2;
    this.item1Content3 = item1Content3;
    this.item1ContentNum = item1ContentNum;
    this.item1ContentNum2 = item1ContentNum2;
    this.item1Image = item1Image;
    this.item1Time = item1Time;
    this.item2Content1 = item2Content1;
    this.item2Content2 = item2Content2;
    this.item2Content3 = item2Content3;
    this.item2ContentNum = item2ContentNum;
    this.item2ContentNum2 = item2ContentNum2;
    this.item2Image = item2Image;
    this.item2Time = item2Time;
    this.item3Content1 = item3Content1;
    this.item3Content2 = item3Content2;
    this.item3Content3 = item3Content3;
    this.item3ContentNum = item3ContentNum;
    this.item3ContentNum2 = item3ContentNum2;
    this.item3Image = item3Image;
    this.item3Time = item3Time;
    this.ivAvatar = ivAvatar;
    this.ivHighLightNewRecord1 = ivHighLightNewRecord1;
    this.ivHighLightNewRecord2 = ivHighLightNewRecord2;
    this.ivHighLightNewRecord3 = ivHighLightNewRecord3;
    this.ivShare = ivShare;
    this.layoutActionBar = layoutActionBar;
    this.layoutViewBottom = layoutViewBottom;
    this.llNoPerfectMoment = llNoPerfectMoment;
    this.llNoRecord = llNoRecord;
    this.llOnceCount = llOnceCount;
    this.llOnceKcal = llOnceKcal;
    this.llOnceTime = llOnceTime;
    this.llPerfectCount = llPerfectCount;
    this.llPerfectMoment = llPerfectMoment;
    this.llSportsHistory = llSportsHistory;
    this.llTotalCount = llTotalCount;
    this.llTotalDays = llTotalDays;
    this.llTotalKcal = llTotalKcal;
    this.perfectMomentCard1 = perfectMomentCard1;
    this.perfectMomentCard2 = perfectMomentCard2;
    this.perfectMomentCard3 = perfectMomentCard3;
    this.perfectMomentCount = perfectMomentCount;
    this.rvRecord = rvRecord;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContent = svContent;
    this.tvBestResult = tvBestResult;
    this.tvOnceCount = tvOnceCount;
    this.tvOnceKcal = tvOnceKcal;
    this.tvOnceTime = tvOnceTime;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalDay = tvTotalDay;
    this.tvTotalKcal = tvTotalKcal;
    this.tvTotalSports = tvTotalSports;
    this.tvTotalTime = tvTotalTime;
    this.weekly = weekly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is RelativeLayout, narrower than the View that ViewBinding declares, so
    // callers get RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySportsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params;
    // use the three-argument form when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than parent. With
    // true it would return parent, and bind would search and cast the wrong view. A non-null
    // parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_sports_data, parent, false);
    // Attaching is done here by hand instead; when attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails at inflation time
    // instead of on first use of a field.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere from this layout. rootView must be a RelativeLayout, or the
   * cast before the constructor call throws ClassCastException after every lookup has already
   * passed.
   */
  @NonNull
  public static ActivitySportsDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById infers its return type from the variable, so a view of another class
      // under this id passes the null check and then fails with ClassCastException at this
      // assignment instead of breaking out. It searches below rootView and does not match rootView
      // itself.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in field order. If both btnMore and weekly were absent, the exception would
      // name only btnMore, so fixing one missing id can reveal the next one on the following run.
      id = R.id.btnMore;
      RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.item1Content1;
      TextView item1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (item1Content1 == null) {
        break missingId;
      }

      id = R.id.item1Content2;
      TextView item1Content2 = ViewBindings.findChildViewById(rootView, id);
      if (item1Content2 == null) {
        break missingId;
      }

      id = R.id.item1Content3;
      TextView item1Content3 = ViewBindings.findChildViewById(rootView, id);
      if (item1Content3 == null) {
        break missingId;
      }

      id = R.id.item1ContentNum;
      LorlavexNumNewTextView item1ContentNum = ViewBindings.findChildViewById(rootView, id);
      if (item1ContentNum == null) {
        break missingId;
      }

      id = R.id.item1ContentNum2;
      LorlavexNumNewTextView item1ContentNum2 = ViewBindings.findChildViewById(rootView, id);
      if (item1ContentNum2 == null) {
        break missingId;
      }

      id = R.id.item1Image;
      AppImageView item1Image = ViewBindings.findChildViewById(rootView, id);
      if (item1Image == null) {
        break missingId;
      }

      id = R.id.item1Time;
      TextView item1Time = ViewBindings.findChildViewById(rootView, id);
      if (item1Time == null) {
        break missingId;
      }

      id = R.id.item2Content1;
      TextView item2Content1 = ViewBindings.findChildViewById(rootView, id);
      if (item2Content1 == null) {
        break missingId;
      }

      id = R.id.item2Content2;
      TextView item2Content2 = ViewBindings.findChildViewById(rootView, id);
      if (item2Content2 == null) {
        break missingId;
      }

      id = R.id.item2_content3;
      TextView item2Content3 = ViewBindings.findChildViewById(rootView, id);
      if (item2Content3 == null) {
        break missingId;
      }

      id = R.id.item2ContentNum;
      LorlavexNumNewTextView item2ContentNum = ViewBindings.findChildViewById(rootView, id);
      if (item2ContentNum == null) {
        break missingId;
      }

      id = R.id.item2ContentNum2;
      LorlavexNumNewTextView item2ContentNum2 = ViewBindings.findChildViewById(rootView, id);
      if (item2ContentNum2 == null) {
        break missingId;
      }

      id = R.id.item2Image;
      AppImageView item2Image = ViewBindings.findChildViewById(rootView, id);
      if (item2Image == null) {
        break missingId;
      }

      id = R.id.item2Time;
      TextView item2Time = ViewBindings.findChildViewById(rootView, id);
      if (item2Time == null) {
        break missingId;
      }

      id = R.id.item3Content1;
      TextView item3Content1 = ViewBindings.findChildViewById(rootView, id);
      if (item3Content1 == null) {
        break missingId;
      }

      id = R.id.item3Content2;
      TextView item3Content2 = ViewBindings.findChildViewById(rootView, id);
      if (item3Content2 == null) {
        break missingId;
      }

      id = R.id.item3Content3;
      TextView item3Content3 = ViewBindings.findChildViewById(rootView, id);
      if (item3Content3 == null) {
        break missingId;
      }

      id = R.id.item3ContentNum;
      LorlavexNumNewTextView item3ContentNum = ViewBindings.findChildViewById(rootView, id);
      if (item3ContentNum == null) {
        break missingId;
      }

      id = R.id.item3ContentNum2;
      LorlavexNumNewTextView item3ContentNum2 = ViewBindings.findChildViewById(rootView, id);
      if (item3ContentNum2 == null) {
        break missingId;
      }

      id = R.id.item3Image;
      AppImageView item3Image = ViewBindings.findChildViewById(rootView, id);
      if (item3Image == null) {
        break missingId;
      }

      id = R.id.item3Time;
      TextView item3Time = ViewBindings.findChildViewById(rootView, id);
      if (item3Time == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHighLightNewRecord1;
      ImageView ivHighLightNewRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHighLightNewRecord1 == null) {
        break missingId;
      }

      id = R.id.ivHighLightNewRecord2;
      ImageView ivHighLightNewRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHighLightNewRecord2 == null) {
        break missingId;
      }

      id = R.id.ivHighLightNewRecord3;
      ImageView ivHighLightNewRecord3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHighLightNewRecord3 == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutViewBottom;
      // The type argument is View, so this check only tests that the id is present and can never
      // fail on type.
      View layoutViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewBottom == null) {
        break missingId;
      }

      id = R.id.llNoPerfectMoment;
      LinearLayout llNoPerfectMoment = ViewBindings.findChildViewById(rootView, id);
      if (llNoPerfectMoment == null) {
        break missingId;
      }

      id = R.id.llNoRecord;
      LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.llOnceCount;
      LinearLayout llOnceCount = ViewBindings.findChildViewById(rootView, id);
      if (llOnceCount == null) {
        break missingId;
      }

      id = R.id.llOnceKcal;
      LinearLayout llOnceKcal = ViewBindings.findChildViewById(rootView, id);
      if (llOnceKcal == null) {
        break missingId;
      }

      id = R.id.llOnceTime;
      LinearLayout llOnceTime = ViewBindings.findChildViewById(rootView, id);
      if (llOnceTime == null) {
        break missingId;
      }

      id = R.id.llPerfectCount;
      LinearLayout llPerfectCount = ViewBindings.findChildViewById(rootView, id);
      if (llPerfectCount == null) {
        break missingId;
      }

      id = R.id.llPerfectMoment;
      LinearLayout llPerfectMoment = ViewBindings.findChildViewById(rootView, id);
      if (llPerfectMoment == null) {
        break missingId;
      }

      id = R.id.llSportsHistory;
      LinearLayout llSportsHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSportsHistory == null) {
        break missingId;
      }

      id = R.id.llTotalCount;
      LinearLayout llTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalCount == null) {
        break missingId;
      }

      id = R.id.llTotalDays;
      LinearLayout llTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDays == null) {
        break missingId;
      }

      id = R.id.llTotalKcal;
      LinearLayout llTotalKcal = ViewBindings.findChildViewById(rootView, id);
      if (llTotalKcal == null) {
        break missingId;
      }

      id = R.id.perfectMomentCard1;
      RelativeLayout perfectMomentCard1 = ViewBindings.findChildViewById(rootView, id);
      if (perfectMomentCard1 == null) {
        break missingId;
      }

      id = R.id.perfectMomentCard2;
      RelativeLayout perfectMomentCard2 = ViewBindings.findChildViewById(rootView, id);
      if (perfectMomentCard2 == null) {
        break missingId;
      }

      id = R.id.perfectMomentCard3;
      RelativeLayout perfectMomentCard3 = ViewBindings.findChildViewById(rootView, id);
      if (perfectMomentCard3 == null) {
        break missingId;
      }

      id = R.id.perfectMomentCount;
      // The local type here must match the perfectMomentCount field declaration; change the two
      // together.
      LorlavexNumTextView perfectMomentCount = ViewBindings.findChildViewById(rootView, id);
      if (perfectMomentCount == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvBestResult;
      TextView tvBestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBestResult == null) {
        break missingId;
      }

      id = R.id.tvOnceCount;
      LorlavexNumTextView tvOnceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceCount == null) {
        break missingId;
      }

      id = R.id.tvOnceKcal;
      LorlavexNumTextView tvOnceKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceKcal == null) {
        break missingId;
      }

      id = R.id.tvOnceTime;
      LorlavexNumTextView tvOnceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      LorlavexNumTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalDay;
      LorlavexNumTextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      id = R.id.tvTotalKcal;
      LorlavexNumTextView tvTotalKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKcal == null) {
        break missingId;
      }

      id = R.id.tvTotalSports;
      TextView tvTotalSports = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSports == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      LorlavexNumTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.weekly;
      // This is the last lookup; reaching the return below means every required id was found.
      RoundLinearLayout weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      // The cast is the only check on the root's own class, because the lookups searched only
      // beneath it. Arguments are positional and must follow the constructor's parameter order
      // exactly.
      return new ActivitySportsDataBinding((RelativeLayout) rootView, btnBack, btnMore, btnShare,
          item1Content1, item1Content2, item1Content3, item1ContentNum, item1ContentNum2,
          item1Image, item1Time, item2Content1, item2Content2, item2Content3, item2ContentNum,
          item2ContentNum2, item2Image, item2Time, item3Content1, item3Content2, item3Content3,
          item3ContentNum, item3ContentNum2, item3Image, item3Time, ivAvatar,
          ivHighLightNewRecord1, ivHighLightNewRecord2, ivHighLightNewRecord3, ivShare,
          layoutActionBar, layoutViewBottom, llNoPerfectMoment, llNoRecord, llOnceCount, llOnceKcal,
          llOnceTime, llPerfectCount, llPerfectMoment, llSportsHistory, llTotalCount, llTotalDays,
          llTotalKcal, perfectMomentCard1, perfectMomentCard2, perfectMomentCard3, perfectMomentCount,
          rvRecord, smartRefreshLayout, svContent, tvBestResult, tvOnceCount, tvOnceKcal,
          tvOnceTime, tvTitle, tvTotalCount, tvTotalDay, tvTotalKcal, tvTotalSports, tvTotalTime,
          weekly);
    }
    // Reached only through a break, with id holding the first absent id. getResourceName turns it
    // into package:type/entry form; a missing btnShare, for example, gives a message ending in the
    // package name followed by :id/btnShare. If the id is not in the resources at all,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or either inflate method see a NullPointerException whose message names the
    // id; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

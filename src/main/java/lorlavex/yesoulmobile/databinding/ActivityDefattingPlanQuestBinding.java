/*
 * Binds the views of the activity_defatting_plan_quest layout to typed final fields, so callers
 * reach each one directly instead of searching by id. Control enters through one of the two
 * inflate overloads, which inflate the layout and pass its root to bind, or straight through bind
 * when a root view already exists. bind looks up 89 ids under that root in a fixed order and stops
 * at the first one it cannot find. If all are found, it passes every view to the private
 * constructor. A missing id ends in a NullPointerException that names that id, so a binding that
 * is returned never holds a null field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.bicycle.widget.CreatePlanProgressView;
import com.fenlazo.bicycle.widget.PlanQaItemLayout;
import com.fenlazo.support.widget.RoundConstraintLayout;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Every field is final and is set once, by the private constructor. A different inflated tree
 * therefore needs a new instance from inflate or bind. The root must be a ConstraintLayout,
 * because bind casts it without checking.
 */
public final class ActivityDefattingPlanQuestBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the same object the public field layout
     * refers to, since bind passes the root, cast to ConstraintLayout, into both constructor
     * slots.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.btnBack as the very first lookup in bind, so a layout lacking it reports this
     * id before any other missing view.
     */
    @NonNull
    public final ImageView btnBack;

    /**
     * Typed as the custom CreatePlanProgressView, so the view carrying this id must be that class
     * or a subclass; otherwise bind fails with ClassCastException at the assignment rather than
     * with the missing-id error.
     */
    @NonNull
    public final CreatePlanProgressView createPlanView;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views
     * whose ids it lists in the layout, so group1 to group5 and groupDone each switch a set of
     * views in one call.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final Group group3;

    @NonNull
    public final Group group4;

    @NonNull
    public final Group group5;

    /**
     * Same kind of Group as group1 to group5, found under its own id and required like every other
     * field.
     */
    @NonNull
    public final Group groupDone;

    /**
     * ivStep1BirthdayMore, ivStep1HeightMore, ivStep1SexMore and ivStep1WeightMore are the last
     * four lookups before the root cast in bind; together with the eight before them they make
     * twelve checks that run before the root's type is tested.
     */
    @NonNull
    public final ImageView ivStep1BirthdayMore;

    @NonNull
    public final ImageView ivStep1HeightMore;

    @NonNull
    public final ImageView ivStep1SexMore;

    @NonNull
    public final ImageView ivStep1WeightMore;

    /**
     * Not found by id: bind assigns the root itself, so this field and getRoot() return one
     * object, and changing the root element's class in the layout breaks both through the cast.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Declared as FrameLayout, so any content added to it in code stacks in FrameLayout fashion;
     * the view with this id must be a FrameLayout or subclass.
     */
    @NonNull
    public final FrameLayout layoutPlanGenerate;

    /**
     * Declared as LinearLayout; bind rejects a view of another class under this id with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutTopTitle;

    /**
     * An androidx NestedScrollView; its single child scrolls within its bounds, and it can take
     * part in nested scrolling with other views that support it.
     */
    @NonNull
    public final NestedScrollView nsvStep5;

    /**
     * Declared as ImageView rather than a button class, so only View and ImageView methods,
     * including click listeners, are available without a cast.
     */
    @NonNull
    public final ImageView step1BMIBtn;

    /**
     * A Button under id step1BtnNext; like every field here it is required, and bind throws if the
     * layout lacks it.
     */
    @NonNull
    public final Button step1BtnNext;

    /**
     * A RoundConstraintLayout from the support widget package, while the five step1IvBar fields
     * after it are declared as plain View, so any view class under those ids passes bind.
     */
    @NonNull
    public final RoundConstraintLayout step1IvBar;

    /**
     * Declared only as View, so the type check in bind accepts whatever class the layout uses for
     * this id; code needing more than View methods must cast it.
     */
    @NonNull
    public final View step1IvBar1;

    @NonNull
    public final View step1IvBar2;

    @NonNull
    public final View step1IvBar3;

    @NonNull
    public final View step1IvBar4;

    @NonNull
    public final View step1IvBar5;

    /**
     * step1LayoutBirthday, step1LayoutHeight, step1LayoutSex and step1LayoutWeight are four
     * LinearLayout containers, each required and each type-checked at its assignment in bind.
     */
    @NonNull
    public final LinearLayout step1LayoutBirthday;

    @NonNull
    public final LinearLayout step1LayoutHeight;

    @NonNull
    public final LinearLayout step1LayoutSex;

    @NonNull
    public final LinearLayout step1LayoutWeight;

    /**
     * step1TvBMI1 to step1TvBMI5 are five TextViews, while step1TvTopBMI1 to step1TvTopBMI4 below
     * are only four; the counts follow the ids in the layout, and bind requires all nine.
     */
    @NonNull
    public final TextView step1TvBMI1;

    @NonNull
    public final TextView step1TvBMI2;

    @NonNull
    public final TextView step1TvBMI3;

    @NonNull
    public final TextView step1TvBMI4;

    @NonNull
    public final TextView step1TvBMI5;

    @NonNull
    public final TextView step1TvBirthdayTitle;

    @NonNull
    public final TextView step1TvHeightTitle;

    @NonNull
    public final TextView step1TvSex;

    @NonNull
    public final TextView step1TvTitle;

    @NonNull
    public final TextView step1TvTopBMI1;

    @NonNull
    public final TextView step1TvTopBMI2;

    @NonNull
    public final TextView step1TvTopBMI3;

    @NonNull
    public final TextView step1TvTopBMI4;

    /**
     * A plain TextView; bind looks it up right after step1TvTopBMI4, and its name sorts after
     * theirs.
     */
    @NonNull
    public final TextView step1TvYourBMI;

    /**
     * PlanQaItemLayout is a custom widget class; there are three of these for step2 and three for
     * step3, but four for step4, and each must be that class or a subclass.
     */
    @NonNull
    public final PlanQaItemLayout step2BtnQuest1;

    @NonNull
    public final PlanQaItemLayout step2BtnQuest2;

    @NonNull
    public final PlanQaItemLayout step2BtnQuest3;

    /**
     * step2TvContent and step2TvTitle are plain TextViews found by their own ids, and so are
     * step3TvContent and step3TvTitle; step4 has only a title field.
     */
    @NonNull
    public final TextView step2TvContent;

    @NonNull
    public final TextView step2TvTitle;

    @NonNull
    public final PlanQaItemLayout step3BtnQuest1;

    @NonNull
    public final PlanQaItemLayout step3BtnQuest2;

    @NonNull
    public final PlanQaItemLayout step3BtnQuest3;

    @NonNull
    public final TextView step3TvContent;

    @NonNull
    public final TextView step3TvTitle;

    @NonNull
    public final PlanQaItemLayout step4BtnQuest1;

    @NonNull
    public final PlanQaItemLayout step4BtnQuest2;

    @NonNull
    public final PlanQaItemLayout step4BtnQuest3;

    @NonNull
    public final PlanQaItemLayout step4BtnQuest4;

    @NonNull
    public final TextView step4TvTitle;

    /**
     * Button found by id step5BtnNext; like step1BtnNext it is a plain Button, not a custom class.
     */
    @NonNull
    public final Button step5BtnNext;

    /**
     * Seven CheckBoxes, one for each weekday name; fields, constructor parameters and lookups all
     * list them alphabetically (Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday),
     * not in week order.
     */
    @NonNull
    public final CheckBox step5CbWeekFriday;

    @NonNull
    public final CheckBox step5CbWeekMonday;

    @NonNull
    public final CheckBox step5CbWeekSaturday;

    @NonNull
    public final CheckBox step5CbWeekSunday;

    @NonNull
    public final CheckBox step5CbWeekThursday;

    @NonNull
    public final CheckBox step5CbWeekTuesday;

    @NonNull
    public final CheckBox step5CbWeekWednesday;

    /**
     * step5TvChild1Content, step5TvChild1Title, step5TvChildContent, step5TvChildTitle and
     * step5TvContent are five separate TextViews with similar ids; they share one type, so
     * swapping two in the constructor call would still compile.
     */
    @NonNull
    public final TextView step5TvChild1Content;

    @NonNull
    public final TextView step5TvChild1Title;

    @NonNull
    public final TextView step5TvChildContent;

    @NonNull
    public final TextView step5TvChildTitle;

    @NonNull
    public final TextView step5TvContent;

    /**
     * RoundTextView comes from the com.flyco.roundview library; this field and the seven
     * step5TvWeekToday fields use that class rather than TextView, so their ids must carry that
     * class in the layout.
     */
    @NonNull
    public final RoundTextView step5TvTime;

    @NonNull
    public final TextView step5TvTitle;

    /**
     * Seven RoundTextViews paired by weekday name with the seven step5CbWeek CheckBoxes above,
     * again listed alphabetically rather than in week order.
     */
    @NonNull
    public final RoundTextView step5TvWeekTodayFriday;

    @NonNull
    public final RoundTextView step5TvWeekTodayMonday;

    @NonNull
    public final RoundTextView step5TvWeekTodaySaturday;

    @NonNull
    public final RoundTextView step5TvWeekTodaySunday;

    @NonNull
    public final RoundTextView step5TvWeekTodayThursday;

    @NonNull
    public final RoundTextView step5TvWeekTodayTuesday;

    @NonNull
    public final RoundTextView step5TvWeekTodayWednesday;

    /**
     * Declared as plain View, so any view class under id step5ViewLine satisfies bind.
     */
    @NonNull
    public final View step5ViewLine;

    /**
     * stepDoneFinish, stepDoneIv and stepDoneTv are a Button, an ImageView and a TextView; like
     * groupDone, all are required.
     */
    @NonNull
    public final Button stepDoneFinish;

    @NonNull
    public final ImageView stepDoneIv;

    @NonNull
    public final TextView stepDoneTv;

    /**
     * A plain TextView; it is looked up after stepDoneTv, since lookups follow the alphabetical
     * order of the field names.
     */
    @NonNull
    public final TextView tvBmiValue;

    /**
     * tvStep1BirthdayContent, tvStep1HeightContent, tvStep1SexContent and tvStep1WeightContent are
     * four TextViews; tvStep1WeightTitle follows them, but there is no tv-prefixed title field for
     * birthday, height or sex, which use step1Tv names instead.
     */
    @NonNull
    public final TextView tvStep1BirthdayContent;

    @NonNull
    public final TextView tvStep1HeightContent;

    @NonNull
    public final TextView tvStep1SexContent;

    @NonNull
    public final TextView tvStep1WeightContent;

    @NonNull
    public final TextView tvStep1WeightTitle;

    /**
     * A custom LorlavexNumTextView; it is the last lookup in bind, so it is reported missing only
     * when all 88 earlier views were found.
     */
    @NonNull
    public final LorlavexNumTextView tvStepNum;

    /**
     * Private, so bind is the only way to build an instance, and only after all 89 lookups have
     * succeeded; it adds no null checks of its own. The 91 parameters follow the field order
     * exactly. Since many of them share a type, an argument shifted by one place in bind's call
     * would still compile but would bind the wrong views.
     */
    private ActivityDefattingPlanQuestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull CreatePlanProgressView createPlanView, @NonNull Group group1, @NonNull Group group2,
            @NonNull Group group3, @NonNull Group group4, @NonNull Group group5, @NonNull Group groupDone,
            @NonNull ImageView ivStep1BirthdayMore, @NonNull ImageView ivStep1HeightMore,
            @NonNull ImageView ivStep1SexMore, @NonNull ImageView ivStep1WeightMore,
            @NonNull ConstraintLayout layout,
            @NonNull FrameLayout layoutPlanGenerate,
            @NonNull LinearLayout layoutTopTitle, @NonNull NestedScrollView nsvStep5, @NonNull ImageView step1BMIBtn,
            @NonNull Button step1BtnNext, @NonNull RoundConstraintLayout step1IvBar, @NonNull View step1IvBar1,
            @NonNull View step1IvBar2, @NonNull View step1IvBar3, @NonNull View step1IvBar4,
            @NonNull View step1IvBar5, @NonNull LinearLayout step1LayoutBirthday,
            @NonNull LinearLayout step1LayoutHeight, @NonNull LinearLayout step1LayoutSex,
            @NonNull LinearLayout step1LayoutWeight, @NonNull TextView step1TvBMI1, @NonNull TextView step1TvBMI2,
            @NonNull TextView step1TvBMI3, @NonNull TextView step1TvBMI4, @NonNull TextView step1TvBMI5,
            @NonNull TextView step1TvBirthdayTitle, @NonNull TextView step1TvHeightTitle, @NonNull TextView step1TvSex,
            @NonNull TextView step1TvTitle, @NonNull TextView step1TvTopBMI1, @NonNull TextView step1TvTopBMI2,
            @NonNull TextView step1TvTopBMI3, @NonNull TextView step1TvTopBMI4, @NonNull TextView step1TvYourBMI,
            @NonNull PlanQaItemLayout step2BtnQuest1, @NonNull PlanQaItemLayout step2BtnQuest2,
            @NonNull PlanQaItemLayout step2BtnQuest3, @NonNull TextView step2TvContent,
            @NonNull TextView step2TvTitle, @NonNull PlanQaItemLayout step3BtnQuest1,
            @NonNull PlanQaItemLayout step3BtnQuest2, @NonNull PlanQaItemLayout step3BtnQuest3,
            @NonNull TextView step3TvContent, @NonNull TextView step3TvTitle,
            @NonNull PlanQaItemLayout step4BtnQuest1, @NonNull PlanQaItemLayout step4BtnQuest2,
            @NonNull PlanQaItemLayout step4BtnQuest3, @NonNull PlanQaItemLayout step4BtnQuest4,
            @NonNull TextView step4TvTitle, @NonNull Button step5BtnNext, @NonNull CheckBox step5CbWeekFriday,
            @NonNull CheckBox step5CbWeekMonday, @NonNull CheckBox step5CbWeekSaturday,
            @NonNull CheckBox step5CbWeekSunday, @NonNull CheckBox step5CbWeekThursday,
            @NonNull CheckBox step5CbWeekTuesday, @NonNull CheckBox step5CbWeekWednesday,
            @NonNull TextView step5TvChild1Content, @NonNull TextView step5TvChild1Title,
            @NonNull TextView step5TvChildContent, @NonNull TextView step5TvChildTitle, @NonNull TextView step5TvContent,
            @NonNull RoundTextView step5TvTime, @NonNull TextView step5TvTitle,
            @NonNull RoundTextView step5TvWeekTodayFriday, @NonNull RoundTextView step5TvWeekTodayMonday,
            @NonNull RoundTextView step5TvWeekTodaySaturday, @NonNull RoundTextView step5TvWeekTodaySunday,
            @NonNull RoundTextView step5TvWeekTodayThursday, @NonNull RoundTextView step5TvWeekTodayTuesday,
            @NonNull RoundTextView step5TvWeekTodayWednesday, @NonNull View step5ViewLine,
            @NonNull Button stepDoneFinish, @NonNull ImageView stepDoneIv, @NonNull TextView stepDoneTv,
            @NonNull TextView tvBmiValue, @NonNull TextView tvStep1BirthdayContent,
            @NonNull TextView tvStep1HeightContent, @NonNull TextView tvStep1SexContent,
            @NonNull TextView tvStep1WeightContent, @NonNull TextView tvStep1WeightTitle,
            @NonNull LorlavexNumTextView tvStepNum) {
        // Holds the same reference as layout, assigned below; the rootView field stays private and
        // is exposed only through getRoot.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.createPlanView = createPlanView;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.group4 = group4;
        this.group5 = group5;
        this.groupDone = groupDone;
        this.ivStep1BirthdayMore = ivStep1BirthdayMore;
        this.ivStep1HeightMore = ivStep1HeightMore;
        this.ivStep1SexMore = ivStep1SexMore;
        this.ivStep1WeightMore = ivStep1WeightMore;
        // Receives the same object as rootView, because bind passes the cast root for both
        // parameters.
        this.layout = layout;
        this.layoutPlanGenerate = layoutPlanGenerate;
        this.layoutTopTitle = layoutTopTitle;
        this.nsvStep5 = nsvStep5;
        this.step1BMIBtn = step1BMIBtn;
        this.step1BtnNext = step1BtnNext;
        this.step1IvBar = step1IvBar;
        this.step1IvBar1 = step1IvBar1;
        this.step1IvBar2 = step1IvBar2;
        this.step1IvBar3 = step1IvBar3;
        this.step1IvBar4 = step1IvBar4;
        this.step1IvBar5 = step1IvBar5;
        this.step1LayoutBirthday = step1LayoutBirthday;
        this.step1LayoutHeight = step1LayoutHeight;
        this.step1LayoutSex = step1LayoutSex;
        this.step1LayoutWeight = step1LayoutWeight;
        this.step1TvBMI1 = step1TvBMI1;
        this.step1TvBMI2 = step1TvBMI2;
        this.step1TvBMI3 = step1TvBMI3;
        this.step1TvBMI4 = step1TvBMI4;
        this.step1TvBMI5 = step1TvBMI5;
        this.step1TvBirthdayTitle = step1TvBirthdayTitle;
        this.step1TvHeightTitle = step1TvHeightTitle;
        this.step1TvSex = step1TvSex;
        this.step1TvTitle = step1TvTitle;
        this.step1TvTopBMI1 = step1TvTopBMI1;
        this.step1TvTopBMI2 = step1TvTopBMI2;
        this.step1TvTopBMI3 = step1TvTopBMI3;
        this.step1TvTopBMI4 = step1TvTopBMI4;
        this.step1TvYourBMI = step1TvYourBMI;
        this.step2BtnQuest1 = step2BtnQuest1;
        this.step2BtnQuest2 = step2BtnQuest2;
        this.step2BtnQuest3 = step2BtnQuest3;
        this.step2TvContent = step2TvContent;
        this.step2TvTitle = step2TvTitle;
        this.step3BtnQuest1 = step3BtnQuest1;
        this.step3BtnQuest2 = step3BtnQuest2;
        this.step3BtnQuest3 = step3BtnQuest3;
        this.step3TvContent = step3TvContent;
        this.step3TvTitle = step3TvTitle;
        this.step4BtnQuest1 = step4BtnQuest1;
        this.step4BtnQuest2 = step4BtnQuest2;
        this.step4BtnQuest3 = step4BtnQuest3;
        this.step4BtnQuest4 = step4BtnQuest4;
        this.step4TvTitle = step4TvTitle;
        this.step5BtnNext = step5BtnNext;
        this.step5CbWeekFriday = step5CbWeekFriday;
        this.step5CbWeekMonday = step5CbWeekMonday;
        this.step5CbWeekSaturday = step5CbWeekSaturday;
        this.step5CbWeekSunday = step5CbWeekSunday;
        this.step5CbWeekThursday = step5CbWeekThursday;
        this.step5CbWeekTuesday = step5CbWeekTuesday;
        this.step5CbWeekWednesday = step5CbWeekWednesday;
        this.step5TvChild1Content = step5TvChild1Content;
        this.step5TvChild1Title = step5TvChild1Title;
        this.step5TvChildContent = step5TvChildContent;
        this.step5TvChildTitle = step5TvChildTitle;
        this.step5TvContent = step5TvContent;
        this.step5TvTime = step5TvTime;
        this.step5TvTitle = step5TvTitle;
        this.step5TvWeekTodayFriday = step5TvWeekTodayFriday;
        this.step5TvWeekTodayMonday = step5TvWeekTodayMonday;
        this.step5TvWeekTodaySaturday = step5TvWeekTodaySaturday;
        this.step5TvWeekTodaySunday = step5TvWeekTodaySunday;
        this.step5TvWeekTodayThursday = step5TvWeekTodayThursday;
        this.step5TvWeekTodayTuesday = step5TvWeekTodayTuesday;
        this.step5TvWeekTodayWednesday = step5TvWeekTodayWednesday;
        this.step5ViewLine = step5ViewLine;
        this.stepDoneFinish = stepDoneFinish;
        this.stepDoneIv = stepDoneIv;
        this.stepDoneTv = stepDoneTv;
        this.tvBmiValue = tvBmiValue;
        this.tvStep1BirthdayContent = tvStep1BirthdayContent;
        this.tvStep1HeightContent = tvStep1HeightContent;
        this.tvStep1SexContent = tvStep1SexContent;
        this.tvStep1WeightContent = tvStep1WeightContent;
        this.tvStep1WeightTitle = tvStep1WeightTitle;
        // Last assignment; the fields never change afterwards, so views replaced in the tree later
        // are not reflected here.
        this.tvStepNum = tvStepNum;
    }

    /**
     * Implements ViewBinding.getRoot and returns the ConstraintLayout that bind received. When the
     * binding came from inflate, that is the layout's own root and not the parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater cannot turn
     * layout_width and similar attributes of the root element into LayoutParams; the root gets
     * them only when it is later added to a parent.
     */
    @NonNull
    public static ActivityDefattingPlanQuestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException after the layout has already been inflated.
     */
    @NonNull
    public static ActivityDefattingPlanQuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false as attachToRoot, so the inflater returns the layout's own root
        // instead of the parent, which bind needs. Giving parent still lets the inflater build
        // LayoutParams of the parent's type from the root's layout attributes.
        View root = inflater.inflate(R.layout.activity_defatting_plan_quest, parent, false);
        // Attaching by hand after inflation adds the root as the parent's last child, keeping the
        // LayoutParams built during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so if a required id is missing, the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view; to succeed, rootView must be a ConstraintLayout with all 89 ids below it,
     * each of the declared class. A missing id throws NullPointerException and a wrong class
     * throws ClassCastException, so no partial binding is ever returned.
     */
    @NonNull
    public static ActivityDefattingPlanQuestBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each block sets it before searching, so after a
        // break it still names the view that was not found.
        int id;
        // Labelled block: each failed lookup breaks out of it to the error code at the end, and
        // the only normal exit is the return inside it. Reaching the code after the block
        // therefore always means a view was missing.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById returns null when nothing under rootView has this id. Its generic
            // result is cast to ImageView on assignment, so a view with this id but another class
            // throws ClassCastException here instead of yielding null.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.createPlanView;
            CreatePlanProgressView createPlanView = ViewBindings.findChildViewById(rootView, id);
            if (createPlanView == null) {
                break missingId;
            }

            id = R.id.group1;
            Group group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group2;
            Group group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.group3;
            Group group3 = ViewBindings.findChildViewById(rootView, id);
            if (group3 == null) {
                break missingId;
            }

            id = R.id.group4;
            Group group4 = ViewBindings.findChildViewById(rootView, id);
            if (group4 == null) {
                break missingId;
            }

            id = R.id.group5;
            Group group5 = ViewBindings.findChildViewById(rootView, id);
            if (group5 == null) {
                break missingId;
            }

            id = R.id.groupDone;
            Group groupDone = ViewBindings.findChildViewById(rootView, id);
            if (groupDone == null) {
                break missingId;
            }

            id = R.id.ivStep1BirthdayMore;
            ImageView ivStep1BirthdayMore = ViewBindings.findChildViewById(rootView, id);
            if (ivStep1BirthdayMore == null) {
                break missingId;
            }

            id = R.id.ivStep1HeightMore;
            ImageView ivStep1HeightMore = ViewBindings.findChildViewById(rootView, id);
            if (ivStep1HeightMore == null) {
                break missingId;
            }

            id = R.id.ivStep1SexMore;
            ImageView ivStep1SexMore = ViewBindings.findChildViewById(rootView, id);
            if (ivStep1SexMore == null) {
                break missingId;
            }

            id = R.id.ivStep1WeightMore;
            ImageView ivStep1WeightMore = ViewBindings.findChildViewById(rootView, id);
            if (ivStep1WeightMore == null) {
                break missingId;
            }

            // The root is cast directly, with no lookup or null check. Because it comes after
            // twelve lookups, a non-ConstraintLayout root whose tree also lacks btnBack reports
            // the missing btnBack, not a ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // Lookups resume after the cast in the same pattern, so the order of these blocks
            // decides which id is named when several are missing.
            id = R.id.layoutPlanGenerate;
            FrameLayout layoutPlanGenerate = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanGenerate == null) {
                break missingId;
            }

            id = R.id.layoutTopTitle;
            LinearLayout layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopTitle == null) {
                break missingId;
            }

            id = R.id.nsvStep5;
            NestedScrollView nsvStep5 = ViewBindings.findChildViewById(rootView, id);
            if (nsvStep5 == null) {
                break missingId;
            }

            id = R.id.step1BMIBtn;
            ImageView step1BMIBtn = ViewBindings.findChildViewById(rootView, id);
            if (step1BMIBtn == null) {
                break missingId;
            }

            id = R.id.step1BtnNext;
            Button step1BtnNext = ViewBindings.findChildViewById(rootView, id);
            if (step1BtnNext == null) {
                break missingId;
            }

            id = R.id.step1IvBar;
            RoundConstraintLayout step1IvBar = ViewBindings.findChildViewById(rootView, id);
            if (step1IvBar == null) {
                break missingId;
            }

            // Declared as View, so this lookup only checks that the id is present; any view class
            // is accepted.
            id = R.id.step1IvBar1;
            View step1IvBar1 = ViewBindings.findChildViewById(rootView, id);
            if (step1IvBar1 == null) {
                break missingId;
            }

            id = R.id.step1IvBar2;
            View step1IvBar2 = ViewBindings.findChildViewById(rootView, id);
            if (step1IvBar2 == null) {
                break missingId;
            }

            id = R.id.step1IvBar3;
            View step1IvBar3 = ViewBindings.findChildViewById(rootView, id);
            if (step1IvBar3 == null) {
                break missingId;
            }

            id = R.id.step1IvBar4;
            View step1IvBar4 = ViewBindings.findChildViewById(rootView, id);
            if (step1IvBar4 == null) {
                break missingId;
            }

            id = R.id.step1IvBar5;
            View step1IvBar5 = ViewBindings.findChildViewById(rootView, id);
            if (step1IvBar5 == null) {
                break missingId;
            }

            id = R.id.step1LayoutBirthday;
            LinearLayout step1LayoutBirthday = ViewBindings.findChildViewById(rootView, id);
            if (step1LayoutBirthday == null) {
                break missingId;
            }

            id = R.id.step1LayoutHeight;
            LinearLayout step1LayoutHeight = ViewBindings.findChildViewById(rootView, id);
            if (step1LayoutHeight == null) {
                break missingId;
            }

            id = R.id.step1LayoutSex;
            LinearLayout step1LayoutSex = ViewBindings.findChildViewById(rootView, id);
            if (step1LayoutSex == null) {
                break missingId;
            }

            id = R.id.step1LayoutWeight;
            LinearLayout step1LayoutWeight = ViewBindings.findChildViewById(rootView, id);
            if (step1LayoutWeight == null) {
                break missingId;
            }

            // Example: if step1TvBMI3 is absent, the block for step1TvBMI3 sets id to
            // R.id.step1TvBMI3 and breaks, and the lookups for step1TvBMI4 and everything after
            // them never run.
            id = R.id.step1TvBMI1;
            TextView step1TvBMI1 = ViewBindings.findChildViewById(rootView, id);
            if (step1TvBMI1 == null) {
                break missingId;
            }

            id = R.id.step1TvBMI2;
            TextView step1TvBMI2 = ViewBindings.findChildViewById(rootView, id);
            if (step1TvBMI2 == null) {
                break missingId;
            }

            id = R.id.step1TvBMI3;
            TextView step1TvBMI3 = ViewBindings.findChildViewById(rootView, id);
            if (step1TvBMI3 == null) {
                break missingId;
            }

            id = R.id.step1TvBMI4;
            TextView step1TvBMI4 = ViewBindings.findChildViewById(rootView, id);
            if (step1TvBMI4 == null) {
                break missingId;
            }

            id = R.id.step1TvBMI5;
            TextView step1TvBMI5 = ViewBindings.findChildViewById(rootView, id);
            if (step1TvBMI5 == null) {
                break missingId;
            }

            id = R.id.step1TvBirthdayTitle;
            TextView step1TvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
            if (step1TvBirthdayTitle == null) {
                break missingId;
            }

            id = R.id.step1TvHeightTitle;
            TextView step1TvHeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (step1TvHeightTitle == null) {
                break missingId;
            }

            id = R.id.step1TvSex;
            TextView step1TvSex = ViewBindings.findChildViewById(rootView, id);
            if (step1TvSex == null) {
                break missingId;
            }

            id = R.id.step1TvTitle;
            TextView step1TvTitle = ViewBindings.findChildViewById(rootView, id);
            if (step1TvTitle == null) {
                break missingId;
            }

            id = R.id.step1TvTopBMI1;
            TextView step1TvTopBMI1 = ViewBindings.findChildViewById(rootView, id);
            if (step1TvTopBMI1 == null) {
                break missingId;
            }

            id = R.id.step1TvTopBMI2;
            TextView step1TvTopBMI2 = ViewBindings.findChildViewById(rootView, id);
            if (step1TvTopBMI2 == null) {
                break missingId;
            }

            id = R.id.step1TvTopBMI3;
            TextView step1TvTopBMI3 = ViewBindings.findChildViewById(rootView, id);
            if (step1TvTopBMI3 == null) {
                break missingId;
            }

            id = R.id.step1TvTopBMI4;
            TextView step1TvTopBMI4 = ViewBindings.findChildViewById(rootView, id);
            if (step1TvTopBMI4 == null) {
                break missingId;
            }

            id = R.id.step1TvYourBMI;
            TextView step1TvYourBMI = ViewBindings.findChildViewById(rootView, id);
            if (step1TvYourBMI == null) {
                break missingId;
            }

            // The first PlanQaItemLayout lookup; the result is cast to the custom class on
            // assignment, like the other typed lookups.
            id = R.id.step2BtnQuest1;
            PlanQaItemLayout step2BtnQuest1 = ViewBindings.findChildViewById(rootView, id);
            if (step2BtnQuest1 == null) {
                break missingId;
            }

            id = R.id.step2BtnQuest2;
            PlanQaItemLayout step2BtnQuest2 = ViewBindings.findChildViewById(rootView, id);
            if (step2BtnQuest2 == null) {
                break missingId;
            }

            id = R.id.step2BtnQuest3;
            PlanQaItemLayout step2BtnQuest3 = ViewBindings.findChildViewById(rootView, id);
            if (step2BtnQuest3 == null) {
                break missingId;
            }

            id = R.id.step2TvContent;
            TextView step2TvContent = ViewBindings.findChildViewById(rootView, id);
            if (step2TvContent == null) {
                break missingId;
            }

            id = R.id.step2TvTitle;
            TextView step2TvTitle = ViewBindings.findChildViewById(rootView, id);
            if (step2TvTitle == null) {
                break missingId;
            }

            id = R.id.step3BtnQuest1;
            PlanQaItemLayout step3BtnQuest1 = ViewBindings.findChildViewById(rootView, id);
            if (step3BtnQuest1 == null) {
                break missingId;
            }

            id = R.id.step3BtnQuest2;
            PlanQaItemLayout step3BtnQuest2 = ViewBindings.findChildViewById(rootView, id);
            if (step3BtnQuest2 == null) {
                break missingId;
            }

            id = R.id.step3BtnQuest3;
            PlanQaItemLayout step3BtnQuest3 = ViewBindings.findChildViewById(rootView, id);
            if (step3BtnQuest3 == null) {
                break missingId;
            }

            id = R.id.step3TvContent;
            TextView step3TvContent = ViewBindings.findChildViewById(rootView, id);
            if (step3TvContent == null) {
                break missingId;
            }

            id = R.id.step3TvTitle;
            TextView step3TvTitle = ViewBindings.findChildViewById(rootView, id);
            if (step3TvTitle == null) {
                break missingId;
            }

            id = R.id.step4BtnQuest1;
            PlanQaItemLayout step4BtnQuest1 = ViewBindings.findChildViewById(rootView, id);
            if (step4BtnQuest1 == null) {
                break missingId;
            }

            id = R.id.step4BtnQuest2;
            PlanQaItemLayout step4BtnQuest2 = ViewBindings.findChildViewById(rootView, id);
            if (step4BtnQuest2 == null) {
                break missingId;
            }

            id = R.id.step4BtnQuest3;
            PlanQaItemLayout step4BtnQuest3 = ViewBindings.findChildViewById(rootView, id);
            if (step4BtnQuest3 == null) {
                break missingId;
            }

            id = R.id.step4BtnQuest4;
            PlanQaItemLayout step4BtnQuest4 = ViewBindings.findChildViewById(rootView, id);
            if (step4BtnQuest4 == null) {
                break missingId;
            }

            id = R.id.step4TvTitle;
            TextView step4TvTitle = ViewBindings.findChildViewById(rootView, id);
            if (step4TvTitle == null) {
                break missingId;
            }

            id = R.id.step5BtnNext;
            Button step5BtnNext = ViewBindings.findChildViewById(rootView, id);
            if (step5BtnNext == null) {
                break missingId;
            }

            // The seven CheckBox lookups run in the alphabetical order of their ids, so with
            // Monday and Friday both missing, Friday is the one reported.
            id = R.id.step5CbWeekFriday;
            CheckBox step5CbWeekFriday = ViewBindings.findChildViewById(rootView, id);
            if (step5CbWeekFriday == null) {
                break missingId;
            }

            id = R.id.step5CbWeekMonday;
            CheckBox step5CbWeekMonday = ViewBindings.findChildViewById(rootView, id);
            if (step5CbWeekMonday == null) {
                break missingId;
            }

            id = R.id.step5CbWeekSaturday;
            CheckBox step5CbWeekSaturday = ViewBindings.findChildViewById(rootView, id);
            if (step5CbWeekSaturday == null) {
                break missingId;
            }

            id = R.id.step5CbWeekSunday;
            CheckBox step5CbWeekSunday = ViewBindings.findChildViewById(rootView, id);
            if (step5CbWeekSunday == null) {
                break missingId;
            }

            id = R.id.step5CbWeekThursday;
            CheckBox step5CbWeekThursday = ViewBindings.findChildViewById(rootView, id);
            if (step5CbWeekThursday == null) {
                break missingId;
            }

            id = R.id.step5CbWeekTuesday;
            CheckBox step5CbWeekTuesday = ViewBindings.findChildViewById(rootView, id);
            if (step5CbWeekTuesday == null) {
                break missingId;
            }

            id = R.id.step5CbWeekWednesday;
            CheckBox step5CbWeekWednesday = ViewBindings.findChildViewById(rootView, id);
            if (step5CbWeekWednesday == null) {
                break missingId;
            }

            id = R.id.step5TvChild1Content;
            TextView step5TvChild1Content = ViewBindings.findChildViewById(rootView, id);
            if (step5TvChild1Content == null) {
                break missingId;
            }

            id = R.id.step5TvChild1Title;
            TextView step5TvChild1Title = ViewBindings.findChildViewById(rootView, id);
            if (step5TvChild1Title == null) {
                break missingId;
            }

            id = R.id.step5TvChildContent;
            TextView step5TvChildContent = ViewBindings.findChildViewById(rootView, id);
            if (step5TvChildContent == null) {
                break missingId;
            }

            id = R.id.step5TvChildTitle;
            TextView step5TvChildTitle = ViewBindings.findChildViewById(rootView, id);
            if (step5TvChildTitle == null) {
                break missingId;
            }

            id = R.id.step5TvContent;
            TextView step5TvContent = ViewBindings.findChildViewById(rootView, id);
            if (step5TvContent == null) {
                break missingId;
            }

            // A RoundTextView lookup; a view with this id but of plain TextView class would fail
            // the cast here.
            id = R.id.step5TvTime;
            RoundTextView step5TvTime = ViewBindings.findChildViewById(rootView, id);
            if (step5TvTime == null) {
                break missingId;
            }

            id = R.id.step5TvTitle;
            TextView step5TvTitle = ViewBindings.findChildViewById(rootView, id);
            if (step5TvTitle == null) {
                break missingId;
            }

            id = R.id.step5TvWeekTodayFriday;
            RoundTextView step5TvWeekTodayFriday = ViewBindings.findChildViewById(rootView, id);
            if (step5TvWeekTodayFriday == null) {
                break missingId;
            }

            id = R.id.step5TvWeekTodayMonday;
            RoundTextView step5TvWeekTodayMonday = ViewBindings.findChildViewById(rootView, id);
            if (step5TvWeekTodayMonday == null) {
                break missingId;
            }

            id = R.id.step5TvWeekTodaySaturday;
            RoundTextView step5TvWeekTodaySaturday = ViewBindings.findChildViewById(rootView, id);
            if (step5TvWeekTodaySaturday == null) {
                break missingId;
            }

            id = R.id.step5TvWeekTodaySunday;
            RoundTextView step5TvWeekTodaySunday = ViewBindings.findChildViewById(rootView, id);
            if (step5TvWeekTodaySunday == null) {
                break missingId;
            }

            id = R.id.step5TvWeekTodayThursday;
            RoundTextView step5TvWeekTodayThursday = ViewBindings.findChildViewById(rootView, id);
            if (step5TvWeekTodayThursday == null) {
                break missingId;
            }

            id = R.id.step5TvWeekTodayTuesday;
            RoundTextView step5TvWeekTodayTuesday = ViewBindings.findChildViewById(rootView, id);
            if (step5TvWeekTodayTuesday == null) {
                break missingId;
            }

            id = R.id.step5TvWeekTodayWednesday;
            RoundTextView step5TvWeekTodayWednesday = ViewBindings.findChildViewById(rootView, id);
            if (step5TvWeekTodayWednesday == null) {
                break missingId;
            }

            // Declared as View, like the step1IvBar fields, so only the id's presence is checked.
            id = R.id.step5ViewLine;
            View step5ViewLine = ViewBindings.findChildViewById(rootView, id);
            if (step5ViewLine == null) {
                break missingId;
            }

            id = R.id.stepDoneFinish;
            Button stepDoneFinish = ViewBindings.findChildViewById(rootView, id);
            if (stepDoneFinish == null) {
                break missingId;
            }

            id = R.id.stepDoneIv;
            ImageView stepDoneIv = ViewBindings.findChildViewById(rootView, id);
            if (stepDoneIv == null) {
                break missingId;
            }

            id = R.id.stepDoneTv;
            TextView stepDoneTv = ViewBindings.findChildViewById(rootView, id);
            if (stepDoneTv == null) {
                break missingId;
            }

            id = R.id.tvBmiValue;
            TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBmiValue == null) {
                break missingId;
            }

            id = R.id.tvStep1BirthdayContent;
            TextView tvStep1BirthdayContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1BirthdayContent == null) {
                break missingId;
            }

            id = R.id.tvStep1HeightContent;
            TextView tvStep1HeightContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1HeightContent == null) {
                break missingId;
            }

            id = R.id.tvStep1SexContent;
            TextView tvStep1SexContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1SexContent == null) {
                break missingId;
            }

            id = R.id.tvStep1WeightContent;
            TextView tvStep1WeightContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1WeightContent == null) {
                break missingId;
            }

            id = R.id.tvStep1WeightTitle;
            TextView tvStep1WeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1WeightTitle == null) {
                break missingId;
            }

            // The 89th and last lookup; passing this check means every required view was found and
            // the constructor call below runs.
            id = R.id.tvStepNum;
            LorlavexNumTextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStepNum == null) {
                break missingId;
            }

            // Passes the cast root twice, as rootView and through layout, followed by the other 89
            // views in the constructor's parameter order. This is the only place an instance is
            // made.
            return new ActivityDefattingPlanQuestBinding((ConstraintLayout) rootView, btnBack, createPlanView,
                    group1, group2, group3, group4, group5, groupDone, ivStep1BirthdayMore, ivStep1HeightMore,
                    ivStep1SexMore, ivStep1WeightMore, layout, layoutPlanGenerate, layoutTopTitle, nsvStep5,
                    step1BMIBtn, step1BtnNext, step1IvBar, step1IvBar1, step1IvBar2, step1IvBar3, step1IvBar4,
                    step1IvBar5, step1LayoutBirthday, step1LayoutHeight, step1LayoutSex, step1LayoutWeight,
                    step1TvBMI1, step1TvBMI2, step1TvBMI3, step1TvBMI4, step1TvBMI5, step1TvBirthdayTitle,
                    step1TvHeightTitle, step1TvSex, step1TvTitle, step1TvTopBMI1, step1TvTopBMI2, step1TvTopBMI3,
                    step1TvTopBMI4, step1TvYourBMI, step2BtnQuest1, step2BtnQuest2, step2BtnQuest3, step2TvContent,
                    step2TvTitle, step3BtnQuest1, step3BtnQuest2, step3BtnQuest3, step3TvContent, step3TvTitle,
                    step4BtnQuest1, step4BtnQuest2, step4BtnQuest3, step4BtnQuest4, step4TvTitle, step5BtnNext,
                    step5CbWeekFriday, step5CbWeekMonday, step5CbWeekSaturday, step5CbWeekSunday, step5CbWeekThursday,
                    step5CbWeekTuesday, step5CbWeekWednesday, step5TvChild1Content, step5TvChild1Title,
                    step5TvChildContent, step5TvChildTitle, step5TvContent, step5TvTime, step5TvTitle,
                    step5TvWeekTodayFriday, step5TvWeekTodayMonday, step5TvWeekTodaySaturday, step5TvWeekTodaySunday,
                    step5TvWeekTodayThursday, step5TvWeekTodayTuesday, step5TvWeekTodayWednesday, step5ViewLine,
                    stepDoneFinish, stepDoneIv, stepDoneTv, tvBmiValue, tvStep1BirthdayContent, tvStep1HeightContent,
                    tvStep1SexContent, tvStep1WeightContent, tvStep1WeightTitle, tvStepNum);
        }
        // Reached only through a break, when id holds the failed lookup's id. getResourceName
        // turns it into the full package:type/entry name, so for a missing tvBmiValue the name
        // ends in id/tvBmiValue.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a checked exception, so it travels up through inflate
        // and bind uncaught unless a caller catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

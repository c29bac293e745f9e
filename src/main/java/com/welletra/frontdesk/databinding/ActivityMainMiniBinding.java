/*
 * Gives typed access to the views of the activity_main_mini layout. It looks up the same ids, in
 * the same order and with the same field types, as the activity_main binding in the same package.
 * The two classes share no type other than ViewBinding, so code that must handle either layout has
 * to take each class separately. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind. bind returns an instance only when every child is found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.view.NoScrollViewPager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMainMiniBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind also stores this same object in the public
     * rl field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AutoRelativeLayout dialogView;

    @NonNull
    public final GifImageView ivLoadingNew;

    @NonNull
    public final ImageView ivShiftIcon;

    @NonNull
    public final AutoLinearLayout llBack;

    @NonNull
    public final AutoLinearLayout llDelivery;

    @NonNull
    public final AutoLinearLayout llShift;

    @NonNull
    public final ListView lvChooseFood;

    /**
     * Filled from the root view by a cast, not by an id search, so it is the same object getRoot
     * returns and can never be reported as missing.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final AutoRelativeLayout rlMore;

    @NonNull
    public final AutoRelativeLayout rlRightMenu;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvDeliveryActivate;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvShiftLabel;

    @NonNull
    public final TextView tvShopActivate;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvUserActivate;

    @NonNull
    public final NoScrollViewPager vpChooseFood;

    /**
     * Reachable only through bind, which passes all arguments non-null. Nothing is checked here,
     * and the fields are final, so the references never change after construction.
     */
    private ActivityMainMiniBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoRelativeLayout dialogView, @NonNull GifImageView ivLoadingNew,
            @NonNull ImageView ivShiftIcon, @NonNull AutoLinearLayout llBack,
            @NonNull AutoLinearLayout llDelivery, @NonNull AutoLinearLayout llShift,
            @NonNull ListView lvChooseFood, @NonNull RelativeLayout rl,
            @NonNull AutoRelativeLayout rlMore, @NonNull AutoRelativeLayout rlRightMenu,
            @NonNull TextView tvAbout, @NonNull TextView tvDeliveryActivate,
            @NonNull TextView tvExit, @NonNull TextView tvMessage, @NonNull TextView tvShiftLabel,
            @NonNull TextView tvShopActivate, @NonNull TextView tvShopName,
            @NonNull TextView tvUserActivate, @NonNull NoScrollViewPager vpChooseFood) {
        this.rootView = rootView;
        this.dialogView = dialogView;
        this.ivLoadingNew = ivLoadingNew;
        this.ivShiftIcon = ivShiftIcon;
        this.llBack = llBack;
        this.llDelivery = llDelivery;
        this.llShift = llShift;
        this.lvChooseFood = lvChooseFood;
        this.rl = rl;
        this.rlMore = rlMore;
        this.rlRightMenu = rlRightMenu;
        this.tvAbout = tvAbout;
        this.tvDeliveryActivate = tvDeliveryActivate;
        this.tvExit = tvExit;
        this.tvMessage = tvMessage;
        this.tvShiftLabel = tvShiftLabel;
        this.tvShopActivate = tvShopActivate;
        this.tvShopName = tvShopName;
        this.tvUserActivate = tvUserActivate;
        this.vpChooseFood = vpChooseFood;
    }

    /**
     * Returns the RelativeLayout type instead of View, which works because bind casts the root to
     * RelativeLayout before building the instance.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The caller must add getRoot() to a container for
     * the layout to be shown.
     */
    @NonNull
    public static ActivityMainMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails with NullPointerException at parent.addView,
     * before any binding is attempted.
     */
    @NonNull
    public static ActivityMainMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only as the source of layout params and never lets the inflater attach.
        // That way inflate returns the layout's own root, not parent, which is the view bind must
        // receive.
        View root = inflater.inflate(R.layout.activity_main_mini, parent, false);
        // The root is added to parent before bind runs, so if bind then throws, parent has already
        // gained the unbound root.
        if (attachToParent) {
            parent.addView(root);
        }
        // If activity_main_mini lacks any id that bind expects, the exception surfaces here.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout for the casts to succeed, or they throw
     * ClassCastException. Every id below must be found with ViewBindings.findChildViewById for an
     * instance to be returned.
     */
    @NonNull
    public static ActivityMainMiniBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception
        int id;
        // Each lookup records its id in id and, on a null result, breaks to the throw. Example:
        // with only rl_more missing, the earlier lookups succeed, id holds rl_more at the break,
        // and the message names rl_more.
        missingId: {
            id = R.id.dialog_view;
            AutoRelativeLayout dialogView = ViewBindings.findChildViewById(rootView, id);
            if (dialogView == null) {
                break missingId;
            }

            id = R.id.iv_loading_new;
            GifImageView ivLoadingNew = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingNew == null) {
                break missingId;
            }

            id = R.id.iv_shift_icon;
            ImageView ivShiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivShiftIcon == null) {
                break missingId;
            }

            id = R.id.ll_back;
            AutoLinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_delivery;
            AutoLinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llDelivery == null) {
                break missingId;
            }

            id = R.id.ll_shift;
            AutoLinearLayout llShift = ViewBindings.findChildViewById(rootView, id);
            if (llShift == null) {
                break missingId;
            }

            id = R.id.lv_choose_food;
            ListView lvChooseFood = ViewBindings.findChildViewById(rootView, id);
            if (lvChooseFood == null) {
                break missingId;
            }

            // A cast instead of a lookup, placed between two lookups. It never breaks, so the id
            // left over from lv_choose_food is never reported because of it.
            RelativeLayout rl = (RelativeLayout) rootView;

            id = R.id.rl_more;
            AutoRelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
            if (rlMore == null) {
                break missingId;
            }

            id = R.id.rl_right_menu;
            AutoRelativeLayout rlRightMenu = ViewBindings.findChildViewById(rootView, id);
            if (rlRightMenu == null) {
                break missingId;
            }

            id = R.id.tv_about;
            TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_delivery_activate;
            TextView tvDeliveryActivate = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryActivate == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_shift_label;
            TextView tvShiftLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShiftLabel == null) {
                break missingId;
            }

            id = R.id.tv_shop_activate;
            TextView tvShopActivate = ViewBindings.findChildViewById(rootView, id);
            if (tvShopActivate == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_user_activate;
            TextView tvUserActivate = ViewBindings.findChildViewById(rootView, id);
            if (tvUserActivate == null) {
                break missingId;
            }

            id = R.id.vp_choose_food;
            NoScrollViewPager vpChooseFood = ViewBindings.findChildViewById(rootView, id);
            if (vpChooseFood == null) {
                break missingId;
            }

            // Runs only when no lookup broke out. rootView fills both the private root and rl, so
            // the two always refer to one view.
            return new ActivityMainMiniBinding((RelativeLayout) rootView, dialogView, ivLoadingNew,
                    ivShiftIcon, llBack, llDelivery, llShift, lvChooseFood, rl, rlMore,
                    rlRightMenu, tvAbout, tvDeliveryActivate, tvExit, tvMessage, tvShiftLabel,
                    tvShopActivate, tvShopName, tvUserActivate, vpChooseFood);
        }
        // getResourceName gives the package-qualified name of the last id tried, which is the one
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only by a break out of the labeled block, because its one normal exit is the
        // return above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

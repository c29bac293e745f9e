/*
 * Gives typed access to the views of the activity_main layout, so callers use final fields instead
 * of repeated id lookups. Callers get an instance from inflate or bind, never from the
 * constructor. inflate builds the view tree and passes its root to bind. bind fetches each
 * required child by id in a fixed order and calls the private constructor only after every lookup
 * has returned non-null. A missing child ends bind with a NullPointerException naming the first
 * absent id, so any instance that exists holds a non-null reference in every field, and none of
 * them can be reassigned.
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

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind passes the same object for the public rl
     * field as well, so rootView and rl always refer to one view.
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
     * Not found by id like the other fields: bind casts the root view itself into this field, so
     * rl is the object getRoot returns.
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
     * Private, so instances come only from bind, which checks every argument for null before
     * calling. The constructor itself checks nothing and only stores references.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AutoRelativeLayout dialogView,
            @NonNull GifImageView ivLoadingNew, @NonNull ImageView ivShiftIcon, @NonNull AutoLinearLayout llBack,
            @NonNull AutoLinearLayout llDelivery, @NonNull AutoLinearLayout llShift, @NonNull ListView lvChooseFood,
            @NonNull RelativeLayout rl, @NonNull AutoRelativeLayout rlMore,
            @NonNull AutoRelativeLayout rlRightMenu, @NonNull TextView tvAbout,
            @NonNull TextView tvDeliveryActivate, @NonNull TextView tvExit, @NonNull TextView tvMessage,
            @NonNull TextView tvShiftLabel, @NonNull TextView tvShopActivate, @NonNull TextView tvShopName,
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
     * Overrides the ViewBinding method with the narrower RelativeLayout return type, so callers
     * holding this class need no cast to use the root as a RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the layout is inflated with no parent and left
     * unattached, and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true, parent.addView is called
     * unconditionally, so a null parent throws NullPointerException before bind runs.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, even when the caller asked to attach. That way the
        // inflater still uses parent to build layout params, but returns the layout's own root
        // rather than parent, and bind needs that root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching by hand after inflation adds the root as parent's last child. It happens
        // before binding, so a bind failure leaves the root already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if the inflated layout lacks any of the ids bind expects, so a layout change that
        // drops or renames one of them fails here at inflation time.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one made by inflate. rootView must be a RelativeLayout, or
     * the casts below throw ClassCastException. Each child is searched for with
     * ViewBindings.findChildViewById and must be found.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception
        int id;
        // Each lookup stores its id before searching, and a null result breaks out to the throw
        // below with that id still set. Example: if tv_about and tv_exit are both absent, the
        // lookups stop at tv_about, which comes first, so only tv_about is reported.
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

            // Taken from rootView by a cast rather than a lookup, so it never breaks out of the
            // block. id still holds lv_choose_food at this point, but that does not matter because
            // id is set again before the next possible break.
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

            // Reached only when every lookup succeeded. rootView is cast again for the root field,
            // so rootView and rl become the same object.
            return new ActivityMainBinding((RelativeLayout) rootView, dialogView, ivLoadingNew, ivShiftIcon,
                    llBack, llDelivery, llShift, lvChooseFood, rl, rlMore, rlRightMenu, tvAbout,
                    tvDeliveryActivate, tvExit, tvMessage, tvShiftLabel, tvShopActivate, tvShopName,
                    tvUserActivate, vpChooseFood);
        }
        // Turns the int id into its package-qualified resource name, such as
        // "<package>:id/tv_about", so the message names the layout id instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The only way to reach here is a break from the block above, because the block's one
        // normal exit is the return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the dialog_delivery_mini layout and exposes its root and thirty-one child views as
 * typed, non-null public fields. Both inflate overloads end in bind. bind looks up each required
 * id under the root in a fixed order and calls the private constructor only once all of them are
 * found. The first absent id is turned into its resource name and thrown as a
 * NullPointerException. Callers read the fields directly after inflate or bind returns, and
 * getRoot hands back the root view to add to a window or parent.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * DialogDeliveryMiniBinding 是一个类，用于绑定 dialog_delivery_mini 的布局
 */
public final class DialogDeliveryMiniBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the supplied view to AutoRelativeLayout only after
     * every child lookup succeeds, so a root of another type ends in a ClassCastException rather
     * than the missing-view error.
     */
    @NonNull
    private final AutoRelativeLayout rootView;
    /**
     * Each Button from here on is found by id under rootView and is never null once a binding
     * exists, because bind will not construct one while any lookup returns null.
     */
    @NonNull
    public final Button btnAccept;
    @NonNull
    public final Button btnAgreeRefund;
    @NonNull
    public final Button btnApplyPartRefund;
    @NonNull
    public final Button btnCancelDispatch;
    @NonNull
    public final Button btnCancelOrder;
    @NonNull
    public final Button btnDelivered;
    @NonNull
    public final Button btnDelivering;
    @NonNull
    public final Button btnDispatchShip;
    @NonNull
    public final Button btnDispatchZbShip;
    @NonNull
    public final Button btnMore;
    @NonNull
    public final Button btnPreparationComplete;
    @NonNull
    public final Button btnPrint;
    @NonNull
    public final Button btnPrtDelivery;
    @NonNull
    public final Button btnReject;
    @NonNull
    public final Button btnRejectRefund;
    @NonNull
    public final Button btnRemindReply;
    @NonNull
    public final Button btnRetireCancel;
    @NonNull
    public final Button btnRetireOk;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final Button btnUpdateZbDispatchTip;
    /**
     * After the buttons, the layout supplies a grid, six AutoLinearLayout containers, a list, a
     * scroll view and two text views, all held with the same non-null guarantee.
     */
    @NonNull
    public final GridView gvTitle;
    @NonNull
    public final AutoLinearLayout llDetail;
    @NonNull
    public final AutoLinearLayout llHide;
    @NonNull
    public final AutoLinearLayout llManagerFood;
    @NonNull
    public final AutoLinearLayout llMoreBtn;
    @NonNull
    public final AutoLinearLayout llPartRefund;
    @NonNull
    public final AutoLinearLayout llTitle;
    @NonNull
    public final ListView lvOrder;
    @NonNull
    public final ScrollView slHasData;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null; it only stores references and does no lookups of its own.
     */
    private DialogDeliveryMiniBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnAccept,
                                      @NonNull Button btnAgreeRefund, @NonNull Button btnApplyPartRefund,
                                      @NonNull Button btnCancelDispatch, @NonNull Button btnCancelOrder,
                                      @NonNull Button btnDelivered, @NonNull Button btnDelivering,
                                      @NonNull Button btnDispatchShip, @NonNull Button btnDispatchZbShip,
                                      @NonNull Button btnMore, @NonNull Button btnPreparationComplete,
                                      @NonNull Button btnPrint, @NonNull Button btnPrtDelivery,
                                      @NonNull Button btnReject, @NonNull Button btnRejectRefund,
                                      @NonNull Button btnRemindReply, @NonNull Button btnRetireCancel,
                                      @NonNull Button btnRetireOk, @NonNull Button btnSearch,
                                      @NonNull Button btnUpdateZbDispatchTip, @NonNull GridView gvTitle,
                                      @NonNull AutoLinearLayout llDetail, @NonNull AutoLinearLayout llHide,
                                      @NonNull AutoLinearLayout llManagerFood, @NonNull AutoLinearLayout llMoreBtn,
                                      @NonNull AutoLinearLayout llPartRefund, @NonNull AutoLinearLayout llTitle,
                                      @NonNull ListView lvOrder, @NonNull ScrollView slHasData,
                                      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
        // Assignments follow the parameter order, and that order must match the argument order at
        // the bind call; swapping two Buttons in either place compiles but wires a field to the
        // wrong view.
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnAgreeRefund = btnAgreeRefund;
        this.btnApplyPartRefund = btnApplyPartRefund;
        this.btnCancelDispatch = btnCancelDispatch;
        this.btnCancelOrder = btnCancelOrder;
        this.btnDelivered = btnDelivered;
        this.btnDelivering = btnDelivering;
        this.btnDispatchShip = btnDispatchShip;
        this.btnDispatchZbShip = btnDispatchZbShip;
        this.btnMore = btnMore;
        this.btnPreparationComplete = btnPreparationComplete;
        this.btnPrint = btnPrint;
        this.btnPrtDelivery = btnPrtDelivery;
        this.btnReject = btnReject;
        this.btnRejectRefund = btnRejectRefund;
        this.btnRemindReply = btnRemindReply;
        this.btnRetireCancel = btnRetireCancel;
        this.btnRetireOk = btnRetireOk;
        this.btnSearch = btnSearch;
        this.btnUpdateZbDispatchTip = btnUpdateZbDispatchTip;
        this.gvTitle = gvTitle;
        this.llDetail = llDetail;
        this.llHide = llHide;
        this.llManagerFood = llManagerFood;
        this.llMoreBtn = llMoreBtn;
        this.llPartRefund = llPartRefund;
        this.llTitle = llTitle;
        this.lvOrder = lvOrder;
        this.slHasData = slHasData;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same view object that bind received, typed as AutoRelativeLayout, which
     * satisfies the ViewBinding contract.
     */
    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container and the caller must attach the returned root itself.
     */
    @NonNull
    public static DialogDeliveryMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so it returns the inflated root itself rather than the parent,
     * while a non-null parent can still supply layout params; attachment, if requested, is done
     * afterwards with addView.
     */
    @NonNull
    public static DialogDeliveryMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delivery_mini, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if bind throws because an id is missing, the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. Each lookup stores its id in id before
     * searching, so the shared exit path after the labelled block knows which view was absent.
     */
    @NonNull
    public static DialogDeliveryMiniBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labelled block is the only route to the constructor: finishing the block returns
        // from inside it, and every break skips that return and falls through to the throw. For
        // example, if both btn_more and tv_title are absent, btn_more is checked first, so the
        // exception names btn_more.
        missingId:
        {
            // The order of these checks decides which id is reported when several are missing.
            id = R.id.btn_accept;
            Button btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_agree_refund;
            Button btnAgreeRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnAgreeRefund == null) {
                break missingId;
            }

            id = R.id.btn_apply_part_refund;
            Button btnApplyPartRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyPartRefund == null) {
                break missingId;
            }

            id = R.id.btn_cancel_dispatch;
            Button btnCancelDispatch = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDispatch == null) {
                break missingId;
            }

            id = R.id.btn_cancel_order;
            Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelOrder == null) {
                break missingId;
            }

            id = R.id.btn_delivered;
            Button btnDelivered = ViewBindings.findChildViewById(rootView, id);
            if (btnDelivered == null) {
                break missingId;
            }

            id = R.id.btn_delivering;
            Button btnDelivering = ViewBindings.findChildViewById(rootView, id);
            if (btnDelivering == null) {
                break missingId;
            }

            id = R.id.btn_dispatch_ship;
            Button btnDispatchShip = ViewBindings.findChildViewById(rootView, id);
            if (btnDispatchShip == null) {
                break missingId;
            }

            id = R.id.btn_dispatch_zb_ship;
            Button btnDispatchZbShip = ViewBindings.findChildViewById(rootView, id);
            if (btnDispatchZbShip == null) {
                break missingId;
            }

            id = R.id.btn_more;
            Button btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_preparation_complete;
            Button btnPreparationComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnPreparationComplete == null) {
                break missingId;
            }

            id = R.id.btn_print;
            Button btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btn_prt_delivery;
            Button btnPrtDelivery = ViewBindings.findChildViewById(rootView, id);
            if (btnPrtDelivery == null) {
                break missingId;
            }

            id = R.id.btn_reject;
            Button btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = R.id.btn_reject_refund;
            Button btnRejectRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnRejectRefund == null) {
                break missingId;
            }

            id = R.id.btn_remind_reply;
            Button btnRemindReply = ViewBindings.findChildViewById(rootView, id);
            if (btnRemindReply == null) {
                break missingId;
            }

            id = R.id.btn_retire_cancel;
            Button btnRetireCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnRetireCancel == null) {
                break missingId;
            }

            id = R.id.btn_retire_ok;
            Button btnRetireOk = ViewBindings.findChildViewById(rootView, id);
            if (btnRetireOk == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btn_update_zb_dispatch_tip;
            Button btnUpdateZbDispatchTip = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateZbDispatchTip == null) {
                break missingId;
            }

            // findChildViewById is generic, so the declared variable type fixes the expected
            // class. A view of an incompatible class under gv_title fails with a
            // ClassCastException at this assignment, not with the missing-view exception.
            id = R.id.gv_title;
            GridView gvTitle = ViewBindings.findChildViewById(rootView, id);
            if (gvTitle == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            AutoLinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.ll_hide;
            AutoLinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
            if (llHide == null) {
                break missingId;
            }

            id = R.id.ll_manager_food;
            AutoLinearLayout llManagerFood = ViewBindings.findChildViewById(rootView, id);
            if (llManagerFood == null) {
                break missingId;
            }

            id = R.id.ll_more_btn;
            AutoLinearLayout llMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (llMoreBtn == null) {
                break missingId;
            }

            id = R.id.ll_part_refund;
            AutoLinearLayout llPartRefund = ViewBindings.findChildViewById(rootView, id);
            if (llPartRefund == null) {
                break missingId;
            }

            id = R.id.ll_title;
            AutoLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.lv_order;
            ListView lvOrder = ViewBindings.findChildViewById(rootView, id);
            if (lvOrder == null) {
                break missingId;
            }

            id = R.id.sl_has_data;
            ScrollView slHasData = ViewBindings.findChildViewById(rootView, id);
            if (slHasData == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // tv_title is the last requirement; passing this check is what lets control reach the
            // return.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments must stay in constructor parameter order; twenty of them are Buttons, so a
            // misordering compiles yet binds a field to the wrong view.
            return new DialogDeliveryMiniBinding((AutoRelativeLayout) rootView, btnAccept, btnAgreeRefund,
                    btnApplyPartRefund, btnCancelDispatch, btnCancelOrder, btnDelivered, btnDelivering,
                    btnDispatchShip, btnDispatchZbShip, btnMore, btnPreparationComplete, btnPrint,
                    btnPrtDelivery, btnReject, btnRejectRefund, btnRemindReply, btnRetireCancel, btnRetireOk,
                    btnSearch, btnUpdateZbDispatchTip, gvTitle, llDetail, llHide, llManagerFood, llMoreBtn,
                    llPartRefund, llTitle, lvOrder, slHasData, tvDate, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // tv_date yields a message ending in id/tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here with the resource name tells the caller which required view the inflated
        // layout lacks, instead of failing later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

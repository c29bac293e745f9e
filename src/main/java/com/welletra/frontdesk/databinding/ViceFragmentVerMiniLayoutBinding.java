/*
 * Binds the views of the vice_fragment_ver_mini_layout resource to typed final fields, so callers
 * can reach them without repeated findViewById calls. Either inflate overload builds the view tree
 * from the layout and hands its root to bind. bind looks up twenty-eight child views by resource
 * ID in a fixed order and creates the binding only when all of them exist. The root view is an
 * AutoRelativeLayout and is exposed twice, through getRoot and through the bg field. A missing
 * child ends binding with a NullPointerException that names the first absent ID, so every field of
 * a returned binding holds a real view.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.NumberKeyboard;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * View binding for the vice_fragment_ver_mini_layout layout.
 */
public final class ViceFragmentVerMiniLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind fills it with the same object as bg, so the two always refer
     * to one view. It is kept private and reached through getRoot.
     */
    @NonNull private final AutoRelativeLayout rootView;

    /**
     * The root layout itself, not a child found by ID. bind gets it by casting the root view, so
     * it is the same object as rootView.
     */
    @NonNull public final AutoRelativeLayout bg;
    /**
     * Each field from here down is filled by one successful child lookup in bind. Because bind
     * constructs the binding only after every lookup succeeds, none of these is null in a returned
     * binding. A field's declared type is the type the lookup result is cast to on assignment.
     */
    @NonNull public final Button btnContinueOrder;
    @NonNull public final Button btnEatRoom;
    @NonNull public final Button btnNumberKeyboard;
    @NonNull public final Button btnTakeOut;
    @NonNull public final EditText etChooseFoodInputBarcode;
    @NonNull public final GridView gvFood;
    @NonNull public final GridView gvFunction;
    @NonNull public final GridView gvRemark;
    @NonNull public final NumberKeyboard kbv;
    @NonNull public final AutoLinearLayout llChildCategory;
    @NonNull public final AutoLinearLayout llChooseFoodChild;
    @NonNull public final AutoLinearLayout llChooseFoodOrder;
    @NonNull public final AutoLinearLayout llDefaultBtn;
    /**
     * These two are typed as the plain RelativeLayout, unlike the Auto containers around them. The
     * inflated view under each ID must be that class or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull public final RelativeLayout llGoodsList;
    @NonNull public final RelativeLayout llKbv;
    @NonNull public final AutoRelativeLayout llSingleDialog;
    @NonNull public final AutoRelativeLayout llUpdate;
    @NonNull public final ListView lvChooseFoodList;
    @NonNull public final ListView lvShowGoodsList;
    @NonNull public final TabLayout tabLayoutChildCategory;
    @NonNull public final TabLayout tabLayoutChildFood;
    @NonNull public final TextView tvChooseFoodAmount;
    @NonNull public final TextView tvChooseFoodNum;
    @NonNull public final TextView tvChooseFoodOrderNum;
    @NonNull public final TextView tvChooseFoodReduceAmount;
    @NonNull public final TextView tvChooseFoodTime;
    @NonNull public final TextView tvDialogMsg;
    @NonNull public final TextView tvMemberLevel;

    /**
     * Only bind calls this constructor, after confirming every view exists, so it stores the
     * references without checks. The argument order must match the field list exactly. Most
     * parameters share a type with a neighbour, for example four Buttons in a row, so swapped
     * arguments would still compile but wire the wrong view to a field.
     */
    private ViceFragmentVerMiniLayoutBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull AutoRelativeLayout bg,
            @NonNull Button btnContinueOrder,
            @NonNull Button btnEatRoom,
            @NonNull Button btnNumberKeyboard,
            @NonNull Button btnTakeOut,
            @NonNull EditText etChooseFoodInputBarcode,
            @NonNull GridView gvFood,
            @NonNull GridView gvFunction,
            @NonNull GridView gvRemark,
            @NonNull NumberKeyboard kbv,
            @NonNull AutoLinearLayout llChildCategory,
            @NonNull AutoLinearLayout llChooseFoodChild,
            @NonNull AutoLinearLayout llChooseFoodOrder,
            @NonNull AutoLinearLayout llDefaultBtn,
            @NonNull RelativeLayout llGoodsList,
            @NonNull RelativeLayout llKbv,
            @NonNull AutoRelativeLayout llSingleDialog,
            @NonNull AutoRelativeLayout llUpdate,
            @NonNull ListView lvChooseFoodList,
            @NonNull ListView lvShowGoodsList,
            @NonNull TabLayout tabLayoutChildCategory,
            @NonNull TabLayout tabLayoutChildFood,
            @NonNull TextView tvChooseFoodAmount,
            @NonNull TextView tvChooseFoodNum,
            @NonNull TextView tvChooseFoodOrderNum,
            @NonNull TextView tvChooseFoodReduceAmount,
            @NonNull TextView tvChooseFoodTime,
            @NonNull TextView tvDialogMsg,
            @NonNull TextView tvMemberLevel) {
        this.rootView = rootView;
        this.bg = bg;
        this.btnContinueOrder = btnContinueOrder;
        this.btnEatRoom = btnEatRoom;
        this.btnNumberKeyboard = btnNumberKeyboard;
        this.btnTakeOut = btnTakeOut;
        this.etChooseFoodInputBarcode = etChooseFoodInputBarcode;
        this.gvFood = gvFood;
        this.gvFunction = gvFunction;
        this.gvRemark = gvRemark;
        this.kbv = kbv;
        this.llChildCategory = llChildCategory;
        this.llChooseFoodChild = llChooseFoodChild;
        this.llChooseFoodOrder = llChooseFoodOrder;
        this.llDefaultBtn = llDefaultBtn;
        this.llGoodsList = llGoodsList;
        this.llKbv = llKbv;
        this.llSingleDialog = llSingleDialog;
        this.llUpdate = llUpdate;
        this.lvChooseFoodList = lvChooseFoodList;
        this.lvShowGoodsList = lvShowGoodsList;
        this.tabLayoutChildCategory = tabLayoutChildCategory;
        this.tabLayoutChildFood = tabLayoutChildFood;
        this.tvChooseFoodAmount = tvChooseFoodAmount;
        this.tvChooseFoodNum = tvChooseFoodNum;
        this.tvChooseFoodOrderNum = tvChooseFoodOrderNum;
        this.tvChooseFoodReduceAmount = tvChooseFoodReduceAmount;
        this.tvChooseFoodTime = tvChooseFoodTime;
        this.tvDialogMsg = tvDialogMsg;
        this.tvMemberLevel = tvMemberLevel;
    }

    /**
     * Satisfies ViewBinding.getRoot with a narrower return type, so callers get the
     * AutoRelativeLayout without a cast. It returns the same object as bg.
     */
    @Override
    @NonNull public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no
     * layout params for the root, so the layout_* attributes on the root element are not applied
     * until the view is added to a parent.
     */
    @NonNull public static ViceFragmentVerMiniLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets LayoutInflater generate layout params from the root's layout_*
     * attributes, even though attachToRoot is always false here. Attachment is done afterwards by
     * addView, so bind receives the inflated root in both cases. When attachToParent is true,
     * parent must be non-null, because addView is called on it.
     */
    @NonNull public static ViceFragmentVerMiniLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that inflate returns the layout's own root rather than
        // parent, and bind needs that root. With true, the returned view would be parent, and the
        // cast in bind would apply to the wrong object.
        View root = inflater.inflate(R.layout.vice_fragment_ver_mini_layout, parent, false);
        if (attachToParent) {
            // addView keeps the layout params already set on root during inflation, so the root
            // retains the sizing its layout declares.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required child in a fixed nested order, and each step runs only if the
     * previous view was found. The variable id always holds the ID of the last lookup attempted,
     * so when a step yields null, control falls through to the end with id naming exactly that
     * view. For example, if btn_continue_order and btn_eat_room are found but btn_number_keyboard
     * is absent, id is R.id.btn_number_keyboard at the throw, and the later IDs are never tried.
     */
    @NonNull public static ViceFragmentVerMiniLayoutBinding bind(@NonNull View rootView) {
        // The root is cast rather than looked up by ID. A root of any other class throws
        // ClassCastException here, before any child is checked.
        AutoRelativeLayout bg = (AutoRelativeLayout) rootView;
        int id = R.id.btn_continue_order;
        // ViewBindings.findChildViewById searches below rootView and returns null if no view there
        // carries the ID. Its generic result is cast to the declared local type on assignment. A
        // view with the right ID but an incompatible class therefore throws ClassCastException
        // instead of reaching the null check.
        Button btnContinueOrder = ViewBindings.findChildViewById(rootView, id);
        if (btnContinueOrder != null) {
            // Each later step follows the same order: set id first, then look up. This keeps id
            // correct for the error path even when the lookup fails.
            id = R.id.btn_eat_room;
            Button btnEatRoom = ViewBindings.findChildViewById(rootView, id);
            if (btnEatRoom != null) {
                id = R.id.btn_number_keyboard;
                Button btnNumberKeyboard = ViewBindings.findChildViewById(rootView, id);
                if (btnNumberKeyboard != null) {
                    id = R.id.btn_take_out;
                    Button btnTakeOut = ViewBindings.findChildViewById(rootView, id);
                    if (btnTakeOut != null) {
                        id = R.id.et_choose_food_input_barcode;
                        EditText etChooseFoodInputBarcode = ViewBindings.findChildViewById(rootView, id);
                        if (etChooseFoodInputBarcode != null) {
                            id = R.id.gv_food;
                            GridView gvFood = ViewBindings.findChildViewById(rootView, id);
                            if (gvFood != null) {
                                id = R.id.gv_function;
                                GridView gvFunction = ViewBindings.findChildViewById(rootView, id);
                                if (gvFunction != null) {
                                    id = R.id.gv_remark;
                                    GridView gvRemark = ViewBindings.findChildViewById(rootView, id);
                                    if (gvRemark != null) {
                                        id = R.id.kbv;
                                        // NumberKeyboard is an app view class, so the layout must
                                        // place that class or a subclass under this ID for the
                                        // assignment to succeed.
                                        NumberKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
                                        if (kbv != null) {
                                            id = R.id.ll_child_category;
                                            AutoLinearLayout llChildCategory = ViewBindings.findChildViewById(rootView, id);
                                            if (llChildCategory != null) {
                                                id = R.id.ll_choose_food_child;
                                                AutoLinearLayout llChooseFoodChild = ViewBindings.findChildViewById(rootView, id);
                                                if (llChooseFoodChild != null) {
                                                    id = R.id.ll_choose_food_order;
                                                    AutoLinearLayout llChooseFoodOrder = ViewBindings.findChildViewById(rootView, id);
                                                    if (llChooseFoodOrder != null) {
                                                        id = R.id.ll_default_btn;
                                                        AutoLinearLayout llDefaultBtn = ViewBindings.findChildViewById(rootView, id);
                                                        if (llDefaultBtn != null) {
                                                            id = R.id.ll_goods_list;
                                                            RelativeLayout llGoodsList = ViewBindings.findChildViewById(rootView, id);
                                                            if (llGoodsList != null) {
                                                                id = R.id.ll_kbv;
                                                                RelativeLayout llKbv = ViewBindings.findChildViewById(rootView, id);
                                                                if (llKbv != null) {
                                                                    id = R.id.ll_single_dialog;
                                                                    AutoRelativeLayout llSingleDialog = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llSingleDialog != null) {
                                                                        id = R.id.ll_update;
                                                                        AutoRelativeLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
                                                                        if (llUpdate != null) {
                                                                            id = R.id.lv_choose_food_list;
                                                                            ListView lvChooseFoodList = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lvChooseFoodList != null) {
                                                                                id = R.id.lv_show_goods_list;
                                                                                ListView lvShowGoodsList = ViewBindings.findChildViewById(rootView, id);
                                                                                if (lvShowGoodsList != null) {
                                                                                    id = R.id.tab_layout_child_category;
                                                                                    TabLayout tabLayoutChildCategory = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tabLayoutChildCategory != null) {
                                                                                        id = R.id.tab_layout_child_food;
                                                                                        TabLayout tabLayoutChildFood = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tabLayoutChildFood != null) {
                                                                                            id = R.id.tv_choose_food_amount;
                                                                                            TextView tvChooseFoodAmount = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvChooseFoodAmount != null) {
                                                                                                id = R.id.tv_choose_food_num;
                                                                                                TextView tvChooseFoodNum = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvChooseFoodNum != null) {
                                                                                                    id = R.id.tv_choose_food_order_num;
                                                                                                    TextView tvChooseFoodOrderNum = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvChooseFoodOrderNum != null) {
                                                                                                        id = R.id.tv_choose_food_reduce_amount;
                                                                                                        TextView tvChooseFoodReduceAmount = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvChooseFoodReduceAmount != null) {
                                                                                                            id = R.id.tv_choose_food_time;
                                                                                                            TextView tvChooseFoodTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvChooseFoodTime != null) {
                                                                                                                id = R.id.tv_dialog_msg;
                                                                                                                TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvDialogMsg != null) {
                                                                                                                    id = R.id.tv_member_level;
                                                                                                                    TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvMemberLevel != null) {
                                                                                                                        // Reached only when all twenty-eight lookups
                                                                                                                        // returned a view. bg is passed twice, first as the
                                                                                                                        // private root and then as the public bg field,
                                                                                                                        // matching the constructor's first two parameters.
                                                                                                                        return new ViceFragmentVerMiniLayoutBinding(bg,
                                                                                                                                bg, btnContinueOrder, btnEatRoom, btnNumberKeyboard,
                                                                                                                                btnTakeOut, etChooseFoodInputBarcode, gvFood, gvFunction,
                                                                                                                                gvRemark, kbv, llChildCategory, llChooseFoodChild,
                                                                                                                                llChooseFoodOrder, llDefaultBtn, llGoodsList, llKbv,
                                                                                                                                llSingleDialog, llUpdate, lvChooseFoodList, lvShowGoodsList,
                                                                                                                                tabLayoutChildCategory, tabLayoutChildFood, tvChooseFoodAmount,
                                                                                                                                tvChooseFoodNum, tvChooseFoodOrderNum, tvChooseFoodReduceAmount,
                                                                                                                                tvChooseFoodTime, tvDialogMsg, tvMemberLevel);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric ID into
        // its resource name, so the message identifies the missing view by name rather than by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this class catches the exception. Callers of bind, and of both inflate
        // overloads through it, receive it directly when the layout lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

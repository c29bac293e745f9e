/*
 * Binds the views of the fragment_sell_detail layout to typed, final fields, so callers can reach
 * each one without doing their own id lookups. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or they call bind directly with a
 * root that is already inflated. bind checks every required id in a fixed order. It then either
 * builds the object through the private constructor or throws a NullPointerException naming the
 * first id it could not find. Once built, the object holds nothing but view references, and
 * getRoot returns the layout's root view.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.MiniKeyboard;
import com.welletra.frontdesk.module.main.view.NumberKeyboard;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements ViewBinding, whose only required method is getRoot; every other member is a view
 * reference or a static factory. Instances cannot change after construction because every field is
 * final and is set exactly once.
 */
public final class FragmentSellDetailBinding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed only through getRoot. bind passes the same
     * object here and to bg, so both fields point at one view.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    /**
     * Public handle to the root view. bind casts rootView to AutoRelativeLayout and passes that
     * one reference both here and as rootView, so changing bg's properties changes the root
     * itself.
     */
    @NonNull
    public final AutoRelativeLayout bg;

    @NonNull
    public final Button btnNumberKeyboard;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etInputBarcode;

    @NonNull
    public final EditText etInputNum;

    @NonNull
    public final EditText etOrdNo;

    @NonNull
    public final GridView gvFunction;

    @NonNull
    public final GridView gvRemark;

    @NonNull
    public final ImageView ivAi;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final NumberKeyboard kbv;

    @NonNull
    public final AutoRelativeLayout llAiPredict;

    @NonNull
    public final AutoLinearLayout llBottom;

    @NonNull
    public final AutoLinearLayout llChildCategory;

    @NonNull
    public final AutoLinearLayout llChooseGoodsChild;

    @NonNull
    public final AutoLinearLayout llChooseGoodsOrder;

    /**
     * Typed as plain RelativeLayout, unlike the Auto-prefixed containers around it. The view found
     * under ll_goods_list must be a RelativeLayout or a subclass of one, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llGoodsList;

    @NonNull
    public final RelativeLayout llKbv;

    @NonNull
    public final AutoLinearLayout llMember;

    @NonNull
    public final AutoLinearLayout llMessage;

    @NonNull
    public final AutoRelativeLayout llMiniKbv;

    @NonNull
    public final AutoLinearLayout llTotalAmount;

    @NonNull
    public final AutoRelativeLayout llUpdate;

    @NonNull
    public final ListView lvChooseGoodsList;

    @NonNull
    public final ListView lvShowGoodsList;

    @NonNull
    public final MiniKeyboard miniKbv;

    @NonNull
    public final Spinner spPaymentPriority;

    @NonNull
    public final TabLayout tabLayoutChildCategory;

    @NonNull
    public final TabLayout tabLayoutChildGoods;

    @NonNull
    public final TextView tvBuyerName;

    @NonNull
    public final TextView tvChooseGoodsAmount;

    @NonNull
    public final TextView tvChooseGoodsNum;

    @NonNull
    public final TextView tvChooseGoodsOrderNum;

    @NonNull
    public final TextView tvChooseGoodsTime;

    @NonNull
    public final TextView tvEmployee;

    @NonNull
    public final TextView tvMemberBalance;

    @NonNull
    public final TextView tvMemberId;

    @NonNull
    public final TextView tvMemberLevel;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvReduceAmount;

    @NonNull
    public final TextView tvTotalBalance;

    @NonNull
    public final TextView tvTotalCurrency;

    @NonNull
    public final ViewPager viewPagerChildChild;

    @NonNull
    public final ViewPager viewPagerChildGoods;

    /**
     * Declared as plain View, so a view of any class under vw_member passes; bind checks only that
     * it is present.
     */
    @NonNull
    public final View vwMember;

    /**
     * Private, so bind is the only way to build an instance. The constructor does no checks of its
     * own and only stores the references in the order it receives them. Adding a view means adding
     * a field, a parameter here, an assignment below, a lookup in bind and an argument in bind's
     * final call, each in the same position.
     */
    private FragmentSellDetailBinding(@NonNull AutoRelativeLayout rootView,
                                      @NonNull AutoRelativeLayout bg, @NonNull Button btnNumberKeyboard,
                                      @NonNull Button btnOk, @NonNull EditText etInputBarcode,
                                      @NonNull EditText etInputNum, @NonNull EditText etOrdNo,
                                      @NonNull GridView gvFunction, @NonNull GridView gvRemark,
                                      @NonNull ImageView ivAi, @NonNull ImageView ivClear,
                                      @NonNull ImageView ivClose, @NonNull ImageView ivInfo,
                                      @NonNull NumberKeyboard kbv,
                                      @NonNull AutoRelativeLayout llAiPredict,
                                      @NonNull AutoLinearLayout llBottom,
                                      @NonNull AutoLinearLayout llChildCategory,
                                      @NonNull AutoLinearLayout llChooseGoodsChild,
                                      @NonNull AutoLinearLayout llChooseGoodsOrder,
                                      @NonNull RelativeLayout llGoodsList, @NonNull RelativeLayout llKbv,
                                      @NonNull AutoLinearLayout llMember,
                                      @NonNull AutoLinearLayout llMessage,
                                      @NonNull AutoRelativeLayout llMiniKbv,
                                      @NonNull AutoLinearLayout llTotalAmount,
                                      @NonNull AutoRelativeLayout llUpdate, @NonNull ListView lvChooseGoodsList,
                                      @NonNull ListView lvShowGoodsList, @NonNull MiniKeyboard miniKbv,
                                      @NonNull Spinner spPaymentPriority,
                                      @NonNull TabLayout tabLayoutChildCategory,
                                      @NonNull TabLayout tabLayoutChildGoods, @NonNull TextView tvBuyerName,
                                      @NonNull TextView tvChooseGoodsAmount, @NonNull TextView tvChooseGoodsNum,
                                      @NonNull TextView tvChooseGoodsOrderNum,
                                      @NonNull TextView tvChooseGoodsTime, @NonNull TextView tvEmployee,
                                      @NonNull TextView tvMemberBalance, @NonNull TextView tvMemberId,
                                      @NonNull TextView tvMemberLevel, @NonNull TextView tvMessage,
                                      @NonNull TextView tvNickname, @NonNull TextView tvPhoneNumber,
                                      @NonNull TextView tvReduceAmount, @NonNull TextView tvTotalBalance,
                                      @NonNull TextView tvTotalCurrency,
                                      @NonNull ViewPager viewPagerChildChild,
                                      @NonNull ViewPager viewPagerChildGoods, @NonNull View vwMember) {
        this.rootView = rootView;
        this.bg = bg;
        this.btnNumberKeyboard = btnNumberKeyboard;
        this.btnOk = btnOk;
        this.etInputBarcode = etInputBarcode;
        this.etInputNum = etInputNum;
        this.etOrdNo = etOrdNo;
        this.gvFunction = gvFunction;
        this.gvRemark = gvRemark;
        this.ivAi = ivAi;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivInfo = ivInfo;
        this.kbv = kbv;
        this.llAiPredict = llAiPredict;
        this.llBottom = llBottom;
        this.llChildCategory = llChildCategory;
        this.llChooseGoodsChild = llChooseGoodsChild;
        this.llChooseGoodsOrder = llChooseGoodsOrder;
        this.llGoodsList = llGoodsList;
        this.llKbv = llKbv;
        this.llMember = llMember;
        this.llMessage = llMessage;
        this.llMiniKbv = llMiniKbv;
        this.llTotalAmount = llTotalAmount;
        this.llUpdate = llUpdate;
        this.lvChooseGoodsList = lvChooseGoodsList;
        this.lvShowGoodsList = lvShowGoodsList;
        this.miniKbv = miniKbv;
        this.spPaymentPriority = spPaymentPriority;
        this.tabLayoutChildCategory = tabLayoutChildCategory;
        this.tabLayoutChildGoods = tabLayoutChildGoods;
        this.tvBuyerName = tvBuyerName;
        this.tvChooseGoodsAmount = tvChooseGoodsAmount;
        this.tvChooseGoodsNum = tvChooseGoodsNum;
        this.tvChooseGoodsOrderNum = tvChooseGoodsOrderNum;
        this.tvChooseGoodsTime = tvChooseGoodsTime;
        this.tvEmployee = tvEmployee;
        this.tvMemberBalance = tvMemberBalance;
        this.tvMemberId = tvMemberId;
        this.tvMemberLevel = tvMemberLevel;
        this.tvMessage = tvMessage;
        this.tvNickname = tvNickname;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvReduceAmount = tvReduceAmount;
        this.tvTotalBalance = tvTotalBalance;
        this.tvTotalCurrency = tvTotalCurrency;
        this.viewPagerChildChild = viewPagerChildChild;
        this.viewPagerChildGoods = viewPagerChildGoods;
        this.vwMember = vwMember;
    }

    /**
     * Meets ViewBinding.getRoot with a narrower return type, so callers get an AutoRelativeLayout
     * without a cast. It returns the exact view that bind received.
     */
    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
     * turn the root element's layout_ attributes into LayoutParams, so the caller must supply
     * params when it adds the returned root somewhere.
     */
    @NonNull
    public static FragmentSellDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because a true flag leads straight to
     * parent.addView below.
     */
    @NonNull
    public static FragmentSellDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when the caller asked to attach. With false,
        // LayoutInflater returns the inflated layout root and still uses parent to build its
        // LayoutParams. With true it would return parent, which bind would then cast to
        // AutoRelativeLayout and search as if it were the layout root.
        View root = inflater.inflate(R.layout.fragment_sell_detail, parent, false);
        // Attaching is done here by hand. addView with one argument appends root as parent's last
        // child and keeps the LayoutParams that the inflater generated from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the lookups, so a layout lacking any required id makes this call throw
        // instead of returning a partial binding.
        return bind(root);
    }

    /**
     * rootView must be the layout's root and an AutoRelativeLayout, or the first cast throws
     * ClassCastException before any id is checked. Each call builds a new binding, so binding the
     * same tree twice gives two objects that refer to the same views.
     */
    @NonNull
    public static FragmentSellDetailBinding bind(@NonNull View rootView) {
        // Leaves the block as soon as a required view is missing; id then names that view.
        int id;
        // A labeled block, not a loop: Java lets a labeled break leave any labeled statement, so
        // each failed check skips the return and continues after the closing brace. The label and
        // the String declared after the block share the name missingId, which is legal because
        // labels live in their own namespace.
        missingId:
        {
            // bg needs no lookup because it is the root itself. This cast is its only check, and a
            // root of any other class throws here.
            AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

            // id is set before each lookup so that it still holds the id just tried when a break
            // happens. The generic result is cast to Button on assignment, so a view of another
            // class under this id throws ClassCastException instead of leading to a break.
            id = R.id.btn_number_keyboard;
            Button btnNumberKeyboard = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view inside rootView has this id. For example, if
            // btn_number_keyboard is absent, the break leaves id equal to
            // R.id.btn_number_keyboard, and nothing after this point is looked up.
            if (btnNumberKeyboard == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.et_input_barcode;
            EditText etInputBarcode = ViewBindings.findChildViewById(rootView, id);
            if (etInputBarcode == null) {
                break missingId;
            }

            id = R.id.et_input_num;
            EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
            if (etInputNum == null) {
                break missingId;
            }

            id = R.id.et_ord_no;
            EditText etOrdNo = ViewBindings.findChildViewById(rootView, id);
            if (etOrdNo == null) {
                break missingId;
            }

            id = R.id.gv_function;
            GridView gvFunction = ViewBindings.findChildViewById(rootView, id);
            if (gvFunction == null) {
                break missingId;
            }

            id = R.id.gv_remark;
            GridView gvRemark = ViewBindings.findChildViewById(rootView, id);
            if (gvRemark == null) {
                break missingId;
            }

            id = R.id.iv_ai;
            ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
            if (ivAi == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            // The same type check applies here: the view under kbv must be a NumberKeyboard, and
            // later the one under mini_kbv must be a MiniKeyboard, or the assignment throws.
            id = R.id.kbv;
            NumberKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
            if (kbv == null) {
                break missingId;
            }

            id = R.id.ll_ai_predict;
            AutoRelativeLayout llAiPredict = ViewBindings.findChildViewById(rootView, id);
            if (llAiPredict == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            AutoLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_child_category;
            AutoLinearLayout llChildCategory = ViewBindings.findChildViewById(rootView, id);
            if (llChildCategory == null) {
                break missingId;
            }

            id = R.id.ll_choose_goods_child;
            AutoLinearLayout llChooseGoodsChild = ViewBindings.findChildViewById(rootView, id);
            if (llChooseGoodsChild == null) {
                break missingId;
            }

            id = R.id.ll_choose_goods_order;
            AutoLinearLayout llChooseGoodsOrder = ViewBindings.findChildViewById(rootView, id);
            if (llChooseGoodsOrder == null) {
                break missingId;
            }

            // These two lookups expect RelativeLayout rather than the AutoRelativeLayout used for
            // ll_ai_predict above. Any RelativeLayout or subclass of one is accepted.
            id = R.id.ll_goods_list;
            RelativeLayout llGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsList == null) {
                break missingId;
            }

            id = R.id.ll_kbv;
            RelativeLayout llKbv = ViewBindings.findChildViewById(rootView, id);
            if (llKbv == null) {
                break missingId;
            }

            id = R.id.ll_member;
            AutoLinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
            if (llMember == null) {
                break missingId;
            }

            id = R.id.ll_message;
            AutoLinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
            if (llMessage == null) {
                break missingId;
            }

            id = R.id.ll_mini_kbv;
            AutoRelativeLayout llMiniKbv = ViewBindings.findChildViewById(rootView, id);
            if (llMiniKbv == null) {
                break missingId;
            }

            id = R.id.ll_total_amount;
            AutoLinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (llTotalAmount == null) {
                break missingId;
            }

            id = R.id.ll_update;
            AutoRelativeLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llUpdate == null) {
                break missingId;
            }

            id = R.id.lv_choose_goods_list;
            ListView lvChooseGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (lvChooseGoodsList == null) {
                break missingId;
            }

            id = R.id.lv_show_goods_list;
            ListView lvShowGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (lvShowGoodsList == null) {
                break missingId;
            }

            id = R.id.mini_kbv;
            MiniKeyboard miniKbv = ViewBindings.findChildViewById(rootView, id);
            if (miniKbv == null) {
                break missingId;
            }

            // Spinner and the two TabLayout lookups below follow the same pattern. Only a missing
            // view reaches the throw; a view of the wrong class fails earlier at the assignment.
            id = R.id.sp_payment_priority;
            Spinner spPaymentPriority = ViewBindings.findChildViewById(rootView, id);
            if (spPaymentPriority == null) {
                break missingId;
            }

            id = R.id.tab_layout_child_category;
            TabLayout tabLayoutChildCategory = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutChildCategory == null) {
                break missingId;
            }

            id = R.id.tab_layout_child_goods;
            TabLayout tabLayoutChildGoods = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutChildGoods == null) {
                break missingId;
            }

            // The remaining tv_ lookups differ only in id and variable name. Their order matters
            // only for which id gets reported when several are missing. For example, with both
            // tv_buyer_name and tv_message absent, only tv_buyer_name is named, because its check
            // comes first.
            id = R.id.tv_buyer_name;
            TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyerName == null) {
                break missingId;
            }

            id = R.id.tv_choose_goods_amount;
            TextView tvChooseGoodsAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseGoodsAmount == null) {
                break missingId;
            }

            id = R.id.tv_choose_goods_num;
            TextView tvChooseGoodsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseGoodsNum == null) {
                break missingId;
            }

            id = R.id.tv_choose_goods_order_num;
            TextView tvChooseGoodsOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseGoodsOrderNum == null) {
                break missingId;
            }

            id = R.id.tv_choose_goods_time;
            TextView tvChooseGoodsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseGoodsTime == null) {
                break missingId;
            }

            id = R.id.tv_employee;
            TextView tvEmployee = ViewBindings.findChildViewById(rootView, id);
            if (tvEmployee == null) {
                break missingId;
            }

            id = R.id.tv_member_balance;
            TextView tvMemberBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberBalance == null) {
                break missingId;
            }

            id = R.id.tv_member_id;
            TextView tvMemberId = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberId == null) {
                break missingId;
            }

            id = R.id.tv_member_level;
            TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberLevel == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_reduce_amount;
            TextView tvReduceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvReduceAmount == null) {
                break missingId;
            }

            id = R.id.tv_total_balance;
            TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalBalance == null) {
                break missingId;
            }

            id = R.id.tv_total_currency;
            TextView tvTotalCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCurrency == null) {
                break missingId;
            }

            // The two ViewPager lookups follow the alphabetical order of their fields, so
            // view_pager_child_child is checked and reported before view_pager_child_goods.
            id = R.id.view_pager_child_child;
            ViewPager viewPagerChildChild = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerChildChild == null) {
                break missingId;
            }

            id = R.id.view_pager_child_goods;
            ViewPager viewPagerChildGoods = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerChildGoods == null) {
                break missingId;
            }

            // This is the last of the 48 lookups, one for every public field except bg. Getting
            // past this check means every local above is non-null.
            id = R.id.vw_member;
            View vwMember = ViewBindings.findChildViewById(rootView, id);
            if (vwMember == null) {
                break missingId;
            }

            // rootView is cast again here instead of reusing bg; both give the same object, so the
            // first two arguments are identical. The arguments must follow the constructor's
            // parameter order exactly. Many neighbours share a type, such as the run of TextViews,
            // so swapping two of them would still compile but bind the wrong views.
            return new FragmentSellDetailBinding((AutoRelativeLayout) rootView, bg, btnNumberKeyboard,
                    btnOk, etInputBarcode, etInputNum, etOrdNo, gvFunction, gvRemark, ivAi,
                    ivClear, ivClose, ivInfo, kbv, llAiPredict, llBottom, llChildCategory,
                    llChooseGoodsChild, llChooseGoodsOrder, llGoodsList, llKbv, llMember,
                    llMessage, llMiniKbv, llTotalAmount, llUpdate, lvChooseGoodsList,
                    lvShowGoodsList, miniKbv, spPaymentPriority, tabLayoutChildCategory,
                    tabLayoutChildGoods, tvBuyerName, tvChooseGoodsAmount, tvChooseGoodsNum,
                    tvChooseGoodsOrderNum, tvChooseGoodsTime, tvEmployee, tvMemberBalance,
                    tvMemberId, tvMemberLevel, tvMessage, tvNickname, tvPhoneNumber,
                    tvReduceAmount, tvTotalBalance, tvTotalCurrency, viewPagerChildChild,
                    viewPagerChildGoods, vwMember);
        }
        // This is reached only by a break, so id holds the id of the first view that was not
        // found. getResourceName gives the full "package:type/entry" form. For example, a missing
        // btn_ok is reported as "com.welletra.frontdesk:id/btn_ok".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only from a break, so the method never returns null or a binding with a missing
        // view. The exception is not caught here and propagates to the caller of bind or of either
        // inflate method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

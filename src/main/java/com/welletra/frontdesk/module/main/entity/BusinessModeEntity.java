/*
 * Shop configuration response made of a nested shop settings object and a list of blacklist
 * entries, filled by Gson from the shop_info and blacklist keys. Every setting is held as a
 * string, including flags, rates and precision, so reading code must convert or compare text.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

/**
 * Description: 获取营业方式
 */
public class BusinessModeEntity extends BaseResponseEntity {

    /**
     * Stays null when the payload has no shop_info key, because Gson leaves absent keys at their
     * default value.
     */
    @SerializedName("shop_info")
    public shopEntity shopInfo;
    public List<blacklistEntity> blacklist;

    /**
     * All switches here are text; only frontDeskTableFlag states its values, 0 for no and 1 for
     * yes, so check how the others are set before comparing them.
     */
    public class shopEntity {
        @SerializedName("front_desk_table_flag")
        public String frontDeskTableFlag;//前台是否允许开台 0:否 1:是
        @SerializedName("change_table_print_flag")
        public String changeTablePrintFlag;//换台后是否自动打印
        @SerializedName("business_mode")
        public String businessMode;
        /**
         * Rate and precision arrive as text and are null when missing, so parse and null-check
         * them before any arithmetic.
         */
        @SerializedName("service_charge_rate")
        public String serviceChargeRate;
        @SerializedName("round_precision")
        public String roundPrecision;
        /**
         * Decoded as one string, so the JSON value must be a string or primitive; an array under
         * this key makes Gson fail to parse the whole response.
         */
        @SerializedName("pay_type_list")
        public String payTypeList;
        @SerializedName("third_pay_type")
        public String thirdPayType;
        @SerializedName("is_show_mem_card")
        public String isShowMemCard;
        @SerializedName("is_show_goods_pic")
        public String isShowGoodsPic;
        @SerializedName("is_show_hold")
        public String isShowHold;
        @SerializedName("is_activated")
        public String isActivated;//是否激活
        @SerializedName("is_ele_auto_accept")
        public String isEleAutoAccept;//是否饿了么自动接单
        @SerializedName("refund_auth_code_type")
        public String refundAuthCodeType;
        @SerializedName("print_code_page")
        public String printCodePage;
        @SerializedName("is_multi_mode")
        public String isMultiMode;//是否为多营业方式
        @SerializedName("is_zero_stock_sale")
        public String isZeroStockSale;
        @SerializedName("is_input_consumers_num")
        public String isInputConsumersNum;//是否输入就餐人数
        @SerializedName("is_hide_remain")
        public String isHideRemain;//是否隐藏商品剩余库存
        @SerializedName("is_delivery_valid")
        public String isDeliveryValid;
        @SerializedName("price_mode")
        public String priceMode;
        @SerializedName("is_auto_clear")
        public String isAutoClear;
        @SerializedName("discount_type")
        public String discountType;
        @SerializedName("discount_rate")
        public String discountRate;
        @SerializedName("is_discount_gone")
        public String isDiscountGone;
        @SerializedName("is_mt_auto_accept")
        public String isMtAutoAccept;
        @SerializedName("is_presenter_mode")
        public String isPresenterMode;//是否为自动点单
        @SerializedName("is_cover_charge")
        public String isCoverCharge;//是否有茶位费
        @SerializedName("cover_charge_goods_uniqid")
        public String coverChargeGoodsUniqid;//有茶位费的商品Uniqid
    }

    /**
     * One blacklist entry pairing a package name, read from package_name, with a free-text
     * description.
     */
    public class blacklistEntity {
        @SerializedName("package_name")
        public String packageName;
        public String description;
    }
}

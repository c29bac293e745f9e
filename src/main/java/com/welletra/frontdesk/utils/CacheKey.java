/*
 * Names the SharedPreferences entries the app reads and writes: login and shop details, screen and
 * printing options, scale settings, payment setup and key material. The string values, not the
 * constant names, are what is stored. Changing a value orphans data already saved under the old
 * one, and camelCase values such as merchantId and printTypeId must stay as written for the same
 * reason. Every value here is distinct, so no two constants share an entry. The stored type is
 * fixed by whichever cache method writes a key, and reading it back with another type makes
 * SharedPreferences throw ClassCastException.
 */
package com.welletra.frontdesk.utils;

/**
 * @desc SharedPreferences缓存文件的缓存key常量类
 *
 */

public class CacheKey {

    //类型
    public static final String TYPE = "type";
    //登录账号
    public static final String PHONE = "phone";
    //登录密码
    public static final String PASSWORD = "password";
    //AI口令
    public static final String AI_PASSPHRASE = "ai_passphrase";
    //merchantId
    public static final String MERCHANT_ID = "merchantId";
    //subUid
    public static final String SUB_UID = "subUid";
    //设备编号
    public static final String DEVICE_NO = "device_no";
    //门店是否激活
    public static final String SHOP_IS_ACTIVATED = "shop_is_activated";
    //用户是否激活
    public static final String USER_IS_ACTIVATED = "user_is_activated";
    //商品数据
    public static final String GOODS_LIST = "goods_list";
    //商品开始时间
    public static final String GOODS_START_TIME = "goods_start_time";
    //条码打印机的每行字符数
    public static final String LABEL_CHARS_PER_LINE = "label_chars_per_line";
    //会员等级
    public static final String MEMBER_LEVEL = "member_level";
    //价格优先级位置
    public static final String PRICE_PRIORITY_POSITION = "price_priority_position";
    //生命周期状态
    public static final String LIFECYCLE_STATE = "lifecycle_state";
    //前台桌位显示样式
    public static final String FRONT_DESK_TABLE_FLAG = "front_desk_table_flag";
    /**
     * A separate entry from FRONT_DESK_TABLE_FLAG, so the two flags are stored and changed
     * independently.
     */
    public static final String ASSISTANT_TABLE_FLAG = "assistant_table_flag";
    //是否显示会员卡信息
    public static final String IS_SHOW_MEM_CARD = "is_show_mem_card";
    //是否显示暂存按钮
    public static final String IS_SHOW_HOLD = "is_show_hold";
    //更多页面是否显示
    public static final String MORE_PAGE_VISIBLE = "more_page_visible";
    //更多页面是否存在
    public static final String MORE_PAGE_EXIST = "more_page_exist";
    //桌位页面是否存在
    public static final String TABLE_PAGE_EXIST = "table_page_exist";
    /**
     * A distinct entry from TABLE_PAGE_EXIST; writing one leaves the other unchanged.
     */
    public static final String TABLE_EXIST_DETAIL_PAGE = "table_exist_detail_page";
    //入库页面是否显示
    public static final String STOCK_IN_VISIBLE = "stock_in_visible";
    //打印机类型id
    public static final String PRINTER_TYPE_ID = "printTypeId";
    //小票打印机
    public static final String FRONT_PRINTER = "front_printer";
    //纸张支持
    public static final String PAPER_SUPPORT = "paper_support";
    //是否启用秤
    public static final String ENABLE_SCALE = "enable_scale";
    //是否有副屏
    public static final String HAS_PRESENTATION = "has_presentation";
    //是否是副屏模式
    public static final String IS_PRESENTER_MODE = "is_presenter_mode";
    //支付方式
    public static final String PAYMENT_TYPE = "payment_type";
    //经营模式
    public static final String BUSINESS_MODE = "business_mode";
    //价格模式
    public static final String PRICE_MODE = "price_mode";
    //折扣类型
    public static final String DISCOUNT_TYPE = "discount_type";
    //折扣率
    public static final String DISCOUNT_RATE = "discount_rate";
    //服务费率
    public static final String SERVICE_CHARGE_RATE = "service_charge_rate";
    //是否允许零库存销售
    public static final String IS_ZERO_STOCK_SALE = "is_zero_stock_sale";
    //是否展示商品图片
    public static final String IS_SHOW_GOODS_PIC = "is_show_goods_pic";
    //是否隐藏折扣
    public static final String IS_DISCOUNT_GONE = "is_discount_gone";
    //是否自动清空
    public static final String IS_AUTO_CLEAR = "is_auto_clear";
    //是否隐藏剩余
    public static final String IS_HIDE_REMAIN = "is_hide_remain";
    //是否输入就餐人数
    public static final String IS_INPUT_CONSUMERS_NUM = "is_input_consumers_num";
    //是否收取餐位费
    public static final String IS_COVER_CHARGE = "is_cover_charge";
    //餐位费商品 uniqid
    public static final String COVER_CHARGE_GOODS_UNIQID = "cover_charge_goods_uniqid";
    //外卖是否有效
    public static final String IS_DELIVERY_VALID = "is_delivery_valid";
    //美团外卖是否自动接单
    public static final String IS_MT_AUTO_ACCEPT = "is_mt_auto_accept";
    //饿了么是否自动接单
    public static final String IS_ELE_AUTO_ACCEPT = "is_ele_auto_accept";
    //换桌是否打印
    public static final String CHANGE_TABLE_PRINT_FLAG = "change_table_print_flag";
    //支付类型列表
    public static final String PAY_TYPE_LIST = "pay_type_list";
    //收银员列表
    public static final String CASHIER_LIST = "cashier_list";
    //公钥(pem)
    public static final String PUBLIC_PEM = "public_pem";
    //私钥(pem)
    public static final String PRIVATE_PEM = "private_pem";
    //秤
    // 连接方式
    public static final String SCALE_CONN_METHOD = "scale_conn_method";
    //端口号
    public static final String SCALE_PORT_NAME = "scale_port_name";
    //波特率
    public static final String SCALE_BAUDRATE = "scale_baudrate";
    //厂商
    public static final String SCALE_VENDOR_INDEX = "scale_vendor_index";
    //打印机编码方案
    public static final String PRINT_CODE_PAGE = "print_code_page";
    //整单备注列表
    public static final String BILL_REMARK_LIST = "bill_remark_list";
    //门店备注列表
    public static final String SHOP_REMARK_LIST = "shop_remark_list";
    //入库明细是否更新
    public static final String STOCK_IN_DETAIL_IS_UPDATED = "stock_in_detail_is_updated";
    //出库明细是否更新
    public static final String STOCK_OUT_DETAIL_IS_UPDATED = "stock_out_detail_is_updated";
    //报损明细是否更新
    public static final String REPORT_LOSS_DETAIL_IS_UPDATED = "report_loss_detail_is_updated";
    //退款授权码类型
    public static final String REFUND_AUTH_CODE_TYPE = "refund_auth_code_type";
    //四舍五入精度
    public static final String ROUND_PRECISION = "round_precision";

    //第三方支付配置
    public static final String THIRD_PAY_CONFIG = "third_pay_config";
    /**
     * Its own entry alongside THIRD_PAY_CONFIG; updating one does not rewrite the other.
     */
    public static final String THIRD_PAY_TYPE = "third_pay_type";
    //belritra
    public static final String BELRITRA_APP_ID = "belritra_app_id";
    /**
     * Held as a plain string entry next to the app id above; its format is set entirely by the
     * code that writes it.
     */
    public static final String BELRITRA_APP_TOKEN = "belritra_app_token";
    /**
     * This is only the entry name. If the stored value is passed to AESUtil as a key, it must
     * encode to 16, 24 or 32 bytes.
     */
    public static final String BELRITRA_AES_KEY = "belritra_aes_key";
}

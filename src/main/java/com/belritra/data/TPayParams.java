/*
 * Holds only compile-time constants for the payment code: string keys for request and result
 * parameters, int request codes and modes, and string result and tag values. Every field is public
 * static final, and none holds state or behavior. The string and int values are inlined into the
 * classes that read them, so changing one means recompiling those callers. The four-digit
 * BT_ERROR_* codes start with 2, the other four-digit ERROR_* codes start with 1, 3 or 5, and
 * ERROR_TRADE_* are two-digit. Result codes are strings, so compare them with equals, not ==.
 */
package com.belritra.data;

/**
 * 支付相关的常量类
 */
public class TPayParams {

    /**
     * 包名，固定参数名
     */
    public static final String PACK_NAME = "package_name";

    /**
     * 请求模式，固定参数名
     */
    public static final String REQ_MODE = "reqMode";

    /**
     * 请求类型，固定参数名
     */
    public static final String REQ_TYPE = "reqType";

    /**
     * 支付完成请求返回数据 {@link TPayParams#ENCODE_VER}，固定参数名
     */
    public static final String ENCODE_VER = "encodever";

    /**
     * 支付完成请求返回数据 {@link TPayParams#RET}，固定参数名
     */
    public static final String RET = "ret";

    /**
     * 支付完成请求返回数据 {@link TPayParams#MSG}，固定参数名
     */
    public static final String MSG = "msg";

    /**
     * 支付完成请求返回数据 {@link TPayParams#DATA}，固定参数名
     */
    public static final String DATA = "data";

    /**
     * 额外数据字段，固定参数名
     */
    public static final String EXTRA1 = "extra1";

    /**
     * 交易编号，固定参数名
     */
    public static final String RESULT_TRADE_NO = "resultTradeNo";


    /**
     * 订单号，固定参数名
     */
    public static final String RESULT_ORDER_NO = "resultOrderNo";


    /**
     * 交易状态，固定参数名
     */
    public static final String RESULT_STATUS = "resultStatus";

    /**
     * Same string as PARAMS_TRADE_NO, so both constants address one entry and cannot carry
     * different values in the same map or bundle.
     */
    public static final String TRADE_NO = "trade_no";
    /**
     * 调用支付打印的音图有信接口的请求模式
     */
    //调用音图应用
    public static final int MODE_APP = 0x00;

    //调用音图接口
    public static final int MODE_FUNCTION = 0x01;

    //调用appid加密接口
    public static final int MODE_APPID = 0x02;

    /**
     * 登录
     */
    public static final int TYPE_LOGIN = 0x01;

    /**
     * 请求对应的 RequestCode
     */
    public static final int REQUEST_TYPE_PAY = 0x1123,
            REQUEST_TYPE_CANCEL = 0x1125,
            REQUEST_TYPE_QUERY = 0x1128,
            REQUEST_TYPE_SET_PARAMS = 0x1129,//设置参数
            REQUEST_TYPE_UPLPAD_LOG = 0x1132,
            REQUEST_TYPE_PRINT = 0x1126,//打印
            REQUEST_TYPE_CHECK_UPDATE = 0x1133,
            REQUEST_DETAIL_SWIPTRADE = 0x1201,//查询交易
            REQUEST_TYPE_QUERY_TRADE_LIST = 0x1202,//交易列表查询
            REQUEST_LAST_TRADE_REPRINT = 0x1200,//最后一笔交易重打印
            REQUEST_FOR_BELRITRA = 0x1221,
            REQUEST_TYPE_CHK_AMT = 0x1141,//账户比对
            REQUEST_TYPE_SIGNOUT_SETTLE = 0x1142,//签退并结算
            REQUEST_TYPE_QUERY_SETTLE = 0x1143,//查询结算状态
            REQUEST_TYPE_POS_SIGNIN = 0x1140,//签到
            REQUEST_TYPE_QUERY_TL = 0x1158;
    /**
     * 调用有信音图的操作请求：消费
     */
    public static final String TYPE_CONSUME = "1";

    /**
     * 调用有信音图的操作请求：打印
     */
    public static final String TYPE_PRINT = "3";

    /**
     * 调用有信音图的操作请求：取消 / 退货
     */
    public static final String TYPE_CANCEL = "2";
    public static final String APP_DATA = "appdata";
    /**
     * Lowercase "appid" differs from PARAMS_APPID ("appId") only in case. Keys are case-sensitive,
     * so a value stored under one is not found under the other.
     */
    public static final String APP_ID = "appid";
    /**
     * These source codes are ints like the REQUEST_TYPE_* codes, and neither value equals any of
     * those sixteen request codes.
     */
    public static final int REQUEST_SOURCE_TAIWAN = 0x1011;
    public static final int REQUEST_SOURCE_CHINA = 0x1012;

    /**
     * 调用有信音图的操作请求：正在交易
     */
    public static final String BT_ERROR_TRADEING = "2005";

    /**
     * 调用有信音图的操作请求：用户取消操作
     */
    public static final String BT_ERROR_USER_CANCEL = "2011";

    /**
     * 调用有信音图的操作请求：未登录
     */
    public static final String BT_ERROR_NO_LOGIN = "2001";

    /**
     * 调用有信音图的操作请求：参数错误
     */
    public static final String BT_ERROR_PARAMS = "2002";

    /**
     * 调用有信音图的操作请求：类型错误
     */
    public static final String BT_ERROR_TYPE = "2003";

    /**
     * 调用有信音图的操作请求：商户订单号已存在
     */
    public static final String BT_ERROR_ORDERNO_EXITS = "2006";

    /**
     * 调用有信音图的操作请求：交易已停止
     */
    public static final String BT_ERROR_TRANS_STOP = "2010";

    /**
     * 调用有信音图的操作请求：网络异常
     */
    public static final String BT_ERROR_NET = "2007";
    /**
     * The codes in this group are not in numeric order (2015, 2200, 2013 and 2100 sit among 2001
     * to 2012), so search the whole list for a value before adding a new one.
     */
    public static final String BT_ERROR_PRINT_USED = "2015";
    /**
     * 调用有信音图的操作请求：无打印订单信息
     */
    public static final String BT_ERROR_PRINT_NO_ORDER = "2200";
    public static final String BT_ERROR_POS_USED = "2013";
    public static final String BT_ERROR_M1_VERERR = "2100";
    /**
     * 调用有信音图的操作请求：服务器异常
     */
    public static final String BT_ERROR_SERV_ERR = "2008";

    /**
     * 调用有信音图的操作请求：服务器返回数据不正常
     */
    public static final String BT_ERROR_SERV_RECVERR = "2009";

    /**
     * 调用有信音图的操作请求：重复订单号
     */
    public static final String BT_ERROR_REPEAT_ORDER = "2012";

    /**
     * 取消
     */
    public static final String ERROR_CANCEL = "1005";
    /**
     * 数据错误
     */
    public static final String ERROR_DATA = "1001";
    /**
     * 参数错误
     */
    public static final String ERROR_PARAMS = "1002";
    /**
     * 无法连接到有信音图
     */
    public static final String ERROR_NET = "1003";
    /**
     * 请求type未定义
     */
    public static final String ERROR_REQUEST_TYPE = "1006";
    /**
     * 当前pos机无有信音图正在运行
     */
    public static final String ERROR_NO_POS_APP = "3002";
    /**
     * 密码错误
     */
    public static final String ERROR_ERR_PWD = "3003";
    /**
     * 当前pos机不支持该功能
     */
    public static final String ERROR_NO_POS_FUN = "3001";
    /**
     * 对账失败
     */
    public static final String ERROR_CHK_AMT_ERR = "5002";
    /**
     * 结算失败
     */
    public static final String ERROR_SETTLE_ERR = "5003";
    /**
     * 结算状态查询失败
     */
    public static final String ERROR_QUERY_SETTLE_ERR = "5004";
    /**
     * 没有日志文件上传
     */
    public static final String ERROR_NO_LOG_UPLOAD = "5005";


    /**
     * 刷卡
     */
    public static final String TAG_CARD_PAY = "CardPay";

    /**
     * 微信
     */
    public static final String TAG_WEIXIN = "Weixin";

    /**
     * 支付宝
     */
    public static final String TAG_ALIPAY = "Alipay";

    /**
     * 扫码银联
     */
    public static final String TAG_SCAN_UNION = "ScanUnion";

    /**
     * 交易失败
     */
    public static final String ERROR_TRADE_ERR = "02";

    /**
     * 用户取消操作
     */
    public static final String ERROR_TRADE_CANCEL = "01";

    /**
     * Several keys here equal the public field names of AppData and RefundData (trade_no, amount,
     * pmt_tag, remark, openId, openKey, refund_ord_no, refund_amount), so renaming a field or a
     * key on only one side breaks that match.
     */
    public static final String PARAMS_APPID ="appId";
    public static final String PARAMS_CASH_REGISTER ="cashRegisterNo";
    public static final String PARAMS_AMOUNT ="amount";
    public static final String PARAMS_TRADE_NO ="trade_no";
    public static final String PARAMS_SALE_NO ="saleNo";
    public static final String PARAMS_REMARK ="remark";
    public static final String PARAMS_OPENID ="openId";
    public static final String PARAMS_PMT_TYPE ="pmt_type";
    public static final String PARAMS_DIALOG_TIP ="tip";
    public static final String PARAMS_IS_OPENIDPAY ="is_openid_pay";
    public static final String PARAMS_MERCHANT_NO ="merchantNo";
    public static final String PARAMS_CASHIER_NO ="cashierNo";
    public static final String PARAMS_PRINT ="printdata";
    public static final String PARAMS_IS_SALE_RETURN ="isSaleReturn";
    /**
     * Same string as REFUND_ORD_NO below, so either constant reads or writes the same entry.
     */
    public static final String PARAMS_REFUND_ORDNO ="refund_ord_no";
    public static final String PARAMS_ISTODAY ="isToday";
    public static final String PARAMS_DIST_AMT ="discount_amount";
    public static final String PARAMS_NOTIFY_URL ="notify_url";
    public static final String PARAMS_OPENKEY ="openKey";


    public static final String PRINT_TYPE = "printType";

    public static final String PARAMS_SHOW_DETAIL = "showDetail";
    public static final String PARAMS_IS_NEED_PRINT = "isNeedPrint";

    /**
     * PRINT_TYPE_TEXT has the same value as the "type":"text" example in PrintFormatData's field
     * doc.
     */
    public static final String PRINT_TYPE_TEXT = "text";
    public static final String PRINT_TYPE_BELRITRA = "belritra";

    /**
     * A string print value, separate from REQUEST_LAST_TRADE_REPRINT, which is an int request
     * code.
     */
    public static final String PRINT_TYPE_REPRINT = "reprint";


    /**
     * 退款订单号
     */
    public static final String REFUND_ORD_NO = "refund_ord_no";
    /**
     * 退款订单名
     */
    public static final String REFUND_ORD_NAME = "refund_ord_name";
    /**
     * 原价
     */
    public static final String  PARAMS_ORIG_AMT= "original_amount";
    /**
     * 退款金额
     */
    public static final String PARAMS_REFUND_AMOUNT = "refund_amount";

    public static final String PARAMS_PMT_TAG = "pmt_tag";

    public static final String PARAMS_M1_KEY = "m1_key";

    public final static String T_LINX_ACCESS = "belritra_pay";
    public final static String T_LINX_PHONE_ACCESS = "belritra_phone_pay";
}

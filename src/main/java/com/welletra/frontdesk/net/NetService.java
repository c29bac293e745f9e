/*
 * Declares the HTTP API that the front-desk client calls. Retrofit turns each method into one POST
 * whose body is form-encoded from its parameters, and sends it to a path relative to the Retrofit
 * instance's base URL. The endpoints cover key and login exchange, goods and orders, payment
 * confirmation, receipt and kitchen printing, delivery, members, and stock-in, stock-out and loss
 * records. The interface keeps no state: each call stands alone. Identifiers such as shopping_id,
 * prepay_id and device_no recur as fields across the order, payment and print calls, so callers
 * must carry them from one request to the next.
 */
package com.welletra.frontdesk.net;

import com.tencent.entity.FacePayAuthInfoEntity;
import com.tencent.entity.WxpayConfigEntity;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.base.GeneralResponseEntity;
import com.welletra.frontdesk.module.login.entity.LoginResultEntity;
import com.welletra.frontdesk.module.main.adapter.MemberEntity;
import com.welletra.frontdesk.module.main.entity.AesKeyEntity;
import com.welletra.frontdesk.module.main.entity.AppAuthTokenEntity;
import com.welletra.frontdesk.module.main.entity.AuthEntity;
import com.welletra.frontdesk.module.main.entity.BillsEntity;
import com.welletra.frontdesk.module.main.entity.BusinessModeEntity;
import com.welletra.frontdesk.module.main.entity.CalculateEntity;
import com.welletra.frontdesk.module.main.entity.CancelFoodResultEntity;
import com.welletra.frontdesk.module.main.entity.CategoryEntity;
import com.welletra.frontdesk.module.main.entity.ClassChangeRecordEntity;
import com.welletra.frontdesk.module.main.entity.CouponEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderEntity;
import com.welletra.frontdesk.module.main.entity.CustomerListEntity;
import com.welletra.frontdesk.module.main.entity.DatePrintEntity;
import com.welletra.frontdesk.module.main.entity.DeliveryEntity;
import com.welletra.frontdesk.module.main.entity.DeliveryOrderEntity;
import com.welletra.frontdesk.module.main.entity.EmployeeListEntity;
import com.welletra.frontdesk.module.main.entity.ExpiryEntity;
import com.welletra.frontdesk.module.main.entity.FrontPrinterEntity;
import com.welletra.frontdesk.module.main.entity.GoodsEntity;
import com.welletra.frontdesk.module.main.entity.HoldOrderEntity;
import com.welletra.frontdesk.module.main.entity.HoldOrderListEntity;
import com.welletra.frontdesk.module.main.entity.InfoEntity;
import com.welletra.frontdesk.module.main.entity.LogisticsEntity;
import com.welletra.frontdesk.module.main.entity.MachineEntity;
import com.welletra.frontdesk.module.main.entity.MapGoodsEntity;
import com.welletra.frontdesk.module.main.entity.MemLevelEntity;
import com.welletra.frontdesk.module.main.entity.MemberLevelEntity;
import com.welletra.frontdesk.module.main.entity.MerchantConfirmPayEntity;
import com.welletra.frontdesk.module.main.entity.OrderDetailEntity;
import com.welletra.frontdesk.module.main.entity.OrderEntity;
import com.welletra.frontdesk.module.main.entity.OrderRemindEntity;
import com.welletra.frontdesk.module.main.entity.PaymentTypeEntity;
import com.welletra.frontdesk.module.main.entity.PostPaidEntity;
import com.welletra.frontdesk.module.main.entity.PrepayEntity;
import com.welletra.frontdesk.module.main.entity.QueryKeyEntity;
import com.welletra.frontdesk.module.main.entity.RemarkEntity;
import com.welletra.frontdesk.module.main.entity.ReportLossDataEntity;
import com.welletra.frontdesk.module.main.entity.ReportLossListEntity;
import com.welletra.frontdesk.module.main.entity.SalesReportEntity;
import com.welletra.frontdesk.module.main.entity.SalesmanEntity;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.main.entity.SettlementEntity;
import com.welletra.frontdesk.module.main.entity.ShiftBillsEntity;
import com.welletra.frontdesk.module.main.entity.ShopListEntity;
import com.welletra.frontdesk.module.main.entity.StatementEntity;
import com.welletra.frontdesk.module.main.entity.StatementInitEntity;
import com.welletra.frontdesk.module.main.entity.StockEntity;
import com.welletra.frontdesk.module.main.entity.StockInDataEntity;
import com.welletra.frontdesk.module.main.entity.StockInListEntity;
import com.welletra.frontdesk.module.main.entity.StockOutDataEntity;
import com.welletra.frontdesk.module.main.entity.StockOutListEntity;
import com.welletra.frontdesk.module.main.entity.SunwafuMemberEntity;
import com.welletra.frontdesk.module.main.entity.TableEntity;
import com.welletra.frontdesk.module.main.entity.TableStatusEntity;
import com.welletra.frontdesk.module.main.entity.ThirdPayConfigEntity;
import com.welletra.frontdesk.module.main.entity.TransListEntity;
import com.welletra.frontdesk.module.main.entity.UploadImgEntity;
import com.welletra.frontdesk.module.main.entity.UserShopBalanceEntity;
import com.welletra.frontdesk.module.main.entity.VendorListEntity;
import com.welletra.frontdesk.module.main.entity.VersionEntity;
import com.welletra.frontdesk.module.main.entity.YibaoMemberEntity;
import com.welletra.frontdesk.module.present.entity.AlipayConfigEntity;
import com.welletra.frontdesk.module.present.entity.SmilePayInitEntity;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NetService {

    @FormUrlEncoded
    @POST("gateway/getkey")
    Observable<AesKeyEntity> getKey(@Field("app_token") String deviceNo);

    /**
     * The three values are sent as prepay_id, rec_trade_no and paper_type. The reply is decoded as
     * CancelFoodResultEntity, the same type returned by the cancel, refund, reprint, hurry-up and
     * shift print calls further down.
     */
    @FormUrlEncoded
    @POST("public/payResultPrint")
    Observable<CancelFoodResultEntity> payResultPrint(@Field("prepay_id") String prepayId,
                                                      @Field("rec_trade_no") String tradeNo,
                                                      @Field("paper_type") String paperType);

    /**
     * Sends five String fields in the fixed order merchant_id, password, username, sub_uid,
     * req_serial_no. The arguments are positional and share one type, so swapping two of them
     * still compiles but sends wrong values. A null argument drops its field from the body
     * entirely rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<MachineEntity> login(@Field("merchant_id") String merchant_id,
                                    @Field("password") String password,
                                    @Field("username") String username,
                                    @Field("sub_uid") String sub_uid,
                                    @Field("req_serial_no") String req_serial_no);

    /**
     * The single argument is sent under the form key "key". The response is decoded into
     * AppAuthTokenEntity.
     */
    @FormUrlEncoded
    @POST("meituan/queryAppToken")
    Observable<AppAuthTokenEntity> queryAppToken(@Field("key") String key);

    /**
     * req_serial_no also appears as a field of the five-argument login. public_key is URL-encoded
     * by Retrofit like every other field value, so callers pass the raw key text and must not
     * encode it themselves.
     */
    @FormUrlEncoded
    @POST("user/queryKey")
    Observable<QueryKeyEntity> queryKey(@Field("req_serial_no") String req_serial_no,
                                        @Field("public_key") String public_key);

    /**
     * start_time is passed through as text, so the date format is entirely the caller's choice. A
     * null start_time omits the field, while an empty string sends "start_time=" with no value;
     * these two produce different request bodies.
     */
    @FormUrlEncoded
    @POST("goods/getGoodsList")
    Observable<GoodsEntity> queryGoodsList(@Field("start_time") String start_time);

    /**
     * The whole payload travels in one form field named data. Retrofit URL-encodes the value, so a
     * caller that pre-encodes it would have it encoded twice.
     */
    @FormUrlEncoded
    @POST("service/swoole/notifyRoute")
    Observable<BaseResponseEntity> notifyRoute(@Field("data") String data);

    /**
     * The key is sent exactly as written, "Tid" with a capital T. Some calls in this interface use
     * "Tid" and others use "idT", and each key string is copied verbatim into the body.
     */
    @FormUrlEncoded
    @POST("service/common/queryLogistics")
    Observable<LogisticsEntity> queryLogistics(@Field("Tid") String Tid);

    /**
     * Either auth_code or phone may be passed as null. The null one is then left out of the body,
     * and only the other field is sent.
     */
    @FormUrlEncoded
    @POST("member/queryMember")
    Observable<MemberEntity> queryMember(@Field("auth_code") String auth_code,
                                         @Field("phone") String phone);

    @FormUrlEncoded
    @POST("service/common/queryCategory")
    Observable<CategoryEntity> queryCategory(@Field("Tid") String Tid);

    /**
     * goods_list is one form value, so any structure inside it must be serialized by the caller
     * before the call. createHoldOrder, createOrder and editOrder send the same key.
     */
    @FormUrlEncoded
    @POST("trans/calculate")
    Observable<CalculateEntity> calculate(@Field("order_type") String orderType,
                                          @Field("goods_list") String goodsList);

    /**
     * All five values, including pay_amount, are Strings. Decimal places and rounding of the
     * amount are therefore fixed by the caller; this method sends the text unchanged apart from
     * URL encoding.
     */
    @FormUrlEncoded
    @POST("trans/paymentMethod")
    Observable<PaymentTypeEntity> queryPaymentMethod(@Field("request_source") String requestSource,
                                                     @Field("shopping_id") String shoppingId,
                                                     @Field("order_type") String orderType,
                                                     @Field("pay_amount") String payAmount,
                                                     @Field("payment_type") String paymentType);

    /**
     * The parameter names differ from the wire keys. shoppingId is sent as shopping_id_list and
     * payAmount as order_pay_amount. count_rate, cashier and is_member are also passed through as
     * text.
     */
    @FormUrlEncoded
    @POST("trans/updateTrans")
    Observable<BaseResponseEntity> editOrder(@Field("type") String type,
                                             @Field("shopping_id_list") String shoppingId,
                                             @Field("count_rate") String countRate,
                                             @Field("order_pay_amount") String payAmount,
                                             @Field("goods_list") String goodsList,
                                             @Field("cashier") String cashier,
                                             @Field("is_member") String isMember);

    /**
     * The parameter named Tid is sent under the key idT, not Tid.
     */
    @FormUrlEncoded
    @POST("public/getRemarkList")
    Observable<RemarkEntity> queryRemarkList(@Field("idT") String Tid);

    /**
     * Argument order differs from createOrder: here line_up_id comes before goods_list, while
     * createOrder takes goods_list second and line_up_id third. Both are Strings, so a copied call
     * with the arguments swapped compiles silently.
     */
    @FormUrlEncoded
    @POST("trans/createHoldOrder")
    Observable<CreateHoldOrderEntity> createHoldOrder(@Field("order_type") String orderType,
                                                      @Field("line_up_id") String lineUpId,
                                                      @Field("goods_list") String goodsList);

    /**
     * Takes eighteen String arguments that map one-to-one, in order, to the keys from order_type
     * through salesman. Optional ones can be passed as null, and each null drops its key. For
     * example, leaving member_id and member_name null yields a body with sixteen fields. The reply
     * is decoded as OrderEntity.
     */
    @FormUrlEncoded
    @POST("trans/createTrans")
    Observable<OrderEntity> createOrder(@Field("order_type") String orderType,
                                        @Field("goods_list") String goodsList,
                                        @Field("line_up_id") String lineUpId,
                                        @Field("table_num") String tableNum,
                                        @Field("cashier") String cashier,
                                        @Field("consumers_num") String consumersNum,
                                        @Field("reduce_amount") String reduceAmount,
                                        @Field("remark") String remark,
                                        @Field("business_mode") String businessMode,
                                        @Field("postpaid_flag") String postpaidFlag,
                                        @Field("device_no") String deviceNo,
                                        @Field("paper_type") String paperType,
                                        @Field("label_chars_per_line") String labelCharsPerLine,
                                        @Field("member_id") String memberId,
                                        @Field("member_name") String memberName,
                                        @Field("service_charge") String serviceCharge,
                                        @Field("service_charge_rate") String serviceChargeRate,
                                        @Field("salesman") String salesman);

    /**
     * shopping_id_list carries one string built by the caller. device_no, paper_type and
     * label_chars_per_line are the same trio that the transPrint calls send, so a caller can reuse
     * one set of print settings for both.
     */
    @FormUrlEncoded
    @POST("trans/createPrepayOrder")
    Observable<PrepayEntity> createPrepayOrder(@Field("shopping_id_list") String shoppingIdList,
                                               @Field("device_no") String deviceNo,
                                               @Field("paper_type") String paperType,
                                               @Field("label_chars_per_line") String labelCharsPerLine);

    /**
     * Only device_no is sent, so the hold-order list returned is scoped by that device value.
     */
    @FormUrlEncoded
    @POST("trans/holdOrderList")
    Observable<HoldOrderListEntity> holdOrderList(@Field("device_no") String deviceNo);

    /**
     * Sends rawdata and type. The response type FacePayAuthInfoEntity comes from an imported
     * library package rather than from this app's entity packages, so its fields are defined
     * outside this module.
     */
    @FormUrlEncoded
    @POST("pay/getWxpayFaceAuthInfo")
    Observable<FacePayAuthInfoEntity> getWxpayFaceAuthInfo(@Field("rawdata") String rawdata,
                                                           @Field("type") String type);

    @FormUrlEncoded
    @POST("service/frontdesk/cashierList")
    Observable<EmployeeListEntity> cashierList(@Field("Tid") String Tid);

    /**
     * Sends ten fields in this fixed order: shopping_id, barcode, paid_data, cashier, prepay_id,
     * pmt_tag, pay_type_name, face_flag, payable_amount, user_id. alipaySmilePay sends a six-field
     * subset of these keys and decodes into the same ScanPayEntity, so result handling can be
     * shared.
     */
    @FormUrlEncoded
    @POST("pay/codePay")
    Observable<ScanPayEntity> codePay(@Field("shopping_id") String shoppingId,
                                      @Field("barcode") String barcode,
                                      @Field("paid_data") String paidData,
                                      @Field("cashier") String cashier,
                                      @Field("prepay_id") String prepayId,
                                      @Field("pmt_tag") String pmtTag,
                                      @Field("pay_type_name") String payTypeName,
                                      @Field("face_flag") String faceFlag,
                                      @Field("payable_amount") String payableAmount,
                                      @Field("user_id") String userId);

    /**
     * Sends shopping_id, paid_data, cashier, prepay_id and user_id. The reply type
     * MerchantConfirmPayEntity is shared with merchantConfirmZeroPay.
     */
    @FormUrlEncoded
    @POST("pay/merchantConfirmPay")
    Observable<MerchantConfirmPayEntity> merchantConfirmPay(@Field("shopping_id") String shoppingId,
                                                            @Field("paid_data") String paidData,
                                                            @Field("cashier") String cashier,
                                                            @Field("prepay_id") String prepayId,
                                                            @Field("user_id") String userId);

    /**
     * Unlike merchantConfirmPay, this takes prepay_id second and paid_data third, and it has no
     * cashier. Porting a call between the two without reordering the arguments sends each value
     * under the other's key.
     */
    @FormUrlEncoded
    @POST("pay/merchantConfirmZeroPay")
    Observable<MerchantConfirmPayEntity> merchantConfirmZeroPay(@Field("shopping_id") String shoppingId,
                                                                @Field("prepay_id") String prepayId,
                                                                @Field("paid_data") String paidData,
                                                                @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("meituan/orderService")
    Observable<OrderDetailEntity> meituanOrderService(@FieldMap Map<String, String> map);

    /**
     * The key is orderId in camel case, sent as written. The same key appears in
     * elemeQueryOrderRemind.
     */
    @FormUrlEncoded
    @POST("meituan/queryOrderRemind")
    Observable<OrderRemindEntity> meituanQueryOrderRemind(@Field("orderId") String orderId);

    /**
     * table_order and salesman_list are single text values. Any list inside salesman_list is
     * serialized by the caller.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/orderSalesmanOp")
    Observable<BaseResponseEntity> orderSalesmanOp(@Field("table_order") String tableOrder,
                                                   @Field("salesman_list") String salesmanList);

    /**
     * Sends start_time, end_time, category_id, goods_name and interval as text. Any of them passed
     * as null is omitted, which lets the caller leave a filter unset.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/salesReport")
    Observable<SalesReportEntity> salesReport(@Field("start_time") String start_time,
                                              @Field("end_time") String end_time,
                                              @Field("category_id") String category_id,
                                              @Field("goods_name") String goods_name,
                                              @Field("interval") String interval);

    /**
     * Sends seven fields ending in mem_card_no. Unlike the other merchant confirm calls, the reply
     * is decoded only as BaseResponseEntity.
     */
    @FormUrlEncoded
    @POST("pay/merchantConfirmThirdPay")
    Observable<BaseResponseEntity> merchantConfirmThirdPay(@Field("shopping_id") String shoppingId,
                                                           @Field("paid_data") String paidData,
                                                           @Field("rec_trade_no") String recTradeNo,
                                                           @Field("cashier") String cashier,
                                                           @Field("inv_num") String invNum,
                                                           @Field("prepay_id") String prepayId,
                                                           @Field("mem_card_no") String mem_card_no);

    /**
     * The Tid parameter is sent under the key idT.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/salesmanList")
    Observable<SalesmanEntity> salesmanList(@Field("idT") String Tid);

    /**
     * The time range and cashier filter are all text. A null cashier omits that key from the
     * request.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/record")
    Observable<ClassChangeRecordEntity> record(@Field("start_time") String start_time,
                                               @Field("end_time") String end_time,
                                               @Field("cashier") String cashier);

    /**
     * The paper type argument is sent under paper_type. Identification uses both stock_in_id and
     * stock_in_uniqid, mirroring queryStockOutPrintContent.
     */
    @FormUrlEncoded
    @POST("public/stockInPrint")
    Observable<PrintContentEntity> queryStockInPrintContent(@Field("stock_in_id") String stockInId,
                                                            @Field("stock_in_uniqid") String stockInUniqid,
                                                            @Field("paper_type") String papetType);

    /**
     * This mirrors the stock-in print call with stock_out_id and stock_out_uniqid. It returns the
     * same PrintContentEntity, so a single print routine can render either.
     */
    @FormUrlEncoded
    @POST("public/stockOutPrint")
    Observable<PrintContentEntity> queryStockOutPrintContent(@Field("stock_out_id") String stockOutId,
                                                             @Field("stock_out_uniqid") String stockOutUniqid,
                                                             @Field("paper_type") String papetType);

    /**
     * type, table_order and shopping_id are sent together. Whichever of them the caller leaves
     * null is dropped, so one endpoint can serve lookups by table or by order.
     */
    @FormUrlEncoded
    @POST("trans/querySettlement")
    Observable<SettlementEntity> querySettlement(@Field("type") String type,
                                                 @Field("table_order") String tableOrder,
                                                 @Field("shopping_id") String shoppingId);

    /**
     * Moves a whole table from old_table_id to new_table_id. The reply is print content rather
     * than a plain status. moveOrderItem sends the same table and employee keys plus shopping_id.
     */
    @FormUrlEncoded
    @POST("service/common/updateTableNum")
    Observable<PrintContentEntity> updateTableNum(@Field("old_table_id") String oldTableId,
                                                  @Field("new_table_id") String newTableId,
                                                  @Field("employee_name") String employeeName,
                                                  @Field("paper_type") String paperType,
                                                  @Field("label_chars_per_line") String labelCharsPerLine);

    /**
     * This and the next two methods all post to public/transPrint. This version sends shopping_id,
     * prepay_id, device_no, paper_type and label_chars_per_line.
     */
    @FormUrlEncoded
    @POST("public/transPrint")
    Observable<PrintContentEntity> queryPrintContent(@Field("shopping_id") String shoppingId,
                                                     @Field("prepay_id") String prepayId,
                                                     @Field("device_no") String deviceNo,
                                                     @Field("paper_type") String paperType,
                                                     @Field("label_chars_per_line") String labelCharsPerLine);

    @FormUrlEncoded
    @POST("public/transPrint")
    Observable<PrintContentEntity> queryPrintContent(@Field("shopping_id") String shoppingId,
                                                     @Field("prepay_id") String prepayId,
                                                     @Field("device_no") String deviceNo,
                                                     @Field("paper_type") String paperType,
                                                     @Field("label_chars_per_line") String labelCharsPerLine,
                                                     @Field("attach") String attach);

    /**
     * Posts to the same transPrint path, but identifies the order by orderId instead of
     * shopping_id and prepay_id. It adds source and three flag fields that are sent as text.
     */
    @FormUrlEncoded
    @POST("public/transPrint")
    Observable<PrintContentEntity> queryDeliveryPrintContent(@Field("orderId") String orderId,
                                                             @Field("device_no") String deviceNo,
                                                             @Field("paper_type") String paperType,
                                                             @Field("label_chars_per_line") String labelCharsPerLine,
                                                             @Field("attach") String attach,
                                                             @Field("source") String source,
                                                             @Field("is_delivery") String isDelivery,
                                                             @Field("is_self_delivery") String isSelfDelivery,
                                                             @Field("is_prt_delivery_only") String isPrtDeliveryOnly);

    @FormUrlEncoded
    @POST("public/queryThirdPayConfig")
    Observable<ThirdPayConfigEntity> queryThirdPayConfig(@Field("Tid") String Tid);

    /**
     * The Tid parameter is sent under idT, while queryThirdPayConfig sends its argument under Tid.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/tableList")
    Observable<TableEntity> queryTableList(@Field("idT") String Tid);

    /**
     * type selects the operation on the hold order named by order_no. Both values are sent as
     * text.
     */
    @FormUrlEncoded
    @POST("trans/holdOrderService")
    Observable<HoldOrderEntity> holdOrderService(@Field("type") String type,
                                                 @Field("order_no") String orderNo);

    /**
     * The two int arguments are turned into decimal text. For example, start 40 and limit 20 send
     * limit_start=40 and limit=20. Ints cannot be null, so both paging fields are always present,
     * while null String filters are dropped.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/bills")
    Observable<BillsEntity> queryBills(@Field("limit_start") int start,
                                       @Field("limit") int limit,
                                       @Field("start_time") String startTime,
                                       @Field("end_time") String endTime,
                                       @Field("trade_no") String tradeNo,
                                       @Field("type") String type,
                                       @Field("cashier") String cashier,
                                       @Field("table_num") String tableNum);

    /**
     * cancel_json and add_json are each single text values. Whatever they encode is built by the
     * caller. partialRefund sends these same two keys.
     */
    @FormUrlEncoded
    @POST("service/common/cancelGoods")
    Observable<CancelFoodResultEntity> cancelGoods(@Field("shopping_id") String shoppingId,
                                                   @Field("cancel_json") String cancelJson,
                                                   @Field("add_json") String addJson,
                                                   @Field("paper_type") String paperType,
                                                   @Field("cashier") String cashier,
                                                   @Field("remark") String remark);

    /**
     * The paper type argument is sent under paper_type. The phone and auth_code keys here also
     * appear in queryMember and partialRefund.
     */
    @FormUrlEncoded
    @POST("service/common/cancelOrder")
    Observable<CancelFoodResultEntity> cancelOrder(@Field("shopping_id") String shoppingId,
                                                   @Field("cashier") String cashier,
                                                   @Field("phone") String phone,
                                                   @Field("auth_code") String authCode,
                                                   @Field("paper_type") String papetType,
                                                   @Field("employee_name") String employeeName);

    /**
     * Only username and password are sent. The reply is decoded into AuthEntity.
     */
    @FormUrlEncoded
    @POST("user/auth")
    Observable<AuthEntity> auth(@Field("username") String username,
                                @Field("password") String password);

    @FormUrlEncoded
    @POST("public/uploadMapping")
    Observable<UploadImgEntity> uploadMapping(@FieldMap Map<String, String> map);

    /**
     * The parameter labelChar is sent as label_chars_per_line. The other five values map
     * one-to-one to their keys in declaration order.
     */
    @FormUrlEncoded
    @POST("public/refundResultAndPrint")
    Observable<CancelFoodResultEntity> refundResultAndPrint(@Field("shopping_id") String shoppingId,
                                                            @Field("device_no") String deviceNo,
                                                            @Field("paper_type") String paperType,
                                                            @Field("refund_status") String refundStatus,
                                                            @Field("rec_trade_no") String recTradeNo,
                                                            @Field("label_chars_per_line") String labelChar);

    /**
     * The paging ints are sent alongside dishMappings. The reply uses MapGoodsEntity, the same
     * type as queryGoodsMapping, so an update returns data shaped like a page query.
     */
    @FormUrlEncoded
    @POST("meituan/updateGoodsMapping")
    Observable<MapGoodsEntity> updateGoodsMapping(@Field("dishMappings") String dishMappings,
                                                  @Field("limit_start") int start,
                                                  @Field("limit") int limit);

    /**
     * limit_start and limit are always sent as decimal text, because an int argument cannot be
     * omitted.
     */
    @FormUrlEncoded
    @POST("meituan/queryGoodsMapping")
    Observable<MapGoodsEntity> queryGoodsMapping(@Field("limit_start") int start,
                                                 @Field("limit") int limit);

    /**
     * The keys eDishCode and eDishSkuCode are case-sensitive on the wire. deleteEleSku uses dishId
     * and dishSkuId for the parallel path.
     */
    @FormUrlEncoded
    @POST("meituan/deleteSku")
    Observable<BaseResponseEntity> deleteSku(@Field("eDishCode") String eDishCode,
                                             @Field("eDishSkuCode") String eDishSkuCode);

    /**
     * The same operation under the other path prefix is downloadAllItems. Both send a single key
     * field.
     */
    @FormUrlEncoded
    @POST("meituan/downloadAll")
    Observable<BaseResponseEntity> downloadAll(@Field("key") String key);

    /**
     * overwrite is a String, so the flag's encoding is chosen by the caller. uploadAllItems sends
     * the same key to the other path prefix.
     */
    @FormUrlEncoded
    @POST("meituan/uploadAll")
    Observable<BaseResponseEntity> uploadAll(@Field("overwrite") String overwrite);

    @FormUrlEncoded
    @POST("public/getBusinessMode")
    Observable<BusinessModeEntity> getBusinessMode(@Field("idT") String Tid);

    /**
     * Six flags are sent as text in fixed order. Passing null for one omits it from the body
     * instead of sending a default value.
     */
    @FormUrlEncoded
    @POST("service/common/updateBusinessMode")
    Observable<BaseResponseEntity> updateBusinessMode(@Field("business_mode") String businessMode,
                                                      @Field("is_auto_clear") String isAutoClear,
                                                      @Field("front_desk_table_flag") String frontDeskTableFlag,
                                                      @Field("is_zero_stock_sale") String isZeroStockSale,
                                                      @Field("is_presenter_mode") String isPresenterMode,
                                                      @Field("is_show_goods_pic") String isShowGoodsPic);

    /**
     * The parameter deviceNo is sent under the key idT.
     */
    @FormUrlEncoded
    @POST("pay/alipayConfig")
    Observable<AlipayConfigEntity> alipayConfig(@Field("idT") String deviceNo);

    /**
     * cashier and type are sent as text. The reply is decoded into ShiftBillsEntity.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/shiftBills")
    Observable<ShiftBillsEntity> shiftBills(@Field("cashier") String cashier,
                                            @Field("type") String type);

    /**
     * Sends type, auth_code, phone and mem_card_no. The caller fills whichever identifier applies,
     * and the rest are omitted when null.
     */
    @FormUrlEncoded
    @POST("member/queryLevel")
    Observable<MemLevelEntity> queryLevel(@Field("type") String type,
                                          @Field("auth_code") String auth_code,
                                          @Field("phone") String phone,
                                          @Field("mem_card_no") String mem_card_no);

    /**
     * Delivery and shop expiry queries differ only in path. Both send their argument as idT and
     * both decode into ExpiryEntity.
     */
    @FormUrlEncoded
    @POST("service/charge/queryDeliveryExpiry")
    Observable<ExpiryEntity> queryDeliveryExpiry(@Field("idT") String deviceNo);

    @FormUrlEncoded
    @POST("service/charge/queryShopExpiry")
    Observable<ExpiryEntity> queryShopExpiry(@Field("idT") String deviceNo);

    /**
     * The key "package" carries packageName. sn, imei and model are sent as given, and each is
     * omitted if null.
     */
    @FormUrlEncoded
    @POST("public/checkVersion")
    Observable<VersionEntity> checkVersion(@Field("package") String packageName,
                                           @Field("sn") String sn,
                                           @Field("imei") String imei,
                                           @Field("model") String model);

    /**
     * The parameter userOrderId is sent under the key idT. The reply type WxpayConfigEntity comes
     * from the imported library package.
     */
    @FormUrlEncoded
    @POST("pay/wxpayConfig")
    Observable<WxpayConfigEntity> wxpayConfig(@Field("idT") String userOrderId);

    /**
     * Sends type and phone. The reply is a BaseResponseEntity.
     */
    @FormUrlEncoded
    @POST("public/sendCode")
    Observable<BaseResponseEntity> sendCode(@Field("type") String type,
                                            @Field("phone") String phone);

    /**
     * resetPassword and verifyAccount post to the same user/resetPassword path. This one sends
     * type, new_pwd and id and decodes a BaseResponseEntity.
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<BaseResponseEntity> resetPassword(@Field("type") String type,
                                                 @Field("new_pwd") String newPwd,
                                                 @Field("id") String id);

    /**
     * Same path as resetPassword, but with phone, auth_code and username. The reply is decoded as
     * GeneralResponseEntity instead, so the two replies are read through different types.
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<GeneralResponseEntity> verifyAccount(@Field("type") String type,
                                                    @Field("phone") String phone,
                                                    @Field("auth_code") String authCode,
                                                    @Field("username") String username);

    @FormUrlEncoded
    @POST("public/getFrontPrinter")
    Observable<FrontPrinterEntity> getFrontPrinter(@Field("idT") String Tid);

    /**
     * The key is ordertype with no underscore, sent exactly as written.
     */
    @FormUrlEncoded
    @POST("shop/postPaidInit")
    Observable<PostPaidEntity> postPaidInit(@Field("ordertype") String ordertype);

    /**
     * This call sends shoppingId in camel case, while merchantConfirmPostpaidOrder sends the same
     * value as shopping_id. Keys are copied verbatim, so the two cannot share one key constant.
     */
    @FormUrlEncoded
    @POST("trans/userOrderPostpaid")
    Observable<BaseResponseEntity> userOrderPostpaid(@Field("shoppingId") String shoppingId);

    @FormUrlEncoded
    @POST("pay/merchantConfirmPostpaidOrder")
    Observable<BaseResponseEntity> merchantConfirmPostpaidOrder(@Field("shopping_id") String shoppingId);

    @FormUrlEncoded
    @POST("shop/info")
    Observable<InfoEntity> queryInfo(@Field("key") String key);

    /**
     * Order-level and table-level transaction lists both decode into TransListEntity. The table
     * version adds table_id.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/orderTransList")
    Observable<TransListEntity> orderTransList(@Field("shopping_id") String shoppingId);

    @FormUrlEncoded
    @POST("service/frontdesk/tableTransList")
    Observable<TransListEntity> tableTransList(@Field("table_id") String tableId,
                                               @Field("shopping_id") String shoppingId);

    /**
     * The paper type argument is sent under paper_type with shopping_id.
     */
    @FormUrlEncoded
    @POST("public/tradePrint")
    Observable<CancelFoodResultEntity> tradePrint(@Field("shopping_id") String shoppingId,
                                                  @Field("paper_type") String papetType);

    /**
     * metaInfo is passed as one URL-encoded text value.
     */
    @FormUrlEncoded
    @POST("pay/alipaySmilePayInit")
    Observable<SmilePayInitEntity> alipaySmilePayInit(@Field("metaInfo") String metaInfo);

    /**
     * Sends the codePay keys minus pmt_tag, pay_type_name, face_flag and user_id. The positional
     * order of the remaining six is unchanged.
     */
    @FormUrlEncoded
    @POST("pay/alipaySmilePay")
    Observable<ScanPayEntity> alipaySmilePay(@Field("shopping_id") String shoppingId,
                                             @Field("barcode") String barcode,
                                             @Field("paid_data") String paidData,
                                             @Field("cashier") String cashier,
                                             @Field("prepay_id") String prepayId,
                                             @Field("payable_amount") String payableAmount);

    /**
     * Only shopping_id is sent. The reply is decoded as BaseResponseEntity.
     */
    @FormUrlEncoded
    @POST("trans/returnTempStock")
    Observable<BaseResponseEntity> returnTempStock(@Field("shopping_id") String shoppingId);

    /**
     * Like updateTableNum, but it also sends shopping_id. All six keys use snake case, matching
     * the parameter names.
     */
    @FormUrlEncoded
    @POST("service/common/moveOrderItem")
    Observable<PrintContentEntity> moveOrderItem(@Field("old_table_id") String old_table_id,
                                                 @Field("new_table_id") String new_table_id,
                                                 @Field("shopping_id") String shopping_id,
                                                 @Field("employee_name") String employee_name,
                                                 @Field("paper_type") String paper_type,
                                                 @Field("label_chars_per_line") String label_chars_per_line);

    /**
     * Sends the cancelGoods fields followed by phone, auth_code and employee_name, nine Strings in
     * all. The positional order must match the declaration.
     */
    @FormUrlEncoded
    @POST("service/common/partialRefund")
    Observable<CancelFoodResultEntity> partialRefund(@Field("shopping_id") String shopping_id,
                                                     @Field("cancel_json") String cancel_json,
                                                     @Field("add_json") String add_json,
                                                     @Field("paper_type") String paper_type,
                                                     @Field("cashier") String cashier,
                                                     @Field("remark") String remark,
                                                     @Field("phone") String phone,
                                                     @Field("auth_code") String auth_code,
                                                     @Field("employee_name") String employee_name);

    /**
     * id selects the record to reprint. The paper type argument is sent as paper_type.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/rePrint")
    Observable<CancelFoodResultEntity> rePrint(@Field("id") String id,
                                               @Field("paper_type") String papetType);

    @FormUrlEncoded
    @POST("service/frontdesk/hurryUp")
    Observable<CancelFoodResultEntity> hurryUp(@Field("shopping_id") String shopping_id);

    /**
     * open_amount and close_amount are text, so amount formatting is the caller's. The other four
     * keys are passed through as given.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/shiftAndPrint")
    Observable<CancelFoodResultEntity> shiftAndPrint(@Field("open_uniqid") String open_uniqid,
                                                     @Field("cashier") String cashier,
                                                     @Field("open_amount") String open_amount,
                                                     @Field("close_amount") String close_amount,
                                                     @Field("type") String type,
                                                     @Field("paper_type") String paper_type);

    /**
     * errorMsg is URL-encoded by Retrofit, so raw log text with spaces or symbols can be passed
     * directly.
     */
    @FormUrlEncoded
    @POST("index/clientLog")
    Observable<BaseResponseEntity> clientLog(@Field("errorMsg") String errorMsg);

    /**
     * This shares the name login with the five-argument method, but posts to merchant/login and
     * decodes LoginResultEntity. Java picks between the two by argument count.
     */
    @FormUrlEncoded
    @POST("merchant/login")
    Observable<LoginResultEntity> login(@Field("merchantAccount") String merchantAccount,
                                        @Field("merchantPwd") String merchantPwd);

    /**
     * Text filters and int paging are combined here. Null filters drop out, but both paging ints
     * are always sent.
     */
    @FormUrlEncoded
    @POST("service/psi/customerList")
    Observable<CustomerListEntity> customerList(@Field("customer_name") String customerName,
                                                @Field("phone") String phone,
                                                @Field("limit_start") int limitStart,
                                                @Field("limit") int limit);

    /**
     * type picks the operation. id and customer_id go out as separate fields.
     */
    @FormUrlEncoded
    @POST("service/psi/customerService")
    Observable<BaseResponseEntity> customerOp(@Field("type") String type,
                                              @Field("id") String id,
                                              @Field("customer_id") String customerId,
                                              @Field("customer_name") String customerName,
                                              @Field("contact") String contact,
                                              @Field("phone") String phone,
                                              @Field("address") String address);

    /**
     * url is sent as a field value and URL-encoded by Retrofit, so reserved characters in it
     * survive the form body.
     */
    @FormUrlEncoded
    @POST("public/registerMapping")
    Observable<BaseResponseEntity> registerMapping(@Field("shop_id") String shopId,
                                                   @Field("username") String username,
                                                   @Field("device_no") String deviceNo,
                                                   @Field("url") String url);

    /**
     * This is the other-prefix counterpart of downloadAll, with the same single key field.
     */
    @FormUrlEncoded
    @POST("eleme/downloadAll")
    Observable<BaseResponseEntity> downloadAllItems(@Field("key") String key);

    /**
     * The key is orderId, as in meituanQueryOrderRemind. Both decode into OrderRemindEntity.
     */
    @FormUrlEncoded
    @POST("eleme/queryOrderRemind")
    Observable<OrderRemindEntity> elemeQueryOrderRemind(@Field("orderId") String orderId);

    /**
     * This is the other-prefix counterpart of queryGoodsMapping. It takes the same int paging and
     * decodes the same MapGoodsEntity.
     */
    @FormUrlEncoded
    @POST("eleme/queryGoodsMapping")
    Observable<MapGoodsEntity> queryEleGoodsMapping(@Field("limit_start") int start,
                                                    @Field("limit") int limit);

    @FormUrlEncoded
    @POST("eleme/updateGoodsMapping")
    Observable<MapGoodsEntity> updateEleGoodsMapping(@Field("dishMappings") String dishMappings,
                                                     @Field("limit_start") int start,
                                                     @Field("limit") int limit);

    @FormUrlEncoded
    @POST("eleme/uploadAll")
    Observable<BaseResponseEntity> uploadAllItems(@Field("overwrite") String overwrite);

    /**
     * shopName is sent in camel case.
     */
    @FormUrlEncoded
    @POST("eleme/queryShopList")
    Observable<ShopListEntity> queryShopList(@Field("shopName") String shopName);

    /**
     * The parameter eleShopId is sent under the key eleme_shop_id.
     */
    @FormUrlEncoded
    @POST("eleme/mappingShop")
    Observable<BaseResponseEntity> mappingShop(@Field("eleme_shop_id") String eleShopId);

    /**
     * Sends idT and decodes GeneralResponseEntity rather than BaseResponseEntity.
     */
    @FormUrlEncoded
    @POST("eleme/getAuthorizeUrl")
    Observable<GeneralResponseEntity> getAuthorizeUrl(@Field("idT") String idT);

    @FormUrlEncoded
    @POST("eleme/orderService")
    Observable<OrderDetailEntity> elemeOrderService(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("eleme/deleteSku")
    Observable<BaseResponseEntity> deleteEleSku(@Field("dishId") String dishId,
                                                @Field("dishSkuId") String dishSkuId);

    /**
     * The parameter shopId is sent under the key Tid.
     */
    @FormUrlEncoded
    @POST("member/queryMemberLevel")
    Observable<MemberLevelEntity> queryMemberLevel(@Field("Tid") String shopId);

    /**
     * Every map entry becomes a form field. A null key or value throws IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("member/memberService")
    Observable<BaseResponseEntity> memberService(@FieldMap Map<String, String> map);

    /**
     * The time range and cashier are sent as text. The reply is decoded into StatementEntity.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/operatingStatement")
    Observable<StatementEntity> operatingStatement(@Field("start_time") String startTime,
                                                   @Field("end_time") String endTime,
                                                   @Field("cashier") String cashier);

    /**
     * The parameter shopId is sent under Tid.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/operatingStatementInit")
    Observable<StatementInitEntity> operatingStatementInit(@Field("Tid") String shopId);

    /**
     * Sends table_id, op_type and line_up_code. A null line_up_code is omitted.
     */
    @FormUrlEncoded
    @POST("service/common/setTableStatus")
    Observable<TableStatusEntity> setTableStatus(@Field("table_id") String tableId,
                                                 @Field("op_type") String opType,
                                                 @Field("line_up_code") String lineUpCode);

    /**
     * Only int paging is sent, so both fields are always present.
     */
    @FormUrlEncoded
    @POST("service/frontdesk/sellOutList")
    Observable<StockEntity> sellOutList(@Field("limit_start") int start,
                                        @Field("limit") int limit);

    @FormUrlEncoded
    @POST("public/printerGZH")
    Observable<BaseResponseEntity> printerGZH(@Field("prt_num") String prtNum,
                                              @Field("device_no") String deviceNo,
                                              @Field("prt_status") String prtStatus);

    /**
     * The keys categoryId, name and categoryExt are camel case, as in editTable.
     */
    @FormUrlEncoded
    @POST("merchant/editTableCategory")
    Observable<BaseResponseEntity> editTableCategory(@Field("categoryId") String categoryId,
                                                     @Field("name") String name,
                                                     @Field("categoryExt") String categoryExt);

    /**
     * type selects the table operation. tableCategoryId links the table to a category.
     */
    @FormUrlEncoded
    @POST("merchant/editTable")
    Observable<BaseResponseEntity> editTable(@Field("tableId") String tableId,
                                             @Field("tableCategoryId") String tableCategoryId,
                                             @Field("tableName") String tableName,
                                             @Field("type") String type);

    /**
     * Seven String fields are sent in order. discount_rate is text, so its format is set by the
     * caller.
     */
    @FormUrlEncoded
    @POST("service/common/updateTableMember")
    Observable<BaseResponseEntity> updateTableMember(@Field("table_id") String tableId,
                                                     @Field("book_uniqid") String bookUniqid,
                                                     @Field("member_id") String memberId,
                                                     @Field("member_name") String memberName,
                                                     @Field("member_level") String memberLevel,
                                                     @Field("discount_rate") String discountRate,
                                                     @Field("cashier") String cashier);

    /**
     * This mirrors customerList, with vendor_name in place of customer_name.
     */
    @FormUrlEncoded
    @POST("service/psi/vendorList")
    Observable<VendorListEntity> vendorList(@Field("vendor_name") String vendorName,
                                            @Field("phone") String phone,
                                            @Field("limit_start") int limitStart,
                                            @Field("limit") int limit);

    /**
     * This mirrors customerOp, with vendor_id and vendor_name in place of the customer keys.
     */
    @FormUrlEncoded
    @POST("service/psi/vendorService")
    Observable<BaseResponseEntity> vendorOp(@Field("type") String type,
                                            @Field("id") String id,
                                            @Field("vendor_id") String vendorId,
                                            @Field("vendor_name") String vendorName,
                                            @Field("contact") String contact,
                                            @Field("phone") String phone,
                                            @Field("address") String address);

    /**
     * Text filters plus int paging. The paging fields are always sent.
     */
    @FormUrlEncoded
    @POST("service/psi/stockInList")
    Observable<StockInListEntity> stockInList(@Field("vendor_name") String vendorName,
                                              @Field("start_time") String startTime,
                                              @Field("end_time") String endTime,
                                              @Field("limit_start") int limitStart,
                                              @Field("limit") int limit);

    /**
     * A stock-in record is identified by both id and uniqid. The stock-out and loss detail calls
     * use the same pair.
     */
    @FormUrlEncoded
    @POST("service/psi/stockInDetails")
    Observable<StockInDataEntity> stockInDetails(@Field("id") String id,
                                                 @Field("uniqid") String uniqid);

    /**
     * Twelve String fields are sent in order. details and deleted_rows are each single text
     * values, and their content is built by the caller.
     */
    @FormUrlEncoded
    @POST("service/psi/stockInService")
    Observable<GeneralResponseEntity> stockInOp(@Field("type") String type,
                                                @Field("shop_id") String shopId,
                                                @Field("id") String id,
                                                @Field("uniqid") String uniqid,
                                                @Field("supply_type") String supplyType,
                                                @Field("vendor_id") String vendorId,
                                                @Field("vendor_uniqid") String vendorUniqid,
                                                @Field("vendor_name") String vendorName,
                                                @Field("ord_no") String ordNo,
                                                @Field("employee") String employee,
                                                @Field("details") String details,
                                                @Field("deleted_rows") String deletedRows);

    /**
     * This mirrors stockInList, with customer_name in place of vendor_name.
     */
    @FormUrlEncoded
    @POST("service/psi/stockOutList")
    Observable<StockOutListEntity> stockOutList(@Field("customer_name") String customerName,
                                              @Field("start_time") String startTime,
                                              @Field("end_time") String endTime,
                                              @Field("limit_start") int limitStart,
                                              @Field("limit") int limit);

    /**
     * Same id and uniqid pair as stockInDetails, decoded into StockOutDataEntity.
     */
    @FormUrlEncoded
    @POST("service/psi/stockOutDetails")
    Observable<StockOutDataEntity> stockOutDetails(@Field("id") String id,
                                                 @Field("uniqid") String uniqid);

    /**
     * This matches stockInOp position by position, with the customer keys replacing the vendor
     * keys. Positional mistakes compile silently.
     */
    @FormUrlEncoded
    @POST("service/psi/stockOutService")
    Observable<GeneralResponseEntity> stockOutOp(@Field("type") String type,
                                                @Field("shop_id") String shopId,
                                                @Field("id") String id,
                                                @Field("uniqid") String uniqid,
                                                @Field("supply_type") String supplyType,
                                                @Field("customer_id") String customerId,
                                                @Field("customer_uniqid") String customerUniqid,
                                                @Field("customer_name") String customerName,
                                                @Field("ord_no") String ordNo,
                                                @Field("employee") String employee,
                                                @Field("details") String details,
                                                @Field("deleted_rows") String deletedRows);

    /**
     * Unlike the stock-in and stock-out lists, this has no name filter, only a time range and int
     * paging.
     */
    @FormUrlEncoded
    @POST("service/psi/reportLossList")
    Observable<ReportLossListEntity> reportLossList(@Field("start_time") String startTime,
                                                 @Field("end_time") String endTime,
                                                 @Field("limit_start") int limitStart,
                                                 @Field("limit") int limit);

    /**
     * The record is identified by the id and uniqid pair. The reply is decoded into
     * ReportLossDataEntity.
     */
    @FormUrlEncoded
    @POST("service/psi/reportLossDetails")
    Observable<ReportLossDataEntity> reportLossDetails(@Field("id") String id,
                                                       @Field("uniqid") String uniqid);

    /**
     * Eight fields, with no supplier or customer keys. details and deleted_rows are text built by
     * the caller.
     */
    @FormUrlEncoded
    @POST("service/psi/reportLossService")
    Observable<GeneralResponseEntity> reportLossOp(@Field("type") String type,
                                                   @Field("shop_id") String shopId,
                                                   @Field("id") String id,
                                                   @Field("uniqid") String uniqid,
                                                   @Field("ord_no") String ordNo,
                                                   @Field("employee") String employee,
                                                   @Field("details") String details,
                                                   @Field("deleted_rows") String deletedRows);

    /**
     * type selects the delivery operation. The logistics code, company and delivery number are
     * sent as text.
     */
    @FormUrlEncoded
    @POST("service/common/deliveryService")
    Observable<DeliveryEntity> deliveryService(@Field("type") String type,
                                               @Field("order_uniqid") String orderUniqid,
                                               @Field("logistics_code") String logisticsCode,
                                               @Field("logistics_company") String logisticsCompany,
                                               @Field("delivery_no") String deliveryNo);

    /**
     * The parameter detaiId is sent as detail_id, and bill_type as written. The print trio
     * paper_type and label_chars_per_line comes last.
     */
    @FormUrlEncoded
    @POST("public/printKitchenBill")
    Observable<PrintContentEntity> printKitchenBill(@Field("shopping_id") String shoppingId,
                                                    @Field("detail_id") String detaiId,
                                                    @Field("bill_type") String bill_type,
                                                    @Field("cashier") String cashier,
                                                    @Field("paper_type") String paperType,
                                                    @Field("label_chars_per_line") String labelCharsPerLine);

    /**
     * source and the time range are sent as text. The reply is decoded into DeliveryOrderEntity.
     */
    @FormUrlEncoded
    @POST("service/common/deliveryOrder")
    Observable<DeliveryOrderEntity> deliveryOrder(@Field("source") String source,
                                                  @Field("start_time") String startTime,
                                                  @Field("end_time") String endTime);

    /**
     * consumers_num is text. cover_charge_goods_uniqid is omitted when null.
     */
    @FormUrlEncoded
    @POST("service/common/updateConsumersNum")
    Observable<BaseResponseEntity> updateConsumersNum(@Field("table_id") String tableId,
                                                      @Field("consumers_num") String consumersNum,
                                                      @Field("cover_charge_goods_uniqid") String coverChargeGoodsUniqid);

    /**
     * quantity is a String, so fractional quantities and their format pass through unchanged.
     */
    @FormUrlEncoded
    @POST("service/common/updateGoodsNum")
    Observable<BaseResponseEntity> updateGoodsNum(@Field("type") String type,
                                                  @Field("goods_id") String goodsId,
                                                  @Field("goods_uniqid") String goodsUniqid,
                                                  @Field("spec_uniqid") String specUniqid,
                                                  @Field("quantity") String quantity);

    /**
     * Sends type and user_code. The reply is decoded into UserShopBalanceEntity.
     */
    @FormUrlEncoded
    @POST("member/memberShopBalance")
    Observable<UserShopBalanceEntity> memberShopBalance(@Field("type") String type,
                                                        @Field("user_code") String userCode);

    /**
     * Sends the same member_id and user_id pair as querySunwafuMember, but to a different path and
     * response type.
     */
    @FormUrlEncoded
    @POST("yibao/queryMember")
    Observable<YibaoMemberEntity> queryMemberInfo(@Field("member_id") String memberId,
                                                  @Field("user_id") String userId);

    /**
     * The time range and amount are text. type selects the check performed on coupon_no.
     */
    @FormUrlEncoded
    @POST("member/verifyCoupon")
    Observable<CouponEntity> verifyCoupon(@Field("type") String type,
                                          @Field("coupon_no") String couponNo,
                                          @Field("start_time") String startTime,
                                          @Field("end_time") String endTime,
                                          @Field("amount") String amount);

    /**
     * Same two keys as queryMemberInfo, decoded into SunwafuMemberEntity.
     */
    @FormUrlEncoded
    @POST("sunwafu/queryMember")
    Observable<SunwafuMemberEntity> querySunwafuMember(@Field("member_id") String memberId,
                                                       @Field("user_id") String userId);

    /**
     * Posts to public/saleRecord with a time range and paper_type. The reply is decoded into
     * DatePrintEntity.
     */
    @FormUrlEncoded
    @POST("public/saleRecord")
    Observable<DatePrintEntity> datePrint(@Field("start_time") String start_time,
                                          @Field("end_time") String end_time,
                                          @Field("paper_type") String paper_type);

    /**
     * Sends network, priority and device_no as text on each call.
     */
    @FormUrlEncoded
    @POST("public/machineHeartbeat")
    Observable<BaseResponseEntity> machineHeartbeat(@Field("network") String network,
                                                    @Field("priority") String priority,
                                                    @Field("device_no") String deviceNo);

    /**
     * product_id and product_key are URL-encoded like any other field value.
     */
    @FormUrlEncoded
    @POST("mgmt/activateProduct")
    Observable<BaseResponseEntity> activateProduct(@Field("product_id") String product_id,
                                                   @Field("product_key") String product_key);
}

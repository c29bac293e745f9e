/*
 * Delivery order row handed between Android components as a Parcelable; it has no Gson
 * annotations, so any JSON decoding uses the field names as they stand. Parceling writes twelve
 * strings and then the int remindCount, and the Parcel constructor reads them back in exactly that
 * order. A new field must go into the same slot in both methods, or every later field is read
 * shifted.
 */
package com.welletra.frontdesk.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryItemEntity implements Parcelable{

    /** 订单来源 */
    public String source;

    /** 订单来源 */
    public String srcTitle;

    /** 配送订单id */
    public String id;

    /** 电商外卖订单号 */
    public String orderId;

    /** 流水号 */
    public String daySeq;

    /** 下单时间 */
    public String ctime;

    /** 商品数量 */
    public String quantity;

    /** 配送费 */
    public String total;

    /** （配送状态）
     * 0 未发货
     * 1 商家已接单
     * 2 商家已拒单
     * 3 待配送
     * 4 已呼叫配送
     * 5 配送员已接单
     * 6 配送中
     * 7 配送完成
     * 8 配送取消
     * 9 已退款
     * 10 配送异常
     * 11 系统拒单
     * 12 配送待下单
     * 13 自行上门取单
     * 14 自行取送中
     * 15 自行已送达
     * 16 更新订单状态
     */
    public String status;

    /** 外卖配送订单业务状态(中间流程)
     * 2 出库成功
     * 3 拣货成功
     * 4 打包成功
     * 5 质检成功
     * 6 待出库
     * 7 打包中
     */
    public String transStatus;

    /** 配送地址 */
    public String recipientAddress;

    /** 配送时间 */
    public String deliveryTime;

    /** 催单次数 */
    public int remindCount;


    /**
     * Empty constructor for creating rows in code; all strings start null and remindCount starts
     * at 0.
     */
    public DeliveryItemEntity() {
    }

    protected DeliveryItemEntity(Parcel in) {
        this.source = in.readString();
        this.srcTitle = in.readString();
        this.id = in.readString();
        this.orderId = in.readString();
        this.daySeq = in.readString();
        this.ctime = in.readString();
        this.quantity = in.readString();
        this.total = in.readString();
        this.status = in.readString();
        this.transStatus = in.readString();
        this.recipientAddress = in.readString();
        this.deliveryTime = in.readString();
        // Read last, because writeToParcel writes the int after all twelve strings.
        this.remindCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.srcTitle);
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeString(this.daySeq);
        dest.writeString(this.ctime);
        dest.writeString(this.quantity);
        dest.writeString(this.total);
        // Both status fields hold the numeric codes listed above as strings, so compare against
        // text such as 7, not the int 7.
        dest.writeString(this.status);
        dest.writeString(this.transStatus);
        dest.writeString(this.recipientAddress);
        dest.writeString(this.deliveryTime);
        dest.writeInt(this.remindCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field that Android looks up by the name CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<DeliveryItemEntity> CREATOR = new Creator<DeliveryItemEntity>() {
        @Override
        public DeliveryItemEntity createFromParcel(Parcel source) {
            return new DeliveryItemEntity(source);
        }

        @Override
        public DeliveryItemEntity[] newArray(int size) {
            return new DeliveryItemEntity[size];
        }
    };
}

/*
 * Holds one member record read with Gson; every field is a String, so amounts, points and flags
 * keep their text form. Annotated fields map snake_case JSON keys, and the rest match keys named
 * exactly like the field.
 */
package com.welletra.frontdesk.module.main.adapter;

import com.google.gson.annotations.SerializedName;

public class MemberEntity{
	public String bid;
	public String uid;
	@SerializedName("mem_card_no")
	public String memCardNo;
	@SerializedName("member_id")
	public String memberId;
	@SerializedName("member_name")
	public String memberName;
	//会员等级名称
	public String level;
	//生日
	@SerializedName("birth_date")
	public String birthDate;
	//信息昵称
	public String nickname;
	//余额
	public String balance;
	//赠送余额
	@SerializedName("give_balance")
	public String giveBalance;
	//充值余额
	@SerializedName("deposit_balance")
	public String depositBalance;
	//累计充值
	@SerializedName("sum_incr_deposit")
	public String sumIncrDeposit;
	//会员积分
	public String points;
	//性别
	public String gender;
	@SerializedName("phone_number")
	public String phoneNumber;
	//是否必须输入密码
	@SerializedName("is_must_pwd")
	public String isMustPwd;
}

package com.sylavia.net.api;

import com.sylavia.homepage.bean.MemberReq;
import com.sylavia.homepage.bean.Page;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * retrofit 接口定义
 */
public interface HttpService {

	/**
	 * 通过验证码登录
	 * 
	 * @param phone
	 *            手机号
	 * @param code
	 *            验证码
	 * @param appStore
	 *            渠到参数
	 * @param model
	 *            手机型号
	 * @return
	 */
	@FormUrlEncoded
	@POST("member/registerOrLogin2")
	Call<ResponseBody> codelogin(@Field("phone") String phone,
			@Field("code") String code, @Field("appStore") int appStore,
			@Field("model") String model);

	/**
	 * 密码登录
	 * 
	 * @param phone
	 *            手机号
	 * @param password
	 *            密码
	 * @return
	 */
	@FormUrlEncoded
	@POST("login/pwdlogin")
	Call<ResponseBody> pwdlogin(@Field("phone") String phone,
			@Field("password") String password);

	/**
	 * 注册
	 * 
	 * @param phone
	 *            手机号
	 * @param code
	 *            验证码
	 * @param password
	 *            密码
	 * @param rpassword
	 *            重复密码
	 * @param checked
	 *            是否同意协议
	 * @return
	 */
	@FormUrlEncoded
	@POST("login/reg")
	Call<ResponseBody> register(@Field("phone") String phone,
			@Field("code") String code, @Field("password") String password,
			@Field("rpassword") String rpassword, @Field("checked") int checked);

	/**
	 * 重置密码
	 * 
	 * @param phone
	 *            手机号
	 * @param password
	 *            新密码
	 * @param rpassword
	 *            重复新密码
	 * @param code
	 *            验证码
	 * @return
	 */
	@FormUrlEncoded
	@POST("login/forget")
	Call<ResponseBody> forget(@Field("phone") String phone,
			@Field("password") String password,
			@Field("rpassword") String rpassword, @Field("code") String code);

	/**
	 * 获取验证码
	 * 
	 * @param phone
	 * @param type
	 *            验证码类型
	 * @return
	 */
	@FormUrlEncoded
	@POST("member/sendSMS")
	Call<ResponseBody> getCode(@Field("phone") String phone, @Field("type") int type);

	/**
	 * 修改密码
	 * 
	 * @param phone
	 *            手机号
	 * @param npassword
	 *            新密码
	 * @param password
	 *            重复输新密码
	 * @param code
	 *            验证码
	 * @return
	 */
	@FormUrlEncoded
	@POST("login/updatepassword")
	Call<ResponseBody> updatepassword(@Field("phone") String phone,
			@Field("npassword") String npassword,
			@Field("password") String password, @Field("code") String code);

	/**
	 * 咨询详细
	 * 
	 * @param type
	 *            内容类型
	 * @return
	 */
	@GET("quick/getSystem2ByType")
	Call<ResponseBody> getdetail(@Query("type") int type);

	/**
	 * 首页列表
	 * 
	 * @param page
	 * @return
	 */
	@Headers({ "Content-Type: application/json", "Accept: application/json" })
    @POST("quick/findProducts")
    Call<ResponseBody> productList(@Body Page page);

	/**
	 * 添加浏览记录
	 * @param memberId 用户id
	 * @param phone 手机号
	 * @param productId 产品的id
	 * @param type 浏览来源类型
	 * @return
	 */
	@FormUrlEncoded
    @POST("browse/addBrowse")
    Call<ResponseBody> productAdd(@Field("memberId") int memberId,@Field("phone") String phone,@Field("productId") int productId,@Field("type") int type);

	/**
	 * 断详情
	 * @param productId 产品id
	 * @return
	 */
	@GET("quick/findProductDetails")
	Call<ResponseBody> productDetail(@Query("productId") int productId);

	/**
	 * 我的断
	 * @param memberReq
	 * @return
	 */
	@Headers({ "Content-Type: application/json", "Accept: application/json" })
	@POST("browse/getMyBrowse")
	Call<ResponseBody> applyList(@Body MemberReq memberReq);

	/**
	 * 启动图
	 * @param type 图片类型
	 * @return
	 */
	@GET("quick/findBanner")
	Call<ResponseBody> banner(@Query("type") Integer type);
}

/*
 * Declares the Retrofit endpoints the client calls on one web server: login and registration,
 * token refresh, free use counts and feature amounts, configs, feedback, products and orders, SMS
 * codes, and alioss and baiduyun tokens. Retrofit builds the implementation from the annotations.
 * Each DTO goes out as the @Body of a POST, and the reply maps to DataResponse<T> when a payload
 * type is needed or to ApiResponse otherwise. The single GET, ossToken, sends a query parameter
 * instead of a body.
 */
package com.cynemex.ai24.net.common;

import com.cynemex.ai24.net.ApiResponse;
import com.cynemex.ai24.net.BaseDto;
import com.cynemex.ai24.net.DataResponse;
import com.cynemex.ai24.net.common.dto.AccessTokenDto;
import com.cynemex.ai24.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai24.net.common.dto.AlyunMobileOneclickLoginDto;
import com.cynemex.ai24.net.common.dto.ApplicationDto;
import com.cynemex.ai24.net.common.dto.BaiduAccessTokenDto;
import com.cynemex.ai24.net.common.dto.ChangePasswordDto;
import com.cynemex.ai24.net.common.dto.ConfirmOrderDto;
import com.cynemex.ai24.net.common.dto.CutdownFeatureAmountDto;
import com.cynemex.ai24.net.common.dto.DeleteUserBySelfDto;
import com.cynemex.ai24.net.common.dto.FeedbackDto;
import com.cynemex.ai24.net.common.dto.FindUserPasswordByOrderDto;
import com.cynemex.ai24.net.common.dto.OrderStatusDto;
import com.cynemex.ai24.net.common.dto.ProductListDto;
import com.cynemex.ai24.net.common.dto.RefreshTokenDto;
import com.cynemex.ai24.net.common.dto.RegisterBySmsCodeDto;
import com.cynemex.ai24.net.common.dto.RegisterUserDto;
import com.cynemex.ai24.net.common.dto.SendSmsCodeDto;
import com.cynemex.ai24.net.common.vo.AliTokenVO;
import com.cynemex.ai24.net.common.vo.ConfirmOrderVO;
import com.cynemex.ai24.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai24.net.common.vo.FreeUseCountVO;
import com.cynemex.ai24.net.common.vo.LoginVO;
import com.cynemex.ai24.net.common.vo.OrderVO;
import com.cynemex.ai24.net.common.vo.OssInfoVO;
import com.cynemex.ai24.net.common.vo.OssTokenVO;
import com.cynemex.ai24.net.common.vo.ProductVO;
import com.cynemex.ai24.net.common.vo.RefreshTokenVO;
import com.cynemex.ai24.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * No method returns Call, so the Retrofit instance that creates this interface needs a call
 * adapter that hands back the converted body directly. Every path begins with a slash, so Retrofit
 * resolves it from the host root and drops any path segment in the base URL.
 */
public interface CommonApiService {



    /**
     * login and loginNew, like registerLogin and registerLoginNew, send the same RegisterUserDto
     * and map the same LoginVO; only the server path differs.
     */
    @POST("/xly/webcloud/user/login")
    DataResponse<LoginVO> login(@Body RegisterUserDto dto);

    @POST("/xly/webcloud/user/login_secure")
    DataResponse<LoginVO> loginNew(@Body RegisterUserDto dto);

    @POST("/xly/webcloud/user/alyun_mobile_oneclick_login")
    DataResponse<LoginVO> loginSingle(@Body AlyunMobileOneclickLoginDto dto);

    @POST("/xly/webcloud/user/register_login")
    DataResponse<LoginVO> registerLogin(@Body RegisterUserDto dto);

    @POST("/xly/webcloud/user/register_login_secure")
    DataResponse<LoginVO> registerLoginNew(@Body RegisterUserDto dto);

    @POST("/xly/webcloud/user/register_secure")
    ApiResponse register(@Body RegisterUserDto dto);

    @POST("/xly/webcloud/user/refresh_token")
    DataResponse<RefreshTokenVO> refreshToken(@Body RefreshTokenDto dto);

    @POST("/xly/webcloud/deviceuser/newuser")
    ApiResponse newDeviceUser(@Body ApplicationDto dto);

    @POST("/xly/webcloud/wallpaper/categories")
    DataResponse<List<String>> getCategories(@Body BaseDto dto);


    /**
     * Replies with one Integer, while getUseCount returns the counts as a FreeUseCountVO list.
     */
    @POST("/xly/webcloud/user/add_free_use_count")
    DataResponse<Integer> addUseCount(@Body AddFreeUseCountDto dto);

    @POST("/xly/webcloud/user/change_password")
    ApiResponse changePassword(@Body ChangePasswordDto dto);

    @POST("/xly/webcloud/config/configs")
    DataResponse<Map<String, String>> configs(@Body BaseDto dto);

    @POST("/xly/webcloud/user/user_features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

    /**
     * Replies with a UserFeatureVO list, the same type userFeatures returns, so one handler can
     * serve both replies.
     */
    @POST("/xly/webcloud/user/cutdown_feature_amout")
    DataResponse<List<UserFeatureVO>> cutdownFeatureAmout(@Body CutdownFeatureAmountDto dto);

    @POST("/xly/webcloud/user/free_use_count")
    DataResponse<List<FreeUseCountVO>> getUseCount(@Body BaseDto dto);

    @POST("/xly/webcloud/user/add_old_vip")
    ApiResponse addOldVip(@Body BaseDto dto);

    @POST("/xly/webcloud/user/delete_user_by_self")
    ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto dto);

    @POST("/xly/webcloud/feedback/addfeedback")
    ApiResponse addFeedback(@Body FeedbackDto dto);

    @POST("/xly/webcloud/product/list")
    DataResponse<List<ProductVO>> productList(@Body ProductListDto dto);

    @POST("/xly/webcloud/order/confirm_order")
    DataResponse<ConfirmOrderVO> confirmOrder(@Body ConfirmOrderDto dto);

    @POST("/xly/webcloud/order/order_status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);

    @POST("/xly/webcloud/user/find_user_password_by_order")
    DataResponse<FindUserPasswordByOrderVO> findUserPasswordByOrder(@Body FindUserPasswordByOrderDto dto);

    @POST("/xly/webcloud/user/send_register_sms_code")
    ApiResponse sendSmsCode(@Body SendSmsCodeDto dto);

    @POST("/xly/webcloud/user/register_by_sms_code_secure")
    ApiResponse registerSms(@Body RegisterBySmsCodeDto dto);

    /**
     * Same path as ossInfo; the two methods only map the response to different VO types, so both
     * must stay compatible with one server reply.
     */
    @POST("/xly/webcloud/alioss/token_info")
    DataResponse<AliTokenVO> getAliToken(@Body BaseDto dto);

    @POST("/xly/webcloud/alioss/token_info")
    DataResponse<OssInfoVO> ossInfo(@Body BaseDto dto);

    /**
     * The token travels as a URL query parameter, and the reply maps straight to OssTokenVO with
     * no DataResponse envelope, so the server body must match OssTokenVO at its top level.
     */
    @GET("/xly/webcloud/alioss/token")
    OssTokenVO ossToken(@Query("token") String token);


    /**
     * baiduAccessToken and getBaiduToken post to one path with two body types that each hold
     * product and feature; their constructors take those two strings in opposite order.
     */
    @POST("/xly/webcloud/baiduyun/access_token")
    DataResponse<String> baiduAccessToken(@Body BaiduAccessTokenDto dto);

    @POST("/xly/webcloud/baiduyun/access_token")
    DataResponse<String> getBaiduToken(@Body AccessTokenDto dto);
}

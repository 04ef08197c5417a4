/*
 * Declares the client-side HTTP contract for a backend whose routes all sit under the "encrypt/"
 * prefix. It is a Retrofit interface that a Retrofit instance turns into a working proxy. Callers
 * build a map of form fields, pass it to a method, and get back an RxJava Observable whose item is
 * an EncryptionBaseResponse wrapping the typed payload for that route. Apart from testEmpty and
 * test, each method posts its map as a multipart form, so one calling convention covers login,
 * configuration, tasks, walking, video rewards, invitations and withdrawals. The interface holds
 * no state, and ordering between calls is left to callers.
 */
package com.dorrevik.cooler.net;

import com.dorrevik.cooler.data.entity.AppConfig;
import com.dorrevik.cooler.data.entity.ChannelInfo;
import com.dorrevik.cooler.data.entity.LoginDataInfo;
import com.dorrevik.cooler.data.entity.NWithdrawalConfignfo;
import com.dorrevik.cooler.data.entity.TouTiaoInfo;
import com.dorrevik.cooler.data.entity.coin.SignInItem;
import com.dorrevik.cooler.data.entity.coin.TaskItem;
import com.dorrevik.cooler.data.entity.coin.TodaySignInfo;
import com.dorrevik.cooler.data.entity.coin.UserCoinSignInStatus;
import com.dorrevik.cooler.data.entity.coin.UserCoinTaskStatus;
import com.dorrevik.cooler.net.resp.AdListResp;
import com.dorrevik.cooler.net.resp.BaoTaskListInfoResp;
import com.dorrevik.cooler.net.resp.CheckToutiaoBehaviorResp;
import com.dorrevik.cooler.net.resp.CheckVersionInfoResp;
import com.dorrevik.cooler.net.resp.EncryptionBaseResponse;
import com.dorrevik.cooler.net.resp.FriendGameIncomeRecordInfoResp;
import com.dorrevik.cooler.net.resp.IdiomInfoResp;
import com.dorrevik.cooler.net.resp.IncomeRecordInfoResp;
import com.dorrevik.cooler.net.resp.InitResp;
import com.dorrevik.cooler.net.resp.InvitationInfoResp;
import com.dorrevik.cooler.net.resp.InvitationRecordInfoResp;
import com.dorrevik.cooler.net.resp.InvitationRedSplitRecordInfoResp;
import com.dorrevik.cooler.net.resp.JvBaoResultResp;
import com.dorrevik.cooler.net.resp.MoneyRankingListInfoResp;
import com.dorrevik.cooler.net.resp.RedDeviceCheckResp;
import com.dorrevik.cooler.net.resp.RedPacketAwardResp;
import com.dorrevik.cooler.net.resp.RedPacketResp;
import com.dorrevik.cooler.net.resp.TempMoneySettingResp;
import com.dorrevik.cooler.net.resp.TestResp;
import com.dorrevik.cooler.net.resp.TodayCanJubaoNumberResp;
import com.dorrevik.cooler.net.resp.TodayVideoRedMaxNumberGradeResp;
import com.dorrevik.cooler.net.resp.TodayWalkInfoResp;
import com.dorrevik.cooler.net.resp.UploadInfoResp;
import com.dorrevik.cooler.net.resp.UserInfoResp;
import com.dorrevik.cooler.net.resp.VideoInfoResp;
import com.dorrevik.cooler.net.resp.WingLogRecordInfoResp;
import com.dorrevik.cooler.net.resp.WithdrawalConfignfoResp;
import com.dorrevik.cooler.net.resp.WithdrawalFirstGradeResp;
import com.dorrevik.cooler.net.resp.WithdrawalLettersInfoResp;
import com.dorrevik.cooler.net.resp.WithdrawalRecordInfoResp;
import com.dorrevik.cooler.net.resp.WithdrawalResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface EncrptionApiService {
    String API_COMMON_PLACEHOLDER="encrypt/";
    /**
     * This is the only GET route in the interface. It sends no query, form or body, so the request
     * is just the prefixed path "encrypt/configure/test-empty". Its payload is parsed as TestResp,
     * the same type used by test and testForm, so the three test routes can share one response
     * handler.
     */
    @GET(API_COMMON_PLACEHOLDER+"configure/test-empty")
    Observable<EncryptionBaseResponse<TestResp>> testEmpty();
    /**
     * 测试上传json 的post请求参数
     *
     * @param id
     * @param body
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"configure/test-json")
    Observable<EncryptionBaseResponse<TestResp>> test(@Query("id") String id, @Body RequestBody body);

    /**
     * module:配置类初始化接口
     * interface:/configure/init
     * describe:配置类初始化接口
     *
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"configure/init")
    Observable<EncryptionBaseResponse<InitResp>> init(@PartMap Map<String, RequestBody> parameter);

    /**
     * module:spread
     * interface: /common/init
     * describe: 获取应用配置
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/common/init")
    @Multipart
    Observable<EncryptionBaseResponse<AppConfig>> getInit(@PartMap Map<String, RequestBody> parameter);


    /**
     * spread/common/key-phone-login
     * 一键登录
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/common/key-phone-login")
    @Multipart
    Observable<EncryptionBaseResponse<LoginDataInfo>> doCommonKeyPhoneLogin(@PartMap Map<String, RequestBody> parameter);

    /**
     * spread/common/phone-login
     * 手机号登录
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/common/phone-login")
    @Multipart
    Observable<EncryptionBaseResponse<LoginDataInfo>> doCommonPhoneLogin(@PartMap Map<String, RequestBody> parameter);

    /**
     * uri：spread/common/app-login
     * 应用登录
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/common/app-login")
    @Multipart
    Observable<EncryptionBaseResponse<LoginDataInfo>> doAppCommonLogin(@PartMap Map<String, RequestBody> parameter);

    /**
     * spread/common/login
     * 普通登录
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/common/login")
    @Multipart
    Observable<EncryptionBaseResponse<LoginDataInfo>> doCommonLogin(@PartMap Map<String, RequestBody> parameter);

    /**
     * spread/common/checkVersion
     * 检测版本
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/common/checkVersion")
    @Multipart
    Observable<EncryptionBaseResponse<CheckVersionInfoResp>> checkVersion(@PartMap Map<String, RequestBody> parameter);

    /**
     * spread/index/reward
     * 领取邀请好友红包
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/index/reward")
    @Multipart
    Observable<EncryptionBaseResponse<Object>> getInvitationRed(@PartMap Map<String, RequestBody> parameter);

    /**
     * spread/common/updateToutiaoMonitoring
     * 更新头条埋点信息
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/common/updateToutiaoMonitoring")
    @Multipart
    Observable<EncryptionBaseResponse<Object>> updateToutiaoMonitoring(@PartMap Map<String, RequestBody> parameter);

    /**
     * spread/common/getToutiaoMonitoring
     * 获取头条埋点信息
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/common/getToutiaoMonitoring")
    @Multipart
    Observable<EncryptionBaseResponse<TouTiaoInfo>> getToutiaoMonitoring(@PartMap Map<String, RequestBody> parameter);

    /**
     * 今日视频红包
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"video/today-red-pack-number")
    @Multipart
    Observable<EncryptionBaseResponse<TodayVideoRedMaxNumberGradeResp>> getTodayRedPacket(@PartMap Map<String, RequestBody> parameter);


    /**
     * /spread/common/updateAdLookOrClick
     * 更新ad的点击和展示
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"spread/common/updateAdLookOrClick")
    Observable<EncryptionBaseResponse<Object>> updateAdLookOrClick(@PartMap Map<String, RequestBody> parameter);


    /**
     * module: spread
     * interface: /common/ad-list
     * describe: 获取广告列表
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"spread/common/ad-list")
    Observable<EncryptionBaseResponse<AdListResp>> getAdlist(@PartMap Map<String, RequestBody> parameter);

    /**
     * 获取渠道号
     * uri:spread/common/mark
     * method:post
     *
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/common/mark")
    @Multipart
    Observable<EncryptionBaseResponse<ChannelInfo>> getChannelNumber(@PartMap Map<String, RequestBody> parameter);

    /**
     * 行为作弊判断
     *
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"user/check-touTiao-behavior")
    @Multipart
    Observable<EncryptionBaseResponse<CheckToutiaoBehaviorResp>> checkTouTiaoBehavior(@PartMap Map<String, RequestBody> parameter);


    /**
     * module:user
     * interface: /user/bind-phone
     * describe: 绑定手机号
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/bind-phone")
    Observable<EncryptionBaseResponse<Object>> doBindPhone(@PartMap Map<String, RequestBody> parameter);


    /**
     * module:invitation
     * interface: /invitation/info
     * describe: 获取邀请信息
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"invitation/info")
    Observable<EncryptionBaseResponse<InvitationInfoResp>> getMineInvitationInfo(@PartMap Map<String, RequestBody> parameter);

    /**
     * module:invitation
     * interface: /invitation/record
     * describe: 获取邀请记录
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"invitation/record")
    Observable<EncryptionBaseResponse<InvitationRecordInfoResp>> getInvitationRecord(@PartMap Map<String, RequestBody> parameter);


    /**
     * module:spread
     * interface: /spread/index/log
     * describe: 获取好友红包分配
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"spread/index/log")
    Observable<EncryptionBaseResponse<InvitationRedSplitRecordInfoResp>> getInvitationRedSplit(@PartMap Map<String, RequestBody> parameter);


    /**
     * 好友游戏记录明细
     * uri:invitation/friend-game-income-record
     * method:POST
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"invitation/friend-game-income-record")
    Observable<EncryptionBaseResponse<FriendGameIncomeRecordInfoResp>> getFriendGameIncomeRecord(@PartMap Map<String, RequestBody> parameter);


    /**
     * module:video
     * interface: /video/get-video-info
     * describe: 获取每日视频游戏红包的数据
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"video/get-video-info")
    Observable<EncryptionBaseResponse<VideoInfoResp>> getTodayVideoGameInfo(@PartMap Map<String, RequestBody> parameter);

    /**
     * module:video
     * interface: /video/upload-video-info
     * describe: 每日视频游戏红包的上传
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"video/upload-video-info")
    Observable<EncryptionBaseResponse<VideoInfoResp>> uploadTodayVideoGameInfo(@PartMap Map<String, RequestBody> parameter);

    /**
     * 用户收入流明细
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/income-record")
    Observable<EncryptionBaseResponse<IncomeRecordInfoResp>> getIncomeRecord(@PartMap Map<String, RequestBody> parameter);

    /**
     * 用户发送的验证码
     * uri ：user/get-phone-code
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/get-phone-code")
    Observable<EncryptionBaseResponse<Object>> getPhoneCode(@PartMap Map<String, RequestBody> parameter);

    /**
     * 用户注销接口
     * uri ：user/disableAccount
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/disableAccount")
    Observable<EncryptionBaseResponse<Object>> disableAccount(@PartMap Map<String, RequestBody> parameter);


    /**
     * 用户恢复接口
     * uri ：user/restoreAccount
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/restoreAccount")
    Observable<EncryptionBaseResponse<Object>> restoreAccount(@PartMap Map<String, RequestBody> parameter);


    /**
     * 用户登录
     * uri ：user/login
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/login")
    Observable<EncryptionBaseResponse<LoginDataInfo>> doLogin(@PartMap Map<String, RequestBody> parameter);

    /**
     * 小卓渠道登录
     * uri ：spread/xiaozhuo/login
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"spread/xiaozhuo/login")
    Observable<EncryptionBaseResponse<LoginDataInfo>> doLoginChannelXiaoZhuo(@PartMap Map<String, RequestBody> parameter);


    /**
     * 闲玩渠道登录
     * uri ：spread/xianwan/login
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"spread/xianwan/login")
    Observable<EncryptionBaseResponse<LoginDataInfo>> doLoginChannelXianWan(@PartMap Map<String, RequestBody> parameter);


    /**
     * QQ登录
     *
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/login-qq")
    Observable<EncryptionBaseResponse<LoginDataInfo>> doQQLogin(@PartMap Map<String, RequestBody> parameter);

    /**
     * 个人信息
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/info")
    Observable<EncryptionBaseResponse<UserInfoResp>> getUserInfo(@PartMap Map<String, RequestBody> parameter);

    /**
     * 提交反馈意见
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"feedback/upload-feedback")
    Observable<EncryptionBaseResponse<Object>> uploadFeedback(@PartMap Map<String, RequestBody> parameter);

    /**
     * 提交反馈意见
     * 未登录
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"feedback/upload-feedback-noLogin")
    Observable<EncryptionBaseResponse<Object>> uploadFeedbackNoLogin(@PartMap Map<String, RequestBody> parameter);


    /**
     * 提交手机信息到后台服务器
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"feedback/upload-user-device")
    Observable<EncryptionBaseResponse<Object>> uploadUserDeviceInfo(@PartMap Map<String, RequestBody> parameter);

    /**
     * 用户当前的可提现额
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/check-task-discount")
    Observable<EncryptionBaseResponse<Object>> checkTaskDiscount(@PartMap Map<String, RequestBody> parameter);


    /**
     * 上报当前手机的red机型的信息
     * uri:feedback/upload-red-device
     * method:POST
     *
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"feedback/upload-red-device")
    Observable<EncryptionBaseResponse<Object>> uploadRedDevice(@PartMap Map<String, RequestBody> parameter);


    /**
     * 判断是不是red机型
     * method : POST
     * uri: feedback/is-red-device
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"feedback/is-red-device")
    Observable<EncryptionBaseResponse<RedDeviceCheckResp>> isRedDevice(@PartMap Map<String, RequestBody> parameter);


    /**
     * 用户当前的可提现额
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/check-invite-discount")
    Observable<EncryptionBaseResponse<Object>> checkInviteDiscount(@PartMap Map<String, RequestBody> parameter);


    /**
     * 模块 withdraw
     * 请求方法名称 -   提现
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"withdraw/withdraw")
    Observable<EncryptionBaseResponse<List<WithdrawalResp>>> doWithDrawal(@PartMap Map<String, RequestBody> parameter);

    /**
     * 模块 withdraw
     * 请求方法名称 -   微信提现
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"withdraw/wx-withdraw")
    Observable<EncryptionBaseResponse<List<WithdrawalResp>>> doWXWithDrawal(@PartMap Map<String, RequestBody> parameter);


    /**
     * 模块 withdraw
     * 请求方法名称 -   三方微信提现
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"withdraw/wx-third-withdraw")
    Observable<EncryptionBaseResponse<List<WithdrawalResp>>> doWXThirdWithDrawal(@PartMap Map<String, RequestBody> parameter);


    /**
     * 模块 withdraw
     * 请求方法名称 - 提现配置信息
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"withdraw/configs")
    Observable<EncryptionBaseResponse<WithdrawalConfignfoResp>> getWithDrawalConfig(@PartMap Map<String, RequestBody> parameter);


    /**
     * 模块 withdraw
     * 请求方法名称 - 获取提现红包
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"withdraw/letters")
    Observable<EncryptionBaseResponse<WithdrawalLettersInfoResp>> getWithDrawalLetters(@PartMap Map<String, RequestBody> parameter);


    /**
     * 模块 withdraw
     * 请求方法名称 -  提现记录
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"withdraw/record")
    Observable<EncryptionBaseResponse<WithdrawalRecordInfoResp>> getWithDrawalRecord(@PartMap Map<String, RequestBody> parameter);

    /**
     * module：withdraw
     * method：POST
     * uri：withdraw/first-grade
     * describe：获取用户余额（任务+邀请收益）
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"withdraw/first-grade")
    Observable<EncryptionBaseResponse<WithdrawalFirstGradeResp>> getWithdrawFirstGrade(@PartMap Map<String, RequestBody> parameter);

    /**
     * 排行详情
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/money-ranking-list")
    Observable<EncryptionBaseResponse<MoneyRankingListInfoResp>> getMoneyRakingList(@PartMap Map<String, RequestBody> parameter);

    /**
     * 兑换wing
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"lucky-nine/exchange-wing")
    Observable<EncryptionBaseResponse<Object>> exchangeWing(@PartMap Map<String, RequestBody> parameter);

    /**
     * 获取wing日志列表接口
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"lucky-nine/get-wing-log-list")
    Observable<EncryptionBaseResponse<WingLogRecordInfoResp>> getWingLogList(@PartMap Map<String, RequestBody> parameter);


    /**
     * 用户参与参与期数分享接口
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"lucky-nine/participate-period")
    Observable<EncryptionBaseResponse<Object>> participatePeriod(@PartMap Map<String, RequestBody> parameter);

    /**
     * 模式的增改删除
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"lucky-nine/save-mode")
    Observable<EncryptionBaseResponse<Object>> saveMode(@PartMap Map<String, RequestBody> parameter);

    /**
     * 模式的增改删除
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"lucky-nine/edit-mode")
    Observable<EncryptionBaseResponse<Object>> editMode(@PartMap Map<String, RequestBody> parameter);

    /**
     * 模式的增改删除
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"lucky-nine/delete-mode")
    Observable<EncryptionBaseResponse<Object>> deleteMode(@PartMap Map<String, RequestBody> parameter);

    /**
     * 用户换量
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"lucky-nine/exchange-money")
    Observable<EncryptionBaseResponse<Object>> exchangeMoney(@PartMap Map<String, RequestBody> parameter);

    /**
     * 开始自动参与
     *
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"lucky-nine/start-auto-participate")
    Observable<EncryptionBaseResponse<Object>> startAutoParticipate(@PartMap Map<String, RequestBody> parameter);

    /**
     * 停止自动参与
     *
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"lucky-nine/stop-auto-participate")
    Observable<EncryptionBaseResponse<Object>>  stopAutoParticipate(@PartMap Map<String, RequestBody> parameter);

    /**
     * 用户提交任务奖励接口
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/get-task-prize")
    Observable<EncryptionBaseResponse< Object>>  getTaskPrize(@PartMap Map<String, RequestBody> parameter);



    /**
     * 获取今天可举报次数
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/get-today-can-jubao-numbers")
    Observable<EncryptionBaseResponse<TodayCanJubaoNumberResp>>  getTodayCanJuBaoNumbers(@PartMap Map<String, RequestBody> parameter);


    /**
     * 提交举报内容
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/get-jubao-result")
    Observable<EncryptionBaseResponse<JvBaoResultResp>>  getJvBaoResult(@PartMap Map<String, RequestBody> parameter);


    /**
     * 获取用户task列表
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/get-task-list")
    Observable<EncryptionBaseResponse<BaoTaskListInfoResp>>  getBaoTaskList(@PartMap Map<String, RequestBody> parameter);

    /**
     * 用户答题请求的题目以及四个选项情况
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/idiomInfo")
    Observable<EncryptionBaseResponse<IdiomInfoResp>>  getIdiomInfo(@PartMap Map<String, RequestBody> parameter);

    /**
     * 用户上传头像到七牛云的TOKEN
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/get-upload-token")
    Observable<EncryptionBaseResponse<UploadInfoResp>>  getUploadToken(@PartMap Map<String, RequestBody> parameter);


    /**
     * 更新用户头像地址
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/update-headimg")
    Observable<EncryptionBaseResponse<Object>>  updateHeadImg(@PartMap Map<String, RequestBody> parameter);


    /**
     * 绑定用户的ALI信息
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/bind-zfb-account")
    Observable<EncryptionBaseResponse<Object>>  doBindZfbAccount(@PartMap Map<String, RequestBody> parameter);

    /**
     * 更新用户的昵称
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/update-nickname")
    Observable<EncryptionBaseResponse<Object>>  updateNickname(@PartMap Map<String, RequestBody> parameter);

    /**
     * 实名认证接口
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/real-name")
    Observable<EncryptionBaseResponse<Object>>  doRealName(@PartMap Map<String, RequestBody> parameter);



    /**
     * 用户暂存金额转可提金额接口
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/roll-out-temp-money")
    Observable<EncryptionBaseResponse<Object>>  rollOutTempMoney(@PartMap Map<String, RequestBody> parameter);



    /**
     * 获取用户临时金额设置
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/get-roll-out-temp-money-setting")
    Observable<EncryptionBaseResponse<TempMoneySettingResp>>  getRollOutTempMoneySetting(@PartMap Map<String, RequestBody> parameter);


    /**
     * 绑定邀请人(新)
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"invitation/bind-inviter")
    Observable<EncryptionBaseResponse<Object>>  bindInviter(@PartMap Map<String, RequestBody> parameter);

    /**
     * 更新wingMoney走路 红包信息
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"walk/get-new-money-red")
    Observable<EncryptionBaseResponse<Object>>  getNewMoneyRed(@PartMap Map<String, RequestBody> parameter);

    /**
     * 获取当前状态数据
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"walk/get-today-walk-info")
    Observable<EncryptionBaseResponse<TodayWalkInfoResp>>  getTodayWalkInfo(@PartMap Map<String, RequestBody> parameter);

    /**
     * 领取由于走过固定的距离获得wing
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"walk/get-today-walk-wing-red")
    Observable<EncryptionBaseResponse< Object>>  getTodayWalkWingRed(@PartMap Map<String, RequestBody> parameter);

    /**
     * 更新wingMoney走路 红包信息
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"walk/get-new-wing-red")
    Observable<EncryptionBaseResponse<Object>>  getNewWingRed(@PartMap Map<String, RequestBody> parameter);


    /**
     * 一键注销接口
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"user/cancellation")
    Observable<EncryptionBaseResponse<Object>>  cancellation(@PartMap Map<String, RequestBody> parameter);

    /**
     * 测试表单提交
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"configure/test-form")
    Observable<EncryptionBaseResponse<TestResp>> testForm(@PartMap Map<String, RequestBody> parameter);


    /**
     * 签到
     *
     * @param parameter
     * @return
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"task/doSignIn")
    Observable<EncryptionBaseResponse<UserCoinSignInStatus>>doSignIn(@PartMap Map<String, RequestBody> parameter);

    /**
     * Loads today's task settings, and the declared type asks the response converter for an
     * ArrayList of TaskItem inside the wrapper, so the wrapped payload must be an array rather
     * than a single object. getTodayTaskSettingsNologin posts to the same path with a "-nologin"
     * suffix and declares the identical type, so switching between the two routes needs no change
     * to result handling.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"task/getTodayTaskSettings")
    Observable<EncryptionBaseResponse<ArrayList<TaskItem>>>getTodayTaskSettings(@PartMap Map<String, RequestBody> parameter);

    /**
     * Posts to task/getTodayTaskPrize and parses the result as UserCoinTaskStatus, following the
     * same wrapper-plus-payload pattern as doSignIn above, whose payload is UserCoinSignInStatus.
     * The form parts come entirely from the map the caller builds. This declaration requires no
     * particular keys, so any field the server expects must be put into that map by the caller.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"task/getTodayTaskPrize")
    Observable<EncryptionBaseResponse<UserCoinTaskStatus>> getTodayTaskPrize(@PartMap Map<String, RequestBody> parameter);

    /**
     * Returns a single TodaySignInfo object, while getLastSignInCycleRecord just below returns an
     * ArrayList of SignInItem. The two are separate requests, so a caller that needs both today's
     * state and the cycle record issues two calls and combines the two Observables itself. The
     * "-nologin" counterpart further down declares the same TodaySignInfo type.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"task/getTodaySignInfo")
    Observable<EncryptionBaseResponse<TodaySignInfo>>getTodaySignInfo(@PartMap Map<String, RequestBody> parameter);

    /**
     * Fetches the last sign-in cycle as an ArrayList of SignInItem. The element type is fixed
     * here, so a change in the shape of the server's items has to be mirrored in SignInItem. The
     * matching "-nologin" method reuses the same element type, so any such change affects both
     * routes.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"task/getLastSignInCycleRecord")
    Observable<EncryptionBaseResponse<ArrayList<SignInItem>>>getLastSignInCycleRecord(@PartMap Map<String, RequestBody> parameter);

    /**
     * Identical in parameters and return type to getTodayTaskSettings; only the path suffix
     * differs, giving "encrypt/task/getTodayTaskSettings-nologin". The suffix lives in a string
     * literal inside the annotation, so renaming the method has no effect on the route, while
     * editing that string does.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"task/getTodayTaskSettings-nologin")
    Observable<EncryptionBaseResponse<ArrayList<TaskItem>>>getTodayTaskSettingsNologin(@PartMap Map<String, RequestBody> parameter);

    /**
     * Counterpart of getTodaySignInfo on the "-nologin" path; both parse TodaySignInfo. Keep the
     * two declarations in step. If the payload type of one is changed and not the other, callers
     * that switch between them would receive objects of different classes for the same kind of
     * data.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"task/getTodaySignInfo-nologin")
    Observable<EncryptionBaseResponse<TodaySignInfo>>getTodaySignInfoNologin(@PartMap Map<String, RequestBody> parameter);

    /**
     * Counterpart of getLastSignInCycleRecord on the "-nologin" path, with the same
     * ArrayList<SignInItem> result. The method name ends in "Nologin" while the path ends in
     * "-nologin". Retrofit takes the route only from the annotation string, so searches for this
     * endpoint should use the path text.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"task/getLastSignInCycleRecord-nologin")
    Observable<EncryptionBaseResponse<ArrayList<SignInItem>>>getLastSignInCycleRecordNologin(@PartMap Map<String, RequestBody> parameter);

    /**
     * 获取验证码
     * @param parameter
     * @return
     */
    @POST(API_COMMON_PLACEHOLDER+"spread/common/get-login-phone-code")
    @Multipart
    Observable<EncryptionBaseResponse<Object>> getLoginPhoneCode(@PartMap Map<String, RequestBody> parameter);

    /**
     * Posts to video/red-packet and parses RedPacketResp. That is a different type from the two
     * award routes that follow, which share RedPacketAwardResp. Because the response type is fixed
     * per route, a RedPacketResp result cannot be handled by code written for RedPacketAwardResp,
     * or the other way round.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"video/red-packet")
    Observable<EncryptionBaseResponse<RedPacketResp>> getRedPacket(@PartMap Map<String, RequestBody> parameter);

    /**
     * First of the two routes parsed as RedPacketAwardResp; this one posts to
     * "encrypt/video/red-packet-award". Both declare the same payload type, so one result handler
     * can serve either. The choice between the two routes rests entirely with the caller.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"video/red-packet-award")
    Observable<EncryptionBaseResponse<RedPacketAwardResp>> getRedPacketAward(@PartMap Map<String, RequestBody> parameter);

    /**
     * The method name getRedPacketAwardDefault does not match its path, which is
     * "video/red-packet-award-new". The route comes only from the annotation, so a search for the
     * server path will not turn up the method name. It returns the same RedPacketAwardResp as
     * getRedPacketAward above.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"video/red-packet-award-new")
    Observable<EncryptionBaseResponse<RedPacketAwardResp>> getRedPacketAwardDefault(@PartMap Map<String, RequestBody> parameter);

    /**
     * Shares TodayVideoRedMaxNumberGradeResp with getTodayRedPacket, which posts to
     * video/today-red-pack-number; here the path is video/max-number. Two routes parse into one
     * class, so a field change in that class alters the parsing of both responses and must suit
     * each of them.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"video/max-number")
    Observable<EncryptionBaseResponse<TodayVideoRedMaxNumberGradeResp>> getTodayVideoRedMaxNumber(@PartMap Map<String, RequestBody> parameter);

    /**
     * Posts to new-withdraw/withdraw, which differs from the doWithDrawal route withdraw/withdraw
     * only by the leading "new-" segment. Both resolve under the prefix, for example
     * "encrypt/new-withdraw/withdraw". All six do…WithDrawal methods here declare
     * List<WithdrawalResp>, so code that reads a withdrawal result can stay the same whichever
     * route produced it.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"new-withdraw/withdraw")
    Observable<EncryptionBaseResponse<List<WithdrawalResp>>> doNWithDrawal(@PartMap Map<String, RequestBody> parameter);

    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"new-withdraw/yun-zfb-withdraw")
    Observable<EncryptionBaseResponse<List<WithdrawalResp>>>  doYunZFBWithDrawal( @PartMap Map<String, RequestBody> parameter);

    /**
     * Sibling of doYunZFBWithDrawal on new-withdraw/yun-wx-withdraw, with identical parameter and
     * result types. The two calls can therefore be swapped by changing only the method invoked,
     * while the rest of the Rx chain and the result handling stay the same.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"new-withdraw/yun-wx-withdraw")
    Observable<EncryptionBaseResponse<List<WithdrawalResp>>>  doYunWXWithDrawal( @PartMap Map<String, RequestBody> parameter);

    /**
     * Unlike getWithDrawalConfig, which parses a WithdrawalConfignfoResp object, this route's
     * payload is declared as ArrayList<NWithdrawalConfignfo>, an entity type from the data
     * package. The wrapped payload is therefore read as an array of entries rather than a single
     * object. Results from the two config routes need different handling, and code written for one
     * cannot consume the other's result.
     */
    @Multipart
    @POST(API_COMMON_PLACEHOLDER+"new-withdraw/withdraw-rule")
    Observable<EncryptionBaseResponse<ArrayList<NWithdrawalConfignfo>>> getNWithDrawalConfig(@PartMap Map<String, RequestBody> parameter);

}

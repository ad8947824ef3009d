/*
 * Turns each app-level request into an IHttpService call and hands that call to BaseProtocol's
 * executeWealth, or executeWealthArray for a few list endpoints. Each hand-off also passes the
 * caller's OnHttpCallback, an integer request code and a response class. The code is either a
 * literal or an IHttpService TYPE_ constant. Some methods send the same endpoint under different
 * codes, and some different endpoints share one code, so a callback has to read codes with those
 * pairings in mind. Apart from getToken, which uses the header-less service, every request goes
 * through super.getHttpService(). A few methods first build a Gson JSON body or multipart file
 * parts, read SharedPreUtil, post an EventBus event, or drop the call when
 * Utils.isFastDoubleClick() reports a rapid repeat.
 */
package com.lornerix.wealth.base;

import android.util.Log;

import com.lornerix.wealth.model.bean.AgentApplyInfo;
import com.lornerix.wealth.model.bean.GeniusApplyInfo;
import com.lornerix.wealth.model.bean.LoginInfo;
import com.lornerix.wealth.model.bean.MicroCourseBean;
import com.lornerix.wealth.model.bean.ResponseBean;
import com.lornerix.wealth.model.event.MessageRefreshEvent;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Funtion:     通用的获取数据协议层实现类
 */

public class CommonProtocol extends BaseProtocol {
    /**
     * Overrides the base hook with the shared RetrofitManager service. getInstance() is called
     * only for its side effect; its result is discarded and the service is then read from the
     * static getHttpService(). Under Java's rules, calls written as super.getHttpService() run
     * BaseProtocol's own version and not this override, so changing this method does not change
     * them.
     */
    @Override
    public IHttpService getHttpService() {
        RetrofitManager.getInstance();
        return RetrofitManager.getHttpService();
    }
    /**
     * Same pattern on RetrofitManagerNoHeader. In this class only getToken reaches it, and it
     * calls it without super, so this override (or a subclass's) is the one that runs.
     */
    @Override
    public IHttpService getHttpServiceNoHeader() {
        RetrofitManagerNoHeader.getInstance();
        return RetrofitManagerNoHeader.getHttpService();
    }

    /**
     * 登陆：只生成时间戳和随机串，不发起请求
     *
     * @param callback
     * @param username
     * @param password
     */
    public void login(BaseProtocol.OnHttpCallback callback, String username, String password) {
        Utils.getTimeSerialNum();
        Utils.getTimeSerialNum();
        Utils.getRandomString();
    }

    /**
     * 获取访问令牌  2
     *
     * @param callback
     */
    public void getToken(OnHttpCallback callback) {
        //点击防抖
        if (!Utils.isFastDoubleClick()) {
            // Runs only when Utils.isFastDoubleClick() is false. A suppressed tap returns without
            // touching the callback, so a caller waiting on it gets no reply at all. The three
            // arguments are fixed literals rather than anything the caller supplies.
            super.executeWealth(getHttpServiceNoHeader().getToken("password", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"),
                    callback, 2, BaseResponse.class);
        }
    }

    /**
     * 登陆
     *
     * @param callback 6
     */
    public void getLoginIng(BaseProtocol.OnHttpCallback callback, LoginInfo loginInfo) {
        // A default Gson instance serializes the LoginInfo bean field by field. Null fields are
        // left out of the JSON, so an unset field is absent from the body rather than sent as
        // null.
        Gson gson = new Gson();
        String postInfoStr = gson.toJson(loginInfo);
        // The JSON keys come from LoginInfo's field names or its Gson annotations, and the text is
        // sent with an explicit UTF-8 JSON media type; nothing here renames or checks the fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postInfoStr);
        // Reply code 6 with BaseResponse as the response class; the body built above is the only
        // argument to the service method.
        super.executeWealth(super.getHttpService().getLoginIng(body), callback, 6, BaseResponse.class);
    }

    /**
     * 微信登陆后台
     *
     * @param callback 8
     */
    public void getlogin(BaseProtocol.OnHttpCallback callback) {
        // Both values are read from SharedPreUtil at call time, so whatever step stores them must
        // already have run; whatever is stored, including nothing, is sent unchanged.
        String openId = SharedPreUtil.getOpenID();
        String wxToken = SharedPreUtil.getWxToken();
        Log.d("LoginActivity_CALLBACK", "微信登录后台请求：" + openId);
        // The token goes first, then the open id, then the stored device id and the literal "1".
        // This is the only method here that asks for ResponseBean as the response class.
        super.executeWealth(super.getHttpService().getlogin2(wxToken, openId, SharedPreUtil.getAppUserAlibabaDeviceId(), "1"), callback, 8, ResponseBean.class);
    }

    /**
     * 注册用户
     *
     * @param callback 4
     */
    public void getRegisterAdd(BaseProtocol.OnHttpCallback callback, String loginname, String loginPwd, String openid, String InstructorID) {
        // Forwards the four strings in order, with the literal "1" slotted between openid and
        // InstructorID. No field is checked here, so empty or null values go straight to the
        // service method.
        super.executeWealth((super.getHttpService()).getAppRegisterAdd(loginname, loginPwd, openid, "1", InstructorID), callback, 4, BaseResponse.class);
    }

    /**
     * 短信通知
     *
     * @param callback 20
     */
    public void getSendMsg(BaseProtocol.OnHttpCallback callback, String UserId, Integer takecount, Integer pageindex) {
        // The paging values are boxed Integers passed straight through, so a null takecount or
        // pageindex reaches the service method unchanged. The reply code is the
        // TYPE_MINE_GetSendMsg constant, not a literal.
        super.executeWealth((super.getHttpService()).getSendMsg(UserId, takecount, pageindex), callback, IHttpService.TYPE_MINE_GetSendMsg, BaseResponse.class);
    }

    /**
     * 消息移除，前端 单个，多个
     *
     * @param callback 21
     */
    public void getMsgDel(BaseProtocol.OnHttpCallback callback, String phone) {
        // The MessageRefreshEvent(0) is posted on the default EventBus before the delete request
        // is even issued. Subscribers therefore hear about it whether or not the server later
        // succeeds, and before any reply reaches the callback.
        EventBus.getDefault().post(new MessageRefreshEvent(0));
        // Only the phone string is sent to identify what to remove; the reply comes back under
        // TYPE_MINE_GetMsgDel.
        super.executeWealth(super.getHttpService().getMsgDel(phone), callback, IHttpService.TYPE_MINE_GetMsgDel, BaseResponse.class);
    }

    /**
     * 批量回复评论
     *
     * @param callback Userid;takecount;pageindex;26
     */
    public void getCommentReplyByUserId(BaseProtocol.OnHttpCallback callback, String Userid, Integer takecount, Integer pageindex) {
        // Sends just the user id and the two paging values; no reply text goes with this request.
        super.executeWealth((super.getHttpService()).getCommentReplyByUserId(Userid, takecount, pageindex), callback, IHttpService.TYPE_MINE_GetCommentReplyByUserId, BaseResponse.class);
    }

    /**
     * 发送评论回复
     *
     * @param callback Userid;contentId;comments;commentsId;prepUserId;replyStatus;27
     */
    public void getSendCommentReply(BaseProtocol.OnHttpCallback callback, String Userid, String contentId, String comments, String commentsId, String prepUserId, String replyStatus) {
        // Six strings are forwarded in the order received. replyStatus travels as text and is not
        // parsed or checked here.
        super.executeWealth((super.getHttpService()).getSendCommentReply(Userid, contentId, comments, commentsId, prepUserId, replyStatus), callback, IHttpService.TYPE_MINE_GetSendCommentReply, BaseResponse.class);
    }

    /**
     * android 评论回复
     *
     * @param callback 295
     */
    public void getAppCommentReply(BaseProtocol.OnHttpCallback callback, String userId, String msg, String UserID, String CommentID, String CommentsID, String ReplyState, String QuestionID) {
        // Takes two user-id strings, userId and UserID, and forwards both by position, so swapping
        // them at a call site would not be caught here. Replies under the literal 295.
        super.executeWealth((super.getHttpService()).getAppCommentReply(userId, msg, UserID, CommentID, CommentsID, ReplyState, QuestionID), callback, 295, BaseResponse.class);
    }

    /**
     * 图片上传(头像修改)  file  19
     *
     * @param callback
     */
    public void updateImageJson2(BaseProtocol.OnHttpCallback callback, String imgpath) {
        // The File is built from the path without checking that it exists. OkHttp reads a File
        // body only when the request is written, so a missing or unreadable file shows up as a
        // failed request rather than as an exception from this method.
        File file = new File(imgpath);
        // The part's own content type is multipart/form-data, not an image type; the server sees
        // that value on the part.
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is always named "file", and the file name sent is File.getName(), the
        // last path segment. For "/sdcard/a/head.jpg" that is "head.jpg".
        MultipartBody.Part p = MultipartBody.Part
                .createFormData("file", file.getName(), requestBody2);
        // Reply code 19. updateHeadImage further down builds the same part and calls the same
        // service method under a different code.
        super.executeWealth(super.getHttpService().updateImageJson2(p), callback, 19, BaseResponse.class);
    }

    /**
     * 多图片上传   file1    file2   file3  32
     *
     * @param callback
     */
    public void updateImageJson3(BaseProtocol.OnHttpCallback callback, List<String> imgUrl) {
        // An empty path list produces an empty part list, and the request is still sent.
        List<MultipartBody.Part> FileList = new ArrayList<>();
        // One part is built per path, in list order, and every part uses the field name "file".
        // For ["/x/a.jpg", "/y/b.png"] the body holds two "file" parts named a.jpg and b.png.
        for (String imgurl : imgUrl) {
            File file = new File(imgurl);
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part p = MultipartBody.Part
                    .createFormData("file", file.getName(), requestBody2);
            FileList.add(p);
        }
        // All parts go in a single request, replying under 32.
        super.executeWealth(super.getHttpService().updateImageJson3(FileList), callback, 32, BaseResponse.class);
    }

    /**
     * 意见反馈   FeedbackID ; FeedbackMsg; FeedbackPhone;FeedbackImg;  33
     *
     * @param callback
     */
    public void getUserFeedback(BaseProtocol.OnHttpCallback callback, String FeedbackID, String FeedbackMsg, String FeedbackPhone, String FeedbackImg) {
        // The four strings pass through unchanged. FeedbackImg is sent as a string argument, not
        // as a file part.
        super.executeWealth((super.getHttpService()).getUserFeedback(FeedbackID, FeedbackMsg, FeedbackPhone, FeedbackImg), callback, IHttpService.TYPE_MINE_GetUserFeedback, BaseResponse.class);
    }

    /**
     * 找回密码  31
     *
     * @param callback
     */
    public void getFindpwdUpdate(BaseProtocol.OnHttpCallback callback, String loginname, String loginPwd, String openid) {
        // loginname, loginPwd and openid are sent exactly as given; the password is not
        // transformed in this method.
        super.executeWealth(super.getHttpService().getFindpwdUpdate(loginname, loginPwd, openid), callback, IHttpService.TYPE_MINE_GetFindpwdUpdate, BaseResponse.class);
    }

    /**
     * 用户绑定和修改绑定手机  phone, userid, code   38
     *
     * @param callback
     */
    public void getBandPhone(BaseProtocol.OnHttpCallback callback, String phone, String userid, String code) {
        //防止重复点击
        if (!Utils.isFastDoubleClick()) {
            // Guarded like getToken: when Utils.isFastDoubleClick() is true nothing is sent and
            // the callback is never invoked.
            super.executeWealth(super.getHttpService().getBandPhone(phone, userid, code), callback, IHttpService.TYPE_MINE_GetBandPhone, BaseResponse.class);
        }
    }

    /**
     * 频道，多图文，主页，投诉举报
     *
     * @param callback 79
     */
    public void getQDComplaint(BaseProtocol.OnHttpCallback callback, String Userid, String Msg, String ReportToID, String Variety, String VarietyID, String ImgUrl) {
        // Six strings are forwarded in the order received to getQDComplaint; ImgUrl is a string,
        // not an upload.
        super.executeWealth((super.getHttpService()).getQDComplaint(Userid, Msg, ReportToID, Variety, VarietyID, ImgUrl), callback, IHttpService.TYPE_GetQDComplaint, BaseResponse.class);
    }

    /**
     * 找回密码获取验证码
     *
     * @param callback 82
     */
    public void getFindpwdSms(BaseProtocol.OnHttpCallback callback, String Loginname, String Openid, String Clientid, String DataFrom) {
        // Forwards Loginname, Openid, Clientid and DataFrom in that order, with no defaults filled
        // in for missing values.
        super.executeWealth((super.getHttpService()).getFindpwdSms(Loginname, Openid, Clientid, DataFrom), callback, IHttpService.TYPE_GetFindpwdSms, BaseResponse.class);
    }

    /**
     * 查询手机号是否被注册
     *
     * @param callback 83
     */
    public void getPhoneMatchSms(BaseProtocol.OnHttpCallback callback, String loginname) {
        // A single-argument request: only the login name is sent, and the answer comes back under
        // TYPE_GetPhoneMatchSms.
        super.executeWealth((super.getHttpService()).getPhoneMatchSms(loginname), callback, IHttpService.TYPE_GetPhoneMatchSms, BaseResponse.class);
    }

    /**
     * 获取开启活动
     *
     * @param callback 84
     */
    public void getActivity(BaseProtocol.OnHttpCallback callback) {
        // Takes no arguments, so every call sends the same request.
        super.executeWealth((super.getHttpService()).getActivity(), callback, IHttpService.TYPE_GetActivity, BaseResponse.class);
    }

    /**
     * 获取开启活动
     *
     * @param callback 85
     */
    public void getActivityText(BaseProtocol.OnHttpCallback callback, String TypeID) {
        // Its javadoc title matches getActivity's, but this calls a different service method with
        // TypeID and replies under TYPE_GetActivityText.
        super.executeWealth((super.getHttpService()).getActivityText(TypeID), callback, IHttpService.TYPE_GetActivityText, BaseResponse.class);
    }

    /**
     * APP选手列表
     * type ; at ; takecount;pageindex; 86
     *
     * @param callback
     */
    public void getMatchinfos(BaseProtocol.OnHttpCallback callback, String type, String at, Integer takecount, Integer pageindex) {
        // Shares the getMatchinfos service method with getMatchinfos2 below; only the request code
        // differs, so one screen can load two lists of the same kind and tell the replies apart.
        super.executeWealth((super.getHttpService()).getMatchinfos(type, at, takecount, pageindex), callback, IHttpService.TYPE_GetMatchinfos, BaseResponse.class);
    }

    /**
     * APP选手列表
     * type ; at ; takecount;pageindex; 87
     *
     * @param callback
     */
    public void getMatchinfos2(BaseProtocol.OnHttpCallback callback, String type, String at, Integer takecount, Integer pageindex) {
        // Sends exactly the same request as getMatchinfos, but the reply is tagged
        // TYPE_GetMatchinfos2.
        super.executeWealth((super.getHttpService()).getMatchinfos(type, at, takecount, pageindex), callback, IHttpService.TYPE_GetMatchinfos2, BaseResponse.class);
    }

    /**
     * 用户投票次数查询 at userId  88
     *
     * @param callback
     */

    public void getActivityTimes(BaseProtocol.OnHttpCallback callback, String TypeID, String UserID) {
        // TypeID and UserID go through in that order, both as strings.
        super.executeWealth((super.getHttpService()).getActivityTimes(TypeID, UserID), callback, IHttpService.TYPE_GetActivityTimes, BaseResponse.class);
    }

    /**
     * 获取app投票界面接口  89
     *
     * @param callback userid at
     */
    public void getDiscussidinfo(BaseProtocol.OnHttpCallback callback, String userid, String at) {
        // userid then at, both strings, passed through unchanged.
        super.executeWealth((super.getHttpService()).getDiscussidinfo(userid, at), callback, IHttpService.TYPE_GetDiscussidinfo, BaseResponse.class);
    }

    /**
     * 礼物列表，送礼品界面接口  92
     *
     * @param callback
     */
    public void getQDGift(BaseProtocol.OnHttpCallback callback) {
        // Parameterless request to getQDGift. getGiftList further down calls a different service
        // method and replies under 204.
        super.executeWealth((super.getHttpService()).getQDGift(), callback, IHttpService.TYPE_GetQDGift, BaseResponse.class);
    }

    /**
     * 签到       95
     *
     * @param callback
     */
    public void getQDAppSign(BaseProtocol.OnHttpCallback callback, String userid) {
        //防止重复点击
        if (!Utils.isFastDoubleClick()) {
            // Guarded against fast repeats like getBandPhone; a dropped tap leaves the callback
            // silent.
            super.executeWealth((super.getHttpService()).getQDAppSign(userid), callback, IHttpService.TYPE_GetQDAppSign, BaseResponse.class);
        }
    }


    /**
     * 签到时间    96
     *
     * @param callback userid
     */

    public void getSignTime(BaseProtocol.OnHttpCallback callback, String userid) {
        // Single user-id request; the reply code is TYPE_GetSignTime.
        super.executeWealth((super.getHttpService()).getSignTime(userid), callback, IHttpService.TYPE_GetSignTime, BaseResponse.class);
    }

    /**
     * 最近观看信息查询     99
     *
     * @param callback UserId takecount pageindex
     */
    public void getWatchRecord(BaseProtocol.OnHttpCallback callback, String UserId, Integer takecount, Integer pageindex) {
        // Paged like getSendMsg: the user id plus boxed takecount and pageindex, sent as-is.
        super.executeWealth((super.getHttpService()).getWatchRecord(UserId, takecount, pageindex), callback, IHttpService.TYPE_GetWatchRecord, BaseResponse.class);
    }

    /**
     * 播放记录的批量删除   101
     *
     * @param callback ids
     */
    public void getWatchRecordDel(BaseProtocol.OnHttpCallback callback, String ids) {
        // ids is one string sent as-is. This method neither splits nor joins lists, so the caller
        // builds the separated form.
        super.executeWealth((super.getHttpService()).getWatchRecordDel(ids), callback, IHttpService.TYPE_GetWatchRecordDel, BaseResponse.class);
    }

    /**
     * 排行榜  105
     *
     * @param callback UserId;takecount;pageindex
     */
    public void GetRankings(BaseProtocol.OnHttpCallback callback, String UserId, Integer takecount, Integer pageindex) {
        // Paged by takecount and pageindex in the same way as getWatchRecord, under
        // TYPE_GetRankings.
        super.executeWealth((super.getHttpService()).GetRankings(UserId, takecount, pageindex), callback, IHttpService.TYPE_GetRankings, BaseResponse.class);
    }

    /**
     * 获取作品信息
     *
     * @param callback 112
     */

    public void getMatchUserInfo(BaseProtocol.OnHttpCallback callback, String UserID, String MatchUserId) {
        // The two ids go through in the order UserID, MatchUserId.
        super.executeWealth((super.getHttpService()).getMatchUserInfo(UserID, MatchUserId), callback, IHttpService.TYPE_getMatchUserInfo, BaseResponse.class);
    }

    /**
     * android 频道分享  113
     *
     * @param callback Userid;Type;TypeID;GiftID
     */
    public void getQDAppShare(BaseProtocol.OnHttpCallback callback, String Userid, String Type, String TypeID, String GiftID) {
        // The three-argument overload near the end of the class delegates here with a null Userid,
        // which is passed on unchanged.
        super.executeWealth((super.getHttpService()).getQDAppShare(Userid, Type, TypeID, GiftID), callback, IHttpService.TYPE_getQDAppShare, BaseResponse.class);
    }

    /**
     * android 视频分享信息  114
     *
     * @param callback InstructorID
     */
    public void getQDAppTextShare(BaseProtocol.OnHttpCallback callback, String InstructorID) {
        // Sends only InstructorID; the reply code is TYPE_getQDAppTextShare.
        super.executeWealth((super.getHttpService()).getQDAppTextShare(InstructorID), callback, IHttpService.TYPE_getQDAppTextShare, BaseResponse.class);
    }


    /**
     * 礼品窗口  117
     *
     * @param callback userid InstructorID  type  GiftID  counts
     */

    public void getSendGift(BaseProtocol.OnHttpCallback callback, String userid, String InstructorID, String type, String GiftID, String counts, String inCome, String inComeUser) {
        // Argument order changes on the way through. The service receives GiftID, counts, then
        // type, while this method takes type before GiftID and counts; inCome and inComeUser
        // follow unchanged at the end.
        super.executeWealth((super.getHttpService()).getSendGift(userid, InstructorID, GiftID, counts, type, inCome, inComeUser), callback, IHttpService.TYPE_getSendGift, BaseResponse.class);

    }

    /**
     * 查询用户信息    120
     *
     * @param callback 120
     */
    public void getAfreshUserInfo(BaseProtocol.OnHttpCallback callback, String UserID) {
        // Calls getAfreshUserInfo on the service under a TYPE_ constant, while getUerInfo below
        // calls getUerInfo under the literal 120.
        super.executeWealth((super.getHttpService()).getAfreshUserInfo(UserID), callback, IHttpService.TYPE_GetAfreshUserInfo, BaseResponse.class);

    }

    /**
     * 查询用户信息    120
     *
     * @param callback userid
     */
    public void getUerInfo(BaseProtocol.OnHttpCallback callback, String userid) {
        // Uses the literal 120 rather than a named constant.
        super.executeWealth((super.getHttpService()).getUerInfo(userid), callback, 120, BaseResponse.class);
    }

    /**
     * 频道 获取阅读状态  121
     *
     * @param callback Userid, Variety, VarietyID
     */

    public void getQDAppColour(BaseProtocol.OnHttpCallback callback, String userid, String Variety, String
            VarietyID) {
        // Calls getQDReadState on the service with userid, Variety and VarietyID. The
        // three-argument overload at the end of the class fills Variety with "1".
        super.executeWealth((super.getHttpService()).getQDReadState(userid, Variety, VarietyID), callback, IHttpService.TYPE_GetQDAppColour, BaseResponse.class);
    }

    /**
     * android获取  自己触发赛事名称接口    122
     *
     * @param callback TypeID
     */
    public void getActivityName(BaseProtocol.OnHttpCallback callback, String TypeID) {
        // Sends TypeID alone and replies under TYPE_GetActivityName.
        super.executeWealth((super.getHttpService()).getActivityName(TypeID), callback, IHttpService.TYPE_GetActivityName, BaseResponse.class);
    }

    /**
     * android获取  自己触发赛事名称接口    123
     *
     * @param callback TypeID  Issue
     */
    public void getActivityId(BaseProtocol.OnHttpCallback callback, String TypeID, String Issue) {
        // Adds Issue after TypeID; the reply code is TYPE_GetActivityId.
        super.executeWealth((super.getHttpService()).getActivityId(TypeID, Issue), callback, IHttpService.TYPE_GetActivityId, BaseResponse.class);
    }

    /**
     * android获取  自己触发赛事名称接口    124
     *
     * @param callback 124
     */
    public void getActivityType(BaseProtocol.OnHttpCallback callback) {
        // Parameterless; replies under TYPE_GetActivityType.
        super.executeWealth((super.getHttpService()).getActivityType(), callback, IHttpService.TYPE_GetActivityType, BaseResponse.class);
    }

    /**
     * 修改头像   125  UserId  PictureUrl
     *
     * @param callback UserId  PictureUrl
     */

    public void getEnditHead(BaseProtocol.OnHttpCallback callback, String UserID, String PictureUrl) {
        // PictureUrl is sent as a string, and no file is uploaded here.
        super.executeWealth((super.getHttpService()).getEnditHead(UserID, PictureUrl), callback, IHttpService.TYPE_GetEnditHead, BaseResponse.class);
    }

    /**
     * 磐谷云URL  132
     *
     * @param callback
     */
    public void getPanGuYun(BaseProtocol.OnHttpCallback callback) {
        // Parameterless request; the reply code is TYPE_GetPanGuYun.
        super.executeWealth((super.getHttpService()).getPanGuYun(), callback, IHttpService.TYPE_GetPanGuYun, BaseResponse.class);
    }

    /**
     * 频道,多图文，视频记录阅读情况    136
     *
     * @param callback UserId  Variety  VarietyID  WeChatCode
     */

    public void getQDDataUrl(BaseProtocol.OnHttpCallback callback, String UserID, String Variety, String VarietyID, String WeChatCode) {
        // Four strings go through in the order UserID, Variety, VarietyID, WeChatCode.
        super.executeWealth((super.getHttpService()).getQDDataUrl(UserID, Variety, VarietyID, WeChatCode), callback, IHttpService.TYPE_GetQDDataUrl, BaseResponse.class);
    }

    /**
     * 版本更新    137
     *
     * @param callback
     */
    public void getAndroidVersion(BaseProtocol.OnHttpCallback callback) {
        // Parameterless, so every call sends the same request.
        super.executeWealth((super.getHttpService()).getAndroidVersion(), callback, IHttpService.TYPE_GetAndroidVersion, BaseResponse.class);
    }

    /**
     * 频道评论列表   143
     *
     * @param callback VarietyID, takecount, pageindex
     */

    public void getQDforumList(BaseProtocol.OnHttpCallback callback, String VarietyID, Integer takecount, Integer pageindex) {
        // Paged comment list keyed by VarietyID; takecount and pageindex pass through boxed.
        super.executeWealth((super.getHttpService()).getQDforumList(VarietyID, takecount, pageindex), callback, IHttpService.TYPE_GetQDforumList, BaseResponse.class);
    }

    /**
     * 新建频道评论信息      144
     *
     * @param callback
     */
    public void getQDforum(BaseProtocol.OnHttpCallback callback, String UserID, String Variety, String forumMsg) {
        // Sends UserID, Variety and forumMsg in that order; the message text is not trimmed or
        // length-checked here.
        super.executeWealth((super.getHttpService()).getQDforum(UserID, Variety, forumMsg), callback, IHttpService.TYPE_GetQDforum, BaseResponse.class);
    }

    /**
     * 视频集合，点赞列表获取    145
     *
     * @param callback
     */
    public void getMatchinfoList(BaseProtocol.OnHttpCallback callback, String userid, String at) {
        // Two strings, userid then at.
        super.executeWealth((super.getHttpService()).getMatchinfoList(userid, at), callback, IHttpService.TYPE_GetMatchinfoList, BaseResponse.class);
    }

    /**
     * 视频点赞设置        146
     *
     * @param callback suowuid userid at
     */
    public void getSupportClick(BaseProtocol.OnHttpCallback callback, String suowuid, String userid, String at) {
        // suowuid, userid and at are forwarded in that order.
        super.executeWealth((super.getHttpService()).getSupportClick(suowuid, userid, at), callback, IHttpService.TYPE_GetSupportClick, BaseResponse.class);
    }

    /**
     * 获取现有敲门砖          147
     *
     * @param callback at
     */
    public void getCrunchies(BaseProtocol.OnHttpCallback callback, String at) {
        // Only at is sent.
        super.executeWealth((super.getHttpService()).getCrunchies(at), callback, IHttpService.TYPE_GetCrunchies, BaseResponse.class);
    }

    /**
     * 获取敲门砖点赞列表      148
     *
     * @param callback at
     */
    public void getSupportMacth(BaseProtocol.OnHttpCallback callback, String at, Integer takecount, Integer pageindex) {
        // at plus paging values; the reply code is TYPE_GetSupportMacth.
        super.executeWealth((super.getHttpService()).getSupportMacth(at, takecount, pageindex), callback, IHttpService.TYPE_GetSupportMacth, BaseResponse.class);
    }

    /**
     * 推荐   userId；type；typeid;createTime;lastVariety;takecount;pageindex;160
     *
     * @param callback
     */

    public void getHomeRecommend(BaseProtocol.OnHttpCallback callback, String userId, String key, String type, String createTime, String lastVariety, Integer takecount, Integer pageindex) {
        // Seven values in order, with key second after userId. The two Integer paging values may
        // be null and would be passed on as null.
        super.executeWealth((super.getHttpService()).getHomeRecommend(userId, key, type, createTime, lastVariety, takecount, pageindex), callback, IHttpService.TYPE_GetHomeRecommend, BaseResponse.class);

    }

    /**
     * 最新投放 161
     *
     * @param callback
     */
    public void getNewestThrowShow(BaseProtocol.OnHttpCallback callback, String productSort, String currency, String productTime, String ranks, String
            price, String breakEven, Integer takeCount, Integer pageIndex) {
        // An eight-argument overload. The overload taking an Integer orderby replies under 188,
        // and getNewCancastList calls a twelve-argument service method of the same name under 161.
        super.executeWealth((super.getHttpService()).getNewestThrowShow(productSort, currency, productTime, ranks, price, breakEven, takeCount, pageIndex), callback, IHttpService.TYPE_GetNewestThrowShow, BaseResponse.class);

    }


    /**
     * 天下之窗相关界面    25
     *
     * @param callback
     */
    public void getActivityInfo(BaseProtocol.OnHttpCallback callback, String type, Integer takecount, Integer pageindex) {
        // Calls getActivityInfo on the service and replies under TYPE_MINE_GetActivityInfo.
        super.executeWealth((super.getHttpService()).getActivityInfo(type, takecount, pageindex), callback, IHttpService.TYPE_MINE_GetActivityInfo, BaseResponse.class);
    }

    /**
     * 活动中心    25
     *
     * @param callback type   takecount  pageindex
     */
    public void getActivityCentre(BaseProtocol.OnHttpCallback callback, String appType, Integer takecount, Integer pageindex) {
        // Replies under the literal 25, the same code getAppQDPromotionalActivityList uses, so a
        // screen calling both gets both replies under 25.
        super.executeWealth((super.getHttpService()).getActivityCentre(appType, takecount, pageindex), callback, 25, BaseResponse.class);
    }

    /**
     * 参赛作品评论列表    162
     *
     * @param callback
     */
    public void getAppMatchComments(BaseProtocol.OnHttpCallback callback, String userid, Integer takecount, Integer pageindex) {
        // Paged list for one user id, under TYPE_MINE_GetAppMatchComments.
        super.executeWealth((super.getHttpService()).getAppMatchComments(userid, takecount, pageindex), callback, IHttpService.TYPE_MINE_GetAppMatchComments, BaseResponse.class);
    }

    /**
     * 支持  163
     *
     * @param callback
     */
    public void getAppMatchSupport(BaseProtocol.OnHttpCallback callback, String MatchCommentsID, String PhoneAtNum, String StateInner) {
        // Three strings in order: MatchCommentsID, PhoneAtNum, StateInner.
        super.executeWealth((super.getHttpService()).getAppMatchSupport(MatchCommentsID, PhoneAtNum, StateInner), callback, IHttpService.TYPE_GetAppMatchSupport, BaseResponse.class);
    }

    /**
     * 用户评论作品   164    UserID，Remark
     *
     * @param callback
     */
    public void getAndroidMatchUserComments(BaseProtocol.OnHttpCallback callback, String UserID, String Remark) {
        // UserID then Remark, both passed through unchanged.
        super.executeWealth((super.getHttpService()).getAndroidMatchUserComments(UserID, Remark), callback, IHttpService.TYPE_getAndroidMatchUserComments, BaseResponse.class);
    }

    /**
     * APP获取领域 173
     *
     * @param callback
     */
    public void getTypeName(BaseProtocol.OnHttpCallback callback) {
        // Goes through executeWealthArray instead of executeWealth. This class uses that path only
        // for getTypeName, getArticleSuggestion, getMyTypeName, getAppHomeBannerList and
        // getVipRecord.
        super.executeWealthArray((super.getHttpService()).getTypeName(), callback, 173, BaseResponse.class);
    }

    /**
     * APP获取领域 173
     *
     * @param callback
     * @param iosVersion
     */
    public void getTypeName(BaseProtocol.OnHttpCallback callback, String iosVersion) {
        // Same code 173 as the no-argument overload, with iosVersion forwarded to the one-argument
        // service method.
        super.executeWealthArray((super.getHttpService()).getTypeName(iosVersion), callback, 173, BaseResponse.class);
    }

    /**
     * 获取领域标签 165
     *
     * @param callback
     */
    public void GetTerritoryIosLabel(BaseProtocol.OnHttpCallback callback, String iosVersion) {
        // Sends iosVersion and replies under the literal 165, through plain executeWealth rather
        // than the array variant.
        super.executeWealth((super.getHttpService()).GetTerritoryIosLabel(iosVersion), callback, 165, BaseResponse.class);
    }

    /**
     * 精英申请  166
     *
     * @param callback
     */
    public void getGeniusApply(BaseProtocol.OnHttpCallback callback, String UserId, String TrueName, String phone, String Employed, String Reward, String QQChat, String Occupation,
                               String WorkDays, String SecurityPass, String QualificationProof, String CreditCode, String CompanyName, String CompanyIntroduction, String Company) {
        // The service method takes twenty-one strings: the fourteen received here in the same
        // order, followed by seven empty strings that fill the remaining slots.
        super.executeWealth((super.getHttpService()).getGeniusApply(UserId, TrueName, phone, Employed, Reward, QQChat, Occupation
                , WorkDays, SecurityPass, QualificationProof,
                CreditCode, CompanyName, CompanyIntroduction, Company, "", "", "", "", "", "", ""), callback, IHttpService.TYPE_getGeniusApply, BaseResponse.class);
    }

    /**
     * 精英申请证件图片
     *
     * @param callback 168
     */
    public void getGeniusImg(BaseProtocol.OnHttpCallback callback, String UserId, String CardA, String CardB, String CardHand) {
        // Four strings in order: UserId, CardA, CardB, CardHand.
        super.executeWealth((super.getHttpService()).getGeniusImg(UserId, CardA, CardB, CardHand), callback, IHttpService.TYPE_getGeniusImg, BaseResponse.class);
    }


    /**
     * 申请精英认证. 图片    图片上传
     *
     * @param callback imgpath
     */
    public void GetUploadingImage(BaseProtocol.OnHttpCallback callback, String imgpath) {
        // Builds the same multipart part as updateImageJson2, with field "file" and the path's
        // last segment as the file name.
        File file = new File(imgpath);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part p = MultipartBody.Part
                .createFormData("file", file.getName(), requestBody2);
        // Code 128 is shared with getAppQDIdentity. getArticleImg calls this same service method
        // under 209.
        super.executeWealth(super.getHttpService().GetUploadingImage(p), callback, 128, BaseResponse.class);
    }

    /**
     * 获取验证码 169
     *
     * @param callback 169
     */
    public void getValidateCode(BaseProtocol.OnHttpCallback callback) {
        // Parameterless; replies under TYPE_GetValidateCode.
        super.executeWealth((super.getHttpService()).getValidateCode(), callback, IHttpService.TYPE_GetValidateCode, BaseResponse.class);
    }

    /**
     * 获取验证码   UserPhone
     *
     * @param callback 170
     */
    public void getRegisterSms(BaseProtocol.OnHttpCallback callback, String UserPhone, String state, String token) {
        // UserPhone, state and token go through in that order.
        super.executeWealth((super.getHttpService()).getRegisterSms(UserPhone, state, token), callback, IHttpService.TYPE_GetRegisterSms, BaseResponse.class);
    }

    /**
     * 获取我的微战略 171
     *
     * @param callback
     */
    public void getMicroStrategyShow(BaseProtocol.OnHttpCallback callback, String userid, Integer takecount, Integer pageindex) {
        // This three-argument getMicroStrategyShow uses a TYPE_ constant. The overload taking two
        // strings and int paging calls a four-argument service method and replies under 190.
        super.executeWealth((super.getHttpService()).getMicroStrategyShow(userid, takecount, pageindex), callback, IHttpService.TYPE_GetMicroStrategyShow, BaseResponse.class);
    }

    /**
     * android获取策略快讯列表
     *
     * @param callback 172
     */
    public void getStrategyExpress(BaseProtocol.OnHttpCallback callback, String type, String lotteryId, String userId, Integer takeCount, Integer
            pageIndex) {
        // Five values in order, with the boxed paging values last.
        super.executeWealth((super.getHttpService()).getStrategyExpress(type, lotteryId, userId, takeCount, pageIndex), callback, IHttpService.TYPE_GetStrategyExpress, BaseResponse.class);
    }

    /**
     * 投资资讯   215
     *
     * @param callback
     */

    public void getInvestInformation(BaseProtocol.OnHttpCallback callback, String userId, Integer takecount, Integer pageindex) {
        // Paged by user id; the reply code is TYPE_GetInvestInformation.
        super.executeWealth((super.getHttpService()).getInvestInformation(userId, takecount, pageindex), callback, IHttpService.TYPE_GetInvestInformation, BaseResponse.class);
    }

    /**
     * 向精英私聊提问  171
     *
     * @param callback
     */
    public void getAndroidGeniusQuestion(BaseProtocol.OnHttpCallback callback, String userId, String Duration, String QuestionMsg, String Field, String
            Money, String UserID, String Chat, String ImgUrl, String isShow) {
        // Guarded by Utils.isFastDoubleClick() like getToken: a suppressed call never reaches the
        // callback.
        if (!Utils.isFastDoubleClick()) {
            // Nine values go through in order, with isShow last. Both userId and UserID are
            // forwarded, each in its own slot.
            super.executeWealth((super.getHttpService()).getAndroidGeniusQuestion(userId, Duration, QuestionMsg, Field, Money, UserID, Chat, ImgUrl,
                    isShow), callback, 171, BaseResponse.class);
        }
    }

    /**
     * 问答精英展示
     *
     * @param callback 174
     */
    public void getCommunity(BaseProtocol.OnHttpCallback callback, String Field, String userId, Integer takeCount, Integer pageIndex) {
        // Field, userId, then the paging values; replies under the literal 174.
        super.executeWealth((super.getHttpService()).getCommunity(Field, userId, takeCount, pageIndex), callback, 174, BaseResponse.class);
    }

    /**
     * 活跃精英  领域列表介绍
     *
     * @param callback 175
     */
    public void getActiveGenius(BaseProtocol.OnHttpCallback callback, String userId, String aireType, Integer take, Integer pageindex) {
        // Replies under the literal 175, which getPersonalAttention also uses.
        super.executeWealth((super.getHttpService()).getActiveGenius(userId, aireType, take, pageindex), callback, 175, BaseResponse.class);
    }

    /**
     * 问题详情   QuestionID  UserID 问题的ID
     *
     * @param callback 176
     */
    public void getQuestionDetails(BaseProtocol.OnHttpCallback callback, String QuestionID, String UserID) {
        // QuestionID comes before UserID here.
        super.executeWealth((super.getHttpService()).getQuestionDetails(QuestionID, UserID), callback, IHttpService.TYPE_GetQuestionDetails, BaseResponse.class);
    }

    /**
     * 回答问题    UserID   QuestionID    AnswerContent 问题的ID
     *
     * @param callback 177
     */
    public void getQDAndroidAnswer(BaseProtocol.OnHttpCallback callback, String UserID, String QuestionID, String AnswerContent) {
        // Sends UserID, QuestionID and AnswerContent in that order; the content is not checked
        // here.
        super.executeWealth((super.getHttpService()).getQDAndroidAnswer(UserID, QuestionID, AnswerContent), callback, IHttpService.TYPE_GetQDAndroidAnswer, BaseResponse.class);
    }

    /**
     * 回答内容列表  178
     *
     * @param callback QuestionID userId takeCount pageIndex
     */
    public void getAnswerContent(BaseProtocol.OnHttpCallback callback, String QuestionID, String UserID, Integer take, Integer pageindex) {
        // Paged answer list for one question, replying under TYPE_GetAnswerContent.
        super.executeWealth((super.getHttpService()).getAnswerContent(QuestionID, UserID, take, pageindex), callback, IHttpService.TYPE_GetAnswerContent, BaseResponse.class);
    }

    /**
     * 全部回答  & 最新回答   点赞
     *
     * @param callback 179
     */

    public void getUserLike(BaseProtocol.OnHttpCallback callback, String AnswerID, String UserID, String CBnum) {
        // This three-string overload replies under TYPE_GetUserLike. The four-string overload
        // below calls a service method of the same name under the literal 297, so the two like
        // actions come back under different codes.
        super.executeWealth((super.getHttpService()).getUserLike(AnswerID, UserID, CBnum), callback, IHttpService.TYPE_GetUserLike, BaseResponse.class);
    }

    /**
     * 问答详情点赞  297
     *
     * @param callback
     */
    public void getUserLike(BaseProtocol.OnHttpCallback callback, String userId, String answerId, String types, String forumId) {
        // The service receives userId, answerId and types in that order.
        super.executeWealth((super.getHttpService()).getUserLike(userId, answerId, types), callback, 297, BaseResponse.class);
    }

    /**
     * 接受回答   UserID    AnswerID   QuestionID  180
     *
     * @param callback
     */
    public void getAcceptAnswer(BaseProtocol.OnHttpCallback callback, String userId, String replyid, String questionid) {
        // replyid goes to the service in the slot the javadoc calls AnswerID.
        super.executeWealth((super.getHttpService()).getAcceptAnswer(userId, replyid, questionid), callback, IHttpService.TYPE_GetAcceptAnswer, BaseResponse.class);
    }

    /**
     * 问答精英主页  UserID  InstructorID   181
     *
     * @param callback
     */

    public void getGeniusCentre(BaseProtocol.OnHttpCallback callback, String UserID, String InstructorID) {
        // UserID then InstructorID; replies under TYPE_GetGeniusCentre.
        super.executeWealth((super.getHttpService()).getGeniusCentre(UserID, InstructorID), callback, IHttpService.TYPE_GetGeniusCentre, BaseResponse.class);
    }

    /**
     * 精英主页介绍  InstructorID   181
     *
     * @param callback
     */
    public void getGeniusDetails(BaseProtocol.OnHttpCallback callback, String UserID, String InstructorID) {
        // The service's getGeniusDetails receives InstructorID alone, and the reply comes back
        // under the literal 181.
        super.executeWealth((super.getHttpService()).getGeniusDetails(InstructorID), callback, 181, BaseResponse.class);
    }

    /**
     * 精英中心的文章 182
     *
     * @param callback
     */
    public void getCentreArticle(BaseProtocol.OnHttpCallback callback, String InstructorID, String UserID, Integer takecount, Integer pageindex) {
        // InstructorID comes before UserID here, the reverse of getGeniusCentre.
        super.executeWealth((super.getHttpService()).getCentreArticle(InstructorID, UserID, takecount, pageindex), callback, IHttpService.TYPE_GetCentreArticle, BaseResponse.class);
    }

    /**
     * 精英课程
     *
     * @param callback 183
     */
    public void getGeniusCentreCourse(BaseProtocol.OnHttpCallback callback, String InstructorID, String UserID, Integer takecount, Integer pageindex) {
        // Replies under the literal 183.
        super.executeWealth((super.getHttpService()).getGeniusCentreCourse(InstructorID, UserID, takecount, pageindex), callback, 183, BaseResponse.class);
    }

    /**
     * 精英主持微直播的作品 185
     *
     * @param callback
     */
    public void getGeniusCentreLive(BaseProtocol.OnHttpCallback callback, String GeniusID) {
        // Single GeniusID request under TYPE_GetGeniusCentreLive.
        super.executeWealth((super.getHttpService()).getGeniusCentreLive(GeniusID), callback, IHttpService.TYPE_GetGeniusCentreLive, BaseResponse.class);
    }

    /**
     * 精英比赛
     *
     * @param callback 184
     * @param GeniusID
     */
    public void getGeniusCentreMatch(BaseProtocol.OnHttpCallback callback, String GeniusID, Integer takecount, Integer pageindex) {
        // GeniusID plus paging values.
        super.executeWealth((super.getHttpService()).getGeniusCentreMatch(GeniusID, takecount, pageindex), callback, IHttpService.TYPE_GetGeniusCentreMatch, BaseResponse.class);
    }

    /**
     * 精英中心的微战略  234
     *
     * @param callback
     */
    public void getGeniusCentreMicroStrategy(BaseProtocol.OnHttpCallback callback, String GeniusID, String UserID, Integer takecount, Integer
            pageindex) {
        // Replies under the literal 234, which getMyMicroStrategy also uses.
        super.executeWealth((super.getHttpService()).getGeniusCentreMicroStrategy(GeniusID, UserID, takecount, pageindex), callback, 234, BaseResponse.class);
    }

    /**
     * 对方交易状况
     *
     * @param callback MatchUserId  at  takecount  pageindex    90
     */
    public void getPersonalTransactionDetails(BaseProtocol.OnHttpCallback callback, String MatchUserId, String at, Integer takecount, Integer pageindex) {
        // MatchUserId, at, then paging values.
        super.executeWealth((super.getHttpService()).getPersonalTransactionDetails(MatchUserId, at, takecount, pageindex), callback, IHttpService.TYPE_GetPersonalTransactionDetails, BaseResponse.class);
    }

    /**
     * 精英主页关注   UserID, InstructorID, SuowNum, PhoneAtNum   29
     *
     * @param callback
     */
    public void getInstructorAttention(BaseProtocol.OnHttpCallback callback, String UserID, String InstructorID, boolean SuowNum, String PhoneAtNum) {
        // SuowNum is a boolean and is forwarded as a boolean, unlike most flags in this class,
        // which travel as strings.
        super.executeWealth((super.getHttpService()).getInstructorAttention(UserID, InstructorID, SuowNum, PhoneAtNum), callback, IHttpService.TYPE_MINE_GetInstructorAttention, BaseResponse.class);
    }

    /**
     * 最新投放 Type
     *
     * @param callback Area, type, time, amount, orderby, startTime, endTime, takecount, pageindex   188
     */
    public void getNewestThrowShow(BaseProtocol.OnHttpCallback callback, String Area, String type, String time, String amount, Integer orderby,
                                   String startTime, String endTime, Integer takecount, Integer pageindex) {
        // This nine-argument overload takes an Integer orderby and replies under 188, not the
        // constant used by the eight-string overload.
        super.executeWealth((super.getHttpService()).getNewestThrowShow(Area, type, time, amount, orderby, startTime, endTime,
                takecount, pageindex), callback, 188, BaseResponse.class);
    }

    /**
     * Parameterless request that replies under TYPE_GetFilterType. getAlbumFilterType calls a
     * different service method under 189.
     */
    public void getFilterType(BaseProtocol.OnHttpCallback callback) {
        super.executeWealth((super.getHttpService()).getFilterType(), callback, IHttpService.TYPE_GetFilterType, BaseResponse.class);

    }

    /**
     * 公开课
     *
     * @param callback
     */
    public void getOpenCourse(BaseProtocol.OnHttpCallback callback, String type, String userId, int takeCount, int pageIndex) {
        // Paging arrives here as primitive ints, so a null cannot reach this request.
        super.executeWealth((super.getHttpService()).getOpenCourse(type, userId, takeCount, pageIndex), callback, IHttpService.TYPE_GetOpenCourse, BaseResponse.class);

    }

    /**
     * 精品型
     *
     * @param callback 189
     */
    public void getCompetitive(BaseProtocol.OnHttpCallback callback, String type, String userId, String instructorId, int takeCount, int pageIndex) {
        // Five values in order: type, userId, instructorId, then the int paging values.
        super.executeWealth((super.getHttpService()).getCompetitive(type, userId, instructorId, takeCount, pageIndex), callback, IHttpService.TYPE_GetCompetitive, BaseResponse
                .class);

    }

    /**
     * 经典型
     *
     * @param callback
     */
    public void getClassical(BaseProtocol.OnHttpCallback callback, String type, String lotteryId, int takeCount, int pageIndex) {
        // type and lotteryId, then the int paging values.
        super.executeWealth((super.getHttpService()).getClassical(type, lotteryId, takeCount, pageIndex), callback, IHttpService.TYPE_GetClassical, BaseResponse.class);

    }

    /**
     * 微战略型
     *
     * @param callback 190
     */
    public void getMicroStrategyShow(BaseProtocol.OnHttpCallback callback, String userId, String instructorId, int takeCount, int pageIndex) {
        // Overloads the earlier getMicroStrategyShow but calls the four-argument service method
        // and replies under the literal 190.
        super.executeWealth((super.getHttpService()).getMicroStrategyShow(userId, instructorId, takeCount, pageIndex), callback, 190, BaseResponse
                .class);

    }

    /**
     * 专辑介绍
     *
     * @param callback AbumId UserID
     */
    public void getAlbumIntroduce(BaseProtocol.OnHttpCallback callback, String abumId, String UserID) {
        // abumId and UserID go through in that order; replies under 191.
        super.executeWealth((super.getHttpService()).getAlbumIntroduce(abumId, UserID), callback, 191, BaseResponse.class);

    }

    /**
     * 更多课程
     *
     * @param callback AbumId
     */
    public void getMoreCourse(BaseProtocol.OnHttpCallback callback, String abumId, int takeCount, int pageIndex) {
        // Paged by int values; replies under 192.
        super.executeWealth((super.getHttpService()).getMoreCourse(abumId, takeCount, pageIndex), callback, 192, BaseResponse.class);

    }

    /**
     * 点播视频链接    193
     *
     * @param callback VideoId
     */
    public void getDemandUrl(BaseProtocol.OnHttpCallback callback, String VideoId) {
        // Sends only VideoId; replies under 193.
        super.executeWealth((super.getHttpService()).getDemandUrl(VideoId), callback, 193, BaseResponse.class);

    }

    /**
     * 收藏操作   194
     *
     * @param callback Type TypeID UserID OperateType
     */
    public void getAppMyCollectingAdd(BaseProtocol.OnHttpCallback callback, String Type, String TypeID, String UserID, String OperateType) {
        // Four strings in order: Type, TypeID, UserID, OperateType.
        super.executeWealth((super.getHttpService()).getAppMyCollectingAdd(Type, TypeID, UserID, OperateType), callback, 194, BaseResponse.class);
    }

    /**
     * 批量删除收藏   195
     *
     * @param callback CollectingID UserID
     */
    public void getDelMyCollecting(BaseProtocol.OnHttpCallback callback, String ids, String UserID) {
        // ids is one string sent as-is, followed by UserID; replies under 195.
        super.executeWealth((super.getHttpService()).getDelMyCollecting(ids, UserID), callback, 195, BaseResponse.class);
    }

    /**
     * 用户精英申请
     *
     * @param callback 166
     */
    public void getGeniusApply(BaseProtocol.OnHttpCallback callback, GeniusApplyInfo geniusApplyInfo) {
        // Same JSON-body pattern as getLoginIng. A default Gson instance drops null fields of
        // GeniusApplyInfo from the body.
        Gson gson = new Gson();
        String postInfoStr = gson.toJson(geniusApplyInfo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postInfoStr);
        // This overload asks for MicroCourseBean as the response class and uses
        // TYPE_getGeniusApply as its code.
        super.executeWealth((super.getHttpService()).getGeniusApply(body), callback, IHttpService.TYPE_getGeniusApply, MicroCourseBean.class);
    }

    /**
     * 用户代理申请
     *
     * @param callback 166
     */
    public void getGeniusApply(BaseProtocol.OnHttpCallback callback, AgentApplyInfo geniusApplyInfo) {
        // Java picks this overload over the GeniusApplyInfo one from the argument's static type at
        // compile time.
        Gson gson = new Gson();
        String postInfoStr = gson.toJson(geniusApplyInfo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postInfoStr);
        // Although the method is named getGeniusApply, this overload calls getAgentApply on the
        // service, under the literal 166 with MicroCourseBean.
        super.executeWealth((super.getHttpService()).getAgentApply(body), callback, 166, MicroCourseBean.class);
    }

    /**
     * 我的问题列表   getMyQuestionList
     *
     * @param callback  takecount:  pageindex:
     */
    public void getMyQuestionList(BaseProtocol.OnHttpCallback callback, String UserID, String UserStat, Integer takecount, Integer pageindex) {

        // Paged by user id and UserStat; replies under TYPE_GetMyQuestionList.
        super.executeWealth((super.getHttpService()).getMyQuestionList(UserID, UserStat, takecount, pageindex), callback, IHttpService.TYPE_GetMyQuestionList,

                BaseResponse.class);
    }

    /**
     * 邀请回答回答精英问题
     *
     * @param callback 221
     */

    public void getQDSystemInvite(BaseProtocol.OnHttpCallback callback, String UserID, Integer takecount, Integer pageindex) {

        // Replies under the literal 221.
        super.executeWealth((super.getHttpService()).getQDSystemInvite(UserID, takecount, pageindex), callback, 221, BaseResponse.class);

    }


    /**
     * 收藏列表    182
     *
     * @param callback Type   UserID   takecount   pageindex
     */
    public void getCollectingArticle(BaseProtocol.OnHttpCallback callback, String Type, String UserID, Integer takecount, Integer pageindex) {
        // The literal 182 is also used by getAppMyBuy and getQuestion, so a callback receiving 182
        // cannot tell these three replies apart by code alone.
        super.executeWealth((super.getHttpService()).getCollectingArticle(Type, UserID, takecount, pageindex), callback, 182, BaseResponse.class);
    }

    /**
     * 我的购买    182
     *
     * @param callback Type   UserID   takecount   pageindex
     */
    public void getAppMyBuy(BaseProtocol.OnHttpCallback callback, String Genre, String UserId, Integer takeCount, Integer pageIndex) {
        // Genre goes in the slot where getCollectingArticle sends Type; shares code 182.
        super.executeWealth((super.getHttpService()).getAppMyBuy(Genre, UserId, takeCount, pageIndex), callback, 182, BaseResponse.class);
    }


    /**
     * 我的关注    175
     *
     * @param callback Type   UserID takecount   pageindex
     */
    public void getPersonalAttention(BaseProtocol.OnHttpCallback callback, String Type, String UserID, Integer takecount, Integer pageindex) {
        // Replies under the literal 175, shared with getActiveGenius.
        super.executeWealth((super.getHttpService()).getPersonalAttention(Type, UserID, takecount, pageindex), callback, 175, BaseResponse.class);
    }


    /**
     * 我的提问和回答    182
     *
     * @param callback Type   UserID takecount   pageindex
     */
    public void getQuestion(BaseProtocol.OnHttpCallback callback, String Type, String UserID, Integer takecount, Integer pageindex) {
        // Shares code 182 with getCollectingArticle and getAppMyBuy.
        super.executeWealth((super.getHttpService()).getQuestion(Type, UserID, takecount, pageindex), callback, 182, BaseResponse.class);
    }

    /**
     * 用户余额和积分
     *
     * @param callback UserID  196
     */

    public void getBalance(BaseProtocol.OnHttpCallback callback, String UserID) {
        // Sends one user id; replies under 196.
        super.executeWealth((super.getHttpService()).getBalance(UserID), callback, 196, BaseResponse.class);
    }


    /**
     * 专辑购买    AblumID，AblumName，InstructorID，UserID，Price，Code
     *
     * @param callback
     */

    public void getAlbumBuy(BaseProtocol.OnHttpCallback callback, String AblumID, String AblumName, String InstructorID, String UserID, String Price,
                            String Code) {
        // Price and Code are strings; no numeric conversion or check happens here. Replies under
        // 197.
        super.executeWealth((super.getHttpService()).getAlbumBuy(AblumID, AblumName, InstructorID, UserID, Price, Code), callback, 197, BaseResponse.class);
    }

    /**
     * 专辑评分
     *
     * @param callback
     */
    public void getQDAlbumEvaluate(BaseProtocol.OnHttpCallback callback, String AlbumID, String UserId, Integer Integral) {
        // Integral is the one Integer among the arguments; replies under 198.
        super.executeWealth((super.getHttpService()).getQDAlbumEvaluate(AlbumID, UserId, Integral), callback, 198, BaseResponse.class);
    }

    /**
     * 调用支付宝
     *
     * @param callback
     */
    public void getAliPaySignString(BaseProtocol.OnHttpCallback callback, String alipaySignString, String UserId, String Price) {
        // Three strings in order: the sign string, UserId, Price.
        super.executeWealth((super.getHttpService()).getAliPaySignString(alipaySignString, UserId, Price), callback, IHttpService.TYPE_GetAliPaySignString, BaseResponse.class);
    }

    /**
     * 投资机会详情
     *
     * @param callback
     */
    public void getQDInvestDetails(BaseProtocol.OnHttpCallback callback, String InvestID) {
        // Sends only InvestID; replies under 199.
        super.executeWealth((super.getHttpService()).getQDInvestDetails(InvestID), callback, 199, BaseResponse.class);
    }

    /**
     * 直播详情
     *
     * @param callback
     */
    public void getLiveDetails(BaseProtocol.OnHttpCallback callback, String InstructorID, String UserId) {
        // Passes a BaseResponse class from a different package, written fully qualified, as the
        // response class. The next three methods do the same, so whatever executeWealth does with
        // that class is done with this type and not the package-local BaseResponse.
        super.executeWealth((super.getHttpService()).getLiveDetails(InstructorID, UserId), callback, 200, com.umeng.socialize.sina.message.BaseResponse.class);
    }

    /**
     * 开仓和精彩点评相关
     *
     * @param callback
     */
    public void getOpenCloseSpecial(BaseProtocol.OnHttpCallback callback, String UserId, String InstructorID, String IsType) {
        // Uses the same fully qualified response class as getLiveDetails; replies under 201.
        super.executeWealth((super.getHttpService()).getOpenCloseSpecial(UserId, InstructorID, IsType), callback, 201, com.umeng.socialize.sina.message.BaseResponse.class);
    }

    /**
     * 直播视频排行
     *
     * @param callback
     */
    public void getVideoRanking(BaseProtocol.OnHttpCallback callback, String InstructorID, int takeCount, int pageIndex) {
        // Int paging values; same fully qualified response class; replies under 202.
        super.executeWealth((super.getHttpService()).getVideoRanking(InstructorID, takeCount, pageIndex), callback, 202, com.umeng.socialize.sina.message.BaseResponse.class);
    }

    /**
     * 获取直播地址
     *
     * @param callback
     */
    public void getLiveAddress(BaseProtocol.OnHttpCallback callback, String UserId, String InstructorID) {
        // UserId comes before InstructorID here, the reverse of getLiveDetails; replies under 203.
        super.executeWealth((super.getHttpService()).getLiveAddress(UserId, InstructorID), callback, 203, com.umeng.socialize.sina.message.BaseResponse.class);
    }

    /**
     * 获取文章详情
     *
     * @param callback
     */
    public void getArticleDetails(BaseProtocol.OnHttpCallback callback, String contentId, String UserId) {
        // contentId then UserId; replies under TYPE_GetArticleDetails.
        super.executeWealth((super.getHttpService()).getArticleDetails(contentId, UserId), callback, IHttpService.TYPE_GetArticleDetails, BaseResponse.class);
    }

    /**
     * 作者文章详情
     *
     * @param callback
     */
    public void getAuthorArticleDetails(BaseProtocol.OnHttpCallback callback, String ContentID, String UserID) {
        // ContentID then UserID; replies under TYPE_GetAuthorArticleDetails.
        super.executeWealth((super.getHttpService()).getAuthorArticleDetails(ContentID, UserID), callback, IHttpService.TYPE_GetAuthorArticleDetails, BaseResponse.class);
    }

    /**
     * 获取文章推荐
     *
     * @param callback
     */
    public void getArticleSuggestion(BaseProtocol.OnHttpCallback callback, String contentId, int takeCount, int pageIndex) {
        // Goes through executeWealthArray under 212.
        super.executeWealthArray((super.getHttpService()).getArticleSuggestion(contentId, takeCount, pageIndex), callback, 212, BaseResponse.class);
    }

    /**
     * 获取文章评论列表
     *
     * @param callback
     */
    public void getArticleCommentList(BaseProtocol.OnHttpCallback callback, String contentId, String userId, Integer takecount, Integer
            pageindex) {
        // This four-argument version carries a user id. The three-argument overload near the end
        // calls getArticleComments with int paging under the same
        // TYPE_TEACHER_GetArticleCommentList code.
        super.executeWealth((super.getHttpService()).getArticleCommentList(contentId, userId, takecount, pageindex), callback, IHttpService.TYPE_TEACHER_GetArticleCommentList, BaseResponse.class);
    }

    /**
     * 文章点击数操作
     *
     * @param callback
     */
    public void getQDArticleClick(BaseProtocol.OnHttpCallback callback, String UserId, String ContentID, String OperateValue) {
        // OperateValue is forwarded as a string; replies under 213.
        super.executeWealth((super.getHttpService()).getQDArticleClick(UserId, ContentID, OperateValue), callback, 213, BaseResponse.class);
    }

    /**
     * 微战略点赞操作
     *
     * @param callback
     */
    public void getMicroStrategySupport(BaseProtocol.OnHttpCallback callback, String userId, String microId, String at) {
        // Replies under the literal 301.
        super.executeWealth((super.getHttpService()).getMicroStrategySupport(userId, microId, at), callback, 301, BaseResponse.class);
    }

    /**
     * 评论点赞操作
     *
     * @param callback
     */
    public void getQDCommentSupport(BaseProtocol.OnHttpCallback callback, String UserId, String ForumID, String OperateValue) {
        // Replies under 214. The four-argument overload below sends the same three values to the
        // same service method but replies under 216.
        super.executeWealth((super.getHttpService()).getQDCommentSupport(UserId, ForumID, OperateValue), callback, 214, BaseResponse.class);
    }

    /**
     * 评论点赞操作
     *
     * @param callback
     */
    public void getQDCommentSupport(BaseProtocol.OnHttpCallback callback, String UserId, String ForumID, String OperateValue, String ContentID) {
        // The service call is identical to the three-argument overload's, so only the code 216
        // separates the replies.
        super.executeWealth((super.getHttpService()).getQDCommentSupport(UserId, ForumID, OperateValue), callback, 216, BaseResponse.class);
    }

    /**
     * 礼物列表
     *
     * @param callback
     */
    public void getGiftList(BaseProtocol.OnHttpCallback callback) {
        // Parameterless; replies under 204.
        super.executeWealth((super.getHttpService()).getGiftList(), callback, 204, BaseResponse.class);
    }

    /**
     * 添加和删除类型(AddOrDel)
     *
     * @param callback
     */
    public void getDelOrAddType(BaseProtocol.OnHttpCallback callback, String userID, String typeID, String addOrDel) {
        // addOrDel travels as a string; replies under 248.
        super.executeWealth((super.getHttpService()).getDelOrAddType(userID, typeID, addOrDel), callback, 248, BaseResponse.class);
    }

    /**
     * 获取我的类型
     *
     * @param callback
     */
    public void getMyTypeName(BaseProtocol.OnHttpCallback callback, String userId) {
        // Goes through executeWealthArray under 205.
        super.executeWealthArray((super.getHttpService()).getMyTypeName(userId), callback, 205, BaseResponse.class);
    }

    /**
     * 撰写微战略
     *
     * @param callback
     */
    public void getMicroStrategy(BaseProtocol.OnHttpCallback callback, String UserID, String title, String ImgUrl) {
        // ImgUrl is a string, not a file part; replies under 206.
        super.executeWealth((super.getHttpService()).getMicroStrategy(UserID, title, ImgUrl), callback, 206, BaseResponse.class);
    }

    /**
     * 发布管理
     *
     * @param callback
     */
    public void getReleaseManagement(BaseProtocol.OnHttpCallback callback, String typeName, String productName, String startTime, Integer rate,
                                     Double minMoney, Double maxMoney, String breakEven, Integer area, String currency, String createName, String
                                             overViewUrl, String breakTeachsUrl, String centreCardUrl, String fundSituationUrl, String investSkillsUrl, String warningUrl) {
        // Sixteen values go in parameter order. rate and area are Integers, minMoney and maxMoney
        // are Doubles, and the rest are strings.
        super.executeWealth((super.getHttpService()).getReleaseManagement(typeName, productName, startTime, rate, minMoney, maxMoney, breakEven
                , area, currency, createName, overViewUrl, breakTeachsUrl, centreCardUrl, fundSituationUrl, investSkillsUrl, warningUrl), callback, 207, BaseResponse.class);
    }

    /**
     * 文件上传
     *
     * @param callback
     */
    public void getUploadingFile(BaseProtocol.OnHttpCallback callback, String path2) {
        // Same part construction as the image uploads, with field "file" and the path's last
        // segment as the name; nothing here restricts the file type.
        File file = new File(path2);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part p = MultipartBody.Part.createFormData("file", file.getName(), requestBody2);

        // Sent to getUploadingFile under 208.
        super.executeWealth(super.getHttpService().getUploadingFile(p), callback, 208, BaseResponse.class);
    }

    /**
     * 撰写文章发布
     *
     * @param callback
     */
    public void getRelease(BaseProtocol.OnHttpCallback callback, String ImgURL, String ContentType, String WaterMarkUrl, String Introducer,
                           String TitleName, String Remarks, String ContentHtml, String ReadType, String key, double openMoney,
                           String ContentID, String ContentImg) {
        // An empty string is placed ahead of the twelve received values, so the service method
        // takes thirteen arguments. openMoney is a primitive double.
        super.executeWealth((super.getHttpService()).getRelease("", ImgURL, ContentType, WaterMarkUrl, Introducer,
                TitleName, Remarks, ContentHtml, ReadType, key, openMoney, ContentID, ContentImg), callback, 210, BaseResponse.class);
    }

    /**
     * 文章预览
     *
     * @param callback
     */
    public void getArticlePreview(BaseProtocol.OnHttpCallback callback, String ImgURL, String ContentType, String WaterMarkUrl, String Introducer,
                                  String Height, String Weight, String TitleName, String IsWarterInput, String ReadType, double openMoney,
                                  String ContentID, String ContentImg) {
        // Same shape as getRelease: an empty string first, then the twelve received values,
        // replying under 231.
        super.executeWealth((super.getHttpService()).getArticlePreview("", ImgURL, ContentType, WaterMarkUrl, Introducer,
                Height, Weight, TitleName, IsWarterInput, ReadType, openMoney, ContentID, ContentImg), callback, 231, BaseResponse.class);
    }

    /**
     * 文章图片上传
     *
     * @param callback
     */
    public void getArticleImg(BaseProtocol.OnHttpCallback callback, String path) {
        // Builds the same part as GetUploadingImage above.
        File file = new File(path);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part p = MultipartBody.Part.createFormData("file", file.getName(), requestBody2);
        // Uses the same GetUploadingImage service method, but under 209, so article images come
        // back under a different code from the 128 uploads.
        super.executeWealth(super.getHttpService().GetUploadingImage(p), callback, 209, BaseResponse.class);
    }

    /**
     * app查看草稿箱
     *
     * @param callback
     */
    public void getArticleDraft(BaseProtocol.OnHttpCallback callback, String UserID) {
        // One user id; replies under 257.
        super.executeWealth((super.getHttpService()).getArticleDraft(UserID), callback, 257, BaseResponse.class);
    }

    /**
     * 获取我的文章
     *
     * @param callback
     */
    public void getMyArticle(BaseProtocol.OnHttpCallback callback, String UserID, String Stat, Integer takecount, Integer pageindex) {
        // Replies under 232.
        super.executeWealth((super.getHttpService()).getMyArticle(UserID, Stat, takecount, pageindex), callback, 232, BaseResponse.class);
    }

    /**
     * 上传视频
     *
     * @param callback
     */
    public void getUploadingVideo(BaseProtocol.OnHttpCallback callback, String ids, String name, Integer takecount, Integer pageindex) {
        // Sends ids, name and paging values only; no file part is built here.
        super.executeWealth((super.getHttpService()).getUploadingVideo(ids, name, takecount, pageindex), callback, 233, BaseResponse.class);
    }


    /**
     * 我的微战略
     *
     * @param callback UserId Position takeCount pageIndex
     */
    public void getMyMicroStrategy(BaseProtocol.OnHttpCallback callback, String UserId, String Position, Integer takeCount, Integer pageIndex) {
        // Shares the literal 234 with getGeniusCentreMicroStrategy.
        super.executeWealth((super.getHttpService()).getMyMicroStrategy(UserId, Position, takeCount, pageIndex), callback, 234, BaseResponse.class);
    }

    /**
     * 最新投资
     *
     * @param callback userId takeCount pageIndex
     */
    public void getNewestInvestment(BaseProtocol.OnHttpCallback callback, String userId, Integer takeCount, Integer pageIndex) {
        // Replies under 235.
        super.executeWealth((super.getHttpService()).getNewestInvestment(userId, takeCount, pageIndex), callback, 235, BaseResponse.class);
    }

    /**
     * 一键跟投
     *
     * @param callback
     */
    public void getAppMoneyProduct(BaseProtocol.OnHttpCallback callback, String InvestID) {
        // Sends only InvestID; replies under 236.
        super.executeWealth((super.getHttpService()).getAppMoneyProduct(InvestID), callback, 236, BaseResponse.class);
    }

    /**
     * 付费阅读
     *
     * @param callback
     */
    public void getAppBuyArticle(BaseProtocol.OnHttpCallback callback, String UserId, String ContentID, String InstructorID, String Price) {
        // Four strings, with Price last; replies under TYPE_GetAppBuyArticle.
        super.executeWealth((super.getHttpService()).getAppBuyArticle(UserId, ContentID, InstructorID, Price), callback, IHttpService.TYPE_GetAppBuyArticle, BaseResponse.class);
    }

    /**
     * 风险测试
     *
     * @param callback takeCount pageIndex
     */
    public void getAppRiskTest(BaseProtocol.OnHttpCallback callback, Integer takeCount, Integer pageIndex) {
        // Sends only the paging values, with no user id; replies under 237.
        super.executeWealth((super.getHttpService()).getAppRiskTest(takeCount, pageIndex), callback, 237, BaseResponse.class);
    }

    /**
     * 录入答题信息
     *
     * @param callback answer
     */
    public void getSubmitAnswer(BaseProtocol.OnHttpCallback callback, String userId, String answer) {
        // answer is one string passed as-is; replies under 238.
        super.executeWealth((super.getHttpService()).getSubmitAnswer(userId, answer), callback, 238, BaseResponse.class);
    }

    /**
     * 提现记录
     *
     * @param callback type:  time
     */
    public void getWithdrawRecord(BaseProtocol.OnHttpCallback callback, String userId, String type, String time, Integer takeCount, Integer pageIndex) {
        // type and time are strings passed through; replies under 239.
        super.executeWealth((super.getHttpService()).getWithdrawRecord(userId, type, time, takeCount, pageIndex), callback, 239, BaseResponse.class);
    }

    /**
     * 获取授权地址
     *
     * @param callback
     */
    public void getAliPayAccredit(BaseProtocol.OnHttpCallback callback) {
        // Parameterless; replies under 240.
        super.executeWealth((super.getHttpService()).getAliPayAccredit(), callback, 240, BaseResponse.class);
    }

    /**
     * 授权
     *
     * @param callback UserId    AliPayUserID
     */
    public void getAccredit(BaseProtocol.OnHttpCallback callback, String userId, String aliPayId) {
        // userId then aliPayId; replies under 241.
        super.executeWealth((super.getHttpService()).getAccredit(userId, aliPayId), callback, 241, BaseResponse.class);
    }

    /**
     * 微信授权   UserId    AccessToken    OpenId
     *
     * @param callback
     */
    public void getAppWxAccredit(BaseProtocol.OnHttpCallback callback, String userId, String accessToken, String openId) {
        // userId, accessToken, openId in that order.
        super.executeWealth((super.getHttpService()).getAppWxAccredit(userId, accessToken, openId), callback, IHttpService.TYPE_GetAppWxAccredit, BaseResponse.class);
    }

    /**
     * 判断是否绑定
     *
     * @param callback
     */
    public void getIsAccredit(BaseProtocol.OnHttpCallback callback, String UserId) {
        // Replies under 242.
        super.executeWealth((super.getHttpService()).getIsAccredit(UserId), callback, 242, BaseResponse.class);
    }

    /**
     * 获取提现手续费和最少金额
     *
     * @param callback
     */
    public void getWithdraw(BaseProtocol.OnHttpCallback callback, String UserId) {
        // Replies under 243.
        super.executeWealth((super.getHttpService()).getWithdraw(UserId), callback, 243, BaseResponse.class);
    }

    /**
     * AppQd用户提现   UserId money WithdrawalType(提现渠道)
     *
     * @param callback
     */
    public void getAppQDUserWithdrawal(BaseProtocol.OnHttpCallback callback, String UserId, double money, String WithdrawalType) {
        // money is a primitive double, and the literal "android" is appended as a fourth fixed
        // argument. Replies under 244.
        super.executeWealth((super.getHttpService()).getAppQDUserWithdrawal(UserId, money, WithdrawalType, "android"), callback, 244, BaseResponse.class);
    }

    /**
     * 热卖专辑
     *
     * @param callback Type takecount   pageindex
     */
    public void getAppHotAlbum(BaseProtocol.OnHttpCallback callback, String Type, Integer takecount, Integer pageindex) {
        // Replies under 245.
        super.executeWealth((super.getHttpService()).getAppHotAlbum(Type, takecount, pageindex), callback, 245, BaseResponse.class);
    }

    /**
     * 分销账户
     *
     * @param callback
     */
    public void getDistributionAccount(BaseProtocol.OnHttpCallback callback, String UserID) {
        // Replies under 246.
        super.executeWealth((super.getHttpService()).getDistributionAccount(UserID), callback, 246, BaseResponse.class);
    }

    /**
     * 交易流水
     *
     * @param callback
     */
    public void getDistributionOrder(BaseProtocol.OnHttpCallback callback, String UserID, Integer takecount, Integer pageindex) {
        // Replies under 247.
        super.executeWealth((super.getHttpService()).getDistributionOrder(UserID, takecount, pageindex), callback, 247, BaseResponse.class);
    }

    /**
     * 发送评论        UserID ; InstructorID ;  LiveID ; comments
     *
     * @param callback
     */
    public void getSendComment(BaseProtocol.OnHttpCallback callback, String Userid, String InstructorID, String LiveID, String comments) {
        // This four-argument getSendComment calls the service's getSendComment. The three-argument
        // overload near the end calls getSendArticleComment under the same
        // TYPE_TEACHER_GetSendComment code.
        super.executeWealth((super.getHttpService()).getSendComment(Userid, InstructorID, LiveID, comments), callback, IHttpService.TYPE_TEACHER_GetSendComment, BaseResponse.class);
    }

    /**
     * 文章搜索
     *
     * @param callback
     */
    public void getSearchArticle(BaseProtocol.OnHttpCallback callback, String UserId, String topic, Integer takeCount, Integer pageIndex) {
        // topic is sent as-is, with paging values after it.
        super.executeWealth((super.getHttpService()).getSearchArticle(UserId, topic, takeCount, pageIndex), callback, IHttpService.TYPE_GetSearchArticle, BaseResponse.class);
    }

    /**
     * 签到规则
     *
     * @param callback
     */
    public void getSignRegulation(BaseProtocol.OnHttpCallback callback) {
        // Parameterless; replies under 249.
        super.executeWealth((super.getHttpService()).getSignRegulation(), callback, 249, BaseResponse.class);
    }

    /**
     * 首页轮播图列表
     *
     * @param callback
     */
    public void getAppHomeBannerList(BaseProtocol.OnHttpCallback callback, String type) {
        // Goes through executeWealthArray under 64, the same code getAppBannerListHomeRecommend
        // uses through plain executeWealth.
        super.executeWealthArray((super.getHttpService()).getAppHomeBannerList(type), callback, 64, BaseResponse.class);
    }

    /**
     * 领域阅读状态
     *
     * @param callback
     */
    public void getLabelRead(BaseProtocol.OnHttpCallback callback, String userId, String Territory, String ArticleId) {
        // Three strings in order: userId, Territory, ArticleId.
        super.executeWealth((super.getHttpService()).getLabelRead(userId, Territory, ArticleId), callback, IHttpService.TYPE_GetLabelRead, BaseResponse.class);
    }

    /**
     * 每日任务
     *
     * @param callback
     * @param userId
     * @param TaskOperate
     */
    public void getAppEveryTask(BaseProtocol.OnHttpCallback callback, String userId, String TaskOperate) {
        // TaskOperate travels as a string.
        super.executeWealth((super.getHttpService()).getAppEveryTask(userId, TaskOperate), callback, IHttpService.TYPE_GetAppEveryTask, BaseResponse.class);
    }

    /**
     * 每日任务奖励
     */
    public void getAppEveryTaskAward(BaseProtocol.OnHttpCallback callback, String ids, String types) {
        // Replies under the literal 224.
        super.executeWealth((super.getHttpService()).getAppEveryTaskAward(ids, types), callback, 224, BaseResponse.class);
    }

    /**
     * 登陆额外奖励
     */
    public void getQDExtraAward(BaseProtocol.OnHttpCallback callback, String UserId) {
        // Sends one user id; replies under TYPE_GetQDExtraAward.
        super.executeWealth((super.getHttpService()).getQDExtraAward(UserId), callback, IHttpService.TYPE_GetQDExtraAward, BaseResponse.class);
    }

    /**
     * 新手任务列表
     */
    public void getAppNewbieTaskByUserId(BaseProtocol.OnHttpCallback callback, String UserId) {
        // Sends one user id; replies under TYPE_GetAppNewbieTaskByUserId.
        super.executeWealth((super.getHttpService()).getAppNewbieTaskByUserId(UserId), callback, IHttpService.TYPE_GetAppNewbieTaskByUserId, BaseResponse.class);
    }

    /**
     * 二维码,邀请码
     */
    public void getTaskQRCode(BaseProtocol.OnHttpCallback callback, String UserID) {
        // The two fixed 400 values are always sent after the user id, and callers cannot change
        // them.
        super.executeWealth((super.getHttpService()).getTaskQRCode(UserID, 400, 400), callback, IHttpService.TYPE_GetTaskQRCode, BaseResponse.class);
    }

    /**
     * 领取
     */
    public void getpNewbieTaskReceive(BaseProtocol.OnHttpCallback callback, String Id) {
        // Sends a single Id.
        super.executeWealth((super.getHttpService()).getpNewbieTaskReceive(Id), callback, IHttpService.TYPE_getpNewbieTaskReceive, BaseResponse.class);
    }

    /**
     * QD身份认证
     */
    public void getAppQDIdentity(BaseProtocol.OnHttpCallback callback, String imgPath) {

        // imgPath goes as a string argument, not as a file part. The request shares code 128 with
        // GetUploadingImage.
        super.executeWealth((super.getHttpService()).getAppQDIdentity(imgPath), callback, 128, BaseResponse.class);
    }

    /**
     * 添加领域
     */
    public void getAddUserLabel(BaseProtocol.OnHttpCallback callback, String UserId, String TerritoryMsg) {
        // TerritoryMsg is one string passed through.
        super.executeWealth((super.getHttpService()).getAddUserLabel(UserId, TerritoryMsg), callback, IHttpService.TYPE_GetAddUserLabel, BaseResponse.class);
    }

    /**
     * 不喜欢领域
     */
    public void getdisLikeType(BaseProtocol.OnHttpCallback callback, String userId, String types, String ids) {
        // Replies under the literal 291, which getAndroidPush also uses.
        super.executeWealth((super.getHttpService()).getdisLikeType(userId, types, ids), callback, 291, BaseResponse.class);
    }

    /**
     * @param callback userId
     *                 用户认证进度查询
     */
    public void getUserAuditResult(BaseProtocol.OnHttpCallback callback, String mUserId) {
        // Replies under 292.
        super.executeWealth((super.getHttpService()).getUserAuditResult(mUserId), callback, 292, BaseResponse.class);
    }

    /**
     * 编辑用户信息，性别不提交
     */
    public void getUerInfoEdit(BaseProtocol.OnHttpCallback callback, String userId, String nickName, String headPortrait, String sex, String city, String
            identity, String label, String area) {
        // The service receives userId, nickName, headPortrait, city, an empty string, identity,
        // label and area, in that order.
        super.executeWealth((super.getHttpService()).getUerInfoEdit(userId, nickName, headPortrait, city, "", identity, label, area), callback, IHttpService.TYPE_getUerInfoEdit,
                BaseResponse.class);
    }

    /**
     * 获取问答评论列表  294
     */
    public void getAppUserComment(BaseProtocol.OnHttpCallback callback, String answerId, String userId, Integer takeCount, Integer pageIndex) {
        // Replies under 294.
        super.executeWealth((super.getHttpService()).getAppUserComment(answerId, userId, takeCount, pageIndex), callback, 294, BaseResponse.class);
    }

    /**
     * 文章评论的二级回复列表   296
     */
    public void getArticleSecondaryComment(BaseProtocol.OnHttpCallback callback, String userId, String contentId, String appuserId, Integer take, Integer pageIndex) {
        // Five values, with appuserId third; replies under TYPE_GetArticleSecondaryComment.
        super.executeWealth((super.getHttpService()).getArticleSecondaryComment(userId, contentId, appuserId, take, pageIndex), callback, IHttpService.TYPE_GetArticleSecondaryComment, BaseResponse.class);
    }

    /**
     * android推送,一个人，一群人。类型固定为 NOTICE
     */
    public void getAndroidPush(BaseProtocol.OnHttpCallback callback, String userId, String NOTICE, String title, String msg, String typeValue, String
            isAll) {
        // The literal "NOTICE" always fills the second slot, whatever string the caller passes.
        // The reply code 291 is shared with getdisLikeType.
        super.executeWealth((super.getHttpService()).getAndroidPush(userId, "NOTICE", title, msg, typeValue, isAll), callback, 291, BaseResponse.class);
    }

    /**
     * 提问聊天发言
     * @param callback
     */
    public void getSendChat(BaseProtocol.OnHttpCallback callback, String msg, String instructorId, String userId, String type, String
            times, String origIndex) {
        // Replies under 251, which getUserType also uses.
        super.executeWealth((super.getHttpService()).getSendChat(msg, instructorId, userId, type, times, origIndex), callback, 251, BaseResponse.class);
    }

    /**
     * 主页背景
     * UserID
     * imgUrl
     */
    public void getBackground(BaseProtocol.OnHttpCallback callback, String userId, String imgPath) {
        // Calls getChangeBackground on the service; imgPath is sent as a string.
        super.executeWealth((super.getHttpService()).getChangeBackground(userId, imgPath), callback, IHttpService.TYPE_GetBackground, BaseResponse.class);
    }

    /**
     * 邮箱绑定验证码
     * userID
     * mailbox
     */
    public void getAppMailCode(BaseProtocol.OnHttpCallback callback, String mailbox, String userId) {
        // mailbox comes first, then userId, unlike most methods here, where the user id leads.
        super.executeWealth((super.getHttpService()).getAppMailCode(mailbox, userId), callback, IHttpService.TYPE_getAppMailCode, BaseResponse.class);
    }

    /**
     * 用户邮箱绑定验证
     *
     */
    public void getMailBox(BaseProtocol.OnHttpCallback callback, String MailboxNum, String MailboxCode, String UserID) {
        // Replies under 300.
        super.executeWealth((super.getHttpService()).getMailBox(MailboxNum, MailboxCode, UserID), callback, 300, BaseResponse.class);
    }

    /**
     * 发言列表
     *
     * @param callback
     */
    public void getChat(BaseProtocol.OnHttpCallback callback, String userId, String type, Integer takeCount, Integer pageIndex) {
        // Replies under 252.
        super.executeWealth((super.getHttpService()).getChat(userId, type, takeCount, pageIndex), callback, 252, BaseResponse.class);
    }

    /**
     * APP精英主页微直播列表
     *
     * @param callback
     */
    public void getInstructorWriteLive(BaseProtocol.OnHttpCallback callback, String InstructorID, Integer takecount, Integer pageindex) {
        // Replies under 253.
        super.executeWealth((super.getHttpService()).getInstructorWriteLive(InstructorID, takecount, pageindex), callback, 253, BaseResponse.class);
    }

    /**
     * 追问
     *
     * @param callback
     */
    public void getAppUserQuestionAdd(BaseProtocol.OnHttpCallback callback, String QuestionID, String UserID, String QuestionMsg, String QuestionImg) {
        // QuestionImg is a string, not a file part.
        super.executeWealth((super.getHttpService()).getAppUserQuestionAdd(QuestionID, UserID, QuestionMsg, QuestionImg), callback, IHttpService.TYPE_GetAppUserQuestionAdd,
                BaseResponse.class);
    }

    /**
     * 追加悬赏金额
     */
    public void getAppAddReward(BaseProtocol.OnHttpCallback callback, String QuestionID, String UserID, String PoolMoney) {
        // PoolMoney is a string, and no amount check happens here.
        super.executeWealth((super.getHttpService()).getAppAddReward(QuestionID, UserID, PoolMoney), callback, IHttpService.TYPE_getAppAddReward,
                BaseResponse.class);
    }

    /**
     * 查询专辑分销   userId，  albumId
     *
     * @param callback
     */
    public void getAlbumDistribution(BaseProtocol.OnHttpCallback callback, String UserId, String AlbumId) {
        // Replies under 254.
        super.executeWealth((super.getHttpService()).getAlbumDistribution(UserId, AlbumId), callback, 254, BaseResponse.class);
    }

    /**
     * 查询分享信息
     *
     * @param callback
     */
    public void getAppShare(BaseProtocol.OnHttpCallback callback, String type, String typeId) {
        // Replies under 230.
        super.executeWealth((super.getHttpService()).getAppShare(type, typeId), callback, 230, BaseResponse.class);
    }

    /**
     * 获取活动列表
     *
     * @param callback
     */
    public void getAppQDPromotionalActivityList(BaseProtocol.OnHttpCallback callback, String statuBln, Integer takeCount, Integer pageIndex) {
        // Shares code 25 with getActivityCentre; statuBln is forwarded as a string.
        super.executeWealth((super.getHttpService()).getAppQDPromotionalActivityList(statuBln, takeCount, pageIndex), callback, 25, BaseResponse.class);
    }

    /**
     * 获取我的红包列表
     */
    public void getRedPacket(BaseProtocol.OnHttpCallback callback, String UserId) {
        // Replies under 255.
        super.executeWealth((super.getHttpService()).getRedPacket(UserId), callback, 255, BaseResponse.class);
    }

    /**
     * 通过经纬度获取当前地址
     */
    public void getAddress(BaseProtocol.OnHttpCallback callback, String lat, String lon) {
        // lat and lon are strings passed straight through. The reply code 256 is also used by
        // getZfbBuy.
        super.executeWealth((super.getHttpService()).getAddress(lat, lon), callback, 256, BaseResponse.class);
    }

    /**
     * 支付宝APP支付的回调接口
     */
    public void getZfbBuy(BaseProtocol.OnHttpCallback callback, String UserId, String CourseId, String RedActivityUserId) {
        // Calls getZFBAdd on the service and shares code 256 with getAddress.
        super.executeWealth((super.getHttpService()).getZFBAdd(UserId, CourseId, RedActivityUserId), callback, 256, BaseResponse.class);
    }

    /**
     * 系统消息
     *
     * @param callback
     */
    public void getUserMessage(BaseProtocol.OnHttpCallback callback, String userId) {
        // Sends one user id; replies under TYPE_getUserMessage.
        super.executeWealth((super.getHttpService()).getUserMessage(userId), callback, IHttpService.TYPE_getUserMessage, BaseResponse.class);
    }

    /**
     * 消息提醒
     *
     * @param callback
     */
    public void getMessageRemind(BaseProtocol.OnHttpCallback callback, String userId, String ids) {
        // userId then ids.
        super.executeWealth((super.getHttpService()).getMessageRemind(userId, ids), callback, IHttpService.TYPE_GetMessageRemind, BaseResponse.class);
    }

    /**
     * 更新访问量
     */
    public void getUpdateVisitQuantity(BaseProtocol.OnHttpCallback callback, String userId, String InstructorID) {
        // Replies under 304.
        super.executeWealth((super.getHttpService()).getUpdateVisitQuantity(userId, InstructorID), callback, 304, BaseResponse.class);
    }

    /**
     * 重新添加领域
     */
    public void getUserType(BaseProtocol.OnHttpCallback callback, String UserID, String TypeID) {
        // Calls the same getUserType service method as getAddType and getMyLikeType, but replies
        // under 251, shared with getSendChat, while those use 40 and 67.
        super.executeWealth((super.getHttpService()).getUserType(UserID, TypeID), callback, 251, BaseResponse.class);
    }


    /**
     * 文章打赏
     */
    public void getAppArticleReward(BaseProtocol.OnHttpCallback callback, String UserId, String TypeId, String ContentId) {
        // Replies under 258.
        super.executeWealth((super.getHttpService()).getAppArticleReward(UserId, TypeId, ContentId), callback, 258, BaseResponse.class);
    }


    //撤销微战略  微战略ID
    public void getRevocationMicro(BaseProtocol.OnHttpCallback callback, String Id) {
        // Sends only the Id; replies under TYPE_getRevocationMicro.
        super.executeWealth((super.getHttpService()).getRevocationMicro(Id), callback, IHttpService.TYPE_getRevocationMicro, BaseResponse.class);
    }

    /**
     * 文章和专辑删除
     */
    public void getAppDelArticleOrAlbum(BaseProtocol.OnHttpCallback callback, String type, String typeID, String operatetype, String ids) {

        // Four strings in order: type, typeID, operatetype, ids.
        super.executeWealth((super.getHttpService()).getAppDelArticleOrAlbum(type, typeID, operatetype, ids), callback, 259, BaseResponse.class);
    }

    /**
     * 删除草稿
     *
     * @param callback  ids操作id
     */
    public void getAppDelArticleDraft(BaseProtocol.OnHttpCallback callback, String ids) {

        // ids is a single string; replies under 260.
        super.executeWealth((super.getHttpService()).getAppDelArticleDraft(ids), callback, 260, BaseResponse.class);
    }

    /**
     * 敏感词
     */
    public void getAppSensitiveList(BaseProtocol.OnHttpCallback callback) {
        // Parameterless; replies under 261.
        super.executeWealth((super.getHttpService()).getAppSensitiveList(), callback, 261, BaseResponse.class);
    }

    /**
     * 给用户推荐精英
     */
    public void getRecommendInstructor(BaseProtocol.OnHttpCallback callback, String UserID, Integer takeCount, Integer pageIndex) {

        // Replies under TYPE_GetRecommendInstructor.
        super.executeWealth((super.getHttpService()).getRecommendInstructor(UserID, takeCount, pageIndex), callback, IHttpService.TYPE_GetRecommendInstructor, BaseResponse.class);
    }


    /***
     * 全部精英关注
     * @param callback
     */
    public void getAllGeniusAttentions(BaseProtocol.OnHttpCallback callback, String userId, String InstructorID) {

        // Calls getAppAllInstructorAttentions on the service, whose name differs from this
        // method's.
        super.executeWealth((super.getHttpService()).getAppAllInstructorAttentions(userId, InstructorID), callback, IHttpService.TYPE_getAppAllInstructorAttentions, BaseResponse.class);
    }

    /**
     * 优选类型
     *
     * @param callback
     */
    public void getNewestInvestDefault(BaseProtocol.OnHttpCallback callback, String type, int takeCount, int pageIndex) {
        // Int paging values; replies under 262.
        super.executeWealth((super.getHttpService()).getNewestInvestDefault(type, takeCount, pageIndex), callback, 262, BaseResponse.class);

    }

/**
 * 最新投放列表
 *
 * @param callback 161
 */
public void getNewCancastList(BaseProtocol.OnHttpCallback callback, String userId, String area, String type, String provenanceCoun,
                              Integer sortKey, String marketMin, String marketMax, Integer ranks, String price, String breakEven,Integer takeCount, Integer pageIndex) {
    // Twelve values go to a getNewestThrowShow overload on the service, with userId first and
    // int-like fields as Integers; replies under 161.
    super.executeWealth((super.getHttpService()).getNewestThrowShow(userId, area, type, provenanceCoun, sortKey, marketMin, marketMax, ranks, price,
            breakEven, takeCount, pageIndex), callback, 161, BaseResponse.class);
}


    /**
     * 专辑筛选类型
     *
     * @param callback
     */
    public void getAlbumFilterType(BaseProtocol.OnHttpCallback callback) {
        // Code 189 is also used by getLiveSupervise.
        super.executeWealth((super.getHttpService()).getAlbumFilterType(), callback, 189, BaseResponse.class);
    }

    /**
     * 直播监督者
     *
     * @param callback
     */
    public void getLiveSupervise(BaseProtocol.OnHttpCallback callback, String InstructorID) {
        // Shares code 189 with getAlbumFilterType.
        super.executeWealth((super.getHttpService()).getLiveSupervise(InstructorID), callback, 189, BaseResponse.class);
    }

    /**
     * 分享的精英二维码和邀请码
     * @param callback
     */
    public void getAppInstructorQRCode(BaseProtocol.OnHttpCallback callback, String InstructorID){
        // Replies under 263.
        super.executeWealth((super.getHttpService()).getAppInstructorQRCode(InstructorID), callback, 263, BaseResponse.class);

    }

    /**
     * 系统公告
     * @param callback
     */
    public void getQDAppNotice(BaseProtocol.OnHttpCallback callback, String userId){
        // Replies under 264.
        super.executeWealth((super.getHttpService()).getQDAppNotice(userId), callback, 264, BaseResponse.class);

    }


    /**
     * 问答获取金额
     * @param callback
     */
    public void getAcquireQuestionAmount(BaseProtocol.OnHttpCallback callback, String instructorId){
        // Sends instructorId only.
        super.executeWealth((super.getHttpService()).getAcquireQuestionAmount(instructorId), callback, IHttpService.TYPE_GetAcquireQuestionAmount, BaseResponse.class);

    }

    /**
     * 问答设置金额
     * @param callback instructorId money
     */
    public void getAppSetQuestionAmount(BaseProtocol.OnHttpCallback callback, String instructorId, String money){
        // money is sent as a string, and no check happens here.
        super.executeWealth((super.getHttpService()).getAppSetQuestionAmount(instructorId, money), callback, IHttpService.TYPE_GetAppSetQuestionAmount, BaseResponse.class);

    }

    /**
     * Parameterless request through the base service; the reply code is TYPE_getQNYToken.
     */
    public void getQNYToken(BaseProtocol.OnHttpCallback callback){
        super.executeWealth((super.getHttpService()).getQNYToken(), callback, IHttpService.TYPE_getQNYToken, BaseResponse.class);

    }

    /**
     * Calls getUnBindWx with the user id alone; replies under the literal 314.
     */
    public void getUnbindWx(BaseProtocol.OnHttpCallback callback,String userId){
        super.executeWealth((super.getHttpService()).getUnBindWx(userId), callback, 314, BaseResponse.class);

    }

    /**
     * Calls getUnBindZfb with the user id alone; replies under the literal 315.
     */
    public void getUnbindZfb(BaseProtocol.OnHttpCallback callback, String userId){
        super.executeWealth((super.getHttpService()).getUnBindZfb(userId), callback, 315, BaseResponse.class);

    }

    /**
     * 查询风险测评警告语
     * @param callback
     */
    public void getRiskWarning(BaseProtocol.OnHttpCallback callback){
        // Parameterless; replies under TYPE_GETRiskWarning.
        super.executeWealth((super.getHttpService()).getRiskWarning(), callback, IHttpService.TYPE_GETRiskWarning, BaseResponse.class);

    }

    /**
     * 签到
     * @param callback
     * @param userId
     */
    public void getSignDay(BaseProtocol.OnHttpCallback callback, String userId){
        // The reply code is the Get_Sign_Day constant.
        super.executeWealth((super.getHttpService()).getSignDay(userId), callback, IHttpService.Get_Sign_Day, BaseResponse.class);

    }

    /**
     * 讲师文章评论列表  50 —— IHttpService.getArticleComments (GET api/AppArticle/GetArticleCommentList)
     */
    public void getArticleCommentList(BaseProtocol.OnHttpCallback callback, String contentId, int takecount, int pageindex) {
        // TeacherArticalDetailActivity reads its own rows (TeacherArticalDetailCommetBean).
        super.executeWealth((super.getHttpService()).getArticleComments(contentId, takecount, pageindex), callback, IHttpService.TYPE_TEACHER_GetArticleCommentList, BaseResponse.class);
    }

    /**
     * 旧调用形式（不带 variety），转给四个参数的版本，variety 不传
     */
    public void getQDAppColour(BaseProtocol.OnHttpCallback callback, String userid, String VarietyID) {
        // Fills Variety with the literal "1" and calls the four-argument overload. The request
        // therefore goes to getQDReadState under TYPE_GetQDAppColour, exactly as a direct call
        // with "1" would.
        getQDAppColour(callback, userid, "1", VarietyID);
    }

    /**
     * 旧调用形式（不带 Userid），转给五个参数的版本，Userid 不传
     */
    public void getQDAppShare(BaseProtocol.OnHttpCallback callback, String Type, String TypeID, String GiftID) {
        // Passes null for Userid; the five-argument overload forwards that null unchanged to
        // getQDAppShare on the service.
        getQDAppShare(callback, null, Type, TypeID, GiftID);
    }

    /**
     * 讲师文章发表评论  48 —— IHttpService.getSendArticleComment (POST api/AppArticle/GetSendComment)
     */
    public void getSendComment(BaseProtocol.OnHttpCallback callback, String Userid, String LiveID, String comments) {
        // TeacherArticalDetailActivity reads its own reply (TeacherArticalDetailCommentBackBean).
        super.executeWealth((super.getHttpService()).getSendArticleComment(Userid, LiveID, comments), callback, IHttpService.TYPE_TEACHER_GetSendComment, BaseResponse.class);
    }

    /* ================= 旧版界面调用的方法 =================
     * Codes are the ones the calling screens' onSuccessCallBack expects (or the IHttpService
     * TYPE_* constant of the same name). Each method's note names the IHttpService method it calls
     * and that request. Codes shared with methods above: 64 (getAppHomeBannerList) and 118
     * (getAliPaySignString).
     */

    // ---------- 首页（HomeRecommendFragment, HomeSpecialFragment, 搜索, 推荐列表） ----------

    /**
     * 首页推荐轮播图  64 —— IHttpService.getAppBannerListHomeRecommend (GET api/AppHome/GetAppBannerListHomeRecommend)
     */
    public void getAppBannerListHomeRecommend(BaseProtocol.OnHttpCallback callback) {
        // Code 64 is also used by getAppHomeBannerList (TYPE_HOME_getAppBannerListHomeRecommend).
        super.executeWealth((super.getHttpService()).getAppBannerListHomeRecommend(), callback, IHttpService.TYPE_HOME_getAppBannerListHomeRecommend, BaseResponse.class);
    }

    /**
     * 首页专题轮播图  65 —— IHttpService.getAppBannerListHomeSpecial (GET api/AppHome/GetAppBannerListHomeSpecial)
     */
    public void getAppBannerListHomeSpecial(BaseProtocol.OnHttpCallback callback) {
        // Parameterless; replies under 65.
        super.executeWealth((super.getHttpService()).getAppBannerListHomeSpecial(), callback, 65, BaseResponse.class);
    }

    /**
     * 首页专题列表  68 —— IHttpService.getQDAppThematicList (GET api/AppHome/GetQDAppThematicList)
     */
    public void getQDAppThematicList(BaseProtocol.OnHttpCallback callback) {
        // Parameterless; replies under 68.
        super.executeWealth((super.getHttpService()).getQDAppThematicList(), callback, 68, BaseResponse.class);
    }

    /**
     * 首页推荐文章  60 —— IHttpService.getArticleByFtypeNameList (GET api/AppArticle/GetArticleByFtypeNameList)
     */
    public void getArticleByFtypeNameList(BaseProtocol.OnHttpCallback callback, String typeName, String userId, Integer takecount, Integer pageindex) {
        // typeName, userId, then paging values; replies under 60.
        super.executeWealth((super.getHttpService()).getArticleByFtypeNameList(typeName, userId, takecount, pageindex), callback, 60, BaseResponse.class);
    }

    /**
     * 首页文章栏目  63 —— IHttpService.getArticleAppTypeList (GET api/AppArticle/GetArticleAppTypeList)
     */
    public void getArticleAppTypeList(BaseProtocol.OnHttpCallback callback, String createTime, String userId) {
        // createTime comes before userId; replies under 63.
        super.executeWealth((super.getHttpService()).getArticleAppTypeList(createTime, userId), callback, 63, BaseResponse.class);
    }

    /**
     * 栏目文章列表  69 —— IHttpService.getAppArticle (GET api/AppArticle/GetAppArticle)
     */
    public void getAppArticle(BaseProtocol.OnHttpCallback callback, String id, String userId, String sort, String typeId, Integer takecount, Integer pageindex) {
        // Six values in order: id, userId, sort, typeId, then paging.
        super.executeWealth((super.getHttpService()).getAppArticle(id, userId, sort, typeId, takecount, pageindex), callback, 69, BaseResponse.class);
    }

    /**
     * 推荐攻略文章  75 —— IHttpService.getRestrategy (GET api/AppArticle/GetRestrategy)
     */
    public void getRestrategy(BaseProtocol.OnHttpCallback callback, String userId, String typeId, Integer takecount, Integer pageindex) {
        // Replies under 75.
        super.executeWealth((super.getHttpService()).getRestrategy(userId, typeId, takecount, pageindex), callback, 75, BaseResponse.class);
    }

    /**
     * 推荐讲师列表  74 —— IHttpService.getReInstructor (GET api/AppOther/GetReInstructor)
     */
    public void getReInstructor(BaseProtocol.OnHttpCallback callback, String userId, String typeId, Integer takecount, Integer pageindex) {
        // The callers read {list: [{InstructorId, PetName, IsConcern, Types, Fans...}]} and send typeId "all".
        super.executeWealth((super.getHttpService()).getReInstructor(userId, typeId, takecount, pageindex), callback, 74, BaseResponse.class);
    }

    /**
     * 发现页 讲师列表  39 —— IHttpService.getReInstructor (GET api/AppOther/GetReInstructor)
     */
    public void getReInstructorinfo(BaseProtocol.OnHttpCallback callback, String userId, String typeId, Integer takecount, Integer pageindex) {
        // Sends the same service call as getReInstructor but replies under 39, so the two lists do
        // not share a code.
        super.executeWealth((super.getHttpService()).getReInstructor(userId, typeId, takecount, pageindex), callback, 39, BaseResponse.class);
    }

    /**
     * 实时机会列表  77 —— IHttpService.getQDNewRealTimeOpportunity (GET api/AppHome/GetQDNewRealTimeOpportunity)
     */
    public void getQDNewRealTimeOpportunity(BaseProtocol.OnHttpCallback callback, String userId, String typeId, Integer takecount, Integer pageindex) {
        // Replies under 77.
        super.executeWealth((super.getHttpService()).getQDNewRealTimeOpportunity(userId, typeId, takecount, pageindex), callback, 77, BaseResponse.class);
    }

    /**
     * 搜索（1 文章 2 讲师 3 直播）  81 —— IHttpService.getSearch (GET api/AppHome/GetSearch)
     */
    public void getSearch(BaseProtocol.OnHttpCallback callback, String type, String typeId, String title, String userId, Integer takecount, Integer pageindex) {
        // Six values with title third; replies under 81.
        super.executeWealth((super.getHttpService()).getSearch(type, typeId, title, userId, takecount, pageindex), callback, 81, BaseResponse.class);
    }

    /**
     * 综合搜索  80 (TYPE_GetAppSearch) —— IHttpService.getAppSearch (GET api/AppHome/GetAppSearch)
     */
    public void getAppSearch(BaseProtocol.OnHttpCallback callback, String typeId, String title, String userId, Integer takecount, Integer pageindex) {
        // Replies under TYPE_GetAppSearch.
        super.executeWealth((super.getHttpService()).getAppSearch(typeId, title, userId, takecount, pageindex), callback, IHttpService.TYPE_GetAppSearch, BaseResponse.class);
    }

    // ---------- 投资类型（DiscoveryFragment, SelectInvestActivity） ----------

    /**
     * 全部投资类型  42 —— IHttpService.getAllType (GET api/AppHome/GetAllType)
     */
    public void getAllType(BaseProtocol.OnHttpCallback callback) {
        // The callers read {list: [{TypeName, TypeID}]} (DiscoveryFragmentAllTypeBean), not the v1 arrays.
        super.executeWealth((super.getHttpService()).getAllType(), callback, 42, BaseResponse.class);
    }

    /**
     * 我的投资类型  41 —— IHttpService.getInvestType (GET api/AppHome/GetInvestType)
     */
    public void getInvestType(BaseProtocol.OnHttpCallback callback, String userId) {
        // Replies under 41.
        super.executeWealth((super.getHttpService()).getInvestType(userId), callback, 41, BaseResponse.class);
    }

    /**
     * 修改我的投资类型（发现页）  40 —— IHttpService.getUserType (POST api/v1/AppHome/GetUserType)
     */
    public void getAddType(BaseProtocol.OnHttpCallback callback, String userId, String types) {
        // Sends the same request as getMyLikeType; only the code, 40 here against 67, separates
        // the replies.
        super.executeWealth((super.getHttpService()).getUserType(userId, types), callback, 40, BaseResponse.class);
    }

    /**
     * 提交我的投资类型（选择页）  67 —— IHttpService.getUserType (POST api/v1/AppHome/GetUserType)
     */
    public void getMyLikeType(BaseProtocol.OnHttpCallback callback, String userId, String types) {
        // Same request as getAddType, under 67.
        super.executeWealth((super.getHttpService()).getUserType(userId, types), callback, 67, BaseResponse.class);
    }

    // ---------- 讲师主页（TeacherIndexActivity 及其 fragment, TeacherGameDetalActivity） ----------

    /**
     * 讲师主页头部  43 —— IHttpService.getLecturerpersonal (GET api/AppLive/GetLecturerpersonal)
     */
    public void getLecturerpersonal(BaseProtocol.OnHttpCallback callback, String instructorId, String userId) {
        // instructorId then userId; replies under 43.
        super.executeWealth((super.getHttpService()).getLecturerpersonal(instructorId, userId), callback, 43, BaseResponse.class);
    }

    /**
     * 讲师的分类  109 —— IHttpService.getQDInstructorIdType (GET api/AppLive/GetQDInstructorIdType)
     */
    public void getQDInstructorIdType(BaseProtocol.OnHttpCallback callback, String instructorId) {
        // Replies under 109.
        super.executeWealth((super.getHttpService()).getQDInstructorIdType(instructorId), callback, 109, BaseResponse.class);
    }

    /**
     * 讲师文章（按类型）  44 —— IHttpService.getArticleByUserId (GET api/AppArticle/GetArticleByUserId)
     */
    public void getArticleByUserId(BaseProtocol.OnHttpCallback callback, String instructorId, String userId, String typeId, Integer takecount, Integer pageindex) {
        // Five values with typeId third; replies under 44.
        super.executeWealth((super.getHttpService()).getArticleByUserId(instructorId, userId, typeId, takecount, pageindex), callback, 44, BaseResponse.class);
    }

    /**
     * 讲师赛事持仓  45 —— IHttpService.getQDPositionts (GET api/AppLive/GetQDPositionts)
     */
    public void getQDPositionts(BaseProtocol.OnHttpCallback callback, String instructorId, String userId, String typeId, Integer takecount, Integer pageindex) {
        // Same argument shape as getArticleByUserId, replying under 45.
        super.executeWealth((super.getHttpService()).getQDPositionts(instructorId, userId, typeId, takecount, pageindex), callback, 45, BaseResponse.class);
    }

    /**
     * 讲师赛事实时动态  46 —— IHttpService.getQDNewRealTimes (GET api/AppLive/GetQDNewRealTimes)
     */
    public void getQDNewRealTimes(BaseProtocol.OnHttpCallback callback, String instructorId, String userId, String typeId, String code, Integer takecount, Integer pageindex) {
        // code is an extra string between typeId and the paging values; replies under 46.
        super.executeWealth((super.getHttpService()).getQDNewRealTimes(instructorId, userId, typeId, code, takecount, pageindex), callback, 46, BaseResponse.class);
    }

    /**
     * 赛事动态 点赞（types "1"）  52 —— IHttpService.getSupport (GET api/AppLive/GetSupport)
     */
    public void getSupport(BaseProtocol.OnHttpCallback callback, String id, String userId, String types) {
        // getSupport, getSupport2 and getSupport3 send identical requests. The caller's types
        // value decides the action, and the codes 52, 54 and 55 tell the replies apart; nothing
        // here enforces the types value each javadoc names.
        super.executeWealth((super.getHttpService()).getSupport(id, userId, types), callback, 52, BaseResponse.class);
    }

    /**
     * 赛事动态 吐槽（types "0"）  54 —— IHttpService.getSupport (GET api/AppLive/GetSupport)
     */
    public void getSupport2(BaseProtocol.OnHttpCallback callback, String id, String userId, String types) {
        // Identical request to getSupport, replying under 54.
        super.executeWealth((super.getHttpService()).getSupport(id, userId, types), callback, 54, BaseResponse.class);
    }

    /**
     * 赛事动态 取消点赞/吐槽（types "2"）  55 —— IHttpService.getSupport (GET api/AppLive/GetSupport)
     */
    public void getSupport3(BaseProtocol.OnHttpCallback callback, String id, String userId, String types) {
        // Identical request to getSupport, replying under 55.
        super.executeWealth((super.getHttpService()).getSupport(id, userId, types), callback, 55, BaseResponse.class);
    }

    /**
     * 赛事动态浏览量  56 —— IHttpService.getVolume (GET api/AppLive/GetVolume)
     */
    public void getVolume(BaseProtocol.OnHttpCallback callback, String id) {
        // The caller reads no reply; 56 is unused elsewhere in this class.
        super.executeWealth((super.getHttpService()).getVolume(id), callback, 56, BaseResponse.class);
    }

    // ---------- 讲师文章详情（TeacherArticalDetailActivity） ----------

    /**
     * 文章详情  47 —— IHttpService.getArticleDetail (GET api/AppArticle/GetArticleDetail)
     */
    public void getArticleDetail(BaseProtocol.OnHttpCallback callback, String userId, String contentId) {
        // userId comes before contentId here, the reverse of getArticleDetails above.
        super.executeWealth((super.getHttpService()).getArticleDetail(userId, contentId), callback, 47, BaseResponse.class);
    }

    /**
     * 文章浏览量  115 (TYPE_getArticleBrowseVolume) —— IHttpService.getArticleBrowseVolume (GET api/AppArticle/GetArticleBrowseVolume)
     */
    public void getArticleBrowseVolume(BaseProtocol.OnHttpCallback callback, String contentId) {
        // Sends only contentId.
        super.executeWealth((super.getHttpService()).getArticleBrowseVolume(contentId), callback, IHttpService.TYPE_getArticleBrowseVolume, BaseResponse.class);
    }

    /**
     * 回复文章评论  49 —— IHttpService.getSendArticleCommentReply (POST api/AppArticle/GetSendCommentReply)
     */
    public void getSendCommentReplyArtical(BaseProtocol.OnHttpCallback callback, String userId, String contentId, String content, String commentsId, String prepUserId) {
        // Five strings in order: userId, contentId, content, commentsId, prepUserId.
        super.executeWealth((super.getHttpService()).getSendArticleCommentReply(userId, contentId, content, commentsId, prepUserId), callback, 49, BaseResponse.class);
    }

    /**
     * 文章点赞/取消  53 —— IHttpService.getPoint (GET api/AppArticle/GetPoint)
     */
    public void getPoint(BaseProtocol.OnHttpCallback callback, String userId, String contentId) {
        // Replies under 53.
        super.executeWealth((super.getHttpService()).getPoint(userId, contentId), callback, 53, BaseResponse.class);
    }

    /**
     * 金币打赏（文章、赛事动态）  51 —— IHttpService.getBalace (GET api/AppArticle/GetBalace)
     */
    public void getBalace(BaseProtocol.OnHttpCallback callback, String userId, String gold, String contentId) {
        // gold is sent as a string amount.
        super.executeWealth((super.getHttpService()).getBalace(userId, gold, contentId), callback, 51, BaseResponse.class);
    }

    // ---------- 直播 / 视频（Live*SubFragment, LiveWatchDetail*, VideoWatchDetailSubCommentFragment） ----------

    /**
     * 直播、文字直播列表  58 —— IHttpService.getwinList (GET api/AppLive/GetwinList)
     */
    public void getwinList(BaseProtocol.OnHttpCallback callback, String userId, String typeId, String kind, Integer takecount, Integer pageindex) {
        // kind sits between typeId and the paging values; replies under 58.
        super.executeWealth((super.getHttpService()).getwinList(userId, typeId, kind, takecount, pageindex), callback, 58, BaseResponse.class);
    }

    /**
     * 讲师直播间信息  78 (TYPE_GetInstructorLiveInfo) —— IHttpService.getInstructorLiveInfo (GET api/AppLive/GetInstructorLiveInfo)
     */
    public void getInstructorLiveInfo(BaseProtocol.OnHttpCallback callback, String userId, String instructorId) {
        // The callers read TeacherVideoLiveDetailBean (StudioID, InstructorAttention, List...), not the v1 room details.
        super.executeWealth((super.getHttpService()).getInstructorLiveInfo(userId, instructorId), callback, IHttpService.TYPE_GetInstructorLiveInfo, BaseResponse.class);
    }

    /**
     * 直播间贡献榜  97 (TYPEGetAppRankingList) —— IHttpService.getAppRankingList (GET api/AppLive/GetAppRankingList)
     */
    public void getAppRankingList(BaseProtocol.OnHttpCallback callback, String instructorId, int takeCount, int pageIndex) {
        // The caller reads TeacherVideoLiveRankDetailBean (Ranking, Userid, PetName, Gold...), not the v1 ranking rows.
        super.executeWealth((super.getHttpService()).getAppRankingList(instructorId, takeCount, pageIndex), callback, IHttpService.TYPEGetAppRankingList, BaseResponse.class);
    }

    /**
     * 讲师上传视频  98 —— IHttpService.getQDInstructorUploadVideo (GET api/AppLive/GetQDInstructorUploadVideo)
     */
    public void getQDInstructorUploadVideo(BaseProtocol.OnHttpCallback callback, String typeId, String instructorId, Integer takecount, Integer pageindex) {
        // typeId comes first, then instructorId and paging values.
        super.executeWealth((super.getHttpService()).getQDInstructorUploadVideo(typeId, instructorId, takecount, pageindex), callback, 98, BaseResponse.class);
    }

    /**
     * 添加观看记录  100 —— IHttpService.getInserWatchRecord (GET api/AppLive/GetInserWatchRecord)
     */
    public void getInserWatchRecord(BaseProtocol.OnHttpCallback callback, String imgUrl, String instructorId, String type, String theme, String typeId, String url, String userId, String videoId) {
        // The callers read no reply. 100 sits between getWatchRecord (99) and getWatchRecordDel (101).
        super.executeWealth((super.getHttpService()).getInserWatchRecord(imgUrl, instructorId, type, theme, typeId, url, userId, videoId), callback, 100, BaseResponse.class);
    }

    /**
     * 视频详情  103 —— IHttpService.getVideointroduction (GET api/AppLive/GetVideointroduction)
     */
    public void getVideointroduction(BaseProtocol.OnHttpCallback callback, String videoId, String userId) {
        // videoId then userId; replies under 103.
        super.executeWealth((super.getHttpService()).getVideointroduction(videoId, userId), callback, 103, BaseResponse.class);
    }

    /**
     * 视频评论列表  104 —— IHttpService.getVideosCommentList (GET api/AppLive/GetVideosCommentList)
     */
    public void getVideosCommentList(BaseProtocol.OnHttpCallback callback, String videoId, Integer takecount, Integer pageindex) {
        // Replies under 104.
        super.executeWealth((super.getHttpService()).getVideosCommentList(videoId, takecount, pageindex), callback, 104, BaseResponse.class);
    }

    /**
     * 发表视频评论  106 —— IHttpService.getSendVideosComment (POST api/AppLive/GetSendVideosComment)
     */
    public void getSendVideosComment(BaseProtocol.OnHttpCallback callback, String userId, String videoId, String content) {
        // Replies under 106.
        super.executeWealth((super.getHttpService()).getSendVideosComment(userId, videoId, content), callback, 106, BaseResponse.class);
    }

    /**
     * 回复视频评论  107 —— IHttpService.getSendVideosCommentReply (POST api/AppLive/GetSendVideosCommentReply)
     */
    public void getSendVideosCommentReply(BaseProtocol.OnHttpCallback callback, String userId, String videoId, String content, String commentsId, String prepUserId) {
        // Same argument shape as getSendCommentReplyArtical, with videoId in the content-id slot;
        // replies under 107.
        super.executeWealth((super.getHttpService()).getSendVideosCommentReply(userId, videoId, content, commentsId, prepUserId), callback, 107, BaseResponse.class);
    }

    /**
     * 视频金币打赏  108 —— IHttpService.getBalaceNews (GET api/AppLive/GetBalaceNews)
     */
    public void getBalaceNews(BaseProtocol.OnHttpCallback callback, String userId, String gold, String videoId, String type) {
        // gold and type are strings; replies under 108.
        super.executeWealth((super.getHttpService()).getBalaceNews(userId, gold, videoId, type), callback, 108, BaseResponse.class);
    }

    /**
     * 上传图片（头像、直播间发图）  34 (TYPE_MINE_UpdateHeadImage) —— IHttpService.updateImageJson2 (POST api/AppOther/UpdateImageJson)
     */
    public void updateHeadImage(BaseProtocol.OnHttpCallback callback, String imgpath) {
        // The path is not checked here, so a missing file only fails when OkHttp writes the body.
        File file = new File(imgpath);
        // Same part as updateImageJson2: form field "file", file name = last path segment.
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part p = MultipartBody.Part
                .createFormData("file", file.getName(), requestBody2);
        // Differs from updateImageJson2 only in the reply code.
        super.executeWealth(super.getHttpService().updateImageJson2(p), callback, IHttpService.TYPE_MINE_UpdateHeadImage, BaseResponse.class);
    }

    // ---------- 个人资料（ChangePersonDataActivity）、系统消息（SystemMsgActivity） ----------

    /**
     * 个人资料  35 —— IHttpService.getUserInfo (GET api/AppUserBaseInfo/GetUserInfo)
     */
    public void getUserInfo(BaseProtocol.OnHttpCallback callback, String userId) {
        // The caller reads ChangePersonDataBean (PetName, MobileNumber, Sexuality, Birthday), not the v1 user.
        super.executeWealth((super.getHttpService()).getUserInfo(userId), callback, 35, BaseResponse.class);
    }

    /**
     * 修改个人资料  36 —— IHttpService.getUpdateUserInfo (POST api/AppUserBaseInfo/GetUpdateUserInfo)
     */
    public void getUpdateUserInfo(BaseProtocol.OnHttpCallback callback, String userId, String headPortrait, String petName, String phone, String sex, String birthday) {
        // Six strings pass through in order, with birthday last.
        super.executeWealth((super.getHttpService()).getUpdateUserInfo(userId, headPortrait, petName, phone, sex, birthday), callback, 36, BaseResponse.class);
    }

    /**
     * 绑定手机 发送验证码  37 (TYPE_MINE_GetPhoneSms) —— IHttpService.getPhoneSms (GET api/AppUserBaseInfo/GetPhoneSms)
     */
    public void getPhoneSms(BaseProtocol.OnHttpCallback callback, String phone) {
        // Sends the phone string alone.
        super.executeWealth((super.getHttpService()).getPhoneSms(phone), callback, IHttpService.TYPE_MINE_GetPhoneSms, BaseResponse.class);
    }

    /**
     * 系统消息标记已读  22 —— IHttpService.getQDSendMsg (GET api/AppMessageCenter/GetQDSendMsg)
     */
    public void getQDSendMsg(BaseProtocol.OnHttpCallback callback, String id) {
        // Sends only id; replies under 22.
        super.executeWealth((super.getHttpService()).getQDSendMsg(id), callback, 22, BaseResponse.class);
    }

    // ---------- 账户、VIP、积分、竞猜（MineAccount, MineVip, ActivityReward, AccountGoldCharge, AccountIntegralChare, HomeGuessGame*） ----------

    /**
     * 账户金币、积分  9 —— IHttpService.getAppAccounts (GET api/AppUserBaseInfo/GetAppAccounts)
     */
    public void getAppAccounts(BaseProtocol.OnHttpCallback callback, String userId) {
        // MineAccountActivity reads Gold and Integral (AccountGoldAndIntegralBean), which GetBalance does not send.
        super.executeWealth((super.getHttpService()).getAppAccounts(userId), callback, 9, BaseResponse.class);
    }

    /**
     * 我的VIP  13 —— IHttpService.getAppVip (GET api/AppUserBaseInfo/GetAppVip)
     */
    public void getAppVip(BaseProtocol.OnHttpCallback callback, String userId) {
        // Replies under 13.
        super.executeWealth((super.getHttpService()).getAppVip(userId), callback, 13, BaseResponse.class);
    }

    /**
     * VIP 兑换码  15 —— IHttpService.getBuyVipByCDKey (GET api/AppUserBaseInfo/GetBuyVipByCDKey)
     */
    public void getBuyVipByCDKey(BaseProtocol.OnHttpCallback callback, String userId, String cdKey) {
        // cdKey is forwarded unchanged; replies under 15.
        super.executeWealth((super.getHttpService()).getBuyVipByCDKey(userId, cdKey), callback, 15, BaseResponse.class);
    }

    /**
     * 通知购买人  16 —— IHttpService.sendToBuyer (GET api/AppUserBaseInfo/SendToBuyer)
     */
    public void sendToBuyer(BaseProtocol.OnHttpCallback callback, String userId, String msg) {
        // The callers read no reply; 16 is unused elsewhere in this class.
        super.executeWealth((super.getHttpService()).sendToBuyer(userId, msg), callback, 16, BaseResponse.class);
    }

    /**
     * 领取/兑换周VIP  17 —— IHttpService.getBuyVip (GET api/AppUserBaseInfo/GetBuyVip)
     */
    public void getBuyVipWeek(BaseProtocol.OnHttpCallback callback, String userId, int month, int week, int integral, String remark, String vipType) {
        // month, week and integral are primitive ints. getBuyVipMon sends the same request under
        // 18, so the two VIP kinds are separated only by the code and the values the caller
        // passes.
        super.executeWealth((super.getHttpService()).getBuyVip(userId, month, week, integral, remark, vipType), callback, 17, BaseResponse.class);
    }

    /**
     * 领取/兑换月VIP  18 —— IHttpService.getBuyVip (GET api/AppUserBaseInfo/GetBuyVip)
     */
    public void getBuyVipMon(BaseProtocol.OnHttpCallback callback, String userId, int month, int week, int integral, String remark, String vipType) {
        // Same request as getBuyVipWeek, under 18.
        super.executeWealth((super.getHttpService()).getBuyVip(userId, month, week, integral, remark, vipType), callback, 18, BaseResponse.class);
    }

    /**
     * 周VIP 可领取状态  72 —— IHttpService.getWeekMonthVipstate (GET api/AppUserBaseInfo/GetWeekMonthVipstate)
     */
    public void getWeekMonthVipstateWeek(BaseProtocol.OnHttpCallback callback, String userId, String vipType) {
        // vipType comes from the caller. This method and getWeekMonthVipstateMou differ only in
        // the code, 72 against 73.
        super.executeWealth((super.getHttpService()).getWeekMonthVipstate(userId, vipType), callback, 72, BaseResponse.class);
    }

    /**
     * 月VIP 可领取状态  73 —— IHttpService.getWeekMonthVipstate (GET api/AppUserBaseInfo/GetWeekMonthVipstate)
     */
    public void getWeekMonthVipstateMou(BaseProtocol.OnHttpCallback callback, String userId, String vipType) {
        // Same request as getWeekMonthVipstateWeek, under 73.
        super.executeWealth((super.getHttpService()).getWeekMonthVipstate(userId, vipType), callback, 73, BaseResponse.class);
    }

    /**
     * VIP 开通记录  14 —— IHttpService.getVipRecord (GET api/AppUserBaseInfo/GetVipRecord)
     */
    public void getVipRecord(BaseProtocol.OnHttpCallback callback, String userId) {
        // Goes through executeWealthArray under 14.
        super.executeWealthArray((super.getHttpService()).getVipRecord(userId), callback, 14, BaseResponse.class);
    }

    /**
     * 金币兑换积分  57 —— IHttpService.getCoinBuyIntegral (GET api/AppUserBaseInfo/GetCoinBuyIntegral)
     */
    public void getCoinBuyIntegral(BaseProtocol.OnHttpCallback callback, String userId, String gold) {
        // gold is a string; replies under 57.
        super.executeWealth((super.getHttpService()).getCoinBuyIntegral(userId, gold), callback, 57, BaseResponse.class);
    }

    /**
     * 支付宝付款后入账金币  119 —— IHttpService.getQDBalances (GET api/AppUserBaseInfo/GetQDBalances)
     */
    public void getQDBalances(BaseProtocol.OnHttpCallback callback, String userId, String price) {
        // 119: the sign string (getAliPaySignString) already arrives as 118.
        super.executeWealth((super.getHttpService()).getQDBalances(userId, price), callback, 119, BaseResponse.class);
    }

    /**
     * 竞猜记录  23 (TYPE_MINE_GetQDGuessinglist) —— IHttpService.getQDGuessinglist (GET api/AppUserBaseInfo/GetQDGuessinglist)
     */
    public void getQDGuessinglist(BaseProtocol.OnHttpCallback callback, String userId, String type, Integer takecount, Integer pageindex) {
        // Replies under TYPE_MINE_GetQDGuessinglist.
        super.executeWealth((super.getHttpService()).getQDGuessinglist(userId, type, takecount, pageindex), callback, IHttpService.TYPE_MINE_GetQDGuessinglist, BaseResponse.class);
    }

    /**
     * 竞猜奖励兑换  24 —— IHttpService.getQDRedeem (GET api/AppUserBaseInfo/GetQDRedeem)
     */
    public void getQDRedeem(BaseProtocol.OnHttpCallback callback, String userId, String number, String guessingId) {
        // Replies under 24.
        super.executeWealth((super.getHttpService()).getQDRedeem(userId, number, guessingId), callback, 24, BaseResponse.class);
    }

    /**
     * 竞猜详情  93 —— IHttpService.appGuessing (GET api/AppHome/AppGuessing)
     */
    public void appGuessing(BaseProtocol.OnHttpCallback callback, String userId) {
        // Replies under 93.
        super.executeWealth((super.getHttpService()).appGuessing(userId), callback, 93, BaseResponse.class);
    }

    /**
     * 竞猜下注  94 —— IHttpService.getQDGuessing (GET api/AppHome/GetQDGuessing)
     */
    public void getQDGuessing(BaseProtocol.OnHttpCallback callback, String state, String cause, String forecast, String userId, String integral, String multiple, String level, String number) {
        // Eight strings in order: state, cause, forecast, userId, integral, multiple, level,
        // number; replies under 94.
        super.executeWealth((super.getHttpService()).getQDGuessing(state, cause, forecast, userId, integral, multiple, level, number), callback, 94, BaseResponse.class);
    }
}

/*
 * Declares the app's HTTP API for Retrofit. Each abstract method names one server endpoint by verb
 * and relative path, and Retrofit generates the implementation, turning the arguments into query
 * strings, form bodies, raw request bodies or multipart parts. Every method returns a Call, which
 * the caller runs with execute or enqueue. Most replies are parsed into Gson JsonObject or
 * JsonArray trees and a few into String or the WxLogin and WxLoginBean beans, so callers pick out
 * the fields they need. No path starts with a slash, so each resolves against the base URL the
 * Retrofit instance was built with; the interface also holds host and page URLs that callers
 * extend by concatenation, plus int codes for login flows and request types.
 */
package com.lornerix.wealth.base;

import com.lornerix.wealth.model.bean.WxLogin;
import com.lornerix.wealth.model.bean.WxLoginBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Http Api
 */
public interface IHttpService {
    /**
     * Zero is also the value of TYPE_LOGIN_NORMAL below, so both names cannot be case labels in
     * one switch, because duplicate case constants do not compile. Like every interface field it
     * is implicitly public, static and final. Because it is set from a literal, the compiler
     * copies it into each caller, so changing it means recompiling the code that uses it.
     */
    int TYPE_COMMON = 0; // 默认值
    /**
     * Unlike HOST_URL, it ends in a path segment with no trailing slash. Retrofit's builder
     * refuses a base URL whose path does not end in "/", so this string can only be used as a
     * complete address and not as a Retrofit base.
     */
    String APP_HOST="http://192.168.1.12:8333/token";
    /**
     * Ends in "/", as Retrofit requires of a base URL. Each relative path below, such as
     * "api/v1/AppHome/GetTypeName", is resolved after that slash. A path written with a leading
     * "/" would resolve from the host root instead, so new endpoints here keep the
     * no-leading-slash form.
     */
    String HOST_URL = "https://api.sample.example/";
    /**
     * Ends in "#/", so anything a caller appends becomes part of the URL fragment. The browser
     * keeps the fragment on the client, and the server only receives the part before "#".
     */
    String ESHOP_URL = "https://eshop.demo.example/Shop/#/";
    /**
     * Ends in "/", so a relative image path returned by the server can be joined to it by plain
     * string concatenation. A path that already starts with "/" would produce "//" at the join.
     */
    String IMG_URL = "http://epp.demo.example/";
    /**
     * The page URLs below are built by concatenating onto this base. Both operands are constants,
     * so each result is itself a compile-time constant, fixed when the interface is compiled
     * rather than built at run time.
     */
    String HOST_URL_BASE="http://qz.sample.example/";

    /**
     * Begins with "/", so it can follow a URL path that has no separator of its own. Joined to a
     * string that already ends in "/", it would produce a double slash.
     */
    String IMG_COMPRESS = "/pda-shortcut500"; //图片压缩处理

    /**
     * Ends in "userId=", so callers append the raw id. Plain concatenation does no URL encoding,
     * so an id containing "&", "#" or a space would need encoding first. For id 1024 the result is
     * HOST_URL_BASE followed by "SharingFriends?userId=1024".
     */
    String URL_InviteFriend =HOST_URL_BASE+"SharingFriends?userId="; //分享好友页面
    /**
     * Same pattern as URL_InviteFriend, except that the appended value becomes the sharingPerson
     * parameter, so it must also be URL-safe or encoded before it is joined.
     */
    String URL_InviteFriendShare =HOST_URL_BASE+"BeBnvited?sharingPerson="; //邀请别人页面
    /**
     * Carries no query string. A caller adding parameters must begin with "?", whereas
     * URL_BallGame already ends in one and takes key=value pairs directly.
     */
    String URL_TeacherLive= HOST_URL_BASE+"Barrage"; //老师直播url
    String URL_TeacherTextLive=HOST_URL_BASE+"TextStudio";  //老师文字直播室
    /**
     * Has no "?" or parameter key, unlike the two invite URLs. Whatever identifies the article has
     * to be added by the caller, as a query string starting with "?" or as further text.
     */
    String URL_ArticleDetail = HOST_URL_BASE+"EssayDetails"; //文章详情
    /**
     * Ends in "?", so callers append key=value pairs directly and join several with "&". For
     * example, appending "id=7&type=2" gives "...BallGame?id=7&type=2". Appending nothing leaves a
     * trailing "?", which is an empty query.
     */
    String URL_BallGame=HOST_URL_BASE+"BallGame?"; //球赛页面
    /**
     * Shares the value 50 with TYPE_TEACHER_GetArticleCommentList, so the two cannot both be case
     * labels in one switch.
     */
    int TYPE_ESHOP_SESSION = 50;
    /**
     * Uses the ws scheme, so it is opened as a WebSocket and not through this Retrofit interface;
     * OkHttp's request builder accepts ws URLs. It ends in "token=", so the session token is
     * appended as is, with no encoding step anywhere here.
     */
    String WEB_MATCH_PATH="ws://203.0.113.36:19002/we/client/app?token=";

    /**
     * getWxToken and getWxToken2 take appid and secret as ordinary parameters. This value and
     * APP_SECRET therefore reach a server only when a caller passes them in; no annotation here
     * binds them automatically.
     */
    String APP_ID = "YOUR_APP_ID";
    String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * A full address on a separate host, ending in "?", so callers append query pairs by
     * concatenation. Its path does not end in "/", so it cannot be a Retrofit base URL, and none
     * of the methods here target it.
     */
    String APP_SMS_URL = "http://service.winic.org:8009/sys_port/gateway/index.asp?";

    /**
     * 测试
     */

    @GET("Test")
    Call<String> Test();

    /**
     * 通用
     */
    // 默认
    int TYPE_LOGIN_NORMAL = 0; // 普通登录, 利用密码登录
    /**
     * The login codes from TYPE_LOGIN_NORMAL to TYPE_LOGIN_WX_ENTRY take the consecutive values 0
     * to 8. None of the request-type codes further down uses 1 to 9, so a new login-flow code of 9
     * collides with nothing declared here. Only 0 is shared, with TYPE_COMMON.
     */
    int TYPE_LOGIN_PHONE = 1; // 手机号登录 (第三方登录使用此类型)
    int TYPE_LOGIN_TOKEN = 2; // token登录
    int TYPE_REGISTER_CAPTCHA = 3; // 获取注册验证码
    int TYPE_REGISTER = 4; // 用户注册
    int TYPE_LOGIN_CAPTCHA = 5;  // 获取登录验证码
    int TYPE_LOGIN_BY_PW = 6; //账号密码快捷登录
    int TYPE_LOGIN_SAVE_DEVICE_TOKEN = 7; // 保存devicetoken
    /**
     * The WeChat token calls getWxToken, getWxToken2 and refresh_token declare WxLogin or
     * WxLoginBean replies instead of JsonObject. For those calls the converter maps the response
     * straight onto the bean, and info returns the raw body as a String.
     */
    int TYPE_LOGIN_WX_ENTRY = 8; // 微信登录


    @POST("elife-authorize/authorize/loginByPassword")
    Call<JsonObject> login(@Query("appId") String appId, @Query("appSign") String sign,
                           @Query("timestamp") String timestamp, @Query("username") String username,
                           @Query("password") String password, @Query("userNoncestr") String userNoncestr,
                           @Query("userTimestamp") String userTimestamp, @Query("clientType") String clientType);
    @FormUrlEncoded
    @POST("token")
    Call<JsonObject> getToken(@Field("grant_type") String grantType, @Field("username") String username,@Field("password") String pass);
    @FormUrlEncoded
    @POST("api/v1/AppHome/GetUserType")
    Call<JsonObject> getUserType(@Field("userId") String userId, @Field("likeType") String likeType);
    /*
    * 首页-获取app模块
    * */
    @GET("api/v1/AppHome/GetAppBannerList")
    Call<JsonArray> getAppHomeBannerList(@Query ("type") String type);
    /*
    * 根据用户id  获取用户信息
    * */
    @GET("api/v1/AppUserInfo/GetUerInfo")
    Call<JsonObject> getUerInfo(@Query ("userId") String userId);
    /*
    * 短信验证码
    * */
    @GET("api/v1/AppUserInfo/GetAppRegisterSms")
    Call<JsonObject> getRegisterSms(@Query ("phone") String phone,@Query ("codes") String code,@Query ("type") String type);
    /*
    * 邮箱账户接口
    *   参数  userId   mailBox   code
    * */

    @GET("api/v1/AppUserInfo/GetMailBox")
    Call<JsonObject> getMailBox(@Query ("userId") String userId,@Query ("mailBox") String mailBox,@Query ("code") String code);

    /*
   * 账号密码登录接口
   * */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/v1/AppUserInfo/GetAppIosLogin")
    Call<JsonObject> getLoginIng(@Body RequestBody body);
    /*
    *   刷新token  appid  grant_type  refresh_token
    * */
    @POST("refresh_token")
    Call<WxLogin> refresh_token(@Query ("appid") String appid, @Query ("grant_type") String grant_type, @Query ("refresh_token") String refresh_token);

    /*
    * 微信登录功能
    * */
    @FormUrlEncoded
    @POST("api/v1/AppUserInfo/GetWxIoslogin")
    Call<JsonObject> getlogin2(@Field("accesstoken") String accesstoken, @Field("openid") String openid,
                               @Field("Device") String Device, @Field("DeviceType") String DeviceType);
    /*
    * 微信登录功能   grant_type  appid  secret
    * */

    @GET("token")
    Call<WxLoginBean> getWxToken2(@Query ("grant_type") String grantType, @Query ("appid") String appid,@Query ("secret") String secret);
    /*
   * 微信登录功能   参数appid    secret     code
   * */
    @POST("access_token")
    Call<WxLogin> getWxToken(@Query ("appid") String appid, @Query ("secret") String secret, @Query ("code") String code,@Query ("grant_type") String grant_type);


    /*
  * 微信用户信息   access_token  openid
  * */
    @GET("userinfo")
    Call<String> info(@Query ("access_token") String access_token, @Query ("openid") String openid);

    /**
     * Takes no arguments, so the request is the bare path with no query string. The returned Call
     * can run only once. To fetch another code, call the method again or clone() the Call;
     * executing the same Call a second time throws.
     */
    @GET("api/v1/AppUserInfo/GetAppValidateCode")
    Call<JsonObject> getValidateCode();

    /*
    * 找回密码短信验证码
    * */
    @GET("api/v1/AppMatch/GetFindpwdSms")
    Call<JsonObject> getFindpwdSms(@Query ("phone") String phone, @Query ("activityId") String activityId,
                                   @Query ("code") String code, @Query ("userId") String userId);
    /*
   * 修改密码
   * 接口   参数 phone    upwd    code
   * */
    @GET("api/v1/AppUserInfo/GetFindpwdUpdate")
    Call<JsonObject> getFindpwdUpdate(@Query ("phone") String phone, @Query ("upwd") String upwd, @Query ("code") String code);

    /*
    * 获取问题详情        questionId  userId
    * */
    @GET("api/v1/AppConsultingGenius/GetQuestionDetails")
    Call<JsonObject> getQuestionDetails(@Query ("questionId") String questionId, @Query ("userId") String userId);

    /*
    * 获取问题的回答  questionId    userId   takeCount   pageIndex
    * */
    @GET("api/v1/AppConsultingGenius/GetAnswerContent")
    Call<JsonObject> getAnswerContent(@Query ("questionId") String questionId, @Query ("userId") String userId,
                                        @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);
    /*
   *获取回答的评论  answerId   userId   takeCount  pageIndex
   * */
    @GET("api/v1/AppConsultingGenius/GetAppUserComment")
    Call<JsonObject> getAppUserComment(@Query ("answerId") String answerId, @Query ("userId") String userId,
                                      @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);

    /*
   * 追问  userId  questionId  questionMsg  questionImg
   * */
    @FormUrlEncoded
    @POST("api/v1/AppConsultingGenius/GetAppUserQuestionAdd")
    Call<JsonObject> getAppUserQuestionAdd(@Field ("userId") String userId, @Field ("questionId") String questionId,
                                       @Field ("questionMsg") String questionMsg, @Field ("questionImg") String questionImg);
    /*
    * 获取活跃顾问 userId  typeId   takeCount  pageIndex
    * */
    @GET("api/v1/AppConsultingGenius/GetActiveGenius")
    Call<JsonObject> getActiveGenius(@Query ("userId") String userId, @Query ("typeId") String typeId,
                                      @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);
    /*
   * 搜索文章  userId  title  takeCount  pageIndex
   * */

    @GET("api/v1/AppHome/GetSearchArticle")
    Call<JsonObject> getSearchArticle(@Query ("userId") String userId, @Query ("title") String title,
                                     @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);


    /*
       * 获取顾问文章
       * */
    @GET("api/v1/AppConsultingGenius/GetCentreArticle")
    Call<JsonObject> getCentreArticle(@Query ("instructorId") String instructorId, @Query ("userId") String userId,
                                                   @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);
    /*
      * 获取顾问课程
      * */
    @GET("api/v1/AppConsultingGenius/GetGeniusCentreCourse")
    Call<JsonObject> getGeniusCentreCourse(@Query ("instructorId") String instructorId, @Query ("userId") String userId,
                                       @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);
    /*
     * 获取投资资讯   userId   takeCount   pageIndex
     * */
    @GET("api/v1/AppMoneyManagement/GetInvestInformation")
    Call<JsonObject> getInvestInformation(@Query ("userId") String userId,
                                           @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);

    /*
    * 获取文章作者信息  contentId  userId
    * */
    @GET("api/v1/AppArticle/GetAuthorArticleDetails")
    Call<JsonObject> getAuthorArticleDetails(@Query ("contentId") String contentId, @Query ("userId") String userId);

    /*
  * 获取文章详情  contentId  userId
  * */
    @GET("api/v1/AppArticle/GetArticleDetails")
    Call<JsonObject> getArticleDetails(@Query ("contentId") String contentId, @Query ("userId") String userId);

    /*
 * 获取文章详情评论信息  contentId  userId   takeCount   pageIndex
 * */
    @GET("api/v2/AppArticle/GetArticleCommentList")
    Call<JsonObject> getArticleCommentList(@Query ("contentId") String contentId, @Query ("userId") String userId,
                                          @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);
    /**
     * The only query is userId. Passing null omits it, so the server receives the bare path with
     * no query string at all, not an empty userId.
     */
    @GET("api/v1/AppUserInfo/GetRedPacket")
    Call<JsonObject> getRedPacket(@Query ("userId") String userId);
    /*
* 获取标签文章   userId   types   varietyId
* */
    @GET("api/v1/AppMessageCenter/GetLabelRead")
    Call<JsonObject> getLabelRead(@Query ("userId") String userId, @Query ("types") String types, @Query ("varietyId") String varietyId);

    /*
    * 获取首页推荐  userId   type   typeId   createTime   lastVariety   takeCount   pageIndex
    *
    * */
    @GET("api/v2/AppHome/GetHomeRecommend")
    Call<JsonObject> getHomeRecommend(@Query ("userId") String userId, @Query ("type") String type, @Query ("typeId") String typeId,
                                       @Query ("createTime") String createTime, @Query ("lastVariety") String lastVariety,
                                       @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);
    /*
 * 获取首页公告  types
 *
 * */
    @GET("api/v2/AppHome/GetQDAppNotice")
    Call<JsonObject> getQDAppNotice(@Query ("types") String types);
    /*
* 获取阅读状态  userId   variety   varietyId
* */
    @GET("api/v1/AppHome/GetQDReadState")
    Call<JsonObject> getQDReadState(@Query ("userId") String userId, @Query ("variety") String variety, @Query ("varietyId") String varietyId);

/*
* 开启或关闭专项  instructorId   userId   typeSpecial
* */
@GET("api/v1/AppLive/GetOpenCloseSpecial")
Call<JsonObject> getOpenCloseSpecial(@Query ("instructorId") String instructorId, @Query ("userId") String userId, @Query ("typeSpecial") String typeSpecial);
    /*
* 添加或删除首页分类  userId   typeId   types
*
* */
@GET("api/v1/AppHome/GetDelOrAddType")
Call<JsonObject> getDelOrAddType(@Query ("userId") String userId, @Query ("typeId") String type, @Query ("types") String types);

    /*
* 收藏信息  type   userId   takeCount   pageIndex
    * */
    @GET("api/v1/AppUserInfo/GetCollectingArticle")
    Call<JsonObject> getCollectingArticle (@Query ("type") String type,@Query ("userId") String userId, @Query ("takeCount") Integer take,
                                         @Query ("pageIndex") Integer page);
    /*
* 点赞信息
* */
    @GET("api/v1/AppArticle/GetQDArticleClick")
    Call<JsonObject> getQDArticleClick (@Query ("userId") String userId,@Query ("contentId") String contentId, @Query ("operateType") String operateType);
    /*
* 点赞回答信息
* */
    @GET("api/v1/AppConsultingGenius/GetUserLike")
    Call<JsonObject> getUserLike(@Query ("userId") String userId,@Query ("answerId") String answerId, @Query ("types") String types);

    /*
   * 采纳回答信息
   * */
    @GET("api/v1/AppConsultingGenius/GetAcceptAnswer")
    Call<JsonObject> getAcceptAnswer(@Query ("userId") String userId,@Query ("answerId") String answerId, @Query ("questionId") String questionId);
    /*
   * 回复回答的评论
   * */
    @FormUrlEncoded
    @POST("api/v1/AppConsultingGenius/GetAppCommentReply")
    Call<JsonObject> getAppCommentReply(@Field ("userId") String userId,@Field ("msg") String msg, @Field ("replyUserId") String replyUserId,
                                         @Field ("answerId") String answerId,@Field ("commentId") String commentId,@Field ("replyStatus") String replyStatus,
                                         @Field ("questionId") String questionId);
    /*
   * 点赞文章评论信息
   * */
    @GET("api/v1/AppArticle/GetQDCommentSupport")
    Call<JsonObject> getQDCommentSupport(@Query ("userId") String userId,@Query ("commentId") String commentId, @Query ("types") String types);
    /*
* 获取文章二级评论
*/
    @GET("api/v1/AppArticle/GetChildComment")
    Call<JsonObject> getArticleSecondaryComment(@Query ("userId") String userId, @Query ("contentId") String contentId,
                                             @Query ("commentsId") String commentsId,
                                          @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);

    /*
       * 获取文章建议
       */
    @GET("api/v1/AppArticle/GetArticleHeadline")
    Call<JsonArray> getArticleSuggestion(@Query ("userId") String userId,
                                               @Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);
    /*
    * 发表文章评论
    * */
    @FormUrlEncoded
    @POST("api/v1/AppArticle/GetSendComment")
    Call<JsonObject> getSendComment(@Field ("userId") String userId,@Field ("instructorId") String instructorId,
                                    @Field ("contentId") String contentId, @Field ("content") String content);
    /*
* 回复文章评论
* */
    @FormUrlEncoded
    @POST("api/v1/AppArticle/GetAppSendCommentReply")
    Call<JsonObject> getSendCommentReply(@Field ("userId") String userId,@Field ("contentId") String contentId,
                                         @Field ("content") String content,
                                         @Field ("commentsId") String commentsId,@Field ("prepUserId") String prepUserId,@Field ("replyStatus") String replyStatus);
    /*
     * 获取评论回复列表信息
     * */
    @GET("api/v1/AppMessageCenter/GetCommentReplyByUserId?")
    Call<JsonObject> getCommentReplyByUserId (@Query ("userId") String userId,@Query ("takeCount") Integer takeCount, @Query ("pageIndex") Integer pageIndex);
    /*
      * 获取提问信息
      */
    @GET("api/v1/AppUserInfo/GetAppQuestion")
    Call<JsonObject> getQuestion (@Query ("type") String type, @Query ("userId") String userId, @Query ("takeCount") Integer take,
                                 @Query ("pageIndex") Integer page);
    /*
     * 我的消息详情
     */
    @GET("api/v1/AppMessageCenter/GetQDSystemInvite")
    Call<JsonObject> getQDSystemInvite(@Query ("userId") String userId, @Query ("takeCount") Integer take,
                                       @Query ("pageIndex") Integer page);

    /*
* 提交回答
*/
    @GET("api/v1/AppMoneyManagement/GetSubmitAnswer")
    Call<JsonObject> getSubmitAnswer(@Query ("userId") String userId, @Query ("answer") String answer);
    /*
* 获取我的文章数量
*/
    @GET("api/v1/AppUserInfo/GetMyArticle")
    Call<JsonObject> getMyArticle(@Query ("type") String type, @Query ("userId") String userId,
                                     @Query ("takeCount") int take, @Query ("pageIndex") int page);

    /*
  * 获取我的投资策略数量
  */
    @GET("api/v1/AppUserInfo/GetMyMicroStrategy")
    Call<JsonObject> getMyMicroStrategy(@Query ("type") String type, @Query ("userId") String userId,
                                  @Query ("takeCount") int take, @Query ("pageIndex") int page);
    /*
* 获取个人关注  type  userId  takeCount  pageIndex
*/
    @GET("api/v1/AppUserInfo/GetPersonalAttention")
    Call<JsonObject> getPersonalAttention(@Query ("type") String type, @Query ("userId") String userId,
                                       @Query ("takeCount") Integer take, @Query ("pageIndex") Integer page);
    /*
   * 添加删除收藏信息
   */
    @GET("api/v1/AppUserInfo/GetAppMyCollectingAdd")
    Call<JsonObject> getAppMyCollectingAdd(@Query ("type") String type, @Query ("typeId") String typeId, @Query ("userId") String userId,
                                          @Query ("operateType") String operateType);

    /*
* 关注信息 userId  instructorId   bln   focusFrom
*/
    @GET("api/v1/AppOther/GetInstructorAttentions")
    Call<JsonObject> getInstructorAttention(@Query ("userId") String userId, @Query ("instructorId") String instructorId,
                                          @Query ("bln") boolean bln, @Query ("focusFrom") String focusFrom);
    /*
  * 成为付费会员信息
  */
    @GET("api/v1/AppUserInfo/GetAppMoneyProduct")
    Call<JsonObject> getAppMoneyProduct(@Query ("productId") String productId);

    /*
    * 关注顾问信息
    */
    @FormUrlEncoded
    @POST("api/v2/AppOther/GetAppAllInstructorAttentions")
    Call<JsonObject> getAppAllInstructorAttentions(@Field ("userId") String userId, @Field ("instructorId") String instructorId);

    /*
    * 获取账户余额
    */
    @GET("api/v1/AppOther/GetBalance")
    Call<JsonObject> getBalance(@Query ("userId") String userId);
    /*
  * 获取用户信息
  */
    @GET("api/v1/AppUserInfo/GetAfreshUserInfo")
    Call<JsonObject> getAfreshUserInfo(@Query ("userId") String userId);

    /*
 * 获取文章草稿
 */
    @GET("api/v1/AppArticle/GetArticleDraft")
    Call<JsonObject> getArticleDraft(@Query ("contentId") String contentId);
    /*
   * 删除文章草稿
   */
    @GET("api/v1/AppUserInfo/GetAppDelArticleDraft")
    Call<JsonObject> getAppDelArticleDraft(@Query ("contentId") String contentId);

    /*
   * 删除文字或者专辑信息
   */
    @GET("api/v1/AppUserInfo/GetAppDelArticleOrAlbum")
    Call<JsonObject> getAppDelArticleOrAlbum(@Query ("type") String type, @Query ("typeId") String typeId,
                                           @Query ("genre") String genre, @Query ("reason") String reason);
    /*
  * 获取专辑筛选类型
  */
    @GET("api/v2/AppFortuneCourse/GetAlbumFilterType")
    Call<JsonObject> getAlbumFilterType();
    /*
 * 获取专辑分销链接
 */
    @GET("api/v1/AppFortuneCourse/GetAlbumDistribution")
    Call<JsonObject> getAlbumDistribution(@Query ("userId") String userId,@Query ("albumId") String albumId);

    /*
  * 获取专辑信息
  * albumId    userId
  */
    @GET("api/v1/AppFortuneCourse/GetAlbumIntroduce")
    Call<JsonObject> getAlbumIntroduce(@Query ("albumId") String albumId,@Query ("userId") String userId);
    /*
   * 获取专辑评分
   */
    @GET("api/v1/AppFortuneCourse/GetQDAlbumEvaluate")
    Call<JsonObject> getQDAlbumEvaluate(@Query ("userId") String userId,
                                        @Query ("albumId") String albumId,
                                        @Query ("score") int score);
    /*
     * 专辑更多专辑
     */
    @GET("api/v1/AppFortuneCourse/GetMoreCourse")
    Call<JsonObject> getMoreCourse(@Query ("albumId") String albumId,
                                   @Query ("takeCount") Integer takeCount,
                                   @Query ("pageIndex") Integer pageIndex);

    /*
   * 获取专辑热门专辑   type   takeCount   pageIndex
   */
    @GET("api/v1/AppFortuneCourse/GetAppHotAlbum")
    Call<JsonObject> getAppHotAlbum(@Query ("type") String type,
                                     @Query ("takeCount") int takeCount,
                                     @Query ("pageIndex") int pageIndex);
    /*
* 专辑购买信息    albumId   albumName  instructorId userId  price    code
* */

    @GET("api/v1/AppFortuneCourse/GetAlbumBuy")
    Call<JsonObject> getAlbumBuy(@Query ("albumId") String albumId,
                                 @Query ("albumName") String albumName,
                                 @Query ("instructorId") String instructorId,
                                 @Query ("userId") String userId,
                                 @Query ("price") String price,
                                 @Query ("code") String code);
    /**
     * 解绑微信
     */
    @GET("api/v1/AppUserInfo/GetWxUnBind")
    Call<JsonObject> getUnBindWx (@Query ("userId") String userId);
    /**
     * 解绑支付宝
     */
    @GET("api/v1/AppUserInfo/GetZfbUnBing")
    Call<JsonObject> getUnBindZfb (@Query ("userId") String userId);
    /**
     * Has no parameters, so every call produces the same request line. Whatever user context the
     * server needs is not carried by this method's arguments.
     */
    @GET("api/v1/AppUserInfo/GetAliPayAccredit")
    Call<JsonObject> getAliPayAccredit ();



    /**
     * Sits under the api/v2 group while most instructor calls use api/v1. The version is just part
     * of the relative path, so both groups resolve against the same base URL and need no separate
     * Retrofit instance.
     */
    @GET("api/v2/AppLive/GetAppInstructorQRCode")
    Call<JsonObject> getAppInstructorQRCode(@Query ("instructorId") String instructorId);

    /**
     * A single String query. A null videoId drops the parameter, so the request becomes the bare
     * path and the server never sees an empty value.
     */
    @GET("api/v1/AppFortuneCourse/GetDemandUrL")
    Call<JsonObject> getDemandUrl(@Query ("videoId") String videoId);

    /**
     * The keys out_trade_no and trade_no are sent exactly as written, since underscores are
     * untouched by URL encoding. All three arguments are Strings, so any one left null is dropped
     * from the URL rather than sent empty.
     */
    @GET("api/v1/AppUserInfo/GetZFBAdd")
    Call<JsonObject> getZFBAdd(@Query ("userId") String userId,
                                @Query ("out_trade_no") String out_trade_no,
                                @Query ("trade_no") String trade_no);
    /*
    * 获取七牛token
    */
    @GET("api/v1/AppOther/GetQNYToken")
    Call<JsonObject> getQNYToken();
    /*
    * 微信授权绑定
    */
    @FormUrlEncoded
    @POST("api/v1/AppUserInfo/GetAppWxAccredit")
    Call<JsonObject> getAppWxAccredit(@Field ("userId") String userId, @Field ("accessToken") String accessToken,@Field ("openId") String openId);
    /*
   * 向顾问提问
   */
    @FormUrlEncoded
    @POST("api/v1/AppConsultingGenius/GetIosGeniusQuestion")
    Call<JsonObject> getAndroidGeniusQuestion(@Field ("userId") String userId, @Field ("validTime") String validTime,
                                              @Field ("title") String title, @Field ("typeId") String typeId,
                                              @Field ("money") String money,
                                              @Field ("instructorId") String instructorId,
                                              @Field ("msg") String msg,
                                              @Field ("questionImg") String questionImg,
                                              @Field ("anonym") String anonym);
    /*
   * 发布文章
   */
    @FormUrlEncoded
    @POST("api/v1/AppArticle/GetRelease")
    Call<JsonObject> getRelease(@Field ("contentId") String contentId, @Field ("articleImg") String articleImg,
                                        @Field ("typeId") String typeId, @Field ("waterMark") String waterMark,
                                              @Field ("userId") String userId,
                                              @Field ("title") String title,
                                              @Field ("remark") String remark,
                                              @Field ("msg") String msg,
                                              @Field ("readType") String readType,@Field ("readValue") String readValue,
                                @Field ("price") double price,@Field ("draft") String draft,@Field ("list") String list);
    /*
   * 预览文章
   */
    @FormUrlEncoded
    @POST("api/v1/AppArticle/GetArticlePreview")
    Call<JsonObject> getArticlePreview(@Field ("contentId") String contentId, @Field ("articleImg") String articleImg,
                                       @Field ("typeId") String typeId, @Field ("waterMark") String waterMark,
                                       @Field ("userId") String userId,
                                       @Field ("title") String title,
                                       @Field ("remark") String remark,
                                       @Field ("msg") String msg,
                                       @Field ("readType") String readType,@Field ("readValue") String readValue,
                                       @Field ("price") double price,@Field ("draft") String draft,@Field ("list") String list);




    /**
     * A single-id GET whose JsonObject reply is not typed further here. Callers must read its
     * fields by name from the JSON tree.
     */
    @GET("api/v1/AppLive/GetLiveSupervise")
    Call<JsonObject> getLiveSupervise (@Query ("liveId") String liveId);
    /*
  * 获取直播解读  type  typeId  takeCount      pageIndex
  */

    @GET("api/v1/AppLive/GetLiveReadingShow")
    Call<JsonObject> getMicroStrategyShow (@Query ("type") String type, @Query ("typeId") String typeId,
                                           @Query ("takeCount") Integer take, @Query ("pageIndex") Integer page);

    /*
    *  获取投顾聊天信息
    */

    @GET("api/v1/AppLive/GetChat")
    Call<JsonObject> getChat (@Query ("instructorId") String instructorId, @Query ("type") String type,
                              @Query ("takeCount") int take, @Query ("pageIndex") int page);

    /*
     * 获取投顾心得窗口
     */

    @GET("api/v1/AppLive/GetInstructorWriteLive")
    Call<JsonObject> getInstructorWriteLive (@Query ("instructorId") String instructorId,
                              @Query ("takeCount") int take, @Query ("pageIndex") int page);

    /*
    *  投顾直播打赏礼物
    *  userId  instructorId  giftId  counts  type  recordMsg  msg
    */

    @GET("api/v1/AppLive/GetSendGift")
    Call<JsonObject> getSendGift (@Query ("userId") String userId, @Query ("instructorId") String instructorId,
                                  @Query ("giftId") String giftId, @Query ("counts") String counts,
                                     @Query ("type") String type,@Query ("recordMsg") String recordMsg,
                                  @Query ("msg") String msg);
    /*
*  发送直播聊天信息
*/

    @FormUrlEncoded
    @POST("api/v1/AppLive/GetIosSendChat")
    Call<JsonObject> getSendChat (@Field ("msg") String msg, @Field ("instructorId") String instructorId,
                                  @Field ("userId") String userId, @Field ("type") String type,
                                  @Field ("times") String times,@Field ("chatType") String chatType);

    /*
 *  设置提问价格
*/

    @GET("api/v2/AppUserInfo/GetAppSetQuestionAmount")
    Call<JsonObject> getAppSetQuestionAmount (@Query ("instructorId") String instructorId,
                                             @Query ("amount") String amount);
    /*
 *  更新直播访问量
*/

    @GET("api/v1/AppLive/GetUpdateVisitQuantity")
    Call<JsonObject> getUpdateVisitQuantity (@Query ("instructorId") String instructorId,
                                              @Query ("counts") String counts);

    /*
  * 添加用户标签
  */


    @GET("api/v1/AppUserInfo/GetAddUserLabel")
    Call<JsonObject> getAddUserLabel (@Query ("userId") String userId,@Query ("msg") String msg);
    /* 获取入驻审核结果
   */


    @GET("api/v1/AppEnterApplication/GetUserAuditResult")
    Call<JsonObject> getUserAuditResult (@Query ("userId") String userId);

    /*
    * 获取我的提问
    */

    @GET("api/v1/AppMessageCenter/GetMyQuestionList")
    Call<JsonObject> getMyQuestionList (@Query ("type") String type,
                                     @Query ("userId") String userId,
                                     @Query ("takeCount") Integer takeCount,
                                        @Query ("pageIndex") Integer pageIndex);

     /*
    * 修改用户头像
    */

    @GET("api/AppUserBaseInfo/GetEnditHead")
    Call<JsonObject> getEnditHead (@Query ("UserID") String userId,
                                          @Query ("headPortrait") String headPortrait);
    /*
  * 获取视频排名
  */

    @GET("api/AppLive/GetRankings")
    Call<JsonObject> GetRankings (@Query ("VideoID") String videoId,
                                     @Query ("takeCount") Integer takeCount,
                                     @Query ("pageIndex") Integer pageIndex);

    /**
     **************************************赛事接口***************************************
     */

    /**
     * 对阵列表
     */
    @GET("api/v1/AppMatch/GetMatchinfoList")
    Call<JsonObject> getMatchinfoList(@Query("activityId") String activityId, @Query("userId") String userId);

    /**
     * 对阵累计
     */
    @GET("api/v1/AppMatch/GetCrunchies")
    Call<JsonObject> getCrunchies(@Query("activityId") String activityId);

    /**
     * 赛事互动
     */
    @GET("api/v1/AppMatch/GetMatchinfos")
    Call<JsonObject> getMatchinfos(@Query("type") String type, @Query("activityId") String activityId,@Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);
    /**
     * 赛事交易详情
     */
    @GET("api/v1/AppMatch/GetPersonalTransactionDetails")
    Call<JsonObject> getPersonalTransactionDetails(@Query("thxUserId") String thxUserId, @Query("activityId") String activityId, @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /**
     * 获取活动id
     */
    @GET("api/v1/AppMatch/GetActivityId")
    Call<JsonObject> getActivityId(@Query("typeId") String typeId, @Query("issue") String issue);

    /******************************************直播相关接口***************************************************/
    int TYPE_GetArticleDetails = 220; // 文章详情
    /**
     * 直播相关接口↓
     */
    int TYPE_HOME_getAppBannerListHomeRecommend = 64;
    /**
     * TYPE_GetMatchinfos and TYPE_GetMatchinfos2 are distinct numbers, 86 and 87. A result handler
     * keyed on the code can therefore tell apart two getMatchinfos requests, such as ones sent
     * with different type arguments.
     */
    int TYPE_GetMatchinfos = 86;
    int TYPE_GetMatchinfos2 = 87;
    /**
     * Pairs by name with getActivity. Nothing in this interface links a code to a method, so
     * keeping the name, the number and the call in step is a manual rule for whoever adds or
     * renames one.
     */
    int TYPE_GetActivity = 84; // 赛事
    int TYPE_GetActivityText = 85;
    /**
     * Values in this live group are not contiguous: 218, 212 and 219 sit beside 84 to 92. A new
     * code has to be checked against this group and against the request-type table below, since
     * both draw on the same range of numbers.
     */
    int TYPE_GetSearchArticle = 218;//获取搜索文章信息
    int TYPE_GetArticleRecommend = 212;
    int TYPE_GetLabelRead = 219;

    /**
     * 88 falls inside the 84 to 92 run used by the match codes here. The free numbers in that run
     * have to be found by scanning both groups, because the declarations are not sorted by value.
     */
    int TYPE_GetActivityTimes = 88;
    int TYPE_GetClick = 91;

    /**
     * 121 is also the value of TYPE_GetQDAppColour in the table below. Two case labels with the
     * same constant do not compile, so one switch cannot handle both names as separate cases.
     */
    int TYPE_GetLiveComment = 121;
    /**
     * The match codes 145 to 148 are split across groups: 145, 146 and 148 are declared here and
     * 147 (TYPE_GetCrunchies) in the table below. Finding the neighbours of one of them means
     * searching both groups.
     */
    int TYPE_GetMatchinfoList = 145;
    int TYPE_GetSupportMacth = 148;
    int TYPE_GetSupportClick = 146;

    int TYPE_GetDiscussidinfo = 89;
    int TYPE_GetPersonalTransactionDetails = 90;
    int TYPE_GetQDGift = 92; // 礼物列表

    /**
     * 99 and 101 pair with getWatchRecord and getWatchRecordDel, both in the un-versioned
     * api/AppLive group. 100 is not assigned anywhere in this interface.
     */
    int TYPE_GetWatchRecord = 99;
    int TYPE_GetWatchRecordDel = 101;

    /**
     * Pairs with getInstructorLiveInfo in the old-screen group at the end of the interface. That
     * method takes userId before instructorId, the reverse of getLiveDetails.
     */
    int TYPE_GetInstructorLiveInfo = 78;
    /**
     * The two forum calls encode differently. getQDforumList sends activityId, takeCount and
     * pageIndex as form fields, while getQDforum is a POST whose activityId, userId and msg all
     * travel URL-encoded in the query string, with an empty body.
     */
    int TYPE_GetQDforumList = 143;
    int TYPE_GetQDforum = 144;

    /**
     * 请求类型
     */
    int APPNOTICE_TYPE = 264;
    /**
     * The table from here on is in ASCII order of name, so capitals come before lower case and
     * names starting with "get" sit near the end; the numbers are in no order and run from 19 to
     * 401. ARTICLEBINDING is 257 while TYPE_ARTICLEBINDING is 250, so the two similar names are
     * not interchangeable.
     */
    int ARTICLEBINDING = 257;
    int ARTICLEREWARD = 258;
    int DELARTICLEDRAFT = 260;
    int DELARTICLEORALBUM = 259;
    /**
     * 401 is the largest request code in this interface, well apart from the 300s used elsewhere.
     * A check that assumes codes stay below some smaller bound would miss it.
     */
    int Get_Sign_Day = 401;
    int INSTRUCTORQRCODE_TYPE = 263;
    int NEWESTINVESTDEFAULT_TYPE = 262;
    int SENSITIVELIST_TYPE = 261;
    /**
     * With no underscore after TYPE, the name sorts ahead of every TYPE_ entry in the ASCII order
     * of this table. It pairs by number (97) with getAppRankingList in the old-screen group.
     */
    int TYPEGetAppRankingList = 97;
    int TYPE_ADDRESS = 256;
    int TYPE_ADD_COLLECTION = 194;
    int TYPE_ALBUMBUY = 197;
    int TYPE_ALBUMINTRODUCE = 191;
    int TYPE_ALBUMSHARE = 254;
    /**
     * 240, 241 and 242 (TYPE_ISAUTH_ALI) are consecutive. They are declared apart only because the
     * table is ordered by name.
     */
    int TYPE_ALIAUTH = 240;
    int TYPE_ALIUSER_ID = 241;
    int TYPE_ARTICLEBINDING = 250;
    /**
     * 230 is also the value of TYPE_SHARE. A switch holding both names as labels does not compile,
     * and a handler comparing with == treats the two as the same request.
     */
    int TYPE_ARTICLEDRAFT = 230;
    int TYPE_ARTICLEIMG = 209;
    int TYPE_ARTICLEPREVIEW = 231;
    int TYPE_ARTICLERELEASE = 210;
    int TYPE_AuditResult = 292;
    int TYPE_BALANCE = 196;
    int TYPE_CHAT = 252;
    int TYPE_DELETE_COLLECTION = 195;
    int TYPE_DEMAND_URL = 193;
    int TYPE_DISTRIBUTIONACCOUNT = 246;
    int TYPE_DISTRIBUTIONORDER = 247;
    int TYPE_FINANCIALPRODUCT = 235;
    int TYPE_GETRiskWarning = 316;
    int TYPE_GETUNBINGWX = 314;
    int TYPE_GETUNBINGZFB = 315;
    int TYPE_GIFTLIST = 204;
    int TYPE_GeniusCentreCourse = 183;
    int TYPE_GetAcceptAnswer = 180;
    /**
     * The read and write calls for the question price use adjacent codes: 311 here and 310 for
     * TYPE_GetAppSetQuestionAmount. They pair with getAcquireQuestionAmount and
     * getAppSetQuestionAmount.
     */
    int TYPE_GetAcquireQuestionAmount = 311;
    int TYPE_GetActivityId = 123;
    int TYPE_GetActivityName = 122;
    int TYPE_GetActivityType = 124;
    int TYPE_GetAddUserLabel = 229;
    int TYPE_GetAfreshUserInfo = 120;
    int TYPE_GetAliPaySignString = 118;
    int TYPE_GetAndroidVersion = 137;
    int TYPE_GetAnswerContent = 178;
    int TYPE_GetAppBuyArticle = 217;
    int TYPE_GetAppEveryTask = 223;
    int TYPE_GetAppEveryTaskReward = 224;
    int TYPE_GetAppMatchSupport = 163;
    int TYPE_GetAppNewbieTaskByUserId = 226;
    int TYPE_GetAppQDIdentity = 228;
    int TYPE_GetAppQuestion = 222;
    int TYPE_GetAppSearch = 80;
    int TYPE_GetAppSetQuestionAmount = 310;
    int TYPE_GetAppUserQuestionAdd = 302;
    int TYPE_GetAppWxAccredit = 293;
    int TYPE_GetArticleSecondaryComment = 296;
    int TYPE_GetAuthorArticleDetails = 211;
    int TYPE_GetBackground = 102;
    int TYPE_GetCentreArticle = 182;
    /**
     * 189 is shared by four names: TYPE_GetClassical, TYPE_GetCompetitive, TYPE_GetFilterType and
     * TYPE_GetOpenCourse. Only one of them can be a case label in any single switch, and equality
     * tests match all four alike.
     */
    int TYPE_GetClassical = 189;
    int TYPE_GetCompetitive = 189;
    int TYPE_GetCrunchies = 147;
    int TYPE_GetDelMyCollecting = 187;
    int TYPE_GetEnditHead = 125;
    int TYPE_GetFilterType = 189;
    int TYPE_GetFindpwdSms = 82;
    int TYPE_GetGenius = 175;
    int TYPE_GetGeniusCentre = 181;
    int TYPE_GetGeniusCentreLive = 185;
    int TYPE_GetGeniusCentreMatch = 184;
    int TYPE_GetGeniusCentreMicro = 307;
    int TYPE_GetHomeRecommend = 160;
    int TYPE_GetInvestInformation = 215;
    int TYPE_GetInviterUser = 139;
    int TYPE_GetIsWriteInviter = 140;
    int TYPE_GetMessageRemind = 304;
    int TYPE_GetMicroStrategyShow = 171;
    int TYPE_GetMyQuestionList = 186;
    int TYPE_GetNewestInvest = 188;
    int TYPE_GetNewestThrowShow = 161;
    int TYPE_GetOpenCourse = 189;
    int TYPE_GetPanGuYun = 132;
    int TYPE_GetPhoneMatchSms = 83;
    int TYPE_GetQDAndroidAnswer = 177;
    int TYPE_GetQDAppColour = 121;
    int TYPE_GetQDAppLiveness = 142;
    int TYPE_GetQDAppShareLink = 150;
    int TYPE_GetQDAppSign = 95;
    /**
     * Equal to TYPE_SEARCH_USER_INFO (79). Code comparing a received code against either name gets
     * true for both.
     */
    int TYPE_GetQDComplaint = 79;
    int TYPE_GetQDDataUrl = 136;
    int TYPE_GetQDExtraAward = 225;
    int TYPE_GetQDInviter = 138;
    int TYPE_GetQuestionDetails = 176;
    int TYPE_GetQuestionQuare = 174;
    int TYPE_GetQuestionSecondComment = 294;
    int TYPE_GetQuestionSecondaryPraise = 297;
    int TYPE_GetRankings = 105;
    int TYPE_GetRecommendInstructor = 308;
    int TYPE_GetRedCount = 141;
    int TYPE_GetRegisterSms = 170;
    int TYPE_GetSignTime = 96;
    int TYPE_GetStrategyExpress = 172;
    int TYPE_GetStrategyTYPE = 173;
    /**
     * 227 is also TYPE_getpNewbieTaskReceive. A newbie-task handler keyed only on the number
     * cannot tell the QR-code reply from the reward reply.
     */
    int TYPE_GetTaskQRCode = 227;
    int TYPE_GetTerritoryLabel = 165;
    int TYPE_GetUserLike = 179;
    int TYPE_GetValidateCode = 169;
    int TYPE_GetVideoView = 159;
    int TYPE_GetdisLike = 291;
    int TYPE_INSTRUCTORWRITELIVE = 253;
    int TYPE_ISAUTH_ALI = 242;
    int TYPE_LIVEADDRESS = 203;
    int TYPE_LIVEDETAILS = 200;
    int TYPE_LIVELIST = 190;
    int TYPE_MICROINFORMATION = 234;
    int TYPE_MICROSTRATEGY = 206;
    int TYPE_MINEARTICLE = 232;
    int TYPE_MINECOURSE = 233;
    /**
     * The TYPE_MINE_ entries use the low values 19 to 38, plus 128 and 162. Both of those also
     * follow the TYPE_MINE_ prefix, so the prefix does not mark a fixed numeric range.
     */
    int TYPE_MINE_GetActivityInfo = 25;
    int TYPE_MINE_GetAppMatchComments = 162;
    int TYPE_MINE_GetBandPhone = 38;
    int TYPE_MINE_GetCommentReplyByUserId = 26;
    int TYPE_MINE_GetFindpwdUpdate = 31;
    int TYPE_MINE_GetInstructorAttention = 29;
    int TYPE_MINE_GetMsgDel = 21;
    int TYPE_MINE_GetPhoneSms = 37;
    int TYPE_MINE_GetQDGuessinglist = 23;
    int TYPE_MINE_GetSendCommentReply = 27;
    int TYPE_MINE_GetSendMsg = 20;
    int TYPE_MINE_GetUserFeedback = 33;
    int TYPE_MINE_UpdateHeadImage = 34;
    int TYPE_MINE_UpdateHeadImage2 = 128;
    /**
     * Pairs by name with the UpdateImageJson endpoint, which updateImageJson2 (one part) and
     * updateImageJson3 (a list of parts) both post to.
     */
    int TYPE_MINE_UpdateImageJson = 32;
    int TYPE_MINE_getAppImgs = 19;
    int TYPE_MONEYPRODUCT = 236;
    int TYPE_MORECOURSE = 192;
    int TYPE_MYTYPE = 205;
    int TYPE_MYTYPEADDORDEL = 248;
    int TYPE_QDALBUMEVALUATE = 198;
    int TYPE_QDArticleClick = 213;
    int TYPE_QDCommentSupport = 214;
    int TYPE_QDCommentSupport_Second = 216;
    int TYPE_QDINVESTDETAIL = 199;
    int TYPE_QDSystemInvite = 221;
    int TYPE_REDPACKET = 255;
    int TYPE_RELEASEMANAGEMENT = 207;
    int TYPE_RISKTEST = 237;
    int TYPE_SEARCH_USER_INFO = 79;
    int TYPE_SENDCHAT = 251;
    int TYPE_SHARE = 230;
    int TYPE_SHAREMAKEMONEYCOURSE = 245;
    int TYPE_SIGNREGULATION = 249;
    int TYPE_SUBMITANSWER = 238;
    int TYPE_SWITCH = 201;
    int TYPE_SendQuestionSecondComment = 295;
    /**
     * 50 is also TYPE_ESHOP_SESSION near the top of the interface, so the two names cannot share a
     * switch.
     */
    int TYPE_TEACHER_GetArticleCommentList = 50;
    int TYPE_TEACHER_GetSendComment = 48;
    int TYPE_UPLOADFILE = 208;
    int TYPE_VIDEORANKING = 202;
    int TYPE_WITHDRAWNUMBER = 243;
    int TYPE_WITHDRAWRECORD = 239;
    int TYPE_getAndroidMatchUserComments = 164;
    int TYPE_getAppAddReward = 303;
    int TYPE_getAppAllInstructorAttentions = 309;
    int TYPE_getAppMail = 300;
    int TYPE_getAppMailCode = 299;
    int TYPE_getArticleBrowseVolume = 115;
    int TYPE_getGeniusApply = 166;
    int TYPE_getGeniusImg = 168;
    int TYPE_getMatchUserInfo = 112;
    int TYPE_getMicroSupport = 301;
    int TYPE_getQDAppShare = 113;
    int TYPE_getQDAppTextShare = 114;
    int TYPE_getQNYToken = 313;
    int TYPE_getRevocationMicro = 306;
    int TYPE_getSendGift = 117;
    int TYPE_getUerInfoEdit = 298;
    int TYPE_getUserMessage = 305;
    /**
     * Duplicates TYPE_GetTaskQRCode at 227. Its name begins with a lower-case "get", so by the
     * ASCII ordering it comes after every upper-case TYPE_ entry.
     */
    int TYPE_getpNewbieTaskReceive = 227;
    /**
     * The prefix is YYPE, not TYPE, so the name sorts after all TYPE_ entries and must be typed
     * exactly as written. Its value, 244, sits between TYPE_WITHDRAWNUMBER (243) and
     * TYPE_SHAREMAKEMONEYCOURSE (245).
     */
    int YYPE_GOLDWITHDRAWAL = 244;

    /**
     * 对比赛指定活动点赞(直接点赞接口，没有数据，没返回值)
     * ActivityId
     * userid
     * MatchUserid 被点赞的人
     */
    @GET("api/v1/AppMatch/GetSupportClick")
    Call<JsonObject> getSupportClick(@Query("matchUserid") String matchUserid, @Query("userid") String userid, @Query("activityId") String activityId);

    //赛事用户信息
    @GET("api/v1/AppMatch/GetAppMatchUserInfo")
    Call<JsonObject> getMatchUserInfo(@Query("UserId") String UserId, @Query("ActivityId") String activityId);
    //点赞
    @GET("api/v1/AppMatch/GetClick")
    Call<JsonObject> getClick(@Query("MatchUserid") String MatchUserid, @Query("userid") String userid, @Query("ActivityId") String activityId);

    /***
     * 获取活动开盘时间
     */
    @GET("api/v1/AppMatch/GetActivityTimes")
    Call<JsonObject> getActivityTimes(@Query("activityId") String activityId, @Query("userId") String userId);


    //赛事讨论信息
    @GET("api/v1/AppMatch/GetDiscussidinfo")
    Call<JsonObject> getDiscussidinfo(@Query("userId") String MatchUserid, @Query("activityId") String ActivityId);
    //礼物列表
    @GET("api/AppLive/GetQDGift")
    Call<JsonObject> getQDGift();
    //   IsAccredit  是否已授权
    @GET("api/v1/AppUserInfo/GetIsAccredit")
    Call<JsonObject> getIsAccredit(@Query("userId") String MatchUserid);

    //发表论坛消息
    @POST("api/v1/AppMatch/GetQDforum")
    Call<JsonObject> getQDforum(@Query("activityId") String activityId, @Query("userId") String userId, @Query("msg") String msg);
    //论坛一层展示
    @FormUrlEncoded
    @POST("api/v1/AppMatch/GetQDforumList")
    Call<JsonObject> getQDforumList(@Field("activityId") String activityId, @Field("takeCount") Integer takeCount, @Field("pageIndex") Integer pageIndex);
    //礼物列表
    @GET("api/v1/AppLive/GetQDGift")
    Call<JsonObject> getGiftList();


    /****************app数据接口************************/

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("api/v1/AppUserInfo/GetAppRegisterAdd")
    Call<JsonObject> getAppRegisterAdd(@Field("phone") String phone, @Field("upwd") String upwd,
                                       @Field("code") String code,
                                        @Field("type") String type,
                                        @Field("dataFrom") String dataFrom);

    /**
     * A single-id GET. The request-type table pairs it with TYPE_getUserMessage (305); a null
     * userId drops the only query and leaves the bare path.
     */
    @GET("api/v1/AppUserInfo/GetUserMessage")
    Call<JsonObject> getUserMessage (@Query ("userId") String userId);

    /**
     * The Java parameter is named UserId, but the form key is "userId", and only the key reaches
     * the server. imgUrl is sent as text in the form body, so this call carries no file bytes and
     * needs no multipart encoding.
     */
    @FormUrlEncoded
    @POST("api/v1/AppOther/GetUserFeedback")
    Call<JsonObject> getUserFeedback(@Field ("userId") String UserId, @Field ("msg") String msg,
                                     @Field ("phoneNumber") String phoneNumber,
                                     @Field ("imgUrl") String imgUrl);
    /**
     * The Java parameter is named MatchUserid, yet it is sent under the key "userId". informerId,
     * variety and varietyId travel as separate form fields, and any null among them is left out of
     * the body rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("api/v1/AppOther/GetQDComplaint")
    Call<JsonObject> getQDComplaint(@Field("userId") String MatchUserid, @Field("msg") String msg,
                                    @Field("informerId") String informerId,
                                    @Field("variety") String variety,
                                    @Field("varietyId") String varietyId,
                                    @Field("imgUrl") String imgUrl);
    /**
     * type and typeId are both Strings. Numeric ids must be turned into text by the caller, and a
     * null one is omitted from the query.
     */
    @GET("api/v1/AppOther/GetAppShare")
    Call<JsonObject> getAppShare(@Query("type") String type, @Query("typeId") String typeId);
//不感兴趣
    @GET("api/v1/AppHome/GetQDAppUserUnLlkeType")
    Call<JsonObject> getdisLikeType (@Query ("userId") String userId,@Query ("msg") String msg,
                                      @Query ("newId") String newId);

    /**
     * imgUrl goes in the query string, so Retrofit percent-encodes reserved characters such as
     * "&", "?" and "#" in it. A full image URL therefore arrives as one parameter value instead of
     * breaking the query apart.
     */
    @GET("api/v1/AppUserInfo/GetChangeBackground")
    Call<JsonObject> getChangeBackground (@Query ("userId") String userId,@Query ("imgUrl") String imgUrl);

    /**
     * takeCount and pageIndex are boxed Integers, so passing null leaves them out of the URL,
     * while an int parameter would always be sent. For example, (type "1", typeId "2", 10, 1)
     * gives "?type=1&typeId=2&takeCount=10&pageIndex=1", in parameter order.
     */
    @GET("api/v1/AppFortuneCourse/GetClassical")
    Call<JsonObject> getClassical (@Query ("type") String type,@Query ("typeId") String typeId,
                                  @Query ("takeCount") Integer takeCount,
                                   @Query ("pageIndex") Integer pageIndex);


    @Multipart
    @POST("api/v1/AppOther/GetUploadingFile")
    Call<JsonObject> getUploadingFile(@Part MultipartBody.Part file);
    /*
   * 上传图片
   * */
    @Multipart
    @POST("api/v1/AppOther/GetUploadingImage")
    Call<JsonObject> GetUploadingImage(@Part MultipartBody.Part file);

/*
   * 上传多张图片
   * */
    @Multipart
    @POST("api/AppOther/UpdateImageJson")
    Call<JsonObject> updateImageJson3(@Part List<MultipartBody.Part> file);

    /**
     * Posts to the same path as updateImageJson3, but with exactly one part. It behaves like the
     * list version called with a one-element list.
     */
    @Multipart
    @POST("api/AppOther/UpdateImageJson")
    Call<JsonObject> updateImageJson2(@Part MultipartBody.Part file);


    /*
    * 获取我的分类
    * */

    @GET("api/v1/AppHome/GetMyTypeName")
    Call<JsonArray> getMyTypeName (@Query ("userId") String userId);

    /*
    * 获取全部分类
    * */

    @GET("api/v1/AppOther/GetTypeName")
    Call<JsonArray> getTypeName ();
    /*
    * 首页-获取分类
    * */

    @GET("api/v1/AppHome/GetTypeName")
    Call<JsonArray> getTypeName (@Query ("userId") String userId);
/*
    * 获取最新投资信息
    * */
    @GET("api/v1/AppUserInfo/GetNewestInvestment")
    Call<JsonObject> getNewestInvestment (@Query ("userId") String userId,@Query ("takeCount") int take,@Query ("pageIndex") int page);

    /*
    * 获取提现记录   userId   type   createTime
    * */
    @GET("api/v1/AppUserInfo/GetWithdrawRecord")
    Call<JsonObject> getWithdrawRecord (@Query ("userId") String userId,@Query ("type") String type,
                                        @Query ("createTime") String createTime,@Query ("takeCount") int take,@Query ("pageIndex") int page);
    /*
   * 获取指定收益信息  price  typeId  ranks  takeCount  pageIndex
   */
    @GET("api/v1/AppMoneyManagement/GetNewestThrowShow")
    Call<JsonObject> getNewestThrowShow (@Query ("price") float price, @Query ("typeId") String typeId,
                                       @Query ("ranks") Integer ranks, @Query ("takeCount") Integer take,
                                         @Query ("pageIndex") Integer page);
    /*
    * 按地区筛选指定产品的信息
    */
    @GET("api/v1/AppMoneyManagement/GetNewestThrowShow")
    Call<JsonObject> getNewestThrowShow (@Query ("area") String area, @Query ("productSort") String productSort,
                                         @Query ("currency") String currency, @Query ("productTime") String productTime,
                                         @Query ("ranks") Integer ranks, @Query ("price") String price,
                                         @Query ("breakEven") String breakEven,@Query ("takeCount") Integer take, @Query ("pageIndex") Integer page);
    /*
    * 获取完整指定产品的信息   productSort  productTime
    */
    @GET("api/v1/AppMoneyManagement/GetNewestThrowShow")
    Call<JsonObject> getNewestThrowShow (@Query ("productSort") String productSort, @Query ("currency") String currency,
                                         @Query ("productTime") String productTime, @Query ("ranks") String ranks, @Query ("price") String price,
                                          @Query ("breakEven") String breakEven,@Query ("takeCount") Integer take, @Query ("pageIndex") Integer page);
    /*
    * 获取完整指定产品的信息   productSort  productTime
    */
    @GET("api/v2/AppMoneyManagement/GetNewestThrowShow")
    Call<JsonObject> getNewestThrowShow (@Query ("productSort") String productSort,@Query ("userId") String userId,@Query ("typeName") String typeName,
                                         @Query ("area") String area,@Query ("sort") Integer productSort1, @Query ("currency") String currency,
                                         @Query ("productTime") String productTime1, @Query ("ranks") Integer ranks, @Query ("price") String price,
                                         @Query ("breakEven") String breakEven,@Query ("takeCount") Integer take, @Query ("pageIndex") Integer page);

    /*
      * 获取默认理财产品
      */
    @GET("api/v2/AppMoneyManagement/GetNewestInvestDefault")
    Call<JsonObject> getNewestInvestDefault (@Query ("typeName") String typeName, @Query ("takeCount") int take,
                                             @Query ("pageIndex") int page);
    /*
      * 获取提现信息
      */
    @GET("api/v1/AppUserInfo/GetWithdraw")
    Call<JsonObject> getWithdraw (@Query ("userId") String userId);

    /*
    *  获取地址
    */

    @GET("api/v1/AppOther/GetAddress")
    Call<JsonObject> getAddress (@Query ("lng") String lng,@Query ("lat") String lat);

    /*
   * 获取视频排名  instructorId
   */
    @GET("api/v1/AppLive/GetVideoRanking")
    Call<JsonObject> getVideoRanking (@Query ("instructorId") String instructorId,@Query ("takeCount") Integer takeCount,
                                        @Query ("pageIndex") Integer pageIndex);
    /*
    * 获取直播地址  instructorId  userId
    */
    @GET("api/v2/AppLive/GetLiveAddress")
    Call<JsonObject> getLiveAddress (@Query ("instructorId") String instructorId,@Query ("userId") String userId);


    /*
  * 支付宝支付签名
  */
    @GET("api/v1/AppUserInfo/GetAliPaySignString")
    Call<JsonObject> getAliPaySignString(@Query("price") String price,
                                         @Query("description") String description,
                                         @Query("Type") String type);

    /**
     * The key "InstructorID" is sent with its capitals exactly as written. Unlike most calls here,
     * the path has no version segment and sits in the older api/AppOther group.
     */
    @GET("api/AppOther/GetQDAppTextShare")
    Call<JsonObject> getQDAppTextShare(@Query("InstructorID") String instructorID);

    /**
     *获取分享数据地址
     */
    @GET("api/v1/AppOther/GetQDDataUrl")
    Call<JsonObject> getQDDataUrl(@Query("userId") String userId,
                                  @Query("type") String type,
                                  @Query("typeId") String typeId,
                                  @Query("typeUrl") String typeUrl);

    /**
     *底部赛事活动信息
     */
    @GET("api/v2/AppMatch/GetActivityInfo")
    Call<JsonObject> getActivityInfo(@Query("type") String type,
                                          @Query("takeCount") Integer takeCount,
                                          @Query("pageIndex") Integer pageIndex);
    /*
   * 赞同点赞
   * 参数：userId//用户名
    commentId//评论id
    types//赞同（support），点踩（non）
   */
    @GET("api/v1/AppMatch/GetAppMatchSupport")
    Call<JsonObject> getAppMatchSupport(@Query("userId") String userId,
                                        @Query("commentId") String commentId,
                                        @Query("types") String types);

    /*
  * 领取额外奖励  userId
  */
@GET("api/v1/AppHome/GetAppExtraAward")
Call<JsonObject> getQDExtraAward (@Query("userId") String userId);
    /*
    * 首页-获取app任务列表
    * */
    @GET("api/v1/AppHome/GetAppEveryTask")
    Call<JsonObject> getAppEveryTask(@Query("userId") String userId,@Query("type") String type);

    /*
    * 首页-领取每日任务奖励
    * */
    @GET("api/v1/AppHome/GetAppEveryTaskAward")
    Call<JsonObject> getAppEveryTaskAward(@Query("type") String type,@Query("userId") String userId);

    /*
* 获取我自己累积签到天数
* */
    @GET("api/v1/AppHome/GetSignDay")
    Call<JsonObject> getSignDay(@Query("userId") String userId);

    /*
    * 获取签到规则
    * */
    @GET("api/v1/AppHome/GetSignRegulation")
    Call<JsonObject> getSignRegulation();
    /*
    * 获取签到时间
    */
    @GET("api/v1/AppHome/GetSignTime")
    Call<JsonObject> getSignTime(@Query("userId") String userId);
    /*
    * 签到
    */
    @GET("api/v1/AppHome/GetQDAppSign")
    Call<JsonObject> getQDAppSign(@Query("userId") String userId);

    /*
   * 获取首页顾问推荐
   */
    @GET("api/v2/AppOther/GetAppRecommendInstructor")
    Call<JsonObject> getRecommendInstructor(@Query("userId") String userId,
                                          @Query("takeCount") Integer takeCount,
                                          @Query("pageIndex") Integer pageIndex);

    /*
     * 获取用户签到状态
     */
    @GET("api/v1/AppHome/GetSignState")
    Call<JsonObject> getSignState(@Query("UserId") String UserId);

    /*
 * 获取顾问主页策略
 * */
    @GET("api/v1/AppConsultingGenius/GetGeniusCentreMicroStrategy")
    Call<JsonObject> getGeniusCentreMicroStrategy(@Query("userId") String UserId,@Query("instructorId") String instructorId,
                                          @Query("takeCount") Integer takeCount,
                                                      @Query("pageIndex") Integer pageIndex);

    /*
* 提交申请
* */
    @FormUrlEncoded
    @POST("api/v1/AppEnterApplication/GetGeniusApply")
    Call<JsonObject> getGeniusApply(@Field("trueName") String trueName,@Field("phoneNumber") String phoneNumber,
                                    @Field("contactAddress") String contactAddress,@Field("mailBox") String mailBox,
                                    @Field("qq") String qq,@Field("profession") String profession,
                                    @Field("workExperience") String workExperience,@Field("eligiblesecurities") String eligiblesecurities,
                                    @Field("qualificationProof") String qualificationProof,@Field("userId") String userId,
                                    @Field("organizationCode") String organizationCode,@Field("enterprieName") String enterprieName,
                                    @Field("companyProfile") String companyProfile,@Field("organization") String organization,
                                    @Field("identitys") String identitys, @Field("cardA") String cardA,@Field("cardB") String cardB,@Field("handCard") String handCard,
                                    @Field("businessLicense") String businessLicense,@Field("goodType") String goodType, @Field("territoryIosLabel") String territoryIosLabel);

    /**
     * Overloads the form version above on the same path. Java picks this one when a single
     * RequestBody is passed. The body is sent unchanged, and the Content-Type comes from that
     * RequestBody's MediaType instead of the form encoding.
     */
    @POST("api/v1/AppEnterApplication/GetGeniusApply")
    Call<JsonObject> getGeniusApply(@Body RequestBody requestBody);
    /*
  * 提交申请
  * */
    @POST("api/v1/AppEnterApplication/GetinvestmentAgent")
    Call<JsonObject> getAgentApply(@Body RequestBody requestBody);
    /*
* 上传身份图片
* */
    @FormUrlEncoded
    @POST("api/v1/AppEnterApplication/GetAppQDIdentity")
    Call<JsonObject> getAppQDIdentity(@Field("imgscr") String imgscr);

//    获取敏感词列表
    @GET("api/v1/AppLive/GetAppSensitiveList")
    Call<JsonObject> getAppSensitiveList();

    //    提现
    @GET("api/v1/AppUserInfo/GetAppQDUserWithdrawal")
    Call<JsonObject> getAppQDUserWithdrawal(@Query("userId") String userId,@Query("withdrawalAmount") double withdrawalAmount,
                                            @Query("withdrawalType") String withdrawalType,@Query("port") String port);

    /*
  * 修改用户信息
  * */
    @FormUrlEncoded
    @POST("api/v1/AppUserInfo/GetUerInfoEdit")
    Call<JsonObject> getUerInfoEdit(@Field("userId") String userId,@Field("petName") String petName,@Field("headPortrait") String headPortrait,
                                    @Field("address") String address,@Field("cardImg") String cardImg,
                                    @Field("currentIdentity") String currentIdentity,
                                    @Field("label") String label,  @Field("territory") String territory);

    /*
    * AppUserInfo/GetMessageRemind    userId   type
    * */
    @GET("api/v1/AppUserInfo/GetMessageRemind")
    Call<JsonObject> getMessageRemind(@Query("userId") String userId,@Query("type") String type);

/*
 * 分享  userId  Type  TypeID  AddressLink
 * */
    @GET("api/AppOther/GetQDAppShare")
    Call<JsonObject> getQDAppShare(@Query("userId") String userId,@Query("Type") String type,@Query("TypeID") String typeId,
                                   @Query("AddressLink") String addressLink);

    /*
  * 获取新手任务信息
  * */
    @GET("api/v1/AppHome/GetAppNewbieTaskByUserId")
    Call<JsonObject> getAppNewbieTaskByUserId(@Query("userId") String userId);
    /*
  * 获取新手任务的二维码图片
  * */
    @GET("api/v1/AppHome/GetAppNewbieTaskQrImageByUserId")
    Call<JsonObject> getTaskQRCode(@Query("userId") String userId,@Query("width") Integer width,@Query("height") Integer height);
    /*
  * 领取新手任务奖励
  * */
    @GET("api/v1/AppHome/GetAppNewbieTaskReceiveAwardByUserId")
    Call<JsonObject> getpNewbieTaskReceive(@Query("userId") String userId);

    /*
 * 获取公开课
 * */
    @GET("api/v1/AppFortuneCourse/GetOpenCourse")
    Call<JsonObject> getOpenCourse(@Query("type") String type,@Query("typeId") String typeId,@Query("takeCount") Integer takeCount,
                                    @Query("pageIndex") Integer pageIndex);


    /*
    * 获取上传的视频
    * */
    @GET("api/v1/AppUserInfo/GetUploadingVideo")
    Call<JsonObject> getUploadingVideo(@Query("type") String type,@Query("userId") String userId,
                                      @Query("takeCount") int takeCount,
                                      @Query("pageIndex") int pageIndex);

    /*
    * 获取打赏记录
    * */
    @GET("api/v1/AppConsultingGenius/GetRewardRecord")
    Call<JsonObject> GetRewardRecord(@Query("instructorId") String instructorId, @Query("takeCount") Integer takeCount,
                                     @Query("pageIndex") Integer pageIndex);

    /*
    * 获取用户标签
    * */
    @GET("api/v1/AppUserInfo/GetUserLabel")
    Call<JsonObject> GetTerritoryIosLabel(@Query("userId") String userId);

    /*
    * 支付宝授权
    * */
    @GET("api/v1/AppUserInfo/GetAccredit")
    Call<JsonObject> getAccredit(@Query("userId") String userId, @Query("alipayUserId") String alipayUserId);

    /*
    * 获取提问价格
    * */
    @GET("api/v1/AppConsultingGenius/GetAcquireQuestionAmount")
    Call<JsonObject> getAcquireQuestionAmount(@Query("instructorId") String instructorId);

    /**
     * Has no arguments, so every call is the same request line. The code table pairs it with
     * TYPE_GetActivity (84).
     */
    @GET("api/v1/AppMatch/GetActivity")
    Call<JsonObject> getActivity();

    /*
    * 活动中心
    * */
    @GET("api/v1/AppUserInfo/GetActivityCentre")
    Call<JsonObject> getActivityCentre(@Query("type") String type, @Query("takeCount") Integer takeCount,
                                       @Query("pageIndex") Integer pageIndex);

    /**
     * Matches TYPE_GetActivityName (122). getActivityId below takes the same typeId key plus an
     * issue value and uses code 123.
     */
    @GET("api/v1/AppMatch/GetActivityName")
    Call<JsonObject> getActivityName(@Query("typeId") String typeId);

    /**
     * Pairs with TYPE_GetActivityText (85), declared beside TYPE_GetActivity rather than with the
     * other activity codes, 122 to 124.
     */
    @GET("api/v1/AppMatch/GetActivityText")
    Call<JsonObject> getActivityText(@Query("activityId") String activityId);

    /**
     * Takes no arguments. Its code, TYPE_GetActivityType, is 124, next to the codes for
     * getActivityName and getActivityId.
     */
    @GET("api/v1/AppMatch/GetActivityType")
    Call<JsonObject> getActivityType();

    /*
    * 赛事评论
    * */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/v1/AppMatch/GetIosMatchUserComments")
    Call<JsonObject> getAndroidMatchUserComments(@Field("userId") String userId, @Field("content") String content);

    /*
    * 推送
    * */
    @GET("api/v1/AppOther/GetAndroidPush")
    Call<JsonObject> getAndroidPush(@Query("androidDevice") String androidDevice, @Query("notice") String notice,
                                    @Query("title") String title, @Query("msg") String msg,
                                    @Query("typeValue") String typeValue, @Query("type") String type);

    /**
     * A fixed request with no arguments. Every call is identical, so the reply depends only on the
     * server; TYPE_GetAndroidVersion (137) is its code.
     */
    @GET("api/v1/AppOther/GetAndroidVersion")
    Call<JsonObject> getAndroidVersion();

    /*
    * 追加悬赏
    * */
    @GET("api/v1/AppConsultingGenius/GetAppAddReward")
    Call<JsonObject> getAppAddReward(@Query("userId") String userId, @Query("questionId") String questionId,
                                     @Query("money") String money);

    /*
    * 打赏文章
    * */
    @GET("api/v1/AppArticle/GetAppArticleReward")
    Call<JsonObject> getAppArticleReward(@Query("userId") String userId, @Query("giftId") String giftId,
                                         @Query("contentId") String contentId);

    /*
    * 购买文章
    * */
    @GET("api/v1/AppArticle/GetAppBuyArticle")
    Call<JsonObject> getAppBuyArticle(@Query("userId") String userId, @Query("contentId") String contentId,
                                      @Query("instructorId") String instructorId, @Query("price") String price);

    /*
    * 邮箱验证码
    * */
    @GET("api/v1/AppUserInfo/GetAppMail")
    Call<JsonObject> getAppMailCode(@Query("userId") String userId, @Query("mailBox") String mailBox);

    /**
     * Paging uses boxed Integers, so null leaves out a page argument. The table pairs this call
     * with TYPE_MINE_GetAppMatchComments (162).
     */
    @GET("api/v1/AppMatch/GetAppMatchComments")
    Call<JsonObject> getAppMatchComments(@Query("userId") String userId, @Query("takeCount") Integer takeCount,
                                         @Query("pageIndex") Integer pageIndex);

    /*
    * 我的购买
    * */
    @GET("api/v1/AppUserInfo/GetAppMyBuy")
    Call<JsonObject> getAppMyBuy(@Query("type") String type, @Query("userId") String userId,
                                 @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /**
     * takeCount and pageIndex are primitive ints, so they are always sent; zero goes out as "0"
     * and is never omitted. For example, (statuBln "1", 20, 1) gives
     * "?statuBln=1&takeCount=20&pageIndex=1".
     */
    @GET("api/v1/AppOther/GetAppQDPromotionalActivityList")
    Call<JsonObject> getAppQDPromotionalActivityList(@Query("statuBln") String statuBln, @Query("takeCount") int takeCount,
                                                     @Query("pageIndex") int pageIndex);

    /*
    * 风险测评题目
    * */
    @GET("api/v1/AppMoneyManagement/GetAppRiskTest")
    Call<JsonObject> getAppRiskTest(@Query("takeCount") int takeCount, @Query("pageIndex") int pageIndex);

    /*
    * 绑定手机
    * */
    @GET("api/v1/AppUserInfo/GetAppBandPhone")
    Call<JsonObject> getBandPhone(@Query("phone") String phone, @Query("userId") String userId, @Query("code") String code);

    /**
     * Same four-argument paging shape as getClassical and getOpenCourse. Only the path differs, so
     * changing one of them does not affect the others.
     */
    @GET("api/v1/AppConsultingGenius/GetCommunity")
    Call<JsonObject> getCommunity(@Query("type") String type, @Query("typeId") String typeId,
                                  @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /**
     * Adds a price filter as a String. For example, ("1", "3", null, 10, 1) sends
     * "?type=1&typeId=3&takeCount=10&pageIndex=1", because the null price is dropped. An empty
     * string would instead send "price=".
     */
    @GET("api/v1/AppFortuneCourse/GetCompetitive")
    Call<JsonObject> getCompetitive(@Query("type") String type, @Query("typeId") String typeId, @Query("price") String price,
                                    @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /*
    * 删除收藏
    * */
    @GET("api/v1/AppUserInfo/GetDelMyCollecting")
    Call<JsonObject> getDelMyCollecting(@Query("collectingId") String collectingId, @Query("userId") String userId);

    /*
    * 分销账户
    * */
    @GET("api/v1/AppFortuneCourse/GetDistributionAccount")
    Call<JsonObject> getDistributionAccount(@Query("userId") String userId);

    /*
    * 分销订单
    * */
    @GET("api/v1/AppFortuneCourse/GetDistributionOrder")
    Call<JsonObject> getDistributionOrder(@Query("userId") String userId, @Query("takeCount") int takeCount,
                                          @Query("pageIndex") int pageIndex);

    /**
     * An api/v2 call with no arguments. Its code, TYPE_GetFilterType, is the 189 shared with three
     * other names, so a code check alone cannot single out this reply.
     */
    @GET("api/v2/AppMoneyManagement/GetFilterType")
    Call<JsonObject> getFilterType();

    /*
    * 顾问主页
    * */
    @GET("api/v1/AppConsultingGenius/GetGeniusCentre")
    Call<JsonObject> getGeniusCentre(@Query("userId") String userId, @Query("instructorId") String instructorId);

    /**
     * Takes only instructorId. Its sibling getGeniusCentre takes userId first and then
     * instructorId; argument order matters because every parameter is a String.
     */
    @GET("api/v1/AppConsultingGenius/GetGeniusCentreLive")
    Call<JsonObject> getGeniusCentreLive(@Query("instructorId") String instructorId);

    /**
     * Paged like the other instructor-centre lists, with boxed Integers that are omitted when
     * null. TYPE_GetGeniusCentreMatch (184) is its code.
     */
    @GET("api/v1/AppConsultingGenius/GetGeniusCentreMatch")
    Call<JsonObject> getGeniusCentreMatch(@Query("instructorId") String instructorId, @Query("takeCount") Integer takeCount,
                                          @Query("pageIndex") Integer pageIndex);

    /**
     * A single-id GET under AppConsultingGenius. No code in the request-type table is named after
     * it.
     */
    @GET("api/v1/AppConsultingGenius/GetGeniusDetails")
    Call<JsonObject> getGeniusDetails(@Query("instructorId") String instructorId);

    /*
    * 上传认证图片
    * */
    @GET("api/v1/AppEnterApplication/GetGeniusImg")
    Call<JsonObject> getGeniusImg(@Query("userId") String userId, @Query("cardA") String cardA, @Query("cardB") String cardB,
                                  @Query("handCard") String handCard);

    /**
     * Sends instructorId before userId. Because both are Strings, swapping the arguments still
     * compiles but sends each value under the wrong key.
     */
    @GET("api/v1/AppLive/GetLiveDetails")
    Call<JsonObject> getLiveDetails(@Query("instructorId") String instructorId, @Query("userId") String userId);

    /*
    * 发布策略
    * */
    @FormUrlEncoded
    @POST("api/v1/AppMicroStrategy/GetIosMicroStrategy")
    Call<JsonObject> getMicroStrategy(@Field("userId") String userId, @Field("msg") String msg, @Field("imgUrl") String imgUrl);

    /**
     * Overloads getMicroStrategyShow above, which targets GetLiveReadingShow with four arguments.
     * Java chooses by argument count, so three arguments reach this AppMicroStrategy path and four
     * reach the live one.
     */
    @GET("api/v1/AppMicroStrategy/GetMicroStrategyShow")
    Call<JsonObject> getMicroStrategyShow(@Query("userId") String userId, @Query("takeCount") Integer takeCount,
                                          @Query("pageIndex") Integer pageIndex);

    /*
    * 点赞策略
    * */
    @GET("api/v1/AppMicroStrategy/GetAppMicroStrategySupport")
    Call<JsonObject> getMicroStrategySupport(@Query("userId") String userId, @Query("microStrategyId") String microStrategyId,
                                             @Query("types") String types);

    /*
    * 删除消息
    * */
    @GET("api/v1/AppMessageCenter/GetMsgDel")
    Call<JsonObject> getMsgDel(@Query("ids") String ids);

    /**
     * No arguments, so the request line is constant. TYPE_GetPanGuYun (132) is the code paired
     * with it.
     */
    @GET("api/v1/AppFortuneCourse/GetPanGuYun")
    Call<JsonObject> getPanGuYun();

    /**
     * Sends only the phone number. getFindpwdSms, in the same AppMatch group, sends phone along
     * with activityId, code and userId, so these two SMS calls are not interchangeable.
     */
    @GET("api/v1/AppMatch/GetPhoneMatchSms")
    Call<JsonObject> getPhoneMatchSms(@Query("phone") String phone);

    /*
    * 回答问题
    * */
    @FormUrlEncoded
    @POST("api/v1/AppConsultingGenius/GetQDIosAnswer")
    Call<JsonObject> getQDAndroidAnswer(@Field("userId") String userId, @Field("questionId") String questionId,
                                        @Field("msg") String msg);

    /*
    * 理财产品详情
    * */
    @GET("api/v1/AppMoneyManagement/GetQDInvestDetails")
    Call<JsonObject> getQDInvestDetails(@Query("productId") String productId);

    /*
    * 发布理财产品
    * */
    @FormUrlEncoded
    @POST("api/v1/AppMoneyManagement/GetReleaseManagement")
    Call<JsonObject> getReleaseManagement(@Field("typeName") String typeName, @Field("productName") String productName,
                                          @Field("createTime") String createTime, @Field("productDeadline") int productDeadline,
                                          @Field("yield") double yield, @Field("yield") double yield2,
                                          @Field("currency") String currency, @Field("ranks") int ranks, @Field("area") String area,
                                          @Field("company") String company, @Field("breakEven") String breakEven,
                                          @Field("redemption") String redemption, @Field("explain") String explain,
                                          @Field("notice") String notice, @Field("userId") String userId,
                                          @Field("type") String type);

    /*
    * 撤回策略
    * */
    @GET("api/v1/AppMicroStrategy/GetAppRevocationMicroStrategy")
    Call<JsonObject> getRevocationMicro(@Query("microStrategyId") String microStrategyId);

    /*
    * 风险提示
    * */
    @GET("api/v2/AppArticle/GetArticleRisk")
    Call<JsonObject> getRiskWarning();

    /**
     * Paged list keyed by userId. TYPE_MINE_GetSendMsg (20) is its code, and getMsgDel with
     * TYPE_MINE_GetMsgDel (21) works on the same message centre.
     */
    @GET("api/v1/AppMessageCenter/GetSendMsg")
    Call<JsonObject> getSendMsg(@Query("userId") String userId, @Query("takeCount") Integer takeCount,
                                @Query("pageIndex") Integer pageIndex);

    /**
     * Five queries, in the order type, typeId, userId, takeCount and pageIndex. This differs from
     * getMicroStrategyShow, which takes userId first, so callers must follow each signature rather
     * than a common pattern.
     */
    @GET("api/v1/AppMicroStrategy/GetStrategyExpress")
    Call<JsonObject> getStrategyExpress(@Query("type") String type, @Query("typeId") String typeId,
                                        @Query("userId") String userId, @Query("takeCount") Integer takeCount,
                                        @Query("pageIndex") Integer pageIndex);

    /**
     * The path and method name use the same letters, "Macth", and the server matches the path text
     * exactly. TYPE_GetSupportMacth (148) pairs with it, and paging again uses nullable Integers.
     */
    @GET("api/v1/AppMatch/GetSupportMacth")
    Call<JsonObject> getSupportMacth(@Query("activityId") String activityId, @Query("takeCount") Integer takeCount,
                                     @Query("pageIndex") Integer pageIndex);

    /*
    * 观看记录
    * */
    @GET("api/AppLive/GetWatchRecord")
    Call<JsonObject> getWatchRecord(@Query("UserId") String userId, @Query("takeCount") Integer takeCount,
                                    @Query("pageIndex") Integer pageIndex);

    /*
    * 删除观看记录
    * */
    @GET("api/AppLive/GetWatchRecordDel")
    Call<JsonObject> getWatchRecordDel(@Query("ids") String ids);

    /******************************************旧版界面使用的接口***************************************************/
    // No existing endpoint carries what these callers send. They follow the older un-versioned
    // "api/AppXxx/..." group that the same screens already use (GetQDGift, GetRankings,
    // GetWatchRecord, GetQDAppShare, UpdateImageJson). Query names come from the callers' values
    // and the beans that read the replies.

    /*
    * 首页推荐 轮播图
    * */
    @GET("api/AppHome/GetAppBannerListHomeRecommend")
    Call<JsonObject> getAppBannerListHomeRecommend();

    /*
    * 首页专题 轮播图
    * */
    @GET("api/AppHome/GetAppBannerListHomeSpecial")
    Call<JsonObject> getAppBannerListHomeSpecial();

    /*
    * 首页专题列表
    * */
    @GET("api/AppHome/GetQDAppThematicList")
    Call<JsonObject> getQDAppThematicList();

    /*
    * 首页推荐文章   typeName（"空" = 不限）  userId  takeCount  pageIndex
    * */
    @GET("api/AppArticle/GetArticleByFtypeNameList")
    Call<JsonObject> getArticleByFtypeNameList(@Query("typeName") String typeName, @Query("userId") String userId,
                                               @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /*
    * 首页文章栏目列表   createTime  userId
    * */
    @GET("api/AppArticle/GetArticleAppTypeList")
    Call<JsonObject> getArticleAppTypeList(@Query("createTime") String createTime, @Query("userId") String userId);

    /*
    * 栏目文章列表   栏目id  userId  sort（1 最新 2 最热）  typeId（all = 全部）
    * */
    @GET("api/AppArticle/GetAppArticle")
    Call<JsonObject> getAppArticle(@Query("id") String id, @Query("userId") String userId, @Query("sort") String sort,
                                   @Query("typeId") String typeId, @Query("takeCount") Integer takeCount,
                                   @Query("pageIndex") Integer pageIndex);

    /*
    * 推荐攻略文章   userId  typeId（all = 全部）
    * */
    @GET("api/AppArticle/GetRestrategy")
    Call<JsonObject> getRestrategy(@Query("userId") String userId, @Query("typeId") String typeId,
                                   @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /*
    * 讲师文章（按类型）   instructorId  userId  typeId
    * */
    @GET("api/AppArticle/GetArticleByUserId")
    Call<JsonObject> getArticleByUserId(@Query("instructorId") String instructorId, @Query("userId") String userId,
                                        @Query("typeId") String typeId, @Query("takeCount") Integer takeCount,
                                        @Query("pageIndex") Integer pageIndex);

    /*
    * 文章浏览量 +1
    * */
    @GET("api/AppArticle/GetArticleBrowseVolume")
    Call<JsonObject> getArticleBrowseVolume(@Query("contentId") String contentId);

    /*
    * 文章点赞 / 取消点赞（服务器切换状态）
    * */
    @GET("api/AppArticle/GetPoint")
    Call<JsonObject> getPoint(@Query("userId") String userId, @Query("contentId") String contentId);

    /*
    * 金币打赏（文章、赛事动态）   userId  金币数  contentId
    * */
    @GET("api/AppArticle/GetBalace")
    Call<JsonObject> getBalace(@Query("userId") String userId, @Query("gold") String gold, @Query("contentId") String contentId);

    /*
    * 搜索   type（1 文章 2 讲师 3 直播）  typeId  title  userId
    * */
    @GET("api/AppHome/GetSearch")
    Call<JsonObject> getSearch(@Query("type") String type, @Query("typeId") String typeId, @Query("title") String title,
                               @Query("userId") String userId, @Query("takeCount") Integer takeCount,
                               @Query("pageIndex") Integer pageIndex);

    /*
    * 综合搜索（文章、讲师、直播各一组）   typeId  title  userId
    * */
    @GET("api/AppHome/GetAppSearch")
    Call<JsonObject> getAppSearch(@Query("typeId") String typeId, @Query("title") String title, @Query("userId") String userId,
                                  @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /*
    * 实时机会列表   userId  typeId
    * */
    @GET("api/AppHome/GetQDNewRealTimeOpportunity")
    Call<JsonObject> getQDNewRealTimeOpportunity(@Query("userId") String userId, @Query("typeId") String typeId,
                                                 @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /*
    * 竞猜详情
    * */
    @GET("api/AppHome/AppGuessing")
    Call<JsonObject> appGuessing(@Query("userId") String userId);

    /*
    * 竞猜下注   state（1 涨 0 跌）  cause  forecast  userId  integral  multiple  level  number
    * */
    @GET("api/AppHome/GetQDGuessing")
    Call<JsonObject> getQDGuessing(@Query("state") String state, @Query("cause") String cause, @Query("forecast") String forecast,
                                   @Query("userId") String userId, @Query("integral") String integral,
                                   @Query("multiple") String multiple, @Query("level") String level,
                                   @Query("number") String number);

    /*
    * 讲师赛事 持仓   instructorId  userId  typeId
    * */
    @GET("api/AppLive/GetQDPositionts")
    Call<JsonObject> getQDPositionts(@Query("instructorId") String instructorId, @Query("userId") String userId,
                                     @Query("typeId") String typeId, @Query("takeCount") Integer takeCount,
                                     @Query("pageIndex") Integer pageIndex);

    /*
    * 讲师赛事 实时动态   instructorId  userId  typeId  code
    * */
    @GET("api/AppLive/GetQDNewRealTimes")
    Call<JsonObject> getQDNewRealTimes(@Query("instructorId") String instructorId, @Query("userId") String userId,
                                       @Query("typeId") String typeId, @Query("code") String code,
                                       @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /*
    * 赛事动态 点赞 / 吐槽 / 取消   id  userId  types（1 赞 0 吐槽 2 取消）
    * */
    @GET("api/AppLive/GetSupport")
    Call<JsonObject> getSupport(@Query("id") String id, @Query("userId") String userId, @Query("types") String types);

    /*
    * 赛事动态 浏览量 +1
    * */
    @GET("api/AppLive/GetVolume")
    Call<JsonObject> getVolume(@Query("id") String id);

    /*
    * 讲师的分类
    * */
    @GET("api/AppLive/GetQDInstructorIdType")
    Call<JsonObject> getQDInstructorIdType(@Query("instructorId") String instructorId);

    /*
    * 直播、文字直播列表（按类型）   userId  typeId  type（"live" 视频直播 / "text" 文字直播）
    * */
    @GET("api/AppLive/GetwinList")
    Call<JsonObject> getwinList(@Query("userId") String userId, @Query("typeId") String typeId, @Query("type") String type,
                                @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /*
    * 讲师上传视频（按类型）   typeId  instructorId（"空" = 全部讲师）
    * */
    @GET("api/AppLive/GetQDInstructorUploadVideo")
    Call<JsonObject> getQDInstructorUploadVideo(@Query("typeId") String typeId, @Query("instructorId") String instructorId,
                                                @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /*
    * 添加观看记录   type（0 文字 1 直播 2 视频）
    * */
    @GET("api/AppLive/GetInserWatchRecord")
    Call<JsonObject> getInserWatchRecord(@Query("imgUrl") String imgUrl, @Query("instructorId") String instructorId,
                                         @Query("type") String type, @Query("theme") String theme,
                                         @Query("typeId") String typeId, @Query("url") String url,
                                         @Query("userId") String userId, @Query("videoId") String videoId);

    /*
    * 视频详情   videoId  userId
    * */
    @GET("api/AppLive/GetVideointroduction")
    Call<JsonObject> getVideointroduction(@Query("videoId") String videoId, @Query("userId") String userId);

    /*
    * 视频评论列表
    * */
    @GET("api/AppLive/GetVideosCommentList")
    Call<JsonObject> getVideosCommentList(@Query("videoId") String videoId, @Query("takeCount") Integer takeCount,
                                          @Query("pageIndex") Integer pageIndex);

    /*
    * 发表视频评论
    * */
    @FormUrlEncoded
    @POST("api/AppLive/GetSendVideosComment")
    Call<JsonObject> getSendVideosComment(@Field("userId") String userId, @Field("videoId") String videoId,
                                          @Field("content") String content);

    /*
    * 回复视频评论
    * */
    @FormUrlEncoded
    @POST("api/AppLive/GetSendVideosCommentReply")
    Call<JsonObject> getSendVideosCommentReply(@Field("userId") String userId, @Field("videoId") String videoId,
                                               @Field("content") String content, @Field("commentsId") String commentsId,
                                               @Field("prepUserId") String prepUserId);

    /*
    * 视频金币打赏   userId  金币数  videoId  type
    * */
    @GET("api/AppLive/GetBalaceNews")
    Call<JsonObject> getBalaceNews(@Query("userId") String userId, @Query("gold") String gold, @Query("videoId") String videoId,
                                   @Query("type") String type);

    /*
    * 个人资料   userId
    * */
    @FormUrlEncoded
    @POST("api/AppUserBaseInfo/GetUpdateUserInfo")
    Call<JsonObject> getUpdateUserInfo(@Field("userId") String userId, @Field("headPortrait") String headPortrait,
                                       @Field("petName") String petName, @Field("mobileNumber") String mobileNumber,
                                       @Field("sexuality") String sexuality, @Field("birthday") String birthday);

    /*
    * 绑定手机 发送验证码
    * */
    @GET("api/AppUserBaseInfo/GetPhoneSms")
    Call<JsonObject> getPhoneSms(@Query("phone") String phone);

    /*
    * 我的VIP 信息
    * */
    @GET("api/AppUserBaseInfo/GetAppVip")
    Call<JsonObject> getAppVip(@Query("userId") String userId);

    /*
    * VIP 兑换码
    * */
    @GET("api/AppUserBaseInfo/GetBuyVipByCDKey")
    Call<JsonObject> getBuyVipByCDKey(@Query("userId") String userId, @Query("cdKey") String cdKey);

    /*
    * 领取 / 积分兑换 周、月VIP   month  week  integral  remark  vipType（week / mouth）
    * */
    @GET("api/AppUserBaseInfo/GetBuyVip")
    Call<JsonObject> getBuyVip(@Query("userId") String userId, @Query("month") Integer month, @Query("week") Integer week,
                               @Query("integral") Integer integral, @Query("remark") String remark,
                               @Query("vipType") String vipType);

    /*
    * 周、月VIP 是否可领取   vipType（week / mouth）
    * */
    @GET("api/AppUserBaseInfo/GetWeekMonthVipstate")
    Call<JsonObject> getWeekMonthVipstate(@Query("userId") String userId, @Query("vipType") String vipType);

    /*
    * VIP 开通记录
    * */
    @GET("api/AppUserBaseInfo/GetVipRecord")
    Call<JsonArray> getVipRecord(@Query("userId") String userId);

    /*
    * 给购买人发送通知
    * */
    @GET("api/AppUserBaseInfo/SendToBuyer")
    Call<JsonObject> sendToBuyer(@Query("userId") String userId, @Query("msg") String msg);

    /*
    * 金币兑换积分   userId  金币数
    * */
    @GET("api/AppUserBaseInfo/GetCoinBuyIntegral")
    Call<JsonObject> getCoinBuyIntegral(@Query("userId") String userId, @Query("gold") String gold);

    /*
    * 支付宝支付成功后 入账金币   userId  price
    * */
    @GET("api/AppUserBaseInfo/GetQDBalances")
    Call<JsonObject> getQDBalances(@Query("userId") String userId, @Query("price") String price);

    /*
    * 竞猜记录   type（all / 1 中奖 / 0 未中奖）
    * */
    @GET("api/AppUserBaseInfo/GetQDGuessinglist")
    Call<JsonObject> getQDGuessinglist(@Query("userId") String userId, @Query("type") String type,
                                       @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /*
    * 竞猜奖励兑换   userId  number  guessingId
    * */
    @GET("api/AppUserBaseInfo/GetQDRedeem")
    Call<JsonObject> getQDRedeem(@Query("userId") String userId, @Query("number") String number,
                                 @Query("guessingId") String guessingId);

    /*
    * 我的账户 金币、积分
    * */
    @GET("api/AppUserBaseInfo/GetAppAccounts")
    Call<JsonObject> getAppAccounts(@Query("userId") String userId);

    /*
    * 讲师主页 头部信息   instructorId  userId
    * */
    @GET("api/AppLive/GetLecturerpersonal")
    Call<JsonObject> getLecturerpersonal(@Query("instructorId") String instructorId, @Query("userId") String userId);

    /*
    * 讲师文章详情   userId  contentId
    * */
    @GET("api/AppArticle/GetArticleDetail")
    Call<JsonObject> getArticleDetail(@Query("userId") String userId, @Query("contentId") String contentId);

    /*
    * 讲师文章评论列表
    * */
    @GET("api/AppArticle/GetArticleCommentList")
    Call<JsonObject> getArticleComments(@Query("contentId") String contentId, @Query("takeCount") Integer takeCount,
                                        @Query("pageIndex") Integer pageIndex);

    /*
    * 讲师文章 发表评论
    * */
    @FormUrlEncoded
    @POST("api/AppArticle/GetSendComment")
    Call<JsonObject> getSendArticleComment(@Field("userId") String userId, @Field("contentId") String contentId,
                                           @Field("content") String content);

    /*
    * 讲师文章 回复评论
    * */
    @FormUrlEncoded
    @POST("api/AppArticle/GetSendCommentReply")
    Call<JsonObject> getSendArticleCommentReply(@Field("userId") String userId, @Field("contentId") String contentId,
                                                @Field("content") String content, @Field("commentsId") String commentsId,
                                                @Field("prepUserId") String prepUserId);

    /*
    * 系统消息 标记已读
    * */
    @GET("api/AppMessageCenter/GetQDSendMsg")
    Call<JsonObject> getQDSendMsg(@Query("id") String id);

    /*
    * 全部投资类型   {list: [{TypeName, TypeID}]}
    * */
    @GET("api/AppHome/GetAllType")
    Call<JsonObject> getAllType();

    /*
    * 我的投资类型   userId
    * */
    @GET("api/AppHome/GetInvestType")
    Call<JsonObject> getInvestType(@Query("userId") String userId);

    /*
    * 讲师直播间信息（旧版）   userId  instructorId
    * */
    @GET("api/AppLive/GetInstructorLiveInfo")
    Call<JsonObject> getInstructorLiveInfo(@Query("userId") String userId, @Query("instructorId") String instructorId);

    /*
    * 直播间贡献榜（旧版）   instructorId  takeCount  pageIndex
    * */
    @GET("api/AppLive/GetAppRankingList")
    Call<JsonObject> getAppRankingList(@Query("instructorId") String instructorId, @Query("takeCount") Integer takeCount,
                                       @Query("pageIndex") Integer pageIndex);

    /*
    * 推荐讲师（旧版）   userId  typeId（all = 全部）
    * */
    @GET("api/AppOther/GetReInstructor")
    Call<JsonObject> getReInstructor(@Query("userId") String userId, @Query("typeId") String typeId,
                                     @Query("takeCount") Integer takeCount, @Query("pageIndex") Integer pageIndex);

    /*
    * 个人资料（旧版）   userId
    * */
    @GET("api/AppUserBaseInfo/GetUserInfo")
    Call<JsonObject> getUserInfo(@Query("userId") String userId);
}

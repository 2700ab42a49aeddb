/*
 * Central table of the app's server endpoint addresses, held as public static strings, plus two
 * helpers that build article share links and absolute picture addresses. IP and PICIP take the
 * sytania.host system property when it is set, or a fixed default otherwise, and HTTP copies IP.
 * Every endpoint below is HTTP plus a fixed path, except WWZXGW, which is a fixed absolute
 * address. The strings are concatenated once, when the class initializes, so the host must be
 * chosen before the class is first used.
 */
package com.caldara.sytania;

/**
 * The fields are public and not final, so any caller can replace one at runtime. Reassigning IP or
 * HTTP later does not rebuild the endpoint strings, which keep the host they were built with.
 */
public class UrlAddress {

    /**
     * Base for every API path below, through HTTP. The system property sytania.host, when set,
     * points it (and PICIP) at another server, e.g. the stand-in on this machine.
     */
    public static String IP = System.getProperty("sytania.host", "http://api.example");
    /**
     * PICIP reads the same property with the same default as IP, so the two start out equal.
     * getPicUrl compares against and prepends this value, not HTTP.
     */
    public static String PICIP = System.getProperty("sytania.host", "http://api.example");

    /**
     * Static initializers run in declaration order, so IP must stay above this line for HTTP to
     * receive its value. Every endpoint below concatenates this field.
     */
    public static String HTTP = IP;
    /**
     * This absolute address ignores sytania.host, so pointing the app at another server does not
     * move it.
     */
    public static String WWZXGW = "http://portal.example/site";

    /**
     * getArea
     * 地区接口
     */
    public static String REGION = HTTP + "/region/findAll.do";

    /**
     * getCategory
     * 栏目接口
     */
    public static String CATEGORY = HTTP + "/category/listPage.do";

    /*GET_ARTICLE*/
    public static String WZXQ = HTTP + "/article/details.do";

    /**
     * Uses the same /article controller as WZXQ but a different action. getShareUrl builds on
     * WZXQ, not on this one.
     */
    public static String XWXQ = HTTP + "/article/detailsDate.do";

    /*GET_MESSAGE_LIST*/
    public static String XWFY = HTTP + "/article/listScroll.do";
    /**
     * XWFL and the SEARCH endpoint further down call different /article actions, so they are not
     * interchangeable.
     */
    public static String XWFL = HTTP + "/article/findArticleSearchAll.do";
    /*POST_LIKE*/
    public static String XWDZ = HTTP + "/article/updateLikeCountByPrimaryKeys.do";
    /*GET_WRITER_MSG_AND_LIST*/
    public static String ZJCX = HTTP + "/reporter/selectByPrimaryKey.do";
    /**
     * ZLJZFY and TYJZFY, like ZJCX above, target the /reporter controller and differ only in the
     * action name.
     */
    public static String ZLJZFY = HTTP + "/reporter/queryColumnReporter.do";
    public static String TYJZFY = HTTP + "/reporter/querySpecialReporter.do";
    /*ACTIVITIES*/
    public static String HDFY = HTTP + "/article/findArticleActivity.do";
    /**
     * Sits under the activities marker but is addressed to the /reporter controller rather than
     * /article.
     */
    public static String JZXW = HTTP + "/reporter/articleListScroll.do";

    /**
     * Login
     * <p>
     * 登录接口
     */
    public static String LOGIN = HTTP + "/user/tologin.do";

    /**
     * Comment
     * 评论接口
     */

    /*ALL COMMENT LIST*/
    public static String PL_ALL = HTTP + "/comment/AllCommentListScroll.do";
    /*VIP*/
    public static String PL_VIP = HTTP + "/comment/vipCommentListScroll.do";
    /*普通*/
    public static String PL = HTTP + "/comment/commonCommentListScroll.do";
    /*POST_COMMENT*/
    public static String FBPL = HTTP + "/comment/save.do";

    /*评论对应回复分页*/
    public static String PLDYHFFY = HTTP + "/comment/queryCommentReply.do";

    /*回复评论*/
    public static String TJXWPLHF = HTTP + "/comment/commentReply.do";

    /*查看评论*/
    public static String CZPL = HTTP + "/comment/queryCommentById.do";

    /*点赞评论*/
    public static String DZPL = HTTP + "/comment/praiseCommentList.do";

    /*删除评论*/
    public static String SCPL = HTTP + "/comment/deleteComment.do";

    /**
     * 个人信息
     */
    public static String USER = HTTP + "/user/getUserInfo.do";
    /**
     * 修改密碼
     */
    public static String USER_PASSWORD_CHANGE = HTTP + "/user/changePassword.do";

    /**
     * 查询是否被收藏
     */
    public static String CXSC = HTTP + "/article/isCollection.do";

    /**
     * 收藏
     * <p>
     * 删除
     * <p>
     * 收藏列表
     */
    public static String SCTJ = HTTP + "/collection/save.do";
    /**
     * SCSC and SCSCLIST are separate delete actions on /collection. The second carries the New
     * suffix, as SCLIST does against SCFY.
     */
    public static String SCSC = HTTP + "/collection/deleteUserCollection.do";
    public static String SCSCLIST = HTTP + "/collection/deleteUserCollectionNew.do";
    /**
     * SCLIST and SCFY are both collection listings, at listScrollNew.do and listScroll.do
     * respectively.
     */
    public static String SCLIST = HTTP + "/collection/listScrollNew.do";
    public static String SCFY = HTTP + "/collection/listScroll.do";

    /**
     * 获取邮箱验证码
     */
    public static String HQ_YZM = HTTP + "/user/signUpSendValiteCodeByEmail.do";
    //获取手机注册验证码
    public static String PhoneRegCode=HTTP+"/user/signUpSendValiteCodeByMobile.do";
    //获取手机忘记密码验证码
    public static String PhoneFindPwdCode=HTTP+"/user/forgetSendValiteCodeByMobile.do";
    //获取忘记邮箱密码验证码
    public static String HQ_WJYXYZM = HTTP + "/user/forgetSendValiteCode.do";
    /**
     * 注册
     */
    public static String REGISTER = HTTP + "/user/signUpByEmail.do";
    /**
     * Mobile-number sign-up, the counterpart of REGISTER's email sign-up. It pairs with the
     * PhoneRegCode request above.
     */
    public static String MobileREG=HTTP+"/user/signUpByMobile.do";

    /**
     * 申请VIP
     */
    public static String VIP = HTTP + "/user/sendApplyInfo.do";

    /**
     * 成为记者
     */
    public static String REPORTER = HTTP + "/reporter/signUp.do";

    /**
     * 一键退出
     */
    public static String LOGOUT = HTTP + "/user/logout.do";

    /**
     * 上传头像
     */
    public static String IMG = HTTP + "/user/upload.do";
    /**
     * Multi-file upload action, beside IMG's single upload on the same /user controller.
     */
    public static String IMGS = HTTP + "/user/uploadMany.do";
    /**
     * 修改信息
     */
    public static String IMGMSG = HTTP + "/user/changeUserPicture.do";

    /**
     * 轮播图
     */
    public static String LBPIC = HTTP + "/article/findRunArticleAll.do";
    /**
     * 修改名字
     */
    public static String NICHENG = HTTP + "/user/changeUserAlias.do";

    /**
     * 通过手机号修改密码
     */
    public static String PhoneResetPWD=HTTP+"/user/forgetPasswordByMobile.do";

    /**
     * 通过邮箱忘记密码
     */
    public static String FORGETPSW_EMAIL = HTTP + "/user/forgetPasswordByEmail.do";
    /**
     * 引导页面
     */
    public static String WELCOMEPAGE = HTTP + "/appguide/queryAppguideByApptype.do?appType=0";

    /**
     * 帮助中心
     */
    public static String BZZX = HTTP + "/html/company/help.html";
    /**
     * 关于我们
     */
    public static String GYWW = HTTP + "/html/company/about.jsp";
    /**
     * 版本升级
     */
    public static String BBSJ = HTTP + "/download/upgrade.json";

    /**
     * 获取所有图像分类
     */
    public static String CXSTFL = HTTP + "/videocategory/listPage.do";
    /**
     * Lives under /article, unlike CXSTFL just above, which is under /videocategory.
     */
    public static String CXSTFY = HTTP + "/article/queryArticleVideo.do";

    /**
     * 搜索
     */
    public static String SEARCH = HTTP + "/article/searchFindArticleSearchAll.do";

    /**
     * 保密爆料的上传
     */
    public static String BaoLiao = HTTP + "/disclose/save.do";
    /**
     * 保密爆料的查看列表
     */
    public static String BaoLiaoList = HTTP + "/disclose/queryAllDisclose.do";
    /**
     * 保密爆料的查看详情
     */
    public static String BaoLiaoDetails = HTTP + "/disclose/queryDiscloseById.do";
    /**
     * 保密爆料的爆料页面
     */
    public static String BaoLiaoMy = HTTP + "/disclose/queryAllDiscloseByUserId.do";
    /**
     * 保密爆料的爆料页面的删除事件
     */
    public static String BaoLiaoDel = HTTP + "/disclose/deleteDiscloseById.do";
    /**
     * 保密爆料的爆料页面的判断用户是否被点赞过
     */
    public static String LikeDisclose = HTTP + "/disclose/isLikeDisclose.do";
    /**
     * 保密爆料的关注列表
     */
    public static String DiscloseList = HTTP + "/disclose/attentionDiscloseList.do";
    /**
     * 保密爆料的关注
     */
    public static String FollowBaoLiao = HTTP + "/user/addAttention.do";
    /**
     * 保密爆料的关注用户
     */
    public static String FollowReporter = HTTP + "/user/addAttentionByReporter.do";
    /**
     * 保密爆料的取消关注
     */
    public static String CancelFollowList = HTTP + "/user/deleteAttention.do";
    /**
     * 用户-->用户取消关注
     */
    public static String CancelFollowBaoLiao = HTTP + "/user/deleteByUserIdAttention.do";
    /**
     * 用户-->记者的取消关注
     */
    public static String CancelFollowReporter = HTTP + "/user/deleteByReporterAttention.do";
    /**
     * 查询所有的关注列表
     */
    public static String FollowList = HTTP + "/user/AttentionList.do";
    /**
     * 查询所有的粉丝列表
     */
    public static String FansList = HTTP + "/user/FansList.do";
    /**
     * Another /user action. Like the follow and fan lists above, it is built from HTTP and moves
     * with the host.
     */
    public static String MyModel = HTTP + "/user/myModel.do";
    /**
     * 保密爆料的爆料的举报信息
     */
    public static String BaoLiaoJB = HTTP + "/accusation/save.do";

    /**
     * 媒体号所有列表
     */
    public static String MediaChooseAll = HTTP + "/subscibemanager/findAllSubscibeManager.do";
    /**
     * 媒体号我的订阅
     */
    public static String MediaChoose = HTTP + "/subscibemanager/SubscibeByUser.do";
    /**
     * 查询我订阅过的媒体号
     */
    public static String MediaUserChoosed = HTTP + "/subscibemanager/findSubscibeUser.do";
    /**
     * 媒体号新闻列表
     */
    public static String MediaUserNewsList = HTTP + "/subscibenews/queryAllSubscibeNews.do";
    /**
     * 批量订阅
     */
    public static String MediaChooseSumbit = HTTP + "/subscibemanager/SubscibeByUser.do";
    /**
     * 取消订阅
     */
    public static String MediaChooseDelete = HTTP + "/subscibemanager/deleteSubscibeByUser.do";
    /**
     * 查看新闻详情
     */
    public static String MediaNewsDetails = HTTP + "/subscibenews/detailNews.do";
    /**
     * 查看媒体号里面的详情
     */
    public static String MediaChooseDetails = HTTP + "/subscibenews/queryAllSubscibeByManagerId.do";
    /**
     * 发稿
     */
    public static String FAWEN = HTTP + "/article/saveAppArticle.do";

    /**
     * 广告接口
     */
    public static String AD = HTTP + "/advertise/queryAllAdvertise.do";


    /**
     * Appends articleId and shareType=true to WZXQ exactly as given, without encoding. For
     * articleId "42" the result is WZXQ + "?articleId=42&shareType=true". A null id puts the text
     * null into the query.
     */
    public static String getShareUrl(String articleId) {
        return UrlAddress.WZXQ + "?articleId=" + articleId + "&shareType=true";
    }

    /*
    *  数据拼接
    * */
    public static String getPicUrl(String picUrl){
        // contains matches PICIP anywhere in the string, not only as a prefix, so any address
        // already holding the host is left alone. A null picUrl throws NullPointerException here.
        if(!picUrl.contains(PICIP)){
            // No separator is inserted, so a relative path needs its own leading slash:
            // "/img/a.jpg" becomes PICIP + "/img/a.jpg".
            picUrl=PICIP+picUrl;
        }
        return picUrl;
    }

}

/*
 * Holds the server endpoint addresses the app calls, each built at class load by appending a path
 * to a base host that the sytania.host system property can override.
 */
package com.caldara.sytania.utils;

/**
 * 访问网络的URL地址
 *
 */
public class UrlAddress {

	/**
	 * The base host comes from the sytania.host system property when it is set, otherwise the
	 * default given here; it is read once, when the class is first loaded.
	 */
	public static String IP=System.getProperty("sytania.host", "http://www.newsportal.example");//sytania.host: another server
	/**
	 * Every endpoint below concatenates HTTP during static initialisation, so reassigning IP or
	 * HTTP at runtime leaves the addresses already built unchanged.
	 */
	public static String HTTP=IP;
	/**
	 * Unlike the others, this address is fixed and does not follow the configurable host.
	 */
	public static String WWZXGW = "http://homepage.example/site";//网站官网
	public static String CXDQSJ = HTTP+"/region/findAll.do";//查询地区数据
	public static String ZXFL = HTTP+"/category/listPage.do";//资讯分类
	public static String WZXQ = HTTP+"/article/details.do";//文章详情
	public static String XWFY = HTTP+"/article/listScroll.do";//资讯分页
	public static String XWFL = HTTP+"/article/findArticleSearchAll.do";//文章筛选
	public static String ZJCX = HTTP+"/reporter/selectByPrimaryKey.do";//记者查询
	public static String ZLJZFY = HTTP+"/reporter/queryColumnReporter.do";//查询专栏->记者
	public static String TYJZFY = HTTP+"/reporter/querySpecialReporter.do";//查询特约记者
	public static String HDFY = HTTP+"/article/findArticleActivity.do";//活动分页
	public static String JZXW = HTTP+"/reporter/articleListScroll.do";//记者分页查询文章
	/**
	 * The login, account and password endpoints share the same base, so pointing sytania.host at
	 * another server moves account requests along with the rest.
	 */
	public static String LOGIN = HTTP+"/user/tologin.do";//登录
	public static String PL_VIP = HTTP+"/comment/vipCommentListScroll.do";//VIP评论列表
	public static String PL = HTTP+"/comment/commonCommentListScroll.do";//评论列表
	public static String FBPL = HTTP+"/comment/save.do";//发表评论或回复
	public static String PLDYHFFY = HTTP+"/comment/queryCommentReply.do";//评论的回复分页查询
	public static String TJXWPLHF = HTTP+"/comment/commentReply.do";//提交新闻评论回复
	public static String CZPL = HTTP+"/comment/queryCommentById.do";//查询评论 一条
	public static String DZPL = HTTP+"/comment/praiseComment.do";//点赞评论
	public static String USER = HTTP+"/user/getUserInfo.do";//登录用户信息
	public static String USER_PASSWORD_CHANGE = HTTP+"/user/changePassword.do";//修改用户密码
	public static String SCTJ = HTTP+"/collection/save.do";//收藏提交
	public static String CXSC = HTTP+"/article/isCollection.do";//查询收藏
	public static String SCSC = HTTP+"/collection/deleteUserCollection.do";//删除收藏
	public static String SCFY = HTTP+"/collection/listScroll.do";//收藏分页
	public static String HQ_YZM = HTTP+"/user/signUpSendValiteCodeByEmail.do";//获取邮箱验证码
	public static String HQ_SJYZM = HTTP+"/user/signUpSendValiteCodeByMobile.do";//获取手机验证码
	public static String HQ_WJSJYZM = HTTP+"/user/forgetSendValiteCodeByMobile.do";//忘记密码时获取手机验证码
	public static String HQ_WJYXYZM = HTTP+"/user/forgetSendValiteCode.do";//忘记密码时获取邮箱验证码
	public static String REGISTER = HTTP+"/user/signUpByEmail.do";//邮箱注册
	public static String MobileREGISTER = HTTP+"/user/signUpByMobile.do";//手机注册
	public static String VIP = HTTP+"/user/sendApplyInfo.do";//VIP 提交
	public static String REPORTER = HTTP+"/reporter/signUp.do";//记者招聘提交
	public static String LOGOUT = HTTP+"/user/logout.do";//退出登录
	public static String IMG = HTTP+"/user/upload.do";//提交图片
	public static String IMGMSG = HTTP+"/user/changeUserPicture.do";//修改用户头像
	public static String LBPIC = HTTP+"/article/findRunArticleAll.do";//新闻首页轮播图片
	public static String NICHENG= HTTP+"/user/changeUserAlias.do";//修改用户昵称
	public static String FORGETPSW_PHONE=HTTP+"/user/forgetPasswordByMobile.do";//通过手机验证修改密码
	public static String FORGETPSW_EMAIL=HTTP+"/user/forgetPasswordByEmail.do";//通过邮箱验证修改密码
	/**
	 * This endpoint already carries its query string with appType fixed at 0, so callers adding
	 * parameters must join them with an ampersand rather than a question mark.
	 */
	public static String WELCOMEPAGE=HTTP+"/appguide/queryAppguideByApptype.do?appType=0";//欢迎页面数据信息
	/**
	 * These three point at static resources, a help page, an about page and an upgrade JSON file,
	 * rather than at .do actions.
	 */
	public static String BZXX=HTTP+"/html/company/help.html";//帮助信息
	public static String GYWW=HTTP+"/html/company/about.jsp";//关于我们
	public static String BBSJ=HTTP+"/download/upgrade.json";//版本升级信息
	public static String CXSTFL =HTTP+"/videocategory/listPage.do";//查询视听分类
	public static String CXSTFY =HTTP+"/article/queryArticleVideo.do";//查询视听分页
	public static String SEARCH = HTTP+"/article/searchFindArticleSearchAll.do";//搜索栏目查询
}

/*
 * Holds the app's endpoint addresses as constants, so screens read URLs from one place instead of
 * building them. Most values are formed by joining a base address with a path or query:
 * ServerAddress for the forum module calls, AppIP for the game-platform actions, and FiveAddress
 * for the card and shop calls. Interface fields are implicitly public, static and final, so the
 * entries without an explicit final are constants too. Because the bases are concatenated when the
 * interface is initialized, changing a base changes every URL derived from it.
 */
package com.brivotra.app;

/**
 * 记录当前接口的文件
 * 
 */
public interface URLApiInfo {
	public static String ServerAddress = "http://www.forum-host.example/app/2.2";
	public static String ServerAddress_Base = "http://www.forum-host.example/app";
	/**
	 * Ends with "act/", so each derived constant only appends an action name, for example AppIP +
	 * "GetAppInfo".
	 */
	public static String AppIP =  "http://www.platform-host.example/api_index/index/device/android/version/2.0/mod/app/act/";  //游戏平台集合地址  IP
	public static String baseIP =  "www.forum-host.example"; //首页静态json地址
	/**
	 * Every ServerAddress entry is a query on index.php or plugin.php that picks the server module
	 * through mod= or id=, with extra parameters joined by "&".
	 */
	public static String sendPost = ServerAddress + "/index.php?mod=post";  //编辑话题
	public static String near_getFriend_Url = ServerAddress + "/index.php?mod=space"; //获取用户信息接口
	public static String near_black_Url = ServerAddress + "/index.php?mod=blacklist"; //拉黑
	public static String near_beblack_Url = ServerAddress + "/index.php?mod=blackfriend"; //与我拉黑
	public static String forum_thread = ServerAddress + "/index.php?mod=forum_thread"; //点踩
	public static String push_message = ServerAddress + "/index.php?mod=push_message"; //推送信息
	public static String near_wshinfo = ServerAddress + "/index.php?mod=spacecp"; //获取用户空间信息
	/**
	 * Holds the same string as nearPerson and updateLocation; all three hit the lbs_gotye module.
	 */
	public static String near_ibs_gotye = ServerAddress + "/index.php?mod=lbs_gotye"; //判断是否获取后需要刷新附近的街坊的数据
	public static String praisethread = ServerAddress + "/index.php?mod=praisethread"; //点赞
	public static String nearPerson = ServerAddress + "/index.php?mod=lbs_gotye"; //判断是否获取后需要刷新附近的街坊的数据
	public static String checkReg = ServerAddress + "/index.php?mod=checkreg"; //注册检测重名
	/**
	 * Ends with "areacode=", so callers append the area code value directly.
	 */
	public static String weatherget = "http://www.platform-host.example/weather/index?areacode="; //天气接口
	public static String hotHuoDongUrl = "http://www.platform-host.example/app_api/index/device/ios/version/1.0/mod/activity/act/GetActivityList";//活动接口
	public static String huaiShangWang =  "http://www.portal-host.example/";//门户网站
	public static String haodaibao = ServerAddress + "/index.php?mod=haodaibao&action=login"; //跳转到好贷宝的地址
	public static String official_huodong =  "http://www.platform-host.example/activity_api/get_activity_list"; //官方活动
	public static String updateLocation = ServerAddress + "/index.php?mod=lbs_gotye";//上传地址
	public static String sendFang = "http://house.listing-host.example/article/app/index.php?m=api&a=getarticlelist";  //房源信息
	public static String jifenPresent = ServerAddress + "/plugin.php?id=mocuz_app_exchange:goods&act=list";  //积分兑换
	/**********************************第三方登陆接口*********************************************/
	public static String qqWebClient = ServerAddress + "/index.php?mod=connect&op=qq_redirect";//qq
	public static String weixin_Login_Url = ServerAddress + "/index.php?mod=wechatcheck"; //登陆
	public static String weixin_Zhuce_Url = ServerAddress + "/index.php?mod=wechatlogin"; //注册
	public static String qq_Login_Url = ServerAddress + "/index.php?mod=member_internet";//QQ登陆
	/**
	 * GetAppDetial_URL through GameFenLei_URL each equal AppIP followed by one action name.
	 */
	public static String GetAppDetial_URL = AppIP+"GetAppInfo";  //游戏详情地址
	public static String GetZHuanTiList = AppIP+"GetAppTopicList";  // 专题列表
	public static String GetZHuanTiInfo = AppIP+"GetAppTopicInfo";// 专题详情
	public static String GetPinLin_URL = AppIP+"GetAppCommentList"; // 游戏评论列表
	public static String GetPinLin_Send_URL = AppIP+"AddAppComment"; // 评论游戏
	public static String GameIndex_URL = AppIP+"GetIndexList";  // 首页数据
	public static String GameFenLei_URL = AppIP+"GetAppCategoryList";  // 分类列表
	
	/**
	 * The base ends with "?", so a suffix such as "/api/index" lands after the question mark.
	 * FiveMainInfo_URL becomes ".../card/index.php?/api/index", which puts the route in the query
	 * string.
	 */
	public static String FiveAddress = "https://www.forum-host.example/app/card/index.php?";
	public static String getnewscat = ServerAddress + "/index.php?mod=getnewscat"; // 获取资讯分类
	public static String newthread = ServerAddress + "/index.php?mod=newthread"; // 发布/编辑资讯
	public static String getsharecat = ServerAddress + "/index.php?mod=getsharecat"; // 获取分享分类
	public static String qiandao_sign = ServerAddress + "/index.php?mod=qiandao_sign&ishtml=1"; //签到
	/**
	 * Ends with "mod=", so the caller must append the module name; on its own the URL names no
	 * module.
	 */
	public static String reply = ServerAddress+"/index.php?mod="; //提交回复
	public static String FiveMainInfo_URL = FiveAddress+"/api/index"; //首页信息
	public static String FiveListInfo_URL = FiveAddress+"/api/shop/detail"; //商家商家详情
	public static String NewArrivals_URL =  AppIP+"GetAppList"; //应用列表
	/**
	 * A page size of 20 items. Paged list requests read it as the count per page.
	 */
	public static int perPage = 20;//分页大小
	/**
	 * Five_LOGIN through SHOP_RECORD join FiveAddress with either an /api/ route or a /shopadmin/
	 * route.
	 */
	public final static String Five_LOGIN = FiveAddress+"/shopadmin/index/login";// 商家登陆
	public final static String Five_OPEN = FiveAddress+"/api/user/cardcreate"; // 开通会员
	public final static String Five_CARDINFO = FiveAddress+"/api/card/info";  // 会员信息
	public final static String SHOP_PAY = FiveAddress+"/api/user/pay"; //支付接口
	public final static String CARD_BUY = FiveAddress+"/api/user/buy_record";//充值记录
	public final static String Five_HLEVEL = FiveAddress+"/api/shop/get_level2_list"; //分类列表
	public final static String Five_GETLIST = FiveAddress+"/api/shop/get_list";//商家列表
	public final static String SHOP_PRAISE = FiveAddress+"/api/shop/praise"; //详情里面点赞或取消点赞
	public final static String SHOP_CASTINFO =  FiveAddress+"/shopadmin/index/orderlist";  //消费记录
	public final static String SHOP_ACTCODE = FiveAddress+"/api/user/code"; //获取验证码
	public final static String SHOP_EDPWD = FiveAddress+"/shopadmin/index/password"; //修改密码
	public final static String SHOP_INFO = FiveAddress+"/shopadmin/index/info"; //商家信息
	public final static String SHOP_GETORDER = FiveAddress+"/api/user/createOrder"; //获取电子卡号和系统时间
	public final static String CARD_BUYCARD = FiveAddress+"/api/user/card_record"; //会员卡购买记录
	public final static String SHOP_RECORD = FiveAddress+"/shopadmin/index/record"; //商家判断用户是否消费
	
}

/*
 * Holds app-wide settings as static fields: the API and H5 base addresses, which Java system
 * properties can override when the class first loads, one mutable tab index, and many fixed arrays
 * of menu titles, hint texts, option labels and drawable resource ids. Several arrays have
 * equal-length partners, such as orderMenuTitles and orderMenuIcons, so an index valid in one is
 * valid in the other. The arrays are final only as references, so any caller can still overwrite
 * an element, and every other reader then sees the change.
 */
package qiso.czc.utils.common;

import qiso.czc.activity.czc_version10.R;

/**
 * 项目配置管理类
 */
public class AppConfig {

    /**
     * 网络接口地址
     */
    public static String apiBaseUrl = System.getProperty("czc.apiBaseUrl", "https://www.shop-api.example/controller/app/");
    /**
     * Cuts apiBaseUrl just before its first "app/", so a base ending in /controller/app/ gives a
     * root ending in /controller/. This runs once, at class load, so reassigning apiBaseUrl later
     * leaves rootUrl unchanged. If the configured base has no "app/", indexOf returns -1,
     * substring throws, and class initialization fails.
     */
    public static String rootUrl = apiBaseUrl.substring(0, apiBaseUrl.indexOf("app/"));


    /**
     * H5网络地址
     * */
    public static String  h5Url= System.getProperty("czc.h5Url", "https://h5.shop-api.example/");
    /**
     * 首页选中List
     */
    public static int selectedTab = 0;



    public static final int[] categoryIcons = {R.mipmap.bra_icon_, R.mipmap.underwear_icon_, R.mipmap.homeclothes_icon_, R.mipmap.girdle_icon_
            , R.mipmap.t_shit_icon_, R.mipmap.thermal_underwear_icon_, R.mipmap.falsies_icon_
    };

    /**
     * Three entries, the same count as homeSectionTitles.
     */
    public static final int[] homeSectionIcons = {R.mipmap.home_recommend_img, R.mipmap.home_presalshop, R.mipmap.home_pindanshop
    };


    public static final String[] homeSectionTitles = {"推荐商品", "预售商品", "拼单商品"};

    public static final int[] serviceIcons = {R.mipmap.siut_icon_, R.mipmap.moulding_icon_
            , R.mipmap.sleep_icon_, R.mipmap.sport_icon_, R.mipmap.sex_icon_, R.mipmap.scok_icon_
    };

    public static final int[] productCategoryIcons = {R.mipmap.bra_ ,R.mipmap.underwear_ ,R.mipmap.thermals_
        ,R.mipmap.sleepwear_ , R.mipmap.swimwear_,R.mipmap.vest_, R.mipmap.socks_ ,R.mipmap.body_sculpting_
            ,R.mipmap.chest_paste_,R.mipmap.sex_underwear_ ,R.mipmap.all_collocation_,R.mipmap.scarf_
    };

    public static final String[] orderMenuTitles = {"订单管理", "地址管理", "收藏夹", "我的抵扣券", "帮助中心"
    };

    /**
     * Five icons, the same count as orderMenuTitles; keep the two lengths equal when editing
     * either one.
     */
    public static final int[] orderMenuIcons = {R.mipmap.list_icon_, R.mipmap.adress_icon_
            , R.mipmap.collect_icon_, R.mipmap.favourable_icon_, R.mipmap.help_icon_
    };

    public static final int[] myMenuIcons = {R.mipmap.my_commodity_icon_nor, R.mipmap.my_activity_icon_nor, R.mipmap.my_consultation_icon_nor1
            , R.mipmap.my_customerservice_icon_nor1, R.mipmap.my_sign_icon_nor, R.mipmap.my_help_icon_nor1
    };

    public static final int[] myCompactIcons = {R.mipmap.my_commodity_icon_nor, R.mipmap.my_customerservice_icon_nor, R.mipmap.my_consultation_icon_nor1
            , R.mipmap.my_customerservice_icon_nor1, R.mipmap.my_help_icon_nor1
    };

    public static final int[] paymentIcons = {R.mipmap.mypayment1, R.mipmap.mysupplier2, R.mipmap.mysupplierreceiv4, R.mipmap.mysupplierevaluat3
            , R.mipmap.mysupplierre5
    };

    public static final String[] supplierMenuTitles = {"订单管理", "商品管理", "活动报名", "收支查询", "帮助中心"
    };

    /**
     * Five icons, the same count as supplierMenuTitles; keep the lengths equal.
     */
    public static final int[] supplierMenuIcons = {R.mipmap.list_icon_, R.mipmap.shopbag_icon_
            ,R.mipmap.party_icon_, R.mipmap.expenses_icon_, R.mipmap.help_icon_
    };

    public static final String[] promoTitles = {"全球领先", "多品类强势入驻", "全球领先", "全球领先", "shopmate"
    };

    /**
     * Five entries, the same count as promoTitles.
     */
    public static final String[] promoSubtitles = {"垂直采购平台", "采购更加丰富，货品更加多样", "正品大牌优惠多", "让你采购新品无忧", "精选品牌商品"
    };

    public static final String[] priceRangeLabels = {"0-30万", "30-100万", "100-300万","300-500万","500-1000万","1000万以上"
    };

    public static final String[] areaLabels = {"50平米以下", "50-100平米", "100-200平米","200平米以上"
    };

    public static final String[] locationLabels = {"高档消费区", "步行街", "闹市区","一般商业区"
    };

    public static final String[] storeTypeLabels = {"社区店", "复合店", "专卖店"
    };

    public static final String[] storeCategoryLabels = {"女鞋专卖店", "男鞋专卖店", "男女鞋店","混合店（鞋/箱包/服/饰品等)","箱包店","其它"
    };

    public static final String[] orderStatusLabels = {"待付款", "待拼团", "待收货", "待评价", "退款/售后"
    };

    /**
     * Five entries, the same count as orderStatusLabels.
     */
    public static final String[] orderPaymentStatusLabels = {"未付款", "未发货", "未收货", "交易成功", "退款/售后"
    };

    public static final String[] refundTypeLabels = {"退货退款", "仅退款"
    };

    public static final String[] receiveStatusLabels = {"未收到货", "已收到货"
    };

    public static final String[] lossReasonLabels = {"空包裹/少货", "未按约定时间发货", "快递无跟踪记录", "快递一直未收到"
    };

    public static final String[] returnReasonLabels = {"效果不好/不喜欢", "做工瑕疵", "颜色/款式/型号等描述不符", "商品少件/破损/污渍等", "其他"
    };

    public static final String[] expressCompanies = {"顺丰", "韵达", "EMS", "新邦"
    };


    public static final String[] settingsLabels = {"消息提醒设置", "店铺信息", "安全管理", "清除缓存", "当前版本", "用户协议", "隐私协议"
    };

    public static final int[] supplierIcons={  R.mipmap.supplier1,R.mipmap.termina2,R.mipmap.termina3,R.mipmap.termina4,R.mipmap.termina8,R.mipmap.termina6,R.mipmap.termina6
    };

    public static final String[] serviceLabels = {"服务热线", "在线客服", "意见反馈"
    };

    /**
     * Two icons, the same count as exhibitionLabels.
     */
    public static final int[] cityIcons= {R.mipmap.zhanhui,R.mipmap.city};

    /**
     * 消息分类图标
     **/
    public static final int[] messageIcons = {R.mipmap.system_icon_, R.mipmap.campaign_icon_
            , R.mipmap.shopping_icon_
    };

    /**
     * 消息分类文字
     **/
    public static final String[] messageTitles = {"系统通知", "活动咨询", "交易提醒"
    };



    public static final String[] exhibitionLabels = {"展会信息", "商圈选择"
    };
    public static final String[] favoriteMenuTitles = {"收藏夹", "地址管理", "在线客服", "服务咨询", "签到中心", "帮助中心"
    };
    /**
     * Six hints, the same count as favoriteMenuTitles.
     */
    public static final String[] hintTexts = {"喜欢先收藏一下哦～", "请填写一下地址", "说说你想说的话", "000-00000000", "签到获取积分", "你的困惑，我来帮助"
    };
    public static final String[] manageMenuTitles = {"商品管理", "收支查询", "在线客服", "服务咨询", "帮助中心"
    };
    /**
     * Five hints, the same count as manageMenuTitles.
     */
    public static final String[] supplierHintTexts = {"查看商品管理", "很高兴为您服务", "真诚为您服务", "000-00000000", "你的困惑，我来帮助"
    };
    /**
     * Seven tabs, starting with the all-orders entry; orderStatusTabs below has six.
     */
    public static final String[] allOrderStatusTabs = {"全部", "未付款", "未成团", "未发货", "未收货", "未评价", "交易完成"
    };
    public static final String[] orderStatusTabs = {"全部", "待付款", "待拼团", "待发货", "待收货", "待评价"
    };
    public static final String[] productStatusLabels = {"销售中", "待上架", "待审核"
    };



}

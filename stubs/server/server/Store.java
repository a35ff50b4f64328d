package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The stand-in server's state: seeded from stubs/server/seed.json, then kept in memory. */
public final class Store {

    public static final class User {
        public String userid;
        public String phone;
        public String password;
        public String type;
        public String storeName;
        public String userImg;
        public String channelId;
        public String status;
        /** Why the account can't log in (status "5" rejected: reason and remark; other statuses: message). */
        public String reason;
        public String remark;
        public String message;
        /** What registration and the store information hold: owner, region, street, introducer phones, shop photos. */
        public String userName;
        public String provinceName;
        public String cityName;
        public String areaName;
        public String addressDetail;
        public String introducerPhone;
        public String shopType;
        /** The shop profile completed after login. */
        public String shopArea;
        public String shopSize;
        public String yearTurnover;
        public String mainBrand;
        public List<ShopImage> images = new ArrayList<>();
        /** A supplier's shop (SupplierApi): its kind ("1" factory, "2" brand, "3" wholesaler), picture, profile and full-reduction offer. */
        public String supplierType;
        public String storeImg;
        public String intro;
        public String serviceInfo;
        public String actFullInfo;
        /** An anchor's live-room settings (LiveSettingsApi): its managers, its blacklist and its shield words. */
        public List<LiveMember> liveManagers = new ArrayList<>();
        public List<LiveMember> liveBlacks = new ArrayList<>();
        public List<LiveWord> liveWords = new ArrayList<>();
    }

    /** A user an anchor made a room manager or blacklisted: who, who did it, and when. */
    public static final class LiveMember {
        public String userId;
        public String operatorId;
        public String time;
    }

    /** A shield word of an anchor's rooms: chat lines holding it are masked. */
    public static final class LiveWord {
        public String id;
        public String content;
    }

    /** A shop photo of a registration: its kind (shopTypeId, eName) and the uploaded picture. */
    public static final class ShopImage {
        public String shopTypeId;
        public String eName;
        public String imageUrl;
    }

    public static final class Channel {
        public String categoryId;
        public String categoryName;
    }

    public static final class Version {
        public String status;
        public String version;
        public String versionName;
        public String content;
        public String url;
    }

    /** One goods item of the catalogue; kind: "normal", "seckill", "presell", "groupBuy", "sample", "crossBorder". */
    public static final class Goods {
        public String goodsId;
        public String goodsName;
        public String goodsImg;
        public List<String> carouselImages = new ArrayList<>();
        public String kind;
        public String minPrice;
        public String suggestedPrice;
        public String measurementUnit;
        public String singleMinNum;
        public int saleNum;
        public String qualityId;
        public String qualityName;
        /** The supplier: a user of type "0". */
        public String companyUserId;
        public String brandId;
        public String categoryId;
        public String countryId;
        public String channelId;
        public String createTime;
        public List<Sku> skus = new ArrayList<>();
        /** The product page's terms (ProductApi): the kind's block, tiered prices, freight, detail pictures and parameters. */
        public Seckill seckill;
        public Presell presell;
        public GroupBuy groupBuy;
        public Sample sample;
        public CrossBorder crossBorder;
        /** Tiered prices by quantity ordered; none: the price range of the SKUs. */
        public List<Tier> tiers;
        /** "0" free (supplier), "1" not free, "2" free (platform). */
        public String ifFreePost = "1";
        public String deliveryArea;
        public List<String> detailImages = new ArrayList<>();
        public Map<String, String> parameters = new java.util.LinkedHashMap<>();
        /** "1" on sale; anything else is off the shelf. */
        public String status = "1";

        /** Whether a retailer may see and buy it: the only goods the retailers' lists show. */
        public boolean onSale() {
            return "1".equals(status);
        }

        public int stock() {
            int n = 0;
            for (Sku s : skus) n += s.stock;
            return n;
        }
    }

    public static final class Tier {
        public String orderNum;
        public String price;
    }

    /** A seckill of a goods item: its price, pieces per buyer and time. */
    public static final class Seckill {
        public String seckillId;
        public String price;
        public int quota;
        public String startTime;
        public String endTime;
    }

    /** A presell: a deposit per piece, the deposit window, the final payment window, delivery days after it. */
    public static final class Presell {
        public String payType;
        public String earnest;
        public String startDate;
        public String endDate;
        public String finalStartDate;
        public String finalEndDate;
        public String deliveryDay;
        public int plannedNum;
    }

    /** A group buy: price per piece in a group, people to form one, its time and the groups open now. */
    public static final class GroupBuy {
        public String groupBuyId;
        public String title;
        public String price;
        public int clusterNum;
        public int minQty;
        public int quota;
        public int stock;
        public String startTime;
        /** Seeded to start this many minutes after the seed (startTime is then computed). */
        public int startsIn;
        public String endTime;
        public List<Group> groups = new ArrayList<>();
    }

    /** An open group: who opened it, who joined, and until when it takes members. */
    public static final class Group {
        public String groupId;
        public List<String> memberIds = new ArrayList<>();
        public String endTime;
    }

    /** A sample a retailer may order once, one piece. */
    public static final class Sample {
        public String sampleId;
        public String price;
        public int stock;
        public int taken;
        public String freight;
        public String rule;
    }

    /** An imported goods item: where it comes from, how it is shipped (1 domestic, 2 bonded, 3 overseas), its taxes. */
    public static final class CrossBorder {
        public String nativeCountry;
        public String countryImgUrl;
        public int crossBorderType;
        public String importTax;
        public String customsTax;
        public String arrivalDay;
        public String importDetailUrl;
    }

    /** A buyer's evaluation of a goods item. */
    public static final class Evaluation {
        public String goodsId;
        /** The order it was written from (empty for the seed's). */
        public String orderId;
        public String userId;
        public String commentLevel;
        public String commentText;
        public String commentDate;
    }

    /** Something a user collected; type: "1" goods, "2" brand, "3" factory (supplier), "4" news, "5" seckill. */
    public static final class Collect {
        public String userId;
        public String type;
        public String contentId;
    }

    /** A supplier's notice to its buyers, shown on its goods' pages. */
    public static final class Notice {
        public String noticeId;
        public String companyUserId;
        public String title;
        public String content;
    }

    /** A news item users may collect, of a category of the information centre, with its comments. */
    public static final class News {
        public String infoId;
        public String title;
        public String imgUrl;
        public int readNum;
        public int reviewNum;
        public int goodNum;
        public String categoryId;
        public String author;
        public String createDate;
        public String context;
        public String top;
        public List<Map<String, String>> comments = new ArrayList<>();
    }


    /** One colour and size of a goods item, with its own price and stock. */
    public static final class Sku {
        public String skuId;
        public String color;
        public String size;
        public String price;
        public int stock;
    }

    public static final class Brand {
        public String brandId;
        public String brandName;
        public String logoImg;
        public String brandImg;
        public String letter;
        public String countryId;
        public String countryName;
        public String areaId;
        /** The supplier that sells the brand. */
        public String companyUserId;
    }

    /** A goods category; parentId empty for a main category. */
    public static final class Category {
        public String categoryId;
        public String categoryName;
        public String parentId;
        public String img;
    }

    /** A promotion (activity shop): its goods, until when it runs, its header page. */
    public static final class Activity {
        public String activityId;
        public String title;
        public String img;
        public String headUrl;
        public String endTime;
        public List<String> goodsIds = new ArrayList<>();
        /** Supplier sign-up (SupplierApi): the main category its goods must be of ("" any) and until when suppliers may sign up. */
        public String categoryId;
        public String deadline;
    }

    /** An order of one buyer from one supplier; state: "1" unpaid, "2" paid (to ship), "3" shipped, "4" done, "5" cancelled. */
    public static final class Order {
        public String orderId;
        public String orderNo;
        public String buyerId;
        public String supplierId;
        public String state;
        public List<OrderLine> lines = new ArrayList<>();
        public String freight = "0.00";
        public String total;
        public String addressId;
        public String remark;
        public String createTime;
        public String payTime;
        /** The pay order that pays this order (the app's sourceId). */
        public String payOrderId;
        /** "2" a presale order: the earnest is paid first, the balance (state "12") by balanceDeadline. */
        public String orderPresell;
        public String earnestMoney;
        public String balancePayment;
        public String balanceDeadline;
        public String consignee;
        public String mobile;
        public String address;
        /** The buyer deleted it from his lists. */
        public boolean buyerDeleted;
        public int reminded;
        public boolean receiptDelayed;
        public String expressCompany;
        public String trackingNo;
        public String deliverTime;
        public String groupId;
        public String goodsAmount;
        public String duties = "0.00";
        /** Taken off by the supplier's and the platform's coupons. */
        public String discount = "0.00";
        public List<String> couponIds = new ArrayList<>();
        public String invoice;
        /** The buyer's ID card as it was when imported goods were ordered. */
        public Identity identity;
    }

    /**
     * An after-sale application of a buyer; applyService "1" return and refund, "2" refund only. state: "1" waiting for
     * the seller, "2" agreed (return: waiting for the goods), "3" goods sent back, "4" refunded, "5" rejected,
     * "6" withdrawn, "7" with the service to arbitrate.
     */
    public static final class Refund {
        public String refundId;
        public String orderId;
        public String applyService;
        public String state;
        public String refundReasonId;
        public String msgDesc;
        public String refundFee;
        public String deliveryFee;
        public List<String> imgs = new ArrayList<>();
        /** skuId of the order line and the quantity sent back. */
        public Map<String, Integer> lines = new java.util.LinkedHashMap<>();
        public List<RefundMessage> messages = new ArrayList<>();
        public String expressId;
        public String deliveryId;
        public String backAddress;
        public String createTime;
        public String refundTime;
    }

    /** A message on a refund: who (userType "1" buyer, "0" seller, "2" the service), text, pictures. */
    public static final class RefundMessage {
        public String userType;
        public String text;
        public List<String> imgs = new ArrayList<>();
        public String time;
    }

    public static final class OrderLine {
        public String goodsId;
        public String skuId;
        public int num;
        public String price;
    }

    /** A help topic (helptypeId only) or a help page of a topic (helpId, body; an empty body has no page). */
    public static final class Help {
        public String helpId;
        public String helptypeId;
        public String title;
        public String body;
    }

    /** A message to a user; messageType "1" system notice, "3" trade reminder. */
    public static final class Message {
        public String userId;
        public String messageType;
        public String title;
        public String content;
        public String createTime;
    }

    /** How a user shares goods pictures: shareType "1"/"2"/"3", ifShare "1"/"0", increasePrice. */
    public static final class ShareSetting {
        public String userId;
        public String shareType;
        public String ifShare;
        public String increasePrice;
    }

    /** The user tab's rows (seed-user.json). */
    private static final class UserSeed {
        List<Map<String, String>> members;
        List<Help> helpTypes;
        List<Help> helps;
        List<Message> messages;
        List<ShareSetting> shareSettings;
    }

    /** The home page's own records (stubs/server/seed-home.json); each list row names its channel. */
    public static final class Home {
        public List<Banner> banners = new ArrayList<>();
        public List<Slot> slots = new ArrayList<>();
        public Slot seckill;
        public List<News> news = new ArrayList<>();
        /** The information centre's tabs: context (name) and uuid (category id). */
        public List<Map<String, String>> newsCategories = new ArrayList<>();
        public List<LiveSeat> liveSeats = new ArrayList<>();
        public Map<String, String> images = new HashMap<>();
        public Map<String, String> ticket = new HashMap<>();
    }

    /** A home banner: its picture and the advert keyword it opens. */
    public static final class Banner {
        public String flashviewImg;
        public String name;
        public String channelId;
    }

    /** A tile of the home seckill block; secCreateTime is a time of day (the next one counts). */
    public static final class Slot {
        public String activitiesId;
        public String type;
        public String title;
        public String merit;
        public String img;
        public String secCreateTime;
    }

    /** A live entry tile of the home page: jumpType "33" a live room, "42" a live category. */
    public static final class LiveSeat {
        public String image;
        public String jumpType;
        public String jumpContent;
    }

    /** A purchase: one buyer's lines from one supplier; the cart shows it (inCart) on page orderType "1" or "5". */
    public static final class Purchase {
        public String purchaseId;
        public String userId;
        public String supplierId;
        public String orderType;
        public boolean inCart = true;
        public List<PurchaseLine> lines = new ArrayList<>();
    }

    public static final class PurchaseLine {
        public String purchaseProductId;
        public String goodsId;
        public String skuId;
        public int num;
        /** The kind's price (a sample's, a seckill's, a group buy's) where the line was bought at it; else the SKU's. */
        public String price;
    }

    /** A delivery address; sign "1" is the user's default. */
    public static final class Address {
        public String id;
        public String userId;
        public String consignee;
        public String mobile;
        public String postcode;
        public String province;
        public String city;
        public String area;
        public String addressdetail;
        public String sign;
    }

    /** The ID card that imported goods need. */
    public static final class Identity {
        public String userId;
        public String name;
        public String identityCard;
        public String beginTimes;
        public String endTimes;
        public String identityImgFace;
        public String identityImgBack;
        public String examine;
    }

    /** A user's coupon: of a supplier, or of the platform (supplierId ""); takes discountMoney off from conditionMoney. */
    public static final class Coupon {
        public String id;
        public String userId;
        public String supplierId;
        public String activityName;
        public String activityType;
        public String discountMoney;
        public String conditionMoney;
        public String remark;
        public String startTime;
        public String endTime;
        public boolean used;
        /** The offered coupon ({@link Ticket}) it was collected from; "" for one given outright. */
        public String ticketId = "";

        public boolean usableFor(java.math.BigDecimal amount) {
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            return !used && amount.compareTo(new java.math.BigDecimal(conditionMoney)) >= 0
                    && startTime.compareTo(now) <= 0 && endTime.compareTo(now) >= 0;
        }
    }

    /**
     * A coupon offered for collecting: a supplier's (supplierId) or the platform's (""); a
     * full-reduction campaign when full. ticketNum can be collected in all, limit by each user.
     */
    public static final class Ticket {
        public String ticketId;
        public String supplierId;
        public String ticketName;
        public String ticketType;
        public String ticketMoney;
        public String conditionMoney;
        public String useKnow;
        public String useType;
        public int ticketNum;
        public int alreadyGetNum;
        public int limit;
        public String startTime;
        public String endTime;
        public boolean full;
        /** Taken off the shelf: no longer collected. */
        public boolean off;
    }

    private static final class CouponSeed {
        List<User> users;
        List<Ticket> tickets;
    }

    private static final class CartSeed {
        List<User> users;
        List<Purchase> purchases;
        List<Address> addresses;
        List<Coupon> coupons;
        List<Order> orders;
    }

    /** The chat's users (seed-chat.json), to find and add as friends. */
    private static final class ChatSeed {
        List<User> users;
    }

    /** A user's wallet: the balance, the pay password (md5 of md5 of the six digits, empty until set), records and bank cards. */
    public static final class Wallet {
        public String userId;
        public String money = "0.00";
        public String payPass = "";
        /** Newest first. */
        public List<WalletItem> items = new ArrayList<>();
        public List<BankCard> cards = new ArrayList<>();
    }

    /** One record of a wallet: incexpType 0 income, 1 expense; currentMoney is the balance after it. */
    public static final class WalletItem {
        public String walletItemId;
        public int incexpType;
        public String incomeTypeStr;
        public String expTypeStr;
        public String money;
        public String currentMoney;
        public String createTime;
        /** A top-up with an offer: the offer's name, its gift and the gift's instalments. */
        public String recActName;
        public String giveMoney;
        public List<Instalment> gives = new ArrayList<>();
    }

    /** One instalment of a top-up offer's gift; status 1 paid into the wallet, 0 still to come. */
    public static final class Instalment {
        public String installmentNum;
        public int status;
        public String fanxinMoney;
        public String giveUpdateTime;
    }

    public static final class BankCard {
        public String bankName;
        public String cardNo;
    }

    /** A top-up offer: pay money, get giveMoney on top, in installmentNum monthly instalments. */
    public static final class TopupOffer {
        public String recActName;
        public double money;
        public double giveMoney;
        public int defaultStatus;
        public int installmentNum;
    }

    /** A top-up waiting for its payment; state "0" unpaid, "1" paid. */
    public static final class Recharge {
        public String payId;
        public String userId;
        public String money;
        public String giveMoney;
        public String recActName;
        public int installmentNum;
        public String state = "0";
    }

    /** The live pages' own records (stubs/server/seed-live.json): category tabs, banners, tips and rooms. */
    public static final class Live {
        public List<Map<String, String>> navigation = new ArrayList<>();
        public List<Map<String, Object>> banners = new ArrayList<>();
        public String shopTips;
        public String shopTipsOnLine;
        public List<LiveRoom> rooms = new ArrayList<>();
        /** The anchors each user follows: userId -> anchor user ids. */
        public Map<String, java.util.Set<String>> stars = new HashMap<>();
        /** The anchors' info cards (LiveSettingsApi) and the backgrounds a card may take. */
        public List<LiveCard> cards = new ArrayList<>();
        public List<LiveCardBg> cardBgs = new ArrayList<>();
        /** The live home's watch reward, given once to each user who receives it. */
        public LiveReward reward;
        public java.util.Set<String> rewarded = new java.util.HashSet<>();
        /** The new users' watch-time coupons, and per user the types watched to the end and received. */
        public List<LiveTicket> newUserTickets = new ArrayList<>();
        public Map<String, java.util.Set<String>> watched = new HashMap<>();
        public Map<String, java.util.Set<String>> received = new HashMap<>();
        /** The report categories (name, list of reportType, reportContent) and the reports made. */
        public List<Map<String, Object>> reportTypes = new ArrayList<>();
        public List<Map<String, String>> reports = new ArrayList<>();
        /** Users of the live part (merged into the store's users). */
        List<User> users = new ArrayList<>();
    }

    /** An info card an anchor shows in the room: its texts and its background. */
    public static final class LiveCard {
        public String id;
        public String userId;
        public String title;
        public String subTitle;
        public String content;
        public String backgroudStaticId;
    }

    /** A background of info cards: its picture and its three colours (#RRGGBB). */
    public static final class LiveCardBg {
        public String id;
        public String url;
        public String firstColor;
        public String secondColor;
        public String thirdColor;
    }

    /** A watch reward: a red packet into the wallet and coupons worth ticketTotalMoney (from conditionMoney). */
    public static final class LiveReward {
        public String redPackage;
        public String ticketTotalMoney;
        public String conditionMoney;
    }

    /** A live room: status 0 announced (starting startsIn minutes after the seed), 1 on air, 2 ended. */
    public static final class LiveRoom {
        public String id;
        public String userId;
        public String nickName;
        public String classifyId;
        public String title;
        public String notice;
        public String systemNotice;
        public String preStartTime;
        public int startsIn;
        /** Minutes an announced room waits for a late anchor before it closes. */
        public int endAfterTime = 30;
        public int status;
        public int deleteFlag;
        public long viewCount;
        public long likeNum;
        /** What the anchor set when creating it (AnchorApi): cover, session, quality, pinned reminder; when it went on air (ms). */
        public String coverUrl;
        public String fieldId;
        public String videoQuality;
        public String ifPushAll;
        public long shareNum;
        public long startedAt;
        public List<String> sensitiveWords = new ArrayList<>();
        public List<LiveGoods> goods = new ArrayList<>();
        public List<LiveTicket> tickets = new ArrayList<>();
        /** Users muted in the room, and those who asked to be reminded of its start. */
        public java.util.Set<String> muted = new java.util.HashSet<>();
        public java.util.Set<String> reminders = new java.util.HashSet<>();
        /** The viewers in the room now (LiveManageApi), in the order they came in. */
        public List<String> audience = new ArrayList<>();
    }

    /** A catalogue goods item in a room: status 1 on sale, explainStatus 1 being explained, mainStatus 1 the main one. */
    public static final class LiveGoods {
        public String goodsId;
        public int status;
        public int explainStatus;
        public int mainStatus;
        /** The goods' own coupon (LiveManageApi): ticketStatus 0 none, 1 to hand out, 3 handed out. */
        public String ticketId;
        public int ticketStatus;
    }

    /** A coupon an anchor pushes in the room: stock pieces, one a user; a new user's watch coupon: type, after minutes. */
    public static final class LiveTicket {
        public String ticketId;
        public String type;
        public int minutes;
        public String ticketName;
        public String ticketMoney;
        public String conditionMoney;
        public int stock;
        public List<String> takers = new ArrayList<>();
        public String describe;
        public String validStartTime;
        public String validEndTime;
    }

    /** A paid live-selling session a user may buy; buyers are the users who bought it. */
    public static final class LiveSession {
        public String liveSessionId;
        public String sessionDate;
        public String title;
        public String startTime;
        public String endTime;
        public String price;
        public List<String> buyers = new ArrayList<>();
        /** A session seeded relative to the seed (seed-anchor.json): starting startsIn minutes after it, lasting lasts minutes. */
        public int startsIn;
        public int lasts;
    }

    /** A supplier as an anchor (seed-anchor.json): agreed to the live rules; identity check "0" none, "1" checking, "2" passed, "3" failed. */
    public static final class Anchor {
        public String userId;
        public boolean agreed;
        public String authStatus = "0";
    }

    private static final class AnchorSeed {
        List<User> users;
        List<Anchor> anchors;
        List<LiveSession> liveSessions;
    }

    /** An order of live sessions waiting for its payment; state "1" unpaid, "2" paid. */
    public static final class LiveSessionOrder {
        public String liveSessionOrderId;
        public String userId;
        public List<String> ids = new ArrayList<>();
        public String total;
        public String state = "1";
    }

    private static final class PaySeed {
        List<User> users;
        List<Wallet> wallets;
        List<Order> orders;
        List<TopupOffer> topupOffers;
        List<Purchase> purchases;
        List<Address> addresses;
        List<Recharge> recharges;
        List<LiveSession> liveSessions;
    }

    private static final class Seed {
        List<User> users;
        List<Channel> channels;
        Version version;
    }

    /** A retailer's trust (payment) application to a supplier; status "1" pending, "2" approved, "3" rejected. */
    public static final class Application {
        public String applyId;
        public String supplierId;
        public String userId;
        public String applyDesc;
        public String status;
        public String remark;
    }

    private static final class LiveManageSeed {
        List<User> users;
        List<LiveRoom> rooms;
    }

    private static final class LiveSettingsSeed {
        List<User> users;
        List<LiveRoom> rooms;
        List<LiveCard> cards;
        List<LiveCardBg> cardBgs;
    }

    private static final class SupplierSeed {
        List<User> profiles;
        List<Application> applications;
        List<Activity> activities;
    }

    private static final class ProductSeed {
        List<Evaluation> evaluations;
        List<Collect> collects;
        List<News> news;
        List<Notice> notices;
    }


    private static final class Catalogue {
        List<Goods> goods;
        List<Brand> brands;
        List<Category> categories;
        List<Activity> activities;
        Map<String, Integer> searches;
    }

    public final List<User> users;
    public final List<Channel> channels;
    public Version version;
    public final List<Goods> goods;
    public final List<Brand> brands;
    public final List<Category> categories;
    public final List<Activity> activities;
    public final List<Order> orders = new java.util.concurrent.CopyOnWriteArrayList<>(); // tests read it while the server adds
    /** Keyword search: each user's keywords (oldest first), and how often each keyword was searched. */
    public final Map<String, List<String>> searchHistory = new HashMap<>();
    public final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    /** userId -> member level "1".."10". */
    public final Map<String, String> memberLevels = new HashMap<>();
    public final List<Help> helpTypes;
    public final List<Help> helps;
    public final List<Message> messages;
    public final List<ShareSetting> shareSettings;
    /** Feedback sent from the settings: uid, content, time. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Evaluation> evaluations;
    public final List<Collect> collects;
    public final List<News> news;
    public final List<Notice> notices;
    public final List<Refund> refunds = new ArrayList<>();
    public final Home home;
    public final List<Purchase> purchases;
    public final List<Address> addresses;
    public final List<Identity> identities = new ArrayList<>();
    public final List<Coupon> coupons;
    public final List<Application> applications;
    public final List<Ticket> tickets;
    /** The days (yyyy-MM-dd) each user signed in on, oldest first. */
    public final Map<String, List<String>> signs = new HashMap<>();
    /** The points each user earned by signing in. */
    public final Map<String, Integer> points = new HashMap<>();
    private int lastId = 90000;
    public final Map<String, Wallet> wallets = new HashMap<>();
    public final List<TopupOffer> topupOffers;
    public final List<Recharge> recharges = new ArrayList<>();
    public final List<LiveSession> liveSessions = new ArrayList<>();
    public final List<LiveSessionOrder> liveSessionOrders = new ArrayList<>();
    public final Live live;
    public final List<Anchor> anchors;
    /** The server's root URL, written as {server} in the seed files. */
    public final String root;
    /** A login token: whose, and until when (ms) it opens requests; login/autoLogin renews it. */
    public static final class Token {
        public final String userId;
        public long expiresAt;

        Token(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    public static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;
    public final Map<String, Token> tokens = new HashMap<>();
    /** Push registrations: phone -> registration id. */
    public final Map<String, String> registrations = new HashMap<>();
    /** Devices that collect messages. */
    public final java.util.Set<String> deliverIds = new java.util.HashSet<>();
    /** SMS codes sent: phone -> the last code. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Every request the server took, newest last: path and parameters. A reader (a test, while the
     * app sends) goes through a copy: its streams and sub-lists are not changed under it.
     */
    public final List<Map<String, String>> requests = new java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>() {
        @Override
        public List<Map<String, String>> subList(int from, int to) {
            return new ArrayList<>(this).subList(from, to);
        }
    };

    Store(String root) {
        this.root = root;
        Seed seed = load("seed.json", Seed.class);
        users = seed.users;
        users.addAll(load("seed-account.json", Seed.class).users);
        channels = seed.channels;
        version = seed.version;
        Catalogue catalogue = load("seed-goods.json", Catalogue.class);
        goods = catalogue.goods;
        for (Goods g : goods) {
            if (g.groupBuy != null && g.groupBuy.startsIn > 0) g.groupBuy.startTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + g.groupBuy.startsIn * 60000L));
        }
        brands = catalogue.brands;
        categories = catalogue.categories;
        activities = catalogue.activities;
        searchCounts.putAll(catalogue.searches);
        UserSeed user = load("seed-user.json", UserSeed.class);
        for (Map<String, String> m : user.members) memberLevels.put(m.get("userId"), m.get("memberLevel"));
        helpTypes = user.helpTypes;
        helps = user.helps;
        messages = user.messages;
        shareSettings = user.shareSettings;
        ProductSeed product = load("seed-product.json", ProductSeed.class);
        evaluations = product.evaluations;
        collects = product.collects;
        news = product.news;
        notices = product.notices;
        home = load("seed-home.json", Home.class);
        news.addAll(home.news);
        CartSeed cart = load("seed-cart.json", CartSeed.class);
        users.addAll(cart.users);
        purchases = cart.purchases;
        addresses = cart.addresses;
        coupons = cart.coupons;
        CouponSeed couponSeed = load("seed-coupons.json", CouponSeed.class);
        users.addAll(couponSeed.users);
        tickets = couponSeed.tickets;
        orders.addAll(cart.orders);
        users.addAll(load("seed-chat.json", ChatSeed.class).users);
        PaySeed pay = load("seed-pay.json", PaySeed.class);
        users.addAll(pay.users);
        orders.addAll(pay.orders);
        for (Wallet w : pay.wallets) wallets.put(w.userId, w);
        topupOffers = pay.topupOffers;
        purchases.addAll(pay.purchases);
        addresses.addAll(pay.addresses);
        recharges.addAll(pay.recharges);
        liveSessions.addAll(pay.liveSessions);
        SupplierSeed supplier = load("seed-supplier.json", SupplierSeed.class);
        applications = supplier.applications;
        for (Activity signUp : supplier.activities) {
            for (Activity a : activities) {
                if (a.activityId.equals(signUp.activityId)) {
                    a.categoryId = signUp.categoryId;
                    a.deadline = signUp.deadline;
                }
            }
        }
        for (User profile : supplier.profiles) {
            User u = userById(profile.userid);
            u.supplierType = profile.supplierType;
            u.storeImg = profile.storeImg;
            u.intro = profile.intro;
            u.addressDetail = profile.addressDetail;
            u.serviceInfo = profile.serviceInfo;
            u.actFullInfo = profile.actFullInfo;
        }
        live = load("seed-live.json", Live.class);
        LiveSettingsSeed liveSettings = load("seed-live-settings.json", LiveSettingsSeed.class);
        users.addAll(liveSettings.users);
        live.rooms.addAll(liveSettings.rooms);
        live.cards = liveSettings.cards;
        live.cardBgs = liveSettings.cardBgs;
        users.addAll(live.users);
        for (LiveRoom r : live.rooms) {
            if (r.startsIn > 0) r.preStartTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + r.startsIn * 60000L));
        }
        AnchorSeed anchor = load("seed-anchor.json", AnchorSeed.class);
        users.addAll(anchor.users);
        anchors = anchor.anchors;
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (LiveSession s : anchor.liveSessions) {
            long start = System.currentTimeMillis() + s.startsIn * 60000L;
            s.startTime = time.format(new java.util.Date(start));
            s.endTime = time.format(new java.util.Date(start + s.lasts * 60000L));
            s.sessionDate = s.startTime.substring(0, 10);
            liveSessions.add(s);
        }
        LiveManageSeed liveManage = load("seed-live-manage.json", LiveManageSeed.class);
        users.addAll(liveManage.users);
        live.rooms.addAll(liveManage.rooms);
        OrderApi.seed(this);
    }

    /** A new id with the given prefix, unique in this server. */
    public synchronized String nextId(String prefix) {
        return prefix + (++lastId);
    }

    /** The user's cart or buy-now line of that id, or null. */
    public PurchaseLine purchaseLine(String userId, String purchaseProductId) {
        for (Purchase p : purchases) {
            if (!p.userId.equals(userId)) continue;
            for (PurchaseLine line : p.lines) {
                if (line.purchaseProductId.equals(purchaseProductId)) return line;
            }
        }
        return null;
    }

    public Purchase purchaseOf(PurchaseLine line) {
        for (Purchase p : purchases) {
            if (p.lines.contains(line)) return p;
        }
        return null;
    }

    /** Removes the line; a purchase left empty goes too. */
    public void removePurchaseLine(String userId, String purchaseProductId) {
        PurchaseLine line = purchaseLine(userId, purchaseProductId);
        if (line == null) return;
        Purchase p = purchaseOf(line);
        p.lines.remove(line);
        if (p.lines.isEmpty()) purchases.remove(p);
    }

    /** Collects the goods for the user (type "1"), once. */
    public void favourite(String userId, String goodsId) {
        for (Collect c : collects) {
            if (c.userId.equals(userId) && "1".equals(c.type) && c.contentId.equals(goodsId)) return;
        }
        Collect c = new Collect();
        c.userId = userId;
        c.type = "1";
        c.contentId = goodsId;
        collects.add(0, c);
    }

    public List<Address> addressesOf(String userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userId.equals(userId)) list.add(a);
        }
        return list;
    }

    public Identity identityOf(String userId) {
        for (Identity i : identities) {
            if (i.userId.equals(userId)) return i;
        }
        return null;
    }

    /** The user's identity record, made empty on first use. */
    public Identity identity(String userId) {
        Identity identity = identityOf(userId);
        if (identity == null) {
            identity = new Identity();
            identity.userId = userId;
            identities.add(identity);
        }
        return identity;
    }

    /** The user's coupons of a supplier ("" for the platform's). */
    public List<Coupon> couponsOf(String userId, String supplierId) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.userId.equals(userId) && c.supplierId.equals(supplierId)) list.add(c);
        }
        return list;
    }

    /** Reads a seed file of stubs/server into the given type; {server} in it becomes the server's root URL. */
    public <T> T load(String file, Class<T> type) {
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/server", file)), StandardCharsets.UTF_8);
            return new Gson().fromJson(text.replace("{server}", root), type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Goods goodsById(String id) {
        for (Goods g : goods) {
            if (g.goodsId.equals(id)) return g;
        }
        return null;
    }

    /** A goods item as the goods lists read it (model qiso.czc.model.cn.Goods). */
    public Map<String, Object> goodsItem(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsId", g.goodsId);
        m.put("goodsName", g.goodsName);
        m.put("goodsImg", g.goodsImg);
        m.put("goodImg1", g.goodsImg);
        m.put("minPrice", g.minPrice);
        m.put("suggestedPrice", g.suggestedPrice);
        m.put("measurementUnit", g.measurementUnit);
        m.put("singleMinNum", g.singleMinNum);
        m.put("saleNum", String.valueOf(g.saleNum));
        m.put("qualityName", g.qualityName);
        m.put("supplyType", "presell".equals(g.kind) ? "2" : "groupBuy".equals(g.kind) ? "3" : "seckill".equals(g.kind) ? "4" : "1");
        m.put("objectId", g.seckill != null ? g.seckill.seckillId : g.groupBuy != null ? g.groupBuy.groupBuyId : "");
        m.put("countryImgUrl", g.crossBorder == null ? "" : g.crossBorder.countryImgUrl);
        m.put("availableStockNum", String.valueOf(g.stock()));
        BigDecimal minNum = new BigDecimal(g.singleMinNum);
        if (g.presell != null) {
            m.put("earnest", g.presell.earnest);
            m.put("presellPayType", g.presell.payType);
            m.put("minEarnestAmount", new BigDecimal(g.presell.earnest).multiply(minNum).toPlainString());
            m.put("minTotalAmount", new BigDecimal(g.minPrice).multiply(minNum).toPlainString());
        }
        if (g.sample != null) {
            m.put("samplePrice", g.sample.price);
            m.put("sampleDiscountStr", "立省" + new BigDecimal(g.minPrice).subtract(new BigDecimal(g.sample.price)).toPlainString() + "元");
        }
        return m;
    }

    /**
     * Goods sorted by the lists' sortType: 1 composite (newest first), 2 price up, 3 sales,
     * 4 price down, 5 quality (only qualityId's goods).
     */
    public List<Goods> sorted(List<Goods> list, String sortType, String qualityId) {
        List<Goods> out = new ArrayList<>(list);
        if ("5".equals(sortType) && qualityId != null && !qualityId.isEmpty() && !"0".equals(qualityId)) {
            out.removeIf(g -> !qualityId.equals(g.qualityId));
        }
        Comparator<Goods> price = Comparator.comparing(g -> new BigDecimal(g.minPrice));
        if ("2".equals(sortType)) out.sort(price);
        else if ("4".equals(sortType)) out.sort(price.reversed());
        else if ("3".equals(sortType)) out.sort(Comparator.comparingInt((Goods g) -> g.saleNum).reversed());
        else out.sort(Comparator.comparing((Goods g) -> g.createTime).reversed());
        return out;
    }

    /** Page {@code page} (from 1) of {@code size} rows; a page past the end is empty. */
    public static <T> List<T> page(List<T> list, String page, int size) {
        int p = page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min(list.size(), (p - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    public Brand brandById(String id) {
        for (Brand b : brands) {
            if (b.brandId.equals(id)) return b;
        }
        return null;
    }

    public Order orderById(String id) {
        for (Order o : orders) {
            if (o.orderId.equals(id)) return o;
        }
        return null;
    }

    /** A group's members: who opened or joined it, and the buyer of each paid order of the group. */
    public List<String> members(Group group) {
        List<String> ids = new ArrayList<>(group.memberIds);
        for (Order o : orders) {
            if (group.groupId.equals(o.groupId) && o.payTime != null && !ids.contains(o.buyerId)) ids.add(o.buyerId);
        }
        return ids;
    }

    /** The user's wallet, made empty on first use. */
    public Wallet wallet(String userId) {
        Wallet w = wallets.get(userId);
        if (w == null) {
            w = new Wallet();
            w.userId = userId;
            wallets.put(userId, w);
        }
        return w;
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    public User userById(String id) {
        for (User u : users) {
            if (u.userid.equals(id)) return u;
        }
        return null;
    }

    public String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(userId, System.currentTimeMillis() + TOKEN_LIFE));
        return token;
    }
}

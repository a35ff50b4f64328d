package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The brand tab and the brand pages: banners, countries, areas, brand walls, one brand's info and goods. */
final class BrandApi {

    private BrandApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // The brand tab: the preference banner is the picture of the best-selling brand.
        server.on("brandZone/getBrandPreferenceImg", p -> {
            List<String> urls = new ArrayList<>();
            for (Store.Brand b : byRank(store)) urls.add(b.brandImg);
            return urls.subList(0, Math.min(1, urls.size()));
        });

        // The two logos: the weekly big brand (best-selling) and the best high-quality brand.
        server.on("brandZone/getBrandHomeLogo", p -> {
            List<Object> answer = new ArrayList<>();
            List<Store.Brand> ranked = byRank(store);
            List<Store.Brand> quality = highQuality(store);
            if (!ranked.isEmpty() && !quality.isEmpty()) {
                Map<String, String> logo = new LinkedHashMap<>();
                logo.put("bigBrandLogo", ranked.get(0).brandImg);
                logo.put("highBrandLogo", quality.get(0).brandImg);
                answer.add(logo);
            }
            return answer;
        });

        server.on("brandZone/getBrandCountry", p -> {
            Map<String, String> countries = new LinkedHashMap<>();
            for (Store.Brand b : store.brands) countries.putIfAbsent(b.countryId, b.countryName);
            List<Object> answer = new ArrayList<>();
            for (Map.Entry<String, String> c : countries.entrySet()) {
                Map<String, String> country = new LinkedHashMap<>();
                country.put("countryId", c.getKey());
                country.put("countryName", c.getValue());
                answer.add(country);
            }
            return answer;
        });

        server.on("brandZone/getBrandPage", p -> {
            List<Object> answer = new ArrayList<>();
            for (Store.Brand b : store.brands) {
                Map<String, String> page = new LinkedHashMap<>();
                page.put("brandCompanyId", b.brandId);
                page.put("brandLookImg", b.brandImg);
                answer.add(page);
            }
            return answer;
        });

        // The weekly big brand: its goods by page, and its H5 top page (already carrying a query).
        server.on("esSearch/bigBrand", p -> {
            List<Store.Brand> ranked = byRank(store);
            if (ranked.isEmpty()) return null;
            Store.Brand brand = ranked.get(0);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("brandCompanyId", brand.brandId);
            answer.put("bigBrandH5", "h5/bigBrand.html?brandCompanyId=" + brand.brandId);
            answer.put("products", items(store, Store.page(store.sorted(goodsOf(store, brand.brandId), "3", null), p.get("pageCount"), 20)));
            return answer;
        });

        // The brands of one area (or all brands) whose first letter lies between begin and end.
        server.on("found/showAreaBrands", p -> tiles(store, p.get("areaId"), p.get("begin"), p.get("end")));
        // The old brand list: the brand areas that hold a brand whose first letter lies between begin and end.
        server.on("found/showBrands", p -> areas(store, p.get("begin"), p.get("end")));
        server.on("found/showAreas", p -> areas(store, null, null));

        // The brand wall: a brand's best-selling goods picture and its logo, 20 brands a page.
        server.on("brand/getBrandcontent", p -> {
            List<Object> answer = new ArrayList<>();
            for (Store.Brand b : Store.page(store.brands, p.get("pageCount"), 20)) {
                List<Store.Goods> goods = store.sorted(goodsOf(store, b.brandId), "3", null);
                Map<String, String> brand = new LinkedHashMap<>();
                brand.put("brandId", b.brandId);
                brand.put("logoImg", b.logoImg);
                brand.put("goodsImg", goods.isEmpty() ? b.brandImg : goods.get(0).goodsImg);
                answer.add(brand);
            }
            return answer;
        });

        // All brands (or one area's) grouped by first letter.
        server.on("found/showAllBrands", p -> {
            Map<String, List<Object>> groups = new java.util.TreeMap<>();
            for (Store.Brand b : store.brands) {
                if (p.get("areaId") != null && !p.get("areaId").equals(b.areaId)) continue;
                Map<String, String> link = new LinkedHashMap<>();
                link.put("uuid", b.brandId);
                link.put("context", b.brandName);
                groups.computeIfAbsent(b.letter.toUpperCase(), k -> new ArrayList<>()).add(link);
            }
            List<Object> answer = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("first", e.getKey());
                group.put("linkList", e.getValue());
                answer.add(group);
            }
            return answer;
        });

        // A brand category page: the category and the brands with goods in it or its subcategories.
        server.on("brandZone/getBrandCateSelectRecSon", p -> {
            Store.Category category = null;
            for (Store.Category c : store.categories) {
                if (c.categoryId.equals(p.get("categoryId"))) category = c;
            }
            if (category == null) throw new ApiServer.Failure("FAIL", "分类不存在", "1");
            List<Object> brands = new ArrayList<>();
            for (Store.Brand b : store.brands) {
                for (Store.Goods g : goodsOf(store, b.brandId)) {
                    if (GoodsListApi.inCategory(store, g, category.categoryId)) {
                        Map<String, String> item = new LinkedHashMap<>();
                        item.put("brandCompanyId", b.brandId);
                        item.put("logoImg", b.logoImg);
                        brands.add(item);
                        break;
                    }
                }
            }
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("categoryImg", category.img);
            home.put("categoryName", category.categoryName);
            home.put("brand", brands);
            return Collections.singletonList(home);
        });

        // One brand's header: the brand and the supplier that sells it.
        server.on("found/showBrandInfo", p -> {
            Store.Brand b = store.brandById(p.get("brandCompanyId"));
            if (b == null) throw new ApiServer.Failure("FAIL", "品牌不存在", "1");
            Store.User company = store.userById(b.companyUserId);
            int brands = 0;
            for (Store.Brand other : store.brands) {
                if (other.companyUserId.equals(b.companyUserId)) brands++;
            }
            Map<String, String> info = new LinkedHashMap<>();
            info.put("brandCompanyId", b.brandId);
            info.put("companyUserId", b.companyUserId);
            info.put("companyName", company == null ? b.brandName : company.storeName);
            info.put("logoImg", b.logoImg);
            info.put("storeImg", b.brandImg);
            info.put("intro", b.brandName + "：" + (company == null ? "" : company.storeName) + "旗下品牌");
            info.put("address", company == null ? "" : company.addressDetail);
            info.put("serviceInfo", company == null ? "" : company.serviceInfo);
            info.put("goodsQuantity", String.valueOf(goodsOf(store, b.brandId).size()));
            info.put("brandNum", String.valueOf(brands));
            return info;
        });

        // The quality grades of the goods, for the 品质 list of every goods list.
        server.on("goodsQuality/getQualityList", p -> {
            Map<String, Object> grades = new java.util.TreeMap<>();
            for (Store.Goods g : store.goods) {
                Map<String, String> grade = new LinkedHashMap<>();
                grade.put("qualityId", g.qualityId);
                grade.put("qualityName", g.qualityName);
                grades.putIfAbsent(g.qualityId, grade);
            }
            return new ArrayList<>(grades.values());
        });

        // Whether the user collected the brand or supplier (type "2" brand, "3" factory): the answer is a boolean.
        server.on("usercollect/brandAndCompanyCollectNY", p -> ProductApi.collected(store, p.get("userId"), p.get("type"), p.get("contentId")));

        // One brand's goods, sorted and paged as the list asks.
        server.on("esSearch/brand", p -> items(store, Store.page(store.sorted(goodsOf(store, p.get("brandCompanyId")),
                p.get("sortType"), p.get("qualityId")), p.get("pageCount"), 20)));

        // High-quality brands: brands whose goods are all of the first quality grade, with their goods.
        server.on("brandZone/getHighQualityBrand", p -> fingerposts(store, Store.page(highQuality(store), p.get("pageCount"), 20)));

        // Brand optimisation: every brand with its best-selling goods first.
        server.on("brandZone/getBrandOptimization", p -> fingerposts(store, Store.page(byRank(store), p.get("pageCount"), 20)));

        // Brand preference: the promotions, newest ending last, with the preference banner on top.
        server.on("brandZone/getBrandPreference", p -> {
            List<Object> list = new ArrayList<>();
            for (Store.Activity a : Store.page(store.activities, p.get("pageCount"), 20)) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("activitiesId", a.activityId);
                item.put("activitiesTitle", a.title);
                item.put("activitiesImage", a.img);
                item.put("activitiesEndsStr", a.endTime);
                list.add(item);
            }
            List<Store.Brand> ranked = byRank(store);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("headurl", ranked.isEmpty() ? "" : ranked.get(0).brandImg);
            answer.put("list", list);
            return answer;
        });
    }

    static List<Store.Goods> goodsOf(Store store, String brandId) {
        List<Store.Goods> out = new ArrayList<>();
        for (Store.Goods g : store.goods) {
            if (g.onSale() && g.brandId.equals(brandId)) out.add(g);
        }
        return out;
    }

    private static int sales(Store store, Store.Brand b) {
        int n = 0;
        for (Store.Goods g : goodsOf(store, b.brandId)) n += g.saleNum;
        return n;
    }

    /** The brands, best-selling first. */
    private static List<Store.Brand> byRank(Store store) {
        List<Store.Brand> out = new ArrayList<>(store.brands);
        out.sort((a, b) -> sales(store, b) - sales(store, a));
        return out;
    }

    private static List<Store.Brand> highQuality(Store store) {
        List<Store.Brand> out = new ArrayList<>();
        for (Store.Brand b : byRank(store)) {
            List<Store.Goods> goods = goodsOf(store, b.brandId);
            if (!goods.isEmpty() && goods.stream().allMatch(g -> "1".equals(g.qualityId))) out.add(b);
        }
        return out;
    }

    private static List<Object> fingerposts(Store store, List<Store.Brand> brands) {
        List<Object> answer = new ArrayList<>();
        for (Store.Brand b : brands) {
            answer.add(Collections.singletonMap("products", items(store, store.sorted(goodsOf(store, b.brandId), "3", null))));
        }
        return answer;
    }

    private static List<Object> areas(Store store, String begin, String end) {
        Map<String, Object> areas = new LinkedHashMap<>();
        for (Store.Brand b : store.brands) {
            if (!inRange(b, begin, end)) continue;
            Map<String, String> area = new LinkedHashMap<>();
            area.put("uuid", b.areaId);
            area.put("imgUrl", store.root + "img/area-" + b.areaId + ".png");
            areas.putIfAbsent(b.areaId, area);
        }
        return new ArrayList<>(areas.values());
    }

    private static boolean inRange(Store.Brand b, String begin, String end) {
        String letter = b.letter.toLowerCase();
        return (begin == null || letter.compareTo(begin) >= 0) && (end == null || letter.compareTo(end) <= 0);
    }

    private static List<Object> tiles(Store store, String areaId, String begin, String end) {
        List<Object> answer = new ArrayList<>();
        for (Store.Brand b : store.brands) {
            if (areaId != null && !areaId.equals(b.areaId) || !inRange(b, begin, end)) continue;
            Map<String, String> tile = new LinkedHashMap<>();
            tile.put("uuid", b.brandId);
            tile.put("imgUrl", b.logoImg);
            answer.add(tile);
        }
        return answer;
    }

    static List<Object> items(Store store, List<Store.Goods> goods) {
        List<Object> out = new ArrayList<>();
        for (Store.Goods g : goods) out.add(store.goodsItem(g));
        return out;
    }
}

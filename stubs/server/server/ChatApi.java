package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat's endpoints: a supplier's goods to send as a card in a chat.
 */
final class ChatApi {

    private ChatApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // the supplier of the chat's goods, newest first, filtered by the words typed, paged
        server.on("esSearch/im", p -> {
            String supplier = p.getOrDefault("supplierAccId", "").replace("kiso-", "");
            String words = p.getOrDefault("searchContent", "").trim();
            List<Store.Goods> found = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                if (g.companyUserId.equals(supplier) && g.goodsName.contains(words)) found.add(g);
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (Store.Goods g : Store.page(store.sorted(found, "1", null), p.get("pageCount"),
                    Integer.parseInt(p.getOrDefault("pageSize", "20")))) {
                page.add(store.goodsItem(g));
            }
            return page;
        });
    }
}

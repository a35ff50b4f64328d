/*
 * Home flash-sale slot and activity list, both built from Item; its create and system times are
 * Strings.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 首页秒杀与活动位
 */
public class HomeSeckillActivity {

    public Item seckill;
    public List<Item> activity;

    public static class Item {

        public String activitiesId;
        public String type;
        public String title;
        public String merit;
        public String img;
        public String secCreateTime;
        public String secSystemTime;
    }
}

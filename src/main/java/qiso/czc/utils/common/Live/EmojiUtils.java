/*
 * Holds a fixed table from bracketed emoji tags such as "[微笑]" to drawable resource IDs in
 * R.mipmap, filled once in a static initializer when the class loads. Callers either take the
 * whole table, whose insertion order gives a stable emoji order for display, or look up a single
 * tag and get -1 when it is unknown. Both methods read the same static map, so no setup call is
 * needed before use.
 */
package qiso.czc.utils.common.Live;

import java.util.LinkedHashMap;

import qiso.czc.activity.czc_version10.R;

public class EmojiUtils {
    /**
     * A LinkedHashMap keeps the 50 entries in the order of the put calls below, so iterating it
     * yields the tags in exactly that order, which a plain HashMap would not. Keys must match
     * exactly, including the square brackets.
     */
    private static LinkedHashMap<String,Integer> EMOTION_CLASSIC_MAP = new LinkedHashMap<String,Integer>();
    static{
        // Each put adds one tag. Reusing an existing key would replace that tag's icon in place
        // without moving its position in the order.
        EMOTION_CLASSIC_MAP.put("[微笑]", R.mipmap.icon_face_weixiao);
        EMOTION_CLASSIC_MAP.put("[憨笑]", R.mipmap.icon_face_hanxiao);
        EMOTION_CLASSIC_MAP.put("[大笑]", R.mipmap.icon_face_daxiao);
        EMOTION_CLASSIC_MAP.put("[哭泣]", R.mipmap.icon_face_kuqi);
        EMOTION_CLASSIC_MAP.put("[笑脸]", R.mipmap.icon_face_xiaolian);
        EMOTION_CLASSIC_MAP.put("[呲牙]", R.mipmap.icon_face_ziya);
        EMOTION_CLASSIC_MAP.put("[鼓掌]", R.mipmap.icon_face_guzhang);
        EMOTION_CLASSIC_MAP.put("[啵啵]", R.mipmap.icon_face_bobo);
        EMOTION_CLASSIC_MAP.put("[亲亲]", R.mipmap.icon_face_qinqin);
        EMOTION_CLASSIC_MAP.put("[坏笑]", R.mipmap.icon_face_huaxiao);
        EMOTION_CLASSIC_MAP.put("[拽]", R.mipmap.icon_face_zhuai);
        EMOTION_CLASSIC_MAP.put("[冷漠]", R.mipmap.icon_face_lengmo);
        EMOTION_CLASSIC_MAP.put("[疑问]", R.mipmap.icon_face_yiwen);
        EMOTION_CLASSIC_MAP.put("[困]", R.mipmap.icon_face_kun);
        EMOTION_CLASSIC_MAP.put("[汗流浃背]", R.mipmap.icon_face_hanliujiabei);
        EMOTION_CLASSIC_MAP.put("[喜极而泣]", R.mipmap.icon_face_xijierqi);
        EMOTION_CLASSIC_MAP.put("[惊讶]", R.mipmap.icon_face_jingya);
        EMOTION_CLASSIC_MAP.put("[帽子]", R.mipmap.icon_face_maozi);
        EMOTION_CLASSIC_MAP.put("[嘴唇]", R.mipmap.icon_face_zuichun);
        EMOTION_CLASSIC_MAP.put("[口红]", R.mipmap.icon_face_kouhong);
        EMOTION_CLASSIC_MAP.put("[包包]", R.mipmap.icon_face_baobao);
        EMOTION_CLASSIC_MAP.put("[戒指]", R.mipmap.icon_face_jiezi);
        EMOTION_CLASSIC_MAP.put("[相爱]", R.mipmap.icon_face_xiangai);
        EMOTION_CLASSIC_MAP.put("[男人]", R.mipmap.icon_face_nanren);
        EMOTION_CLASSIC_MAP.put("[女人]", R.mipmap.icon_face_nvren);
        EMOTION_CLASSIC_MAP.put("[男孩]", R.mipmap.icon_face_nanhai);
        EMOTION_CLASSIC_MAP.put("[女孩]", R.mipmap.icon_face_nvhai);
        EMOTION_CLASSIC_MAP.put("[婴儿]", R.mipmap.icon_face_yinger);
        EMOTION_CLASSIC_MAP.put("[合十]", R.mipmap.icon_face_heshi);
        EMOTION_CLASSIC_MAP.put("[肌肉]", R.mipmap.icon_face_jirou);
        EMOTION_CLASSIC_MAP.put("[握手]", R.mipmap.icon_face_woshou);
        EMOTION_CLASSIC_MAP.put("[右手]", R.mipmap.icon_face_youshou);
        EMOTION_CLASSIC_MAP.put("[左手]", R.mipmap.icon_face_zuoshou);
        EMOTION_CLASSIC_MAP.put("[飞机]", R.mipmap.icon_face_feiji);
        EMOTION_CLASSIC_MAP.put("[地铁]", R.mipmap.icon_face_ditie);
        EMOTION_CLASSIC_MAP.put("[高铁]", R.mipmap.icon_face_gaotie);
        EMOTION_CLASSIC_MAP.put("[警车]", R.mipmap.icon_face_jingche);
        EMOTION_CLASSIC_MAP.put("[出租车]", R.mipmap.icon_face_chuzuche);
        EMOTION_CLASSIC_MAP.put("[公车]", R.mipmap.icon_face_gongche);
        EMOTION_CLASSIC_MAP.put("[船]", R.mipmap.icon_face_chuan);
        EMOTION_CLASSIC_MAP.put("[单车]", R.mipmap.icon_face_danche);
        EMOTION_CLASSIC_MAP.put("[银行]", R.mipmap.icon_face_yinhang);
        EMOTION_CLASSIC_MAP.put("[医院]", R.mipmap.icon_face_yiyuan);
        EMOTION_CLASSIC_MAP.put("[小狗]", R.mipmap.icon_face_xiaogou);
        EMOTION_CLASSIC_MAP.put("[老鼠]", R.mipmap.icon_face_laoshu);
        EMOTION_CLASSIC_MAP.put("[小猪]", R.mipmap.icon_face_xiaozhu);
        EMOTION_CLASSIC_MAP.put("[小牛]", R.mipmap.icon_face_xiaoniu);
        EMOTION_CLASSIC_MAP.put("[蝙蝠]", R.mipmap.icon_face_bianfu);
        EMOTION_CLASSIC_MAP.put("[啤酒]", R.mipmap.icon_face_pijiu);
        EMOTION_CLASSIC_MAP.put("[红旗]", R.mipmap.icon_face_hongqi);

    }

    /**
     * Returns the map itself rather than a copy, so any change a caller makes to it alters what
     * getEmojiByName finds for every later caller.
     */
    public static LinkedHashMap<String, Integer> getAllEmojiData() {
        return EMOTION_CLASSIC_MAP;
    }

    /**
     * 根据名称获取当前表情图标R值，找不到时返回-1
     */
    public static int getEmojiByName(String EmojiName) {
        // A missing tag and a null argument both come back as null here, since LinkedHashMap
        // accepts a null key. So getEmojiByName("[微笑]") gives R.mipmap.icon_face_weixiao, while
        // getEmojiByName("微笑") without brackets gives -1.
        Integer integer = EMOTION_CLASSIC_MAP.get(EmojiName);
        return integer == null ? -1 : integer;
    }
}

/*
 * Spells an int in Chinese numerals. The number is cut into four-digit groups from the low end,
 * each group is spelled with 十/百/千, and 万 or 亿 is added for its position. 零 is inserted where
 * digits are skipped.
 */
package qiso.czc.utils.common.Live;

/**
 * 阿拉伯数字转中文小写数字，例如 1 → "一"，10 → "十"，21 → "二十一"，105 → "一百零五"。
 */
public class NumberConvertUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTION_UNITS = {"", "万", "亿"};

    public static String numberToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + numberToChinese(-number);
        }
        StringBuilder result = new StringBuilder();
        int sectionIndex = 0;
        boolean needZero = false;
        while (number > 0) {
            int section = number % 10000;
            if (needZero) {
                result.insert(0, DIGITS[0]);
            }
            if (section != 0) {
                result.insert(0, sectionToChinese(section) + SECTION_UNITS[sectionIndex]);
            }
            // A 零 goes before a lower group with fewer than four digits: 10005 is handled as group
            // 5 and then group 1, which gives "一万零五".
            needZero = section != 0 && section < 1000 && number >= 10000;
            number /= 10000;
            sectionIndex++;
        }
        String text = result.toString();
        // 10-19 读作"十、十一……"，不说"一十"
        if (text.startsWith("一十")) {
            text = text.substring(1);
        }
        return text;
    }

    private static String sectionToChinese(int section) {
        StringBuilder builder = new StringBuilder();
        // zero starts true, so trailing zeros of a group add nothing, and a run of inner zeros
        // adds a single 零: 1005 gives 一千零五.
        boolean zero = true;
        for (int unit = 0; section > 0; unit++) {
            int digit = section % 10;
            if (digit == 0) {
                if (!zero) {
                    zero = true;
                    builder.insert(0, DIGITS[0]);
                }
            } else {
                zero = false;
                builder.insert(0, DIGITS[digit] + UNITS[unit]);
            }
            section /= 10;
        }
        return builder.toString();
    }
}

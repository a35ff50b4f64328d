/*
 * Turns comment text that embeds mention tags of the form <uid=...> and bracketed emoji names into
 * styled Android text. Each builder splits the text on "<uid=". A tag found in a caller-supplied
 * map (tag to display name) becomes an "@name  " label or a label span. Known emoji names become
 * centred bitmap spans through replaceFaceIcon. toggleEllipsize also builds a collapsed and an
 * expanded version whose click spans swap each other into the TextView, using the view's selected
 * flag to track which one is showing; the edit-box updaters rebuild an input field, report a
 * visible character count and trim the caller's map to the tags still present, while spanToString
 * returns the matching plain text.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qiso.czc.customview.cn.live.IntRange;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenUtils;

/**
 * Desc: TextView显示span文本字符串工具类.
 */
public class SpanStringUtils {

    /**
     * 生成可折叠/展开的Text显示内容.
     * @param context    上下文
     * @param tv         TextView对象
     * @param array      Text的显示内容
     * @param ellipsizeWidth 显示内容的宽度
     * @param maxLines       最大行数
     * @param nameMap        文本下面对应的人名集合
     * @param textBrevity    精简类型的文本内容
     * @param textFull       全文类型的文本内容
     * @param color          链接部分字符颜色
     * @param isBrevity      是否是精简类型
     */
    public static void toggleEllipsize(final Context context, final TextView tv, final String array,
                                       final int ellipsizeWidth, final int maxLines,
                                       final Map<String, String> nameMap, String textBrevity,
                                       String textFull, final int color, boolean isBrevity) {
        // Null or empty text returns at once and leaves the TextView untouched.
        if (!TextUtils.isEmpty(array)) {
            // Collects the start and end offsets in ssAll of every mention label and emoji image,
            // so the truncation point chosen below can be pulled back instead of cutting through
            // one of them.
            final List<IntRange> rangs = new ArrayList<>();
            // ssAll holds the complete styled body. ssBrevity and ssFull are created up front and
            // are final because each click span built later refers to the other builder. Both are
            // filled before any click can reach them.
            final SpannableStringBuilder ssAll = new SpannableStringBuilder();
            final SpannableStringBuilder ssBrevity = new SpannableStringBuilder();
            final SpannableStringBuilder ssFull = new SpannableStringBuilder();
            // Example: "hi<uid=7>there" splits into ["hi", "7>there"]. A text starting with a tag
            // gives an empty first element, hence the emptiness check before appending it.
            String[] contents = array.split("<uid="); //将文本内容中链接文本分隔开来
            if (contents.length > 1) {//说明文本内容中存在链接
                //形如@xxx<uid=xxx>爱发嘀咕<uid=xxx>dfdfdfdf<uid=xxx>了
                if (!TextUtils.isEmpty(contents[0])) {
                    //第一个链接之前的文本
                    int startIndex = ssAll.length();
                    ssAll.append(contents[0]);
                    // startIndex is where the fragment was appended, so emoji matches found inside
                    // the fragment map onto their positions in ssAll.
                    replaceFaceIcon(context, ssAll, contents[0], startIndex, tv, rangs);
                }
                //遍历剩余匹配内容，判断是否存在链接<uid=>,若是存在就高亮显示链接文本，不存在，则连续显示
                for (int i = 1; i < contents.length; i++) {
                    DebugLog.logInfo("QCS", "contents[" + i + "]->" + contents[i]);
                    // Puts back the "<uid=" the split removed. tempUid is everything up to and
                    // including the first ">", e.g. "<uid=7>" from "<uid=7>there".
                    String tempTxt = "<uid=" + contents[i];
                    String tempUid = tempTxt.substring(0, tempTxt.indexOf(">") + 1);
                    // Only tags present in nameMap, which must be non-null once a tag occurs,
                    // become mention labels. Any other tag stays in the text verbatim through the
                    // else branch.
                    if (nameMap.containsKey(tempUid)) {
                        int index = ssAll.length();
                        // The label is appended at index, the current length, so its recorded
                        // range starts exactly where it lands. Mentions here use a fixed blue, not
                        // the color parameter, which styles only the expand and collapse labels.
                        replaceAtUser2(context, ssAll, Color.parseColor("#0080FF"), tempUid, index, nameMap, rangs, true);
                        int faceStartIndex = ssAll.length();
                        // tempUid is a prefix of tempTxt, so indexOf returns 0 and lastContent is
                        // the text after the tag, e.g. "there".
                        String lastContent = tempTxt.substring(tempTxt.indexOf(tempUid) + tempUid.length());
                        ssAll.append(lastContent);
                        replaceFaceIcon(context, ssAll, lastContent, faceStartIndex, tv, rangs);
                    } else {
                        int startIndex = ssAll.length();
                        ssAll.append(tempTxt);
                        replaceFaceIcon(context, ssAll, tempTxt, startIndex, tv, rangs);
                    }
                }
            } else {//文本中不包含链接，直接显示文本
                // Without any tag the whole text is one fragment, and only emoji replacement
                // applies.
                int startIndex = ssAll.length();
                ssAll.append(contents[0]);
                replaceFaceIcon(context, ssAll, contents[0], startIndex, tv, rangs);
            }

            if (null != tv) {
                TextPaint paint = tv.getPaint();

                //判断是否需要生成折叠类型的文本
                StaticLayout staticLayout = new StaticLayout(ssAll, paint,
                        ellipsizeWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                if (staticLayout.getLineCount() > maxLines) {//超过最大行数
                    // getLineStart(maxLines) is the offset of the first line past the limit.
                    // Stepping back one character plus the label length leaves room for
                    // textBrevity on the last permitted line. Example: maxLines 3, fourth line
                    // starting at 120, a four-character label gives pos 115. textBrevity must be
                    // non-null here, since its length is read.
                    int pos = staticLayout.getLineStart(maxLines) - 1 - textBrevity.length();
                    //截断位置落在链接或表情中间时，退回到其起始位置
                    for (IntRange range : rangs) {
                        int min = range.min;
                        // A range that strictly straddles pos pulls the cut back to its start. For
                        // example, an emoji covering 113 to 118 moves pos from 115 to 113. The
                        // ranges are scanned once, in the order they were recorded.
                        if (min < pos && range.max > pos) {
                            pos = min;
                        }
                    }
                    ssBrevity.clear();
                    // subSequence of a SpannableStringBuilder keeps its spans, so mention colours
                    // and emoji images survive in the shortened copy.
                    ssBrevity.append(ssAll.subSequence(0, pos));
                    ssBrevity.append(textBrevity);

                    StyleSpan ssSpan = new StyleSpan(Typeface.BOLD);
                    String theText = textBrevity;
                    // A click on the label in the shortened text shows ssFull and clears selected.
                    // Selected is true while the shortened text is displayed, so the check ignores
                    // a click that arrives in the other state.
                    NoLineCllikcSpan span = new NoLineCllikcSpan() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            if (v.isSelected()) {
                                tv.setText(ssFull); //设置全文字段
                                tv.setSelected(false);
                            }
                        }
                    };
                    ForegroundColorSpan fSpan = new ForegroundColorSpan(color);
                    // The bold, click and colour spans all cover exactly the appended label, from
                    // pos to pos plus its length. Exclusive flags keep text added at either edge
                    // from inheriting them.
                    ssBrevity.setSpan(ssSpan, pos, pos + textBrevity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssBrevity.setSpan(span, pos, pos + theText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssBrevity.setSpan(fSpan, pos, pos + theText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                //生成全文类型的文本
                ssFull.clear();
                // index is the end of the body, where textFull will begin.
                int index = ssAll.length();
                // ssFull always gets the whole styled body. The textFull label is added only when
                // the text overflows, so for short text ssFull is just the body.
                ssFull.append(ssAll.subSequence(0, ssAll.length()));
                //判断是否超过行数显示全文
                if (staticLayout.getLineCount() > maxLines) {
                    // Example: a 200-character body with a two-character textFull gives label
                    // spans covering 200 to 202.
                    ssFull.append(textFull);
                    StyleSpan ssSpan = new StyleSpan(Typeface.BOLD);
                    String theText = textFull;
                    NoLineCllikcSpan span = new NoLineCllikcSpan() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            // Mirror of the handler above. From the full text, a click shows
                            // ssBrevity and sets selected to true, so the selected flag keeps
                            // recording which builder is on screen.
                            if (!v.isSelected()) {
                                tv.setText(ssBrevity);
                                tv.setSelected(true);
                            }
                        }
                    };
                    ForegroundColorSpan fSpan = new ForegroundColorSpan(color);
                    ssFull.setSpan(ssSpan, index, index + theText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssFull.setSpan(span, index, index + theText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssFull.setSpan(fSpan, index, index + theText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                //显示控件文本内容
                tv.setHighlightColor(0);
                // LinkMovementMethod routes taps on the text to clickable spans. Highlight colour
                // 0, set just before, suppresses the tint drawn on a tapped span.
                tv.setMovementMethod(LinkMovementMethod.getInstance());

                //显示文本内容
                if (staticLayout.getLineCount() > maxLines) {
                    // With isBrevity true the full text with its textFull label is shown first,
                    // otherwise the shortened text with textBrevity. Selected is set to match, so
                    // the click handlers work.
                    if (isBrevity) {
                        tv.setText(ssFull);
                        tv.setSelected(false);
                    } else {
                        tv.setText(ssBrevity);
                        tv.setSelected(true);
                    }
                } else {
                    // Text that fits within maxLines gets ssFull with no label, so no toggle is
                    // offered.
                    tv.setText(ssFull);
                    tv.setSelected(false);
                }
            }
        }
    }

    //将选中中的链接文本高亮显示
    public static void replaceAtUser2(final Context context, SpannableStringBuilder ssb, final int color,
                                      final String key, int index, Map<String, String> nameMap,
                                      List<IntRange> range, boolean clickEnable) {
        // The label is "@" plus the mapped name plus two spaces. Every caller passes only keys it
        // has checked with containsKey, so the lookup finds a name.
        String mAtText = "@" + nameMap.get(key) + "  ";

        ssb.append(mAtText);
        // index must equal the builder length before the append, as each caller passes it, or the
        // spans would not cover the label.
        int endIndex = index + mAtText.length();

        NoLineCllikcSpan clickSpan = new NoLineCllikcSpan() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(key)) {
                    int startIndex = key.indexOf("<uid=");
                    int endIndex = key.indexOf(">");
                    //截取uid内容
                    if (startIndex != -1 && endIndex != -1) {
                        key.substring(startIndex + 5, endIndex);
                    }
                }
            }
        };
        ForegroundColorSpan span = new ForegroundColorSpan (color);
        // With clickEnable false the label is only coloured; setTextSpan uses this for
        // display-only text.
        if (clickEnable) {
            ssb.setSpan(clickSpan, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.setSpan(span, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // range may be null. Only toggleEllipsize passes a list, to keep labels whole when
        // truncating.
        if (range != null) {
            range.add(new IntRange(index, endIndex));
        }
    }


    //将选中中的链接文本高亮显示(跨行时拆分标签)
    public static void replaceAtUser(final Context context, SpannableStringBuilder ssb, final String key,
                                     int index, TextView tv, int width, List<IntRange> range,
                                     Map<String, String> nameMap) {
        // Unlike replaceAtUser2, this appends the raw tag itself and lets an AtTextSpan be given
        // the "@name  " label, so the edited text keeps the uid while the span holds the readable
        // name.
        TextPaint tp = tv.getPaint();
        StaticLayout staticLayout = new StaticLayout(ssb, tv.getPaint(),
                width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // Line count before the tag is added. Comparing it with the count afterwards shows whether
        // the new label pushed the text onto another line.
        int mPreLineNum = staticLayout.getLineCount();
        DebugLog.logInfo("QCS", "lineCount1->" + mPreLineNum);
        // The stored characters are the tag, e.g. "<uid=42>", so endIndex covers the tag. The
        // callers' character count uses the label length instead.
        ssb.append(key);
        int endIndex = index + key.length();
        String mAtText = "@" + nameMap.get(key) + "  ";
        //生成@标签
        AtTextSpan atTextSpan = new AtTextSpan(mAtText, Color.parseColor("#0080FF"));
        ssb.setSpan(atTextSpan, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        staticLayout = new StaticLayout(ssb, tp, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int newLineNum = staticLayout.getLineCount();
        DebugLog.logInfo("QCS", "lineCount2->" + newLineNum);
        // Only when the label started a new line is the space left on the former last line
        // measured, so the label can be split there.
        if (mPreLineNum < newLineNum) {
            // Width minus the width of line mPreLineNum - 1 in the new layout, the line that was
            // last before the append. Example: width 600 and a 540-wide line leave 60.
            float remainWidth = width - staticLayout.getLineWidth(mPreLineNum - 1);
            //找到上一行剩余宽度放不下的字符位置
            int remainIndex = 0;
            char[] ell = mAtText.toCharArray();
            String mAllStr = "";
            // Grows the label one character at a time and stops at the first prefix wider than
            // remainWidth, so remainIndex counts the characters that fit. For example, if "@Al"
            // fits but "@Ali" does not, remainIndex is 3. If the whole label fits, the loop ends
            // with remainIndex at the last index.
            for (int i = 0; i < ell.length; i++) {
                remainIndex = i;
                char mAtChart = ell[i];
                mAllStr += mAtChart;
                if (tp.measureText(mAllStr) > remainWidth) {
                    break;
                }
            }
            // remainIndex 0 means not even "@" fits, so the single span is kept and the whole
            // label moves to the next line.
            if (remainIndex > 0) {
                ssb.removeSpan(atTextSpan);
                String str1 = mAtText.substring(0, remainIndex);
                String str2 = mAtText.substring(remainIndex);
                //形成两个标签
                AtTextSpan atTextSpan1 = new AtTextSpan(str1, Color.parseColor("#0080FF"));
                AtTextSpan atTextSpan2 = new AtTextSpan(str2, Color.parseColor("#0080FF"));
                // The first span covers only the tag's first character and is given the part that
                // fits, e.g. "@Al". The second covers the rest of the tag with "i  ", giving a
                // break point between the two pieces.
                ssb.setSpan(atTextSpan1, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(atTextSpan2, index + 1, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The recorded range covers the whole tag whether or not it was split.
        if (range != null) {
            range.add(new IntRange(index, endIndex));
        }
    }

    public static void replaceFaceIcon(Context context, SpannableStringBuilder ssb, String key, int index,
                                       TextView tv, List<IntRange> range) {
        Resources res = context.getResources();
        // Matches one or more CJK ideographs from the 一 to 龥 block or word characters inside
        // square brackets, e.g. "[smile]".
        String regex = "\\[([一-龥\\w])+\\]"; //所寻找的特殊字符串的正则表达式
        Pattern p = Pattern.compile(regex);
        // key is the fragment just appended at index, so each match offset plus index gives its
        // position in ssb.
        Matcher m = p.matcher(key);
        while (m.find()) {
            String facename = m.group();//匹配到的表情名称
            int startIndex = m.start() + index;
            // Names with no drawable id are left as plain bracket text.
            Integer idList = EmojiUtils.getEmojiByName(facename);
            if (idList != null) {
                // The image is 1.5 times the text size, e.g. 14px text gives 21px. Without a
                // TextView it falls back to 16dp times 15/10 in integer arithmetic, e.g. 48px
                // gives 72px.
                int emojiSize;
                if (tv != null) {
                    emojiSize = (int) (tv.getTextSize() * 15F / 10F);
                } else {
                    emojiSize = ScreenUtils.dip2px(context, 16.0F) * 15 / 10;
                }
                // Each match decodes and scales its own bitmap; nothing is cached between matches
                // or calls.
                Bitmap bitmap = BitmapFactory.decodeResource(res, idList);
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, emojiSize, emojiSize, true);
                CenterImageSpan imageSpan = new CenterImageSpan(context, newBitmap, CenterImageSpan.ALIGN_FONTCENTER);
                int endIndex = facename.length() + startIndex;
                // The image span replaces the whole bracketed name, from startIndex to startIndex
                // plus the name length, which is also the range recorded.
                ssb.setSpan(imageSpan, startIndex, endIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (range != null) {
                    range.add(new IntRange(startIndex, endIndex));
                }
            }
        }
    }

    public static void updateEditTextSpan(Context context, final TextView tv, final String tag,
                                          int width, Map<String, String> mAtSet) {
        // Plain rebuild: no counter view, no selected key, no ranges list, no listener and a limit
        // of 0.
        updateEditTextSpan(context, tv, null, tag, null, width, null, mAtSet, 0, null);
    }

    /**
     * 修改link文本内容.
     * @param context   上下文
     * @param tv        EditText控件
     * @param countView 数量显示控件
     * @param tag       要显示的文本内容
     * @param key       选中@标签的uid值
     * @param width     tv控件的宽度
     * @param mRangs    文本连接集合
     * @param mAtSet    文本链接对应的人名信息集合
     * @param maxNumber 文本输入框的最多字数
     * @param listener  修改监听
     */
    public static void updateEditTextSpan(Context context, final TextView tv, final TextView countView,
                                          final String tag, final String key, int width, List<IntRange> mRangs,
                                          Map<String, String> mAtSet, final int maxNumber,
                                          final EditCommentView.OnEditCommentViewListener listener) {
        // The ranges list is rebuilt on every call and holds only the mention tags found in this
        // pass, since the emoji calls pass null.
        if (mRangs != null) {
            mRangs.clear();
        }
        // number counts what the user sees: plain text as written, each known tag as the length of
        // its "@name  " label rather than the tag, and emoji names by their bracket text. It
        // equals spanToString(tag, mAtSet).length() for the same input.
        int number = 0;
        // mSave gathers only the map entries whose tags still occur in tag. It replaces mAtSet's
        // contents at the end.
        Map<String, String> mSave = new HashMap<>();
        if (!TextUtils.isEmpty(tag)) {
            final SpannableStringBuilder ssAll = new SpannableStringBuilder();
            String[] contents = tag.split("<uid=");//先将文章中连接内容分割开
            if (contents.length > 1) {//说明文本内容中存在连接
                //形如@xxx<uid=xxx>爱发嘀咕<uid=xxx>dfdfdfdf<uid=xxx>了
                if (!TextUtils.isEmpty(contents[0])) {
                    //第一个链接之前的文本
                    int startIndex = ssAll.length();
                    ssAll.append(contents[0]);
                    number += contents[0].length();
                    replaceFaceIcon(context, ssAll, contents[0], startIndex, tv, null);
                }
                for (int i = 1; i < contents.length; i++) {
                    String tempTxt = "<uid=" + contents[i];
                    String tempUid = tempTxt.substring(0, tempTxt.indexOf(">") + 1);
                    if (mAtSet.containsKey(tempUid)) {
                        // Saving here keeps the entry alive. A mention the user deleted from the
                        // text is never saved, so it drops out of mAtSet.
                        mSave.put(tempUid, mAtSet.get(tempUid));
                        int startIndex = ssAll.length();
                        // Example: "<uid=42>" mapped to "Ann" adds "@Ann  ", six characters, to
                        // number.
                        String mAtText = "@" + mAtSet.get(tempUid) + "  ";
                        number += mAtText.length();
                        DebugLog.logInfo("QCS", "mAtText->" + mAtText);
                        DebugLog.logInfo("QCS", "number2->" + number);
                        // replaceAtUser appends the raw tag and wraps it in a label span that may
                        // be split at width. mRangs may be null here, as in the short overload.
                        replaceAtUser(context, ssAll, tempUid, startIndex, tv, width, mRangs, mAtSet);
                        int faceStartIndex = ssAll.length();
                        String lastContent = tempTxt.substring(tempTxt.indexOf(tempUid) + tempUid.length());
                        DebugLog.logInfo("QCS", "lastContent->" + lastContent);
                        number += lastContent.length();
                        DebugLog.logInfo("QCS", "number3->" + number);
                        ssAll.append(lastContent);
                        replaceFaceIcon(context, ssAll, lastContent, faceStartIndex, tv, null);
                    } else {
                        int startIndex = ssAll.length();
                        ssAll.append(tempTxt);
                        number += tempTxt.length();
                        DebugLog.logInfo("QCS", "number4->" + number);
                        replaceFaceIcon(context, ssAll, tempTxt, startIndex, tv, null);
                    }
                }
            } else {//文本中不包含连接，直接显示文本
                int startIndex = ssAll.length();
                number += contents[0].length();
                DebugLog.logInfo("QCS", "number5->" + number);
                ssAll.append(contents[0]);
                replaceFaceIcon(context, ssAll, contents[0], startIndex, tv, null);
            }
            if (countView != null) {
                // The counter view keeps the count as its tag, an Integer, and shows it as
                // "count/max", e.g. "12/140".
                countView.setTag(number);
                countView.setText(number + "/" + maxNumber);
            }
            DebugLog.logInfo("QCS", "number6->" + number);
            if (listener != null) {
                listener.onUpdateTextLenght(number, maxNumber);
            }
            //显示控件文本内容
            if (tv instanceof EditText) {
                EditText editText = (EditText) tv;
                // The selection is read before setText replaces the content. When key names a
                // known tag, the cursor advances by the tag's length, e.g. from 5 to 13 for
                // "<uid=42>", landing after the tag stored verbatim in the text.
                int index = editText.getSelectionStart();
                // mAtSet is still the full incoming map here; it is trimmed only after the text is
                // set.
                if (!TextUtils.isEmpty(key) && mAtSet.containsKey(key)) {
                    index += key.length();
                }
                editText.setText(ssAll);
                // The new position is clamped to the text length, so setSelection never receives
                // an offset past the end.
                if (editText.getText().length() >= index) {
                    editText.setSelection(index);
                } else {
                    editText.setSelection(editText.getText().length());
                }
            } else {
                // A plain TextView just gets the text; key and cursor handling apply only to an
                // EditText.
                tv.setText(ssAll);
            }
        } else {
            // Empty input still reports a count of zero to the counter view and the listener.
            if (countView != null) {
                countView.setTag(number);
                countView.setText(number + "/" + maxNumber);
            }
            DebugLog.logInfo("QCS", "number7->" + number);
            if (listener != null) {
                listener.onUpdateTextLenght(number, maxNumber);
            }
        }
        // The caller's map is changed in place, cleared and refilled from mSave, so after empty
        // input it is left empty.
        mAtSet.clear();
        if (!mSave.isEmpty()) {
            for (Map.Entry<String, String> entry : mSave.entrySet()) {
                mAtSet.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 修改直播评论输入框的link文本内容.
     * @param context   上下文
     * @param tv        EditText控件
     * @param countView 数量显示控件
     * @param tag       要显示的文本内容
     * @param key       选中@标签的uid值
     * @param width     tv控件的宽度
     * @param mRangs    文本连接集合
     * @param mAtSet    文本链接对应的人名信息集合
     * @param maxNumber 文本输入框的最多字数
     * @param listener  修改监听
     */
    public static void updateLiveEditTextSpan(Context context, final TextView tv, final TextView countView,
                                              final String tag, final String key, int width, List<IntRange> mRangs,
                                              Map<String, String> mAtSet, final int maxNumber,
                                              final LiveEditCommentView.OnEditCommentViewListener listener) {
        // Runs the same steps as updateEditTextSpan and differs only in the listener type it
        // notifies. For the same input, both produce the same text, count and map trimming.
        if (mRangs != null) {
            mRangs.clear();
        }
        int number = 0;
        Map<String, String> mSave = new HashMap<>();
        if (!TextUtils.isEmpty(tag)) {
            final SpannableStringBuilder ssAll = new SpannableStringBuilder();
            String[] contents = tag.split("<uid=");//先将文章中连接内容分割开
            if (contents.length > 1) {//说明文本内容中存在连接
                if (!TextUtils.isEmpty(contents[0])) {
                    //第一个链接之前的文本
                    int startIndex = ssAll.length();
                    ssAll.append(contents[0]);
                    number += contents[0].length();
                    replaceFaceIcon(context, ssAll, contents[0], startIndex, tv, null);
                }
                for (int i = 1; i < contents.length; i++) {
                    String tempTxt = "<uid=" + contents[i];
                    String tempUid = tempTxt.substring(0, tempTxt.indexOf(">") + 1);
                    if (mAtSet.containsKey(tempUid)) {
                        mSave.put(tempUid, mAtSet.get(tempUid));
                        int startIndex = ssAll.length();
                        String mAtText = "@" + mAtSet.get(tempUid) + "  ";
                        number += mAtText.length();
                        DebugLog.logInfo("QCS", "mAtText->" + mAtText);
                        DebugLog.logInfo("QCS", "number2->" + number);
                        replaceAtUser(context, ssAll, tempUid, startIndex, tv, width, mRangs, mAtSet);
                        int faceStartIndex = ssAll.length();
                        String lastContent = tempTxt.substring(tempTxt.indexOf(tempUid) + tempUid.length());
                        DebugLog.logInfo("QCS", "lastContent->" + lastContent);
                        number += lastContent.length();
                        DebugLog.logInfo("QCS", "number3->" + number);
                        ssAll.append(lastContent);
                        replaceFaceIcon(context, ssAll, lastContent, faceStartIndex, tv, null);
                    } else {
                        int startIndex = ssAll.length();
                        ssAll.append(tempTxt);
                        number += tempTxt.length();
                        DebugLog.logInfo("QCS", "number4->" + number);
                        replaceFaceIcon(context, ssAll, tempTxt, startIndex, tv, null);
                    }
                }
            } else {//文本中不包含连接，直接显示文本
                int startIndex = ssAll.length();
                number += contents[0].length();
                DebugLog.logInfo("QCS", "number5->" + number);
                ssAll.append(contents[0]);
                replaceFaceIcon(context, ssAll, contents[0], startIndex, tv, null);
            }
            if (countView != null) {
                countView.setTag(number);
                countView.setText(number + "/" + maxNumber);
            }
            DebugLog.logInfo("QCS", "number6->" + number);
            if (listener != null) {
                listener.onUpdateTextLenght(number, maxNumber);
            }
            //显示控件文本内容
            if (tv instanceof EditText) {
                EditText editText = (EditText) tv;
                // Same cursor rule as the non-live version: read before setText, advanced past a
                // known key's tag, then clamped below.
                int index = editText.getSelectionStart();
                if (!TextUtils.isEmpty(key) && mAtSet.containsKey(key)) {
                    index += key.length();
                }
                editText.setText(ssAll);
                if (editText.getText().length() >= index) {
                    editText.setSelection(index);
                } else {
                    editText.setSelection(editText.getText().length());
                }
            } else {
                tv.setText(ssAll);
            }
        } else {
            if (countView != null) {
                countView.setTag(number);
                countView.setText(number + "/" + maxNumber);
            }
            DebugLog.logInfo("QCS", "number7->" + number);
            if (listener != null) {
                listener.onUpdateTextLenght(number, maxNumber);
            }
        }
        // Mentions no longer present in the text are dropped from the caller's map here, as in
        // updateEditTextSpan.
        mAtSet.clear();
        if (!mSave.isEmpty()) {
            for (Map.Entry<String, String> entry : mSave.entrySet()) {
                mAtSet.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The plain text of content (as spanToString gives it), for counting and trimming input.
     */
    public static StringBuilder getTextSpanStr(Context context, String content, Map<String, String> mAtSet) {
        // Wraps the spanToString result in a mutable builder so callers can count or trim it.
        return new StringBuilder(spanToString(content, mAtSet));
    }

    //获取所传入字符串中的文本信息
    public static String spanToString(String content, Map<String, String> mAtSet) {
        // Produces the text the styled builders show, minus images: known tags become "@name  ",
        // unknown tags stay verbatim and emoji names stay as bracket text. Example: "hi<uid=7>x"
        // with "<uid=7>" mapped to "Bo" gives "hi@Bo  x". Null or empty content gives "".
        if (!TextUtils.isEmpty(content)) {
            StringBuilder builder = new StringBuilder();
            String[] contents = content.split("<uid="); //将文本内容中链接文本分隔开来
            if (contents.length > 1) {//说明文本内容中存在链接
                //形如@xxx<uid=xxx>爱发嘀咕<uid=xxx>dfdfdfdf<uid=xxx>了
                if (!TextUtils.isEmpty(contents[0])) {
                    //第一个链接之前的文本
                    builder.append(contents[0]);
                }
                //遍历剩余匹配内容，判断是否存在链接<uid=>,若是存在就替换为@人名，不存在，则连续显示
                for (int i = 1; i < contents.length; i++) {
                    DebugLog.logInfo("QCS", "contents[" + i + "]->" + contents[i]);
                    String tempTxt = "<uid=" + contents[i]; //补回分割时去掉的<uid=前缀
                    String tempUid = tempTxt.substring(0, tempTxt.indexOf(">") + 1);
                    // The lookup uses the full tag including "<uid=" and ">", the same key form
                    // the other methods use.
                    if (mAtSet.containsKey(tempUid)) {
                        builder.append("@" + mAtSet.get(tempUid) + "  ");
                        int faceStartIndex = builder.length();
                        String lastContent = tempTxt.substring(tempTxt.indexOf(tempUid) + tempUid.length());
                        builder.append(lastContent);
                    } else {
                        builder.append(tempTxt);
                    }
                }
            } else {//文本中不包含链接，直接显示文本
                builder.append(contents[0]);
            }
            return builder.toString();
        }

        return "";
    }

    /**
     * 将文本内容转换为指定格式.
     */
    public static SpannableStringBuilder setTextSpan(Context context, final TextView tv,
                                                     String content, Map<String, String> mAtSet) {
        // Uses the blue mention colour found elsewhere in this class, with clickable labels.
        return setTextSpan(context, tv, content, Color.parseColor("#0080FF"), mAtSet, true);
    }

    public static SpannableStringBuilder setTextSpan(Context context, final TextView tv,
                                                     String content, int color,
                                                     Map<String, String> atSet, boolean isClickEnable) {
        // Returns null for null or empty content. Unlike toggleEllipsize, no ranges are recorded,
        // since replaceAtUser2 and replaceFaceIcon get null.
        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String[] contents = content.split("<uid="); //将文本内容中链接文本分隔开来
            if (contents.length > 1) {//说明文本内容中存在链接
                //形如@xxx<uid=xxx>爱发嘀咕<uid=xxx>dfdfdfdf<uid=xxx>了
                if (!TextUtils.isEmpty(contents[0])) {
                    //第一个链接之前的文本
                    int startIndex = ssb.length();
                    ssb.append(contents[0]);
                    replaceFaceIcon(context, ssb, contents[0], startIndex, tv, null);
                }

                //遍历剩余匹配内容，判断是否存在链接<uid=>,若是存在就高亮显示链接文本，不存在，则连续显示
                for (int i = 1; i < contents.length; i++) {
                    String tempTxt = "<uid=" + contents[i]; //补回分割时去掉的<uid=前缀
                    String tempUid = tempTxt.substring(0, tempTxt.indexOf(">") + 1);
                    if (atSet.containsKey(tempUid)) {
                        int index = ssb.length();
                        // Mentions take the caller's color. With isClickEnable false they are
                        // coloured but get no click span.
                        replaceAtUser2(context, ssb, color, tempUid, index, atSet, null, isClickEnable);
                        int faceStartIndex = ssb.length();
                        String lastContent = tempTxt.substring(tempTxt.indexOf(tempUid) + tempUid.length());
                        ssb.append(lastContent);
                        replaceFaceIcon(context, ssb, lastContent, faceStartIndex, tv, null);
                    } else {
                        int startIndex = ssb.length();
                        ssb.append(tempTxt);
                        replaceFaceIcon(context, ssb, tempTxt, startIndex, tv, null);
                    }
                }
            } else {//文本中不包含链接，直接显示文本
                int startIndex = ssb.length();
                ssb.append(contents[0]);
                replaceFaceIcon(context, ssb, contents[0], startIndex, tv, null);
            }

            // tv may be null: then the builder is only returned, and emoji use the 16dp fallback
            // size.
            if (null != tv) {
                //显示控件文本内容
                tv.setHighlightColor(0);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(ssb);
            }

            return ssb;
        }

        return null;
    }

}

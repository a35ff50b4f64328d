/*
 * Holds a card's id, titles, images, times, colors and names as public strings, plus an isLiveType
 * flag that starts false.
 */
package qiso.czc.model.cn.live;

public class CreditCard {

    public String id, classifyName, classifyImg, title,userId, imgUrl, subTitle, content, description;
    public String startTime, endTime;
    public String formatDate;
    public String liveSessionId;
    public String firstColor;
    public String secondColor;
    public String thirdColor;
    public String backgroudStaticId;
    public String name;
    public String describe;
    public boolean isLiveType=false;
}

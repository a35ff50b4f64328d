/*
 * Holds the details of one live stream as plain data: the user's id, nickname and avatar, a chat
 * group id, a live-play flag, viewer and like counts, title, cover, location, creation time, a
 * file id and two playback addresses. Every field is public and also has a getter and setter, so
 * callers may read or write either way; nothing here checks or converts a value. toString joins
 * all fourteen fields into one line for logging.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;

/**
 * 直播详情
 */
public class LiveVideoDetailBean implements Serializable {

    /**
     * Because the fields are public, writing a field directly has the same effect as calling its
     * setter; no other state is kept in step with them.
     */
    public String userId;
    public String groupId;
    /**
     * Defaults to false until set; the accessor is named isLivePlay as JavaBean naming expects for
     * a boolean, so the property name stays livePlay.
     */
    public boolean livePlay;
    /**
     * Both counts are int and read 0 when never set; they are stored as given, with no check for
     * negative values.
     */
    public int viewerCount;
    public int likeCount;
    public String title;
    public String playUrl;
    public String fileId;
    public String nickname;
    public String frontCover;
    public String location;
    public String avatar;
    /**
     * createTime is kept as the supplied string; no date parsing or format check happens here.
     */
    public String createTime;
    /**
     * playUrl and hlsPlayUrl are independent fields, and neither is derived from or updated with
     * the other.
     */
    public String hlsPlayUrl;

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHlsPlayUrl() {
        return hlsPlayUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int getViewerCount() {
        return viewerCount;
    }

    public boolean isLivePlay() {
        return livePlay;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHlsPlayUrl(String hlsPlayUrl) {
        this.hlsPlayUrl = hlsPlayUrl;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLivePlay(boolean livePlay) {
        this.livePlay = livePlay;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewerCount(int viewerCount) {
        this.viewerCount = viewerCount;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation: a null string prints as 'null' inside its quotes,
        // while the counts and the flag print without quotes.
        return "liveVideoDetail{" +
                "userId='" + userId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", livePlay=" + livePlay +
                ", viewerCount=" + viewerCount +
                ", likeCount=" + likeCount +
                ", title='" + title + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", fileId='" + fileId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", frontCover='" + frontCover + '\'' +
                ", location='" + location + '\'' +
                ", avatar='" + avatar + '\'' +
                ", createTime='" + createTime + '\'' +
                ", hlsPlayUrl='" + hlsPlayUrl + '\'' +
                '}';
    }
}

/*
 * Holds one album entry's id, originUrl, serverUrl and type strings, extends CartItem and
 * implements Serializable, and adds a toString that lists all four fields.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

public class LiveReportAlbumBean extends CartItem implements Serializable {
    private String id;

    /**
     * originUrl and serverUrl are independent fields; nothing here copies one into the other, so
     * an entry may have either, both or neither.
     */
    private String originUrl;

    private String serverUrl;

    private String type;

    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setOriginUrl(String originUrl){
        this.originUrl = originUrl;
    }
    public String getOriginUrl(){
        return this.originUrl;
    }
    public void setServerUrl(String serverUrl){
        this.serverUrl = serverUrl;
    }
    public String getServerUrl(){
        return this.serverUrl;
    }
    public void setType(String type){
        this.type = type;
    }
    public String getType(){
        return this.type;
    }

    @Override
    public String toString() {
        // Prints each field in single quotes, so an unset field shows as 'null', e.g.
        // LiveReportAlbumBean{id='7', originUrl='null', serverUrl='null', type='null'}.
        return "LiveReportAlbumBean{" +
                "id='" + id + '\'' +
                ", originUrl='" + originUrl + '\'' +
                ", serverUrl='" + serverUrl + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}

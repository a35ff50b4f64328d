/*
 * Holds a search result that Gson fills: a numeric status code and a list of matched users. Each
 * user carries an id, a name, an address and a selection flag that is changed through setSelected.
 */
package qiso.czc.im.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchFriendDto implements Serializable {

    public int code;

    public List<FriendItem> IMuserList;

    /**
     * Only an exact 200 counts; a code missing from the JSON stays 0 and reads as failure.
     */
    public boolean isSuccess() {
        return 200 == code ;
    }

    public static class FriendItem implements Serializable {
        @SerializedName("imUid") public String imUid;
        @SerializedName("name") public String name;
        @SerializedName("address") public String address ;
        /**
         * No annotation, so Gson fills it only from a "selected" key; otherwise the initializer's
         * false stays.
         */
        private boolean selected = false ;

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getImUid() {
            return imUid;
        }

        /**
         * Adds a fixed prefix: imUid "42" gives "kiso-42", and a null id gives "kiso-null".
         */
        public String getDisplayId() {
            return "kiso-"+imUid ;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getAddress() { return address; }

    }
}

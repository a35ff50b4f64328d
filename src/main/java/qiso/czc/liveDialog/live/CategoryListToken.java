/*
 * Subclassing TypeToken captures the generic type List<Category>, so Gson can deserialize a JSON
 * array into that list type.
 */
package qiso.czc.liveDialog.live;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import qiso.czc.model.cn.Category;

class CategoryListToken extends TypeToken<List<Category>> {
    final LiveUserDialog owner;

    CategoryListToken(LiveUserDialog owner) {
        this.owner = owner;
    }
}

/*
 * A Gson type token for a List of Category, so that Gson keeps the generic element type when it
 * parses JSON. The fragment field is stored but never read.
 */
package qiso.czc.fragment.cn.Live;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import qiso.czc.model.cn.Category;

class CategoryListTypeToken extends TypeToken<List<Category>> {

    final AudienceDetailFragement fragment;
    CategoryListTypeToken(AudienceDetailFragement fragment){
        this.fragment=fragment;
    }
}

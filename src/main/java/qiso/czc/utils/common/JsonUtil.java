/*
 * Converts between objects and JSON with Gson. Each call creates its own Gson instance. parseList
 * accepts only a JSON array of objects, and listToJson builds an array of string primitives.
 */
package qiso.czc.utils.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
  // 通过gson将对象转为json数据格式
  public static String toJson(Object object) {
    Gson gson = new Gson();
    String json = gson.toJson(object);
    return json;
  }

  // 从json到单个对象
  public static <T> T fromJson(String json, Class<T> classOfT) {
    Gson gson = new Gson();
    T object = gson.fromJson(json, classOfT);
    return object;
  }

  /**
   * 把json数组字符串转为对象列表
   */
  public static <T> List<T> parseList(String body, Class<T> maxMemberClass) {
    Gson gson = new Gson();
    if (TextUtils.isEmpty(body)) {
      // A null or empty body throws here instead of returning an empty list.
      throw new IllegalStateException("json is null");
    } else {
      JsonParser jsonParser = new JsonParser();
      JsonElement root = jsonParser.parse(body);
      List<T> retList = new ArrayList<T>();
      if (root.isJsonArray()) {
        JsonArray jsonArray = root.getAsJsonArray();
        for (JsonElement element : jsonArray) {
          // getAsJsonObject throws IllegalStateException for a primitive or null element, so an
          // input like [1,2] fails.
          JsonObject item = element.getAsJsonObject();
          // With a null class every element is skipped, so "[{},{}]" gives an empty list.
          if (maxMemberClass != null) {
            T resultRoot = gson.fromJson(item, maxMemberClass);
            retList.add(resultRoot);
          }

        }
      } else {
        throw new IllegalStateException("json不是数组");
      }
      return retList;
    }
  }


  /**
   * For example, ["a","b"] becomes the text ["a","b"].
   */
  public static String listToJson(List<String> list){
    JsonArray jsonArray = new JsonArray();
    for (String s: list){
      jsonArray.add(new JsonPrimitive(s));
    }
    return jsonArray.toString();

  }

}

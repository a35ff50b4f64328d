/*
 * Process-wide mutable statics: a selected index starting at 0 and an integer map.
 */
package qiso.czc.utils.common;

import java.util.HashMap;
import java.util.Map;

public class AppState {

    public static int selectedIndex=0;
    public static Map<Integer,Integer> valueMap=new HashMap<Integer, Integer>();
}

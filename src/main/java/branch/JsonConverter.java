/*
 * Turns a JSONObject into plain Java collections by recursion. toMap converts each value through
 * convert, which calls toMap for nested objects and calls itself for array elements.
 */
package branch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {

    /** The object as a map: nested objects become maps and arrays lists. */
    public static HashMap toMap(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, convert(json.get(key)));
        }
        return map;
    }

    /**
     * Anything else, including JSONObject.NULL, strings and numbers, is returned unchanged. For
     * example, {"a":[1,{"b":2}]} becomes a map whose "a" is a list holding 1 and a map of "b" to
     * 2.
     */
    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        return value;
    }
}

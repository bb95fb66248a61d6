/*
 * Reads typed values out of JSON with fallbacks instead of exceptions. Each FromString method
 * parses the text into a JSONObject and hands it to the matching FromObject method, which looks
 * the key up with the typed org.json getter; a null object, empty key, empty text, missing key,
 * unconvertible value or unparsable text all yield the caller's defaultValue. The int and long
 * methods with primitive defaults wrap the Integer and Long versions. Failures are swallowed, and
 * debugEnabled only decides whether their stack traces are printed.
 */
package com.ralrelor.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析工具类
 */
public final class JsonUtil {
    /**
     * 解析出错时是否打印异常堆栈
     */
    public static boolean debugEnabled = true;

    /**
     * 截取json字符串[key]的内容
     *
     * @return key对应的int数字，格式不对时，返回defaultValue
     */
    public static int getIntFromString(String json, String key, int defaultValue) {
        // The int default is boxed, so the Integer result is never null here and unboxes without
        // error.
        return getIntegerFromString(json, key, defaultValue);
    }

    /**
     * 截取jsonObj[key]的内容
     *
     * @return key对应的int数字，格式不对时，返回defaultValue
     */
    public static int getIntFromObject(JSONObject jsonObj, String key, int defaultValue) {
        return getIntegerFromObject(jsonObj, key, defaultValue);
    }

    /**
     * 截取content[key]的内容
     *
     * @param key           key
     * @return key对应的long数字，格式不对时，返回defaultValue
     */
    public static long getLongFromString(String str, String key, long defaultValue) {
        // As with the int variant, the boxed default keeps the Long result non-null.
        return getLongObjectFromString(str, key, defaultValue);
    }

    /**
     * 截取content[key]的内容
     *
     * @param key           key
     * @return key对应的int数字，格式不对时，返回defaultValue
     */
    public static Integer getIntegerFromString(String str, String key, Integer defaultValue) {
        // Empty or null str skips parsing and returns defaultValue; text that is not a JSON object
        // throws in the constructor and also yields defaultValue.
        Integer result = defaultValue;
        try {
            if (!StringUtil.isEmpty(str)) {
                JSONObject json = new JSONObject(str);
                // The parsed object is passed on with the same defaultValue, so a missing key and
                // unparsable text give the same result.
                result = getIntegerFromObject(json, key, defaultValue);
            }
        } catch (JSONException e) {
            // printStackTrace writes to standard error; the exception itself is never rethrown.
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取obj[key]的内容
     *
     * @param key           key
     * @return key对应的int数字，格式不对时，返回defaultValue
     */
    public static Integer getIntegerFromObject(JSONObject obj, String key,
                                               Integer defaultValue) {
        Integer result = defaultValue;
        try {
            if (null != obj && !StringUtil.isEmpty(key)) {
                // getInt converts where it can: a number 3.9 becomes 3 and a string "12" becomes
                // 12, while "abc" or a missing key throws and leaves defaultValue.
                result = obj.getInt(key);
            }
        } catch (JSONException e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取content[key]的内容
     *
     * @param key           key
     * @return key对应的Long object 对象，格式不对时，返回defaultValue
     */
    public static Long getLongObjectFromString(String str, String key, Long defaultValue) {
        Long result = defaultValue;
        try {
            // Same fallbacks as getIntegerFromString: empty text or a parse failure returns
            // defaultValue.
            if (!StringUtil.isEmpty(str)) {
                JSONObject json = new JSONObject(str);
                result = getLongObjectFromObject(json, key, defaultValue);
            }
        }
        catch (JSONException e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取obj[key]的内容
     *
     * @param key           key
     * @return key对应的Long Object 对象, 格式不对时，返回defaultValue
     */
    public static Long getLongObjectFromObject(JSONObject obj, String key,
                                               Long defaultValue) {
        Long result = defaultValue;
        try {
            if (null != obj && !StringUtil.isEmpty(key)) {
                // getLong also accepts numeric strings such as "42"; other types throw and keep
                // defaultValue.
                result = obj.getLong(key);
            }
        }
        catch (JSONException e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取content[key]的内容
     *
     * @param key           key
     * @return key对应的字符串，格式不对时，返回defaultValue
     */
    public static String getStringFromString(String str, String key, String defaultValue) {
        String result = defaultValue;
        try {
            if (!StringUtil.isEmpty(str)) {
                JSONObject json = new JSONObject(str);
                result = getStringFromObject(json, key, defaultValue);
            }
        }
        catch (JSONException e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取obj[key]的内容
     *
     * @param key           key
     * @return key对应的字符串，格式不对时，返回defaultValue
     */
    public static String getStringFromObject(JSONObject obj, String key,
                                             String defaultValue) {
        String result = defaultValue;
        try {
            if (null != obj && !StringUtil.isEmpty(key)) {
                // getString turns numbers and booleans into text, so a value 5 comes back as "5";
                // a missing key leaves defaultValue.
                result = obj.getString(key);
            }
        }
        catch (JSONException e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取content[key]的内容
     *
     * @param key           key
     * @return key对应的数组，格式不对时，返回defaultValue
     */
    public static JSONArray getArrayFromString(String str, String key, JSONArray defaultValue) {
        JSONArray result = defaultValue;
        try {
            if (!StringUtil.isEmpty(str)) {
                JSONObject json = new JSONObject(str);
                result = getArrayFromObject(json, key, defaultValue);
            }
        }
        catch (JSONException e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取jsonObj[key]的内容
     *
     * @param key           key
     * @return key对应的数组，格式不对时，返回defaultValue
     */
    public static JSONArray getArrayFromObject(JSONObject obj, String key,
                                               JSONArray defaultValue) {
        JSONArray result = defaultValue;
        try {
            if (null != obj && !StringUtil.isEmpty(key)) {
                // getJSONArray does no conversion: a value that is not an array, such as a string
                // holding array text, throws and leaves defaultValue.
                result = obj.getJSONArray(key);
            }
        }
        catch (JSONException e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取content[key]的内容
     *
     * @param key           key
     * @return key对应的对象，格式不对时，返回defaultValue
     */
    public static JSONObject getObjectFromString(String str, String key, JSONObject defaultValue) {
        JSONObject result = defaultValue;
        try {
            if (!StringUtil.isEmpty(str)) {
                JSONObject json = new JSONObject(str);
                result = getObjectFromObject(json, key, defaultValue);
            }
        }
        catch (JSONException e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取jsonObj[key]的内容
     *
     * @param key  key
     * @return key对应的对象，格式不对时，返回defaultValue
     */
    public static JSONObject getObjectFromObject(JSONObject obj, String key,
                                                 JSONObject defaultValue) {
        JSONObject result = defaultValue;
        try {
            if (null != obj && !StringUtil.isEmpty(key)) {
                // Likewise only a nested JSON object is returned; any other value type throws and
                // leaves defaultValue.
                result = obj.getJSONObject(key);
            }
        }
        catch (JSONException e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取jsonObj[key]的内容
     *
     * @return key对应的布尔值，格式不对时，返回defaultValue
     */
    public static boolean getBoolean(JSONObject obj, String key, Boolean defaultValue) {
        // Unlike the other getters, the fallback is assigned in both branches and returned as a
        // primitive; getBoolean also takes the strings "true" and "false" in any letter case.
        boolean result;
        if (null != obj && !StringUtil.isEmpty(key)) {
            try {
                result = obj.getBoolean(key);
            }
            catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                result = defaultValue;
            }
        } else {
            result = defaultValue;
        }
        return result;
    }
}

/*
 * Converts between URL query strings and string maps. getUrlParam parses a URL's raw query into a
 * key-to-value map, optionally URL-decoding each part, and insertParam joins a map back into
 * "key=value&..." form without encoding.
 */
package com.fenlazo.bicycle.utils;

import android.text.TextUtils;

import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AnalysisURLUtil {

    /**
     * 解析url中的参数
     * @param isDecode 是否进行解码,true:解码;false:不解码
     */
    public static HashMap<String, String> getUrlParam(String url, boolean isDecode) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Null or empty input gives an empty map, never null.
        if (TextUtils.isEmpty(url)) {
            return  map;
        }

        try {
            // A malformed URL throws here and is caught below, so the caller gets an empty map.
            URI uri = new URI(url);
            String query = null;
            if (isDecode) {
                // The raw query is split first and each key and value is decoded once below, so
                // encoded '&', '=' and '%' stay inside the value, and a '+' becomes a space.
                query = uri.getRawQuery();
            } else {
                query = uri.getRawQuery();
            }

            if (query == null || "".equals(query))
                return map;
            String[] querys = query.split("&");
            if (querys == null || querys.length == 0)
                return map;
            for (String param : querys) {
                // Only pairs with exactly one '=' are kept: "a=" splits to one part and "a=b=c" to
                // three, so both are skipped; a repeated key keeps its last value.
                String[] p = param.split("=");
                if (p == null || p.length != 2)
                    continue;
                if (isDecode) {
                    // A decoding error aborts the rest of the loop, but the pairs already added
                    // stay in the returned map.
                    map.put(URLDecoder.decode(p[0], "UTF-8"), URLDecoder.decode(p[1], "UTF-8"));
                } else {
                    map.put(p[0], p[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 将map中的数据解析成参数
     * 如 key=xxx&key2=xxx2
     */
    public static String insertParam(Map<String, String> data) {
        StringBuffer params = new StringBuffer();
        if (null != data) {
            Set<String> keys = data.keySet();
            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    // Values are appended as-is, unencoded, and a null value becomes the text
                    // "null"; pair order follows the map's own key order.
                    params.append(key).append("=").append(data.get(key)).append("&");
                }
            }
            if (params.length() > 0) {
                // Drops the trailing '&'; an empty or null map yields "".
                params.deleteCharAt(params.length() - 1);
            }
        }
        return params.toString();
    }
}

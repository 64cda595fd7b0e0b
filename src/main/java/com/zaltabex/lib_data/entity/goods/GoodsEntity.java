/*
 * Holds one product's name, prices, membership type and badge, all fixed at construction, and
 * builds a list of them from a JSON array string.
 */
package com.zaltabex.lib_data.entity.goods;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A VIP product: prices as shown, vip_type above 100 for a lifetime membership, an optional badge.
 */
public class GoodsEntity {
    private final String goods_name;
    /**
     * Prices are kept as the strings from the JSON, not parsed to numbers.
     */
    private final String original_price;
    private final String goods_price;
    private final int vip_type;
    private final String goods_badge;

    public GoodsEntity(String goods_name, String original_price, String goods_price, int vip_type, String goods_badge) {
        this.goods_name = goods_name;
        this.original_price = original_price;
        this.goods_price = goods_price;
        this.vip_type = vip_type;
        this.goods_badge = goods_badge;
    }

    /**
     * Reads a JSON array of goods objects with the field names above.
     */
    public static List<GoodsEntity> listFromJson(String json) throws JSONException {
        // Throws JSONException if the text is not a JSON array; an empty array gives an empty
        // list.
        JSONArray array = new JSONArray(json);
        List<GoodsEntity> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // A non-object element or a missing required field throws, so one bad entry fails the
            // whole list. getInt also accepts a numeric string such as "12". goods_badge is
            // optional, and optString gives an empty string when it is absent.
            JSONObject o = array.getJSONObject(i);
            list.add(new GoodsEntity(o.getString("goods_name"), o.getString("original_price"),
                    o.getString("goods_price"), o.getInt("vip_type"), o.optString("goods_badge")));
        }
        return list;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getVip_type() {
        return vip_type;
    }

    public String getGoods_badge() {
        return goods_badge;
    }
}

/*
 * Holds one goods entry's name, VIP type, price, original price and id.
 */
package com.ll.zyy.subassembly_lib.data.entity;

public class Goods {
    public String goods_name;
    public int vip_type;
    public float goods_price;
    public int id;
    public float original_price;
}

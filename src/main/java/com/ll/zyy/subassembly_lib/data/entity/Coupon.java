/*
 * Holds one coupon's values in public snake_case fields with no logic. Each field stays zero or
 * null until a caller sets it.
 */
package com.ll.zyy.subassembly_lib.data.entity;

public class Coupon {

    public float satisfy_price;
    public String coupon_desc;
    public int valid_days;
    public String overdue_date;
    public String coupon_name;
    public float price;
    public int status;
    public int channel;
    public String grant_end_time;
    public int vip_type;
    public String grant_start_time;
    public int id;
}

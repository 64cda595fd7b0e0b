/*
 * Five String constants, each holding the lowercase spelling of its own constant name.
 */
package com.ll.zyy.subassembly_lib.data.constant;

public class SaveInfo {
    public static final String BUSHU = "bushu";
    public static final String CUNCHU = "cunchu";
    public static final String DAOSHU = "daoshu";
    public static final String SHIZHONG = "shizhong";
    public static final String ZHAOPIAN = "zhaopian";
}

/*
 * Twenty fixed String identifiers, PID_1 to PID_20, held as public constants with no behaviour.
 * Blank lines split them into runs of nine, four and seven. Each is a compile-time constant, so
 * Java copies its value into every class that reads it. Editing a value here therefore only
 * reaches classes that are recompiled.
 */
package com.ll.zyy.subassembly_lib.data.constant;

public class VideoInfo {

    public static final String PID_1 = "iqy_GURQjNGnDgs";
    public static final String PID_2 = "iqy_MobaUWoT9gA";
    public static final String PID_3 = "iqy_ZL2A7PCRYCU";
    public static final String PID_4 = "iqy_playlist491851102";
    public static final String PID_5 = "iqy_playlist404823502";
    public static final String PID_6 = "iqy_Tsd5Gj2aefE";
    public static final String PID_7 = "iqy_playlist402513302";
    public static final String PID_8 = "iqy_playlist403155902";
    public static final String PID_9 = "iqy_H7BXcLahiei";

    public static final String PID_10 = "iqy_bzw6JNvQdp4";
    public static final String PID_11 = "iqy_h9N6u7uKv7n";
    public static final String PID_12 = "iqy_3pHgtSp2eKj";
    public static final String PID_13 = "iqy_6cKDS6peqqL";

    public static final String PID_14 = "iqy_a_19rrh2lvnh";
    public static final String PID_15 = "iqy_playlist401679102";
    public static final String PID_16 = "iqy_a_19rrhxlbk9";
    public static final String PID_17 = "iqy_a_19rrhajbw9";
    public static final String PID_18 = "iqy_playlist402685002";
    public static final String PID_19 = "iqy_a_19rrhajbrx";
    public static final String PID_20 = "iqy_a_19rrh6xsbh";
}

/*
 * Two String constants, HOME_CHA and TIKU_CHA, kept as fixed keys.
 */
package com.ll.zyy.subassembly_lib.data.constant;

public class AdLockInfo {
    public static final String HOME_CHA = "ad_lock_home_cha";
    public static final String TIKU_CHA = "ad_lock_tiku_cha";
}

/*
 * Request codes that ShizhongActivity uses to tell its two image-picking results apart.
 */
package com.ll.zyy.subassembly_lib.view.page.daoshu;

public class DaoshuRequest {
    /**
     * 相册
     */
    public static final int XIANGCE = 1;
    /**
     * 素材
     */
    public static final int SUCAI = 2;
}

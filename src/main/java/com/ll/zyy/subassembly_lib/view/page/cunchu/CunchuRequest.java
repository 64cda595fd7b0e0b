package com.ll.zyy.subassembly_lib.view.page.cunchu;

/**
 * Request codes for startActivityForResult. They must keep matching the case labels in
 * CunchuActivity.onActivityResult.
 */
public class CunchuRequest {

    /**
     * 相册
     */
    public static final int XIANGCE = 1;
    /**
     * 素材
     */
    public static final int SUCAI = 2;

}

package com.ll.zyy.subassembly_lib.view.page.cunchu;

/**
 * Request codes for startActivityForResult, which CunchuActivity.onActivityResult switches on.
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

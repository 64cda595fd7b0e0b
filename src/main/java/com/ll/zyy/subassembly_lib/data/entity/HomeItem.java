/*
 * Pairs a pid String with an int image, both set by the constructor.
 */
package com.ll.zyy.subassembly_lib.data.entity;

public class HomeItem {
    public String pid;
    public int image;

    public HomeItem(String pid, int image) {
        this.pid = pid;
        this.image = image;
    }
}

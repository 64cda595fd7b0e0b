/*
 * Pairs a url, title and image value with a watched count that the constructor picks at random.
 */
package com.ll.zyy.subassembly_lib.data.entity;

import java.util.Random;

public class Wen {

    public String url;
    public String title;
    public int watched;
    public int image;

    public Wen(String url,int image,String title) {
        this.url = url;
        this.image = image;
        this.title = title;
        // nextInt(5000) gives 0 to 4999, so watched lands between 3000 and 7999.
        this.watched = new Random().nextInt(5000)+3000;
    }
}

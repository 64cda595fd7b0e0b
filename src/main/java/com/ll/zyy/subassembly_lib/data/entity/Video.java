/*
 * Serializable holder made only of Strings and primitives. No serialVersionUID is declared, so the
 * JVM derives one, and changing the fields stops older serialized copies from being read.
 */
package com.ll.zyy.subassembly_lib.data.entity;

import java.io.Serializable;

public class Video implements Serializable {
    public String index;
    public String vid;
    public String title;
    public String pid;
    public String image;
    public int position;
    public long shouTime;
    public int watched;
    public int isShou;
    public String duration;

    public long lishiTime;
    public int isLishi;
}

/*
 * Plain data holder for the download entry nested inside a server reply.
 */
package com.meizu.flyme.notepaper.download.bean;

public class Value {
    public int id;
    public String name;
    public int size;
    public String md5;
    public String url;
}

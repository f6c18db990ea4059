/*
 * Response wrapper with a status code, message and url, whose value holds a list of categories,
 * each an id and a name.
 */
package com.meizu.flyme.notepaper.jsonbean;

import java.io.Serializable;
import java.util.List;

public class PictureCategoryJson implements Serializable {

    public int code;
    public String message;
    public String url;
    public List<Category> value;

    public class Category implements Serializable {
        public int id;
        public String name;
    }
}

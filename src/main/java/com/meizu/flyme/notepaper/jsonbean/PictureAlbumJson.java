/*
 * Serializable album entry with a cover image, title and item count, plus a list of sub-albums
 * that carry the same three fields.
 */
package com.meizu.flyme.notepaper.jsonbean;

import java.io.Serializable;
import java.util.List;

public class PictureAlbumJson implements Serializable {

    public int count;
    public String img;
    public List<SubImg> subImgs;
    public String title;

    public class SubImg implements Serializable {
        public int count;
        public String img;
        public String title;
    }
}

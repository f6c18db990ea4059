/*
 * Response wrapper shaped like the category one, except that its value lists albums.
 */
package com.meizu.flyme.notepaper.jsonbean;

import java.io.Serializable;
import java.util.List;

public class PictureSearchJson  implements Serializable {
    public int code;
    public String message;
    public String url;
    public List<PictureAlbumJson> value;
}

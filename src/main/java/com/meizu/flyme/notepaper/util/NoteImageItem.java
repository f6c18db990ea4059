/*
 * Holds an image element's file name, layer, size and theme, filled by NoteData parsing.
 */
package com.meizu.flyme.notepaper.util;

public class NoteImageItem extends Element{
    public String name;
    public String layer;
    public int width;
    public int height;
    public int theme;
}

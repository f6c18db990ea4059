package com.meizu.flyme.notepaper.util;

/**
 * Base of parsed note content items; each subclass adds fields for its type.
 */
public class Element {
    // 0-2: text (plain, unchecked, checked), 3: image, 4: named item
    public int type = 0;
}

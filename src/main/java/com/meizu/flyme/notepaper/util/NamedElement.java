/*
 * Element carrying only a name, built by NoteData.parseItem for state 4.
 */
package com.meizu.flyme.notepaper.util;

public class NamedElement extends Element {
    public String name;
}

package com.meizu.cloud.painter.brush;

/**
 * One history entry of PainterView: type 0 brush, 1 width, 2 colour, 3 alpha, 5 stroke marker
 * (value is the stroke index).
 */
public class Action {
    public int type;
    public int value;

    public Action() {
    }

    public Action(int type, int value) {
        this.type = type;
        this.value = value;
    }
}

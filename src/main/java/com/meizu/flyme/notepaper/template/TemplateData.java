package com.meizu.flyme.notepaper.template;

/**
 * One paper of TemplateManager: its key, thumbnail URI, list index, icon, name, colour, style and
 * the Template that formats its text.
 */
public class TemplateData {
    public String name;
    public String thumbnail;
    public int index;
    public int iconRes;
    public int nameRes;
    public int color;
    public int styleRes;
    public Template template;
    public boolean builtIn;

    public TemplateData(String name, String thumbnail, int index, int iconRes, int nameRes, int color,
            int styleRes, Template template) {
        this(name, thumbnail, index, iconRes, nameRes, color, styleRes, template, false);
    }

    public TemplateData(String name, String thumbnail, int index, int iconRes, int nameRes, int color,
            int styleRes, Template template, boolean builtIn) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.index = index;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.color = color;
        this.styleRes = styleRes;
        this.template = template;
        this.builtIn = builtIn;
    }
}

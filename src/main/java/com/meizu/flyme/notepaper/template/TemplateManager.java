/*
 * Lazily built singleton holding a fixed list of note templates. Each entry pairs a name, an index
 * and resource references with the Template object that supplies its editing behaviour.
 * getInstance creates the manager and fills the list once; after that, lookups go either by name
 * (indexOfTemplate, getPosition, findTemplate) or by index (getTemplateName, getTemplate). Only
 * getTemplate calls Template.load, so a template's onLoad runs the first time it is fetched that
 * way. getTemplates hands out the list itself.
 */
package com.meizu.flyme.notepaper.template;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meizu.notes.R;

import java.util.ArrayList;

public class TemplateManager {

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built manager.
     */
    static volatile TemplateManager instance = null;
    ArrayList<TemplateData> templates = null;

    private TemplateManager() {
    }

    public static TemplateManager getInstance() {
        if (TemplateManager.instance == null) {
            synchronized (TemplateManager.class) {
                if (TemplateManager.instance == null) {
                    TemplateManager manager = new TemplateManager();
                    // The list is filled before the manager is published, so no caller of
                    // getInstance sees null templates.
                    manager.initTemplates();
                    TemplateManager.instance = manager;
                }
            }
        }
        return TemplateManager.instance;
    }

    public void initTemplates() {
        templates = new ArrayList<TemplateData>();
        // Entries are added with index arguments 0 to 9 in list order, so each index field equals
        // its list position and an indexOfTemplate result can be passed to getTemplate. Every
        // entry gets its own Template object: poem uses TemplatePoem, sakura uses TemplateSakura,
        // and the rest use the plain Template. Only default and prince pass the extra true
        // argument.
        templates.add(new TemplateData("default",
                Uri.parse("drawable://2130838360").toString(),
                0,
                R.drawable.ic_theme_default,
                R.string.template_name_default,
                0X000000,
                R.style.template_default,
                new Template(),
                true));

        templates.add(new TemplateData("poem",
                Uri.parse("drawable://2130838364").toString(),
                1,
                R.drawable.ic_theme_poem,
                R.string.template_name_poem,
                0X39e0b0,
                R.style.template_poem,
                new TemplatePoem()));

        templates.add(new TemplateData("art",
                Uri.parse("drawable://2130838358").toString(),
                2,
                R.drawable.ic_theme_art,
                R.string.template_name_art,
                0X42711e,
                R.style.template_art,
                new Template()));

        templates.add(new TemplateData("manga",
                Uri.parse("drawable://2130838362").toString(),
                3,
                R.drawable.ic_theme_manga,
                R.string.template_name_manga,
                0X525138,
                R.style.template_manga,
                new Template()));

        templates.add(new TemplateData("space",
                Uri.parse("drawable://2130838367").toString(),
                4,
                R.drawable.ic_theme_space,
                R.string.template_name_space,
                0Xede0a8,
                R.style.template_space,
                new Template()));

        templates.add(new TemplateData("boat",
                Uri.parse("drawable://2130838359").toString(),
                5,
                R.drawable.ic_theme_boat,
                R.string.template_name_boat,
                0X4d5e98,
                R.style.template_boat,
                new Template()));

        templates.add(new TemplateData("hill",
                Uri.parse("drawable://2130838361").toString(),
                6,
                R.drawable.ic_theme_hill,
                R.string.template_name_hill,
                0X4d5e98,
                R.style.template_hill,
                new Template()));

        templates.add(new TemplateData("prince",
                Uri.parse("drawable://2130838365").toString(),
                7,
                R.drawable.ic_theme_prince,
                R.string.template_name_prince,
                0X000000,
                R.style.template_prince,
                new Template(),
                true));

        templates.add(new TemplateData("sakura",
                Uri.parse("drawable://2130838366").toString(),
                8,
                R.drawable.ic_theme_sakura,
                R.string.template_name_sakura,
                0X6a9858,
                R.style.template_sakura,
                new TemplateSakura()));

        templates.add(new TemplateData("ocean",
                Uri.parse("drawable://2130838363").toString(),
                9,
                R.drawable.ic_theme_ocean,
                R.string.template_name_ocean,
                0X2ffe7c,
                R.style.template_ocean,
                new Template()));
    }

    public int indexOfTemplate(String name) {
        // A null or empty name, or a name that matches nothing, yields 0, the default entry's
        // index.
        if (!TextUtils.isEmpty(name)) {
            for (TemplateData template : templates) {
                if (template.name.equals(name)) {
                    return template.index;
                }
            }
        }
        return 0;
    }

    public String getTemplateName(int index) {
        // Returns null both for index 0 and for indexes past the end; for example, 1 gives "poem"
        // and 10 gives null.
        return index < templates.size() && index != 0 ? templates.get(index).name : null;
    }

    public TemplateData getTemplate(Context context, int index) {
        TemplateData t;
        // Indexes past the end fall back to entry 0, the default template.
        if (index >= templates.size()) {
            index = 0;
        }
        t = templates.get(index);
        // load runs onLoad only on first use; for the poem and sakura entries, the separator
        // drawable is set once this returns.
        t.template.load(context);
        return t;
    }

    public ArrayList<TemplateData> getTemplates() {
        return templates;
    }

    /**
     * List position of the template with this name (the key of its download task), or -1 when
     * none has it.
     */
    public int getPosition(String name) {
        for (int i = 0; i < templates.size(); i++) {
            if (TextUtils.equals(templates.get(i).name, name)) {
                return i;
            }
        }
        return -1;
    }

    public TemplateData findTemplate(String name) {
        // Unlike getPosition, this returns the entry itself, or null when no name matches; a null
        // name matches nothing.
        TemplateData tempData = null;
        for (TemplateData template : templates) {
            if (template.name.equals(name)) {
                tempData = template;
                break;
            }
        }
        return tempData;
    }
}

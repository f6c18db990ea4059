package com.meizu.flyme.notepaper.app;

import com.meizu.update.UpdateInfo;

/**
 * One row of the about screen. Type 0 shows its summary under the title, type 1 the title alone.
 */
class AboutItem {
    final int id;
    final int type;
    final String title;
    String summary;
    UpdateInfo updateInfo;

    AboutItem(int id, int type, String title, String summary) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.summary = summary;
    }
}

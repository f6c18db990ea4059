package com.meizu.flyme.notepaper.event;

import java.util.List;

/**
 * Posted on the event bus when note files are removed, added or changed.
 */
public class FileListEvent {
    public final List<String> removed;
    public final List<String> added;
    public final List<String> changed;

    public FileListEvent(List<String> removed, List<String> added, List<String> changed) {
        this.removed = removed;
        this.added = added;
        this.changed = changed;
    }
}

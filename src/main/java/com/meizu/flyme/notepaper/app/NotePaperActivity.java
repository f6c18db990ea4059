/*
 * Shows the notes of the chosen group through loader 0 and a CursorLoader, keeps the group
 * drawer's counts in step, and opens the editing, search and settings screens. onCreate wires the
 * views and registers content observers on the notes URI and one system setting, then calls
 * initSecurity; loading only starts once onSecurityReady runs. currentGroupId is the shared state
 * read by selection and onCreateLoader, so every group change sets it before restarting the
 * loader. Each finished load swaps the cursor into the adapter and starts a thread that rebuilds
 * the drawer list through loadGroups.
 */
package com.meizu.flyme.notepaper.app;

import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.MultiChoiceView;
import android.util.LruCache;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.meizu.flyme.notepaper.database.GroupColumns;
import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.flyme.notepaper.util.ImagePositionKeyUtil;
import com.meizu.flyme.notepaper.util.ImageUtil;
import com.meizu.flyme.notepaper.util.NoteData;
import com.meizu.notes.R;
import com.meizu.update.component.UpdateChecker;

import flyme.support.v7.widget.LinearLayoutManager;
import flyme.support.v7.widget.MzRecyclerView;

import java.util.ArrayList;

/**
 * The note list of the chosen group (loader 0, pinned first, then newest), the groups drawer and
 * multi-select delete.
 */
public class NotePaperActivity extends SecurityActivityBase implements LoaderManager.LoaderCallbacks<Cursor> {
    ActionMode actionMode;
    View bottomBar;
    /**
     * -1 shows all visible notes, -2 the encrypted group, and a positive value the group with that
     * id.
     */
    long currentGroupId = -1L;
    MenuItem deleteMenuItem;
    DrawerLayout drawerLayout;
    GroupDrawerAdapter groupAdapter;
    /**
     * Posts the startup and drawer-closing runnables, and is handed to both content observers so
     * their onChange callbacks are delivered on its thread.
     */
    Handler handler = new DeleteHandler(this);
    // Group colour dots, made once per colour.
    final LruCache<Integer, Bitmap> iconCache = new LruCache<Integer, Bitmap>(16) {
        @Override
        protected Bitmap create(Integer color) {
            // Runs only on a cache miss, so each colour's bitmap is built once until one of the 16
            // entries is evicted as least recently used.
            return ImageUtil.createCircleBitmap(getResources().getDimensionPixelSize(R.dimen.tag_mark_size), color);
        }
    };
    MultiChoiceView multiChoiceView;
    NoteListAdapter noteAdapter;
    ProgressDialog progressDialog;
    MzRecyclerView recyclerView;
    // 0 (unset) lets the bottom bar slide away during multi-select.
    String systemSettingKey = "note_bottom_bar_fixed";
    /**
     * Read once in onCreate with a default of 0; settingObserver watches the same key for later
     * changes.
     */
    int systemSettingValue;
    private NotesChangeObserver notesObserver;
    private SystemSettingObserver settingObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        systemSettingValue = Settings.System.getInt(getContentResolver(), systemSettingKey, 0);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new NoteDrawerListener(this));
        ListView groupList = (ListView) findViewById(R.id.drawer_list);
        groupAdapter = new GroupDrawerAdapter(this);
        groupList.setAdapter(groupAdapter);
        groupList.setOnItemClickListener(new GroupItemClickListener(this));
        findViewById(R.id.settings).setOnClickListener(new SettingsClickListener(this));

        bottomBar = findViewById(R.id.bottom_bar);
        findViewById(R.id.new_note).setOnClickListener(new NewNoteClickListener(this));
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NotePaperActivity.this, SearchActivity.class).putExtra("group_id", currentGroupId));
            }
        });

        recyclerView = (MzRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no cursor; onLoadFinished supplies one.
        noteAdapter = new NoteListAdapter(this, null);
        noteAdapter.setHasStableIds(true);
        recyclerView.setAdapter(noteAdapter);
        recyclerView.setOnItemClickListener(new NoteItemClickListener(this));
        recyclerView.setChoiceMode(MzRecyclerView.CHOICE_MODE_MULTIPLE_MODAL);
        recyclerView.setMultiChoiceModeListener(new MultiSelectCallback(this));
        // Posted rather than run inline, so it runs after onCreate has returned.
        handler.post(new InitRecyclerRunnable(this));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        notesObserver = new NotesChangeObserver(this, handler);
        // true also delivers changes to URIs below the notes URI, such as those of single notes.
        getContentResolver().registerContentObserver(NoteContract.CONTENT_URI, true, notesObserver);
        settingObserver = new SystemSettingObserver(this, handler);
        // false limits notifications to this one setting's URI.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(systemSettingKey), false, settingObserver);
        UpdateChecker.checkUpdate(this, new UpdateCheckListener(this));
        // The loader is not started here but in onSecurityReady.
        initSecurity();
    }

    @Override
    void onSecurityReady() {
        // initLoader reuses loader 0 if it already exists; group changes call restartLoader
        // instead, so the new selection is applied.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from TagEditActivity: groups may be renamed or gone, with their notes; with the shown
        // group gone, the list goes back to all.
        if (requestCode == 1) {
            // Only a positive id is looked up, and -1 and -2 are kept as they are. Example: if
            // group 7 was deleted, the query returns no rows and the list falls back to -1.
            Cursor group = currentGroupId <= 0 ? null : getContentResolver().query(GroupColumns.CONTENT_URI,
                    new String[]{"_id"}, GroupColumns.DELETED + "<> 1 and _id=?", new String[]{String.valueOf(currentGroupId)}, null);
            if (group != null) {
                if (group.getCount() == 0) {
                    currentGroupId = -1L;
                }
                group.close();
            }
            // Restarted even when the group still exists, because its notes may have changed.
            getLoaderManager().restartLoader(0, null, this);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // The password of GroupItemClickListener's prompt was verified: open the encrypted group
            // until the screen goes off.
            NoteApplication application = (NoteApplication) getApplication();
            application.encryptUnlocked = true;
            application.setScreenReceiverEnabled(true);
            // Sets -2 and reloads, so the list shows the encrypted notes straight away.
            selectGroup(-2L);
            // Redraws the drawer rows now that the unlocked flag is set.
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The encrypted group locked again while the list was away (screen off): back to all.
        if (currentGroupId == -2L && !((NoteApplication) getApplication()).isEncryptUnlocked()) {
            selectGroup(-1L);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the two registrations in onCreate.
        getContentResolver().unregisterContentObserver(notesObserver);
        getContentResolver().unregisterContentObserver(settingObserver);
        super.onDestroy();
        ((NoteApplication) getApplication()).clearCacheIfBackground();
    }

    /**
     * -1 opens a new empty note with type -1; any other id opens that note with type -5.
     */
    void gotoNoteEditActivity(long id) {
        Intent intent = new Intent(this, NoteEditActivity.class);
        if (id != -1L) {
            intent.putExtra("type", -5);
            intent.putExtra("id", id);
        } else {
            intent.putExtra("type", -1);
        }
        startActivity(intent);
    }

    void closeDrawerDelayed(long delay) {
        // The delay is in milliseconds.
        handler.postDelayed(new CloseDrawerRunnable(this), delay);
    }

    void selectGroup(long groupId) {
        // Must be set before restartLoader, because onCreateLoader reads it to build the new
        // query.
        currentGroupId = groupId;
        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Worker thread: "all", the edit row, the groups newest first and, with encryption on, the
     * encrypted group, each with its note count.
     */
    void loadGroups(ArrayList list) {
        // selection(-1) has no ? placeholder, so each group's count can append its own clause and
        // argument.
        String visible = selection(-1L);
        ImagePositionKeyUtil all = new ImagePositionKeyUtil();
        all.name = getString(R.string.all_tag);
        all.count = countNotes(visible, null);
        list.add(all);
        // An empty entry stands in for the edit row between "all" and the groups.
        list.add(new ImagePositionKeyUtil());
        Cursor cursor = getContentResolver().query(GroupColumns.CONTENT_URI, ImagePositionKeyUtil.columns,
                GroupColumns.DELETED + "<> 1", null, "_id DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImagePositionKeyUtil group = ImagePositionKeyUtil.fromCursor(cursor);
                // For group 7 the count query becomes the visible filter plus "and (group id = ?)"
                // with the argument "7".
                group.count = countNotes(visible + " and (" + NoteContract.GROUP_ID + "=?)", new String[]{String.valueOf(group.id)});
                list.add(group);
            }
            cursor.close();
        }
        // The encrypted entry is added last, after all groups, and only when an encrypted group
        // exists.
        if (NoteApplication.hasEncryptGroup()) {
            ImagePositionKeyUtil encrypted = new ImagePositionKeyUtil();
            encrypted.id = -2L;
            encrypted.name = getString(R.string.group_encrypt);
            encrypted.count = countNotes(selection(-2L), null);
            list.add(encrypted);
        }
    }

    /**
     * Counts by querying only the ids of the matching notes; a null cursor counts as 0.
     */
    private int countNotes(String selection, String[] args) {
        Cursor cursor = getContentResolver().query(NoteContract.CONTENT_URI, new String[]{"_id"}, selection, args, null);
        if (cursor == null) {
            return 0;
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private String selection(long groupId) {
        // Visible notes are those neither encrypted nor deleted.
        String visible = "(" + NoteContract.ENCRYPT + "<>1) and (" + NoteContract.DELETED + "=0)";
        if (groupId == -2L) {
            long encryptGroups = ((NoteApplication) getApplication()).getCacheSize();
            // When getCacheSize() is 0 or less, the always-false 'A' = 'B' makes the encrypted
            // list empty rather than unfiltered.
            return encryptGroups > 0 ? NoteContract.encryptSelection(encryptGroups) : "'A' = 'B'";
        }
        // Only a positive id adds the group clause and its placeholder. Example: group 5 gives the
        // visible filter plus the group clause, and onCreateLoader passes "5"; -1 or 0 give every
        // visible note.
        return groupId > 0 ? visible + " and (" + NoteContract.GROUP_ID + "=?)" : visible;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Arguments are passed only for a positive id, the same test selection uses to add the ?
        // clause. Pinned notes (top) come first, and within each part the newest modified note
        // comes first.
        return new CursorLoader(this, NoteContract.CONTENT_URI, NoteData.PROJECTION, selection(currentGroupId),
                currentGroupId > 0 ? new String[]{String.valueOf(currentGroupId)} : null, "top DESC,modified DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        noteAdapter.swapCursor(cursor);
        // The counts in the drawer follow the list.
        new Thread(new RefreshListRunnable(this, new ArrayList())).start();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Runs before the loader closes its cursor, so the adapter drops its reference first.
        noteAdapter.swapCursor(null);
    }
}

/*
 * Searches notes as the user types into an action-bar field. afterTextChanged either clears the
 * list for short text or passes the text to a SearchFilter built with this activity as its
 * listener. queryCursor runs the provider query that buildSelection shapes from the text and the
 * group_id extra, and swapCursor installs a result in the adapter and toggles the empty view.
 * Result cursors get a content observer, and image cache entries are dropped when
 * onAttachmentChanged reports a changed attachment. Tapping a result opens the note editor with
 * the current query.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.flyme.notepaper.util.NoteData;
import com.meizu.flyme.notepaper.widget.SearchFilter;
import com.meizu.flyme.notepaper.widget.SearchFilterListener;
import com.meizu.notes.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import flyme.support.v7.widget.LinearLayoutManager;
import flyme.support.v7.widget.MzRecyclerView;

public class SearchActivity extends SecurityActivityBase implements
        TextWatcher, LogEventListener, SearchFilterListener {
    private static String TAG = "SearchActivity";
    /**
     * Text shorter than this clears the list instead of querying; at 1, only empty text does.
     */
    private int minQueryLength = 1;
    /**
     * Read from the group_id extra in onCreate with default -1; buildSelection picks the search
     * scope from it.
     */
    long groupId;
    TextView searchEdit;
    SearchObserver observer;
    SearchFilter filter;
    View clearButton;
    View emptyView;
    NoteListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.mz_titlebar_background_bottom_color_coral));
        actionBar.setCustomView(R.layout.search_bar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        emptyView = findViewById(R.id.empty);
        searchEdit = (TextView) actionBar.getCustomView().findViewById(R.id.mc_search_edit);
        searchEdit.setHint(getString(R.string.mc_search_text));
        searchEdit.requestFocus();
        if (searchEdit != null) {
            searchEdit.addTextChangedListener(this);
        }
        clearButton = findViewById(R.id.mc_search_icon_input_clear);
        if (clearButton != null) {
            clearButton.setOnClickListener(new SearchClearListener(this));
        }
        MzRecyclerView recyclerView = (MzRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setDrawSelectorOnTop(true);
        adapter = new NoteListAdapter(this, null);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClickListener(new SearchItemClickListener(this));
        filter = new SearchFilter(this);
        observer = new SearchObserver(this);
        Intent intent = getIntent();
        groupId = intent.getLongExtra("group_id", -1L);

        NoteApplication app = ((NoteApplication) getApplication());
        // onDestroy removes this listener again.
        app.addListener(this);

        // initSecurity runs last, after the views, adapter and filter exist; it ends by calling
        // onSecurityReady, which does nothing here.
        initSecurity();
    }

    @Override
    void onSecurityReady() {
    }

    void openNote(long id){
        Intent intent = new Intent();
        intent.setClass(SearchActivity.this, NoteEditActivity.class);
        // An id of -1 means no note: the editor gets the item MIME type and no id. Otherwise it
        // gets the dir type plus the id. Both branches pass type -5, and the query is added after.
        if(id!=-1)
        {
            intent.setType("vnd.android.cursor.dir/vnd.notepaper.note");
            intent.putExtra("type", -5);
            intent.putExtra("id", id);
        }
        else
        {
            intent.putExtra("type", -5);
            intent.setType("vnd.android.cursor.item/vnd.notepaper.note");
        }
        intent.putExtra("query",getQuery());
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.mz_search_activity_close_enter_alpha, R.anim.mz_search_activity_close_exit_alpha);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NoteApplication app = ((NoteApplication) getApplication());
        app.removeListener(this);
        // Releases the adapter's cursor together with the activity; that cursor and its observer
        // registration come from queryCursor.
        adapter.changeCursor(null);
        ((NoteApplication) getApplication()).clearCacheIfBackground();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button depends only on whether any text exists, not on the minimum length
        // check below.
        if (s.length() > 0){
            clearButton.setVisibility(View.VISIBLE);
        }else {
            clearButton.setVisibility(View.GONE);
        }
        // With minQueryLength 1, deleting the last character shows no list and no empty view,
        // because swapCursor hides the empty view for a null cursor.
        if (s.length() < minQueryLength) {
            swapCursor(null);
        } else {
            filter.filter(s);
        }
    }

    @Override
    public CharSequence getCursorTitle(Cursor cursor) {
        if (cursor == null) {
            return "";
        }
        return cursor.toString();
    }

    @Override
    public Cursor queryCursor(CharSequence constraint) {
        // A null constraint becomes empty text, so both LIKE patterns reduce to '%%'.
        String query = constraint == null ? "" : constraint.toString();
        // Results are ordered with pinned notes first (top DESC), then by most recent
        // modification.
        Cursor cursor = getContentResolver().query(NoteContract.NOTES_URI, NoteData.PROJECTION,
                buildSelection(query), null, "top DESC,modified DESC");
        if(cursor != null) {
            try {
                // getCount forces the query to run here, before the cursor reaches the adapter;
                // the observer then watches this cursor's data. If either step throws, the trace
                // is printed and the cursor is still returned.
                cursor.getCount();
                cursor.registerContentObserver(observer);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cursor;
    }

    @Override
    public Cursor getCursor() {
        return adapter.getCursor();
    }

    @Override
    public void swapCursor(Cursor cursor) {
        adapter.changeCursor(cursor);
        // The empty view shows only for a real result with zero rows; a null cursor, meaning no
        // query was run, hides it.
        if (cursor != null && cursor.getCount() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    private String buildSelection(String query) {
        // The escapes use '/' as the LIKE escape character, matching the escape '/' clauses below.
        // Slashes are doubled first so that the slashes added by later replacements are not
        // doubled again: 50%_x becomes 50/%/_x. Single quotes are doubled for the SQL literal, so
        // it's becomes it''s.
        query = query.replace("/", "//")
                .replace("%", "/%")
                .replace("_", "/_")
                .replace("&", "/&")
                .replace("(", "/(")
                .replace(")", "/)")
                .replace("[", "/[")
                .replace("]", "/]")
                .replace("'", "''");
        // The note column holds JSON, where a double quote is stored as \"; the title is plain text.
        String noteQuery = query.replace("\"", "\\\"");
        // The text must match either the title or the note column; for the query ab this gives
        // (title like '%ab%' escape '/' or note like '%ab%' escape '/').
        String condition = "(title like " + "'%" + query + "%'" + " escape '/'" + " or " + "note like " + "'%" + noteQuery + "%'" + " escape '/')";
        // A group id of -2 limits the search to encrypted groups. With a cache size above zero,
        // encryptSelection narrows the query to them; otherwise the condition 'A' = 'B' is never
        // true and the query returns no rows.
        if(groupId == -2L) {
            NoteApplication app = (NoteApplication)getApplication();
            long encryptGroups = app.getCacheSize();
            if(encryptGroups > 0){
                condition += " and " + NoteContract.encryptSelection(encryptGroups);
            }else{
                condition = "'A' = 'B'";
            }
        }else if(groupId == -1L){
            // An id of -1 searches every group but skips encrypted and deleted notes, and a
            // positive id also adds a group match. Any other value, such as 0, keeps only the text
            // condition.
            condition += " and (" + NoteContract.ENCRYPT + "<>1) and (" + NoteContract.DELETED + "=0)";
        }else if(groupId > 0){
            condition += " and (" + NoteContract.ENCRYPT + "<>1) and (" + NoteContract.DELETED + "=0) and (" + NoteContract.GROUP_ID + "=" + groupId + ")";
        }
        return condition;
    }

    @Override
    public void onAttachmentChanged(String noteUuid, String fileName, boolean refresh) {
        // The image file's URI is dropped from both the memory cache and the disk cache, so the
        // next load reads the file again. The list is redrawn only when refresh is true.
        Uri uri = Uri.fromFile(FileUtil.getImageFile(this, noteUuid, fileName));
        MemoryCacheUtils.removeFromCache(uri.toString(), ImageLoader.getInstance().getMemoryCache());
        DiskCacheUtils.removeFromCache(uri.toString(), ImageLoader.getInstance().getDiskCache());
        if (refresh) {
            adapter.notifyDataSetChanged();
        }
    }

    //region Event
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow ends the screen through finish, so the close animation in the
                // finish override applies.
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    //endregion

    public CharSequence getQuery() {
        // Returns the live text of the search field, which openNote forwards to the editor.
        return searchEdit.getText();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The arguments are reversed in onPause, pairing the two calls around the resumed period.
        MobEventUtil.recordEvent((String)null, "search");
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobEventUtil.recordEvent("search", (String)null);
    }
}

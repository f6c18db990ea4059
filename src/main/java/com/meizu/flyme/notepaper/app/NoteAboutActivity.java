/*
 * Builds the about screen as a three-row list and starts an update check as soon as the list
 * exists. Row titles come from the about_list array and update states from the check_state array.
 * The first row's summary holds the current check state, which updateCheckState replaces by index.
 * The activity is registered with UpdateActivityTracker only between onStart and onStop.
 */
package com.meizu.flyme.notepaper.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;
import com.meizu.update.UpdateInfo;
import com.meizu.update.component.UpdateActivityTracker;
import com.meizu.update.component.UpdateChecker;

import flyme.support.v7.widget.LinearLayoutManager;
import flyme.support.v7.widget.MzItemDecoration;
import flyme.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NoteAboutActivity extends AppCompatActivity {
    String TAG = "NoteAboutActivity";
    /**
     * Handed to the adapter in setupViews; updateCheckState edits its first element in place.
     */
    List<AboutItem> items = new ArrayList<AboutItem>();
    private RecyclerView recyclerView;
    AboutListAdapter adapter = new AboutListAdapter(this);
    Handler handler = new Handler();
    /**
     * Summaries for the update row, indexed by check state.
     */
    private String[] checkStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setupViews();
    }

    private void setupViews() {
        // Both arrays need at least three entries, or the lines below throw
        // ArrayIndexOutOfBoundsException. The first row starts with check_state entry 2; the other
        // two rows have no summary.
        checkStates = getResources().getStringArray(R.array.check_state);
        String[] strings = getResources().getStringArray(R.array.about_list);
        items.add(new AboutItem(0, 0,strings[0],checkStates[2]));
        items.add(new AboutItem(1, 1,strings[1], null));
        items.add(new AboutItem(2, 1,strings[2], null));

        recyclerView = (RecyclerView) findViewById(R.id.about_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        MzItemDecoration decoration = new MzItemDecoration(this);
        applyDividerPadding(getResources(), decoration);
        recyclerView.addItemDecoration(decoration);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Started last, once items holds the first row that updateCheckState writes into.
        checkForUpdate();
    }

    final void checkForUpdate() {
        UpdateChecker.checkUpdate(this,new UpdateCheckCallback(this));
    }

    // The first row shows the update check state
    void updateCheckState(int updateCheckState,UpdateInfo info){
        AboutItem item = items.get(0);
        // updateCheckState must be a valid index into checkStates. Only state 0 with non-null info
        // stores the UpdateInfo; any other call leaves the stored info as it was.
        item.summary =checkStates[updateCheckState];
        if(updateCheckState == 0 && info != null){
            item.updateInfo = info;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // The up button acts exactly like back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop.
        UpdateActivityTracker.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UpdateActivityTracker.unregister(this);
    }

    public void applyDividerPadding(Resources res, MzItemDecoration decoration){
        // Dividers between rows get their padding from AboutDividerPadding.
        decoration.setDividerPadding(new AboutDividerPadding(this, res));
    }

    @Override
    protected void onResume() {
        // Here the event is recorded before super.onResume, and in onPause before super.onPause.
        MobEventUtil.recordEvent(null, "about");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobEventUtil.recordEvent("about", null);
        super.onPause();
    }
}

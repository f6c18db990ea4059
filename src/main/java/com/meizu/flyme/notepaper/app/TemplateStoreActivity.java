/*
 * Shows a two-column grid of note templates, marks which ones can be used, and passes the user's
 * pick back to its caller. onCreate reads the index of the template in use from the launch intent.
 * It then builds the list either at once or after the shared Downloader has been initialized on an
 * I/O thread. Each cell's status badge depends on whether the template is built in or its download
 * task has finished, and download updates arrive through the DownloadTaskListener callbacks, which
 * refresh the matching cell. Tapping a cell opens TemplateDetailActivity, and a RESULT_OK from it
 * is forwarded unchanged to this activity's caller before it finishes.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.app.ActionBar;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.cloud.download.core.DownloadTaskListener;
import com.meizu.flyme.notepaper.download.Downloader;
import com.meizu.flyme.notepaper.template.TemplateData;
import com.meizu.flyme.notepaper.template.TemplateManager;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import flyme.support.v7.widget.GridLayoutManager;
import flyme.support.v7.widget.MzRecyclerView;
import flyme.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public class TemplateStoreActivity extends RxAppCompatActivity implements DownloadTaskListener {

    /**
     * Grid holding the template cells; assigned in onCreate before initList can run.
     */
    MzRecyclerView templateContainer;

    /**
     * Template list taken from TemplateManager. Adapter positions index into it directly, and
     * onTaskUpdated relies on getPosition mapping a download key back to the same index.
     */
    ArrayList<TemplateData> templates;

    /**
     * Position of the template currently in use, from the "template" extra, or 0 when the extra is
     * absent. Only the cell at this position shows the "used" badge.
     */
    int selectedTemplate = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_store);
        initActionBar();

        selectedTemplate = getIntent().getIntExtra("template", 0);
        templateContainer = (MzRecyclerView) findViewById(R.id.template_container);
        templates = TemplateManager.getInstance().getTemplates();
        // When the downloader is already initialized, the list and listener are set up
        // synchronously. Otherwise init runs on Schedulers.io and both steps happen on the main
        // thread after it reports.
        if (Downloader.getInstance(getApplicationContext()).isInitialized()) {
            initList();
            Downloader.getInstance(getApplicationContext()).addListener(this);
        } else {
            Observable.create(new Observable.OnSubscribe<Boolean>() {

                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    Downloader.getInstance(getApplicationContext()).init();
                    subscriber.onNext(true);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The grid is still built when init throws, but no listener is added.
                            // Non-built-in cells then show a status only if isInitialized turns
                            // true.
                            e.printStackTrace();
                            initList();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                initList();
                                Downloader.getInstance(getApplicationContext()).addListener(TemplateStoreActivity.this);
                            }
                        }
                    });
        }
        MobEventUtil.recordEventWithValue("PV_template_main", "template", (String) null);
    }

    /**
     * Called once, from onCreate or after the async init. Each cell reads templates and
     * selectedTemplate at bind time, so a rebind picks up their current values.
     */
    private void initList() {
        templateContainer.setEdgetEffectPadding(0, 0);
        templateContainer.setLayoutManager(new GridLayoutManager(this, 2));
        templateContainer.setAdapter(new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = getLayoutInflater().inflate(R.layout.item_template, null);
                return new TemplateViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TemplateViewHolder viewHolder = (TemplateViewHolder) holder;
                TemplateData data = templates.get(position);
                ImageLoader.getInstance().displayImage(data.thumbnail, viewHolder.imageView);
                // Built-in templates always get a badge. A downloadable one gets it only when its
                // task, looked up by template name, is in the finished state, and gets none while
                // the downloader is uninitialized.
                boolean needStatus;
                if (data.builtIn) {
                    needStatus = true;
                } else if (Downloader.getInstance(getApplicationContext()).isInitialized()) {
                    DownloadTaskInfo task = Downloader.getInstance(getApplicationContext()).findTask(data.name);
                    // state 5 marks a finished download
                    needStatus = task != null && task.state == 5;
                } else {
                    needStatus = false;
                }
                if (needStatus) {
                    viewHolder.statusParent.setVisibility(View.VISIBLE);
                    // Example: with selectedTemplate 2, cell 2 shows "used" and every other
                    // available cell shows "downloaded".
                    if (selectedTemplate == position) {
                        viewHolder.iconView.setImageResource(R.drawable.status_used);
                        viewHolder.statusText.setText(R.string.roundbtn_update_used);
                    } else {
                        viewHolder.iconView.setImageResource(R.drawable.status_download);
                        viewHolder.statusText.setText(R.string.roundbtn_update_downloaded);
                    }
                } else {
                    viewHolder.statusParent.setVisibility(View.GONE);
                }
                viewHolder.nameText.setText(getString(data.nameRes));
            }

            @Override
            public int getItemCount() {
                return templates.size();
            }
        });
        templateContainer.setOnItemClickListener(new MzRecyclerView.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), TemplateDetailActivity.class);
                // The detail screen receives both the in-use index and the tapped index, so it can
                // tell whether the tapped template is already selected.
                intent.putExtra("template", selectedTemplate);
                intent.putExtra("current", position);
                startActivityForResult(intent, 0);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 with RESULT_OK is handled. The detail screen's result intent is passed
        // straight to this activity's caller, while a cancel leaves the grid open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    private void initActionBar() {
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setHomeAsUpIndicator(R.drawable.mz_titlebar_ic_back_dark);
            mActionBar.setTitle(R.string.template_switch);
        }
    }

    /**
     * The home button acts like back. The method returns true for every item, so no item reaches
     * any other handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Caches the five views of an item_template cell so binding does not repeat findViewById.
     */
    class TemplateViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        LinearLayout statusParent;

        ImageView iconView;

        TextView statusText;

        TextView nameText;

        public TemplateViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            statusParent = (LinearLayout) view.findViewById(R.id.status_parent);
            iconView = (ImageView) view.findViewById(R.id.icon);
            statusText = (TextView) view.findViewById(R.id.status);
            nameText = (TextView) view.findViewById(R.id.name);
        }
    }

    @Override
    public void onTaskUpdated(final DownloadTaskInfo task) {
        // Only finished tasks cause a refresh, matching the finished check in onBindViewHolder;
        // other state changes are ignored.
        if (task.state == 5) {
            // The listener can be called off the main thread, so the adapter change is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (templateContainer != null) {
                        RecyclerView.Adapter adapter = templateContainer.getAdapter();
                        // The adapter is null until initList has run, for example while the async
                        // init is still pending.
                        if (adapter != null) {
                            String path = task.key;
                            // The task key is mapped to its grid position so only that cell
                            // rebinds and picks up its new badge.
                            adapter.notifyItemChanged(TemplateManager.getInstance().getPosition(path));
                        }
                    }
                }

            });
        }
    }

    @Override
    public void onTaskAdded(DownloadTaskInfo task) {
    }

    @Override
    public void onTaskRemoved(DownloadTaskInfo task) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared Downloader so it stops calling back into, and holding, this
        // destroyed activity.
        Downloader.getInstance(getApplicationContext()).removeListener(this);
    }

    @Override
    protected void onResume() {
        // onResume and onPause pass the same page name in opposite argument slots of recordEvent,
        // one as the screen comes to the front and one as it leaves.
        MobEventUtil.recordEvent(null, "template_main");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobEventUtil.recordEvent("template_main", null);
        super.onPause();
    }
}

package com.meizu.flyme.notepaper.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.cloud.download.core.DownloadTaskListener;
import com.meizu.cloud.painter.utils.TaskExecutor;
import com.meizu.flyme.notepaper.download.Downloader;
import com.meizu.flyme.notepaper.template.TemplateData;
import com.meizu.flyme.notepaper.template.TemplateManager;
import com.meizu.notes.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages through the templates from the one tapped in the store (extra "current"); the button
 * downloads the template on screen, shows its progress, and uses it: the result carries its
 * index as "template". Extra "template" is the template in use.
 */
public class TemplateDetailActivity extends ConnectivityAbstractActivity
        implements ViewPager.OnPageChangeListener, DownloadTaskListener, View.OnClickListener {

    ViewPager viewPager;
    View previewView;
    TemplatePagerAdapter pagerAdapter;
    Map<String, TemplateDownloadHolder> templateHolders = new HashMap<>();
    DownloadButton downloadButton;
    int screenHeight;
    int offsetY;
    int selectedIndex;
    int usedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_detail);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.template_switch);
        }
        usedIndex = getIntent().getIntExtra("template", 0);
        selectedIndex = getIntent().getIntExtra("current", 0);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        int statusBar = getResources().getIdentifier("status_bar_height", "dimen", "android");
        offsetY = statusBar > 0 ? getResources().getDimensionPixelSize(statusBar) : 0;

        previewView = findViewById(R.id.preview);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new TemplatePagerAdapter(this, TemplateManager.getInstance().getTemplates());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnTouchListener(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        downloadButton = (DownloadButton) findViewById(R.id.download_button);
        downloadButton.setOnClickListener(this);
        // Clickable again once the downloader is ready (UiRefreshRunnable).
        downloadButton.setClickable(false);
        Downloader.getInstance(this).addListener(this);
        TaskExecutor.getInstance().submit(new TemplateInstallTask(this));
    }

    @Override
    protected void onDestroy() {
        Downloader.getInstance(this).removeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    void onConnectivityChanged() {
        updateDownloadState(false);
    }

    @Override
    public void onClick(View v) {
        TemplateData template = pagerAdapter.getTemplate(viewPager.getCurrentItem());
        DownloadTaskInfo task = Downloader.getInstance(this).findTask(template.name);
        switch (downloadButton.getState()) {
            case 0:
                startDownload(template.name);
                break;
            case 2:
                Downloader.getInstance(this).pauseTask(task);
                break;
            case 3:
                Downloader.getInstance(this).resumeTask(task);
                break;
            case 4:
            case 5:
                setResult(RESULT_OK, new Intent().putExtra("template", template.index));
                finish();
                break;
            case 6:
                new AlertDialog.Builder(this)
                        .setMessage(R.string.theme_download_fail)
                        .setPositiveButton(R.string.roundbtn_update_retry, new RetryDownloadClickListener(this, template.name))
                        .setNegativeButton(android.R.string.cancel, new CancelDownloadClickListener(this, template.name))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the template server for the file of the template; its reply queues the download.
     */
    void startDownload(String templateName) {
        if (!isConnected()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.network_error)
                    .setPositiveButton(R.string.open_wifi, new OpenWifiSettingsClickListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        TemplateDownloadHolder holder = templateHolders.get(templateName);
        if (holder == null) {
            holder = new TemplateDownloadHolder(this);
            templateHolders.put(templateName, holder);
        }
        setDownloadState(templateName, DownloadState.WAIT, false);
        holder.request = TaskExecutor.getInstance().submit(new TemplateSignRequest(this, templateName),
                new TemplateDownloadListener(this, templateName));
    }

    void setDownloadState(String templateName, DownloadState state, boolean animated) {
        runOnUiThread(new DownloadStateUpdateRunnable(this, templateName, state));
    }

    /**
     * Shows on the button the state of the template on screen: built-in ones are ready to use,
     * the others follow their download task or else their pending request.
     */
    void updateDownloadState(boolean animated) {
        TemplateData template = pagerAdapter.getTemplate(viewPager.getCurrentItem());
        if (template.builtIn) {
            downloadButton.a(template.index == usedIndex ? 5 : 4, animated);
            return;
        }
        Downloader downloader = Downloader.getInstance(this);
        DownloadTaskInfo task = downloader.isInitialized() ? downloader.findTask(template.name) : null;
        if (task != null) {
            runOnUiThread(new TemplateStateRunnable(this, task, animated));
        } else {
            TemplateDownloadHolder holder = templateHolders.get(template.name);
            DownloadState state = holder != null ? holder.state : null;
            downloadButton.a(state == DownloadState.ERROR ? 6 : state != null ? 1 : 0, animated);
        }
    }

    void setStatusBarVisible(boolean visible) {
        if (visible) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    void setToolbarVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) actionBar.show(); else actionBar.hide();
        }
        downloadButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageSelected(int position) {
        updateDownloadState(false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTaskAdded(DownloadTaskInfo info) {
        onTaskUpdated(info);
    }

    @Override
    public void onTaskRemoved(DownloadTaskInfo info) {
        TemplateData template = pagerAdapter.getTemplate(viewPager.getCurrentItem());
        if (template.name.equals(info.key)) {
            downloadButton.a(0, true);
        }
    }

    @Override
    public void onTaskUpdated(DownloadTaskInfo info) {
        TemplateData template = pagerAdapter.getTemplate(viewPager.getCurrentItem());
        if (template.name.equals(info.key)) {
            runOnUiThread(new TemplateStateRunnable(this, info, true));
        }
    }
}

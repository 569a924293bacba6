package com.velrinix.katalkanalysis.result;

import androidx.appcompat.widget.SearchView;

import app.chat.model.ChatCounter;
import app.loading.LoadingDialog;
import app.result.ui.ResultCountTask;

/**
 * Registered as the search view's query text listener, keeping references to the activity and the
 * view. A submitted word is counted over the chat by ResultCountTask on the activity's worker
 * thread, behind a loading dialog that cannot be cancelled, the way an analysis runs.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SearchView searchView;
    public final ResultActivity activity;

    public SearchQueryListener(ResultActivity actionbarResultActivity, SearchView searchView) {
        this.activity = actionbarResultActivity;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.analysisHelper = new LoadingDialog();
        activity.analysisHelper.show(activity.getSupportFragmentManager(), "0");
        activity.analysisHelper.cancelable = false;
        activity.analysisHelper.setCancelable(false);
        activity.cacheManager = new ChatCounter();
        activity.workerThread = new Thread(new ResultCountTask(this, query));
        activity.workerThread.start();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}

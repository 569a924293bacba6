package com.velrinix.katalkanalysis.result;

import androidx.appcompat.widget.SearchView;

/**
 * Registered as the search view's query text listener, keeping references to the activity and the
 * view.
 */
public class SearchQueryListener implements SearchView.m {

    private final SearchView searchView;
    private final ResultActivity activity;

    public SearchQueryListener(ResultActivity actionbarResultActivity, SearchView searchView) {
        this.activity = actionbarResultActivity;
        this.searchView = searchView;
    }

}

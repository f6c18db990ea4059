/*
 * Keeps recent search queries as suggestions under a fixed authority, storing only the query text.
 */
package com.meizu.flyme.notepaper.database;

import android.content.SearchRecentSuggestionsProvider;

public class SuggestionsProvider extends SearchRecentSuggestionsProvider {
	public SuggestionsProvider() {
		setupSuggestions("com.meizu.notes.SuggestionsProvider", DATABASE_MODE_QUERIES);
	}
}

// Stand-in for the Baidu map SDK (not served here): a plain replacement with the members this app calls.
package com.baidu.mapapi.search.sug;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult {
    private final List<String> suggestions = new ArrayList<>();

    public List<String> getAllSuggestions() { return suggestions; }
}

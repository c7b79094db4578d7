/* Stand-in for the SBL BLE library (com.sbl.bluetooth.library), which no registry serves: search callbacks, called on the main thread. */
package com.sbl.bluetooth.library.search.response;

import com.sbl.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}

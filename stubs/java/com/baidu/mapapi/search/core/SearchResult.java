/* Stand-in for the Baidu route search SDK (com.baidu.mapapi.search), which no registry serves: answers locally, no network. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}

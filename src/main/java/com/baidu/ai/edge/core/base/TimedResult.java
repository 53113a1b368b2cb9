/*
 * Carries the preprocessing and forward-pass durations of one prediction together with its result
 * list. The manager's timed classification fills it.
 */
package com.baidu.ai.edge.core.base;

import java.util.ArrayList;
import java.util.List;

public class TimedResult {

    private long preprocessTime;
    private long forwardTime;

    private List<? extends BaseResultModel> results;

    public long getPreprocessTime() {
        return preprocessTime;
    }

    public void setPreprocessTime(long preprocessTime) {
        this.preprocessTime = preprocessTime;
    }

    public void setResults(List<? extends BaseResultModel> results) {
        this.results = results;
    }

    public long getForwardTime() {
        return forwardTime;
    }

    public void setForwardTime(long forwardTime) {
        this.forwardTime = forwardTime;
    }

    /**
     * Returns a fresh copy, so callers can change it without touching the stored list. If
     * setResults was never called, the copy constructor throws NullPointerException.
     */
    public List<BaseResultModel> getResults() {
        return new ArrayList<BaseResultModel>(results);
    }

}

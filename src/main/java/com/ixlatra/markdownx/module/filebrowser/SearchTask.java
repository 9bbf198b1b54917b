/*
 * Searches a directory tree for the given keywords and posts the ranked Markdown hits to the
 * handler as message code 2. The keywords become a term list, and FileSearcher.collectMatches
 * fills a priority queue ordered by PriorityComparator. Draining the queue yields the hits in that
 * order, filtered through MarkdownFileFilter.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.os.Handler;
import android.os.Message;

import com.ixlatra.markdownx.module.search.FileSearcher;
import com.ixlatra.markdownx.module.search.PriorityComparator;
import com.ixlatra.markdownx.module.search.RankedFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

public final class SearchTask implements Runnable {
    /**
     * The field is static, so constructing any SearchTask sends the results of every instance to
     * the newest handler.
     */
    private static Handler handler;
    private String keywords;
    private File directory;

    public SearchTask(String keywords, File directory, Handler handler) {
        this.keywords = keywords;
        SearchTask.handler = handler;
        this.directory = directory;
    }

    @Override
    public final void run() {
        // Splits on runs of spaces after trimming, so " a  b" yields "a", "b".
        List terms = Arrays.asList(keywords.trim().split(" +"));
        FileSearcher fileSearcher = new FileSearcher();
        File rootDir = this.directory;
        PriorityQueue priorityQueue = new PriorityQueue(8, new PriorityComparator((byte) 0));
        fileSearcher.collectMatches(terms, rootDir, 2, priorityQueue);
        List matches = new ArrayList();
        MarkdownFileFilter fileFilter = new MarkdownFileFilter();
        while (true) {
            RankedFile rankedFile = (RankedFile) priorityQueue.poll();
            if (rankedFile == null) {
                break;
            }
            // accept takes a File, so RankedFile must be a File subtype. Directories also pass
            // this filter.
            if (fileFilter.accept(rankedFile)) {
                matches.add(rankedFile);
            }
        }

        Message message = handler.obtainMessage(2);

        message.obj = matches;
        message.sendToTarget();
    }
}

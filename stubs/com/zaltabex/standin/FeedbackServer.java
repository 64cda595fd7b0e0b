// Stand-in for the maker's feedback server, which cannot be had here.
package com.zaltabex.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's feedback server: keeps every feedback it receives, in memory.
 */
public final class FeedbackServer {
    private static final List<String> received = new ArrayList<>();

    private FeedbackServer() {
    }

    /**
     * contact may be empty. Returns true once the feedback is kept.
     */
    public static synchronized boolean submit(String content, String contact) {
        received.add(contact == null || contact.isEmpty() ? content : content + "\n" + contact);
        return true;
    }

    public static synchronized List<String> received() {
        return Collections.unmodifiableList(new ArrayList<>(received));
    }
}

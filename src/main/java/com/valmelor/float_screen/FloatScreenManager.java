/*
 * Queues float-screen notices and shows them one at a time through a single chain: each shown
 * entry's callback removes the queue head and shows the next head, so the head is the entry
 * currently on screen.
 */
package com.valmelor.float_screen;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FloatScreenManager {
    public static final String TAG = "FloatScreenManager";
    /**
     * The queue itself is unbounded; the cap is applied in addComFloat2Queue.
     */
    private BlockingQueue<ComFloatData> comFloatQueue = new LinkedBlockingQueue<>();
    private int MAX_SIZE = 30;

    public static FloatScreenManager getInstance() {
        return FloatScreenManagerHolder.INSTANCE;
    }

    private synchronized void showComFloat(final ComFloatData peek) {
        if (peek != null && !peek.isShowedCom) {
            peek.showScreen(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Drop the shown entry and continue with the next one
                        peek.isShowedCom = false;
                        comFloatQueue.poll();
                        ComFloatData data = comFloatQueue.peek();
                        showComFloat(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public synchronized void addComFloat2Queue(List<ComFloatBean> comFloatBeans) {
        try {
            // Captured before adding: when entries were already waiting, the running chain will
            // reach the new ones, so only an empty queue starts a new chain.
            boolean empty = comFloatQueue.size() == 0;
            if (comFloatBeans != null && comFloatBeans.size() > 0) {
                for (int i = 0; i < comFloatBeans.size(); i++) {
                    ComFloatBean comFloatBean = comFloatBeans.get(i);
                    // Caps the queue at 150 entries and drops beans beyond that; for example, 148
                    // queued plus 5 new keeps 2 of the new ones.
                    if (comFloatQueue.size() < 30 * 5) {
                        comFloatQueue.put(new ComFloatData(comFloatBean));
                    }
                }
            }
            // Only start showing when nothing was queued before
            if (empty) {
                ComFloatData comFloatData = comFloatQueue.peek();
                if (comFloatData != null) {
                    showComFloat(comFloatData);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private FloatScreenManager() {
    }

    /**
     * INSTANCE is created when this holder class loads, on the first call to getInstance.
     */
    public static final class FloatScreenManagerHolder {
        private static FloatScreenManager INSTANCE = new FloatScreenManager();

        private FloatScreenManagerHolder() {
        }
    }

}

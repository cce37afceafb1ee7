/*
 * Collects items and hands them to dispatch in batches whose size and delay come from the host
 * endpoint for the session tag captured at construction. When the first item enters an empty
 * queue, a positive delay starts a main-thread countdown that force-flushes everything when it
 * ends. With no delay, that item is flushed at once. Meanwhile a batch is sent as soon as the
 * queue reaches the endpoint's maximum batch size. After every flush, a main-thread check cancels
 * the timer once the queue is empty.
 */
package com.fn.adsdk.bidding_while;

import android.content.Context;
import android.os.CountDownTimer;

import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.config.EndpointProvider;
import com.fn.adsdk.config.HostEndpoint;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadQueue<T extends QueueItem> {
    ArrayList<T> items = new ArrayList<>();
    protected Context context;
    protected CountDownTimer timer;
    String scene;

    protected LoadQueue(Context context) {
        this.context = context.getApplicationContext();
        this.scene = ConfigManager.getInstance().getSessionTag();
    }

    private synchronized void flush(boolean force) {
        final HostEndpoint endpoint = EndpointProvider.getInstance(this.context).getEndpoint(this.scene);
        // A forced flush sends the whole queue as one list, however large, and then empties it.
        if(force) {
            ArrayList arrayList = new ArrayList<>();
            arrayList.addAll(this.items);
            if(arrayList.size() > 0) {
                dispatch(arrayList);
            }
            this.items.clear();
        } else if(this.items.size() >= endpoint.getMaxBatchSize()) {
            ArrayList<T> batch = new ArrayList<>();
            if(this.items.size() >= endpoint.getMaxBatchSize()) {
                // Walks from index max-1 down to 0, so with max 3 and items [a,b,c,d] the batch is
                // [c,b,a] and d stays queued.
                int i = endpoint.getMaxBatchSize() - 1;
                while(true) {
                    if(i < 0) {
                        break;
                    }
                    batch.add(this.items.get(i));
                    this.items.remove(i);
                    i--;
                }
                if(batch.size() > 0) {
                    dispatch(batch);
                }
            }
        }
        ConfigManager.getInstance().runOnMainThread(new Runnable() {
            public final void run() {
                if(LoadQueue.this.items.isEmpty() && LoadQueue.this.timer != null) {
                    LoadQueue.this.timer.cancel();
                }
            }
        });
    }

    public final synchronized void enqueue(T item) {
        final HostEndpoint endpoint = EndpointProvider.getInstance(this.context).getEndpoint(this.scene);
        boolean needFlush = false;
        if(this.items.isEmpty()) {
            if(endpoint.getDelayMs() > 0) {
                ConfigManager.getInstance().runOnMainThread(new Runnable() {
                    public final void run() {
                        LoadQueue.this.timer = new CountDownTimer(endpoint.getDelayMs(), endpoint.getDelayMs()) {
                            public final void onTick(long ms) {
                            }

                            public final void onFinish() {
                                LoadQueue.this.flush(true);
                            }
                        };
                        LoadQueue.this.timer.start();
                    }
                });
            } else {
                // With no delay, each item that arrives at an empty queue is dispatched alone at
                // once.
                needFlush = true;
            }
        }
        this.items.add(item);
        flush(needFlush);
    }

    protected abstract void dispatch(List<T> list);
}

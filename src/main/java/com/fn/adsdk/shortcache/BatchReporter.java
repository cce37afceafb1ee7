/*
 * Splits a request's config entries by kind across up to three channels, starts them together and
 * merges what they report into two queues that feed one LoadCallback. Entries from onAdded go to
 * the success queue and entries from onRemoved go to the failure queue. Both are held until the
 * one-shot flush timer fires, and after that every report flushes at once; tertiary additions
 * always flush immediately. A channel with no entries counts as done from the start. When all
 * three done flags are set, the last listener to finish flushes what remains, reports onFinished
 * and drops the callback, while onTimeout aborts any channel still running.
 */
package com.fn.adsdk.shortcache;

import com.fn.adsdk.bidding_while.LoadCallback;
import com.fn.adsdk.bidding_while.LoaderListener;
import com.fn.adsdk.bidding_while.SinkConfig;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.publish.TimeoutTimer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

/**
 * 上报合并器   控制三个流程的开始和取消上报
 */
public class BatchReporter extends TimeoutTimer implements LoaderListener {

    /**
     * Entries reported through any channel's onAdded, held until a flush passes them to
     * sink.onSuccess.
     */
    private List<AdConfig.AdConfigEntry> primaryQueue = Collections.synchronizedList(new ArrayList<>());
    /**
     * Entries reported through onRemoved, passed to sink.onFailed in the same flush as the primary
     * queue.
     */
    private List<AdConfig.AdConfigEntry> secondaryQueue = Collections.synchronizedList(new ArrayList<>());

    /**
     * Set by setLoading and handed to each channel only when load starts it, so it has to be set
     * before load.
     */
    private boolean debugMode;
    /**
     * Delay of the single flush timer; zero or a negative value falls back to 2000 ms.
     */
    private long flushIntervalMillis;
    private String requestId;
    /**
     * Passed to startTimer in load; when it elapses, onTimeout aborts the channels that have not
     * finished.
     */
    private long timeout;
    private PrimaryChannel primaryChannel;
    /**
     * Each done flag starts true when its channel got no entries, so completion never waits on a
     * channel that was not created.
     */
    private boolean primaryDone;
    private SecondaryChannel secondaryChannel;
    private boolean secondaryDone;
    private Timer flushTimer;
    /**
     * Set only by FlushTask; until then reported entries wait in the queues, and afterwards each
     * report triggers a flush.
     */
    boolean flushRequested;
    /**
     * Receives every flush and the final onFinished; it is nulled once all channels finish, so a
     * later flush drains the queues without sending anything.
     */
    private LoadCallback sink;
    private TertiaryChannel tertiaryChannel;
    private boolean tertiaryDone;

    /**
     * SinkConfig类 整合一个组合配置，构造上报合并管道需要的数据配置信息
     */
    public BatchReporter(SinkConfig config) {
        this.requestId = config.requestId;
        this.flushIntervalMillis = config.flushIntervalMillis;
        this.timeout = config.timeout;
        List<AdConfig.AdConfigEntry> rules = config.entries;
        int rc = rules.size();
        List<AdConfig.AdConfigEntry> chA = null;
        List<AdConfig.AdConfigEntry> chB = null;
        List<AdConfig.AdConfigEntry> chC = null;
        // Groups entries by kind, and any unrecognized kind is dropped. Example: kinds [PRIMARY,
        // TERTIARY, PRIMARY_ALT] give a primary list of two and a tertiary list of one, with no
        // secondary list.
        for (int ix = 0; ix < rc; ix++) {
            AdConfig.AdConfigEntry rl = rules.get(ix);
            int entryKind = rl.kind;
            if (entryKind == AdConfig.AdConfigEntry.KIND_PRIMARY
                    || entryKind == AdConfig.AdConfigEntry.KIND_PRIMARY_ALT) {
                if (chA == null) {
                    // Lists are created lazily, sized to the total rule count as an upper bound.
                    chA = new ArrayList<>(rc);
                }
                chA.add(rl);
            } else if (entryKind == AdConfig.AdConfigEntry.KIND_SECONDARY) {
                if (chB == null) {
                    chB = new ArrayList<>(rc);
                }
                chB.add(rl);
            } else if (entryKind == AdConfig.AdConfigEntry.KIND_TERTIARY) {
                if (chC == null) {
                    chC = new ArrayList<>(rc);
                }
                chC.add(rl);
            }
        }
        //根据规则判断才用那个通道
        if (chA != null && chA.size() > 0) {
            this.primaryChannel = new PrimaryChannel(config.withPrimaryEntries(chA));
        } else {
            this.primaryDone = true;
        }
        if (chB != null && chB.size() > 0) {
            this.secondaryChannel = new SecondaryChannel(config.withEntries(chB));
        } else {
            this.secondaryDone = true;
        }
        if (chC != null && chC.size() > 0) {
            this.tertiaryChannel = new TertiaryChannel(config.withEntries(chC));
        } else {
            this.tertiaryDone = true;
        }
    }

    /**
     * Drains both queues under the reporter's monitor and hands them to the sink. Primary entries
     * are sorted by their natural order and go to onSuccess; secondary entries go to onFailed
     * unchanged. Example: three added and none removed yields one onSuccess with three sorted
     * entries and no onFailed call.
     */
    final void flushQueues() {
        synchronized (this) {
            int priCount = this.primaryQueue.size();
            int secCount = this.secondaryQueue.size();
            // With nothing queued, no callback is made, so empty lists are never reported.
            if (priCount <= 0 && secCount <= 0) {
                return;
            }
            List<AdConfig.AdConfigEntry> priOut = new ArrayList<>();
            List<AdConfig.AdConfigEntry> secOut = new ArrayList<>();
            //取出两个队列中的数据并清空队列
            synchronized (this) {
                if (priCount > 0) {
                    priOut.addAll(primaryQueue);
                    primaryQueue.clear();
                }
                if (secCount > 0) {
                    secOut.addAll(secondaryQueue);
                    secondaryQueue.clear();
                }
            }
            // Without a sink the drained entries are discarded, not requeued.
            if (this.sink != null) {
                if (priOut.size() > 0) {
                    Collections.sort(priOut);
                    this.sink.onSuccess(this.requestId, priOut);
                }
                if (secOut.size() > 0) {
                    this.sink.onFailed(this.requestId, secOut);
                }
            }
        }
    }

    @Override
    public final void setLoading(boolean flag) {
        this.debugMode = flag;
    }

    //启动上报计时器并开启三个通道
    @Override
    public final void load(LoadCallback loadCallback) {
        // Stored before the all-done check so that even a configuration with no usable entries
        // gets its onFinished.
        this.sink = loadCallback;
        // When no channel has entries, load finishes at once without starting either timer.
        if (this.primaryDone && this.secondaryDone && this.tertiaryDone) {
            if (this.sink != null) {
                this.sink.onFinished(this.requestId);
            }
            this.sink = null;
            return;
        }
        // One-shot timer: it fires once and sets flushRequested, which switches the reporter from
        // batching to flushing on every report.
        this.flushTimer = new Timer();
        FlushTask task = new FlushTask(this);
        this.flushTimer.schedule(task, (flushIntervalMillis <= 0L ? 2000 : flushIntervalMillis));
        super.startTimer(this.timeout);
        if (this.primaryChannel != null) {
            this.primaryChannel.setDebugMode(this.debugMode);
            // Each listener sets only its own done flag; whichever channel finishes last runs the
            // shared completion block.
            this.primaryChannel.start(new BatchListener() {
                @Override
                public final void onFinished() {
                    primaryDone = true;
                    // Completion order is to cancel the flush timer, call the inherited cancel,
                    // flush the leftover entries, report onFinished and then release the
                    // references. Because the flush comes first, the sink gets every queued entry
                    // before it sees onFinished.
                    if (primaryDone && secondaryDone && tertiaryDone) {
                        if (flushTimer != null) {
                            flushTimer.cancel();
                            flushTimer = null;
                        }
                        BatchReporter.this.cancel();
                        BatchReporter.this.flushQueues();
                        if (BatchReporter.this.sink != null) {
                            BatchReporter.this.sink.onFinished(BatchReporter.this.requestId);
                        }
                        if (primaryChannel != null) {
                            primaryChannel = null;
                        }
                        if (secondaryChannel != null) {
                            secondaryChannel = null;
                        }
                        // Clearing the sink keeps any later flush or callback from reaching it.
                        sink = null;
                    }
                }

                @Override
                public final void onAdded(List<AdConfig.AdConfigEntry> entries) {
                    synchronized (BatchReporter.this) {
                        // Adds under the monitor so flushQueues cannot drain the queue partway
                        // through this addAll.
                        primaryQueue.addAll(entries);
                    }
                    // Until the flush timer has fired, entries only accumulate.
                    if (flushRequested) {
                        flushQueues();
                    }
                }

                @Override
                public final void onRemoved(List<AdConfig.AdConfigEntry> entries) {
                    synchronized (BatchReporter.this) {
                        secondaryQueue.addAll(entries);
                    }
                    if (flushRequested) {
                        flushQueues();
                    }
                }
            });
        }
        if (this.secondaryChannel != null) {
            this.secondaryChannel.setDebugMode(this.debugMode);
            // Same behaviour as the primary listener, except for the done flag it sets.
            this.secondaryChannel.start(new BatchListener() {
                @Override
                public final void onFinished() {
                    secondaryDone = true;
                    if (primaryDone && secondaryDone && tertiaryDone) {
                        if (flushTimer != null) {
                            flushTimer.cancel();
                            flushTimer = null;
                        }
                        BatchReporter.this.cancel();
                        BatchReporter.this.flushQueues();
                        if (BatchReporter.this.sink != null) {
                            BatchReporter.this.sink.onFinished(BatchReporter.this.requestId);
                        }
                        if (primaryChannel != null) {
                            primaryChannel = null;
                        }
                        if (secondaryChannel != null) {
                            secondaryChannel = null;
                        }
                        sink = null;
                    }
                }

                @Override
                public final void onAdded(List<AdConfig.AdConfigEntry> entries) {
                    synchronized (BatchReporter.this) {
                        primaryQueue.addAll(entries);
                    }
                    if (flushRequested) {
                        flushQueues();
                    }
                }

                @Override
                public final void onRemoved(List<AdConfig.AdConfigEntry> entries) {
                    synchronized (BatchReporter.this) {
                        secondaryQueue.addAll(entries);
                    }
                    if (flushRequested) {
                        flushQueues();
                    }
                }
            });
        }
        if (this.tertiaryChannel != null) {
            this.tertiaryChannel.setDebugMode(this.debugMode);
            // The tertiary listener differs only in onAdded, which flushes without waiting for the
            // timer.
            this.tertiaryChannel.start(new BatchListener() {
                @Override
                public final void onFinished() {
                    tertiaryDone = true;
                    if (primaryDone && secondaryDone && tertiaryDone) {
                        if (flushTimer != null) {
                            flushTimer.cancel();
                            flushTimer = null;
                        }
                        BatchReporter.this.cancel();
                        BatchReporter.this.flushQueues();
                        if (BatchReporter.this.sink != null) {
                            BatchReporter.this.sink.onFinished(BatchReporter.this.requestId);
                        }
                        if (primaryChannel != null) {
                            primaryChannel = null;
                        }
                        if (secondaryChannel != null) {
                            secondaryChannel = null;
                        }
                        sink = null;
                    }
                }

                //第三通道新增的数据立即上报
                @Override
                public final void onAdded(List<AdConfig.AdConfigEntry> entries) {
                    synchronized (BatchReporter.this) {
                        primaryQueue.addAll(entries);
                    }
                    // This flush also sends whatever the other channels have queued so far.
                    flushQueues();
                }

                @Override
                public final void onRemoved(List<AdConfig.AdConfigEntry> entries) {
                    synchronized (BatchReporter.this) {
                        secondaryQueue.addAll(entries);
                    }
                    if (flushRequested) {
                        flushQueues();
                    }
                }
            });
        }
    }

    @Override
    protected final void onTimeout() {
        // Aborts only the channels that are unfinished and were created; the null checks skip
        // channels that had no entries.
        if (!this.primaryDone
                && this.primaryChannel != null) {
            this.primaryChannel.abort();
        }
        if (!this.secondaryDone
                && this.secondaryChannel != null) {
            this.secondaryChannel.abort();
        }
        if (!this.tertiaryDone
                && this.tertiaryChannel != null) {
            this.tertiaryChannel.abort();
        }
    }
}

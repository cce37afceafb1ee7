/*
 * Runs a chain of transform steps in order, each feeding its result to the next. execute climbs to
 * the first step; each run reposts itself through an executor when it is on the wrong thread for
 * its mode, otherwise applies its function and runs its child.
 */
package com.fn.adsdk.events;

import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.publish.TaskExecutor;

public class ChainedTask<P, R> implements Runnable {

    private Transformer2<P, R> function;
    private ChainedTask<?, P> parent;
    private ChainedTask<R, ?> child;
    private P input;
    private R result;
    /* type 1 = in background, type 0 = in main thread */
    private int mode;

    private ChainedTask(int mode, Transformer2<P, R> function, P input) {
        this.mode = mode;
        this.function = function;
        this.input = input;
    }

    /**
     * Mode 2 makes the first step repost itself through postImmediate only when called on the main
     * thread; elsewhere it runs directly.
     */
    public static <P, R> ChainedTask<P, R> start(Transformer2<P, R> function, P input) {
        return new ChainedTask<>(2, function, input);
    }

    private R getResult() {
        return result;
    }

    /**
     * Replaces any earlier child, so only the last branch chained from a step runs; the new step
     * has a null input and takes the parent's result when run.
     */
    public <NR> ChainedTask<R, NR> chain(int mode, Transformer2<R, NR> function) {
        ChainedTask<R, NR> task = new ChainedTask<>(mode, function, null);
        child = task;
        task.parent = this;
        return task;
    }

    public <NR> ChainedTask<R, NR> then(Transformer2<R, NR> function) {
        return chain(0, function);
    }

    /**
     * Calling it on any step runs the whole chain from the root.
     */
    public void execute() {
        if (parent != null)
            parent.execute();
        else
            this.run();
    }

    @Override
    public void run() {
        // Each repost returns early, so the step's work happens only in a later run that passes
        // this check.
        if (this.mode == 0 && !ThreadUtils.isMainThread()) {
            ConfigManager.getInstance().post(this);
            return;
        } else if (this.mode == 1 && ThreadUtils.isMainThread()) {
            TaskExecutor.getInstance().post(this);
            return;
        } else if (this.mode == 2 && ThreadUtils.isMainThread()) {
            TaskExecutor.getInstance().postImmediate(this);
            return;
        }

        // A root started with a null input applies its function to null.
        if (this.input == null && this.parent != null) {
            input = this.parent.getResult();
        }

        // The function is held strongly by this step, so it stays while the chain is alive.
        result = function.apply(input);

        if (child != null)
            child.run();
    }

    public interface Transformer2<PARAM, RESULT> {
        RESULT apply(PARAM param);
    }

}

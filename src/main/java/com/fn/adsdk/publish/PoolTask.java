package com.fn.adsdk.publish;

/**
 * A task for TaskExecutor's pools; subclasses put their work in runTask, or in run itself.
 */
public abstract class PoolTask implements Runnable {
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public String getThreadName() {
        return Thread.currentThread().getName() + "-" + id;
    }

    @Override
    public void run() {
        runTask();
    }

    public void runTask() {
    }
}

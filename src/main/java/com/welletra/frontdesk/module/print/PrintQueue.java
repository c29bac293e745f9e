/*
 * Keeps one print job queue per printer in a static array indexed by id. Build.build creates a
 * queue and, under the class lock, grows the array to id + 1 slots when needed, then stores the
 * queue, replacing any queue already in that slot. Slots never built stay null.
 */
package com.welletra.frontdesk.module.print;

import com.welletra.frontdesk.module.print.entity.PrintData;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 每台打印机一个打印队列。build() 把队列登记到第 id 个位置（id = 打印机编号 - 1）。
 */
public class PrintQueue {

    private static PrintQueue[] printQueues = new PrintQueue[0];

    // 主线程放入打印任务，打印机自己的线程取出
    public Queue<PrintData> printQueue = new ConcurrentLinkedQueue<>();

    private PrintQueue() {
    }

    public static PrintQueue[] getPrintQueues() {
        return printQueues;
    }

    public static class Build {
        private int id;

        public Build setId(int id) {
            this.id = id;
            return this;
        }

        public PrintQueue build() {
            PrintQueue queue = new PrintQueue();
            synchronized (PrintQueue.class) {
                if (printQueues.length <= id) {
                    // Growing copies into a new array, so an array fetched earlier from
                    // getPrintQueues does not see queues added afterwards.
                    printQueues = Arrays.copyOf(printQueues, id + 1);
                }
                printQueues[id] = queue;
            }
            return queue;
        }
    }
}

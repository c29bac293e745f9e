/*
 * Measures frame rate from calls to nextFrame, each returning the rate implied by the gap since
 * the previous call. After every averageFrameCount frames it computes the mean of the per-frame
 * rates and the frame count over elapsed time. It hands both to each listener in an Event and
 * starts a new window. After stop, the next nextFrame restarts timing and returns 0.
 */
package com.lorviria.cataandroid;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.EventObject;

public final class FpsCounter {

    private ArrayList<Listener> listeners = new ArrayList<>();

    private int averageFrameCount = 100;
    private long frameCount;
    private double passedTime;

    private double avgFps;
    private double fpsSum;
    private double aggFps;

    /**
     * Because this begins true, call start() before the first nextFrame so lastTime holds a real
     * reading.
     */
    private boolean started = true;
    private long lastTime;

    public FpsCounter() {
    }

    public FpsCounter(int averageFrameCount) {
        setAverageFrameCount(averageFrameCount);
    }

    public int getAverageFrameCount() {
        return averageFrameCount;
    }

    public void setAverageFrameCount(int averageFrameCount) {
        this.averageFrameCount = averageFrameCount;
    }

    public double getAverageFps() {
        return avgFps;
    }

    public double getAggregateFps() {
        return aggFps;
    }

    public void addFPSCounterListener(Listener l) {
        listeners.add(l);
    }

    public void removeFPSCounterListener(Listener l) {
        listeners.remove(l);
    }

    public Listener[] getFPSCounterListeners() {
        return listeners.toArray(new Listener[0]);
    }

    public void start() {
        started = true;
        frameCount = 0;
        passedTime = 0.0;
        fpsSum = 0.0;
        lastTime = System.nanoTime();
    }

    public void stop() {
        started = false;
        frameCount = 0;
        passedTime = 0.0;
        fpsSum = 0.0;
    }

    public double nextFrame() {
        if (!started) {
            start();
            return 0.0;
        }
        return nextFrame(System.nanoTime() - lastTime);
    }

    private double nextFrame(long nanosPassed) {
        double fps;
        frameCount++;
        passedTime += nanosPassed;
        // Resampled after the gap was measured, so time spent in the listener callbacks below
        // counts toward the next gap.
        lastTime = System.nanoTime();
        // A 16,666,667 ns gap gives about 60.0; a zero gap gives positive infinity.
        fps = 1000000000.0 / nanosPassed;
        fpsSum += fps;
        if (frameCount >= getAverageFrameCount()) {
            // With a window of 3 and gaps of 10, 20 and 30 ms, aggFps is 3 / 0.06 = 50 while
            // avgFps is (100 + 50 + 33.3) / 3 ≈ 61.1.
            aggFps = frameCount / (passedTime / 1000000000.0);
            avgFps = fpsSum / frameCount;

            Event evt = new Event(this);
            for (Listener l : listeners) {
                l.averageFramesElapsed(evt);
            }

            frameCount = 0;
            passedTime = 0.0;
            fpsSum = 0.0;
        }
        return fps;
    }

    public interface Listener extends EventListener {
        void averageFramesElapsed(Event evt);
    }

    public static final class Event extends EventObject {

        private double averageFps;
        private double aggregateFps;

        public Event(FpsCounter source) {
            super(source);
            averageFps = source.getAverageFps();
            aggregateFps = source.getAggregateFps();
        }

        public FpsCounter getFPSCounter() {
            return (FpsCounter) source;
        }

        public double getAverageFps() {
            return averageFps;
        }

        public double getAggregateFps() {
            return aggregateFps;
        }

    }


}

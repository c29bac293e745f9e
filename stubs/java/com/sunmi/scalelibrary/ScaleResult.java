/*
 * Stand-in for the Sunmi scale service library (com.sunmi.scalelibrary), which no package registry reachable here serves.
 * Only the members the project calls.
 */
package com.sunmi.scalelibrary;

public interface ScaleResult {

    void getResult(int net, int tare, boolean stable);

    void getStatus(boolean isLightWeight, boolean overload, boolean clearZeroErr, boolean calibrationErr);
}

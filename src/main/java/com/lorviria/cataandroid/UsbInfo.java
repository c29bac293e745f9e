/*
 * Immutable holder for one USB video device's name, path, vendor id and product id, the element
 * type of the array given to the native updateCameraList. toString prints all four, e.g.
 * UsbInfo{name='cam', path='p', vid=1, pid=2}.
 */
package com.lorviria.cataandroid;

public class UsbInfo {
  private final String name;
  private final String path;
  private final int vid;
  private final int pid;

  public UsbInfo(String name, String path, int vid, int pid) {
    this.name = name;
    this.path = path;
    this.vid = vid;
    this.pid = pid;
  }

  public String getName() {
    return name;
  }

  public String getPath() {
    return path;
  }

  public int getVid() {
    return vid;
  }

  public int getPid() {
    return pid;
  }

  @Override
  public String toString() {
    return "UsbInfo{"
        + "name='"
        + name
        + '\''
        + ", path='"
        + path
        + '\''
        + ", vid="
        + vid
        + ", pid="
        + pid
        + '}';
  }
}

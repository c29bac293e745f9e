/*
 * Stand-in for the Aclas scale driver (aclasdriver), which no package registry reachable here serves.
 * Only the members the project calls. There is no Aclas driver here: open() fails with IOException,
 * so no scale is ever read.
 */
package aclasdriver;

import java.io.File;
import java.io.IOException;

public class AclasScale {

    public boolean bLogFlag;

    private final File device;

    public interface AclasScaleListener {
        void OnError(int code);

        void OnDataReceive(St_Data data);

        void OnReadTare(float tare, boolean stable);
    }

    public static class St_Data {
        public int m_iStatus;
        /** kg */
        public float m_fWeight;
    }

    public AclasScale(File device, int type, AclasScaleListener listener) {
        this.device = device;
    }

    public void open() throws IOException {
        throw new IOException("Aclas scale driver not available: " + device);
    }

    public void close() {
    }

    public void StartRead() {
    }

    public void StopRead() {
    }
}

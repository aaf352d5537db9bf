// Stand-in for the channel an update waits on: what is sent is queued for the receiver.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public final class JobChannel {
    public final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();

    public void send(Object value) {
        queue.add(value);
    }
}

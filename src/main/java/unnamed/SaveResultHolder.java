/*
 * Holds one final Outer made in the constructor. Both references are final, so the host cannot
 * change after the holder is built.
 */
package unnamed;

import android.app.Activity;

/**
 * The invite-card save that reports its result. outer.host is the screen that shows the toast.
 */
public final class SaveResultHolder {
    public final Outer outer;

    public SaveResultHolder(Activity host) {
        this.outer = new Outer(host);
    }

    public static final class Outer {
        public final Activity host;

        public Outer(Activity host) {
            this.host = host;
        }
    }
}

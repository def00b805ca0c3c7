/*
 * Runnable that shows the retry dialog on the splash screen that owns the given maps loader.
 */
package app.race;

import com.PriteVia.lucky.block.race.MainSplash;

public class MapsLoadedRunnable implements Runnable {
    public final MainSplash.MapsLoader owner;

    public MapsLoadedRunnable(MainSplash.MapsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.showRetryDialog(owner.outer);
    }
}

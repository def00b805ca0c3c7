/*
 * Runnable that shows the retry dialog on the splash screen that owns the given links loader.
 */
package app.race;

import com.PriteVia.lucky.block.race.MainSplash;

public class LinksLoadedRunnable implements Runnable {
    public final MainSplash.LinksLoader owner;

    public LinksLoadedRunnable(MainSplash.LinksLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.showRetryDialog(owner.outer);
    }
}

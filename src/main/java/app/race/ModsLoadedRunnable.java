/*
 * Runnable that shows the retry dialog on the splash screen that owns the given mods loader.
 */
package app.race;

import com.PriteVia.lucky.block.race.MainSplash;

public class ModsLoadedRunnable implements Runnable {
    public final MainSplash.ModsLoader owner;

    public ModsLoadedRunnable(MainSplash.ModsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.showRetryDialog(owner.outer);
    }
}

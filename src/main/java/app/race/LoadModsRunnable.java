/*
 * Runnable that starts a new ModsLoader on the owner's splash screen to fetch the mods JSON list
 * again.
 */
package app.race;

import com.PriteVia.lucky.block.race.MainSplash;

public class LoadModsRunnable implements Runnable {
    public final MainSplash.ModsLoader owner;

    public LoadModsRunnable(MainSplash.ModsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.new ModsLoader().execute(new String[]{"http://" + "203.0.113.7" + "/mods.json"});
    }
}

/*
 * Runnable that starts a new MapsLoader on the owner's splash screen to fetch the maps JSON list
 * again.
 */
package app.race;

import com.PriteVia.lucky.block.race.MainSplash;

public class LoadMapsRunnable implements Runnable {
    public final MainSplash.MapsLoader owner;

    public LoadMapsRunnable(MainSplash.MapsLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.new MapsLoader().execute(new String[]{"http://" + "203.0.113.7" + "/maps.json"});
    }
}

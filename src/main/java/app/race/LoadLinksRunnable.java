/*
 * Runnable that starts a new LinksLoader on the owner's splash screen to fetch the JSON list
 * again; a new task is needed because each AsyncTask runs only once.
 */
package app.race;

import com.PriteVia.lucky.block.race.MainSplash;

public class LoadLinksRunnable implements Runnable {
    public final MainSplash.LinksLoader owner;

    public LoadLinksRunnable(MainSplash.LinksLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.new LinksLoader().execute(new String[]{"https://content.example/data/list.json"});
    }
}

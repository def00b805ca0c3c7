/*
 * Hands openStore a publisher search URI and a web developer page, so the web page opens only when
 * no store app takes the search.
 */
package app.race;

import android.view.View;

import com.PriteVia.lucky.block.race.RaceSettings;

/** Opens the developer's apps in the store, as the menu's more-apps link does. */
public class MoreAppsListener implements View.OnClickListener {
    public final RaceSettings activity;

    public MoreAppsListener(RaceSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdClickListener.openStore(activity, "market://search?q=pub:Example+Developer",
                "http://play.google.com/store/apps/developer?id=Example+Developer");
    }
}

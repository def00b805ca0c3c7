/*
 * Reuses AdClickListener's click with this app's own package name.
 */
package app.race;

import com.PriteVia.lucky.block.race.RaceSettings;

/** Opens this app's own store page. */
public class RateUsListener extends AdClickListener {

    public RateUsListener(RaceSettings activity) {
        super(activity, activity.getPackageName());
    }
}

/*
 * Sends ACTION_VIEW for the URL in the privacy_policy_url string resource; if no app takes it, the
 * ActivityNotFoundException is not caught here.
 */
package app.race;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.PriteVia.lucky.block.race.R;
import com.PriteVia.lucky.block.race.RaceSettings;

/** Opens the privacy policy page. */
public class PrivacyLinkListener implements View.OnClickListener {
    public final RaceSettings activity;

    public PrivacyLinkListener(RaceSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}

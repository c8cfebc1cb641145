/*
 * Turns a finished Firebase Remote Config task into a result map for a ConfigCallback, and the
 * RemoteConfigType given at construction decides which keys are read. On success it reports values
 * under "force", "fares" or "secret", or reports an empty map. On failure it reports the message
 * "Parsing Error" with a null map.
 */
package app.support;

import com.google.android.gms.tasks.Task;
import com.jalmevel.corendonairlines.enums.RemoteConfigType;

import java.util.Collections;
import java.util.HashMap;

import app.tasks2.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigListener implements OnCompleteListener {

    public final RemoteConfigType remoteType;
    public final FirebaseRemoteConfig config;
    public final ConfigCallback callback;

    public RemoteConfigListener(final RemoteConfigType remoteType, final FirebaseRemoteConfig config, final ConfigCallback callback){
        this.remoteType = remoteType;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task result) {

        if(result.isSuccessful()) {
            // This map is allocated for every outcome but filled and passed on only in the FARES
            // branch. A type not handled by the switch gets no callback at all.
            HashMap<String, Boolean> fares = new HashMap<>();
            String version;
            switch (this.remoteType) {
                case VERSION:
                        version = this.config.getString("android_min_version_code");
                        String targetVersion = this.config.getString("android_latest_version_code");

                        // The fixed 167 is compared with both configured values, which must parse
                        // as integers. A minimum of 170 gives force=true. A minimum of 160 with a
                        // latest of 170 gives force=false. A latest at or below 167 gives an empty
                        // map.
                        Integer actualVersion = 167;
                        if (actualVersion < Integer.parseInt(version)) {
                            this.callback.onResult(null, Collections.singletonMap("force", true));
                        } else if (actualVersion < Integer.parseInt(targetVersion)) {
                            this.callback.onResult(null, Collections.singletonMap("force", false));
                        } else {
                            this.callback.onResult(null, Collections.emptyMap());
                        }
                    break;

                case FARES:
                    fares.put("pro", this.config.getBoolean("android_login_neccessary_pro"));
                    fares.put("eco", this.config.getBoolean("android_login_neccessary_eco"));
                    fares.put("ecoplus", this.config.getBoolean("android_login_neccessary_ecoplus"));
                    fares.put("flex", this.config.getBoolean("android_login_neccessary_flex"));
                    fares.put("flexplus", this.config.getBoolean("android_login_neccessary_flexplus"));
                    fares.put("premium", this.config.getBoolean("android_login_neccessary_premium"));
                    fares.put("checkCampaign", this.config.getBoolean("android_campaign_check"));
                    // The callback gets an immutable single-entry map whose value is the mutable
                    // fares map of seven flags.
                    this.callback.onResult(null, Collections.singletonMap("fares", fares));
                    break;

                case SECRET:
                    HashMap<String, String> secrets=new HashMap<>();
                    secrets.put("scrky", this.config.getString("ascrky"));
                    secrets.put("users", this.config.getString("ausers"));
                    this.callback.onResult(null, Collections.singletonMap("secret", secrets));
                    break;
            }

        } else {
            result.getException();
            // The task's exception is fetched but not passed on, so only the fixed message reaches
            // the callback.
            this.callback.onResult("Parsing Error", null);
        }
    }
}

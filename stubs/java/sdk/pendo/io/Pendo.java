// Stand-in for the Pendo in-app guides SDK, which no registry serves. It holds only the members
// the app calls; none of them shows or sends anything.
package sdk.pendo.io;

import android.app.Application;
import androidx.navigation.NavHostController;
import java.util.Map;

public final class Pendo {

    private Pendo() {
    }

    /** The last argument is a start-up callback; the app passes null and the stand-in never calls it. */
    public static void setup(Application application, String appKey, PendoOptions options, Object callback) {
    }

    public static void startSession(String visitorId, String accountId, Map<String, ?> visitorData, Map<String, ?> accountData) {
    }

    public static void endSession() {
    }

    public static void setVisitorData(Map<String, ?> visitorData) {
    }

    public static void setComposeNavigationController(NavHostController controller) {
    }

    public static final class PendoOptions {
        public final boolean jetpackComposeBeta;

        private PendoOptions(boolean jetpackComposeBeta) {
            this.jetpackComposeBeta = jetpackComposeBeta;
        }

        public static final class Builder {
            private boolean jetpackComposeBeta;

            public Builder setJetpackComposeBeta(boolean enabled) {
                jetpackComposeBeta = enabled;
                return this;
            }

            public PendoOptions build() {
                return new PendoOptions(jetpackComposeBeta);
            }
        }
    }
}

/*
 * Robolectric tests that send analytics requests through CallJava and check the log line that the
 * stubbed Firebase or AppsFlyer SDK writes. Logs from the launch are cleared first, so each
 * assertion sees only what the call under test wrote.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Before
    public void launch() throws Exception {
        Launcher.launch();
        ShadowLog.clear();
    }

    private static void assertLogged(String tag, String event) {
        var logs = ShadowLog.getLogsForTag(tag);
        // Exactly one line is required, so a duplicated event fails the test as well as a missing
        // one.
        assertEquals(1, logs.size());
        assertEquals(event, logs.get(0).msg);
    }

    @Test
    public void firebaseEvent() {
        CallJava.CallJavaChar1(13, "12");

        assertLogged("FirebaseAnalytics", "logEvent fail_stage Bundle[{fail_level=12}]");
    }

    @Test
    public void firebaseClearEventCarriesLevelStarAndMove() {
        // The arguments are level, star and move, in that order, as the expected keys show.
        CallJava.CallJavaChar3(12, "4", "3", "17");

        assertLogged("FirebaseAnalytics",
                "logEvent clear_stage Bundle[{clear_level=4, clear_move=17, clear_star=3}]");
    }

    @Test
    public void levelEvent() {
        CallJava.CallJavaInt1(9, 5);

        assertLogged("AppsFlyer", "logEvent af_level_achieved {af_level=5}");
    }

    @Test
    public void adEvent() {
        CallJava.CallJavaChar3(8, "rewarded", "applovin", "shop");

        // The expected order is the HashMap iteration order of trackEventAd's map, not insertion
        // order, so changing the map type changes this text.
        assertLogged("AppsFlyer", "logEvent af_ad_view {af_adrev_network_name=applovin, "
                + "af_adrev_placement_id=shop, af_adrev_ad_type=rewarded}");
    }

    @Test
    public void purchaseIsNotValidated() {
        // The five strings reach the SDK unchanged, in the order key, signature, purchase data,
        // price and currency.
        CallJava.CallJavaChar5(7, "key", "sig", "{\"orderId\":\"1\"}", "0.99", "USD");

        assertLogged("AppsFlyer",
                "validateAndLogInAppPurchase key sig {\"orderId\":\"1\"} 0.99 USD: not validated");
    }
}

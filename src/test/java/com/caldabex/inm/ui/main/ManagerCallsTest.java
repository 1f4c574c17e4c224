/*
 * Calls the presenter's managers directly, for requests that no screen test covers: login, reverse
 * geocoding and the local forecast fetches. Each test builds the app graph by starting
 * MainActivity and passes an Answer as the callback. It then blocks in await and reads result or
 * errorCode.
 */
package com.caldabex.inm.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldabex.inm.Answer;
import com.caldabex.inm.ServerTest;
import com.caldabex.inm.TestApp;
import com.caldabex.inm.models.AuthenticationResponse;
import com.caldabex.inm.models.DelegationLocalForecast;
import com.caldabex.inm.models.DelegationLocalForecastPerDay;
import com.caldabex.inm.models.NominatimResponse;
import com.caldabex.inm.models.TimeSlot;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Manager calls that no screen makes, through the app's own graph, against the stand-in server. */
public class ManagerCallsTest extends ServerTest {

    /**
     * Starts a fresh MainActivity and casts its presenter to reach the manager fields.
     */
    private static MainPresenter presenter() {
        return (MainPresenter) TestApp.startMain().presenter;
    }

    @Test
    public void loginReturnsTheUserForKnownCredentialsOnly() {
        MainPresenter presenter = presenter();
        Answer<AuthenticationResponse> signedIn = new Answer<>();
        // Known credentials give the user and a non-empty token; a wrong password gives error code
        // 401 and a null result.
        presenter.authenticationManager.logUser("prevision", "meteo2024", signedIn);
        signedIn.await();
        assertEquals("prevision", signedIn.result.getUser().getDetails().getUsername());
        assertTrue(signedIn.result.getToken().length() > 0);

        Answer<AuthenticationResponse> refused = new Answer<>();
        presenter.authenticationManager.logUser("prevision", "wrong", refused);
        assertEquals(Integer.valueOf(401), refused.await().errorCode);
        assertNull(refused.result);
    }

    @Test
    public void reverseGeocodingFindsTheDelegationAtTheDevicesPosition() throws Exception {
        // Sends plain HTTP through the TestApp server as a proxy, so the geocoding request reaches
        // it instead of its public host; the finally block clears both properties so other tests
        // connect directly.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(TestApp.server().port()));
        try {
            Answer<NominatimResponse> address = new Answer<>();
            presenter().nominatimManager.getDelegationAddressFromCoordinate(address, "34.74", "10.76");
            address.await();
            assertEquals("34.74", address.result.getLat());
            assertEquals("Délégation Sfax Ville", address.result.getAddress().getCounty());
            assertEquals("Gouvernorat Sfax", address.result.getAddress().getState());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void localForecastCallsReturnTheServersForecasts() {
        MainPresenter presenter = presenter();
        Answer<List<TimeSlot>> slots = new Answer<>();
        // Four time slots come back with "Nuit" first, then five forecast days.
        presenter.localForecastManager.fetchTimeSlots(slots);
        assertEquals(4, slots.await().result.size());
        assertEquals("Nuit", slots.result.get(0).getIntituleFr());

        Answer<Integer> days = new Answer<>();
        presenter.localForecastManager.fetchDaysNumber(days);
        assertEquals(Integer.valueOf(5), days.await().result);

        Answer<Map<String, List<DelegationLocalForecast>>> all = new Answer<>();
        // Forecasts for all delegations, for now and the second time slot, come keyed by group
        // code: 24 keys, three entries under PG_0101, and DE_180101 first under PG_1801.
        presenter.localForecastManager.fetchAllLocalPrevision(all, new Date(), slots.result.get(1));
        all.await();
        assertEquals(24, all.result.size());
        assertEquals(3, all.result.get("PG_0101").size());
        assertEquals("DE_180101", all.result.get("PG_1801").get(0).getCodeDelegation());

        Answer<List<DelegationLocalForecastPerDay>> sfax = new Answer<>();
        // Five days for that delegation; the first carries a pictogram and the fifth names Sfax
        // Ville.
        presenter.localForecastManager.getSpecificDelegationForecast(sfax, "DE_180101");
        assertEquals(5, sfax.await().result.size());
        assertNotNull(sfax.result.get(0).getListeprev().get(0).getPrevision().getPictogramme());
        assertEquals("Sfax Ville", sfax.result.get(4).getListeprev().get(0).getPrevision().getDelegation().getIntituleFr());
    }
}

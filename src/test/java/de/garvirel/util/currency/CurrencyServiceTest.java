/*
 * Runs DefaultCurrencyServiceImpl against a local ExchangeRateServer that each test starts and
 * stops; the service reaches it through the de.garvirel.exchangerate.url system property, cleared
 * again afterwards.
 */
package de.garvirel.util.currency;

import static org.junit.Assert.assertEquals;

import de.garvirel.util.currency.impl.DefaultCurrencyServiceImpl;

import exchangerate.ExchangeRateServer;

import java.io.File;
import java.util.Currency;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CurrencyServiceTest {

	private ExchangeRateServer server;
	private CurrencyService service = new DefaultCurrencyServiceImpl();

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which getPort reports for the URL.
		server = new ExchangeRateServer(0, new File("stubs/rates.properties"));
		System.setProperty("de.garvirel.exchangerate.url", "http://localhost:" + server.getPort() + "/soap");
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("de.garvirel.exchangerate.url");
	}

	private float rate(String base, String target) {
		return service.getRateFor(Currency.getInstance(base), Currency.getInstance(target));
	}

	@Test
	public void ratesComeFromTheServer() {
		assertEquals(1.17f, rate("EUR", "USD"), 1e-5);
		// The server divides the target's rates-file entry by the base's, so this pair expects
		// 0.87 / 0.94 rather than a stored rate.
		assertEquals(0.87f / 0.94f, rate("CHF", "GBP"), 1e-5);
	}

	@Test(expected = IllegalArgumentException.class)
	public void unsupportedCurrencyIsRejected() {
		rate("EUR", "JPY");
	}

	@Test(expected = IllegalStateException.class)
	public void rateLookupWithoutServerFails() {
		server.stop();
		rate("EUR", "USD");
	}
}

package exchangerate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Stand-in for the exchange-rate SOAP server (service urn:xmethods-CurrencyExchange) that
 * ExchangeRateService calls, which cannot be reached from here. It answers the SOAP RPC call
 * getRate(country1, country2) with the rate computed from a rates file (how many units of each
 * country's currency one base unit buys) as an xsd:float; an unknown country gets a SOAP Fault.
 * Start: ExchangeRateServer PORT [RATES_FILE], listening on loopback at /soap.
 */
public class ExchangeRateServer {

	private static final String ENVELOPE_START = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""
			+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
			+ "<SOAP-ENV:Body>";
	private static final String ENVELOPE_END = "</SOAP-ENV:Body></SOAP-ENV:Envelope>";

	private final HttpServer server;
	private final Properties rates = new Properties();

	public ExchangeRateServer(int port, File ratesFile) throws IOException {
		try (InputStream in = new FileInputStream(ratesFile)) {
			rates.load(in);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/soap", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
			float rate = rate(text(request, "country1"), text(request, "country2"));
			body = "<ns1:getRateResponse xmlns:ns1=\"urn:xmethods-CurrencyExchange\""
					+ " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
					+ "<Result xsi:type=\"xsd:float\">" + rate + "</Result></ns1:getRateResponse>";
		} catch (Exception exc) {
			status = 500;
			body = "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>"
					+ exc.getMessage() + "</faultstring></SOAP-ENV:Fault>";
		}
		byte[] bytes = (ENVELOPE_START + body + ENVELOPE_END).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String text(Document request, String name) {
		return request.getElementsByTagNameNS("*", name).item(0).getTextContent().trim();
	}

	/** Units of country2's currency that one unit of country1's buys. */
	private float rate(String country1, String country2) {
		return (float) (units(country2) / units(country1));
	}

	private double units(String country) {
		String value = rates.getProperty(country);
		if (value == null) {
			throw new IllegalArgumentException("unknown country: " + country);
		}
		return Double.parseDouble(value);
	}

	public static void main(String[] args) throws IOException {
		File ratesFile = new File(args.length > 1 ? args[1] : "stubs/rates.properties");
		ExchangeRateServer server = new ExchangeRateServer(Integer.parseInt(args[0]), ratesFile);
		System.out.println("Exchange-rate stand-in listening on http://localhost:" + server.getPort() + "/soap");
	}
}

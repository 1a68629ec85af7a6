package de.garvirel.util.currency.impl;

import java.net.URL;
import java.util.Vector;

import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;

/* call exchange rate service from www.xmethods.net */
public class ExchangeRateService {
	private static String _url = "http://services.xmethods.net:80/soap";
	
	/**
	 * Sends a SOAP RPC getRate call with the two country names. Any failure, including a SOAP
	 * fault, is printed and thrown on.
	 */
	public static float getRate(String country1, String country2) throws Exception {
		Call call = new Call();
		String encodingStyleURI = "http://schemas.xmlsoap.org/soap/encoding/";
		call.setEncodingStyleURI(encodingStyleURI);
		call.setTargetObjectURI("urn:xmethods-CurrencyExchange");
		call.setMethodName("getRate");
		Vector params = new Vector();
		params.addElement(new Parameter("country1", String.class, country1, null));
		params.addElement(new Parameter("country2", String.class, country2, null));
		call.setParams(params);
		try {
			URL url = new URL (System.getProperty("de.garvirel.exchangerate.url", _url));
			Response resp = call.invoke(url, "");
			if (resp.generatedFault()) {
				// A fault becomes an exception, which the catch below prints and throws on.
				throw new Exception();
			}
			Parameter result = resp.getReturnValue();
			// The return value must deserialize as a Float; any other type throws
			// ClassCastException, which is thrown on as well.
			Float rate = (Float) result.getValue();
			return rate.floatValue();
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
}

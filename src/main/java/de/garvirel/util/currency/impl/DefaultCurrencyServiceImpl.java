/*
 * Offers a fixed set of currencies, filled in by the constructor, and gets rates by mapping each
 * currency code to a country name and asking ExchangeRateService for the rate between the two
 * names.
 */
package de.garvirel.util.currency.impl;

import de.garvirel.util.currency.CurrencyService;

import java.util.Currency;
import java.util.List;
import java.util.Vector;

public class DefaultCurrencyServiceImpl implements CurrencyService {
	/**
	 * Holds Currency objects in insertion order, so getAll and getList return EUR, USD, CHF, GBP.
	 */
	private Vector _list = new Vector();
	
	public DefaultCurrencyServiceImpl() {
		Currency EUR = Currency.getInstance("EUR");
		Currency USD = Currency.getInstance("USD");
		Currency CHF = Currency.getInstance("CHF");
		Currency GBP = Currency.getInstance("GBP");
		_list.add(EUR);
		_list.add(USD);
		_list.add(CHF);
		_list.add(GBP);
	}
	
	public Currency[] getAll() {
		return (Currency[]) _list.toArray(new Currency[_list.size()]);
	}

	/**
	 * Returns the internal Vector itself, so a caller's changes alter what getAll returns
	 * afterwards.
	 */
	public List getList() {
		return _list;
	}
	
	public float getRateFor(Currency base, Currency target) {	
		// The codes are mapped outside the try, so an unsupported code throws
		// IllegalArgumentException; a failed lookup throws IllegalStateException.
		String country1 = getLandForCurrencyCode(base.getCurrencyCode());
		String country2 = getLandForCurrencyCode(target.getCurrencyCode());
		float rate;
		try {
			rate = ExchangeRateService.getRate(country1, country2);
		} catch (Exception exc) {
			throw new IllegalStateException("unable to get rate", exc);
		}
		return rate;
	}
	
	/* convert between ISO 4217 and country-name */
	private String getLandForCurrencyCode(String s) {
		if ("EUR".equals(s)) {
			return "euro";
		}
		if ("CHF".equals(s)) {
			return "switzerland";
		}
		if ("USD".equals(s)) {
			return "us";
		}
		if ("GBP".equals(s)) {
			return "england";
		}
		// Any currency outside these four, e.g. JPY, ends here even though Currency accepts it.
		throw new IllegalArgumentException("Invalid Currency Code!");
	}
}

/*
 * Contract for listing the supported currencies and fetching the exchange rate between two of
 * them.
 */
package de.garvirel.util.currency;

import java.util.Currency;
import java.util.List;

public interface CurrencyService {
	public Currency[] getAll();
	public List getList();
	public float getRateFor(Currency base, Currency target);
}

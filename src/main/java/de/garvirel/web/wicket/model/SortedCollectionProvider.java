/*
 * Serves a collection to a Wicket repeater in comparator order: every iterator(start, count) call
 * copies and sorts the whole collection before cutting out one page, while size() and model() use
 * the collection as given.
 */
package de.garvirel.web.wicket.model;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import wicket.extensions.markup.html.repeater.data.IDataProvider;
import wicket.model.IModel;
import wicket.model.Model;

public class SortedCollectionProvider<E extends Serializable> implements IDataProvider {

    protected Collection<E> modelCollection;
    protected Comparator<E> comparator;

    public SortedCollectionProvider(final Collection<E> models, final Comparator<E> comparator) {
        modelCollection = models;
        this.comparator = comparator;
    }

    @Override
    public Iterator<E> iterator(int start, int count) {
        // Sorting a copy leaves the caller's collection in its own order.
        List<E> list = new LinkedList<E>(modelCollection);
        Collections.sort(list, comparator);
        // start + count must stay within size(); 5 elements with start 3 and count 3 make subList
        // throw.
        return list.subList(start, start + count).iterator();
    }

    @Override
    public int size() {
        return modelCollection.size();
    }

    @Override
    public IModel model(Object object) {
        assert (Serializable.class.isInstance(object));
        Serializable element = (Serializable) object;
        return new Model(element);
    }
}

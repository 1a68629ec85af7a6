/*
 * Exposes a list to a Wicket repeater: size() gives the row count, iterator(start, count) returns
 * one page, and model() wraps each row in a plain Model.
 */
package de.garvirel.web.wicket.model;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import wicket.extensions.markup.html.repeater.data.IDataProvider;
import wicket.model.IModel;
import wicket.model.Model;

public class ListProvider<E extends Serializable> implements IDataProvider {

    protected List<E> modelList;

    public ListProvider(final List<E> models) {
        modelList = models;
    }

    @Override
    public Iterator<E> iterator(int start, int count) {
        // start + count must not exceed size(); with 10 elements, start 8 and count 5 give an end
        // of 13, and subList throws.
        return modelList.subList(start, start + count).iterator();
    }

    @Override
    public int size() {
        return modelList.size();
    }

    @Override
    public IModel model(Object object) {
        assert (Serializable.class.isInstance(object));
        Serializable element = (Serializable)object;
        return new Model(element);
    }
    
}

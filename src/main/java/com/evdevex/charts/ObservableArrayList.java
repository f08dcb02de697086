package com.evdevex.charts;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Class representing ArrayList with collection change notifications.
 * @param <E> The element type.
 */
public class ObservableArrayList<E> extends ArrayList<E> 
{
    //#region Members

	private ArrayList<OnCollectionChangedListener> listeners;
    
    //#endregion

    //#region Add/Remove Methods

    /**
     * Adds the listener.
     * @param listener The listener.
     */
    public void addListener(OnCollectionChangedListener listener)
    {
    	// The listener list is created on first use, so an unobserved list does not allocate one.
    	if(listeners == null)
    		listeners = new ArrayList<OnCollectionChangedListener>();
    	
    	// The same listener is registered at most once, so it is notified once per change.
    	if(!listeners.contains(listener))
    		listeners.add(listener);
    }

    /**
     * Removes the listener.
     * @param listener The listener.
     */
    public void removeListener(OnCollectionChangedListener listener)
    {
    	if(listeners != null)
    		listeners.remove(listener);
    }
    
    @Override
    public void add(int index, E object)
    {
    	// Listeners are called after the change, so they see the updated list.
    	super.add(index, object);
    	if(listeners != null)
    	{
    		for(OnCollectionChangedListener listener : listeners)
    		{
    			listener.onItemInserted(index, object);
    		}
    	}
    }
    
    @Override
    public E set(int index, E object)
    {
    	// Listeners get only the new element; the replaced one is returned to the caller.
    	E temp = super.set(index, object);
    	if(listeners != null)
    	{
    		for(OnCollectionChangedListener listener : listeners)
    		{
    			listener.onItemSet(index, object);
    		}
    	}
    	
    	return temp;
    }

    @Override
    public boolean add(E object)
    {
        // ArrayList.add always succeeds, so true is always returned.
        super.add(object);
        if(listeners != null)
        {
        	for(OnCollectionChangedListener listener : listeners)
        	{
        		listener.onItemAdded(object);
        	}
        }
        return true;
    }
    
    @Override
    public boolean addAll(Collection<? extends E> collection)
    {
    	// One notification is sent for the whole batch, even for an empty collection, and true is
    	// returned either way.
    	super.addAll(collection);
        if(listeners != null)
        {
        	for(OnCollectionChangedListener listener : listeners)
        	{
        		// -1 is passed as the index because the items are appended, not inserted at a
        		// position.
        		listener.onItemsAdded(-1);
        	}
        }
        return true;
    }

    @Override
    public void clear()
    {
        super.clear();
        if(listeners != null)
        {
        	for(OnCollectionChangedListener listener : listeners)
        	{
        		listener.onCleared();
        	}
        }
    }

    @Override
    public E remove(int index)
    {
        E item = super.remove(index);
        if(listeners != null)
        {
        	for(OnCollectionChangedListener listener : listeners)
        	{
        		listener.onItemRemovedAt(index, item);
        	}
        }
        return item;
    }

    @Override
    public boolean remove(Object object)
    {
    	// onItemRemoved fires even when the object was not in the list; check the return value for
    	// whether anything changed.
    	boolean successful = super.remove(object);
        if(listeners != null)
        {
        	for(OnCollectionChangedListener listener : listeners)
        	{
        		listener.onItemRemoved(object);
        	}
        }
        return successful;
    }
    
    /**
     * Interface to notify collection Changes.
     */
    public interface OnCollectionChangedListener
    {
    	/**
    	 * Called when a object added at requested location to List.
    	 * @param index
    	 * @param object
    	 */
    	void onItemInserted(int index, Object object);
    	
    	/**
    	 * Called when a object added to List.
    	 * @param object
    	 */
    	void onItemAdded(Object object);

    	/**
    	 * Called when a collection of objects is added to List.
    	 * @param index
    	 */
    	void onItemsAdded(int index);
    	
    	/**
    	 * Called when the list cleared.
    	 */
    	void onCleared();

    	/**
    	 * Called when a item set to list.
    	 * @param index
    	 * @param object
    	 */
    	void onItemSet(int index, Object object);
    	
    	/**
    	 * Called when a object removed from List.
    	 * @param index
    	 * @param item
    	 */
    	void onItemRemovedAt(int index, Object item);
    	
    	/**
    	 * Called when an object is removed using the list remove(Object) method.
    	 * @param object
    	 */
    	void onItemRemoved(Object object);
    }

    //#endregion   
}

/*
 * Gives read access to one account search result held in native memory: description, info text,
 * type code and balance, which SearchHelper.getAccItem fills. The text and balance getters wrap
 * the native field's address in a non-owning Str or Amount, and return null when that address is
 * 0.
 */
package com.valtenia.cashorganizer.core;

public class SearchAccItem {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SearchAccItem(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SearchAccItem obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_SearchAccItem(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public Str getDesc()
  {
    // The returned Str does not own its memory, so its delete() never frees the field, and it
    // keeps no Java reference to this item.
    long cPtr = COEngine_WrapperJNI.SearchAccItem_desc_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public Str getInfo()
  {
    long cPtr = COEngine_WrapperJNI.SearchAccItem_info_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public int getType()
  {
    return COEngine_WrapperJNI.SearchAccItem_type_get(this.swigCPtr, this);
  }
  
  public Amount getBalance()
  {
    long cPtr = COEngine_WrapperJNI.SearchAccItem_balance_get(this.swigCPtr, this);return cPtr == 0L ? null : new Amount(cPtr, false);
  }
  
  public SearchAccItem()
  {
    this(COEngine_WrapperJNI.new_SearchAccItem(), true);
  }
  
  /**
   * These four values are read from native code once, when the class initializes, so the native
   * library fixes their numbers, not this file.
   */
  public static final long GENERIC = COEngine_WrapperJNI.SearchAccItem_GENERIC_get();
  public static final long SALTEDGE = COEngine_WrapperJNI.SearchAccItem_SALTEDGE_get();
  public static final long CLOSED = COEngine_WrapperJNI.SearchAccItem_CLOSED_get();
  public static final long UNBALANCED = COEngine_WrapperJNI.SearchAccItem_UNBALANCED_get();
}

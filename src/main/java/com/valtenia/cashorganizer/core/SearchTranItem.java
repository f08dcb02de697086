/*
 * Exposes one transaction search result from native memory as read-only fields: two description
 * texts, an amount, a date text, a tag list and a cleared code. Getters that return objects hand
 * back non-owning wrappers around the native field addresses, or null when an address is 0. The
 * data stays owned by the native item that SearchHelper.getTranItem fills.
 */
package com.valtenia.cashorganizer.core;

public class SearchTranItem {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SearchTranItem(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SearchTranItem obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Clears the owner flag before the native free and zeroes the address after it, so repeated
   * calls and the finalizer cannot free twice.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_SearchTranItem(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public Str getDesc1()
  {
    long cPtr = COEngine_WrapperJNI.SearchTranItem_desc1_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public Str getDesc2()
  {
    long cPtr = COEngine_WrapperJNI.SearchTranItem_desc2_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public Amount getAmount()
  {
    long cPtr = COEngine_WrapperJNI.SearchTranItem_amount_get(this.swigCPtr, this);return cPtr == 0L ? null : new Amount(cPtr, false);
  }
  
  public Str getDateStr()
  {
    long cPtr = COEngine_WrapperJNI.SearchTranItem_date_str_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  /**
   * Wraps the address that native code returns for the tag array without taking ownership, so
   * deleting the IntVector frees nothing.
   */
  public IntVector getTagArr()
  {
    long cPtr = COEngine_WrapperJNI.SearchTranItem_tag_arr_get(this.swigCPtr, this);return cPtr == 0L ? null : new IntVector(cPtr, false);
  }
  
  public int getCleared()
  {
    return COEngine_WrapperJNI.SearchTranItem_cleared_get(this.swigCPtr, this);
  }
  
  public SearchTranItem()
  {
    // Only this constructor creates an owning wrapper; every getter above returns non-owning ones.
    this(COEngine_WrapperJNI.new_SearchTranItem(), true);
  }
}

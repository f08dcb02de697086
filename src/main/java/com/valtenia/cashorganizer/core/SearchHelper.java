/*
 * Offers static native search calls for accounts and transactions. The list calls write matching
 * ids into a caller's IntVector, and the item calls fill a caller-allocated SearchAccItem or
 * SearchTranItem for one id.
 */
package com.valtenia.cashorganizer.core;

public class SearchHelper {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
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
        COEngine_WrapperJNI.delete_SearchHelper(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  /**
   * The results go into the vector the caller passes, not into a new one; a null word reaches
   * native code as address 0.
   */
  public static void getAccListId(IntVector out, Str word)
  {
    COEngine_WrapperJNI.SearchHelper_GetAccListId__SWIG_2(IntVector.getPointer(out), out, Str.getCPtr(word), word);
  }
  
  /**
   * Fills the caller's item through its native address; the boolean result is the only signal of
   * whether that worked.
   */
  public static boolean getAccItem(SearchAccItem out, int acc_id)
  {
    return COEngine_WrapperJNI.SearchHelper_GetAccItem(SearchAccItem.getCPtr(out), out, acc_id);
  }
  
  public static void getTranListId(IntVector out, Str word)
  {
    COEngine_WrapperJNI.SearchHelper_GetTranListId__SWIG_2(IntVector.getPointer(out), out, Str.getCPtr(word), word);
  }
  
  public static boolean getTranItem(SearchTranItem out, int tran_id)
  {
    // Works like getAccItem but for a transaction id and a SearchTranItem.
    return COEngine_WrapperJNI.SearchHelper_GetTranItem(SearchTranItem.getCPtr(out), out, tran_id);
  }
}

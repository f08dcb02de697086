/*
 * Wraps a native list of ShareAccUserInfo records, which SyncData uses as its account info, and
 * supports size, append and indexed read. add passes an element's native address together with its
 * Java object, and get returns a non-owning view of the stored element.
 */
package com.valtenia.cashorganizer.core;

public class ShareAccUserInfoVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ShareAccUserInfoVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ShareAccUserInfoVector obj)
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
        COEngine_WrapperJNI.delete_ShareAccUserInfoVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public ShareAccUserInfoVector()
  {
    this(COEngine_WrapperJNI.new_ShareAccUserInfoVector__SWIG_0(), true);
  }
  
  public long size()
  {
    // The size comes back as a long, but get takes an int, so positions past Integer.MAX_VALUE
    // cannot be reached.
    return COEngine_WrapperJNI.ShareAccUserInfoVector_size(this.swigCPtr, this);
  }
  
  public void add(ShareAccUserInfo x)
  {
    // A null element becomes address 0; the Java wrapper passed in keeps its own ownership flag.
    COEngine_WrapperJNI.ShareAccUserInfoVector_add(this.swigCPtr, this, ShareAccUserInfo.getCPtr(x), x);
  }
  
  public ShareAccUserInfo get(int i)
  {
    // No bounds check happens in Java, so the index goes straight to native code. The element
    // wrapper never owns its record, so deleting it leaves the list untouched.
    return new ShareAccUserInfo(COEngine_WrapperJNI.ShareAccUserInfoVector_get(this.swigCPtr, this, i), false);
  }
}

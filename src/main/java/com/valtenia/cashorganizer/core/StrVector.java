/*
 * Read-only Java view of a native list of Str values, with a size and an indexed get that returns
 * elements as non-owning Str wrappers.
 */
package com.valtenia.cashorganizer.core;

public class StrVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected StrVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(StrVector obj)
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
        COEngine_WrapperJNI.delete_StrVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public StrVector()
  {
    this(COEngine_WrapperJNI.new_StrVector__SWIG_0(), true);
  }
  
  public long size()
  {
    // Returned as a long, while get accepts only an int index.
    return COEngine_WrapperJNI.StrVector_size(this.swigCPtr, this);
  }
  
  public Str get(int i)
  {
    // Wraps the element's address without owning it, so delete on the result frees nothing; Java
    // does not check the index.
    return new Str(COEngine_WrapperJNI.StrVector_get(this.swigCPtr, this, i), false);
  }
}

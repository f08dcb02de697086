/*
 * Holds the native record for one shared-account user: owner email and name, description,
 * permission, message, share id, body and stored password hash, plus three flags. A setter passes
 * a Str's native address to the record, and the Java Str keeps its own ownership flag unchanged. A
 * getter builds a non-owning Str view of the field, or returns null for address 0. needPassword
 * and checkPassword run native logic on this record's data. Lists of these records are held in
 * ShareAccUserInfoVector, which SyncData carries.
 */
package com.valtenia.cashorganizer.core;

public class ShareAccUserInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * ShareAccUserInfoVector.get calls this with false, so items taken from a vector never free
   * their record.
   */
  protected ShareAccUserInfo(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ShareAccUserInfo obj)
  {
    // Lets the vector's add pass this record's address; a null record becomes 0.
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * The owner flag drops before the native free and the address drops after it, so this frees at
   * most once.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ShareAccUserInfo(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void setOwnerEmail(Str value)
  {
    // Only the Str's address and object cross to native code; a null value becomes address 0
    // through Str.getCPtr.
    COEngine_WrapperJNI.ShareAccUserInfo_owner_email_set(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public Str getOwnerEmail()
  {
    // Each call builds a new non-owning wrapper, so two calls give two distinct Java objects for
    // the same field.
    long cPtr = COEngine_WrapperJNI.ShareAccUserInfo_owner_email_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public void setOwnerName(Str value)
  {
    COEngine_WrapperJNI.ShareAccUserInfo_owner_name_set(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public Str getOwnerName()
  {
    long cPtr = COEngine_WrapperJNI.ShareAccUserInfo_owner_name_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public void setDesc(Str value)
  {
    COEngine_WrapperJNI.ShareAccUserInfo_desc_set(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public Str getDesc()
  {
    long cPtr = COEngine_WrapperJNI.ShareAccUserInfo_desc_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public void setPermission(Str value)
  {
    COEngine_WrapperJNI.ShareAccUserInfo_permission_set(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public Str getPermission()
  {
    long cPtr = COEngine_WrapperJNI.ShareAccUserInfo_permission_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public void setMessage(Str value)
  {
    COEngine_WrapperJNI.ShareAccUserInfo_message_set(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public Str getMessage()
  {
    long cPtr = COEngine_WrapperJNI.ShareAccUserInfo_message_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public void setNewAcc(boolean value)
  {
    COEngine_WrapperJNI.ShareAccUserInfo_new_acc_set(this.swigCPtr, this, value);
  }
  
  public boolean getNewAcc()
  {
    return COEngine_WrapperJNI.ShareAccUserInfo_new_acc_get(this.swigCPtr, this);
  }
  
  public void setOutDontConnect(boolean value)
  {
    COEngine_WrapperJNI.ShareAccUserInfo_out_dont_connect_set(this.swigCPtr, this, value);
  }
  
  public boolean getOutDontConnect()
  {
    return COEngine_WrapperJNI.ShareAccUserInfo_out_dont_connect_get(this.swigCPtr, this);
  }
  
  public void setOutProcessLater(boolean value)
  {
    COEngine_WrapperJNI.ShareAccUserInfo_out_process_later_set(this.swigCPtr, this, value);
  }
  
  public boolean getOutProcessLater()
  {
    return COEngine_WrapperJNI.ShareAccUserInfo_out_process_later_get(this.swigCPtr, this);
  }
  
  public void setShareGuid(Str value)
  {
    COEngine_WrapperJNI.ShareAccUserInfo_share_guid_set(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public Str getShareGuid()
  {
    long cPtr = COEngine_WrapperJNI.ShareAccUserInfo_share_guid_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public void setBody(Str value)
  {
    COEngine_WrapperJNI.ShareAccUserInfo_body_set(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public Str getBody()
  {
    long cPtr = COEngine_WrapperJNI.ShareAccUserInfo_body_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public void setPasswordHash(Str value)
  {
    // Stores whatever hash text the caller supplies; no hashing happens on the Java side.
    COEngine_WrapperJNI.ShareAccUserInfo_password_hash_set(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public Str getPasswordHash()
  {
    long cPtr = COEngine_WrapperJNI.ShareAccUserInfo_password_hash_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public ShareAccUserInfo()
  {
    // Allocates an owned native record, so this wrapper frees it on delete or finalization.
    this(COEngine_WrapperJNI.new_ShareAccUserInfo(), true);
  }
  
  public boolean needPassword()
  {
    // The answer comes wholly from native code; nothing in Java looks at the stored fields.
    return COEngine_WrapperJNI.ShareAccUserInfo_NeedPassword(this.swigCPtr, this);
  }
  
  public boolean checkPassword(Str incomePswd)
  {
    // The candidate password goes to native code as a Str address, the check runs there, and only
    // the boolean result comes back.
    return COEngine_WrapperJNI.ShareAccUserInfo_CheckPassword(this.swigCPtr, this, Str.getCPtr(incomePswd), incomePswd);
  }
}

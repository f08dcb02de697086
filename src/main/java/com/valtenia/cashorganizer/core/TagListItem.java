/*
 * Wraps one native tag record: getters read its fields through the JNI layer using the stored
 * handle, and release deletes the record only when this wrapper owns it.
 */
package com.valtenia.cashorganizer.core;

public class TagListItem {
	private transient long nativeHandle;
	protected transient boolean ownsNative;

	protected TagListItem(long cPtr, boolean cMemoryOwn) {
		ownsNative = cMemoryOwn;
		nativeHandle = cPtr;
	}

	protected static long getHandle(TagListItem obj) {
		// A null item maps to handle 0.
		return (obj == null) ? 0 : obj.nativeHandle;
	}

	@Override
	protected void finalize() {
		release();
	}

	public synchronized void release() {
		if (nativeHandle != 0) {
			if (ownsNative) {
				ownsNative = false;
				COEngine_WrapperJNI.delete_TagListItem(nativeHandle);
			}
			nativeHandle = 0;
		}
	  }

	public int getId() {
		return COEngine_WrapperJNI.TagListItem_id_get(nativeHandle, this);
	}

	public Str getDesc() {
		long descHandle = COEngine_WrapperJNI.TagListItem_desc_get(nativeHandle, this);
		return (descHandle == 0) ? null : new Str(descHandle, false);
	}

	public int getColor() {
		return COEngine_WrapperJNI.TagListItem_color_get(nativeHandle, this);
	}

	public TagListItem() {
		// Allocates a fresh native record owned by this wrapper, so release will delete it.
		this(COEngine_WrapperJNI.new_TagListItem(), true);
	}
}

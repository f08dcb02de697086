/*
 * Static methods hand the JNI layer each Java argument together with its native handle, and
 * release frees an owned native object.
 */
package com.valtenia.cashorganizer.core;

public class TagListHelper {
	private transient long nativeHandle;
	protected transient boolean ownsNative;

	/**
	 * Clearing ownership and the handle makes any repeat call, including the one from finalize, do
	 * nothing.
	 */
	public synchronized void release() {
		if (nativeHandle != 0) {
			if (ownsNative) {
				ownsNative = false;
				COEngine_WrapperJNI.delete_TagListHelper(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	@Override
	protected void finalize() {
		release();
	}

	public static void getList(IntVector idslist, Str tags, boolean sorted) {
		COEngine_WrapperJNI.TagListHelper_GetList__SWIG_0(IntVector.getPointer(idslist),
				idslist, Str.getCPtr(tags), tags, sorted);
	}

	public static boolean getItem(TagListItem tag, int tagid) {
		return COEngine_WrapperJNI.TagListHelper_GetItem(TagListItem.getHandle(tag), tag, tagid);
	}
}

package com.ixvoro.android.bsdiff;

/**
 * Binary patching through the native bsdiff library (libbsdiff), loaded when the class is first
 * used.
 */
public class BsDiffJNI {
    static {
        System.loadLibrary("bsdiff");
    }

    /**
     * Writes newFile from oldFile and patchFile.
     *
     * @return 0 on success, another value on failure
     */
    public native int bspatch(String oldFile, String newFile, String patchFile);
}

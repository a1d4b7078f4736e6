/*
 * Holds one UpendProcessor, created at class load and shared by every caller.
 */
package provider;

import editor.UpendProcessor;

public class UpendProcessorHolder {
    public static final UpendProcessor instance = new UpendProcessor();
}
